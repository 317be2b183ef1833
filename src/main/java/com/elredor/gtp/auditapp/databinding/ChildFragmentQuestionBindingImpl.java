/*
 * Concrete binding for child_fragment_question. Its static table maps eleven view IDs to slots 1
 * to 11, with slot 0 the root ScrollView; the public constructor has mapBindings fill a
 * twelve-element array from the view tree, and the private constructor casts each slot into the
 * parent's matching field. The layout declares no variables, so the only state is mDirtyFlags,
 * held under this object's lock: invalidateAll sets it, hasPendingBindings checks it and
 * executeBindings consumes it.
 */
package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ChildFragmentQuestionBindingImpl extends ChildFragmentQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.question_label, 1);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.stopping_parameter_question, 2);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.exit, 3);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.question, 4);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.answers_parameters, 5);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.button0, 6);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.button1, 7);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.button2, 8);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.button3, 9);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.n_a, 10);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.observation, 11);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ChildFragmentQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is slot 0 plus the eleven mapped IDs, so adding an ID to the table means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ChildFragmentQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The casts run in the parent's parameter order; for example
        // answersParameters comes from slot 5 and exit from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, even though that pass binds nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, so overwriting is enough; the all-ones starting value is
                // replaced here during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes the read-and-clear one step with respect to invalidateAll on another
        // thread.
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
