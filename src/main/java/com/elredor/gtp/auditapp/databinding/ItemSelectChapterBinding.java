/*
 * Gives callers typed handles on the name label and checkbox of an item_select_chapter row. The
 * inflate overloads fill in a null parent or the default binding component, then pass the layout
 * id to DataBindingUtil. The bind overloads attach to a row that is already inflated. The concrete
 * subclass supplies both views through the protected constructor.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.elredor.gtp.auditapp.R;

/**
 * Typed references to the views of one chapter choice, R.layout.item_select_chapter.
 */
public abstract class ItemSelectChapterBinding extends ViewDataBinding {
    /**
     * The fields are ordered by name, with chapterName first, although the checkbox comes first in
     * the layout.
     */
    @NonNull
    public final TextView chapterName;
    @NonNull
    public final CheckBox checkbox;

    /**
     * _localFieldCount is the number of observed fields the base class tracks; the concrete
     * subclass passes 0.
     */
    protected ItemSelectChapterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView chapterName, CheckBox checkbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterName = chapterName;
        this.checkbox = checkbox;
    }

    @NonNull
    public static ItemSelectChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false only lends its layout params; with attachToRoot
        // true the row is also added to root.
        return DataBindingUtil.<ItemSelectChapterBinding>inflate(inflater, R.layout.item_select_chapter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so no container layout params are applied to the row.
        return DataBindingUtil.<ItemSelectChapterBinding>inflate(inflater, R.layout.item_select_chapter, null, false, bindingComponent);
    }

    public static ItemSelectChapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated item_select_chapter layout.
     */
    public static ItemSelectChapterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when view is the root of an item_select_chapter layout.
        return (ItemSelectChapterBinding)bind(bindingComponent, view, R.layout.item_select_chapter);
    }
}
