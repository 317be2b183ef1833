/*
 * Holds typed references to the four views with IDs in app_bar_main and offers static factories
 * that either inflate that layout or attach to a root inflated elsewhere. Each inflate overload
 * fills in the default DataBindingComponent, or a null parent with no attaching, and passes
 * through to DataBindingUtil. DataBindingUtil creates the concrete subclass, which looks the views
 * up and hands them to the protected constructor. Fields are final, so a binding never swaps its
 * views after construction.
 */
package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elredor.gtp.auditapp.R;

/**
 * Typed references to the views with IDs in R.layout.app_bar_main, the toolbar and fragment
 * container that activity_main includes.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppBarLayout toolbarApp;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Called by the concrete subclass with views already cast from its slot array.
     * _localFieldCount is how many observed local fields that subclass tracks;
     * AppBarMainBindingImpl passes 0.
     */
    protected AppBarMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer, Toolbar toolbar, AppBarLayout toolbarApp, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.toolbarApp = toolbarApp;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so any component set through DataBindingUtil
        // applies here too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AppBarMainBinding>inflate(inflater, R.layout.app_bar_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false means the returned root gets no layout params from
        // a parent; the caller adds it where needed.
        return DataBindingUtil.<AppBarMainBinding>inflate(inflater, R.layout.app_bar_main, null, false, bindingComponent);
    }

    public static AppBarMainBinding bind(@NonNull View view) {
        // Wraps an existing view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated app_bar_main layout.
     */
    public static AppBarMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AppBarMainBinding)bind(bindingComponent, view, R.layout.app_bar_main);
    }
}
