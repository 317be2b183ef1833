/*
 * Shows one failed stopping-parameter evaluation as a list row with the full question text, score
 * and observation, and opens that question when tapped. bind clears the row, fills it and keeps
 * the evaluation. onClick uses the kept evaluation to open a QuestionChildFragment for its
 * question, audit and chapter, then sets the screen title to the chapter label.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.failedquestions.stoppingparameter;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.databinding.ItemStopQuestionBinding;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.QuestionChildFragment;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;
import com.elredor.gtp.auditapp.utils.OtherUtils;

class StoppingParameterViewHolder extends BaseViewHolder<QuestionEvaluation>
    implements View.OnClickListener {
    private ItemStopQuestionBinding binding;
    /**
     * Holds the last bound item, which onClick reads, so bind must set it before any tap.
     */
    private QuestionEvaluation questionEvaluation;
    private AuditActivity context;

    public StoppingParameterViewHolder(AuditActivity context, View itemView) {
        super(itemView);
        this.context = context;
        itemView.setOnClickListener(this);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(QuestionEvaluation item) {
        questionEvaluation = item;
        // A recycled row would otherwise keep the score and evidence of the question it showed
        // before.
        binding.score.setText("");
        binding.evidence.setText("");
        // The label here is the question's text fetched by ID, whereas the chapter list row shows
        // the order number.
        binding.questionName.setText(
                DaoFactory.getQuestionDao().getQuestionByID(questionEvaluation.getQuestionID())
                        .getQuestion());
        // The score is written only when an answer exists. Otherwise the field stays empty.
        if (item.getAnswerID() != null) {
            binding.score.setText(String.format(context.getString(R.string.number), item.getScore()));
        }
        if (questionEvaluation.getObservation() != null) {
            // A null evidence or gap becomes empty text, and the two are joined with one space.
            // For example, a null evidence and the gap "No records" give " No records". With no
            // observation, the field keeps the empty text set above.
            String evidenceGap =
                    ((questionEvaluation.getObservation().getEvidence() == null ? ""
                            : questionEvaluation.getObservation().getEvidence()) + " " + (
                            questionEvaluation.getObservation().getGap() == null ? ""
                                    : questionEvaluation.getObservation().getGap()));
            binding.evidence.setText(evidenceGap);
        }
    }

    @Override
    public void onClick(View v) {
        // The chapter label is built from the chapter's order number. It is used for the fragment
        // placement and again for the screen title.
        OtherUtils.setFragmentContentView(
                QuestionChildFragment.newInstanceFailedQuestion(questionEvaluation.getQuestionID(),
                        questionEvaluation.getAuditLocalID(), questionEvaluation.getChapterID()),
                String.format(context.getString(R.string.chapter),
                        OtherUtils.getChapterOrderBasedOnChapterID(
                                questionEvaluation.getChapterID())),
                context.getSupportFragmentManager());
        OtherUtils.setTitleOfTheScreen(String.format(context.getString(R.string.chapter),
                OtherUtils.getChapterOrderBasedOnChapterID(questionEvaluation.getChapterID())),
                context);
    }
}
