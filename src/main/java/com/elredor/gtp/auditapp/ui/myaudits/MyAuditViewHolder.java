/*
 * Binds one audit row of the my-audits list and handles its two actions. bind fills the texts,
 * resets every status icon to gray, then highlights the icon for the audit's status and, when it
 * has future follow-ups, the bell. The archive button opens a confirmation dialog with this holder
 * as listener; a positive answer publishes an ArchiveAuditEvent that MyAuditsListFragment handles.
 * Tapping the row opens AuditActivity on the existing audit.
 */
package com.elredor.gtp.auditapp.ui.myaudits;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.view.View;
import android.widget.ImageView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.enums.AuditStatus;
import com.elredor.gtp.auditapp.data.event.audit.ArchiveAuditEvent;
import com.elredor.gtp.auditapp.data.managers.EventManager;
import com.elredor.gtp.auditapp.databinding.ItemAuditBinding;
import com.elredor.gtp.auditapp.ui.MainActivity;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;
import com.elredor.gtp.auditapp.ui.view.SimpleDialog;

import java.util.HashMap;
import java.util.Map;

public class MyAuditViewHolder extends BaseViewHolder<Audit> implements SimpleDialog.SimpleDialogListener {
    static final String FOLLOWUP = "followup";
    /**
     * Package-private so MyAuditsAdapter can hand it to its ViewBinderHelper.
     */
    SwipeRevealLayout swipeLayout;
    private MainActivity context;
    /**
     * Keyed by AuditStatus enum names plus FOLLOWUP; bind finds the icon to highlight with
     * audit.getStatus().name().
     */
    private Map<String, ImageView> statusIcons = new HashMap<>();
    private Audit audit;
    private ItemAuditBinding binding;

    public MyAuditViewHolder(MainActivity context, View itemView) {
        super(itemView);
        this.context = context;

        swipeLayout = itemView.findViewById(R.id.swipe_reveal);
        binding = DataBindingUtil.bind(itemView);

        // Filled once per holder, because the bound icon views stay the same across every later
        // bind.
        statusIcons.put(AuditStatus.InProgress.name(), binding.iconOngoing);
        statusIcons.put(AuditStatus.Done.name(), binding.iconCheckingMark);
        statusIcons.put(AuditStatus.SentToBackend.name(), binding.iconCloud);
        statusIcons.put(FOLLOWUP, binding.iconBell);

    }

    @Override
    public void bind(final Audit audit) {
        this.audit = audit;
        binding.auditType.setText(this.audit.getAuditType());
        binding.auditTitle.setText(this.audit.getSetUp().getAuditName());
        binding.parmaId.setText(this.audit.getSetUp().getSupplierId());
        // A null id shows as empty text rather than the string null; an id of 42 shows as 42.
        binding.auditId.setText(String.valueOf(this.audit.getId() != null ? this.audit.getId() : ""));

        // Holders are recycled, so all icons are reset first, or highlights from the previously
        // bound audit would remain; both highlights below must follow this reset.
        setInactiveTintOnAllStatusIcons();
        if (this.audit.hasFutureFollowups()) {
            ImageViewCompat.setImageTintList(binding.iconBell,
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.volvo_blue)));
        }
        // For example, status Done picks iconCheckingMark, which takes the highlight color while
        // the others stay gray.
        ImageViewCompat.setImageTintList(statusIcons.get(this.audit.getStatus().name()),
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.volvo_blue)));


        // The open listener reads the field this.audit, the audit currently bound to this row. The
        // archive dialog's tag is this audit's uuid, so the answer acts on the audit it was asked
        // about.
        binding.archiveButton.setOnClickListener(v -> new SimpleDialog(this)
                .showSimpleDialog(context, "", context.getResources().getString(R.string.archive_audit), audit.getUuid()));
        binding.auditFrontLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, AuditActivity.class);
            // false opens an existing audit, unlike the add button in MyAuditsListFragment, which
            // passes true and no uuid.
            intent.putExtra("template", false);
            intent.putExtra("auditType", this.audit.getAuditTypeId());
            intent.putExtra("auditUuid", this.audit.getUuid());
            intent.putExtra("templateVersion", this.audit.getTemplateVersion());
            context.startActivity(intent);
        });
    }

    private void setInactiveTintOnAllStatusIcons() {
        for (Map.Entry<String, ImageView> entry : statusIcons.entrySet()) {
            ImageViewCompat.setImageTintList(entry.getValue(),
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightGray)));
        }
    }

    @Override
    public void onUserRespondedToSimpleDialog(boolean positive, String tag) {
        // A negative answer does nothing; the published event is handled by MyAuditsListFragment,
        // which archives the audit and reloads the list.
        if (positive) {
            EventManager.publishEvent("", new ArchiveAuditEvent(tag));
        }
    }
}
