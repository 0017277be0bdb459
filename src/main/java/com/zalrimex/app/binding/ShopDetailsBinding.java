/*
 * Binds a ShopDetailsInfoViewModel onto a shop details card with a logo, a poster, an address, a
 * description block with an expand toggle, and moreLayout. Each observable on the view model is
 * registered in its own local slot, and onFieldChange turns a change in a slot into a bit in
 * dirtyFlags. executeBindings copies and clears those bits, rereads only the groups they select
 * and writes the matching views. A click on expandLayout reaches _internalCallbackOnClick, which
 * calls toggleExpanded on the view model.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.entity.ShopDetailsModel;
import com.zalrimex.app.viewmodel.view.ShopDetailsInfoViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implements ClickCallback2 because the PositionClickListener built in the constructor is given
 * this binding as its callback.
 */
public class ShopDetailsBinding extends BadgeItemBinding implements PositionClickListener.ClickCallback2 {
    /**
     * mapBindings receives neither included layouts nor an id map for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    private final LinearLayout expandLayout;
    private final ImageView expandIcon;
    private final LinearLayout descriptionLayout;
    private final TextView expandText;
    private final TextView addressText;
    private final LinearLayout moreLayout;
    private final TextView descriptionText;
    private final View divider;
    private final View.OnClickListener clickCallback;
    private final ImageView posterView;
    /**
     * Bit layout: 0x1 is viewModel.shopDetails, 0x2 is viewModel.expandable, 0x4 is the view model
     * itself, 0x8 is viewModel.expanded, 0x10 is viewModel.maxHeight and 0x20 is a full rebind. It
     * starts at -1, and the constructor then replaces that with 0x20. Every later read or write
     * happens inside synchronized (this).
     */
    private long dirtyFlags = -1;

    public ShopDetailsBinding(final DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 13 views, and the private constructor consumes every index from 0 to
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private ShopDetailsBinding(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, one for each onFieldChange case from 0 to 4.
        // Bindings 0, 2, 8 and 3 go to the BadgeItemBinding constructor in that order.
        super(bindingComponent, root, 5
                , (android.widget.FrameLayout) bindings[0], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[3]
        );
        // Each view's tag is cleared once the view has been found through mapBindings.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.posterView = (android.widget.ImageView) bindings[1];
        this.posterView.setTag(null);
        this.expandLayout = (android.widget.LinearLayout) bindings[10];
        this.expandLayout.setTag(null);
        this.expandText = (android.widget.TextView) bindings[11];
        this.expandText.setTag(null);
        this.expandIcon = (android.widget.ImageView) bindings[12];
        this.expandIcon.setTag(null);
        this.addressText = (android.widget.TextView) bindings[4];
        this.addressText.setTag(null);
        this.divider = (android.view.View) bindings[5];
        this.divider.setTag(null);
        this.descriptionLayout = (android.widget.LinearLayout) bindings[6];
        this.descriptionLayout.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[7];
        this.descriptionText.setTag(null);
        this.moreLayout = (android.widget.LinearLayout) bindings[9];
        this.moreLayout.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new PositionClickListener(this, 1);
        // Sets bit 0x20, so the first executeBindings refreshes every group and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone is enough because every group mask in
            // executeBindings (0x25, 0x26, 0x2c and 0x34) contains it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BindingIds.VIEW_MODEL is accepted; any other id returns false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ShopDetailsInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ShopDetailsInfoViewModel viewModel) {
        // Moves slot 2 onto the new view model so onFieldChange case 2 fires for it. A null view
        // model leaves slot 2 empty.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in every group mask, so a new view model makes the next pass reread
            // shopDetails, expandable, expanded and maxHeight.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 is shopDetails, 1 is expandable, 2
        // is the view model, 3 is expanded and 4 is maxHeight. An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeShopDetails((ObservableField<ShopDetailsModel>) object, fieldId);
            case 1:
                return onChangeExpanded((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((ShopDetailsInfoViewModel) object, fieldId);
            case 3:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeMaxLines((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ShopDetailsInfoViewModel ViewModel, int fieldId) {
        // Only a notification with BindingIds.ALL marks the view model dirty; a notification for a
        // single property id returns false and schedules nothing.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds viewModel.expandable, as registered in executeBindings, and a change there sets
     * bit 0x2.
     */
    private boolean onChangeExpanded(ObservableBoolean Expanded, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShopDetails(ObservableField<ShopDetailsModel> ShopDetails, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds viewModel.expanded. Its bit 0x8 is selected only by the 0x2c group, so a change
     * there updates moreLayout alone.
     */
    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds viewModel.maxHeight. Bit 0x10 is selected only by the 0x34 group, which resets
     * the bottom margin of descriptionText.
     */
    private boolean onChangeMaxLines(ObservableInt MaxLines, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ShopDetailsInfoViewModel viewModel = this.viewModel;

        // With no view model bound, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleExpanded();
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock keeps a change that is flagged during this
        // pass for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field currentExpandable
        ObservableBoolean currentExpandable = null;
        // field viewModel.background
        Drawable viewModelBackground = null;
        // field viewModel.expanded
        ObservableBoolean viewModelExpanded = null;
        // field viewModel.expanded.get()
        boolean viewModelExpandedGet = false;
        // field viewModel.maxHeight.get()
        int viewModelMaxHeight = 0;
        // field viewModel
        ShopDetailsInfoViewModel viewModel = this.viewModel;
        // field viewModelExpandableViewModelExpandIconViewAndroidRGetDrawableViewModelExpandable
        Drawable viewModelExpandableViewModelExpandIconViewAndroidRGetDrawableViewModelExpandable = null;
        // field viewModel.shopDetails
        ObservableField<ShopDetailsModel> viewModelShopDetails = null;
        // field viewModel.maxHeight
        ObservableInt viewModelMaxHeightField = null;
        // field currentShopDetails
        ShopDetailsModel currentShopDetails = null;
        // field currentShopDetailsAddress
        String currentShopDetailsAddress = null;
        // field currentShopDetailsPoster
        String currentShopDetailsPoster = null;
        // field viewModelExpandable ? R.drawable.ic_arrow_up_30x30 : R.drawable.ic_arrow_down_30x30
        int viewModelExpandableViewModelExpandIconViewAndroidRDrawableIcArrowUp30x30ViewModelExpandIconViewAndroidRDrawableIcArrowDown30x30 = 0;
        // field currentShopDetailsDescription
        String currentShopDetailsDescription = null;
        // field currentShopDetailsPosterIsNotNull
        boolean currentShopDetailsPosterIsNotNull = false;
        // field currentShopDetailsDescriptionIsNotNull
        boolean currentShopDetailsDescriptionIsNotNull = false;
        // field currentExpandableGet
        boolean currentExpandableGet = false;
        // field viewModelExpandable ? 12 : 3
        int viewModelExpandableViewModelExpandTextViewResourcesGetIntegerRIntegerExpandView = 0;
        // field viewModelExpandBooleanTrueViewModelExpandTextViewResourcesGetStringRString_shrinkViewModelExpandTextViewResourcesGetStringRString_expand
        String viewModelExpandBooleanTrueViewModelExpandTextViewResourcesGetStringRString_shrinkViewModelExpandTextViewResourcesGetStringRString_expand = null;
        // field currentShopDetailsName
        String currentShopDetailsName = null;
        // field currentShopDetailsLogo
        String currentShopDetailsLogo = null;

        // 0x3f is the union of the six source bits, so values are reread only when at least one
        // source changed.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Worked case: a new shopDetails value sets 0x1. 0x1 & 0x25 is nonzero, while 0x1 &
            // 0x26, 0x1 & 0x2c and 0x1 & 0x34 are all 0, so only this group is reread and only its
            // views are written below.
            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shopDetails
                    viewModelShopDetails = viewModel.shopDetails;
                    // read viewModel.background
                    viewModelBackground = viewModel.getBackground();
                }
                // Re-registering on every pass keeps slot 0 on whichever ObservableField the
                // current view model holds. When viewModel is null, the field stays null and the
                // slot is emptied.
                updateRegistration(0, viewModelShopDetails);

                if (viewModelShopDetails != null) {
                    // read viewModel.shopDetails.get()
                    currentShopDetails = viewModelShopDetails.get();
                }

                // With no ShopDetailsModel, every string stays null, and the views below are
                // written with null text and null image URLs.
                if (currentShopDetails != null) {
                    // read viewModel.shopDetails.get().poster
                    currentShopDetailsPoster = currentShopDetails.getPoster();
                    // read viewModel.shopDetails.get().address
                    currentShopDetailsAddress = currentShopDetails.getAddress();
                    // read viewModel.shopDetails.get().name
                    currentShopDetailsName = currentShopDetails.getName();
                    // read viewModel.shopDetails.get().logo
                    currentShopDetailsLogo = currentShopDetails.getLogo();
                    // read viewModel.shopDetails.get().description
                    currentShopDetailsDescription = currentShopDetails.getDescription();
                }

                // read StringUtils.isAllNotBlank(viewModel.shopDetails.get().poster)
                currentShopDetailsPosterIsNotNull = StringUtils.isAllNotBlank(currentShopDetailsPoster);
                // read StringUtils.isAllNotBlank(viewModel.shopDetails.get().description)
                currentShopDetailsDescriptionIsNotNull = StringUtils.isAllNotBlank(currentShopDetailsDescription);
            }
            // Group for viewModel.expandable, reached through bit 0x2, 0x4 or 0x20. If viewModel
            // or expandable is null, currentExpandableGet stays false and the collapsed values are
            // chosen.
            if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.expandable
                    currentExpandable = viewModel.expandable;
                }
                updateRegistration(1, currentExpandable);

                if (currentExpandable != null) {
                    // read viewModel.expandable.get()
                    currentExpandableGet = currentExpandable.get();
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    // mark the branch-dependent expressions as dirty
                    if (currentExpandableGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                // read viewModel.expandable ? R.drawable.ic_arrow_up_30x30 : R.drawable.ic_arrow_down_30x30
                viewModelExpandableViewModelExpandIconViewAndroidRDrawableIcArrowUp30x30ViewModelExpandIconViewAndroidRDrawableIcArrowDown30x30 = currentExpandableGet ? com.azoya.cecsfn.R.drawable.ic_arrow_up_30x30 : com.azoya.cecsfn.R.drawable.ic_arrow_down_30x30;
                // The chosen resource id becomes a Drawable loaded with the icon's own context:
                // true gives ic_arrow_up_30x30 and false gives ic_arrow_down_30x30.
                viewModelExpandableViewModelExpandIconViewAndroidRGetDrawableViewModelExpandable =
                        AppCompatResources.getDrawable(expandIcon.getContext(), viewModelExpandableViewModelExpandIconViewAndroidRDrawableIcArrowUp30x30ViewModelExpandIconViewAndroidRDrawableIcArrowDown30x30);

                // read (viewModel.expandable) ? (12) : (3)
                viewModelExpandableViewModelExpandTextViewResourcesGetIntegerRIntegerExpandView = (currentExpandableGet) ? (12) : (3);
                // The label follows the same flag: str_shrink when expandable is true and
                // str_expand when it is false, both read from expandText's resources.
                if (currentExpandableGet) {
                    // read expandText.resources.getString(R.string.str_shrink)
                    viewModelExpandBooleanTrueViewModelExpandTextViewResourcesGetStringRString_shrinkViewModelExpandTextViewResourcesGetStringRString_expand = expandText.getResources().getString(com.azoya.cecsfn.R.string.str_shrink);
                } else {
                    // read expandText.resources.getString(R.string.str_expand)
                    viewModelExpandBooleanTrueViewModelExpandTextViewResourcesGetStringRString_shrinkViewModelExpandTextViewResourcesGetStringRString_expand = expandText.getResources().getString(R.string.str_expand);
                }
            }
            // Group for viewModel.expanded, reached through bit 0x8, 0x4 or 0x20. A null viewModel
            // or null field leaves viewModelExpandedGet false, and that is the value passed for
            // moreLayout at the end.
            if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.expanded
                    viewModelExpanded = viewModel.expanded;
                }
                updateRegistration(3, viewModelExpanded);

                if (viewModelExpanded != null) {
                    // read viewModel.expanded.get()
                    viewModelExpandedGet = viewModelExpanded.get();
                }
            }
            // Group for viewModel.maxHeight, reached through bit 0x10, 0x4 or 0x20. With no field
            // bound, the value stays 0.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.maxHeight
                    viewModelMaxHeightField = viewModel.maxHeight;
                }
                updateRegistration(4, viewModelMaxHeightField);

                if (viewModelMaxHeightField != null) {
                    // read viewModel.maxHeight.get()
                    viewModelMaxHeight = viewModelMaxHeightField.get();
                }
            }
        }
        // Only a full invalidation sets 0x20, so the listener is attached on the first pass and
        // after each invalidateAll, not on every change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.expandLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The logo goes to imageView with viewModel.getBackground() passed in both drawable
            // slots, while the poster below gets null in both.
            ImageBindingAdapter.setImageUrl(this.imageView, currentShopDetailsLogo, viewModelBackground, viewModelBackground);
            ViewBindingAdapters.setVisibilityBoolean(this.posterView, currentShopDetailsPosterIsNotNull);
            ImageBindingAdapter.setImageUrl(this.posterView, currentShopDetailsPoster, null, null);
            TextViewBindingAdapter.setText(this.addressText, currentShopDetailsAddress);
            // divider and descriptionLayout share one flag, so both follow whether the description
            // passes isAllNotBlank.
            ViewBindingAdapters.setVisibilityBoolean(this.divider, currentShopDetailsDescriptionIsNotNull);
            ViewBindingAdapters.setVisibilityBoolean(this.descriptionLayout, currentShopDetailsDescriptionIsNotNull);
            TextViewBindingAdapter.setText(this.descriptionText, currentShopDetailsDescription);
            TextViewBindingAdapter.setText(this.titleText, currentShopDetailsDescription);
            TextViewBindingAdapter.setText(this.descText, currentShopDetailsName);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            TextViewBindingAdapter.setText(this.expandText, viewModelExpandBooleanTrueViewModelExpandTextViewResourcesGetStringRString_shrinkViewModelExpandTextViewResourcesGetStringRString_expand);
            ImageViewBindingAdapter.setImageDrawable(this.expandIcon, viewModelExpandableViewModelExpandIconViewAndroidRGetDrawableViewModelExpandable);
            // Worked case: expandable true gives 12 lines, the str_shrink label and the up arrow;
            // false gives 3 lines, str_expand and the down arrow.
            this.descriptionText.setMaxLines(viewModelExpandableViewModelExpandTextViewResourcesGetIntegerRIntegerExpandView);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // maxHeight is applied as the bottom margin of descriptionText, with the other three
            // margins set to 0.
            ViewBindingAdapters.setMargins(this.descriptionText, 0, 0, 0, viewModelMaxHeight);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // moreLayout's visibility tracks viewModel.expanded, not expandable, and is rewritten
            // only when bit 0x8, 0x4 or 0x20 was set.
            ViewBindingAdapters.setVisibilityBoolean(this.moreLayout, viewModelExpandedGet);
        }
    }
}
