package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Typed holder for the fragment_question_list layout. The progress layout is included here, so
 * progressBar is a nested binding; the child fragments go into childFragmentQuestionList.
 */
public abstract class FragmentQuestionListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout childFragmentQuestionList;
    @NonNull
    public final ProgressBinding progressBar;

    protected FragmentQuestionListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , FrameLayout childFragmentQuestionList, ProgressBinding progressBar) {
        super(bindingComponent, root_, localFieldCount);
        this.childFragmentQuestionList = childFragmentQuestionList;
        this.progressBar = progressBar;
        // The included layout's binding is registered as a child, so it rebinds with this one.
        setContainedBinding(this.progressBar);
    }

    @NonNull
    public static FragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentQuestionListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_question_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the caller places the returned root view.
        return (FragmentQuestionListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_question_list, null, false, bindingComponent);
    }

    public static FragmentQuestionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQuestionListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated fragment_question_list layout.
        return (FragmentQuestionListBinding) bind(bindingComponent, view, com.elredor.gtp.auditapp.R.layout.fragment_question_list);
    }
}
