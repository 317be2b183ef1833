/*
 * Turns an inflated fragment_results tree into a binding by walking it once at construction and
 * collecting the root plus nine identified views into a ten-slot array. The views are then handed
 * to the parent constructor in that class's parameter order. The layout has no variables or
 * expressions, so the dirty-flag cycle changes no views. In that cycle, invalidateAll sets flag
 * 0x1 and requests a rebind, executeBindings clears it, and hasPendingBindings only reports
 * whether the flag is still set.
 */
package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentResultsBindingImpl extends FragmentResultsBinding  {

    /**
     * Without included layouts, mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array built by mapBindings. Views whose ids are not
     * listed are left out of the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout; the progress bar lies over the results.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.chart, 1);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.recycleViewSummation, 2);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.stop_parameter_layout, 3);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.stop_parameter_overall_count, 4);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.stop_parameter_asked, 5);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.stop_parameter_gap, 6);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.export, 7);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.validate, 8);
        sViewsWithIds.put(com.elredor.gtp.auditapp.R.id.progressBar, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Ten slots: the root at 0 plus the nine ids numbered 1 to 9 in sViewsWithIds.
     */
    public FragmentResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameters follow the parent's alphabetical field order, not slot order, so each
        // index must come from sViewsWithIds. For example, export is slot 7, progressBar is slot 9
        // and recycleViewSummation is slot 2.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.RadarChart) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[8]
            );
        // Clears the root's plain tag, which mapping has already used. setRootTag then stores this
        // binding on the root under the binding key, so a later lookup of the view returns this
        // instance.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the views are stored, so the first scheduled pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that executeBindings uses to read and clear, so a flag set
        // here is never lost halfway.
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

    /**
     * Ignores both arguments and returns true for every id and value; nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Called when a scheduled rebind runs. Because the copy and the reset share the lock, an
     * invalidateAll that comes later stays pending for the next pass.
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
