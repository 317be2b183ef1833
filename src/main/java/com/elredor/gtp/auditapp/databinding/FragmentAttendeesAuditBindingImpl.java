/*
 * Concrete binding for fragment_attendees_audit. The public constructor has mapBindings walk the
 * view tree into a five-slot array, with the root CoordinatorLayout at 0 and the four
 * id-registered views at the slots set in the static block. The private constructor then casts
 * those slots into the base constructor. The layout has no variables, so the dirty flags only
 * record that a rebind is pending, and executeBindings clears them.
 */
package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FragmentAttendeesAuditBindingImpl extends FragmentAttendeesAuditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot the view fills in the bindings array. The casts in the private
        // constructor read these same slots, so changing one side means changing the other.
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.recycleViewAttendees, 1);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.no_attendees_yet, 2);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.add_supplier, 3);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.button_proceed, 4);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;

    public FragmentAttendeesAuditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAttendeesAuditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order: 3, 4, 2,
        // 1.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset in one locked step, so hasPendingBindings turns false once this runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
