/*
 * Draws one question row and turns taps into navigation. bind shows the question number, the score
 * or N/A, and the evidence and gap text of the pair's evaluation. A tap publishes an
 * OpenQuestionEvent carrying the question ID. A long press shows the full question text in a
 * tooltip over a full-size overlay. The long press also clears the shared
 * QuestionListChildFragment.isViewClickable flag, and the next tap then only sets it back instead
 * of opening the question.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;
import com.elredor.gtp.auditapp.data.event.questions.OpenQuestionEvent;
import com.elredor.gtp.auditapp.data.managers.EventManager;
import com.elredor.gtp.auditapp.databinding.ItemQuestionBinding;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;
import com.elredor.gtp.auditapp.utils.ModifiedOverlayView;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils;

/**
 * View Holder for the questions. It gets a Pair of {@link Question} and
 * {@link QuestionEvaluation}, and presents a a number, and text explanation
 * to the Question to the user.
 */
public class QuestionViewHolder extends BaseViewHolder<Pair<Question, QuestionEvaluation>> implements View.OnClickListener, View.OnLongClickListener {

    private Pair<Question, QuestionEvaluation> questionPair;
    private AuditActivity context;

    private ItemQuestionBinding binding;

    public QuestionViewHolder(View itemView, AuditActivity context) {
        super(itemView);
        this.context = context;
        binding = DataBindingUtil.bind(itemView);

        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void bind(Pair<Question, QuestionEvaluation> questionObject) {
        this.questionPair = questionObject;
        // Both fields are cleared first because the row is recycled; a pair with no evaluation,
        // score or observation would otherwise keep the previous row's text.
        binding.score.setText("");
        binding.evidence.setText("");
        binding.questionName.setText(String.format(context.getString(R.string.question), questionObject.first.getQuestionOrder()));
        QuestionEvaluation questionEvaluation = questionObject.second;
        if (questionEvaluation != null) {
            if (questionEvaluation.getScore() != null) {
                // A score of -1 shows the N/A string; a null score leaves the field blank.
                if (questionEvaluation.getScore().intValue() != -1) {
                    binding.score.setText(String.format(context.getString(R.string.number), questionEvaluation.getScore()));
                } else {
                    binding.score.setText(context.getString(R.string.na));
                }
            }
            if (questionEvaluation.getObservation() != null) {
                // Evidence and gap are joined by one space, with missing parts as empty text, so
                // evidence "ok" and no gap give "ok" followed by a space.
                String evidenceGap = (questionEvaluation.getObservation().getEvidence() == null ? "" : questionEvaluation.getObservation().getEvidence()) + " "
                        + (questionEvaluation.getObservation().getGap() == null ? "" : questionEvaluation.getObservation().getGap());
                binding.evidence.setText(evidenceGap);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Set false by onLongClick, so the first tap after a tooltip is used to restore the flag
        // rather than to open the details.
        if (QuestionListChildFragment.isViewClickable) {
            OpenQuestionEvent openQuestionEvent = new OpenQuestionEvent(questionPair.first.getQuestionID());
            EventManager.publishEvent(context.getString(R.string.question_title), openQuestionEvent);
        } else {
            QuestionListChildFragment.isViewClickable = true;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // The overlay covers the frame layout that holds the row and is removed again when the
        // tooltip is dismissed.
        ModifiedOverlayView modifiedOverlayView = new ModifiedOverlayView(context, binding.getRoot(), 0.0F);
        modifiedOverlayView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup rootView = SimpleTooltipUtils.findFrameLayout(binding.getRoot());
        rootView.addView(modifiedOverlayView);

        QuestionListChildFragment.isViewClickable = false;

        SimpleTooltip simpleTooltip = new SimpleTooltip.Builder(context)
                .anchorView(binding.getRoot())
                .contentView(R.layout.pop_up, R.id.question_pop_up)
                .text(questionPair.first.getQuestion())
                .onDismissListener(tooltip -> rootView.removeView(modifiedOverlayView))
                .dismissOnOutsideTouch(true)
                .dismissOnInsideTouch(false)
                .arrowColor(Color.WHITE)
                .backgroundColor(Color.WHITE)
                .maxWidth(countMaxWidthOfPopUp())
                .gravity(Gravity.END)
                .build();

        simpleTooltip.show();

        // Returning true consumes the long press, so the same touch does not also fire onClick.
        return true;
    }

    private float countMaxWidthOfPopUp() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The tooltip may span at most 80% of the screen width; a display 1080 pixels wide gives
        // 864 pixels.
        return displayMetrics.widthPixels * 0.8F;
    }
}
