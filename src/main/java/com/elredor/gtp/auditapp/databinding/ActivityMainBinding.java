package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elredor.gtp.auditapp.R;

/**
 * Typed references to the views with IDs in R.layout.activity_main: the drawer, the included app
 * bar (a nested binding), the navigation view and its logout area. The drawer header is reached
 * through NavigationView.getHeaderView(0).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final AppBarMainBinding appBar;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LinearLayout logoutArea;
    @NonNull
    public final NavigationView navView;

    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarMainBinding appBar, DrawerLayout drawerLayout, LinearLayout logoutArea, NavigationView navView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        // Links the included binding to this one, so it is rebound with this layout.
        setContainedBinding(this.appBar);
        this.drawerLayout = drawerLayout;
        this.logoutArea = logoutArea;
        this.navView = navView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated activity_main layout.
     */
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
