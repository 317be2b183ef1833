/*
 * Gives typed access to the fragment_view_pager layout and creates or looks up its binding. Each
 * inflate overload without a component passes DataBindingUtil's default component to the overload
 * that takes one. Those overloads give the layout id to DataBindingUtil, which picks the concrete
 * subclass from the inflated layout. bind attaches a binding to a view tree that was inflated from
 * this layout earlier.
 */
package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Typed holder for the fragment_view_pager layout, whose root is the question pager.
 */
public abstract class FragmentViewPagerBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view the subclass found; it is the layout's root
     * view.
     */
    @NonNull
    public final ViewPager viewpager;

    /**
     * localFieldCount is the number of observable fields the subclass tracks;
     * FragmentViewPagerBindingImpl passes 0.
     */
    protected FragmentViewPagerBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ViewPager viewpager) {
        super(bindingComponent, root_, localFieldCount);
        this.viewpager = viewpager;
    }

    /**
     * root only lends layout params to the inflated root unless attachToRoot is true, in which
     * case the view is also added to root.
     */
    @NonNull
    public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentViewPagerBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_view_pager, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one was set as the default.
     */
    @NonNull
    public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the caller places the returned root view.
        return (FragmentViewPagerBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_view_pager, null, false, bindingComponent);
    }

    /**
     * Same as the two-argument bind with the default component.
     */
    public static FragmentViewPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentViewPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated fragment_view_pager layout.
        return (FragmentViewPagerBinding) bind(bindingComponent, view, com.elredor.gtp.auditapp.R.layout.fragment_view_pager);
    }
}
