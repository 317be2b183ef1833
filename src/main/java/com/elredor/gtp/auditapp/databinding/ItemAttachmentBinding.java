/*
 * Holds typed references to the thumbnail and delete image of an attachment row and creates or
 * looks up its binding. The protected constructor stores views that ItemAttachmentBindingImpl has
 * already found. The static inflate overloads supply DataBindingUtil's default component when none
 * is given, then ask DataBindingUtil to inflate R.layout.item_attachment. bind wraps a tree that
 * was already inflated from that layout.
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
import android.widget.ImageView;

import com.elredor.gtp.auditapp.R;

/**
 * Typed references to the views of one attachment row, R.layout.item_attachment: the thumbnail
 * and its delete button.
 */
public abstract class ItemAttachmentBinding extends ViewDataBinding {
    /**
     * Filled from slot 2 of the subclass's binding array, while imageView comes from slot 1,
     * because the parameter order differs from the layout order.
     */
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView imageView;

    protected ItemAttachmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView deleteImage, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteImage = deleteImage;
        this.imageView = imageView;
    }

    /**
     * With attachToRoot true the row is also added to root; with false, root only lends layout
     * params.
     */
    @NonNull
    public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAttachmentBinding>inflate(inflater, R.layout.item_attachment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the row's root gets no layout params from one.
     */
    @NonNull
    public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAttachmentBinding>inflate(inflater, R.layout.item_attachment, null, false, bindingComponent);
    }

    /**
     * Same as the two-argument bind with DataBindingUtil's default component.
     */
    public static ItemAttachmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated item_attachment layout.
     */
    public static ItemAttachmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAttachmentBinding)bind(bindingComponent, view, R.layout.item_attachment);
    }
}
