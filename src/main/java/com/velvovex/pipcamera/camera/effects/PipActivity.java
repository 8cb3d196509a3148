/*
 * Runs the launcher screen. Its menu loads the device's albums through MediaLoader, saves the
 * frame through ImageSaveTask, or opens SavedActivity. Loading reports back through onLoaded,
 * which keeps a copy of the images and offers the albums in a dialog. Choosing an album filters
 * the kept images by bucket id into a second dialog, and choosing an image decodes it into the
 * photo view. The storage permission is requested on create.
 */
package com.velvovex.pipcamera.camera.effects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.Album;
import com.CacheManager;
import com.ImageSaveTask;
import com.MediaImage;
import com.MediaLoader;
import com.ScreenHelper;
import com.velvovex.pipcamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: a frame showing a photo chosen from the device's albums, which Save writes as a
 * square JPEG.
 */
public class PipActivity extends AppCompatActivity implements MediaLoader.LoadCallback {
    private FrameLayout frame;
    private ImageView photo;
    /**
     * Starts empty, so showAlbum finds no images until onLoaded has replaced the list.
     */
    private List<MediaImage> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pip);
        frame = (FrameLayout) findViewById(R.id.frame);
        photo = (ImageView) findViewById(R.id.photo);
        ScreenHelper.setup(this);
    }

    @Override
    protected void onDestroy() {
        MediaLoader.cancelLoading();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pip, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_photo:
                // The activity is both the context and the LoadCallback, so the results arrive in
                // onLoaded.
                MediaLoader.startLoading(this, this);
                return true;
            case R.id.menu_save:
                new ImageSaveTask(this, frame).execute();
                return true;
            case R.id.menu_saved_images:
                startActivity(new Intent(this, SavedActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lists the albums by display name; choosing one lists its images.
     */
    @Override
    public void onLoaded(final List<Album> buckets, List<MediaImage> images) {
        // Keeps its own copy of the loaded list, which showAlbum later filters.
        this.images = new ArrayList<>(images);
        // names[i] matches buckets.get(i), so the dialog's which index maps straight back to the
        // album.
        String[] names = new String[buckets.size()];
        for(int i = 0; i < names.length; i++){
            names[i] = buckets.get(i).getDisplayName();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.choose_album)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showAlbum(buckets.get(which));
                    }
                })
                .show();
    }

    private void showAlbum(Album album){
        final List<MediaImage> albumImages = new ArrayList<>();
        for(MediaImage image : images){
            // Keeps the images whose bucket id matches the album's, in the order they were loaded.
            if(image.getBucketId() == album.getBucketId()) albumImages.add(image);
        }
        String[] names = new String[albumImages.size()];
        for(int i = 0; i < names.length; i++){
            // Only the file name is shown; names stays index-aligned with albumImages for the
            // click handler below.
            names[i] = new File(albumImages.get(i).getPath()).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle(album.getDisplayName())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Decodes straight from the file at screen height rather than through the
                        // thumbnail cache.
                        photo.setImageBitmap(CacheManager.decodeFile(
                                albumImages.get(which).getPath(), MainApplication.screenHeight));
                    }
                })
                .show();
    }
}
