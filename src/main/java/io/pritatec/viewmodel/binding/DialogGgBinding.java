/*
 * Binds a BaseViewModel to the dialog_gg views. The model's margin and bgRes ObservableInts set
 * the LinearLayout's margin and background, and its root click listener goes on flRoot.
 * setViewModel, the observable callbacks in onFieldChange and invalidateAll record changes as bits
 * in mDirtyFlags. executeBindings consumes those bits and re-applies only the values whose bits
 * are set.
 */
package io.pritatec.viewmodel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.R;
import io.pritatec.viewmodel.common.base.BaseViewModel;

public class DialogGgBinding extends AbstractDialogGgBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // fl_root lands at index 2 of the three-element bindings array, which the private constructor
    // passes on as frameLayout.
    sViewsWithIds.put(R.id.fl_root, 2);
  }

  @NonNull
  private final FrameLayout flRoot;
  /**
   * Bits: 0x1 means the margin observable changed, 0x2 the view model was replaced or changed, 0x4
   * the bgRes observable changed, and 0x8 is a full invalidate.
   */
  private long mDirtyFlags = -1L;

  public DialogGgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public void setViewModel(@Nullable BaseViewModel viewModel) {
    // The view model itself is registered as local field 1, so its change notifications reach
    // onViewModelChanged.
    updateRegistration(1, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change signalled during the pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelMarginGet = 0;
    int viewModelBgResGet = 0;
    View.OnClickListener viewModelRootClickListener = null;
    androidx.databinding.ObservableInt viewModelMargin = null;
    androidx.databinding.ObservableInt viewModelBgRes = null;
    BaseViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xb is 0x8|0x2|0x1. Example: a margin change sets only 0x1, which passes this mask but
        // neither 0xa nor 0xe, so only setMargin runs again.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.margin
                    viewModelMargin = viewModel.margin;
                }
            // Re-registering on every pass moves the field 0 listener to whichever margin
            // observable the current model holds; passing null drops the registration.
            updateRegistration(0, viewModelMargin);


                if (viewModelMargin != null) {
                    // read viewModel.margin.get()
                    viewModelMarginGet = viewModelMargin.get();
                }
        }

            if ((dirtyFlags & 0xaL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRootClickListener()
                        viewModelRootClickListener = viewModel.getRootClickListener();
                    }
            }
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.bgRes
                    viewModelBgRes = viewModel.bgRes;
                }
            updateRegistration(2, viewModelBgRes);


                if (viewModelBgRes != null) {
                    // read viewModel.bgRes.get()
                    viewModelBgResGet = viewModelBgRes.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xeL) != 0) {

        // With a null view model this applies background resource 0, the margin below becomes 0,
        // and the click listener is cleared.
        ViewBindingAdapters.setBgRes(this.linearLayout, viewModelBgResGet);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        ViewBindingAdapters.setMargin(this.linearLayout, viewModelMarginGet);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        this.flRoot.setOnClickListener(viewModelRootClickListener);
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
        // 0x8 on its own is enough because every mask in executeBindings includes it.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field numbers match the updateRegistration calls: 0 is the margin observable, 1 the view
    // model and 2 the bgRes observable. Each handler returns true only for the ALL id, so a
    // notification naming a single property marks nothing dirty.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onViewModelChanged((io.pritatec.viewmodel.common.base.BaseViewModel) object, fieldId);
      case 2 :
        return onIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onTitleChanged(androidx.databinding.ObservableInt object, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChanged(io.pritatec.viewmodel.common.base.BaseViewModel object, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onIndexChanged(androidx.databinding.ObservableInt object, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only VIEW_MODEL (6) is accepted; any other id returns false, and a value of the wrong type
    // fails at the cast.
    if (BindingIds.VIEW_MODEL == variableId) {
      setViewModel((io.pritatec.viewmodel.common.base.BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private DialogGgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        );
    // Clears the tags that mapBindings used to find these views, and setRootTag then links the
    // root view to this binding.
    this.linearLayout.setTag(null);
    this.flRoot = (android.widget.FrameLayout) bindings[0];
    this.flRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
