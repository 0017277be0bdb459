/*
 * Binds a gift row in the shopping cart to a CartGiftViewModel. The row shows the gift's image and
 * name, a price text, a quantity stepper with its count and maximum, selection and visibility
 * states, a top margin and an error text. Ten local ids are observed: the view model itself under
 * id 5, and nine of its observable fields under the rest. Each change sets its own dirty bit, and
 * invalidateAll sets 0x400. executeBindings snapshots the bits, reads the affected values, then
 * applies theme colors, click listeners and view state only where the matching mask hits. Clicks
 * come back through _internalCallbackOnClick, which sends the toggle area to notifySelected and
 * the other four areas to onItemClick.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.CartGiftViewModel;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

public class ShopCartGiftItemBinding extends ItemCartGiftBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;


    /**
     * Maps the quantity text's id to slot 11 of the 12-slot bindings array; that view is passed to
     * the parent as its last view.
     */
    private static final SparseIntArray sparseIncludes = new SparseIntArray();

    static {
        sparseIncludes.put(R.id.tv_qty, 11);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll overwrites this with 0x400.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout containerLayout;

    private final LinearLayout footerLayout;

    private final View separatorView;

    private final TextView totalPriceText;

    private final View.OnClickListener removeClickListener;

    private final View.OnClickListener addClickListener;

    private final View.OnClickListener toggleClickListener;

    private final View.OnClickListener clearClickListener;

    private final View.OnClickListener quantityClickListener;

    public ShopCartGiftItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, sparseIncludes));
    }

    private ShopCartGiftItemBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // 10 is the number of local observable ids (0 to 9). The eight views passed up are held by
        // the parent, and the four kept here come from slots 0, 7, 9 and 10.
        super(bindingComponent, root, 10
                , (com.zalrimex.app.view.widget.CartNumberView) bindings[8]
                , (com.google.android.flexbox.FlexboxLayout) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[11]
        );
        this.cartNumberView.setTag(null);
        this.removeArea.setTag(null);
        this.addImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.disabledFrame.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[7];
        this.footerLayout.setTag(null);
        this.separatorView = (android.view.View) bindings[10];
        this.separatorView.setTag(null);
        this.totalPriceText = (android.widget.TextView) bindings[9];
        this.totalPriceText.setTag(null);
        this.quantityText.setTag(null);
        this.priceLabel.setTag(null);
        setRootTag(root);
        // listeners
        removeClickListener = new PositionClickListener(this, 4);
        addClickListener = new PositionClickListener(this, 2);
        toggleClickListener = new PositionClickListener(this, 1);
        clearClickListener = new PositionClickListener(this, 5);
        quantityClickListener = new PositionClickListener(this, 3);
        // Marks everything dirty, so the first pass also attaches the listeners and theme colors.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((CartGiftViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is part of every mask tested in executeBindings. It is also the only bit that
            // refreshes the theme colors and click listeners.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setViewModel(CartGiftViewModel ViewModel) {
        // Registering the view model under local id 5 routes its whole-object notifications to
        // onItemChanged, which sets the same 0x20 bit as this setter.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n is the local id passed to updateRegistration, and its handler sets bit 1 << n;
        // for example, errorTips is registered as 7 and sets 0x80.
        switch (localFieldId) {
            case 0:
                return onCheckableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onNumberChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onDisabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onItemChanged((CartGiftViewModel) object, fieldId);
            case 6:
                return onMarginTopChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 7:
                return onErrorTipsChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onCanCheckChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9:
                return onMaxNumberChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onCheckableChanged(androidx.databinding.ObservableBoolean ViewDataCheckable, int fieldId) {
        // Only BindingIds.ALL notifications set the bit; any other field id returns false without
        // touching the flags.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean ViewDataEnabled, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onNumberChanged(androidx.databinding.ObservableInt ViewDataNumber, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(androidx.databinding.ObservableBoolean ViewDataVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onDisabledChanged(androidx.databinding.ObservableBoolean ViewDataDisabled, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemChanged(CartGiftViewModel ViewData, int fieldId) {
        // Sets the same bit as setViewModel, so a whole-object notification from the view model
        // re-reads every field as if it had been set again.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onMarginTopChanged(androidx.databinding.ObservableInt ViewDataMarginTop, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorTipsChanged(androidx.databinding.ObservableField<java.lang.String> ViewDataError, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onCanCheckChanged(androidx.databinding.ObservableBoolean ViewDataCanCheck, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onMaxNumberChanged(androidx.databinding.ObservableInt ViewDataMaxNumber, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under the lock keeps any change flagged during this pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean ViewDataChecked = false;
        boolean ViewDataCanCheck = false;
        java.lang.String ViewDataImageUrl = null;
        boolean ViewDataEnabled = false;
        int ViewDataMaxNumber = 0;
        int ViewDataNumber = 0;
        int ViewDataMarginTop = 0;
        int colorOnPromotion = 0;
        boolean ViewDataDisabled = false;
        androidx.databinding.ObservableInt ViewDataTopMargin1 = null;
        boolean ViewDataVisible = false;
        java.lang.String ViewDataError = null;
        android.graphics.drawable.Drawable viewModelDividerDrawable = null;
        android.graphics.drawable.Drawable placeholderDrawable = null;
        java.lang.String ViewDataName = null;
        CouponText ViewDataPriceText = null;
        int colorHighlight = 0;
        androidx.databinding.ObservableBoolean ViewDataCanCheck1 = null;
        androidx.databinding.ObservableBoolean ViewDataEnabled1 = null;
        androidx.databinding.ObservableField<java.lang.String> ViewDataError1 = null;
        com.zalrimex.app.entity.ShopCartGiftItemEntity ViewDataGift = null;
        CartGiftViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean ViewDataChecked1 = null;
        androidx.databinding.ObservableInt ViewDataNumber1 = null;
        androidx.databinding.ObservableBoolean ViewDataDisabled1 = null;
        androidx.databinding.ObservableBoolean ViewDataVisible1 = null;
        androidx.databinding.ObservableInt ViewDataMaxNumber1 = null;

        // Theme colors are looked up only on a full invalidate; setting a new view model does not
        // re-read them.
        if ((dirtyFlags & 0x400L) != 0) {
            colorOnPromotion = ThemeManager.getInstance().getColorOnPromotion();
            colorHighlight = ThemeManager.getInstance().getColorHighlight();
        }

        // 0x7ff spans all eleven bits, ten observables plus invalidate-all.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each observable block tests its own bit plus 0x20 and 0x400, for example 0x421 for
            // checked. A new view model or a full invalidate re-reads every field, while a single
            // field change re-reads only its own.
            if ((dirtyFlags & 0x421L) != 0) {
                if (viewModel != null) {
                    ViewDataChecked1 = viewModel.checked;
                }
                updateRegistration(0, ViewDataChecked1);

                if (ViewDataChecked1 != null) {
                    ViewDataChecked = ViewDataChecked1.get();
                }
            }
            // canCheck uses local id 8, so its bit is 0x100 and its mask 0x520.
            if ((dirtyFlags & 0x520L) != 0) {
                if (viewModel != null) {
                    ViewDataCanCheck1 = viewModel.canCheck;
                }
                updateRegistration(8, ViewDataCanCheck1);

                if (ViewDataCanCheck1 != null) {
                    ViewDataCanCheck = ViewDataCanCheck1.get();
                }
            }
            if ((dirtyFlags & 0x422L) != 0) {
                if (viewModel != null) {
                    ViewDataEnabled1 = viewModel.enabled;
                }
                updateRegistration(1, ViewDataEnabled1);

                if (ViewDataEnabled1 != null) {
                    ViewDataEnabled = ViewDataEnabled1.get();
                }
            }
            // The maximum comes from num, observed under id 9 (bit 0x200).
            if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    ViewDataMaxNumber1 = viewModel.num;
                }
                updateRegistration(9, ViewDataMaxNumber1);

                if (ViewDataMaxNumber1 != null) {
                    ViewDataMaxNumber = ViewDataMaxNumber1.get();
                }
            }
            // Example: qty goes from 1 to 2, so only 0x4 is dirty. 0x4 & 0x424 is non-zero, so qty
            // is re-read and setCartNumber(2) runs. Masks such as 0x421 or 0x620 give 0 and leave
            // the other views alone.
            if ((dirtyFlags & 0x424L) != 0) {
                if (viewModel != null) {
                    ViewDataNumber1 = viewModel.qty;
                }
                updateRegistration(2, ViewDataNumber1);

                if (ViewDataNumber1 != null) {
                    ViewDataNumber = ViewDataNumber1.get();
                }
            }

            if ((dirtyFlags & 0x460L) != 0) {
                if (viewModel != null) {
                    ViewDataTopMargin1 = viewModel.topMargin;
                }
                updateRegistration(6, ViewDataTopMargin1);

                if (ViewDataTopMargin1 != null) {
                    ViewDataMarginTop = ViewDataTopMargin1.get();
                }
            }
            // editable is observed under id 4 and drives the stepper's visibility.
            if ((dirtyFlags & 0x430L) != 0) {
                if (viewModel != null) {
                    ViewDataDisabled1 = viewModel.editable;
                }
                updateRegistration(4, ViewDataDisabled1);

                if (ViewDataDisabled1 != null) {
                    ViewDataDisabled = ViewDataDisabled1.get();
                }
            }
            // gift is a plain field, so its image URL and name are refreshed only under 0x20 or
            // 0x400; with no gift both stay null.
            if ((dirtyFlags & 0x420L) != 0) {
                if (viewModel != null) {
                    ViewDataGift = viewModel.gift;
                }

                if (ViewDataGift != null) {
                    ViewDataImageUrl = ViewDataGift.getImageUrl();
                    ViewDataName = ViewDataGift.getName();
                }
            }
            if ((dirtyFlags & 0x428L) != 0) {
                if (viewModel != null) {
                    ViewDataVisible1 = viewModel.showAttributes;
                }
                updateRegistration(3, ViewDataVisible1);

                if (ViewDataVisible1 != null) {
                    ViewDataVisible = ViewDataVisible1.get();
                }
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                if (viewModel != null) {
                    ViewDataError1 = viewModel.errorTips;
                }
                updateRegistration(7, ViewDataError1);

                if (ViewDataError1 != null) {
                    ViewDataError = ViewDataError1.get();
                }
            }
            // getDividerDrawable() and priceText are not observed either, and are read only on a
            // view model change or a full invalidate.
            if ((dirtyFlags & 0x420L) != 0) {

                if (viewModel != null) {
                    viewModelDividerDrawable = viewModel.getDividerDrawable();
                    ViewDataPriceText = viewModel.priceText;
                }
            }
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // The placeholder is fetched on the same 0x420 condition as the image URL it
            // accompanies.
            placeholderDrawable = ThemeManager.getInstance().getPlaceholderDrawable();
        }
        if ((dirtyFlags & 0x430L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.cartNumberView, ViewDataDisabled);
        }
        // When both are dirty in one pass, the maximum is applied to the stepper before the count.
        if ((dirtyFlags & 0x620L) != 0) {
            this.cartNumberView.setCartMaxNumber(ViewDataMaxNumber);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            this.cartNumberView.setCartNumber(ViewDataNumber);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.removeArea, ViewDataEnabled);
        }
        // Listeners and the highlight and promotion text colors are set only on a full invalidate,
        // so they carry over across view model changes.
        if ((dirtyFlags & 0x400L) != 0) {
            this.removeArea.setOnClickListener(removeClickListener);
            this.addImage.setOnClickListener(addClickListener);
            this.disabledFrame.setOnClickListener(toggleClickListener);
            this.totalPriceText.setTextColor(colorHighlight);
            this.quantityText.setOnClickListener(quantityClickListener);
            this.priceLabel.setOnClickListener(clearClickListener);
            this.priceLabel.setTextColor(colorOnPromotion);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // The theme placeholder is passed for both drawable arguments.
            ImageBindingAdapter.setImageUrl(this.addImage, ViewDataImageUrl, placeholderDrawable, placeholderDrawable);
            ViewBindingAdapter.setBackground(this.backgroundImage, viewModelDividerDrawable);
            TextViewBindingAdapter.setText(this.quantityText, ViewDataName);
            TextViewBindingAdapter.setText(this.priceLabel, ViewDataPriceText);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // The background view's selected state follows checked.
            ViewBindingAdapters.setSelected(this.backgroundImage, ViewDataChecked);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            // The toggle frame's visibility follows canCheck; its click listener carries id 1.
            ViewBindingAdapters.setVisibilityBoolean(this.disabledFrame, ViewDataCanCheck);
        }
        if ((dirtyFlags & 0x428L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.separatorView, ViewDataVisible);
        }
        if ((dirtyFlags & 0x460L) != 0) {
            // Only the top margin varies, on both the footer and the price label; left, right and
            // bottom are set to 0.
            ViewBindingAdapters.setMargins(this.footerLayout, 0, ViewDataMarginTop, 0, 0);
            ViewBindingAdapters.setMargins(this.priceLabel, 0, ViewDataMarginTop, 0, 0);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            // The error text is shown in totalPriceText, which was colored with the highlight
            // color on the full invalidate.
            TextViewBindingAdapter.setText(this.totalPriceText, ViewDataError);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads viewModel again and does nothing when it is null.
        switch (sourceId) {
            // Id 1 belongs to the toggle frame and is the only source that calls notifySelected.
            case 1: {
                CartGiftViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.notifySelected();
                }
                break;
            }
            // Ids 2 to 5 (add image, quantity text, remove area and price label) all lead to
            // onItemClick.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                CartGiftViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemClick();
                }
                break;
            }
            case 3: {
                CartGiftViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemClick();
                }
                break;
            }
            case 4: {
                CartGiftViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemClick();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                CartGiftViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel.enabled
        flag 2 (0x4L): viewModel.number
        flag 3 (0x8L): viewModel.visible
        flag 4 (0x10L): viewModel.disabled
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.marginTop
        flag 7 (0x80L): viewModel.errorTips
        flag 8 (0x100L): viewModel.canCheck
        flag 9 (0x200L): viewModel.maxNumber
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
