/*
 * Binds Chapter items to checkbox rows and keeps the ids of ticked chapters in one list shared by
 * every row. The fragment replaces that list with its own copy through setSelectedChaptersList
 * before the rows bind. Each row reads its checked state from the list, and each toggle adds or
 * removes that chapter's id. The fragment saves this list when Proceed is tapped.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.select;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.databinding.ItemSelectChapterBinding;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.base.BaseAdapter;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class SelectChaptersAdapter extends BaseAdapter<Chapter> {

    /**
     * Ids are Integer objects, so contains and remove(Object) match by value through equals, not
     * by identity.
     */
    private List<Integer> selectedChaptersList = new ArrayList<>();
    private AuditActivity context;

    public SelectChaptersAdapter(ArrayList<Chapter> list, AuditActivity context) {
        super(list);
        this.context = context;
    }

    @Nonnull
    @Override
    public BaseViewHolder<Chapter> onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_chapter, parent, false);
        return new SelectChaptersAdapter.SelectChapterViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Chapter> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public List<Integer> getSelectedChaptersList() {
        return selectedChaptersList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later toggles change the caller's
     * list as well.
     */
    public void setSelectedChaptersList(List<Integer> selectedChaptersList) {
        this.selectedChaptersList = selectedChaptersList;
    }

    class SelectChapterViewHolder extends BaseViewHolder<Chapter> {
        private ItemSelectChapterBinding binding;

        public SelectChapterViewHolder(View itemView, AuditActivity context) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public SelectChapterViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(Chapter chapter) {
            binding.chapterName.setText(chapter.getChapterName());

            // detach the listener of a recycled view so setChecked does not toggle the previous chapter
            binding.checkbox.setOnCheckedChangeListener(null);
            // Checked state comes from the selection list and not from the view, so a recycled row
            // shows the right state for the chapter it now holds.
            if (selectedChaptersList.contains(chapter.getChapterID())) {
                binding.checkbox.setChecked(true);
            } else {
                binding.checkbox.setChecked(false);
            }

            binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Toggles by membership instead of reading isChecked. For example, if id 7 is
                // absent, ticking adds 7, and the next change of that box removes 7.
                if (!selectedChaptersList.contains(chapter.getChapterID())) {
                    selectedChaptersList.add(chapter.getChapterID());
                } else {
                    // Integer.valueOf makes this List.remove(Object). Passing an int would pick
                    // remove(int index) and drop whatever id sits at that position.
                    selectedChaptersList.remove(Integer.valueOf(chapter.getChapterID()));
                }
            });
        }
    }
}
