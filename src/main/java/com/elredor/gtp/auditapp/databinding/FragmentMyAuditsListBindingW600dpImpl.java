/*
 * Binds the layout-w600dp variant of the audit list and behaves like the default variant's
 * binding. It takes five slots from mapBindings, reorders them in the same way into the list,
 * button, placeholder and refresh fields, and keeps one dirty bit for the pending rebind. Every
 * slot and view type matches the default variant, so callers holding the parent type can treat the
 * two variants alike.
 */
package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentMyAuditsListBindingW600dpImpl extends FragmentMyAuditsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A slot number changed here must also change in the constructor's casts below, since both
     * refer to the same array positions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout-w600dp variant holds the same views with the same ids, in the same slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.swipe_refresh, 1);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.auditsRecyclerView, 2);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.no_items_yet, 3);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.bt_add_page, 4);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public FragmentMyAuditsListBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMyAuditsListBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the list, [4] the button, [3] the placeholder and [1] the refresh
        // container, matching the parent's alphabetical parameters.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.design.widget.FloatingActionButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit to 0x1 and requests the first rebind.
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
            // Any nonzero flag value counts as pending; executeBindings is the only place the
            // flags return to 0.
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
