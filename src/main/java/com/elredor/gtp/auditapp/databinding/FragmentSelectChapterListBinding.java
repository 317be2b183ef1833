/*
 * Gives typed access to the two identified views of fragment_select_chapter_list: the chapter
 * RecyclerView and the proceed button. The static inflate overloads call DataBindingUtil.inflate
 * with this layout id, the bind overloads attach to an existing root, and the shorter variants
 * supply the default component. FragmentSelectChapterListBindingImpl locates both views and passes
 * them to the protected constructor.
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
 * Typed holder for the fragment_select_chapter_list layout: the chapter list and the proceed
 * button.
 */
public abstract class FragmentSelectChapterListBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor; both fields refer to views in the tree under the bound
     * root.
     */
    @NonNull
    public final Button buttonProceed;
    @NonNull
    public final RecyclerView recycleViewChapters;

    /**
     * localFieldCount sets how many observable fields the base class watches; the subclass shown
     * passes zero.
     */
    protected FragmentSelectChapterListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , Button buttonProceed, RecyclerView recycleViewChapters) {
        super(bindingComponent, root_, localFieldCount);
        this.buttonProceed = buttonProceed;
        this.recycleViewChapters = recycleViewChapters;
    }

    /**
     * With a null root nothing is attached, and the top element's layout params are not generated
     * from a parent.
     */
    @NonNull
    public static FragmentSelectChapterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Downcasts the ViewDataBinding that DataBindingUtil returns, which relies on this layout id
     * mapping to this binding type.
     */
    @NonNull
    public static FragmentSelectChapterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSelectChapterListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_select_chapter_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Parentless inflation that fills in the default component.
     */
    @NonNull
    public static FragmentSelectChapterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectChapterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the caller places the returned root view.
        return (FragmentSelectChapterListBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_select_chapter_list, null, false, bindingComponent);
    }

    /**
     * Binds views that already exist rather than inflating new ones.
     */
    public static FragmentSelectChapterListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSelectChapterListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated fragment_select_chapter_list layout.
        return (FragmentSelectChapterListBinding) bind(bindingComponent, view, com.elredor.gtp.auditapp.R.layout.fragment_select_chapter_list);
    }
}
