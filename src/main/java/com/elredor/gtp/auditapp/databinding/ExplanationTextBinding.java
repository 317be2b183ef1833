/*
 * Gives typed access to the views of the explanation_text layout through Android data binding. The
 * inflate overloads build a new view tree from that layout, and the bind overloads wrap a view
 * tree already inflated from it. Each overload without a DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent() to its fuller twin. The concrete subclass finds the
 * TextView and hands it to the constructor.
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

public abstract class ExplanationTextBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor, so it refers to the same TextView for the whole life of
     * this binding.
     */
    @NonNull
    public final TextView explanationText;

    protected ExplanationTextBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView explanationText) {
        super(bindingComponent, root_, localFieldCount);
        this.explanationText = explanationText;
    }

    @NonNull
    public static ExplanationTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExplanationTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExplanationTextBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.explanation_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExplanationTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExplanationTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ExplanationTextBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.explanation_text, null, false, bindingComponent);
    }

    public static ExplanationTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ExplanationTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from explanation_text.
        return (ExplanationTextBinding) bind(bindingComponent, view, com.elredor.gtp.auditapp.R.layout.explanation_text);
    }
}
