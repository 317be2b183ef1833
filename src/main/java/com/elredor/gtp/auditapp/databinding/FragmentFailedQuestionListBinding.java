/*
 * Gives typed access to the fragment_failed_question_list layout. It holds a chapter-name
 * TextView, a header LinearLayout and a RecyclerView in final fields that the concrete subclass's
 * constructor sets once. Static inflate overloads create the views from that layout, and bind
 * overloads wrap views already inflated from it. Overloads that take no DataBindingComponent
 * delegate with DataBindingUtil.getDefaultComponent(), so all of them resolve the same layout id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class FragmentFailedQuestionListBinding extends ViewDataBinding {

    @NonNull
    public final TextView chapterName;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final RecyclerView recycleViewFailed;

    /**
     * localFieldCount sizes the base class's table of observed fields; here the views are only
     * stored.
     */
    protected FragmentFailedQuestionListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView chapterName, LinearLayout header, RecyclerView recycleViewFailed) {
        super(bindingComponent, root_, localFieldCount);
        this.chapterName = chapterName;
        this.header = header;
        this.recycleViewFailed = recycleViewFailed;
    }

    @NonNull
    public static FragmentFailedQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFailedQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new views join root; with false, root only supplies layout
        // parameters and may be null.
        return (FragmentFailedQuestionListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_failed_question_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFailedQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFailedQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller must add the returned root view to a hierarchy
        // itself.
        return (FragmentFailedQuestionListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_failed_question_list, null, false, bindingComponent);
    }

    public static FragmentFailedQuestionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFailedQuestionListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from fragment_failed_question_list.
        return (FragmentFailedQuestionListBinding) bind(bindingComponent, view, com.elredor.gtp.auditapp.R.layout.fragment_failed_question_list);
    }
}
