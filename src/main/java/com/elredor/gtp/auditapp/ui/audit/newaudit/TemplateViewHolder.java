/*
 * Handles one template row: it shows the template's audit type name and, on tap, creates an audit
 * from that template. The tap stores the new audit's UUID in the activity and swaps in the site
 * set-up screen with the template's type id, the audit UUID and the template version.
 */
package com.elredor.gtp.auditapp.ui.audit.newaudit;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.template.Template;
import com.elredor.gtp.auditapp.data.managers.AuditManager;
import com.elredor.gtp.auditapp.databinding.ItemTemplateBinding;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.audit.setup.SiteSetUpFragment;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;
import com.elredor.gtp.auditapp.utils.OtherUtils;

public class TemplateViewHolder extends BaseViewHolder<Template> implements View.OnClickListener {
    private ItemTemplateBinding binding;
    /**
     * Set on each bind, so after recycling onClick acts on the template the row currently shows.
     */
    private Template template;
    private AuditActivity auditActivity;

    /**
     * Instantiates a new View holder.
     *
     * @param itemView the item view
     */
    public TemplateViewHolder(View itemView, AuditActivity auditActivity) {
        super(itemView);
        this.auditActivity = auditActivity;
        binding = DataBindingUtil.bind(itemView);
        // The whole row is clickable. Only this two-argument constructor binds the layout and
        // registers the listener.
        itemView.setOnClickListener(this);
    }

    public TemplateViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void bind(Template template) {
        this.template = template;
        binding.auditTemplate.setText(template.getAuditType());
    }

    @Override
    public void onClick(View v) {
        Audit audit = AuditManager.createNewAuditBasedOn(template);
        // The activity records the same UUID that is passed to SiteSetUpFragment below.
        auditActivity.setAuditUUID(audit.getUuid());
        OtherUtils.setFragmentContentView(SiteSetUpFragment.newInstance(
                template.getAuditTypeID(), audit.getUuid(), template.getVersion()),
                auditActivity.getString(R.string.site_setup), auditActivity.getSupportFragmentManager());
        OtherUtils.setTitleOfTheScreen(auditActivity.getString(R.string.site_setup), auditActivity);
    }

}
