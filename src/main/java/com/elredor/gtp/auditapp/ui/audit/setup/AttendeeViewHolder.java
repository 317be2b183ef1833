/*
 * Binds one attendee row: name and designation text fields plus a two-button company choice. Each
 * edit writes straight into the bound Attendee and then asks the presenter to save the whole list.
 * Rows of an archived audit are shown with every input disabled. Because rows are reused, bind
 * first detaches the previous listeners, then fills the widgets, and only then attaches new
 * listeners.
 */
package com.elredor.gtp.auditapp.ui.audit.setup;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elredor.gtp.auditapp.data.database.base.model.Attendee;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.enums.AttendeeCompany;
import com.elredor.gtp.auditapp.databinding.ItemAttendeeBinding;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;

import javax.annotation.Nonnull;

public class AttendeeViewHolder extends BaseViewHolder<Attendee> {

    private ItemAttendeeBinding binding;

    private Attendee attendee;

    private AttendeeListPresenter presenter;

    private String auditUUID;

    /**
     * Kept so the next bind can remove exactly this watcher from the name field.
     */
    private TextWatcher nameWatcher;

    private TextWatcher designationWatcher;

    public AttendeeViewHolder(View itemView) {
        super(itemView);
    }

    public AttendeeViewHolder(@NonNull AttendeeListPresenter presenter, View itemView, String auditUUID) {
        super(itemView);
        this.auditUUID = auditUUID;
        this.presenter = presenter;
        // bind relies on this generated row binding being set here.
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(@Nonnull Attendee entity) {
        attendee = entity;
        // A reused row still holds the listeners of the attendee it showed before; they would
        // write this attendee's values into that one.
        binding.radioGroup.setOnCheckedChangeListener(null);
        binding.attendee.removeTextChangedListener(nameWatcher);
        binding.designation.removeTextChangedListener(designationWatcher);

        // The text is set while no watcher is attached, so filling the fields neither saves nor
        // overwrites the entity.
        binding.attendee.setText(entity.getName());
        binding.designation.setText(entity.getDesignation());

        // The group listener is still detached here, so these programmatic checks do not trigger a
        // company change or a save.
        binding.radioVolvo.setChecked(entity.getCompany().equals(AttendeeCompany.Volvo));
        binding.radioSupplier.setChecked(entity.getCompany().equals(AttendeeCompany.Supplier));

        binding.radioGroup.setOnCheckedChangeListener((radioGroup, radioButtonId) -> {
            // Any checked id other than the first button's is treated as Supplier.
            if (binding.radioVolvo.getId() == radioButtonId) {
                entity.setCompany(AttendeeCompany.Volvo);
            } else {
                entity.setCompany(AttendeeCompany.Supplier);
            }
            presenter.saveAttendees();
        });

        binding.attendee.addTextChangedListener(nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke updates the name and saves the full list through the presenter.
                entity.setName(charSequence.toString());
                presenter.saveAttendees();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.designation.addTextChangedListener(designationWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                entity.setDesignation(charSequence.toString());
                presenter.saveAttendees();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The audit is read again on every bind to decide whether this row is editable.
        Audit audit = DaoFactory.getAuditDao().getAuditByID(auditUUID);

        if (audit.isAuditArchived()) {
            binding.attendee.setEnabled(false);
            binding.designation.setEnabled(false);
            binding.radioVolvo.setEnabled(false);
            binding.radioSupplier.setEnabled(false);
        }
    }
}
