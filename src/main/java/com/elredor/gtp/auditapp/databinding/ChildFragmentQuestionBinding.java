/*
 * Gives the question screen typed access to the eleven views with IDs in child_fragment_question.
 * The concrete subclass looks each view up once and passes it to the protected constructor, which
 * keeps it in a final field. Callers get an instance from an inflate overload, which builds a new
 * view tree through DataBindingUtil, or from a bind overload, which wraps a tree already inflated.
 * Overloads without a DataBindingComponent fall back to the default one.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Typed holder for the child_fragment_question layout: the question text and label, the
 * stopping-parameter hint, the answer descriptions, the score and NA buttons, the observation
 * and exit buttons.
 */
public abstract class ChildFragmentQuestionBinding extends ViewDataBinding {

    @NonNull
    public final TextView answersParameters;
    /**
     * button0 to button3 receive the views with IDs button0 to button3, which sit in slots 6 to 9
     * of the subclass.
     */
    @NonNull
    public final Button button0;
    @NonNull
    public final Button button1;
    @NonNull
    public final Button button2;
    @NonNull
    public final Button button3;
    @NonNull
    public final ImageButton exit;
    @NonNull
    public final Button nA;
    @NonNull
    public final Button observation;
    @NonNull
    public final TextView question;
    @NonNull
    public final TextView questionLabel;
    @NonNull
    public final ImageView stoppingParameterQuestion;

    /**
     * The eleven view arguments come in alphabetical name order, answersParameters through
     * stoppingParameterQuestion, which differs from the subclass's slot order. The five buttons
     * share a type, so swapping two of them would still compile and run but wire the wrong views.
     */
    protected ChildFragmentQuestionBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView answersParameters, Button button0, Button button1, Button button2, Button button3, ImageButton exit, Button nA, Button observation, TextView question, TextView questionLabel, ImageView stoppingParameterQuestion) {
        super(bindingComponent, root_, localFieldCount);
        this.answersParameters = answersParameters;
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.exit = exit;
        this.nA = nA;
        this.observation = observation;
        this.question = question;
        this.questionLabel = questionLabel;
        this.stoppingParameterQuestion = stoppingParameterQuestion;
    }

    @NonNull
    public static ChildFragmentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and ends in the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChildFragmentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for it; the cast
        // narrows that result to this type.
        return (ChildFragmentQuestionBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.child_fragment_question, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChildFragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChildFragmentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the caller places the returned root view.
        return (ChildFragmentQuestionBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.child_fragment_question, null, false, bindingComponent);
    }

    public static ChildFragmentQuestionBinding bind(@NonNull View view) {
        // Wraps an existing view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChildFragmentQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated child_fragment_question layout.
        return (ChildFragmentQuestionBinding) bind(bindingComponent, view, com.elredor.gtp.auditapp.R.layout.child_fragment_question);
    }
}
