/*
 * Binds a layout whose root LinearLayout holds one included include_recycler layout, exposed as
 * contentView, and keeps that child binding in step with this one. Invalidation, pending checks,
 * lifecycle owner and execution each pass on to contentView; this binding's own dirty bits only
 * record that a rebind was asked for, and executeBindings sets no view property of its own.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.pritatec.viewmodel.BindingIds;

public class ViewRoundTableDetailProductBindingImpl extends com.zalrimex.app.binding.ListRowBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Two binding slots: index 0 is the root LinearLayout and index 1 is the include_recycler
    // binding nested inside it, so mapBindings below must also be given a count of 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"include_recycler"},
            new int[] {1},
            new int[] {com.azoya.cecsfn.R.layout.include_recycler});
    sViewsWithIds = null;
  }

  public ViewRoundTableDetailProductBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and returns the two-element array that the private
    // constructor casts by index.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewRoundTableDetailProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[0]
        , (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[1]
        );
    // Clearing the tag that mapBindings relies on stops the root from being matched again as an
    // unbound view.
    this.rootLayout.setTag(null);
    // Registering contentView as a contained binding ties its rebind scheduling to this parent.
    setContainedBinding(this.contentView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit; the value is assigned rather than OR-ed, so any earlier
        // bits are dropped.
        mDirtyFlags = 0x4L;
    }
    contentView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even with all of this binding's bits clear, a pending change in the included binding still
    // counts as pending.
    if (contentView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the VIEW_MODEL id is accepted; for any other id nothing is stored and false tells the
      // caller the variable does not belong to this layout.
      if (BindingIds.VIEW_MODEL == variableId) {
        setViewModel((com.zalrimex.app.viewmodel.view.RoundTableProductViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.RoundTableProductViewModel viewModel) {
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Without this call, LiveData inside the included layout would have no owner to observe
      // with.
      contentView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onRecyclerChange((io.pritatec.viewmodel.binding.HeaderViewModel) object, fieldId);
      case 1 :
        return onViewModelChange((com.zalrimex.app.viewmodel.view.RoundTableProductViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onRecyclerChange(io.pritatec.viewmodel.binding.HeaderViewModel contentView, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
        // Bit 0x1 marks a change to the object in slot 0, but only for a whole-object ALL
        // notification; other field ids return false and schedule nothing.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChange(com.zalrimex.app.viewmodel.view.RoundTableProductViewModel viewModel, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The child is executed here so it binds in the same pass as its parent.
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.contentView);
  }
  // dirty flag
  private  long mDirtyFlags = -0x1L;
}
