/*
 * Binds a PointsDetailHeaderItem to a header made of two ConstraintLayout cards, two images and a
 * title. The view model is registered as local field 1 and its title as field 0. Their changes set
 * bits 0x2 and 0x1 in mDirtyFlags, while invalidateAll sets 0x4. executeBindings clears the flags
 * and updates only the views whose masks match. Clicks on the two images go through
 * PositionClickListener instances that call _internalCallbackOnClick with ids 1 and 2. That method
 * reads the view model current at click time.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.PointsDetailHeaderItem;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ShopBottomBarBinding extends GridCellBinding implements PositionClickListener.ClickCallback2 {
  /**
   * There are no included layouts. view_divider_bottom has no binding expressions and is placed at
   * slot 6 so the superclass still receives it.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_divider_bottom, 6);
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout rootFrame;

  @Nullable
  private final TextView titleText;

  /**
   * Both listeners are created once in the constructor and kept across view model changes, because
   * the click callback reads this.viewModel when it fires.
   */
  @Nullable
  private final View.OnClickListener firstClickListener;

  @Nullable
  private final View.OnClickListener secondClickListener;

  public ShopBottomBarBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
    this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  /**
   * The 2 passed to super is the count of local observable field ids, 0 for the title and 1 for
   * the view model.
   */
  private ShopBottomBarBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
    super(dataBindingComponent, root, 2, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[2], (android.view.View) bindings[6]);
    this.leftCard.setTag(null);
    this.rightCard.setTag(null);
    this.leftImage.setTag(null);
    this.rightImage.setTag(null);
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.titleText = (android.widget.TextView) bindings[5];
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    this.firstClickListener = new PositionClickListener(this, 1);
    this.secondClickListener = new PositionClickListener(this, 2);
    // invalidate all to trigger first update
    invalidateAll();
  }

  /**
   * Bit 0x4 falls inside both the 0x7 and 0x6 masks, and it alone triggers the click-listener
   * assignment.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
   * Only BindingIds.VIEW_MODEL is accepted, and any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BindingIds.VIEW_MODEL == variableId) {
        setViewModel((com.zalrimex.app.viewmodel.view.PointsDetailHeaderItem) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleChange((ObservableField<String>) object, fieldId);
      case 1 :
        return onViewModelChange((com.zalrimex.app.viewmodel.view.PointsDetailHeaderItem) object, fieldId);
    }
    return false;
  }
  /**
   * A title change sets only 0x1, which refreshes the text but not the padding or background,
   * since 0x6 excludes it.
   */
  private boolean onTitleChange(ObservableField<String> gTitle, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChange(com.zalrimex.app.viewmodel.view.PointsDetailHeaderItem viewModel, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Setting the view model, null included, sets bit 0x2, so padding, background and text are
   * recomputed on the next pass.
   */
  public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.PointsDetailHeaderItem viewModel) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults are what a null view model produces: padding 0, no background and null text.
    int viewModelTopPadding = 0;
    java.lang.String titleGet = null;
    Drawable viewModelBackground = null;
    PointsDetailHeaderItem viewModel = this.viewModel;
    ObservableField<String> title = null;

    if ((dirtyFlags & 0x7L) != 0) {

        // Padding and background are plain getters, read only on a full rebind or a view model
        // change.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
              viewModelTopPadding = viewModel.getStatusBarHeight();
              viewModelBackground = viewModel.getMaskBackground();
            }
        }

        // The title is re-read and re-registered whenever any bit is set, so field 0 always tracks
        // the current view model's title.
        if (viewModel != null) {
          title = viewModel.title;
        }
        updateRegistration(0, title);

        if (title != null) {
          titleGet = title.get();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Example: a status bar height of 63 gives both cards padding (0, 63, 0, 0). The mask
      // background goes on rightImage.
      ViewBindingAdapters.setPadding(this.leftCard, 0, viewModelTopPadding, 0, 0);
      ViewBindingAdapters.setPadding(this.rightCard, 0, viewModelTopPadding, 0, 0);
      ViewBindingAdapter.setBackground(this.rightImage, viewModelBackground);
    }
    // Listeners are attached only on a full rebind. leftImage gets source id 2 and rightImage gets
    // id 1.
    if ((dirtyFlags & 0x4L) != 0) {
      this.leftImage.setOnClickListener(secondClickListener);
      this.rightImage.setOnClickListener(firstClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, titleGet);
    }
  }

  /**
   * Both source ids call notifyCallback the same way. A click while no view model is set does
   * nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.zalrimex.app.viewmodel.view.PointsDetailHeaderItem viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.notifyCallback();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.zalrimex.app.viewmodel.view.PointsDetailHeaderItem viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.notifyCallback();
        }
        break;
      }
    }
  }
}
