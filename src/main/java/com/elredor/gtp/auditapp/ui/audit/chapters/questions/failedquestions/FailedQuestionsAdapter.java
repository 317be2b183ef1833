/*
 * Supplies QuestionEvaluation items to the failed-question list. It inflates item_question rows
 * and wraps each one in a FailedQuestionViewHolder that receives the AuditActivity.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.failedquestions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.base.BaseAdapter;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;

import java.util.List;

public class FailedQuestionsAdapter extends BaseAdapter<QuestionEvaluation> {

    /**
     * Handed to every view holder, which uses it for string lookup and for its support fragment
     * manager when a row is tapped.
     */
    private AuditActivity context;

    public FailedQuestionsAdapter(List<QuestionEvaluation> objects, AuditActivity context) {
        super(objects);
        this.context = context;
    }

    @Override
    public BaseViewHolder<QuestionEvaluation> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_question, parent, false);
        return new FailedQuestionViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<QuestionEvaluation> holder, int position) {
        // Adds nothing to BaseAdapter's binding.
        super.onBindViewHolder(holder, position);
    }
}
