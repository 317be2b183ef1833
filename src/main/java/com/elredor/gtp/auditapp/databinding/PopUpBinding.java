/*
 * Gives code a typed handle on the text view of the pop_up layout. The inflate overloads create
 * the layout, with or without a parent and binding component. The bind overloads wrap a pop_up
 * view that is already inflated. Each overload passes the layout id to the data-binding library
 * and returns the binding it creates.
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
 * Typed reference to the text view of R.layout.pop_up, the tooltip that shows a question's full
 * text.
 */
public abstract class PopUpBinding extends ViewDataBinding {
    @NonNull
    public final TextView questionPopUp;

    /**
     * questionPopUp is the layout's single id'd view, passed in already found.
     */
    protected PopUpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView questionPopUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionPopUp = questionPopUp;
    }

    @NonNull
    public static PopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopUpBinding>inflate(inflater, R.layout.pop_up, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout attributes from the XML are not applied until
        // the view is placed in a parent.
        return DataBindingUtil.<PopUpBinding>inflate(inflater, R.layout.pop_up, null, false, bindingComponent);
    }

    public static PopUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated pop_up layout.
     */
    public static PopUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a pop_up view that was inflated without a binding. The cast relies on the library
        // returning a PopUpBinding for this layout id.
        return (PopUpBinding)bind(bindingComponent, view, R.layout.pop_up);
    }
}
