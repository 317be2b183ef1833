/*
 * Declares the final view references of the activity_audit layout, such as its toolbar, app bar,
 * title and fragment frame, together with static inflate and bind factories. Each overload without
 * a DataBindingComponent passes DataBindingUtil's default component to the overload that takes
 * one, and that overload hands this layout's id to DataBindingUtil or ViewDataBinding. A concrete
 * subclass finds the views and fills the fields once through the constructor.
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

public abstract class ActivityAuditBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppBarLayout toolbarApp;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * _localFieldCount is the number of observable fields the binding watches;
     * ActivityAuditBindingImpl passes 0.
     */
    protected ActivityAuditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer, Toolbar toolbar, AppBarLayout toolbarApp, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.toolbarApp = toolbarApp;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; when a root is given and attachToRoot is false, it only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The type argument holds only because R.layout.activity_audit yields this binding type.
        return DataBindingUtil.<ActivityAuditBinding>inflate(inflater, R.layout.activity_audit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container.
        return DataBindingUtil.<ActivityAuditBinding>inflate(inflater, R.layout.activity_audit, null, false, bindingComponent);
    }

    public static ActivityAuditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from activity_audit.
        return (ActivityAuditBinding)bind(bindingComponent, view, R.layout.activity_audit);
    }
}
