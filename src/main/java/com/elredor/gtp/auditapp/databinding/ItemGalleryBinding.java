/*
 * Gives callers typed handles on a gallery cell: the image, the check mark and the FrameLayout
 * named checkButtonLayout. The inflate overloads fill in a null parent or the default binding
 * component, then pass R.layout.item_gallery to DataBindingUtil. The bind overloads attach to a
 * cell that is already inflated. The concrete subclass supplies the three views through the
 * protected constructor.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elredor.gtp.auditapp.R;

/**
 * Typed references to the views of one gallery cell, R.layout.item_gallery: the thumbnail and the
 * selection mark, which is hidden until selection mode.
 */
public abstract class ItemGalleryBinding extends ViewDataBinding {
    /**
     * The frame and the mark are separate handles, so each can be changed without touching the
     * other.
     */
    @NonNull
    public final FrameLayout checkButtonLayout;
    @NonNull
    public final ImageView fileCheckButton;
    @NonNull
    public final ImageView imageView;

    /**
     * The parameters are ordered by name, not by layout order; imageView comes last here but
     * occupies slot 1 in the concrete binding.
     */
    protected ItemGalleryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout checkButtonLayout, ImageView fileCheckButton, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkButtonLayout = checkButtonLayout;
        this.fileCheckButton = fileCheckButton;
        this.imageView = imageView;
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false only lends its layout params; with attachToRoot
        // true the cell is also added to root.
        return DataBindingUtil.<ItemGalleryBinding>inflate(inflater, R.layout.item_gallery, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so no container layout params are applied to the cell.
        return DataBindingUtil.<ItemGalleryBinding>inflate(inflater, R.layout.item_gallery, null, false, bindingComponent);
    }

    public static ItemGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated item_gallery layout.
     */
    public static ItemGalleryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when view is the root of an item_gallery layout.
        return (ItemGalleryBinding)bind(bindingComponent, view, R.layout.item_gallery);
    }
}
