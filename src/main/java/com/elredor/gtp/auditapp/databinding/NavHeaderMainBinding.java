/*
 * Gives code a typed handle on the drawer header built from nav_header_main, exposing the views
 * for the user's name and id. The inflate overloads create a header, attached to a parent or not
 * and with the default or a given component. The bind overloads wrap a header that is already
 * inflated. All of them return the concrete binding that the data-binding library creates for this
 * layout.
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
import android.widget.TextView;

import com.elredor.gtp.auditapp.R;

/**
 * Typed references to the drawer header views in R.layout.nav_header_main: the signed-in user's
 * name and id.
 */
public abstract class NavHeaderMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView userId;
    @NonNull
    public final TextView userName;

    /**
     * The parameters come in alphabetical field order, user id before user name, which is why the
     * subclass passes slot 2 and then slot 1.
     */
    protected NavHeaderMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView userId, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userId = userId;
        this.userName = userName;
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Builds a header from nav_header_main; with attachToRoot true the new header is also
        // added to root.
        return DataBindingUtil.<NavHeaderMainBinding>inflate(inflater, R.layout.nav_header_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NavHeaderMainBinding>inflate(inflater, R.layout.nav_header_main, null, false, bindingComponent);
    }

    public static NavHeaderMainBinding bind(@NonNull View view) {
        // Takes the default component, so this overload and the two-argument bind give the same
        // binding for the same view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated nav_header_main layout.
     */
    public static NavHeaderMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NavHeaderMainBinding)bind(bindingComponent, view, R.layout.nav_header_main);
    }
}
