/*
 * Builds the activity_main binding from an inflated view tree and keeps it in step with the
 * included app bar binding. Dirty state lives in mDirtyFlags under this object's lock:
 * onChangeAppBar sets 0x1, invalidateAll sets 0x2, and executeBindings clears both, then runs
 * appBar's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each pass the
 * call on to appBar as well, so the two bindings act as one.
 */
package com.elredor.gtp.auditapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elredor.gtp.auditapp.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root DrawerLayout, slot 1 the app_bar_main layout included directly under
        // it, then the navigation view and the logout area.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The first argument is the slot of the view that holds the include (the root); the app
        // bar's own binding lands in slot 1 of the mapped array.
        sIncludes.setIncludes(0,
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        // These slot numbers must match the casts in the private constructor: slot 2 becomes
        // navView and slot 3 becomes logoutArea.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
        sViewsWithIds.put(R.id.logout_area, 3);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 4-element array by slot number, so the size has to
        // cover the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 observes the included app bar binding.
        super(bindingComponent, root, 1
            , (com.elredor.gtp.auditapp.databinding.AppBarMainBinding) bindings[1]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.design.widget.NavigationView) bindings[2]
            );
        // Clears the layout marker tag that mapBindings read to recognise the root, which frees
        // the tag for other uses.
        this.drawerLayout.setTag(null);
        // Attaches this binding to the root, which is how bind(view) later finds it instead of
        // mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's own flag; 0x1 is kept for changes in appBar.
                mDirtyFlags = 0x2L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this layout's own flags are
        // clear.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((com.elredor.gtp.auditapp.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(com.elredor.gtp.auditapp.databinding.AppBarMainBinding AppBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to the whole included binding; any other id is
            // ignored and reports no change.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included layout's pending bindings run in the same pass.
        executeBindingsOn(appBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): null
    flag mapping end*/
}
