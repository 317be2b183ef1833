/*
 * Supplies QuestionEvaluation items to the stopping-parameter list. It inflates item_stop_question
 * rows and wraps each one in a StoppingParameterViewHolder, a package-private class that only code
 * in this package can create.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.failedquestions.stoppingparameter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.base.BaseAdapter;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;

import java.util.List;

public class StoppingParameterAdapter extends BaseAdapter<QuestionEvaluation> {

    /**
     * Handed to each view holder for string formatting and for the support fragment manager used
     * when a row is tapped.
     */
    private AuditActivity context;

    public StoppingParameterAdapter(List<QuestionEvaluation> objects, AuditActivity context) {
        super(objects);
        this.context = context;
    }

    @Override
    public BaseViewHolder<QuestionEvaluation> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stop_question, parent, false);
        return new StoppingParameterViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<QuestionEvaluation> holder, int position) {
        // Adds nothing to BaseAdapter's binding.
        super.onBindViewHolder(holder, position);
    }
}
