/*
 * Gives typed access to the fragment_chapter_list layout: a label TextView, a RecyclerView and the
 * binding of an included progress layout. Unlike the plain view fields, progressBar is itself a
 * ProgressBinding, which the constructor registers as contained in this binding. Static inflate
 * overloads create the views from the layout and bind overloads wrap views already inflated from
 * it. Overloads lacking a DataBindingComponent pass the default one.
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
import android.widget.TextView;

public abstract class FragmentChapterListBinding extends ViewDataBinding {

    @NonNull
    public final TextView chaptersLabel;
    /**
     * A nested binding for the included progress layout rather than a view; the subclass observes
     * it as local field 0.
     */
    @NonNull
    public final ProgressBinding progressBar;
    @NonNull
    public final RecyclerView recycleViewChapters;

    protected FragmentChapterListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView chaptersLabel, ProgressBinding progressBar, RecyclerView recycleViewChapters) {
        super(bindingComponent, root_, localFieldCount);
        this.chaptersLabel = chaptersLabel;
        this.progressBar = progressBar;
        // Links the nested binding to this one as its container. It must follow the assignment
        // above, since it reads this.progressBar.
        setContainedBinding(this.progressBar);
        this.recycleViewChapters = recycleViewChapters;
    }

    @NonNull
    public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentChapterListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_chapter_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller adds the returned root view to a hierarchy
        // itself.
        return (FragmentChapterListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_chapter_list, null, false, bindingComponent);
    }

    public static FragmentChapterListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChapterListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentChapterListBinding) bind(bindingComponent, view, com.elredor.gtp.auditapp.R.layout.fragment_chapter_list);
    }
}
