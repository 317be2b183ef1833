/*
 * Gives typed access to the three identified views of fragment_template_list: the template
 * RecyclerView, the ProgressBar and the noTemplatesYet TextView. Each inflate overload calls
 * DataBindingUtil.inflate with this layout id and casts the result, and each bind overload wraps
 * an existing root. The shorter overloads only supply the default component.
 * FragmentTemplateListBindingImpl finds the three views and hands them to the protected
 * constructor.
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
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Typed holder for the fragment_template_list layout: the template list, its empty-list
 * placeholder and the download progress bar.
 */
public abstract class FragmentTemplateListBinding extends ViewDataBinding {

    /**
     * All three fields are set once in the constructor and keep pointing at views under the same
     * root.
     */
    @NonNull
    public final TextView noTemplatesYet;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerViewTemplates;

    /**
     * localFieldCount sets the number of observable fields the base class tracks; the subclass
     * shown passes zero.
     */
    protected FragmentTemplateListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView noTemplatesYet, ProgressBar progressBar, RecyclerView recyclerViewTemplates) {
        super(bindingComponent, root_, localFieldCount);
        this.noTemplatesYet = noTemplatesYet;
        this.progressBar = progressBar;
        this.recyclerViewTemplates = recyclerViewTemplates;
    }

    /**
     * A null root means nothing is attached and no parent-based layout params are built.
     */
    @NonNull
    public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The downcast depends on this layout id mapping to this binding type.
     */
    @NonNull
    public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTemplateListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_template_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Parentless inflation, with the default component supplied.
     */
    @NonNull
    public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the caller places the returned root view.
        return (FragmentTemplateListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_template_list, null, false, bindingComponent);
    }

    /**
     * Attaches to existing views, using the default component.
     */
    public static FragmentTemplateListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTemplateListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated fragment_template_list layout.
        return (FragmentTemplateListBinding) bind(bindingComponent, view, com.elredor.gtp.auditapp.R.layout.fragment_template_list);
    }
}
