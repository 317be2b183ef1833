/*
 * Gives typed access to the views of the fragment_attendees_audit layout: a floating action
 * button, a plain button, an empty-state LinearLayout and a RecyclerView. Each is held in a final
 * field that the concrete subclass's constructor sets once. Static inflate overloads create the
 * views from that layout, and bind overloads wrap views already inflated from it. Overloads that
 * take no DataBindingComponent delegate with DataBindingUtil.getDefaultComponent(), so every path
 * uses the same layout id.
 */
package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class FragmentAttendeesAuditBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addSupplier;
    @NonNull
    public final Button buttonProceed;
    @NonNull
    public final LinearLayout noAttendeesYet;
    @NonNull
    public final RecyclerView recycleViewAttendees;

    /**
     * localFieldCount sizes the base class's table of observed fields; the subclass passes 0
     * because none of these views is observed.
     */
    protected FragmentAttendeesAuditBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , FloatingActionButton addSupplier, Button buttonProceed, LinearLayout noAttendeesYet, RecyclerView recycleViewAttendees) {
        super(bindingComponent, root_, localFieldCount);
        this.addSupplier = addSupplier;
        this.buttonProceed = buttonProceed;
        this.noAttendeesYet = noAttendeesYet;
        this.recycleViewAttendees = recycleViewAttendees;
    }

    @NonNull
    public static FragmentAttendeesAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAttendeesAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new views are added to root; with false, root only supplies
        // layout parameters and may be null.
        return (FragmentAttendeesAuditBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_attendees_audit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAttendeesAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAttendeesAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller adds the returned root view to a hierarchy
        // itself.
        return (FragmentAttendeesAuditBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_attendees_audit, null, false, bindingComponent);
    }

    public static FragmentAttendeesAuditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAttendeesAuditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from fragment_attendees_audit.
        return (FragmentAttendeesAuditBinding) bind(bindingComponent, view, com.elredor.gtp.auditapp.R.layout.fragment_attendees_audit);
    }
}
