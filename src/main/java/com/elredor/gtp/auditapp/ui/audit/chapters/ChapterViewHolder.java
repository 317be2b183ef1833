/*
 * One row of the chapter list, showing the chapter name. Tapping the row replaces the screen
 * content with a QuestionParentFragment for that chapter and the audit of the hosting
 * AuditActivity. The same formatted "chapter" string with the chapter order is used as the
 * fragment label and the screen title.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.databinding.ItemChapterBinding;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.QuestionParentFragment;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;
import com.elredor.gtp.auditapp.utils.OtherUtils;

public class ChapterViewHolder extends BaseViewHolder<Chapter> implements View.OnClickListener {

    private ItemChapterBinding binding;
    private Chapter chapter;
    private AuditActivity auditActivity;

    ChapterViewHolder(View itemView, AuditActivity activity) {
        super(itemView);
        auditActivity = activity;
        binding = DataBindingUtil.bind(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(Chapter data) {
        // onClick reads the chapter stored by the latest bind, so a recycled holder opens the
        // chapter it currently shows.
        chapter = data;
        binding.chapterName.setText(data.getChapterName());
    }

    @Override
    public void onClick(View v) {

        OtherUtils.setFragmentContentView(
                QuestionParentFragment.newInstance(chapter.getChapterID(), auditActivity.getAuditUUID()),
                String.format(auditActivity.getString(R.string.chapter), chapter.getChapterOrder()),
                auditActivity.getSupportFragmentManager());
        OtherUtils.setTitleOfTheScreen(String.format(auditActivity.getString(R.string.chapter), chapter.getChapterOrder()), auditActivity);
    }
}
