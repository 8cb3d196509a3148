/*
 * Robolectric tests cover SavedActivity, the grid of saved images: listing and the one-time hint,
 * the empty state, selection through a long press or the edit item, share intents, delete after
 * confirmation, the round trip to the image viewer, back handling and the thumbnail cache.
 * openSaved reaches the screen through the launcher's menu, so each test uses the intent the
 * launcher builds. Files load on the activity's loadThread, so awaitLoad joins that thread and
 * then idles the main looper to apply what it posted. The private fields loadThread, actionMode
 * and imagePaths are read by reflection, and grid() lays out the RecyclerView so that its cells
 * exist to be clicked.
 */
package com.velvovex.pipcamera.camera.effects;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.CacheManager;
import com.FileUtils;
import com.velvovex.pipcamera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Saved screen, opened from the launcher's Saved action, on image files made here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedActivityTest {
    /**
     * dir is the saved-images folder, emptied and refilled before each test; a, b and c are its
     * three images.
     */
    private File dir;
    private File a;
    private File b;
    private File c;

    @Before
    public void setUp() throws Exception {
        dir = TestImages.emptyDir(FileUtils.savedImagesDir);
        // Three 32 x 32 images with .png, .jpg and .jpeg extensions, so all three kinds are
        // listed.
        a = TestImages.write(dir, "a.png", Color.RED, 32);
        b = TestImages.write(dir, "b.jpg", Color.GREEN, 32);
        c = TestImages.write(dir, "c.jpeg", Color.BLUE, 32);
    }

    private SavedActivity openSaved() throws Exception {
        // The launcher is built only to obtain the intent it starts for the Saved screen.
        PipActivity pip = Robolectric.buildActivity(PipActivity.class).setup().get();
        shadowOf(pip).clickMenuItem(R.id.menu_saved_images);
        Intent intent = shadowOf(pip).getNextStartedActivity();
        assertEquals(SavedActivity.class.getName(), intent.getComponent().getClassName());
        SavedActivity activity = Robolectric.buildActivity(SavedActivity.class, intent).setup().visible().get();
        awaitLoad(activity);
        return activity;
    }

    static void awaitLoad(SavedActivity activity) throws Exception {
        // loadThread is private, so it is read by reflection; the join gives up after five
        // seconds, and the checks that follow then fail rather than hang.
        Field field = SavedActivity.class.getDeclaredField("loadThread");
        field.setAccessible(true);
        ((Thread) field.get(activity)).join(5000);
        // The loader's results reach the grid through the main looper, so they are applied only
        // here.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView grid(Activity activity) {
        // The id is spelled recylerView, as in the layout.
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recylerView);
        // A fixed 320 x 2000 box is tall enough for every test image to get a cell, and layout is
        // what creates the cells that findViewHolderForAdapterPosition returns.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 2000);
        return grid;
    }

    private static View cell(Activity activity, int position) {
        // A fresh layout runs first, so the holder reflects any change to the data since the last
        // call.
        return grid(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static ActionMode actionMode(SavedActivity activity) throws Exception {
        // Holds the current selection mode, and is null whenever selection mode is closed.
        Field field = SavedActivity.class.getDeclaredField("actionMode");
        field.setAccessible(true);
        return (ActionMode) field.get(activity);
    }

    private static void clickAction(SavedActivity activity, int id) throws Exception {
        // Running the menu's handler by id has the same effect as tapping the action in the bar.
        actionMode(activity).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private static String snackbar(Activity activity) {
        // The snackbar's text view from the design library; it is null when no snackbar is
        // showing.
        TextView text = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static ArrayList<String> listed(SavedActivity activity) throws Exception {
        Field field = SavedActivity.class.getDeclaredField("imagePaths");
        field.setAccessible(true);
        // A copy, so later deletions in the activity do not change a list the test is holding; the
        // cast is unchecked.
        return new ArrayList<>((java.util.List<String>) field.get(activity));
    }

    @Test
    public void listsTheSavedImagesAndShowsTheHintOnce() throws Exception {
        // A non-image file in the folder must not be listed.
        new File(dir, "notes.txt").createNewFile();
        SavedActivity activity = openSaved();
        RecyclerView grid = grid(activity);
        // Three items, each of view type 1, the image cell, and all three laid out as children.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(1, grid.getAdapter().getItemViewType(0));
        assertEquals(3, grid.getChildCount());
        ArrayList<String> listed = listed(activity);
        // Sorted because the test does not fix the listing order.
        Collections.sort(listed);
        assertEquals(Arrays.asList(a.getPath(), b.getPath(), c.getPath()), listed);
        assertEquals("Click image to view and long press to select", snackbar(activity));

        // A second opening shows no hint, so the first showing is remembered across activities.
        assertNull(snackbar(openSaved()));
    }

    @Test
    public void withNoImagesTheGridShowsOneFullRowAndHidesTheEditItem() throws Exception {
        TestImages.emptyDir(dir.getPath());
        SavedActivity activity = openSaved();
        RecyclerView grid = grid(activity);
        // With no images the adapter still has one item, of type 0, and it spans the grid's full
        // width.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(0, grid.getAdapter().getItemViewType(0));
        assertEquals(grid.getWidth(), grid.getChildAt(0).getWidth());
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The edit item is hidden when there is nothing to select.
        assertFalse(toolbar.getMenu().findItem(R.id.menu_edit).isVisible());
    }

    @Test
    public void theEditItemOpensSelectionModeWithNothingSelected() throws Exception {
        SavedActivity activity = openSaved();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        MenuItem edit = toolbar.getMenu().findItem(R.id.menu_edit);
        assertTrue(edit.isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.menu_edit, 0);
        // The edit item opens selection mode, and its title gives the count of selected images,
        // here zero.
        assertEquals("0 selected", actionMode(activity).getTitle());
    }

    @Test
    public void longPressSelectsAndSelectAllSwitchesToSelectNone() throws Exception {
        SavedActivity activity = openSaved();
        // performLongClick returns true only when the long press was handled.
        assertTrue(cell(activity, 0).performLongClick());
        ActionMode mode = actionMode(activity);
        assertEquals("1 selected", mode.getTitle());
        // The overlay is shown only on the selected cell.
        assertEquals(View.VISIBLE, cell(activity, 0).findViewById(R.id.selected_overlay).getVisibility());
        assertEquals(View.GONE, cell(activity, 1).findViewById(R.id.selected_overlay).getVisibility());
        MenuItem select = mode.getMenu().findItem(R.id.menu_select);
        // While not every image is selected, the select item reads Select all.
        assertEquals(activity.getString(android.R.string.selectAll), select.getTitle());

        clickAction(activity, R.id.menu_select);
        // After Select all, all three are selected, and the item switches to Select none with the
        // clear icon.
        assertEquals("3 selected", mode.getTitle());
        assertEquals(activity.getString(R.string.menu_select_none), select.getTitle());
        assertEquals(R.drawable.abc_ic_clear_mtrl_alpha, shadowOf(select.getIcon()).getCreatedFromResId());

        // A tap in selection mode takes the image out again.
        cell(activity, 0).performClick();
        // A tap leaves two of three selected, so the item goes back to Select all with its
        // select-all icon.
        assertEquals("2 selected", mode.getTitle());
        assertEquals(activity.getString(android.R.string.selectAll), select.getTitle());
        assertEquals(R.drawable.abc_ic_menu_selectall_mtrl_alpha, shadowOf(select.getIcon()).getCreatedFromResId());

        // Select all, then none: nothing is left selected and the mode closes.
        clickAction(activity, R.id.menu_select);
        clickAction(activity, R.id.menu_select);
        // Select none leaves nothing selected, which closes the mode and clears the field.
        assertNull(actionMode(activity));
    }

    @Test
    public void sharesOneImageOrSeveralOrStraightToWhatsApp() throws Exception {
        SavedActivity activity = openSaved();
        ShadowActivity shadow = shadowOf(activity);
        ArrayList<String> paths = listed(activity);
        cell(activity, 0).performLongClick();
        clickAction(activity, R.id.menu_share);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(new File(paths.get(0))), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Cell 0 is still selected after sharing, so this long press makes two selected.
        cell(activity, 2).performLongClick();
        clickAction(activity, R.id.menu_whatsapp);
        Intent whatsapp = shadow.getNextStartedActivity();
        // Two images go as one ACTION_SEND_MULTIPLE aimed at a fixed package, with the URIs in
        // grid order, 0 and then 2.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, whatsapp.getAction());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(Arrays.asList(Uri.fromFile(new File(paths.get(0))), Uri.fromFile(new File(paths.get(2)))),
                whatsapp.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void sharingWithNoAppToTakeItSaysSo() throws Exception {
        SavedActivity activity = openSaved();
        // With checkActivities on, Robolectric makes startActivity throw when no installed
        // activity matches, as happens here for the fixed package, and the activity shows a toast
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        cell(activity, 0).performLongClick();
        clickAction(activity, R.id.menu_whatsapp);
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAfterYesRemovesTheFilesAndKeepsTheOthersListed() throws Exception {
        SavedActivity activity = openSaved();
        ArrayList<String> paths = listed(activity);
        cell(activity, 0).performLongClick();
        cell(activity, 1).performLongClick();
        clickAction(activity, R.id.menu_delete);
        // Delete asks first; nothing is removed until the positive button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(paths.get(0)).exists());
        assertFalse(new File(paths.get(1)).exists());
        assertTrue(new File(paths.get(2)).exists());
        // Only the third path remains, the grid shows one cell, selection mode has closed, and the
        // message is plural for two files.
        assertEquals(Arrays.asList(paths.get(2)), listed(activity));
        assertEquals(1, grid(activity).getChildCount());
        assertNull(actionMode(activity));
        assertEquals("Files deleted successfully", snackbar(activity));

        // Deleting the last image gives the singular message, and the empty grid hides the edit
        // item again.
        cell(activity, 0).performLongClick();
        clickAction(activity, R.id.menu_delete);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("File deleted successfully", snackbar(activity));
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertFalse(toolbar.getMenu().findItem(R.id.menu_edit).isVisible());
    }

    @Test
    public void aTapOpensTheViewerWhoseDeleteReloadsTheGrid() throws Exception {
        SavedActivity activity = openSaved();
        ArrayList<String> paths = listed(activity);
        // Outside selection mode a tap opens ImageActivity for a result, with request code 300,
        // the whole path list under "list" and the tapped position under "index".
        cell(activity, 1).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(300, opened.requestCode);
        assertEquals(ImageActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(paths, opened.intent.getStringArrayListExtra("list"));
        assertEquals(1, opened.intent.getIntExtra("index", -1));

        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, opened.intent).setup().get();
        assertNotNull(((ImageView) viewer.findViewById(R.id.image)).getDrawable());
        // The viewer deletes its file at once, returns RESULT_OK and finishes.
        shadowOf(viewer).clickMenuItem(R.id.menu_delete);
        assertFalse(new File(paths.get(1)).exists());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        assertTrue(viewer.isFinishing());

        // Receiving RESULT_OK makes the grid reload on a new load thread, so awaitLoad is needed
        // again before the grid is checked.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, null);
        awaitLoad(activity);
        assertEquals(2, grid(activity).getAdapter().getItemCount());
        assertFalse(listed(activity).contains(paths.get(1)));
    }

    @Test
    public void backWithASelectionClearsItAndStays() throws Exception {
        SavedActivity activity = openSaved();
        cell(activity, 0).performLongClick();
        // The first back press only clears the selection and closes the mode; the second one
        // finishes the activity.
        activity.onBackPressed();
        assertNull(actionMode(activity));
        assertEquals(View.GONE, cell(activity, 0).findViewById(R.id.selected_overlay).getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thumbnailsAreDecodedSmallAndKeptUntilMemoryRunsLow() throws Exception {
        TestImages.emptyDir(dir.getPath());
        // A 1024-pixel image is written so that the thumbnail's size shows it was decoded scaled
        // down.
        File big = TestImages.write(dir, "big.png", Color.RED, 1024);
        SavedActivity activity = openSaved();
        ImageView cell = (ImageView) cell(activity, 0).findViewById(R.id.thumbnail);
        Bitmap thumbnail = ((BitmapDrawable) cell.getDrawable()).getBitmap();
        // The thumbnail is 256 pixels wide, and the cache returns this very bitmap for the path at
        // size 256.
        assertEquals(256, thumbnail.getWidth());
        assertSame(thumbnail, CacheManager.getInstance().getThumbnail(big.getPath(), 256));

        // onLowMemory empties the cache, so the next lookup returns a different bitmap object.
        activity.onLowMemory();
        assertNotSame(thumbnail, CacheManager.getInstance().getThumbnail(big.getPath(), 256));
    }
}
