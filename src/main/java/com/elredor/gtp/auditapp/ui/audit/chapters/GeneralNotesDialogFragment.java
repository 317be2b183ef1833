/*
 * Dialog for editing an audit's general notes. onCreate loads the audit by the UUID argument,
 * onCreateDialog builds the dialog and pre-fills the stored notes, and onStart attaches the button
 * handlers once the buttons exist. Save writes the field's text to the audit, persists it and
 * closes the dialog, while cancel just closes it.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters;

import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.databinding.FragmentDialogNotesBinding;

public class GeneralNotesDialogFragment extends DialogFragment {

    /**
     * The key is named "notes" but holds the audit UUID; newInstance and onCreate share the
     * constant.
     */
    private static final String ARG_UUID = "notes";
    private Audit audit;
    private String notes;
    private String auditUUID;

    private FragmentDialogNotesBinding binding;

    public static GeneralNotesDialogFragment newInstance(String auditUUID) {
        Bundle args = new Bundle();
        args.putString(ARG_UUID, auditUUID);
        GeneralNotesDialogFragment fragment = new GeneralNotesDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        auditUUID = getArguments().getString(ARG_UUID);

        audit = DaoFactory.getAuditDao().getAuditByID(auditUUID);

        if (audit != null) {
            notes = audit.getGeneralNotes();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        initDialogButtons();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_dialog_notes, null, false);

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(binding.getRoot())
                .setPositiveButton(R.string.save_note, null)
                .setNegativeButton(R.string.cancel, null).create();

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Null or empty notes leave the field with its layout default.
        if (notes != null && !notes.isEmpty()) {
            binding.generalNotesText.setText(notes);
        }

        return dialog;
    }

    private void initDialogButtons() {

        // This runs after super.onStart, which shows the dialog, so getButton returns the real
        // buttons.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            Button acceptButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

            acceptButton.setOnClickListener(v -> {

                        // Overwrites the stored notes with the field text, including empty text.
                        // It depends on the audit loaded in onCreate being non-null.
                        audit.setGeneralNotes(binding.generalNotesText.getText().toString());
                        DaoFactory.getAuditDao().createOrUpdate(audit);
                        dismiss();
                    }
            );

            cancelButton.setOnClickListener(v -> dismiss());

        }
    }
}
