package com.velvovex.pipcamera.camera.effects;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.CacheManager;
import com.velvovex.pipcamera.R;

/**
 * Shows the picture that ImageSaveTask has just saved, whose file Uri is the intent's data.
 */
public class SaveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        Uri uri = getIntent().getData();
        if(uri != null){
            ImageView image = (ImageView) findViewById(R.id.image);
            image.setImageBitmap(CacheManager.decodeFile(uri.getPath(), MainApplication.screenHeight));
        }
    }
}
