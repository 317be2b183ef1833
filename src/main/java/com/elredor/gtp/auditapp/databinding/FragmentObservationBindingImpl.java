/*
 * Binds the observation form layout, which has no variables or expressions, so its job is to find
 * eleven views and hand ten of them to the parent. The public constructor has mapBindings fill an
 * eleven-slot array from the root's tree, with sViewsWithIds giving each view that has an id its
 * slot. The private constructor then casts the slots into the parent's alphabetical parameters.
 * invalidateAll and executeBindings set and clear a single dirty bit under the instance lock.
 */
package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentObservationBindingImpl extends FragmentObservationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout; the progress bar lies over the scrolling form.
        sViewsWithIds = new android.util.SparseIntArray();
        // The highest slot, 10, must stay below the array size of 11 passed to mapBindings.
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.scrollview, 1);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.evidence, 2);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.gap, 3);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.add_photo, 4);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.add_video, 5);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.reminder, 6);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.sync_media, 7);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.recyclerViewObservations, 8);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.submit, 9);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.progressBar, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentObservationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentObservationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: the parameters addPhoto, addVideo, evidence, gap, progressBar,
        // recyclerViewObservations, reminder, scrollview, submit and syncMedia take slots 4, 5, 2,
        // 3, 10, 8, 6, 1, 9 and 7. Slots of the same type, such as 4 to 7, can be swapped without
        // any cast failing.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageButton) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root so that DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and schedules the first pass.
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
            // True between invalidateAll and the next executeBindings; this class sets bits only
            // in its field initializer and in invalidateAll.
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
