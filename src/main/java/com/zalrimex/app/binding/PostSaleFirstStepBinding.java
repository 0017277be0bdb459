/*
 * Binds an ApplyPostSaleViewModel to a post-sale step screen made of an included title bar, a next
 * button, two step layouts and a recycler inside a scroll view. setViewModel and five observed
 * fields mark bits in dirtyFlags. executeBindings re-reads the model's items, adapter, binder and
 * two ObservableBoolean flags only for the bits that changed, then updates visibility, the
 * recycler and the click listeners. Clicks go through three PositionClickListener instances whose
 * ids 1 to 3 route back to _internalCallbackOnClick, which calls the current model. The title bar
 * is a contained binding whose invalidation, lifecycle owner and pending work are forwarded.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.adapter.BindingRecyclerAdapter;
import com.zalrimex.app.item.ApplyPostSaleItemViewModel;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.ApplyPostSaleViewModel;
import com.zalrimex.app.recycler.RecyclerConfig;
import com.zalrimex.app.util.BindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class PostSaleFirstStepBinding extends NestedRecyclerBinding implements PositionClickListener.ClickCallback2 {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Eight view slots: the root at 0 includes the title bar at slot 5, and the ids below
        // place the scroll view and first-step layout at slots 6 and 7.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, new String[] {"view_post_sale_title_bar"}, new int[]{5}, new int[]{R.layout.view_post_sale_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.scroll_view, 6);
        VIEWS_WITH_IDS.put(R.id.layout_first_step, 7);
    }
    @NonNull
    private final LinearLayout stepOneLayout;
    @NonNull
    private final TextView nextButton;
    @NonNull
    private final LinearLayout stepTwoLayout;
    @NonNull
    private final LinearLayout stepThreeLayout;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    /* dirty flags:
        0x1L: includedBar
        0x2L: viewModel.showAddButton
        0x4L: viewModel.editButtonFlag
        0x8L: viewModel
        0x10L: viewModel.items
        0x20L: full rebind
    */
    private long dirtyFlags = -1L;

    public PostSaleFirstStepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private PostSaleFirstStepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Five local fields, matching cases 0 to 4 in onFieldChange; slots 5, 7, 2 and 6 go to the
        // superclass as includedBar, the first-step layout, recyclerView and the scroll view.
        super(bindingComponent, root, 5
                ,(ViewPostSaleTitleBarBinding) bindings[5]
                ,(LinearLayout) bindings[7]
                ,(RecyclerView) bindings[2]
                ,(NestedScrollView) bindings[6]
                );
        this.stepOneLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker mapBindings used to find the view.
        this.stepOneLayout.setTag(null);
        this.nextButton = (TextView) bindings[1];
        this.nextButton.setTag(null);
        this.stepTwoLayout = (LinearLayout) bindings[3];
        this.stepTwoLayout.setTag(null);
        this.stepThreeLayout = (LinearLayout) bindings[4];
        this.stepThreeLayout.setTag(null);
        // recyclerView belongs to the superclass, but its tag is cleared here like the local
        // views.
        this.recyclerView.setTag(null);
        setContainedBinding(this.includedBar);
        setRootTag(root);
        // The numbers are the source ids checked in _internalCallbackOnClick: 1 is attached to the
        // next button, 2 and 3 to the two step layouts.
        this.thirdClickListener = new PositionClickListener(this, 3);
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs pending bits; 0x20 is part of every mask in
                // executeBindings, so nothing is lost.
                dirtyFlags = 0x20L;
        }
        // The title bar keeps its own flags and must be invalidated separately.
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock, the title bar afterwards outside it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ApplyPostSaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ApplyPostSaleViewModel ViewModel) {
        // Registration at slot 3 moves observation to the new model, or drops it for null, so a
        // later whole-model change sets 0x8 through onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // Marks 0x8, which every data mask (0x38, 0x2a, 0x2c) contains, so the next pass re-reads
        // everything that depends on the model.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to bit: 0 title bar 0x1, 1 showAddItem 0x2, 2 editable 0x4, 3 model 0x8, 4 items
        // 0x10; each handler marks its bit only for BindingIds.ALL and returns true so a rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((ViewPostSaleTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeFirstFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSecondFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((ApplyPostSaleViewModel) object, fieldId);
            case 4 :
                return onChangeItems((ObservableArrayList<ApplyPostSaleItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(ViewPostSaleTitleBarBinding includedBar, int fieldId) {
        // Any other field id is ignored and returns false.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstFlag(ObservableBoolean viewModelShowAddButton, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondFlag(ObservableBoolean viewModelEditButtonFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ApplyPostSaleViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(ObservableArrayList<ApplyPostSaleItemViewModel> adapterDataItems, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelShowAddButton = false;
        boolean viewModelEditButtonFlag = false;
        RecyclerConfig viewModelAdapter = null;
        BindingRecyclerAdapter.OnItemBindListener viewModelItemBinder = null;
        ObservableArrayList viewModelItems = null;
        // Read once into a local so the whole pass uses one model reference even if setViewModel
        // runs meanwhile.
        ApplyPostSaleViewModel viewModel1 = viewModel;
        ObservableBoolean viewModelShowAddButton1 = null;
        ObservableBoolean viewModelEditButtonFlag1 = null;

        // 0x3e is every bit except the title bar's 0x1; a title-bar-only change skips straight to
        // the title bar's own pass.
        if ((dirtyFlags & 0x3eL) != 0) {
                // 0x38 covers model, items or full rebind: adapter, binder and list are re-read
                // together and slot 4 is re-pointed at the current list, or cleared when the model
                // is null.
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel1 != null) {
                            viewModelAdapter = viewModel1.adapter;
                            viewModelItemBinder = viewModel1.itemBinder;
                            viewModelItems = viewModel1.items;
                        }
                        updateRegistration(4, viewModelItems);
                }
                // 0x2a covers showAddItem, model or full rebind. Example: only showAddItem flips,
                // so flags are 0x2; 0x2 & 0x38 is zero and the recycler is left alone, while 0x2 &
                // 0x2a is non-zero and the next button's visibility is recomputed.
                if ((dirtyFlags & 0x2aL) != 0) {
                        if (viewModel1 != null) {
                            viewModelShowAddButton1 = viewModel1.showAddItem;
                        }
                        updateRegistration(1, viewModelShowAddButton1);
                        if (viewModelShowAddButton1 != null) {
                            // Stays false when the model or the flag is null.
                            viewModelShowAddButton = viewModelShowAddButton1.get();
                        }
                }
                // 0x2c covers editable, model or full rebind, and drives the third step layout's
                // visibility.
                if ((dirtyFlags & 0x2cL) != 0) {
                        if (viewModel1 != null) {
                            viewModelEditButtonFlag1 = viewModel1.editable;
                        }
                        updateRegistration(2, viewModelEditButtonFlag1);
                        if (viewModelEditButtonFlag1 != null) {
                            viewModelEditButtonFlag = viewModelEditButtonFlag1.get();
                        }
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                ViewBindingAdapters.setVisibilityBoolean(this.nextButton, viewModelShowAddButton);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // The listeners are fixed objects that read the model at click time, so they only
                // need attaching on a full rebind.
                this.nextButton.setOnClickListener(firstClickListener);
                this.stepTwoLayout.setOnClickListener(secondClickListener);
                this.stepThreeLayout.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                ViewBindingAdapters.setVisibilityBoolean(this.stepThreeLayout, viewModelEditButtonFlag);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                // Receives nulls for adapter, items and binder when the model is null.
                BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModelAdapter, viewModelItems, viewModelItemBinder);
        }
        // The title bar is bound last, after this layout's own views.
        executeBindingsOn(includedBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                ApplyPostSaleViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectItems();
                }
                break;
            }
            case 2: {
                ApplyPostSaleViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submitApply(1);
                }
                break;
            }
            case 3: {
                ApplyPostSaleViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submitApply(2);
                }
                break;
            }
        }
    }
}
