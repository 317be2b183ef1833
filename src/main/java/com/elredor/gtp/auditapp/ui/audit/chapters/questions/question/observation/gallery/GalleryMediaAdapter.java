/*
 * Binds gallery media items to grid cells and passes one adapter-wide selection-mode flag to each
 * bound holder.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation.gallery;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.ui.base.BaseAdapter;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;

import java.util.List;

public class GalleryMediaAdapter  extends BaseAdapter<MediaFileViewModel> {

    private boolean selectionMode = false;

    public GalleryMediaAdapter(List<MediaFileViewModel> items) {
        super(items);
    }

    @Override
    @NonNull
    public BaseViewHolder<MediaFileViewModel> onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gallery,
                viewGroup, false);
        return new GalleryMediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        GalleryMediaViewHolder viewHolder = (GalleryMediaViewHolder) holder;
        viewHolder.bind(getItem(position));
        viewHolder.setSelectionMode(selectionMode);
    }

    /**
     * The new flag takes effect only when items are rebound, which the activity triggers with
     * notifyDataSetChanged.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }
}
