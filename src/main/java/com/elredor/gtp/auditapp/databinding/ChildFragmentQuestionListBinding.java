/*
 * Gives the question-list screen typed access to its RecyclerView of questions and its submit
 * button. The concrete subclass looks both views up once and passes them to the protected
 * constructor, which keeps them in final fields. Instances come from an inflate overload, which
 * builds a new view tree through DataBindingUtil, or from a bind overload, which wraps a tree
 * inflated elsewhere. Overloads that omit a DataBindingComponent use the default one.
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
import android.widget.Button;

/**
 * Typed holder for the child_fragment_question_list layout: the question list and the submit
 * button.
 */
public abstract class ChildFragmentQuestionListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerViewQuestions;
    @NonNull
    public final Button submit;

    /**
     * The subclass passes slot 1 as the list and slot 2 as the button, so here parameter order and
     * slot order agree.
     */
    protected ChildFragmentQuestionListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RecyclerView recyclerViewQuestions, Button submit) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerViewQuestions = recyclerViewQuestions;
        this.submit = submit;
    }

    @NonNull
    public static ChildFragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and ends in the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChildFragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows DataBindingUtil's generic result to this type.
        return (ChildFragmentQuestionListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.child_fragment_question_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChildFragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChildFragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the caller places the returned root view.
        return (ChildFragmentQuestionListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.child_fragment_question_list, null, false, bindingComponent);
    }

    public static ChildFragmentQuestionListBinding bind(@NonNull View view) {
        // Wraps an existing view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChildFragmentQuestionListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated child_fragment_question_list layout.
        return (ChildFragmentQuestionListBinding) bind(bindingComponent, view, com.elredor.gtp.auditapp.R.layout.child_fragment_question_list);
    }
}
