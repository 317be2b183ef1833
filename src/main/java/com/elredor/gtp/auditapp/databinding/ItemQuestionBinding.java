/*
 * Gives callers typed handles on the title, score and evidence labels of an item_question row. The
 * inflate overloads fill in a null parent or the default binding component, then pass the layout
 * id to DataBindingUtil. The bind overloads attach to a row that is already inflated. The concrete
 * subclass passes the views in through the protected constructor.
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
 * Typed references to the views of one question row, R.layout.item_question: title, score and
 * evidence.
 */
public abstract class ItemQuestionBinding extends ViewDataBinding {
    /**
     * The fields are ordered evidence, questionName, score, by name; the layout order is question
     * name, score, evidence.
     */
    @NonNull
    public final TextView evidence;
    @NonNull
    public final TextView questionName;
    @NonNull
    public final TextView score;

    /**
     * _localFieldCount is the number of observed fields the base class tracks; the concrete
     * subclass passes 0.
     */
    protected ItemQuestionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView evidence, TextView questionName, TextView score) {
        super(_bindingComponent, _root, _localFieldCount);
        this.evidence = evidence;
        this.questionName = questionName;
        this.score = score;
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false only lends its layout params; with attachToRoot
        // true the row is also added to root.
        return DataBindingUtil.<ItemQuestionBinding>inflate(inflater, R.layout.item_question, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so no container layout params are applied to the row.
        return DataBindingUtil.<ItemQuestionBinding>inflate(inflater, R.layout.item_question, null, false, bindingComponent);
    }

    public static ItemQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated item_question layout.
     */
    public static ItemQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when view is the root of an item_question layout.
        return (ItemQuestionBinding)bind(bindingComponent, view, R.layout.item_question);
    }
}
