/*
 * Gives typed access to the fragment_dialog_notes layout, exposing a LinearLayout and an EditText
 * as final fields that the concrete subclass's constructor sets once. Static inflate overloads
 * create the views from that layout, and bind overloads wrap views already inflated from it.
 * Overloads without a DataBindingComponent delegate with DataBindingUtil.getDefaultComponent(), so
 * each path ends at the same layout id.
 */
package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public abstract class FragmentDialogNotesBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout generalNotesLabel;
    /**
     * This binding only holds the EditText; reading or writing its text is up to the caller.
     */
    @NonNull
    public final EditText generalNotesText;

    protected FragmentDialogNotesBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , LinearLayout generalNotesLabel, EditText generalNotesText) {
        super(bindingComponent, root_, localFieldCount);
        this.generalNotesLabel = generalNotesLabel;
        this.generalNotesText = generalNotesText;
    }

    @NonNull
    public static FragmentDialogNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new views join root; with false, root only supplies layout
        // parameters.
        return (FragmentDialogNotesBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_dialog_notes, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDialogNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller must place the returned root view itself.
        return (FragmentDialogNotesBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_dialog_notes, null, false, bindingComponent);
    }

    public static FragmentDialogNotesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogNotesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from fragment_dialog_notes.
        return (FragmentDialogNotesBinding) bind(bindingComponent, view, com.elredor.gtp.auditapp.R.layout.fragment_dialog_notes);
    }
}
