/*
 * Binds a screen whose root LinearLayout and two FrameLayouts each host one included layout: a
 * header, a tab strip and a reuse view pager. The constructor maps six views and hands the three
 * child bindings to the superclass. It then registers them as contained bindings and forces a full
 * first pass. Changes in the four observed local fields only set bits in dirtyFlags.
 * executeBindings applies the full-rebind background and then runs each child's bindings in
 * header, tab, pager order, and lifecycle owner and invalidation are pushed down to all three
 * children.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.page.CommentShareListViewModel;
import com.zalrimex.app.ui.DrawableFactory;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;
import io.pritatec.viewmodel.binding.FirstItemModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

/**
 * Home tab with 3 includes.
 */

public class ActivityCommentShareListBindingImpl extends TripleIncludeBinding {

  /**
   * Six view slots: the root and the two frames at 0 to 2, and the header, tab and pager includes
   * at 3, 4 and 5; each setIncludes call below ties one parent slot to one included slot.
   */
  @Nullable
  private static final IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES.setIncludes(0, new String[] {"include_header"}, new int[] {3},
        new int[] {R.layout.include_header});
    INCLUDES.setIncludes(1, new String[] {"include_tab_horizontal_layout_view_model"},
        new int[] {4}, new int[] {R.layout.include_tab_horizontal_layout_view_model});
    INCLUDES.setIncludes(2, new String[] {"include_reuse_view_pager"}, new int[] {5},
        new int[] {R.layout.include_reuse_view_pager});
    // Null because no view outside the includes is looked up by id.
    VIEWS_WITH_IDS = null;
  }

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final FrameLayout firstFrame;

  @NonNull
  private final FrameLayout secondFrame;

  /**
   * Bits 0x1, 0x2, 0x4 and 0x8 track local fields 0 to 3 in onFieldChange order, and 0x10 marks a
   * full rebind; starting at -1 sets every bit.
   */
  private long dirtyFlags = -1L;

  public ActivityCommentShareListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
  }

  private ActivityCommentShareListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The count of four matches the four cases in onFieldChange; slots 3 to 5 become the header,
    // tabLayout and pager fields used throughout.
    super(bindingComponent, root, 4,
        (RefreshPageBaseBinding) bindings[3],
        (FirstItemModel) bindings[4],
        (AbstractReuseViewPagerBinding) bindings[5]
    );

    rootLayout = (LinearLayout) bindings[0];
    // Clearing the tag removes the layout marker mapBindings used to find this view.
    rootLayout.setTag(null);
    firstFrame = (FrameLayout) bindings[1];
    firstFrame.setTag(null);
    secondFrame = (FrameLayout) bindings[2];
    secondFrame.setTag(null);
    setContainedBinding(header);
    setContainedBinding(tabLayout);
    setContainedBinding(pager);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment, not OR: a full rebind replaces any pending bits, and executeBindings only
      // tests 0x10 anyway.
      dirtyFlags = 0x10L;
    }
    // Children keep their own flags and must be invalidated separately; this binding's bits do not
    // cover their views.
    header.invalidateAll();
    tabLayout.invalidateAll();
    pager.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are read under the lock; the children are asked afterwards, outside it, and any
    // child with pending work makes the result true.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    if (tabLayout.hasPendingBindings()) {
      return true;
    }
    if (pager.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8; for example id 2 with fieldId ALL
    // sets 0x4 and returns true so a rebind is scheduled, while an unknown id returns false.
    switch (localFieldId) {
      case 0:
        return onChangeTabViewModel((FirstItemModel) object, fieldId);
      case 1:
        return onChangePagerViewModel((AbstractReuseViewPagerBinding) object, fieldId);
      case 2:
        return onChangeSpecialViewModel((CommentShareListViewModel) object, fieldId);
      case 3:
        return onChangeHeaderViewModel((RefreshPageBaseBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 6 is the id of the viewModel variable
    if (BindingIds.VIEW_MODEL == variableId) {
      setViewModel((CommentShareListViewModel) variable);
    } else {
      // Any other variable id is reported as not handled so the caller knows it does not belong to
      // this layout.
      variableSet = false;
    }
    return variableSet;
  }

  private boolean onChangeTabViewModel(FirstItemModel TabViewModel, int fieldId) {
    // Only a whole-object change (BindingIds.ALL) marks the bit; a single-property change returns
    // false and is ignored.
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePagerViewModel(AbstractReuseViewPagerBinding PagerViewModel, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSpecialViewModel(CommentShareListViewModel SpecialViewModel,
      int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderViewModel(RefreshPageBaseBinding HeaderViewModel, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable CommentShareListViewModel viewModel) {
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passed to each include so their observers follow the same lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
    tabLayout.setLifecycleOwner(lifecycleOwner);
    pager.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so bits set by another thread during the pass
      // survive for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // The background is set only on a full rebind, that is after invalidateAll; bits 0x1 to 0x8
    // are not tested here and only cause the pass to happen.
    if ((dirtyFlags & 0x10L) != 0) {
      ViewBindingAdapter.setBackground(firstFrame, DrawableFactory.createHairlineInsetDrawable());
    }
    // Child bindings run last, in header, tab, pager order, on every pass.
    executeBindingsOn(header);
    executeBindingsOn(tabLayout);
    executeBindingsOn(pager);
  }
}
