package com.elredor.gtp.auditapp.ui.archived;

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
import com.elredor.gtp.auditapp.data.event.audit.ArchiveAuditUndoEvent;
import com.elredor.gtp.auditapp.data.managers.EventManager;
import com.elredor.gtp.auditapp.databinding.ItemArchivedAuditBinding;
import com.elredor.gtp.auditapp.ui.MainActivity;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;
import com.elredor.gtp.auditapp.ui.view.SimpleDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * View holder for an archived audit row.
 * methods :
 * 1.bind : Bind data and functions to item_archived_audit.xml
 */
public class MyArchivedAuditViewHolder extends BaseViewHolder<Audit> implements SimpleDialog.SimpleDialogListener {
    /**
     * Not an AuditStatus name: this extra key puts the bell icon in the same map, so the bell is
     * greyed out together with the status icons on every bind.
     */
    static final String FOLLOWUP = "followup";
    SwipeRevealLayout swipeLayout;
    private ItemArchivedAuditBinding binding;
    private MainActivity context;
    private Audit audit;
    /**
     * Keys are AuditStatus.name() strings plus FOLLOWUP, so the map is looked up by name, not by
     * the enum value.
     */
    private Map<String, ImageView> statusIcons = new HashMap<>();

    /**
     * @param context
     * @param view
     */
    public MyArchivedAuditViewHolder(MainActivity context, View view) {
        super(view);
        this.context = context;
        swipeLayout = view.findViewById(R.id.swipe_reveal_archived);
        //I am using auto binding with this.
        binding = DataBindingUtil.bind(view);

        // The keys must match getStatus().name() exactly, because bind looks the icon up with that
        // string.
        statusIcons.put(AuditStatus.InProgress.name(), binding.iconOngoing);
        statusIcons.put(AuditStatus.Done.name(), binding.iconCheckingMark);
        statusIcons.put(AuditStatus.SentToBackend.name(), binding.iconCloud);
        statusIcons.put(FOLLOWUP, binding.iconBell);
    }


    /**
     * This function is going to be called every time a new information is loaded to the view holder.
     * The audit is kept in a field; the undo dialog carries its uuid as the dialog's tag.
     *
     * @param audit
     */
    @Override
    public void bind(final Audit audit) {

        // Since holders are recycled, the field always refers to the audit bound most recently.
        this.audit = audit;
        binding.auditType.setText(this.audit.getAuditType());
        binding.auditTitle.setText(this.audit.getSetUp().getAuditName());
        binding.parmaId.setText(this.audit.getSetUp().getSupplierId());
        // A null id shows as empty text. String.valueOf on a null object would give "null".
        binding.auditId.setText(this.audit.getId() != null ? String.valueOf(this.audit.getId()) : "");
        // The reset must come before any highlighting. A recycled holder would otherwise keep blue
        // icons from the previous audit.
        setInactiveTintOnAllStatusIcons();
        // The bell is highlighted on its own, apart from the status icon, so a row can show two
        // blue icons.
        if (this.audit.hasFutureFollowups()) {
            ImageViewCompat.setImageTintList(binding.iconBell, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.volvo_blue)));
        }

        // Only a status whose name is one of the three keys put in the constructor has an icon to
        // highlight here.
        ImageViewCompat.setImageTintList(statusIcons.get(this.audit.getStatus().name()),
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.volvo_blue)));

        // The listener is set again on each bind. The dialog's tag is this audit's uuid, so the
        // answer acts on it even if the holder is bound to another audit meanwhile.
        binding.undoButton.setOnClickListener(view -> new SimpleDialog(this).showSimpleDialog(context, "",
                context.getResources().getString(R.string.undo_archive_audit), audit.getUuid()));

        // The lambda uses the bind parameter, not the field, so a later bind on this holder does
        // not change the audit opened here.
        binding.auditArchivedFrontLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, AuditActivity.class);
            // AuditActivity reads "template" as fromNewAudit. False opens the site setup of this
            // existing audit instead of the template list.
            intent.putExtra("template", false);
            intent.putExtra("auditType", audit.getAuditTypeId());
            intent.putExtra("auditUuid", audit.getUuid());
            intent.putExtra("templateVersion", audit.getTemplateVersion());
            context.startActivity(intent);
        });
    }

    /**
     * Tints every mapped icon, including the bell, with the inactive grey.
     */
    private void setInactiveTintOnAllStatusIcons() {

        for (Map.Entry<String, ImageView> entry : statusIcons.entrySet()) {
            ImageViewCompat.setImageTintList(entry.getValue(), ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightGray)));
        }
    }

    @Override
    public void onUserRespondedToSimpleDialog(boolean positive, String tag) {
        // Only a positive answer publishes the undo. The fragment handles the event by
        // un-archiving the audit whose uuid is the dialog's tag.
        if (positive) {
            EventManager.publishEvent("", new ArchiveAuditUndoEvent(tag));
        }
    }

}
