/*
 * Displays one saved image, decoded to the screen height, and lets the user delete its file. It
 * reports RESULT_OK to the caller only when the file was actually removed.
 */
package com.velvovex.pipcamera.camera.effects;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.CacheManager;
import com.velvovex.pipcamera.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows one saved image: the one at "index" in the "list" of paths that SavedActivity hands in.
 */
public class ImageActivity extends AppCompatActivity {
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        int index = getIntent().getIntExtra("index", 0);
        // A missing list, or an index outside it (for example 3 in a list of three), closes the
        // screen before path is set.
        if(list == null || index < 0 || index >= list.size()){
            finish();
            return;
        }
        path = list.get(index);
        ImageView image = (ImageView) findViewById(R.id.image);
        // Decodes straight from the file at screen height instead of going through the thumbnail
        // cache.
        image.setImageBitmap(CacheManager.decodeFile(path, MainApplication.screenHeight));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_delete){
            // A deleted file makes the Saved screen reload its list.
            if(new File(path).delete()){
                setResult(RESULT_OK);
            }
            // The screen closes whether or not the delete succeeded; a failed delete leaves the
            // default result.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
