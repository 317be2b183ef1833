/*
 * Holds typed references to an attendee row's two text inputs, its radio group and two radio
 * buttons, and creates or looks up the binding. ItemAttendeeBindingImpl finds and casts the views
 * and passes them to the protected constructor, which stores them in final fields. Inflate
 * overloads without a component fall back to DataBindingUtil's default one before inflating
 * R.layout.item_attendee. bind attaches to a tree already inflated from that layout.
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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elredor.gtp.auditapp.R;

/**
 * Typed references to the views of one attendee row, R.layout.item_attendee: name, designation
 * and the company choice.
 */
public abstract class ItemAttendeeBinding extends ViewDataBinding {
    /**
     * The layout declares no bound variables, so the entered text lives only in these views and
     * must be read from them.
     */
    @NonNull
    public final EditText attendee;
    @NonNull
    public final EditText designation;
    /**
     * Holds the company choice; its checked id tells which of the two radio buttons is selected.
     */
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton radioSupplier;
    @NonNull
    public final RadioButton radioVolvo;

    /**
     * Parameters follow the alphabetical order of the fields, so radioSupplier (slot 5) is passed
     * before the other radio button (slot 4).
     */
    protected ItemAttendeeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText attendee, EditText designation, RadioGroup radioGroup, RadioButton radioSupplier, RadioButton radioVolvo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attendee = attendee;
        this.designation = designation;
        this.radioGroup = radioGroup;
        this.radioSupplier = radioSupplier;
        this.radioVolvo = radioVolvo;
    }

    /**
     * With attachToRoot false, root only lends layout params; with true, the row is also added to
     * it.
     */
    @NonNull
    public static ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAttendeeBinding>inflate(inflater, R.layout.item_attendee, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the row's root gets no layout params from one.
     */
    @NonNull
    public static ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAttendeeBinding>inflate(inflater, R.layout.item_attendee, null, false, bindingComponent);
    }

    /**
     * Same as the two-argument bind with DataBindingUtil's default component.
     */
    public static ItemAttendeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated item_attendee layout.
     */
    public static ItemAttendeeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAttendeeBinding)bind(bindingComponent, view, R.layout.item_attendee);
    }
}
