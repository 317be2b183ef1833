/*
 * Concrete binding for the progress layout: it finds the views by id and treats the root itself as
 * the question container. The layout binds no variables or observable fields, so its rebind cycle
 * only sets and clears a dirty flag.
 */
package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elredor.gtp.auditapp.R;

public class ProgressBindingImpl extends ProgressBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
    // root, which is why three slots are requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress, 1);
    sViewsWithIds.put(R.id.progress_label, 2);
  }

  private long mDirtyFlags = -1;
  public ProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 holds the root, so the root is cast to LinearLayout and stored as progressQuestions;
    // zero observable fields are declared.
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[1]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[0]
        );
    this.progressQuestions.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit stands for the whole layout, so invalidation and the first bind are the
        // same state; hasPendingBindings stays true until executeBindings clears it.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are read and reset under the lock so a concurrent invalidateAll is not lost;
        // nothing else follows because no expressions are bound.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
