/*
 * Feeds Template items into item_template rows. Each TemplateViewHolder is created with the
 * AuditActivity so a tapped row can start an audit and change screens. Binding data to a row is
 * left to BaseAdapter.
 */
package com.elredor.gtp.auditapp.ui.audit.newaudit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.template.Template;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.base.BaseAdapter;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;

import java.util.List;

import javax.annotation.Nonnull;

public class TemplatesAdapter extends BaseAdapter<Template>{

    private AuditActivity context;

    public TemplatesAdapter(List<Template> list, AuditActivity context) {
        super(list);
        this.context = context;
    }

    @Nonnull
    @Override
    public BaseViewHolder<Template> onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_template, parent, false);
        // Uses the two-argument constructor because only that one binds the layout and sets the
        // click listener.
        return new TemplateViewHolder(itemView, context);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Template> holder, int position) {
        // Delegates unchanged to BaseAdapter.
        super.onBindViewHolder(holder, position);
    }
}
