/*
 * Gives code a typed handle on one item_stop_question row, so callers set the question, score and
 * evidence texts without looking the views up. The inflate overloads build a new row, with or
 * without a parent and with the default or a given binding component. The bind overloads wrap a
 * row view that is already inflated. Every path ends in the data-binding library, which creates
 * the concrete binding that holds the three views.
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
 * Typed references to the views of one stopping-parameter row, R.layout.item_stop_question:
 * question text, score and evidence.
 */
public abstract class ItemStopQuestionBinding extends ViewDataBinding {
    @NonNull
    public final TextView evidence;
    @NonNull
    public final TextView questionName;
    @NonNull
    public final TextView score;

    /**
     * The three text views arrive already found in the inflated layout, in the order evidence,
     * question name, score. _localFieldCount is the number of observed fields the subclass tracks.
     */
    protected ItemStopQuestionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView evidence, TextView questionName, TextView score) {
        super(_bindingComponent, _root, _localFieldCount);
        this.evidence = evidence;
        this.questionName = questionName;
        this.score = score;
    }

    @NonNull
    public static ItemStopQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStopQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false the row gets root's layout parameters but is not added to root,
        // which is what a list adapter's row needs.
        return DataBindingUtil.<ItemStopQuestionBinding>inflate(inflater, R.layout.item_stop_question, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemStopQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStopQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the row root's layout attributes are not applied until the row is
        // placed in a parent.
        return DataBindingUtil.<ItemStopQuestionBinding>inflate(inflater, R.layout.item_stop_question, null, false, bindingComponent);
    }

    public static ItemStopQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated item_stop_question layout.
     */
    public static ItemStopQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemStopQuestionBinding)bind(bindingComponent, view, R.layout.item_stop_question);
    }
}
