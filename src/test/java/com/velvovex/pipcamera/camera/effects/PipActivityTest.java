/*
 * Robolectric tests drive the launcher, PipActivity, through choosing a photo from the album
 * dialogs, saving the frame as a JPEG, failing to save, and the thread the frame is captured on,
 * and they check how MediaLoader groups media rows and delivers results. setUp writes coloured
 * images under external storage and registers TestMediaProvider's rows, and it runs each
 * AsyncTask's background work inline. Dialogs, toasts and callbacks posted to the main looper
 * appear only after idle() runs it, so every action is followed by idle() before anything is
 * checked. TestMediaProvider's static lists and FileUtils.savedImagesDir are shared by all tests,
 * so they are reset or restored by each test that changes them.
 */
package com.velvovex.pipcamera.camera.effects;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.Album;
import com.FileUtils;
import com.ImageSaveTask;
import com.MediaImage;
import com.MediaLoader;
import com.velvovex.pipcamera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: a photo chosen from the device's albums, saved as a square JPEG and shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PipActivityTest {
    /**
     * Kept so that tests can refer to these paths, and so that a missing file can be placed in
     * red's folder.
     */
    private File red;
    private File blue;

    @Before
    public void setUp() throws Exception {
        // Background work then runs synchronously inside execute(), so a save has finished before
        // the next idle() delivers its main-thread steps; one test later swaps in a worker thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Emptied so that the save test can expect exactly one file in the folder.
        TestImages.emptyDir(FileUtils.savedImagesDir);
        File camera = TestImages.emptyDir(new File(Environment.getExternalStorageDirectory(), "DCIM").getPath());
        File downloads = TestImages.emptyDir(new File(Environment.getExternalStorageDirectory(), "Download").getPath());
        // Each image is 40 x 40 pixels of one colour, so any inner pixel shows which file was
        // loaded.
        red = TestImages.write(camera, "red.png", Color.RED, 40);
        blue = TestImages.write(camera, "blue.png", Color.BLUE, 40);
        // These lists are static and outlive a test, so they are cleared first; clearing rows also
        // restarts the ids that add() hands out at 1.
        TestMediaProvider.rows.clear();
        TestMediaProvider.cursors.clear();
        // Red and blue share bucket 7, named Camera, and green is in bucket 3; they are added in
        // the order red, green, blue, so the two Camera rows are not next to each other in
        // insertion order.
        TestMediaProvider.add(red, 7, "Camera");
        TestMediaProvider.add(TestImages.write(downloads, "green.png", Color.GREEN, 40), 3, "Download");
        TestMediaProvider.add(blue, 7, "Camera");
        // The provider is registered under the "media" authority, the one MediaStore content URIs
        // use, so the app's image queries reach it.
        Robolectric.setupContentProvider(TestMediaProvider.class, "media");
    }

    /**
     * Builds the activity through create, start, resume and visible, then runs whatever it posted
     * during startup.
     */
    private static PipActivity launch() {
        PipActivity activity = Robolectric.buildActivity(PipActivity.class).setup().visible().get();
        // Robolectric gives an activity's Resources the system class loader, which can't inflate
        // the framework drawable that ProgressDialog shows.
        ReflectionHelpers.setField(activity.getResources(), "mClassLoader", PipActivityTest.class.getClassLoader());
        // Resources creates its drawable inflater lazily from mClassLoader, so clearing it makes
        // the next drawable load use the loader set just above.
        ReflectionHelpers.setField(activity.getResources(), "mDrawableInflater", null);
        idle();
        return activity;
    }

    private static void idle() {
        // The main looper is paused under Robolectric, so queued messages run only when the test
        // asks for it here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowAlertDialog latestList() {
        // Both the album picker and the image picker are list dialogs, so the newest dialog is
        // cast to AlertDialog to read its items.
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
    }

    /**
     * Items come back as CharSequence; turning them into strings lets List.equals compare them
     * with literal names.
     */
    private static List<String> items(ShadowAlertDialog dialog) {
        List<String> items = new ArrayList<>();
        for (CharSequence item : dialog.getItems()) {
            items.add(item.toString());
        }
        return items;
    }

    @Test
    public void aPhotoChosenFromAnAlbumShowsInTheFrame() {
        PipActivity activity = launch();
        // At launch the activity requests read and then write storage permission, in that order.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(activity).clickMenuItem(R.id.menu_photo);
        idle();
        ShadowAlertDialog albums = latestList();
        // One entry per bucket: the two Camera rows give a single Camera album, and Camera is
        // listed before Download.
        assertEquals(Arrays.asList("Camera", "Download"), items(albums));
        albums.clickOnItem(0);
        idle();
        ShadowAlertDialog images = latestList();
        assertEquals("Camera", images.getTitle().toString());
        // The position of blue.png is looked up by name, since the test does not fix the order of
        // images within an album.
        int index = items(images).indexOf("blue.png");
        // Only red and blue are in bucket 7; green, in the Download bucket, is not offered.
        assertEquals(2, images.getItems().length);
        images.clickOnItem(index);
        // Read straight after the click with no idle(), so the click itself puts the chosen image
        // into the photo view; pixel (20, 20) is the middle of the 40 x 40 image.
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.photo)).getDrawable()).getBitmap();
        assertEquals(Color.BLUE, shown.getPixel(20, 20));
    }

    @Test
    public void saveWritesASquareJpegThatSaveActivityAndTheSavedScreenShow() throws Exception {
        PipActivity activity = launch();
        // With inline background work, the click saves the file; idle() then runs the main-thread
        // steps that follow.
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        idle();
        File[] saved = new File(FileUtils.savedImagesDir).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpeg"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), bounds);
        // Checked first so that the size checks below compare against a real screen height; the
        // saved JPEG is square, with each side equal to MainApplication.screenHeight.
        assertTrue(MainApplication.screenHeight > 0);
        assertEquals(MainApplication.screenHeight, bounds.outWidth);
        assertEquals(MainApplication.screenHeight, bounds.outHeight);
        // The progress dialog shown while saving is dismissed once the save is done.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // After a save the launcher starts SaveActivity for a result, with request code 5 and the
        // saved file's URI as its data.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5, opened.requestCode);
        assertEquals(SaveActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(saved[0]), opened.intent.getData());
        // SaveActivity, built from that same intent, shows the file at its full width.
        SaveActivity shown = Robolectric.buildActivity(SaveActivity.class, opened.intent).setup().get();
        ImageView image = (ImageView) shown.findViewById(R.id.image);
        assertEquals(MainApplication.screenHeight, image.getDrawable().getIntrinsicWidth());

        // The Saved menu item starts SavedActivity, whose files load on a separate thread, so
        // awaitLoad waits for that thread before the list is read.
        shadowOf(activity).clickMenuItem(R.id.menu_saved_images);
        SavedActivity savedScreen = Robolectric.buildActivity(SavedActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        SavedActivityTest.awaitLoad(savedScreen);
        assertEquals(1, SavedActivityTest.listed(savedScreen).size());
        assertEquals(saved[0].getAbsolutePath(), SavedActivityTest.listed(savedScreen).get(0));
    }

    @Test
    public void aFailedSaveSaysProblemFound() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PipActivity activity = launch();
        // A task given a null view is the first failing case: the test expects the "Problem found"
        // toast and no activity started.
        new ImageSaveTask(activity, null).execute();
        idle();
        assertEquals("Problem found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A folder that can't be written: its parent is a file.
        String folder = FileUtils.savedImagesDir;
        try {
            // createTempFile makes an ordinary file, so a folder below it can never be created;
            // the finally block puts the static path back so that later tests write to the real
            // folder.
            FileUtils.savedImagesDir = new File(File.createTempFile("pictures", null), "PipCamera").getPath();
            shadowOf(activity).clickMenuItem(R.id.menu_save);
            idle();
        } finally {
            FileUtils.savedImagesDir = folder;
        }
        // Two toasts in all, one for each failed save.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Problem found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theFrameIsCapturedOnTheMainThread() {
        PipActivity activity = launch();
        // Records the thread of each drawing-cache request, that is, each time the frame is
        // captured.
        List<Thread> capturing = new ArrayList<>();
        FrameLayout frame = new FrameLayout(activity) {
            @Override
            public Bitmap getDrawingCache(boolean autoScale) {
                capturing.add(Thread.currentThread());
                return super.getDrawingCache(autoScale);
            }
        };
        // A 40 x 40 layout gives the frame a non-empty size, so its drawing cache holds a real
        // bitmap.
        frame.layout(0, 0, 40, 40);
        // Background work now runs on a new thread that is joined before execute() returns, so it
        // leaves the main thread but has still finished by idle().
        ShadowPausedAsyncTask.overrideExecutor(work -> {
            Thread worker = new Thread(work);
            worker.start();
            try {
                worker.join();
            } catch (InterruptedException e) {
                // An interrupted join is turned into a test failure rather than being ignored.
                throw new AssertionError(e);
            }
        });
        new ImageSaveTask(activity, frame).execute();
        idle();
        // Exactly one capture, made on the main thread, even though the task's background work ran
        // on the worker thread.
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread()), capturing);
        assertEquals(1, new File(FileUtils.savedImagesDir).listFiles().length);
    }

    /** Records what one callback receives. */
    private static class Recorder implements MediaLoader.LoadCallback {
        /**
         * Copied so that later changes to the lists handed in cannot alter what was recorded.
         */
        List<Album> buckets;
        List<MediaImage> images;
        /**
         * Counts deliveries, so a test can check that a load replaced by a newer one delivered
         * nothing.
         */
        int calls;

        @Override
        public void onLoaded(List<Album> buckets, List<MediaImage> images) {
            this.buckets = new ArrayList<>(buckets);
            this.images = new ArrayList<>(images);
            calls++;
        }
    }

    @Test
    public void rowsOfOneBucketGiveOneAlbumAndMissingFilesAreLeftOut() throws Exception {
        // Another folder named Camera, whose row sorts between the rows of the first.
        File otherCamera = TestImages.emptyDir(new File(Environment.getExternalStorageDirectory(), "Pictures/Camera").getPath());
        // A second bucket, id 9, also named Camera, so albums must be told apart by id and not by
        // name.
        TestMediaProvider.add(TestImages.write(otherCamera, "white.png", Color.WHITE, 40), 9, "Camera");
        // This row points to a file that is never written.
        TestMediaProvider.add(new File(red.getParentFile(), "gone.png"), 7, "Camera");
        Recorder recorder = new Recorder();
        MediaLoader.startLoading(RuntimeEnvironment.getApplication(), recorder);
        idle();
        // Three albums in the order bucket 7, 9, 3: the two Camera buckets stay separate despite
        // sharing a name.
        assertEquals(3, recorder.buckets.size());
        assertEquals("Camera", recorder.buckets.get(0).getDisplayName());
        assertEquals(7, recorder.buckets.get(0).getBucketId());
        // The album for bucket 7 carries red's path; red is that bucket's row with the lowest id,
        // 1 against blue's 3.
        assertEquals(red.getAbsolutePath(), recorder.buckets.get(0).getPath());
        assertEquals(9, recorder.buckets.get(1).getBucketId());
        assertEquals(3, recorder.buckets.get(2).getBucketId());
        List<String> paths = new ArrayList<>();
        for (MediaImage image : recorder.images) {
            paths.add(new File(image.getPath()).getName());
        }
        // Four images, not five: gone.png is left out because its file does not exist.
        assertEquals(4, paths.size());
        assertTrue(paths.containsAll(Arrays.asList("red.png", "blue.png", "green.png", "white.png")));
        // One load makes two queries, and the test expects both cursors to be closed afterwards.
        assertEquals(2, TestMediaProvider.cursors.size());
        for (Cursor cursor : TestMediaProvider.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void onlyTheLatestLoadOfALiveLauncherDelivers() {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // The second load starts before the looper runs, so only the second recorder is called,
        // and only once.
        MediaLoader.startLoading(RuntimeEnvironment.getApplication(), first);
        MediaLoader.startLoading(RuntimeEnvironment.getApplication(), second);
        idle();
        assertEquals(0, first.calls);
        assertEquals(1, second.calls);

        // Opening the photo menu starts a load; the activity is destroyed before idle(), and the
        // pending result must then show no album dialog.
        ActivityController<PipActivity> controller = Robolectric.buildActivity(PipActivity.class).setup();
        shadowOf(controller.get()).clickMenuItem(R.id.menu_photo);
        controller.pause().stop().destroy();
        idle();
        assertNull(ShadowAlertDialog.getLatestDialog());
    }
}
