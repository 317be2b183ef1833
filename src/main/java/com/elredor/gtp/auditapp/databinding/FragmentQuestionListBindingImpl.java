/*
 * Binds the question list layout, which holds an included progress layout with its own binding and
 * a container for child fragments. mapBindings builds the included binding into slot 1 from
 * sIncludes and puts the container into slot 2 from sViewsWithIds. Invalidation, pending checks,
 * the lifecycle owner and execution are each passed on to progressBar, so the included layout
 * updates along with this one.
 */
package com.elredor.gtp.auditapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentQuestionListBindingImpl extends FragmentQuestionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: the root at 0, the included progress layout at 1 and the child fragment
        // container at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 places the include under the root view; the name, slot and layout id arrays are
        // parallel, with one entry per include.
        sIncludes.setIncludes(0, 
            new String[] {"progress"},
            new int[] {1},
            new int[] {com.elredor.gtp.auditapp.R.layout.progress});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.child_fragment_question_list, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentQuestionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, included binding and container; the include and the id map must not
        // claim the same slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentQuestionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 observes the included progress binding (see onFieldChange).
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.elredor.gtp.auditapp.databinding.ProgressBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's own flag; 0x1 marks a change in progressBar.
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
        // A change pending only inside the included layout still counts, even when this layout's
        // own flags are 0.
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
        // Only local field 0 exists, since the constructor passes a localFieldCount of 1; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.elredor.gtp.auditapp.databinding.ProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.elredor.gtp.auditapp.databinding.ProgressBinding ProgressBar, int fieldId) {
        switch (fieldId) {
            // Example: after invalidateAll the flags are 0x2; a change here ORs in 0x1, giving
            // 0x3. Returning true tells the caller that a rebind is needed, while any other
            // fieldId leaves the flags as they are.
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
            // Both bits are consumed at once, so changes that arrive while the pass runs set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included layout's pending bindings run in the same pass.
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): null
    flag mapping end*/
}
