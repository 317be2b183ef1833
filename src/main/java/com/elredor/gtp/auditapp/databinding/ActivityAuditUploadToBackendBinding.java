/*
 * Declares the final view references of the activity_audit_upload_to_backend layout: an app bar
 * with toolbar and title, a Switch, two buttons, two icons and a progress bar, plus static inflate
 * and bind factories. Overloads without a DataBindingComponent fill in DataBindingUtil's default
 * component and call the overload that takes one, which passes this layout's id to DataBindingUtil
 * or ViewDataBinding. The fields are set once, by the constructor, which a concrete subclass calls
 * after it finds the views.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.elredor.gtp.auditapp.R;

public abstract class ActivityAuditUploadToBackendBinding extends ViewDataBinding {
    @NonNull
    public final Button done;
    @NonNull
    public final ImageView iconDone;
    @NonNull
    public final ImageView iconUpload;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button submit;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppBarLayout toolbarApp;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final Switch uploadMediaSwitch;

    /**
     * Parameters follow alphabetical field order, not layout order. A subclass must pass the views
     * in exactly this order, because only their types are checked, not their ids.
     */
    protected ActivityAuditUploadToBackendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button done, ImageView iconDone, ImageView iconUpload, ProgressBar progressBar, Button submit, Toolbar toolbar, AppBarLayout toolbarApp, TextView toolbarTitle, Switch uploadMediaSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.done = done;
        this.iconDone = iconDone;
        this.iconUpload = iconUpload;
        this.progressBar = progressBar;
        this.submit = submit;
        this.toolbar = toolbar;
        this.toolbarApp = toolbarApp;
        this.toolbarTitle = toolbarTitle;
        this.uploadMediaSwitch = uploadMediaSwitch;
    }

    @NonNull
    public static ActivityAuditUploadToBackendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; when a root is given and attachToRoot is false, it only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuditUploadToBackendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The type argument holds only because this layout yields this binding type.
        return DataBindingUtil.<ActivityAuditUploadToBackendBinding>inflate(inflater, R.layout.activity_audit_upload_to_backend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAuditUploadToBackendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuditUploadToBackendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attachment: the caller must place the returned root view.
        return DataBindingUtil.<ActivityAuditUploadToBackendBinding>inflate(inflater, R.layout.activity_audit_upload_to_backend, null, false, bindingComponent);
    }

    public static ActivityAuditUploadToBackendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuditUploadToBackendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view came from activity_audit_upload_to_backend.
        return (ActivityAuditUploadToBackendBinding)bind(bindingComponent, view, R.layout.activity_audit_upload_to_backend);
    }
}
