/*
 * Binding for the reuse view pager layout, whose only mapped view is the pager at bindings[0].
 * setVariable accepts a ReusableViewPagerModel, but no value is read from it, so executeBindings
 * does nothing except clear mDirtyFlags.
 */
package io.pritatec.viewmodel.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.common.ReusableViewPagerModel;

public class ReuseViewPagerBinding extends AbstractReuseViewPagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * A nonzero value means a pass is pending. The constructor's invalidateAll sets it to 0x2, and
   * each executeBindings call clears it.
   */
  private long mDirtyFlags = -1L;

  public ReuseViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public void setViewModel(@Nullable ReusableViewPagerModel viewModel) {
    // Nothing in this layout is bound to the view model.
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, so hasPendingBindings stays false until the next
      // invalidateAll or field change.
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((io.pritatec.viewmodel.common.ReusableViewPagerModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(io.pritatec.viewmodel.common.ReusableViewPagerModel object, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for VIEW_MODEL even though setViewModel stores nothing, so callers see the
    // variable as accepted.
    if (BindingIds.VIEW_MODEL == variableId) {
      setViewModel((io.pritatec.viewmodel.common.ReusableViewPagerModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private ReuseViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.pritatec.tab.view.ControlScrollViewPager) bindings[0]
        );
    // The pager at index 0 has its layout tag cleared, and setRootTag links the root to this
    // binding.
    this.pager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
