/*
 * Flat adapter for chapters whose questions need no section headers. It inflates the same row
 * layout as QuestionSection and gives each row a QuestionViewHolder tied to the audit activity.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.base.BaseAdapter;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;

import java.util.List;

import javax.annotation.Nonnull;

public class QuestionsWithoutSectionAdapter extends BaseAdapter<Pair<Question, QuestionEvaluation>> {

    private AuditActivity context;

    public QuestionsWithoutSectionAdapter(List<Pair<Question, QuestionEvaluation>> objectList, AuditActivity context) {
        super(objectList);
        this.context = context;
    }

    @Nonnull
    @Override
    public BaseViewHolder<Pair<Question, QuestionEvaluation>> onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_question, parent, false);
        // The holder uses the activity for string resources, window metrics and the tooltip it
        // builds.
        return new QuestionViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Pair<Question, QuestionEvaluation>> holder, int position) {
        // Adds nothing to BaseAdapter's binding.
        super.onBindViewHolder(holder, position);
    }
}
