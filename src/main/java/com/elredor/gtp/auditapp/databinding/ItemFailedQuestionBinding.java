/*
 * Gives callers typed handles on the three labels of an item_failed_question row. The inflate
 * overloads fill in a null parent or the default binding component, then pass the layout id to
 * DataBindingUtil. The bind overloads attach to a row that is already inflated. The concrete
 * subclass passes the three views in through the protected constructor.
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
 * Typed references to the views of one sum-up row, R.layout.item_failed_question: chapter,
 * answered over total, failed count.
 */
public abstract class ItemFailedQuestionBinding extends ViewDataBinding {
    /**
     * The fields and parameters are ordered answers, chapter, failed, by name and not by layout
     * order, so a subclass must match each view to its parameter by name.
     */
    @NonNull
    public final TextView answersLabel;
    @NonNull
    public final TextView chapterLabel;
    @NonNull
    public final TextView failedLabel;

    /**
     * _localFieldCount is the number of observed fields the base class tracks; the concrete
     * subclass passes 0.
     */
    protected ItemFailedQuestionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView answersLabel, TextView chapterLabel, TextView failedLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answersLabel = answersLabel;
        this.chapterLabel = chapterLabel;
        this.failedLabel = failedLabel;
    }

    @NonNull
    public static ItemFailedQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFailedQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false only lends its layout params; with attachToRoot
        // true the row is also added to root.
        return DataBindingUtil.<ItemFailedQuestionBinding>inflate(inflater, R.layout.item_failed_question, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFailedQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFailedQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so no container layout params are applied to the row.
        return DataBindingUtil.<ItemFailedQuestionBinding>inflate(inflater, R.layout.item_failed_question, null, false, bindingComponent);
    }

    public static ItemFailedQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated item_failed_question layout.
     */
    public static ItemFailedQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when view is the root of an item_failed_question layout.
        return (ItemFailedQuestionBinding)bind(bindingComponent, view, R.layout.item_failed_question);
    }
}
