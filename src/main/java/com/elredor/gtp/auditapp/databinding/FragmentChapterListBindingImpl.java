/*
 * Concrete binding for fragment_chapter_list that also drives the binding of the included progress
 * layout. mapBindings fills a four-slot array: the root RelativeLayout at 0, the ProgressBinding
 * built from the include at 1, and the id-registered label and list at 2 and 3. Dirty flag 0x2
 * means a full rebind and 0x1 means the nested binding changed. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on progressBar, so both bindings stay in
 * step.
 */
package com.elredor.gtp.auditapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FragmentChapterListBindingImpl extends FragmentChapterListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 matches the array size passed to mapBindings. setIncludes(0, ...) says the include
        // sits under the root at slot 0, is tagged progress, and fills slot 1 from the progress
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"progress"},
            new int[] {1},
            new int[] {com.elredor.gtp.auditapp.R.layout.progress});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.chapters_label, 2);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.recycleViewChapters, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentChapterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChapterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: slot 0 observes progressBar, and onFieldChange handles its
        // changes.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.elredor.gtp.auditapp.databinding.ProgressBinding) bindings[1]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; the nested binding gets its own invalidateAll on
                // the next line.
                mDirtyFlags = 0x2L;
        }
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nested binding counts as pending here too, even when this
        // binding's own flags are zero.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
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
                return onChangeProgressBar((com.elredor.gtp.auditapp.databinding.ProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.elredor.gtp.auditapp.databinding.ProgressBinding ProgressBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole nested binding changed. For example, flags 0x0 become 0x1
            // here, and executeBindings later resets them to 0.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the nested binding in this same pass, after this binding's
        // own flags are cleared.
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): null
    flag mapping end*/
}
