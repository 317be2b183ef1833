/*
 * Holds typed references to the eleven views of the wide-screen archived-audit row and binds no
 * expressions or variables, so its only state is one dirty flag. The constructor maps the view
 * tree into slots, passes them to the superclass, swaps the layout marker tag on the root for this
 * binding, and schedules one empty pass.
 */
package com.elredor.gtp.auditapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elredor.gtp.auditapp.R;

/**
 * Binding for the w600dp variant of item_archived_audit. Its root tag is
 * "layout-w600dp/item_archived_audit_0"; it holds the same views, under the same ids, as the
 * default layout.
 */
public class ItemArchivedAuditBindingW600dpImpl extends ItemArchivedAuditBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root SwipeRevealLayout; the views with IDs follow in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, the undo button, is passed to the superclass last, just after the root from slot
        // 0, because the argument order follows the superclass constructor and not these numbers.
        sViewsWithIds.put(R.id.undo_button, 1);
        sViewsWithIds.put(R.id.audit_archived_front_layout, 2);
        sViewsWithIds.put(R.id.audit_title, 3);
        sViewsWithIds.put(R.id.audit_type, 4);
        sViewsWithIds.put(R.id.parma_id, 5);
        sViewsWithIds.put(R.id.audit_id, 6);
        sViewsWithIds.put(R.id.icon_ongoing, 7);
        sViewsWithIds.put(R.id.icon_checking_mark, 8);
        sViewsWithIds.put(R.id.icon_cloud, 9);
        sViewsWithIds.put(R.id.icon_bell, 10);
    }

    public ItemArchivedAuditBindingW600dpImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root in slot 0 plus the ten ids in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemArchivedAuditBindingW600dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            );
        // setTag(null) has to come after mapping, which reads the marker; after it, setRootTag
        // lets bind(view) return this binding.
        this.swipeRevealArchived.setTag(null);
        setRootTag(root);
        // Starts with flag 0x1 set and a rebind requested, so hasPendingBindings returns true
        // until the first executeBindings.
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
        // No variables are declared, so nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole pass, because nothing is bound; hasPendingBindings
            // then stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
