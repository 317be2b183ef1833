/*
 * Shows one gallery grid cell: a thumbnail and, in selection mode, a check button. A long press
 * outside selection mode posts an event that turns selection mode on and selects this item, and
 * taps in selection mode toggle the item. Each toggle updates the item's model and posts a
 * selection-changed event carrying the file name, which the activity uses to build its result. The
 * adapter calls bind before setSelectionMode, which reads the bound model.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation.gallery;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elredor.gtp.auditapp.App;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.event.audit.media.FileSelectionChangedEvent;
import com.elredor.gtp.auditapp.data.event.audit.media.FileSelectionModeEvent;
import com.elredor.gtp.auditapp.data.managers.EventManager;
import com.elredor.gtp.auditapp.databinding.ItemGalleryBinding;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;
import com.elredor.gtp.auditapp.utils.ImageUtils;

import java.io.File;

public class GalleryMediaViewHolder extends BaseViewHolder<MediaFileViewModel> implements View.OnLongClickListener, View.OnClickListener {
    private ItemGalleryBinding binding;
    private MediaFileViewModel mediaFileViewModel;
    private boolean selectionMode;
    /**
     * Both animations are loaded once per holder, and fillAfter keeps the final state after each
     * animation ends.
     */
    private Animation showSelectButtonAnimation;
    private Animation hideSelectButtonAnimation;
    private Context context;
    public GalleryMediaViewHolder(View itemView) {
        super(itemView);
        this.binding = DataBindingUtil.bind(itemView);
        itemView.setOnLongClickListener(this);
        itemView.setOnClickListener(this);

        selectionMode = false;
        context = itemView.getContext();
        initAnimations();
    }

    private void initAnimations() {
        showSelectButtonAnimation = AnimationUtils.loadAnimation(context, R.anim.enter_from_bottom);
        hideSelectButtonAnimation = AnimationUtils.loadAnimation(context, R.anim.exit_to_bottom);
        hideSelectButtonAnimation.setFillAfter(true);
        showSelectButtonAnimation.setFillAfter(true);
    }

    @Override
    public void bind(MediaFileViewModel item) {
        this.mediaFileViewModel = item;

        File dir = App.get().getFilesDir();
        File file =new File(dir,item.getMediaFileName());
        // The thumbnail is requested at 300 by 300 from the file in the private files directory,
        // and it is decoded again on every bind.
        Bitmap bitmap = ImageUtils.getThumbnail(file.getPath(), 300, 300);
        binding.imageView.setImageBitmap(bitmap);

    }

    /**
     * The check state is copied from the model first, so a recycled holder never shows the
     * previous item's selection.
     */
    public void setSelectionMode(boolean isSelectionMode) {
        this.selectionMode = isSelectionMode;
        checkButton (mediaFileViewModel.isSelected());
        if (isSelectionMode) {
            showCheckButton(true);
        } else {
            hideCheckButton(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps outside selection mode do nothing.
        if (selectionMode) {
            toggleSelection();
        }
    }

    private void toggleSelection() {
        mediaFileViewModel.setSelected(!mediaFileViewModel.isSelected());
        checkButton(mediaFileViewModel.isSelected());

        EventManager.publishEvent("",
                new FileSelectionChangedEvent(mediaFileViewModel.getMediaFileName(), mediaFileViewModel.isSelected()));
    }

    @Override
    public boolean onLongClick(View view) {

        // The mode event is posted before the toggle, so the activity is in selection mode when
        // the first change arrives. Returning true consumes the long press, so no click follows
        // it.
        if (!selectionMode) {
            EventManager.publishEvent("", new FileSelectionModeEvent(true));
            toggleSelection();
        }

        return true;
    }

    private void checkButton(boolean selected) {
        binding.fileCheckButton.setSelected(selected);
    }

    private void showCheckButton(boolean animate) {

        // The button is shown only when it is hidden, so rebinding in selection mode does not
        // replay the entrance animation.
        if (binding.checkButtonLayout.getVisibility() == View.GONE) {
            binding.checkButtonLayout.setVisibility(View.VISIBLE);
            if (animate) {
                binding.checkButtonLayout.startAnimation(showSelectButtonAnimation);
            }
        }
    }

    private void hideCheckButton(boolean animate) {
        // The exit animation starts before the layout is set to GONE, and the button is hidden
        // only if it is visible.
        if (binding.checkButtonLayout.getVisibility() == View.VISIBLE) {
            if (animate) {
                binding.checkButtonLayout.startAnimation(hideSelectButtonAnimation);
            }
            binding.checkButtonLayout.setVisibility(View.GONE);
        }
    }

}
