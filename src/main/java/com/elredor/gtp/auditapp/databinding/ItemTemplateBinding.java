/*
 * Gives code a typed handle on the audit-template text view of one item_template row. The inflate
 * overloads build a new row, optionally under a parent and with a chosen binding component. The
 * bind overloads wrap a row view that is already inflated. Each path goes to the data-binding
 * library, which returns the concrete binding.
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
 * Typed reference to the audit type of one template row, R.layout.item_template.
 */
public abstract class ItemTemplateBinding extends ViewDataBinding {
    @NonNull
    public final TextView auditTemplate;

    /**
     * auditTemplate comes in already found in the inflated layout. The parent constructor receives
     * the root and the count of observed fields.
     */
    protected ItemTemplateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView auditTemplate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auditTemplate = auditTemplate;
    }

    @NonNull
    public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false the row gets root's layout parameters but is not added to root,
        // as a list adapter's row must be.
        return DataBindingUtil.<ItemTemplateBinding>inflate(inflater, R.layout.item_template, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTemplateBinding>inflate(inflater, R.layout.item_template, null, false, bindingComponent);
    }

    /**
     * Takes the library's default component, so a component set app-wide through DataBindingUtil
     * applies here too.
     */
    public static ItemTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated item_template layout.
     */
    public static ItemTemplateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTemplateBinding)bind(bindingComponent, view, R.layout.item_template);
    }
}
