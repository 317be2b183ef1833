/*
 * Gives callers a typed handle on the item_chapter row. Each inflate overload fills in a null
 * parent or the default binding component, then passes R.layout.item_chapter to DataBindingUtil.
 * The bind overloads attach to a row that is already inflated. A concrete subclass supplies the
 * view through the protected constructor, so this type never looks views up itself.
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
 * Typed reference to the chapter name of one row, R.layout.item_chapter.
 */
public abstract class ItemChapterBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so a holder can keep this reference for as long as
     * the row lives.
     */
    @NonNull
    public final TextView chapterName;

    /**
     * _localFieldCount is the number of observed fields the base class tracks; the concrete
     * subclass passes 0.
     */
    protected ItemChapterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView chapterName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterName = chapterName;
    }

    @NonNull
    public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false only lends its layout params; with attachToRoot
        // true the row is also added to root.
        return DataBindingUtil.<ItemChapterBinding>inflate(inflater, R.layout.item_chapter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so no container layout params are applied to the row.
        return DataBindingUtil.<ItemChapterBinding>inflate(inflater, R.layout.item_chapter, null, false, bindingComponent);
    }

    public static ItemChapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated item_chapter layout.
     */
    public static ItemChapterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when view is the root of an item_chapter layout.
        return (ItemChapterBinding)bind(bindingComponent, view, R.layout.item_chapter);
    }
}
