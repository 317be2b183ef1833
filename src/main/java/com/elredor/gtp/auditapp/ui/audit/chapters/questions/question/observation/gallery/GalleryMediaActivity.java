/*
 * Shows the images or the videos attached to observations in one chapter of an audit as a
 * two-column grid, and lets the user pick several to return to the caller. Intent extras choose
 * the audit, the chapter and the media kind, and the presenter fills the adapter's list during
 * onCreate. Item long presses and taps arrive as event-bus events. A selection-mode event starts
 * or ends an action mode and redraws all items, and selection-changed events maintain the list of
 * chosen names. The action mode's open item returns that list as the result under "mediaList".
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation.gallery;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.event.audit.media.FileSelectionChangedEvent;
import com.elredor.gtp.auditapp.data.event.audit.media.FileSelectionModeEvent;
import com.elredor.gtp.auditapp.data.managers.EventManager;
import com.elredor.gtp.auditapp.databinding.ActivityGalleryBinding;
import com.elredor.gtp.auditapp.ui.base.BaseActivity;
import com.elredor.gtp.auditapp.utils.OtherUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GalleryMediaActivity extends BaseActivity implements GalleryMediaMvp {

    private ActivityGalleryBinding binding;
    private GalleryMediaPresenter presenter;
    private GalleryMediaAdapter mediaAdapter;
    /**
     * Null when selection mode is off; checked so that only one action mode is started.
     */
    ActionMode actionMode;
    /**
     * Chosen names in the order they were selected.
     */
    private List<String> selectedMediaFileNameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery, null);
        setSupportActionBar(binding.toolbar);
        setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        OtherUtils.setTintOfProgressBar(binding.progressBar, this, R.color.oxygen);


        // chapterID defaults to 1 when the extra is absent, and video false means images are
        // shown.
        boolean isVideo = getIntent().getBooleanExtra("video",false);
        int chapterID = getIntent().getIntExtra("chapterID",1);
        String auditID = getIntent().getStringExtra("auditID");
        selectedMediaFileNameList = new ArrayList<>();

        showProgressBar();
        presenter = new GalleryMediaPresenter();
        presenter.attachView(this);
        // The adapter wraps the presenter's list before it is filled; the presenter clears and
        // refills that same list instance.
        mediaAdapter = new GalleryMediaAdapter(presenter.getMediaFileViewModelList());
        presenter.prepareListOfMediaForGalleryInChapter(auditID,chapterID,isVideo);
        setUpRecycleView();

        // This runs after the fill has completed, so the no-media message appears only when no
        // matching file exists.
        if (presenter.getMediaFileViewModelList().isEmpty()){
            binding.noMedia.setVisibility(View.VISIBLE);
        }

        if (isVideo){
            binding.toolbarTitle.setText(String.format(getString(R.string.videos_from_chapter),chapterID));
        }
        else{
            binding.toolbarTitle.setText(String.format(getString(R.string.images_from_chapter),chapterID));
        }

        hideProgressBar();
    }

    private void setUpRecycleView(){
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.recycleViewGallery.setLayoutManager(manager);
        binding.recycleViewGallery.setAdapter(mediaAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Entering selection mode starts the action mode at most once, and leaving it finishes any
     * open one. Every item is redrawn so its check button is shown or hidden.
     */
    @Subscribe
    public void onEvent(FileSelectionModeEvent event) {
        if (event.isSelectionMode()) {
            if (actionMode == null) {
                this.actionMode = this.startSupportActionMode(actionModeCallback);
            }
            mediaAdapter.setSelectionMode(true);
            mediaAdapter.notifyDataSetChanged();
        } else {
            if (actionMode != null) {
                actionMode.finish();
            }
            mediaAdapter.setSelectionMode(false);
            mediaAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(FileSelectionChangedEvent event) {
        if (event.isSelected()) {
            selectedMediaFileNameList.add(event.getMediaFileName());
        } else {
            selectedMediaFileNameList.remove(event.getMediaFileName());
        }
    }


    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.activity_gallery, menu);
            // The mode is also stored here, because the value returned by startSupportActionMode
            // is assigned only after creation.
            actionMode = mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The open item gets its own listener, which returns the selection;
            // onActionItemClicked consumes other clicks and does nothing with them.
            MenuItem mi = menu.findItem(R.id.open_media);
            mi.setOnMenuItemClickListener(item -> {
                GalleryMediaActivity.this.sendMediaFileSection();
                return true;
            });
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return true;
        }

        // However the action mode ends, a leave-selection event is posted so items hide their
        // check buttons. By then actionMode is null, so the handler does not finish the mode a
        // second time.
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            actionMode = null;
            EventManager.publishEvent("", new FileSelectionModeEvent(false));
        }
    };

    @Override
    public void updateMediaInGalleryList() {
        mediaAdapter.notifyDataSetChanged();
    }

    final void sendMediaFileSection(){
        Intent returnBackIntent = new Intent();
        // The cast holds because the field is created as an ArrayList in onCreate.
        returnBackIntent.putStringArrayListExtra("mediaList", (ArrayList<String>) selectedMediaFileNameList);
        setResult(RESULT_OK, returnBackIntent);
        finish();
    }

    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar(){
        binding.progressBar.setVisibility(View.GONE);
    }
}
