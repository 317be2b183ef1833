/*
 * Fills one summary row with a chapter's order number, its answered-of-total count and its failed
 * count, and opens that chapter's failed-question list when the row is tapped.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.results;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.databinding.ItemFailedQuestionBinding;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.failedquestions.FailedQuestionsListFragment;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;
import com.elredor.gtp.auditapp.utils.OtherUtils;

public class SummationViewHolder  extends BaseViewHolder<ValuesForSumUp> implements View.OnClickListener{

    private ItemFailedQuestionBinding binding;
    private AuditActivity context;
    /**
     * Set on each bind, so after recycling a tap opens the chapter last bound to this holder.
     */
    private int chapterID;

    SummationViewHolder(View itemView, AuditActivity context) {
        super(itemView);
        this.context = context;
        binding = DataBindingUtil.bind(itemView);
        // The holder itself listens for clicks on the whole row.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(ValuesForSumUp object) {
        chapterID = object.getChapterID();

        binding.chapterLabel.setText(String.format(context.getResources().getString(R.string.chapter), OtherUtils.getChapterOrderBasedOnChapterID(chapterID)));
        // R.string.answered_questions receives the answered count first, then the chapter total.
        binding.answersLabel.setText(String.format(context.getResources().getString(R.string.answered_questions), object.getAmountOfAnsweredQuestions(), object.getAmountOfQuestionsInsideChapter()));
        binding.failedLabel.setText(String.valueOf(object.getAmountOfFailedQuestions()));
    }

    @Override
    public void onClick(View view) {
        // Passes false, whereas the stop-parameter link in ResultsFragment passes true; the audit
        // id comes from the host activity.
        OtherUtils.setFragmentContentView(FailedQuestionsListFragment.newInstance(chapterID, context.getAuditUUID(), false), context.getString(R.string.failed_questions), context.getSupportFragmentManager());
        OtherUtils.setTitleOfTheScreen(context.getString(R.string.failed_questions), context);
    }
}
