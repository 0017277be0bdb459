/*
 * Binds a ViewStubViewModel to a layout with a LinearLayout and a ViewStub, and passes the model
 * on to the binding the stub produces once it is inflated. setViewModel and the model's change
 * callbacks set bit 0x1, and invalidateAll sets 0x2. executeBindings then forwards the model as
 * the inner binding's VIEW_MODEL variable and runs that binding's pending work in the same pass.
 */
package io.pritatec.viewmodel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.R;
import io.pritatec.viewmodel.common.ViewStubViewModel;

public class StubViewModelBinding extends AbstractStubViewModelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // view_stub takes index 1 of the two-element bindings array, and index 0 holds the
    // LinearLayout kept as container.
    sViewsWithIds.put(R.id.view_stub, 1);
  }

  @NonNull
  private final LinearLayout container;
  private long mDirtyFlags = -1L;

  public StubViewModelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public void setViewModel(@Nullable ViewStubViewModel viewModel) {
    // The model itself is registered as local field 0, so its ALL notifications reach
    // onViewModelChanged and set 0x1 again.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    io.pritatec.viewmodel.common.ViewStubViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {

        // Forward the view model to the inflated stub layout.
        if (this.stubProxy.isInflated()) {
            this.stubProxy.getBinding().setVariable(BindingIds.VIEW_MODEL, viewModel);
        }
    }
    // Runs outside the flag check, so the inner binding's own pending changes are applied whenever
    // this binding executes.
    if (this.stubProxy.getBinding() != null) {
        executeBindingsOn(this.stubProxy.getBinding());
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
        return onViewModelChanged((io.pritatec.viewmodel.common.ViewStubViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(io.pritatec.viewmodel.common.ViewStubViewModel object, int fieldId) {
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
    if (BindingIds.VIEW_MODEL == variableId) {
      setViewModel((io.pritatec.viewmodel.common.ViewStubViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private StubViewModelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , new ViewStubProxy((ViewStub) bindings[1])
        );
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    // Gives the proxy this binding as its containing binding, which the proxy uses when the stub
    // inflates.
    this.stubProxy.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }
}
