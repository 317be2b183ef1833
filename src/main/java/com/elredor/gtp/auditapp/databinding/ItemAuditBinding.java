/*
 * Holds typed references to the eleven views of an audit row and creates or looks up its binding.
 * ItemAuditBindingImpl finds and casts the views and hands them to the protected constructor,
 * which stores them in final fields. Inflate overloads without a component fall back to
 * DataBindingUtil's default component, then inflate R.layout.item_audit and let DataBindingUtil
 * choose the binding class. bind wraps a view tree already inflated from that layout. The shape
 * matches ItemArchivedAuditBinding, except that the control hidden behind the front panel is an
 * ImageButton rather than a Button.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.elredor.gtp.auditapp.R;

/**
 * Typed references to the views of one audit row, R.layout.item_audit. The root is the swipe
 * layout; the archive button lies behind auditFrontLayout.
 */
public abstract class ItemAuditBinding extends ViewDataBinding {
    /**
     * Sits behind auditFrontLayout and shows only once the row is swiped open.
     */
    @NonNull
    public final ImageButton archiveButton;
    @NonNull
    public final LinearLayout auditFrontLayout;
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
    public final SwipeRevealLayout swipeReveal;

    /**
     * Parameters follow the alphabetical order of the fields. ItemAuditBindingImpl maps slot
     * indices onto this order, so both must change together.
     */
    protected ItemAuditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageButton archiveButton, LinearLayout auditFrontLayout, TextView auditId, TextView auditTitle, TextView auditType, ImageView iconBell, ImageView iconCheckingMark, ImageView iconCloud, ImageView iconOngoing, TextView parmaId, SwipeRevealLayout swipeReveal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.archiveButton = archiveButton;
        this.auditFrontLayout = auditFrontLayout;
        this.auditId = auditId;
        this.auditTitle = auditTitle;
        this.auditType = auditType;
        this.iconBell = iconBell;
        this.iconCheckingMark = iconCheckingMark;
        this.iconCloud = iconCloud;
        this.iconOngoing = iconOngoing;
        this.parmaId = parmaId;
        this.swipeReveal = swipeReveal;
    }

    /**
     * With attachToRoot false, root only lends layout params; with true, the row is also added to
     * root.
     */
    @NonNull
    public static ItemAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The type argument only fixes the return type; DataBindingUtil still decides the concrete
     * class from the inflated layout.
     */
    @NonNull
    public static ItemAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAuditBinding>inflate(inflater, R.layout.item_audit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the row's root gets no layout params from one.
     */
    @NonNull
    public static ItemAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAuditBinding>inflate(inflater, R.layout.item_audit, null, false, bindingComponent);
    }

    /**
     * Same as the two-argument bind with DataBindingUtil's default component.
     */
    public static ItemAuditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated item_audit layout.
     */
    public static ItemAuditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAuditBinding)bind(bindingComponent, view, R.layout.item_audit);
    }
}
