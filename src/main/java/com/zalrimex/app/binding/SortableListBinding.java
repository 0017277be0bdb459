/*
 * Binds an ExchangeGoodsTabViewModel to a sort bar made of a title, a count label, an action
 * container and an image, plus an included header layout that has its own binding. Five observed
 * slots feed mDirtyFlags: slot 0 is the header binding, slot 1 is filterVisible, slot 2 is the
 * view model itself, slot 3 is pointsAscSelected and slot 4 is recommendSelected. Bit 0x20 marks a
 * full rebind. executeBindings takes and clears the flags, recomputes only the values whose inputs
 * changed, writes them to the views and then runs the header's pending bindings. Taps on the title
 * and on the action container reach _internalCallbackOnClick with source ids 1 and 2.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.ExchangeGoodsTabViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class SortableListBinding extends ImageFrameBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // The root (index 0) includes view_multi_recycler, and that layout's binding is placed at
        // index 5 of the mapped array.
        includes.setIncludes(0
            , new String[] {"view_multi_recycler"}
            , new int[] {5}
            , new int[] {R.layout.view_multi_recycler});
        // The view with id sort is found by id rather than by tag and lands at index 6; it is
        // handed to the superclass as its FrameLayout.
        viewIds.put(R.id.sort, 6);
    }
    private final android.widget.TextView countView;
    private final android.widget.TextView titleView;
    private final android.widget.LinearLayout sortContainer;
    private final android.widget.LinearLayout actionContainer;
    private final View.OnClickListener titleClickListener;
    private final View.OnClickListener actionClickListener;

    public SortableListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private SortableListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares five observed slots (0 to 4) and passes the header binding, image view and sort
        // frame taken from indices 5, 4 and 6.
        super(bindingComponent, root, 5
            , (com.zalrimex.app.binding.HeaderImageBinding) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            );
        setContainedBinding(this.header);
        this.imageView.setTag(null);
        this.sortContainer = (android.widget.LinearLayout) bindings[0];
        this.sortContainer.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.actionContainer = (android.widget.LinearLayout) bindings[2];
        this.actionContainer.setTag(null);
        this.countView = (android.widget.TextView) bindings[3];
        this.countView.setTag(null);
        setRootTag(root);
        // The source ids choose the branch in _internalCallbackOnClick: 1 for the title and 2 for
        // the action container.
        titleClickListener = new PositionClickListener(this, 1);
        actionClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20, so a full rebind refreshes all
                // derived values and attaches both click listeners.
                mDirtyFlags = 0x20L;
        }
        // The header keeps its own dirty flags, so it is invalidated separately here and checked
        // separately in hasPendingBindings.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Pending work in the included header counts too, even when this binding has nothing
            // dirty.
            if (header.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setSortViewModel((com.zalrimex.app.viewmodel.view.ExchangeGoodsTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSortViewModel(com.zalrimex.app.viewmodel.view.ExchangeGoodsTabViewModel SortViewModel) {
        // Slot 2 observes the view model object itself; its ALL notifications set bit 0x4 through
        // onSortChanged.
        updateRegistration(2, SortViewModel);
        this.viewModel = SortViewModel;
        synchronized(this) {
            // 0x4 belongs to each compute mask (0x26, 0x2c, 0x34), so a new view model refreshes
            // the loading state, the count text and the colors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header binds separately, so it is given the same owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot-to-bit mapping: 0→0x1, 1→0x2, 2→0x4, 3→0x8, 4→0x10. Each handler sets its bit and
        // returns true only for a whole-object (ALL) notification.
        switch (localFieldId) {
            case 0 :
                return onMultiRecyclerChanged((com.zalrimex.app.binding.HeaderImageBinding) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSortChanged((com.zalrimex.app.viewmodel.view.ExchangeGoodsTabViewModel) object, fieldId);
            case 3 :
                return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onExpandedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onMultiRecyclerChanged(com.zalrimex.app.binding.HeaderImageBinding MultiRecycler, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSortChanged(com.zalrimex.app.viewmodel.view.ExchangeGoodsTabViewModel Sort, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> Selected, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onExpandedChanged(androidx.databinding.ObservableField<java.lang.Boolean> Expanded, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExchangeGoodsTabViewModel sortViewModel = viewModel;
        boolean notSelected = false;
        boolean loading = false;
        int imageTint = 0;
        int titleColor = 0;
        int countColor = 0;

        // 0x3e is every input bit except 0x1, so a change that only affects the header skips this
        // block.
        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x26L) != 0) {
                ObservableBoolean sortLoading = null;
                if (sortViewModel != null) {
                    sortLoading = sortViewModel.filterVisible;
                }
                // Moves slot 1 onto whatever field the current view model holds, so replacing the
                // view model also switches which field is observed.
                updateRegistration(1, sortLoading);
                if (sortLoading != null) {
                    loading = sortLoading.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableField<Boolean> selected = null;
                if (sortViewModel != null) {
                    selected = sortViewModel.pointsAscSelected;
                }
                updateRegistration(3, selected);
                // A missing view model, a null field or a null value all unbox to false, so in
                // each of those cases notSelected becomes true.
                notSelected = !ViewDataBinding.safeUnbox(selected != null ? selected.get() : null);
                // Picks the label for this pass: 0x800 for the descending label and 0x400 for the
                // ascending one. These bits exist only in the local copy.
                if (notSelected) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Boolean> expanded = null;
                if (sortViewModel != null) {
                    expanded = sortViewModel.recommendSelected;
                }
                updateRegistration(4, expanded);
                boolean expandedValue = ViewDataBinding.safeUnbox(expanded != null ? expanded.get() : null);
                if (expandedValue) {
                    dirtyFlags |= 0x80L | 0x2000L;
                }
                else {
                    dirtyFlags |= 0x40L | 0x1000L;
                }
                // Example: a true recommendSelected gives a color_333333 title with a color_999999
                // image tint and count; a false one swaps all three.
                titleColor = expandedValue ? getColorFromResource(this.titleView, R.color.color_333333)
                        : getColorFromResource(this.titleView, R.color.color_999999);
                boolean notExpanded = !expandedValue;
                imageTint = expandedValue ? getColorFromResource(this.imageView, R.color.color_999999)
                        : getColorFromResource(this.imageView, R.color.color_333333);
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= notExpanded ? 0x200L : 0x100L;
                }
                countColor = notExpanded ? getColorFromResource(this.countView, R.color.color_333333)
                        : getColorFromResource(this.countView, R.color.color_999999);
            }
        }
        // Each label getter runs only when its bit was chosen and a view model is present;
        // otherwise the text stays null.
        String selectedText = (dirtyFlags & 0x400L) != 0 && sortViewModel != null ? sortViewModel.getPointsAscLabel() : null;
        String defaultText = (dirtyFlags & 0x800L) != 0 && sortViewModel != null ? sortViewModel.getPointsDescLabel() : null;
        // Example: pointsAscSelected holding true sets 0x400, so countText is getPointsAscLabel();
        // false or null sets 0x800 and gives getPointsDescLabel().
        String countText = (dirtyFlags & 0x2cL) != 0 ? (notSelected ? defaultText : selectedText) : null;
        // All three colors are written together because they all derive from recommendSelected.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapters.setImageTint(this.imageView, imageTint);
            this.titleView.setTextColor(titleColor);
            this.countView.setTextColor(countColor);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // The image's visibility follows filterVisible; loading stays false when there is no
            // view model or field.
            ViewBindingAdapters.setShown(this.imageView, loading);
        }
        // The constructor's invalidateAll call ensures that the first pass attaches both
        // listeners.
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleView.setOnClickListener(titleClickListener);
            this.actionContainer.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.countView, countText);
        }
        // Runs on every pass, so header changes flagged by 0x1 are applied here even though no
        // value in this class depends on them.
        executeBindingsOn(header);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at tap time, and a null one turns either tap into a no-op.
        switch(sourceId) {
            case 2: {
                com.zalrimex.app.viewmodel.view.ExchangeGoodsTabViewModel viewModelTmp0 = viewModel;
                boolean viewModelJavaLangObjectNull = (viewModelTmp0) != (null);
                if(viewModelJavaLangObjectNull) {
                    viewModelTmp0.onFilterClicked();
                }
                break;
            }
            case 1: {
                com.zalrimex.app.viewmodel.view.ExchangeGoodsTabViewModel viewModelTmp1 = viewModel;
                boolean viewModelJavaLangObjectNull = (viewModelTmp1) != (null);
                if(viewModelJavaLangObjectNull) {
                    viewModelTmp1.selectRecommend();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces this with 0x20
     * alone.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
