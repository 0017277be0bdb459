/*
 * Binds one key/value attribute row of a product description to its views, keeping them in step
 * with a ProductDesAttrItemViewModel and three ObservableBoolean flags it exposes. Setting the
 * view model, or a change in any observed flag, ORs a bit into mDirtyFlags under the object lock
 * and asks for a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views that depend on them. The showDivider and showTopLine flags together choose the header and
 * content values, fullWidthFlag chooses the values for the key views and dividers, and the view
 * model's property supplies the key and value text.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.AlignTextView;
import com.zalrimex.app.item.ProductDesAttrItemViewModel;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a ProductDesAttrItemViewModel key/value row. Dirty bits: 1 is showDivider (local id 0), 2 is the
 * view model (local id 1), 4 is fullWidthFlag (local id 2), 8 is showTopLine (local id 3), and
 * 0x10 forces a full rebind. Bits 0x20 to 0x100 exist only inside a single executeBindings pass.
 */
public class PropertyBinding extends ItemProductDesAttrBinding {

    /**
     * Both stay null, so mapBindings works with no included layouts and no extra id-only views,
     * only the tagged views of the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any pass; every read and write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    private final AlignTextView keyView;
    private final TextView keyLabelView;
    private final View divider;
    private final TextView valueView;
    private final View bottomDivider;

    /**
     * Maps the eight tagged views under root into an array whose slots the private constructor
     * unpacks by index.
     */
    public PropertyBinding(DataBindingComponent bindingComponent, View root){
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludedViews, sViewsWithIds));
    }

    /**
     * Handler for local id 1, the view model itself: only a BindingIds.ALL notification marks bit
     * 2, and the true result tells the framework a rebind is needed; any other field id returns
     * false and changes nothing.
     */
    private boolean onItemChange(ProductDesAttrItemViewModel item, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for local id 2, fullWidthFlag: an ALL notification marks bit 4, which the 0x16 masks
     * in executeBindings pick up.
     */
    private boolean onSelectedChange(ObservableBoolean title, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for local id 0, showDivider: marks bit 1, so the 0x1b blocks recompute the header
     * and content values.
     */
    private boolean onExpandedChange(ObservableBoolean mode, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for local id 3, showTopLine: marks bit 8, which sits in mask 0x1b and so also
     * re-reads showDivider before the header and content values are chosen.
     */
    private boolean onEnabledChange(ObservableBoolean mode, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * updateRegistration(1, ...) moves the observation at local id 1 to the new view model, so
     * notifications from the previous one stop marking bit 2; a null argument drops the
     * observation and the next pass binds default values.
     */
    public void setViewModel(@Nullable ProductDesAttrItemViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }

        // 6 is the id of the bound view model variable
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // The dirty bit is set before this call, so the scheduled pass is sure to see it.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets its bit again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.ProductDesAttrItemViewModel viewModel = this.viewModel;
        boolean viewModelShowDividerGet = false;
        boolean notViewModelShowDividerGet = false;
        int viewModelSpacing = 0;
        androidx.databinding.ObservableBoolean viewModelFullWidthFlag = null;
        int viewModelProductAttrTopMarginGetAttrIndex = 0;
        com.zalrimex.app.entity.Property viewModelProperty = null;
        boolean viewModelShowTopLineGet = false;
        boolean viewModelFullWidthFlagGet = false;
        boolean notViewModelFullWidthFlagGet = false;
        androidx.databinding.ObservableBoolean viewModelShowTopLine = null;
        int viewModelProductAttrSortOrderGetAttrIndex = 0;
        int viewModelProductAttrTopMarginGetCount = 0;
        java.lang.String viewModelPropertyPropValue = null;
        int viewModelProductAttrSortOrderGetCount = 0;
        java.lang.String viewModelPropertyPropKey = null;
        androidx.databinding.ObservableBoolean viewModelShowDivider = null;
        boolean showHeader = false;
        boolean showContent = false;

        // Mask 0x1f covers all five persistent bits; 0x10 is part of every narrower mask below, so
        // a full rebind runs every block.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {

                // With a null view model nothing is read and each value keeps its default: texts
                // null, colours, sizes and spacing 0.
                if (viewModel != null) {
                    // read viewModel.property
                    viewModelProperty = viewModel.getProperty();
                    // read viewModel.spacing
                    viewModelSpacing = viewModel.getSpacing();
                    // getAttrIndex and getCount set colour and size on both key views below.
                    // getSortOrder and getTopMargin set them on the value view.
                    viewModelProductAttrTopMarginGetAttrIndex = viewModel.getAttrIndex();
                    viewModelProductAttrSortOrderGetAttrIndex = viewModel.getSortOrder();
                    viewModelProductAttrTopMarginGetCount = viewModel.getCount();
                    viewModelProductAttrSortOrderGetCount = viewModel.getTopMargin();
                }


                if (viewModelProperty != null) {
                    // read viewModel.property.propValue
                    viewModelPropertyPropValue = viewModelProperty.getPropValue();
                    // read viewModel.property.propKey
                    viewModelPropertyPropKey = viewModelProperty.getPropKey();
                }
            }

            // Mask 0x1b means showDivider, view model, showTopLine or full rebind; the header and
            // content choice needs both flags, so any of these re-reads showDivider and
            // re-registers it at local id 0.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDivider
                    viewModelShowDivider = viewModel.getShowDividerFlag();
                }
                // Registering even a null flag replaces the listener on the previous flag object,
                // so an old flag no longer triggers rebinds.
                updateRegistration(0, viewModelShowDivider);


                if (viewModelShowDivider != null) {
                    // read viewModel.showDivider.get()
                    viewModelShowDividerGet = viewModelShowDivider.get();
                }

                // flags 0x40 and 0x100 request the showTopLine read below
                if((dirtyFlags & 0x1bL) != 0) {
                    if(viewModelShowDividerGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                notViewModelShowDividerGet = !viewModelShowDividerGet;
                if((dirtyFlags & 0x1bL) != 0) {
                    if(notViewModelShowDividerGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }

            // Mask 0x16 means view model, fullWidthFlag or full rebind; fullWidthFlag is re-read
            // and re-registered at local id 2, and a null flag reads as false, making its negation
            // true.
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fullWidthFlag
                    viewModelFullWidthFlag = viewModel.getFullWidthFlag();
                }
                updateRegistration(2, viewModelFullWidthFlag);


                if (viewModelFullWidthFlag != null) {
                    // read viewModel.fullWidthFlag.get()
                    viewModelFullWidthFlagGet = viewModelFullWidthFlag.get();
                }
                notViewModelFullWidthFlagGet = !viewModelFullWidthFlagGet;
            }
        }
        // Within a pass these bits come only from the block above, which always sets one of 0x100
        // or 0x40, so showTopLine is read whenever that block ran; if only bit 4 was dirty,
        // neither is set and showTopLine stays false and unregistered this pass.
        if ((dirtyFlags & 0x140L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showTopLine
                    viewModelShowTopLine = viewModel.getShowTopLine();
                }
                updateRegistration(3, viewModelShowTopLine);


                if (viewModelShowTopLine != null) {
                    // read viewModel.showTopLine.get()
                    viewModelShowTopLineGet = viewModelShowTopLine.get();
                }
        }
        // Example: showDivider false with showTopLine true gives showContent true and showHeader
        // false; showDivider true with showTopLine false gives false for both.
        if ((dirtyFlags & 0x1bL) != 0) {
            // header needs showDivider and showTopLine, content needs showTopLine without showDivider
            showContent = notViewModelShowDividerGet ? viewModelShowTopLineGet : false;
            showHeader = viewModelShowDividerGet ? viewModelShowTopLineGet : false;

            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.header, showHeader);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.content, showContent);
        }
        // fullWidthFlag true passes true for keyLabelView, divider and bottomDivider and false for
        // keyView; false or a null flag reverses each value.
        if ((dirtyFlags & 0x16L) != 0) {

            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.keyView, notViewModelFullWidthFlagGet);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.keyLabelView, viewModelFullWidthFlagGet);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.divider, viewModelFullWidthFlagGet);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.bottomDivider, viewModelFullWidthFlagGet);
        }
        // Both key views receive the same key text, colour, size and spacing, and spacing goes in
        // setPadding's third argument after a fixed 0.
        if ((dirtyFlags & 0x12L) != 0) {

            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setTextColor(this.keyView, viewModelProductAttrTopMarginGetAttrIndex);
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setTextSize(this.keyView, viewModelProductAttrTopMarginGetCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keyView, viewModelPropertyPropKey);
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setPadding(this.keyView, 0, viewModelSpacing);
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setTextColor(this.keyLabelView, viewModelProductAttrTopMarginGetAttrIndex);
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setTextSize(this.keyLabelView, viewModelProductAttrTopMarginGetCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keyLabelView, viewModelPropertyPropKey);
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setPadding(this.keyLabelView, 0, viewModelSpacing);
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setTextColor(this.valueView, viewModelProductAttrSortOrderGetAttrIndex);
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setTextSize(this.valueView, viewModelProductAttrSortOrderGetCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, viewModelPropertyPropValue);
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setPadding(this.valueView, 0, viewModelSpacing);
        }
    }
    /**
     * True while any bit is waiting, including right after construction, since invalidateAll
     * leaves 0x10 set.
     */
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
     * Assigns rather than ORs: 0x10 alone suffices because every mask in executeBindings includes
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Local ids match the updateRegistration calls in executeBindings and setViewModel: 0
     * showDivider, 1 view model, 2 fullWidthFlag, 3 showTopLine; each handler is matched by the
     * bit it sets, not by its name.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onExpandedChange((ObservableBoolean) object, fieldId);
            case 1 :
                return onItemChange((ProductDesAttrItemViewModel) object, fieldId);
            case 2 :
                return onSelectedChange((ObservableBoolean) object, fieldId);
            case 3 :
                return onEnabledChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only BindingIds.VIEW_MODEL is accepted and any other id returns false with no state changed;
     * a value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ProductDesAttrItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The 4 passed to super is the number of local observable ids, 0 to 3; array slots are 0
     * container, 1 keyView, 2 keyLabelView, 3 divider, 4 valueView, 5 bottomDivider, 6 content, 7
     * header.
     */
    private PropertyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.view.View) bindings[7], (android.view.View) bindings[6], (android.widget.LinearLayout) bindings[0]
            );
        // Tags are cleared once the views are mapped, then setRootTag links the root to this
        // binding; invalidateAll comes last so the first pass finds every field assigned.
        this.header.setTag(null);
        this.content.setTag(null);
        this.container.setTag(null);
        this.keyView = (com.zalrimex.app.view.widget.AlignTextView) bindings[1];
        this.keyView.setTag(null);
        this.keyLabelView = (android.widget.TextView) bindings[2];
        this.keyLabelView.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.valueView = (android.widget.TextView) bindings[4];
        this.valueView.setTag(null);
        this.bottomDivider = (android.view.View) bindings[5];
        this.bottomDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
