/*
 * Gives typed access to the one identified view of fragment_stop_parameter_question_list, the
 * stopping-parameter RecyclerView. The inflate overloads go through DataBindingUtil.inflate with
 * this layout id, and the bind overloads wrap an already inflated root. The shorter forms only add
 * the default component. FragmentStopParameterQuestionListBindingImpl finds the list and passes it
 * to the protected constructor.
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

/**
 * Typed holder for the fragment_stop_parameter_question_list layout: the list of stopping-
 * parameter questions.
 */
public abstract class FragmentStopParameterQuestionListBinding extends ViewDataBinding {

    /**
     * Set once in the constructor; it is the list view found under the bound root.
     */
    @NonNull
    public final RecyclerView recycleViewFailed;

    /**
     * localFieldCount is the number of observable fields the base class watches; the subclass
     * shown passes zero.
     */
    protected FragmentStopParameterQuestionListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RecyclerView recycleViewFailed) {
        super(bindingComponent, root_, localFieldCount);
        this.recycleViewFailed = recycleViewFailed;
    }

    /**
     * With a null root nothing is attached and the layout params of the top element are not
     * resolved against a parent.
     */
    @NonNull
    public static FragmentStopParameterQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The downcast holds only because this layout id maps to this binding type.
     */
    @NonNull
    public static FragmentStopParameterQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentStopParameterQuestionListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_stop_parameter_question_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Parentless inflation using the default component.
     */
    @NonNull
    public static FragmentStopParameterQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStopParameterQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the caller places the returned root view.
        return (FragmentStopParameterQuestionListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_stop_parameter_question_list, null, false, bindingComponent);
    }

    /**
     * Wraps existing views instead of inflating new ones.
     */
    public static FragmentStopParameterQuestionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStopParameterQuestionListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated fragment_stop_parameter_question_list layout.
        return (FragmentStopParameterQuestionListBinding) bind(bindingComponent, view, com.elredor.gtp.auditapp.R.layout.fragment_stop_parameter_question_list);
    }
}
