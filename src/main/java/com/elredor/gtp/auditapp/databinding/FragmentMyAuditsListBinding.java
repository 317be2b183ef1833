/*
 * Gives callers typed access to the audit list layout's four views through final fields that the
 * protected constructor sets once. Each inflate overload reaches DataBindingUtil.inflate with this
 * layout's id, and each bind overload reaches ViewDataBinding.bind. The overloads without a
 * DataBindingComponent substitute DataBindingUtil.getDefaultComponent(). Subclasses locate the
 * views and pass them up in the constructor's parameter order.
 */
package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Typed holder for the fragment_my_audits_list layout (default and w600dp variants): the
 * pull-to-refresh audit list, its empty-list placeholder and the add button.
 */
public abstract class FragmentMyAuditsListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView auditsRecyclerView;
    @NonNull
    public final FloatingActionButton btAddPage;
    @NonNull
    public final TextView noItemsYet;
    /**
     * The refreshing state and the refresh listener are set on this view, not on the list it
     * wraps.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The parameters follow the fields' alphabetical order, not the layout's slot order, so each
     * subclass must pass every slot to its matching parameter.
     */
    protected FragmentMyAuditsListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RecyclerView auditsRecyclerView, FloatingActionButton btAddPage, TextView noItemsYet, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root_, localFieldCount);
        this.auditsRecyclerView = auditsRecyclerView;
        this.btAddPage = btAddPage;
        this.noItemsYet = noItemsYet;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * With attachToRoot true the new tree is added to root; either way, root supplies layout
     * parameters if it is given.
     */
    @NonNull
    public static FragmentMyAuditsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null bindingComponent is handed to DataBindingUtil unchanged; the cast assumes the id
     * resolves to this binding type.
     */
    @NonNull
    public static FragmentMyAuditsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMyAuditsListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_my_audits_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyAuditsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyAuditsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the caller places the returned root view.
        return (FragmentMyAuditsListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_my_audits_list, null, false, bindingComponent);
    }

    /**
     * For a view tree inflated without data binding, using the default component.
     */
    public static FragmentMyAuditsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyAuditsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated fragment_my_audits_list layout (either variant).
        return (FragmentMyAuditsListBinding) bind(bindingComponent, view, com.elredor.gtp.auditapp.R.layout.fragment_my_audits_list);
    }
}
