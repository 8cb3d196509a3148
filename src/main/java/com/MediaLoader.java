package com;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.Images.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * An AsyncTask implementation for loading Album and MediaImage objects off the
 * main thread and notifying a callback when the data is loaded.
 * 
 */

public class MediaLoader extends AsyncTask<Long, Long, Boolean>{
    /**
     * Interface definition for a callback to be invoked when the lists of
     * Album and MediaImage objects have been loaded.
     */
    public interface LoadCallback {
    
        /**
         * The {@link LoadCallback} method to be invoked when the lists of
         * Album and MediaImage objects have been loaded.
         * 
         * @param buckets
         *            The list of {@link Album} objects found on the
         *            device.
         * @param images
         *            The list of {@link MediaImage} objects found on the
         *            device.
         */
        public void onLoaded(List<Album> buckets, List<MediaImage> images);
    }

    /**
     * The single load that startLoading and cancelLoading act on. A newer call replaces it, so
     * only the latest caller's callback is meant to fire.
     */
    private static MediaLoader instance;
    private final Context context;
    private final LoadCallback callback;
    private final List<Album> buckets = new ArrayList<Album>();
    private final List<MediaImage> images = new ArrayList<MediaImage>();

    /**
     * Creates an instance of the MediaLoader.
     * 
     * @param context
     *            the {@link Context} in which the content provider is queried.
     * @param callback
     *            the {@link LoadCallback} to notify when the loading is
     *            completed.
     */
    private MediaLoader(Context context, LoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Cancels the running load, if there is one.
     */
    public static void cancelLoading() {
        // Only an unfinished load is cancelled and dropped; a finished one stays referenced. Any
        // exception from the status check or cancel is swallowed.
        try {
            if (null != instance) {
                if (instance.getStatus() != Status.FINISHED) {
                    instance.cancel(true);
                    instance = null;
                }
            }
        }
        catch (Exception e) {}
    }


    /**
     * Starts the loading of the Album and MediaImage objects, notifying the
     * LoadCallback when the data is loaded.
     * 
     * @param context
     *            the {@link Context} in which the data is being loaded.
     * @param callback
     *            the {@link LoadCallback} to notify when the data is loaded.
     */
    public static void startLoading(Context context, LoadCallback callback) {
        // An unfinished previous load is cancelled first. AsyncTask skips onPostExecute for a
        // cancelled task, so the old callback never receives results.
        if (null != instance) {
            if (instance.getStatus() != Status.FINISHED) {
                instance.cancel(true);
                instance = null;
            }
        }

        // A new task every time, because an AsyncTask can be executed only once.
        instance = new MediaLoader(context, callback);
        instance.execute();
    }

    /**
     * The entry point to perform the loading of the Album and MediaImage
     * objects.
     * 
     * @param params
     *            Parameter required by the superclass but not used in this
     *            implementation.
     */
    protected Boolean loadInBackground(Long... params) {
        // Runs on the worker thread. Buckets are filled before images, and both lists are cleared
        // first so that only this run's rows are delivered.
        buckets.clear();
        buckets.addAll(queryBuckets());
        images.clear();
        images.addAll(queryImages());
        return true;
    }

    /**
     * Called when the processing has been completed. The onLoaded() call back
     * function is invoked.
     * 
     * @param result
     *            Result of the background processing. This is ignored in this
     *            implementation.
     */
    protected void onLoadFinished(Boolean result) {
        // Runs on the main thread. A callback exception is printed rather than propagated, so it
        // cannot crash the UI thread.
        super.onPostExecute(result);

        try {
            callback.onLoaded(buckets, images);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Boolean doInBackground(Long... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onLoadFinished(result);
    }

    /*
     * Queries the list of image buckets available on the device.
     */
    public List<Album> queryBuckets() {
        // Stays empty when the cursor is null, has no rows, or the query throws.
        List<Album> albums = new ArrayList<Album>();

        try {
            ContentResolver resolver = context.getContentResolver();
            // The getLong(0), getString(1) and getString(2) calls below depend on this column
            // order.
            String columns[] = new String[] {ImageColumns.BUCKET_ID, ImageColumns.BUCKET_DISPLAY_NAME, ImageColumns.DATA};
            
            // Ordered by name, then bucket id, so that the rows of one bucket are consecutive even
            // when two buckets share a name.
            Cursor albumCursor = resolver.query(
                    Images.Media.EXTERNAL_CONTENT_URI, columns, null,
                    null, ImageColumns.BUCKET_DISPLAY_NAME + ", " + ImageColumns.BUCKET_ID);

            // -1 guarantees the first row starts an album. After that, only consecutive rows with
            // a new bucket id add one; ids 5, 5, 7 yield two albums.
            long presentBucketId = -1L;
            if ((null != albumCursor) && (albumCursor.getCount() > 0)) {
                while (albumCursor.moveToNext()) {
                    long bucketID = albumCursor.getLong(0);
                    if (presentBucketId != bucketID) {
                        presentBucketId = bucketID;

                        Album album = new Album();
                        album.setBucketId(bucketID);
                        album.setDisplayName(albumCursor.getString(1));
                        // The album path is the data path of the first row seen for that bucket.
                        album.setPath(albumCursor.getString(2));
                        albums.add(album);
                    }
                }
            }
            albumCursor.close();
        }
        catch (Exception e) {
             e.printStackTrace();
        }

        return albums;
    }
    /*
     * Queries the list of images available on the device whose files exist.
     */
    public ArrayList<MediaImage> queryImages( ) {
        // A local list, separate from the images field; loadInBackground copies it across.
        ArrayList<MediaImage> images = new ArrayList<MediaImage>();

        try {
            Uri sourceUri = Images.Media.EXTERNAL_CONTENT_URI;
            
            String columns[] = new String[] {
                     ImageColumns.DATA, ImageColumns.MIME_TYPE,ImageColumns.DISPLAY_NAME,ImageColumns.BUCKET_DISPLAY_NAME,ImageColumns.SIZE,ImageColumns._ID, ImageColumns.BUCKET_ID
            };

            // Query all images on external storage, ordered by bucket id
            Cursor imageCursor = context.getContentResolver().query(sourceUri,
                    columns, null, null,ImageColumns.BUCKET_ID +" DESC "); 
           
            // Columns are looked up by name here, so their order in the projection does not
            // matter.
            if ((null != imageCursor) && (imageCursor.getCount() > 0)) {
                while (imageCursor.moveToNext()) {

                    MediaImage image = new MediaImage();

                    image.setId(imageCursor.getLong(imageCursor.getColumnIndex(Media._ID)));
                    image.setDisplayName(imageCursor.getString(imageCursor.getColumnIndex(ImageColumns.DISPLAY_NAME)));
                    image.setPath(imageCursor.getString(imageCursor.getColumnIndex(Media.DATA)));
                    image.setBucketId(imageCursor.getLong(imageCursor.getColumnIndex(ImageColumns.BUCKET_ID)));

                    // A row whose path is unusable is skipped without stopping the loop. Only
                    // files that exist on disk are kept.
                    try {
                        File file = new File( image.getPath() );
                        if( file.exists() ) images.add(image);
                    } catch( Exception e ){
                        
                    }
                    
                }
            }
            imageCursor.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // If a row throws partway through, the images gathered so far are still returned.
        return images;
    }
}
