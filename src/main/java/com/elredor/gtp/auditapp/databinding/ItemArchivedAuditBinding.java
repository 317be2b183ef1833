/*
 * Holds typed references to the eleven views of an archived audit row and creates or looks up its
 * binding. ItemArchivedAuditBindingImpl, or its w600dp counterpart, finds and casts the views and
 * passes them to the protected constructor, which stores them in final fields. Each inflate
 * overload without a component supplies DataBindingUtil's default component and delegates. The
 * overloads that take a component ask DataBindingUtil to inflate R.layout.item_archived_audit and
 * choose the binding class. bind does the same for a tree that is already inflated.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.elredor.gtp.auditapp.R;

/**
 * Typed references to the views of one archived audit row, R.layout.item_archived_audit. The
 * root is the swipe layout; the undo button lies behind auditArchivedFrontLayout.
 */
public abstract class ItemArchivedAuditBinding extends ViewDataBinding {
    /**
     * This is the front panel of the swipe layout, and it covers undoButton until the row is
     * swiped open.
     */
    @NonNull
    public final LinearLayout auditArchivedFrontLayout;
    @NonNull
    public final TextView auditId;
    @NonNull
    public final TextView auditTitle;
    @NonNull
    public final TextView auditType;
    @NonNull
    public final ImageView iconBell;
    @NonNull
    public final ImageView iconCheckingMark;
    @NonNull
    public final ImageView iconCloud;
    @NonNull
    public final ImageView iconOngoing;
    @NonNull
    public final TextView parmaId;
    /**
     * This is the row's root, the same view that getRoot() returns.
     */
    @NonNull
    public final SwipeRevealLayout swipeRevealArchived;
    @NonNull
    public final Button undoButton;

    /**
     * Parameters follow the alphabetical order of the fields, not the layout order. Both
     * subclasses map binding slots onto this order, so reordering either side breaks the casts.
     */
    protected ItemArchivedAuditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout auditArchivedFrontLayout, TextView auditId, TextView auditTitle, TextView auditType, ImageView iconBell, ImageView iconCheckingMark, ImageView iconCloud, ImageView iconOngoing, TextView parmaId, SwipeRevealLayout swipeRevealArchived, Button undoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auditArchivedFrontLayout = auditArchivedFrontLayout;
        this.auditId = auditId;
        this.auditTitle = auditTitle;
        this.auditType = auditType;
        this.iconBell = iconBell;
        this.iconCheckingMark = iconCheckingMark;
        this.iconCloud = iconCloud;
        this.iconOngoing = iconOngoing;
        this.parmaId = parmaId;
        this.swipeRevealArchived = swipeRevealArchived;
        this.undoButton = undoButton;
    }

    /**
     * With attachToRoot false, root only lends layout params to the row's root; with true, the row
     * is also added to root.
     */
    @NonNull
    public static ItemArchivedAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil picks the binding class from the inflated layout's tag. On screens at least
     * 600dp wide this can be the w600dp binding rather than ItemArchivedAuditBindingImpl.
     */
    @NonNull
    public static ItemArchivedAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemArchivedAuditBinding>inflate(inflater, R.layout.item_archived_audit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemArchivedAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Equivalent to the four-argument form with no parent and no attaching, so the row's root gets
     * no parent layout params.
     */
    @NonNull
    public static ItemArchivedAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemArchivedAuditBinding>inflate(inflater, R.layout.item_archived_audit, null, false, bindingComponent);
    }

    /**
     * Same as the two-argument bind with DataBindingUtil's default component.
     */
    public static ItemArchivedAuditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated item_archived_audit layout.
     */
    public static ItemArchivedAuditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemArchivedAuditBinding)bind(bindingComponent, view, R.layout.item_archived_audit);
    }
}
