/*
 * Feeds a RecyclerView with thumbnails of saved images and tracks which positions the user has
 * picked. The adapter only reads the path list. refresh redraws the grid and asks the activity to
 * rebuild its options menu. In each cell, clicks go to SavedActivity.onImageClicked and long
 * clicks go to toggleImageSelection, each with the cell's adapter position.
 */
package com;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvovex.pipcamera.R;
import com.velvovex.pipcamera.camera.effects.SavedActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The Saved screen's grid: one cell (view type 1) per image path, or one full-width row (view
 * type 0) when there are none. The list is the activity's own, which it refills.
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_IMAGE = 1;
    private static final int THUMBNAIL_SIZE = 256;

    private final SavedActivity activity;
    private final List<String> imagePaths;
    /**
     * The TreeSet keeps positions in ascending order, so getSelectedItems walks them in list
     * order. For example, positions selected as 5 and then 2 come out as the paths at 2 and then
     * 5.
     */
    private final TreeSet<Integer> selected = new TreeSet<>();

    public ImageAdapter(SavedActivity activity, List<String> imagePaths){
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list, the single position 0 gets the empty type; otherwise every position
        // is an image.
        return imagePaths.isEmpty() ? TYPE_EMPTY : TYPE_IMAGE;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item, so the empty row is shown.
        return imagePaths.isEmpty() ? 1 : imagePaths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if(viewType == TYPE_IMAGE){
            return new ImageHolder(inflater.inflate(R.layout.item_image, parent, false));
        }
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_empty, parent, false)){};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ImageHolder){
            ImageHolder imageHolder = (ImageHolder) holder;
            imageHolder.thumbnail.setImageBitmap(
                    CacheManager.getInstance().getThumbnail(imagePaths.get(position), THUMBNAIL_SIZE));
            // Visibility is set in both directions because holders are reused for other positions
            // and could otherwise keep a previous overlay.
            imageHolder.overlay.setVisibility(selected.contains(position) ? View.VISIBLE : View.GONE);
        }
    }

    public int getImageCount(){
        return imagePaths.size();
    }

    public int getSelectedCount(){
        return selected.size();
    }

    /**
     * The paths of the selected images, in list order.
     */
    public List<String> getSelectedItems(){
        List<String> paths = new ArrayList<>();
        for(int position : selected){
            paths.add(imagePaths.get(position));
        }
        return paths;
    }

    public boolean isAllSelected(){
        // The emptiness check matters: with no images, the selection and the list both have size
        // 0, which would otherwise count as all selected.
        return !imagePaths.isEmpty() && selected.size() == imagePaths.size();
    }

    /**
     * Selects the position, or takes it out of the selection. Returns true when it was taken out.
     */
    public boolean toggleSelection(int position){
        // The int is boxed to Integer, so TreeSet.remove(Object) is called. It returns false when
        // the position wasn't selected, and only then is the position added.
        boolean removed = selected.remove(position);
        if(!removed) selected.add(position);
        notifyItemChanged(position);
        return removed;
    }

    public void selectAll(){
        for(int i = 0; i < imagePaths.size(); i++){
            selected.add(i);
        }
        notifyDataSetChanged();
    }

    public void clearSelection(){
        refresh(false);
    }

    /**
     * Shows the list as it is now. The selection is kept only when keepSelection is set.
     */
    public void refresh(boolean keepSelection){
        if(!keepSelection) selected.clear();
        notifyDataSetChanged();
        activity.supportInvalidateOptionsMenu();
    }

    class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final ImageView thumbnail;
        final View overlay;

        ImageHolder(View view){
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            overlay = view.findViewById(R.id.selected_overlay);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            activity.onImageClicked(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long click, so the same press doesn't also trigger
            // onClick.
            activity.toggleImageSelection(getAdapterPosition());
            return true;
        }
    }
}
