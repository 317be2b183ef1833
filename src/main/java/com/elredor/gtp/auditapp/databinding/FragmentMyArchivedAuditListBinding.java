/*
 * Gives callers typed access to the archived audit list layout's two views and the static entry
 * points that produce a binding. Every inflate overload ends in DataBindingUtil.inflate with this
 * layout's id, and every bind overload ends in ViewDataBinding.bind. The shorter overloads only
 * fill in the default DataBindingComponent. The concrete subclasses locate the views and hand them
 * up through the protected constructor, which stores them in final fields.
 */
package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Typed holder for the fragment_my_archived_audit_list layout (default and w600dp variants):
 * the archived audit list and its empty-list placeholder.
 */
public abstract class FragmentMyArchivedAuditListBinding extends ViewDataBinding {

    /**
     * Both view fields are assigned once, in the constructor, and keep pointing at the same views
     * for the life of the binding.
     */
    @NonNull
    public final RecyclerView auditsRecyclerView;
    @NonNull
    public final TextView noItemsYet;

    /**
     * localFieldCount is how many observable fields the subclass tracks;
     * FragmentMyArchivedAuditListBindingImpl and FragmentMyArchivedAuditListBindingW600dpImpl both
     * pass 0.
     */
    protected FragmentMyArchivedAuditListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RecyclerView auditsRecyclerView, TextView noItemsYet) {
        super(bindingComponent, root_, localFieldCount);
        this.auditsRecyclerView = auditsRecyclerView;
        this.noItemsYet = noItemsYet;
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, also receives the inflated
     * tree as a child.
     */
    @NonNull
    public static FragmentMyArchivedAuditListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the layout id resolving to a binding of this type; a null
     * bindingComponent is passed on unchanged.
     */
    @NonNull
    public static FragmentMyArchivedAuditListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMyArchivedAuditListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_my_archived_audit_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyArchivedAuditListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyArchivedAuditListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the caller places the returned root view.
        return (FragmentMyArchivedAuditListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_my_archived_audit_list, null, false, bindingComponent);
    }

    /**
     * For a view tree inflated without data binding, using the default component.
     */
    public static FragmentMyArchivedAuditListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyArchivedAuditListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated fragment_my_archived_audit_list layout, either
        // variant.
        return (FragmentMyArchivedAuditListBinding) bind(bindingComponent, view, com.elredor.gtp.auditapp.R.layout.fragment_my_archived_audit_list);
    }
}
