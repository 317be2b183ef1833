/*
 * Turns an inflated fragment_site_set_up_audit tree into a binding. One walk collects the root
 * LinearLayout and ten identified views into an eleven-slot array, and these are then passed to
 * the parent constructor in its alphabetical parameter order. No variables or expressions exist,
 * so the dirty-flag cycle updates nothing. In that cycle, invalidateAll sets 0x1 and requests a
 * rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentSiteSetUpAuditBindingImpl extends FragmentSiteSetUpAuditBinding  {

    /**
     * No included layouts, so no include slots are reserved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each collected view id its slot; the slots follow the order in which the fields appear
     * in the form.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout; the form scrolls above the next button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.audit_title, 1);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.audit_scope, 2);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.part_no, 3);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.supplierIdAC, 4);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.supplier_id_loading_indicator, 5);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.supplierNameAC, 6);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.supplier_name_loading_indicator, 7);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.location, 8);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.performed_date, 9);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.button_next, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Eleven slots: the root at 0 plus ten ids at 1 to 10.
     */
    public FragmentSiteSetUpAuditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSiteSetUpAuditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes jump around because the parameters are alphabetical while the slots follow
        // form order. For example, auditScope takes slot 2, auditTitle slot 1, buttonNext slot 10
        // and performedDate slot 9. Every index must agree with sViewsWithIds or the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (com.elredor.gtp.auditapp.ui.view.DelayAutoCompleteTextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.elredor.gtp.auditapp.ui.view.DelayAutoCompleteTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            );
        // The root's plain tag is cleared after mapping, and setRootTag stores this binding on the
        // root so a later lookup of the view returns this instance.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so the scheduled first pass finds every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the lock that executeBindings takes, so setting and clearing never
        // interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flag, and again after
        // each invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and value and reports success; nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Runs the scheduled pass. The read and the reset happen together under the lock, so a flag
     * set afterwards survives for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // No variables or expressions: consuming the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
