/*
 * Gives callers typed access to the observation form's ten views through final fields that the
 * protected constructor sets once. Every inflate overload reaches DataBindingUtil.inflate with
 * this layout's id, and every bind overload reaches ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() fills in when no component is given. The concrete subclass
 * finds the views and passes them up in the constructor's alphabetical parameter order.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;

/**
 * Typed holder for the fragment_observation layout: evidence and gap fields, the media,
 * reminder and sync buttons, the attachment list, submit and the download progress bar.
 */
public abstract class FragmentObservationBinding extends ViewDataBinding {

    /**
     * addPhoto, addVideo, reminder and syncMedia are all ImageButtons, so passing a slot to the
     * wrong one of them would not fail any cast; only their view ids tell them apart.
     */
    @NonNull
    public final ImageButton addPhoto;
    @NonNull
    public final ImageButton addVideo;
    /**
     * evidence and gap are both EditText, so swapping their slots would compile and run while
     * filling the wrong field.
     */
    @NonNull
    public final EditText evidence;
    @NonNull
    public final EditText gap;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerViewObservations;
    @NonNull
    public final ImageButton reminder;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final Button submit;
    @NonNull
    public final ImageButton syncMedia;

    /**
     * localFieldCount counts observed fields; FragmentObservationBindingImpl passes 0.
     */
    protected FragmentObservationBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ImageButton addPhoto, ImageButton addVideo, EditText evidence, EditText gap, ProgressBar progressBar, RecyclerView recyclerViewObservations, ImageButton reminder, ScrollView scrollview, Button submit, ImageButton syncMedia) {
        super(bindingComponent, root_, localFieldCount);
        this.addPhoto = addPhoto;
        this.addVideo = addVideo;
        this.evidence = evidence;
        this.gap = gap;
        this.progressBar = progressBar;
        this.recyclerViewObservations = recyclerViewObservations;
        this.reminder = reminder;
        this.scrollview = scrollview;
        this.submit = submit;
        this.syncMedia = syncMedia;
    }

    /**
     * root gives layout parameters and, when attachToRoot is true, also receives the inflated
     * tree.
     */
    @NonNull
    public static FragmentObservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes this layout id resolves to a FragmentObservationBinding; a null component
     * passes through unchanged.
     */
    @NonNull
    public static FragmentObservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentObservationBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_observation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentObservationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentObservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the caller places the returned root view.
        return (FragmentObservationBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_observation, null, false, bindingComponent);
    }

    /**
     * For a tree inflated without data binding, using the default component.
     */
    public static FragmentObservationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentObservationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated fragment_observation layout.
        return (FragmentObservationBinding) bind(bindingComponent, view, com.elredor.gtp.auditapp.R.layout.fragment_observation);
    }
}
