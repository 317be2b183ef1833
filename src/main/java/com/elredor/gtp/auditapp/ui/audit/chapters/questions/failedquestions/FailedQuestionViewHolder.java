/*
 * Shows one failed question evaluation as a list row and opens that question when the row is
 * tapped. bind fills the row and keeps the evaluation. onClick uses the kept evaluation to build a
 * QuestionChildFragment, places it through OtherUtils and sets the screen title to the chapter
 * label.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.failedquestions;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.databinding.ItemQuestionBinding;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.QuestionChildFragment;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;
import com.elredor.gtp.auditapp.utils.OtherUtils;

public class FailedQuestionViewHolder extends BaseViewHolder<QuestionEvaluation>
        implements View.OnClickListener {
    private ItemQuestionBinding binding;
    /**
     * Set by bind and read by onClick, so a tap acts on the evaluation last bound to this row.
     */
    private QuestionEvaluation questionEvaluation;
    private AuditActivity context;

    public FailedQuestionViewHolder(AuditActivity context, View itemView) {
        super(itemView);
        this.context = context;
        itemView.setOnClickListener(this);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(QuestionEvaluation item) {
        questionEvaluation = item;
        // A recycled row would otherwise keep the evidence of the question it showed before.
        binding.evidence.setText("");
        // The row label is the question's order number, looked up by question ID and put into the
        // R.string.question format.
        binding.questionName.setText(String.format(context.getString(R.string.question), DaoFactory.getQuestionDao().getQuestionByID(questionEvaluation
                .getQuestionID()).getQuestionOrder()));
        // The score is written only when the evaluation has an answer ID.
        if(item.getAnswerID() != null) {
            binding.score.setText(String.format(context.getString(R.string.number), item.getScore()));
        }
        if (questionEvaluation.getObservation() != null) {
            // Evidence and gap are joined with one space, and a null part becomes empty text. For
            // example, evidence "Label missing" with a null gap gives "Label missing ".
            String evidenceGap = ((questionEvaluation.getObservation().getEvidence() == null ? ""
                                    : questionEvaluation.getObservation().getEvidence()) + " " +
                                    (questionEvaluation.getObservation().getGap() == null ? ""
                                   : questionEvaluation.getObservation().getGap()));
                binding.evidence.setText(evidenceGap);
        }
    }

    @Override
    public void onClick(View v) {
        // The chapter label is the chapter's order number put into the R.string.chapter format. It
        // is passed with the new fragment and then reused as the screen title.
        OtherUtils.setFragmentContentView(QuestionChildFragment
                        .newInstanceFailedQuestion(questionEvaluation.getQuestionID(), questionEvaluation.getAuditLocalID(), questionEvaluation.getChapterID()),
                        String.format(context.getString(R.string.chapter),
                        OtherUtils.getChapterOrderBasedOnChapterID(questionEvaluation.getChapterID())),
                context.getSupportFragmentManager());
        OtherUtils.setTitleOfTheScreen(String.format(context.getString(R.string.chapter),
                OtherUtils.getChapterOrderBasedOnChapterID(questionEvaluation.getChapterID())), context);
    }
}
