/*
 * Builds the template-list binding by collecting the root RelativeLayout and three identified
 * views into a four-slot array in one walk. The views are then passed to the parent constructor in
 * its alphabetical order. The layout has no variables, so the dirty-flag cycle updates nothing. In
 * that cycle, invalidateAll sets 0x1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentTemplateListBindingImpl extends FragmentTemplateListBinding  {

    /**
     * No included layouts, so no include slots are filled.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns a slot to each collected id; the numbering follows the layout, not the field names.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.recyclerViewTemplates, 1);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.progressBar, 2);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.no_templates_yet, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Four slots: the root at 0 plus three ids at 1 to 3.
     */
    public FragmentTemplateListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameters are alphabetical, so the slots are taken in reverse: noTemplatesYet is 3,
        // progressBar is 2 and recyclerViewTemplates is 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        // Clears the plain root tag once mapping is done, then records this binding on the root
        // for later lookup.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the lock that executeBindings also takes.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until a pass clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports true for every id and value without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Clearing the flag under the lock keeps an invalidateAll that comes later pending for the
     * next pass.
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
