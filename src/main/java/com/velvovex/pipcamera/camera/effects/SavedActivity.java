/*
 * Shows the images saved in the app's saved-images folder as a grid and lets the user open,
 * select, share and delete them. loadImages fills imagePaths on a background thread, and then
 * refreshes the adapter on the UI thread. imagePaths is the same list object that the adapter is
 * built with. Selection state is held by the adapter. updateSelectionState starts or finishes the
 * contextual action mode to match that state, and ActionModeCallback routes the bar's buttons back
 * to the share, delete and select-all logic. When the image viewer, opened with request code 300,
 * returns RESULT_OK, the list is loaded again.
 */
package com.velvovex.pipcamera.camera.effects;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.AdManager;
import com.CacheManager;
import com.FileUtils;
import com.ImageAdapter;
import com.ScreenHelper;
import com.velvovex.pipcamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SavedActivity extends AppCompatActivity{
    /**
     * This list instance is passed to ImageAdapter in onCreate. loadImages and confirmDelete
     * change it in place instead of replacing it, so the adapter keeps seeing the same object.
     */
    private List<String> imagePaths = new ArrayList<>();
    private ImageAdapter adapter;
    private RecyclerView recyclerView;
    private File imageDir;
    /**
     * The loader thread is kept only so that onDestroy can interrupt it if it is still running.
     */
    private Thread loadThread;
    /**
     * This is non-null while the contextual bar is showing. It is reset to null here and in
     * ActionModeCallback.onDestroyActionMode.
     */
    private ActionMode actionMode;

    private void showSnackbar(String text){
        Snackbar.make(recyclerView, text,Snackbar.LENGTH_LONG).show();
    }

    /**
     * Opens the action mode when anything is selected or showAll is true, and closes it otherwise.
     * It then syncs the select toggle and the "N selected" title. It returns true only when an
     * adapter exists and no action mode is left afterwards, and false when the adapter is null.
     * Example: showAll false, 0 selected, mode open gives finish and returns true.
     */
    private boolean updateSelectionState(boolean showAll){
        boolean hasNoSelection = false;
        if(adapter != null){
            int selected = adapter.getSelectedCount();
            boolean show = selected > 0 || showAll;

            if(show && actionMode == null){
                actionMode = startSupportActionMode(new SavedActivity.ActionModeCallback());
            } else if(!show && actionMode != null){
                actionMode.finish();
                actionMode = null;
            }
            if(actionMode != null){
                MenuItem item = actionMode.getMenu().findItem(R.id.menu_select);
                if(item != null){
                    // The same menu item doubles as "select all" and "select none", depending on
                    // whether every image is already selected.
                    if(adapter.isAllSelected()){
                        item.setTitle(R.string.menu_select_none);
                        item.setIcon(R.drawable.abc_ic_clear_mtrl_alpha);
                    } else {
                        item.setIcon(R.drawable.abc_ic_menu_selectall_mtrl_alpha);
                        item.setTitle(android.R.string.selectAll);
                    }
                }
                actionMode.setTitle(String.valueOf(selected) + " selected");
            }
            hasNoSelection = actionMode == null;
        }
        return hasNoSelection;
    }
    private boolean refreshActionMode(){
        return updateSelectionState(false);
    }

    /**
     * Returns true when nothing was shared (no adapter or an empty selection) and false once a
     * share was handed to FileUtils. One selection shares a single path, and several selections
     * share a list of file URIs.
     */
    public boolean shareSelected(boolean whatsapp){
        boolean hasNoSelection = true;
        if(adapter == null){
            return hasNoSelection;
        }
        int count = adapter.getSelectedCount();
        if(count == 0){
            return hasNoSelection;
        }
        if(count == 1){
            List<String> paths = adapter.getSelectedItems();
            String path = paths.get(0);
            if(path != null){
                FileUtils.shareImage(this, path, whatsapp);
                return false; // one file selected
            }
        }
        // This check also catches a single selection whose path was null. Example: count 1 with a
        // null path skips the single share and returns true here.
        if(count <= 1){
            return hasNoSelection;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        List<String> paths = adapter.getSelectedItems();
        for(String path : paths){
            uris.add(Uri.fromFile(new File(path)));
        }
        FileUtils.shareImages(this, uris,whatsapp);
        return false;
    }
    /**
     * The viewer gets the full path list plus the tapped index. Request code 300 is matched in
     * onActivityResult.
     */
    public void openImage(int position){
        Intent intent = new Intent(this, ImageActivity.class);
        intent.putExtra("index", position);
        // This cast holds because the field is created as an ArrayList.
        intent.putStringArrayListExtra("list",(ArrayList<String>)imagePaths);
        startActivityForResult(intent, 300);
    }

    /**
     * Does nothing without a selection. On "Yes", it deletes each selected file that exists, and
     * only files whose delete() succeeded are counted and removed from imagePaths. It then clears
     * the selection and ends the given action mode.
     */
    public void confirmDelete(final ActionMode mode){
        if(adapter == null || adapter.getSelectedCount() == 0) return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure want to Delete?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int count = 0;
                List<String> paths = adapter.getSelectedItems();
                for(String imagePath : paths){
                    File imgFile = new File(imagePath);
                    if (imgFile.exists()) {
                        if(imgFile.delete()) {
                            count++;
                            imagePaths.remove(imagePath);
                        }
                    }
                }
                int size = imagePaths.size();
                clearSelection();
                if(mode != null) mode.finish();
                if(count > 0) {
                    // One deleted file says "File", and two or more say "Files".
                    String file = count > 1 ? "Files" : "File";
                    showSnackbar(file + " deleted successfully");
                    AdManager.loadAd(SavedActivity.this);
                }
            }
        });
        builder.setNegativeButton("No", null);

        // The dialog is shown through runOnUiThread, so this method can be called off the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                builder.create().show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        try {
            // Only signals the loader thread. Any exception here is swallowed so that
            // super.onDestroy still runs.
            if(loadThread != null && loadThread.isAlive()){
                loadThread.interrupt();
            }
        }catch (Exception e){}
        super.onDestroy();
    }

    /**
     * A tap opens the viewer only when no selection is in progress. Otherwise it toggles that
     * image's selection.
     */
    public void onImageClicked(int position){
        if(actionMode == null && adapter.getSelectedCount() == 0){
            openImage(position);
            return;
        }
        toggleImageSelection(position);
    }
    /**
     * refreshActionMode returns true when, after the toggle, no action mode remains. The image is
     * then opened only if the toggle did not report a removal. Example: deselecting the last
     * selected image closes the mode and does not open it.
     */
    public void toggleImageSelection(int position){
        if(adapter != null){
            boolean removed = adapter.toggleSelection(position);
            if(refreshActionMode()){
                if(!removed) openImage(position);
            }
        }
    }
    public void requestPermissions(){
        ScreenHelper.setup(this);
    }
    /**
     * Each call starts a new thread. The thread clears imagePaths, creates the folder if it is
     * missing, and adds the files listed there. It then refreshes the adapter on the UI thread.
     */
    public void loadImages(){
        loadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    imagePaths.clear();
                    imageDir = new File(FileUtils.savedImagesDir);
                    if(imageDir != null){
                        if(!imageDir.exists()){
                            imageDir.mkdirs();
                        }
                        if(imageDir.isDirectory() && imageDir.canRead()){
                            for(File temp : imageDir.listFiles()){
                                if(temp.isDirectory()) continue;
                                String path = temp.getAbsolutePath();
                                // contains() matches these strings anywhere in the absolute path,
                                // not only as the file's extension.
                                if(path.contains(".png") || path.contains(".jpg") || path.contains(".jpeg"))
                                imagePaths.add(path);
                            }
                            // Reverses whatever order listFiles returned. Lists of zero or one
                            // entry are left as they are.
                            if(imagePaths.size() > 1) Collections.reverse(imagePaths);
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.refresh(false);
                            AdManager.loadAd(SavedActivity.this);
                            // The usage hint shows only once, the first time the list is
                            // non-empty. A "show_saved" flag in this activity's private
                            // preferences records that it was shown.
                            if(imagePaths.size() > 0 && getPreferences(Context.MODE_PRIVATE).getBoolean("show_saved", true)){
                                showSnackbar("Click image to view and long press to select");
                                getPreferences(Context.MODE_PRIVATE).edit().putBoolean("show_saved", false).apply();
                            }
                        }
                    });
                }catch (Exception e){
                    // On failure the trace is printed and the UI refresh posted above is skipped.
                    e.printStackTrace();
                }
            }
        });
        loadThread.start();
    }
    public void clearSelection(){
        if(adapter != null){
            adapter.clearSelection();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the viewer's request 300 triggers a reload.
        if(requestCode == 300 && resultCode == android.app.Activity.RESULT_OK){
            loadImages();
        }
        AdManager.maybeShowAdFifth();
    }
    @Override
    public void onBackPressed() {
        // Back first cancels an active selection and stays on the screen. A second press leaves
        // the activity.
        if(actionMode != null && adapter != null && adapter.getSelectedCount() > 0){
            clearSelection();
            actionMode.finish();
            actionMode = null;
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_image_picker);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // the layout's image picker button is not used on this screen
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab_select_image);
        fab.setVisibility(View.GONE);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        requestPermissions();
        adapter = new ImageAdapter(this, imagePaths);
        recyclerView = (RecyclerView)findViewById(R.id.recylerView);
        // Tablets get three columns and other devices get two.
        int columnCount = MainApplication.isTablet ? 3 : 2;
        GridLayoutManager layoutManager = new GridLayoutManager(this, columnCount);
        // Items whose view type is 1 fill one cell, and any other type spans the whole row.
        // Example: with 2 columns, a type-0 item gets span 2.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == 1 ? 1 : columnCount;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadImages();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return true;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onLowMemory() {
        // Empties the shared image cache before passing the low-memory callback up.
        CacheManager.getInstance().clear();
        super.onLowMemory();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_edit:
                // The edit item opens the action mode even when nothing is selected yet, because
                // showAll is true.
                updateSelectionState(true);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Before onCreate builds the adapter, default menu handling is used.
        if(adapter == null){
            return super.onPrepareOptionsMenu(menu);
        }

        MenuItem edit = menu.findItem(R.id.menu_edit);
        if(edit != null){
            // Edit is hidden while the adapter reports no images.
            edit.setVisible(adapter.getImageCount() > 0);
        }

        return true;
    }


    /**
     * Inflates menu_saved for the contextual bar and maps its items onto this activity's share,
     * delete and select logic. Its constructor is private, so only this activity creates it.
     */
    class ActionModeCallback implements ActionMode.Callback{

        private ActionModeCallback(){
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            boolean result = false;
            if(adapter == null) return result;
            int id = item.getItemId();
            switch (id){
                case R.id.menu_share:
                    shareSelected(false);
                    result = true;
                    break;
                case R.id.menu_whatsapp:
                    shareSelected(true);
                    result = true;
                    break;
                case R.id.menu_delete:
                    confirmDelete(mode);
                    result = true;
                    break;
                case R.id.menu_select:
                    // Switches between all and none. If clearing leaves 0 selected,
                    // refreshActionMode finishes the mode.
                    if(adapter.isAllSelected()){
                        adapter.clearSelection();
                    } else {
                        adapter.selectAll();
                    }
                    refreshActionMode();
                    result = true;
                    break;
            }
            return result;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_saved, menu);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clears the selection and nulls the field, so the next updateSelectionState call
            // starts a fresh mode rather than reusing a finished one.
            clearSelection();
            actionMode = null;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that the menu was not changed here.
            return false;
        }

    }
}
