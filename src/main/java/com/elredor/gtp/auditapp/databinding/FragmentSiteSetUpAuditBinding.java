/*
 * Gives typed access to the ten identified views of fragment_site_set_up_audit. These are the text
 * fields, two DelayAutoCompleteTextView inputs, each paired with a ProgressBar, the performed-date
 * field and the next button. Each inflate overload calls DataBindingUtil.inflate with this layout
 * id and casts the result; each bind overload wraps a root that is already inflated. The shorter
 * overloads differ only by filling in the default component. FragmentSiteSetUpAuditBindingImpl
 * finds the views and supplies them through the protected constructor.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.elredor.gtp.auditapp.ui.view.DelayAutoCompleteTextView;

/**
 * Typed holder for the fragment_site_set_up_audit layout: the setup fields, the two supplier
 * look-up fields with their loading indicators, the performed date and the next button.
 */
public abstract class FragmentSiteSetUpAuditBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once, so it keeps referring to the same view for the life
     * of the binding.
     */
    @NonNull
    public final EditText auditScope;
    @NonNull
    public final EditText auditTitle;
    @NonNull
    public final Button buttonNext;
    @NonNull
    public final EditText location;
    @NonNull
    public final EditText partNo;
    @NonNull
    public final EditText performedDate;
    /**
     * Typed as DelayAutoCompleteTextView rather than a platform class, so callers can use that
     * class's own members without a cast.
     */
    @NonNull
    public final DelayAutoCompleteTextView supplierIdAC;
    /**
     * Stored as its own field beside supplierIdAC; the binding does not link the two views, so any
     * pairing is up to the caller.
     */
    @NonNull
    public final ProgressBar supplierIdLoadingIndicator;
    @NonNull
    public final DelayAutoCompleteTextView supplierNameAC;
    @NonNull
    public final ProgressBar supplierNameLoadingIndicator;

    /**
     * Takes ten views already found by id. localFieldCount is the number of observable fields the
     * base class tracks, and the subclass shown passes zero.
     */
    protected FragmentSiteSetUpAuditBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , EditText auditScope, EditText auditTitle, Button buttonNext, EditText location, EditText partNo, EditText performedDate, DelayAutoCompleteTextView supplierIdAC, ProgressBar supplierIdLoadingIndicator, DelayAutoCompleteTextView supplierNameAC, ProgressBar supplierNameLoadingIndicator) {
        super(bindingComponent, root_, localFieldCount);
        this.auditScope = auditScope;
        this.auditTitle = auditTitle;
        this.buttonNext = buttonNext;
        this.location = location;
        this.partNo = partNo;
        this.performedDate = performedDate;
        this.supplierIdAC = supplierIdAC;
        this.supplierIdLoadingIndicator = supplierIdLoadingIndicator;
        this.supplierNameAC = supplierNameAC;
        this.supplierNameLoadingIndicator = supplierNameLoadingIndicator;
    }

    /**
     * A null root means no attaching, and the top element's layout params are not built from a
     * parent.
     */
    @NonNull
    public static FragmentSiteSetUpAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The downcast depends on this layout id resolving to this binding type.
     */
    @NonNull
    public static FragmentSiteSetUpAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSiteSetUpAuditBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_site_set_up_audit, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the two-argument form, with the default component.
     */
    @NonNull
    public static FragmentSiteSetUpAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSiteSetUpAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the caller places the returned root view.
        return (FragmentSiteSetUpAuditBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_site_set_up_audit, null, false, bindingComponent);
    }

    /**
     * Attaches to existing views instead of inflating, using the default component.
     */
    public static FragmentSiteSetUpAuditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSiteSetUpAuditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated fragment_site_set_up_audit layout.
        return (FragmentSiteSetUpAuditBinding) bind(bindingComponent, view, com.elredor.gtp.auditapp.R.layout.fragment_site_set_up_audit);
    }
}
