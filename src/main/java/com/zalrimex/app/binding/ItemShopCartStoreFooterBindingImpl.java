/*
 * Binds a CartStoreFooterViewModel to a cart store footer layout of 19 views by showing or hiding
 * rows and setting texts, colors, a margin and click listeners. Changes are recorded as dirty bits
 * in mDirtyFlags. setViewModel sets the view-model bit, and onFieldChange passes a change from any
 * of the nine observed slots to a handler that sets that slot's bit. A rebind then runs
 * executeBindings, which takes and clears the bits, rereads only the values whose mask is hit and
 * updates only the views tied to those masks. The listener placed on the avatar image calls back
 * into this binding, which asks the view model to show its tax dialog.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.entity.ShopLineEntity;
import com.zalrimex.app.item.CartStoreFooterViewModel;

import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

/**
 * Every mask tested in executeBindings includes 0x400, so a full rebind reaches every read and
 * every view update; the other bits each reach a smaller set.
 */
public class ItemShopCartStoreFooterBindingImpl extends ItemShopCartStoreFooterBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Both are null because the layout includes no other bindings and needs no extra id lookups,
     * so mapBindings only fills the 19-slot array of bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Views that exist only in this class are taken from fixed slots of the mapBindings array;
     * avatarImage, nameText, levelText and scoreText are inherited fields and are not declared
     * here.
     */
    private final android.view.View tipsDivider;
    private final android.widget.LinearLayout deliveryLayout;
    private final android.widget.TextView deliveryText;
    private final android.widget.TextView buyLimitText;
    private final android.view.View tipsLine;
    private final android.view.View dividerLine;
    private final android.widget.LinearLayout infoGroup;
    private final android.widget.TextView limitText;
    private final android.widget.TextView priceText;
    private final android.widget.ImageView infoIcon;
    private final android.view.View tipsTopLine;
    private final android.widget.LinearLayout titleLayout;
    private final android.widget.TextView titleText;
    private final android.widget.LinearLayout footerLayout;

    // OnClickListener
    private final android.view.View.OnClickListener clickListener;


    /**
     * mapBindings walks the root view and returns one slot per bound view, 19 in all, which the
     * private constructor casts to each view's type.
     */
    public ItemShopCartStoreFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ItemShopCartStoreFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding can register, matching cases 0 to 8
        // in onFieldChange and the updateRegistration ids used in executeBindings and
        // setViewModel.
        super(bindingComponent, root, 9
                , (android.widget.ImageView) bindings[8], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[6]
        );
        // Each bound view's tag is cleared once its slot is read, and setRootTag afterwards ties
        // the root view to this binding.
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipsDivider = (android.view.View) bindings[1];
        this.tipsDivider.setTag(null);
        this.deliveryLayout = (android.widget.LinearLayout) bindings[10];
        this.deliveryLayout.setTag(null);
        this.deliveryText = (android.widget.TextView) bindings[11];
        this.deliveryText.setTag(null);
        this.buyLimitText = (android.widget.TextView) bindings[12];
        this.buyLimitText.setTag(null);
        this.tipsLine = (android.view.View) bindings[13];
        this.tipsLine.setTag(null);
        this.dividerLine = (android.view.View) bindings[14];
        this.dividerLine.setTag(null);
        this.infoGroup = (android.widget.LinearLayout) bindings[15];
        this.infoGroup.setTag(null);
        this.limitText = (android.widget.TextView) bindings[16];
        this.limitText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[17];
        this.priceText.setTag(null);
        this.infoIcon = (android.widget.ImageView) bindings[18];
        this.infoIcon.setTag(null);
        this.tipsTopLine = (android.view.View) bindings[2];
        this.tipsTopLine.setTag(null);
        this.titleLayout = (android.widget.LinearLayout) bindings[3];
        this.titleLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[5];
        this.footerLayout.setTag(null);
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Runs the first binding pass even before any view model is set, so with no view model the
        // toggled views start hidden, the texts empty and the margin 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because every mask in executeBindings
            // includes 0x400 and so already covers any pending bit.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, since the layout has no included child bindings to
        // ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(CartStoreFooterViewModel viewModel, int fieldId) {
        // BindingIds.ALL means the whole view model may have changed, so the view-model bit 0x8 is
        // set, and every view-model-dependent mask includes it. Field id 14 sets only 0x200, which
        // appears only in mask 0x608, so that change rereads isVisible() and updates
        // footerLayout's visibility alone. Any other id returns false and asks for no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each single-value handler from here on reacts only to BindingIds.ALL and sets its own slot
     * bit; any other id returns false and schedules no rebind.
     */
    private boolean onChangeViewModelPriceInfo(androidx.databinding.ObservableField<CouponText> ViewModelPriceInfo, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                // 0x4 appears only in mask 0x40c, so the value of viewModel.freightText registered
                // in slot 2 is reread and set as nameText's text.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedFlag(androidx.databinding.ObservableBoolean ViewModelSelectedFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                // 0x2 appears only in mask 0x40a, so showTax from slot 1 is reread and sets
                // whether nameText and scoreText are visible.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelExpandFlag(androidx.databinding.ObservableBoolean ViewModelExpandFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                // 0x40 appears only in mask 0x448, so hasMultiLines from slot 6 is reread and sets
                // whether avatarImage and levelText are visible.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDividerFlag(androidx.databinding.ObservableBoolean ViewModelDividerFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                // 0x80 appears only in mask 0x488, so showTax from slot 7 is reread and sets
                // whether dividerLine and infoGroup are visible.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeliveryInfo(androidx.databinding.ObservableField<CouponText> ViewModelDeliveryInfo, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                // 0x10 appears only in mask 0x418, so taxText from slot 4 is reread and becomes
                // levelText's text.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCountValue(androidx.databinding.ObservableInt ViewModelCountValue, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                // 0x1 appears only in mask 0x409, so paddingTop from slot 0 is reread and passed
                // to setMargins on avatarImage.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLimitInfo(androidx.databinding.ObservableField<CouponText> ViewModelLimitInfo, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                // 0x100 appears only in mask 0x508, so weightText from slot 8 is reread and
                // becomes scoreText's text.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShopRowItem(androidx.databinding.ObservableField<com.zalrimex.app.entity.ShopLineEntity> ViewModelShopRowItem, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                // 0x20 appears only in mask 0x428, so the selected line from slot 5 is reread, and
                // its title, buy limit tips and delivery description fill titleText, buyLimitText
                // and deliveryText.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 paddingTop, 1 showTax, 2
        // freightText, 3 the view model, 4 taxText, 5 selectedLine, 6 hasMultiLines, 7 showTax
        // again, 8 weightText. The unchecked casts depend on that pairing, so cases and
        // registrations must change together. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCountValue((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelSelectedFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelPriceInfo((androidx.databinding.ObservableField<CouponText>) object, fieldId);
            case 3:
                return onChangeViewModel((CartStoreFooterViewModel) object, fieldId);
            case 4:
                return onChangeViewModelDeliveryInfo((androidx.databinding.ObservableField<CouponText>) object, fieldId);
            case 5:
                return onChangeViewModelShopRowItem((androidx.databinding.ObservableField<com.zalrimex.app.entity.ShopLineEntity>) object, fieldId);
            case 6:
                return onChangeViewModelExpandFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelDividerFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelLimitInfo((androidx.databinding.ObservableField<CouponText>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BindingIds.VIEW_MODEL is accepted. For any other id nothing changes, and false
        // tells the caller that the variable is not part of this layout. A value of the wrong type
        // fails with a ClassCastException.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((CartStoreFooterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CartStoreFooterViewModel ViewModel) {
        // Slot 3 is re-registered first so that the binding stops listening to the old view model,
        // and changes to the new one reach onChangeViewModel. Setting 0x8 then marks every
        // view-model-dependent mask dirty; with null, every value falls back to its default, which
        // hides the toggled views and clears the texts.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply whenever the view model or one of its observables is null: texts
        // null, flags false, padding 0.
        java.lang.String viewModelShopRowItemGetTitle = null;
        java.lang.String viewModelShopRowItemGetBuyLimitTips = null;
        java.lang.String viewModelShopRowItemGetDeliveryDesc = null;
        CouponText viewModelFreightTextGet = null;
        CouponText viewModelTaxTextGet = null;
        CouponText viewModelWeightTextGet = null;
        int viewModelPaddingTopGet = 0;
        android.view.View.OnClickListener viewModelInfoClickListener = null;
        boolean viewModelShowTaxGet = false;
        boolean viewModelHasMultiLinesGet = false;
        boolean viewModelShowStoreTaxGet = false;
        boolean viewModelHasDeliveryDesc = false;
        boolean viewModelHasBuyLimitTips = false;
        boolean viewModelShowTipsDivider = false;
        boolean viewModelShowTitle = false;
        boolean viewModelIsVisible = false;
        ObservableInt viewModelPaddingTop = null;
        ObservableBoolean viewModelShowTax = null;
        ObservableField<CouponText> viewModelFreightText = null;
        ObservableField<CouponText> viewModelTaxText = null;
        ObservableField<ShopLineEntity> viewModelShopRowItem = null;
        ShopLineEntity viewModelShopRowItemGet = null;
        ObservableBoolean viewModelHasMultiLines = null;
        ObservableBoolean viewModelShowStoreTax = null;
        ObservableField<CouponText> viewModelWeightText = null;
        // mViewModel is read once, so the whole pass works on the same view model even if
        // setViewModel runs in the meantime.
        CartStoreFooterViewModel viewModel = mViewModel;
        // 0x7ff covers every bit from 0x1 to 0x400, so this block runs for any of them.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Worked mask: 0x409 is 0x400 | 0x8 | 0x1, so paddingTop is reread on a full rebind, a
            // new view model or a paddingTop change; each later mask combines 0x400 and 0x8 with
            // its own slot bit in the same way.
            if ((dirtyFlags & 0x409L) != 0) {

                if (viewModel != null) {
                    // read viewModel.paddingTop
                    viewModelPaddingTop = viewModel.paddingTop;
                }
                // Registering on every read moves the slot 0 listener to whichever observable the
                // current view model holds, and drops it when there is none.
                updateRegistration(0, viewModelPaddingTop);

                if (viewModelPaddingTop != null) {
                    viewModelPaddingTopGet = viewModelPaddingTop.get();
                }
            }
            if ((dirtyFlags & 0x40aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showTax
                    viewModelShowTax = viewModel.showTax;
                }
                updateRegistration(1, viewModelShowTax);

                if (viewModelShowTax != null) {
                    viewModelShowTaxGet = viewModelShowTax.get();
                }
            }
            if ((dirtyFlags & 0x408L) != 0) {

                if (viewModel != null) {
                    // These are plain method calls, not observables, so they are reread only on a
                    // full rebind or a view-model change (mask 0x408), not when an observable
                    // changes.
                    viewModelHasDeliveryDesc = viewModel.hasDelivery();
                    viewModelShowTipsDivider = viewModel.hasAnyTips();
                    // read viewModel.getInfoClickListener()
                    viewModelInfoClickListener = viewModel.getInfoClickListener();
                    viewModelHasBuyLimitTips = viewModel.hasBuyLimit();
                    viewModelShowTitle = viewModel.hasTitle();
                }
                if ((dirtyFlags & 0x408L) != 0) {
                    if (viewModelHasDeliveryDesc) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x40cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.freightText
                    viewModelFreightText = viewModel.freightText;
                }
                updateRegistration(2, viewModelFreightText);

                if (viewModelFreightText != null) {
                    viewModelFreightTextGet = viewModelFreightText.get();
                }
            }
            if ((dirtyFlags & 0x418L) != 0) {

                if (viewModel != null) {
                    // read viewModel.taxText
                    viewModelTaxText = viewModel.taxText;
                }
                updateRegistration(4, viewModelTaxText);

                if (viewModelTaxText != null) {
                    viewModelTaxTextGet = viewModelTaxText.get();
                }
            }
            // isVisible() is also reread on 0x200, the bit onChangeViewModel sets for field id 14.
            if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVisible()
                    viewModelIsVisible = viewModel.isVisible();
                }
            }
            if ((dirtyFlags & 0x428L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedLine
                    viewModelShopRowItem = viewModel.selectedLine;
                }
                updateRegistration(5, viewModelShopRowItem);

                if (viewModelShopRowItem != null) {
                    viewModelShopRowItemGet = viewModelShopRowItem.get();
                }

                // A null selected line leaves all three strings null, which clears the three
                // texts.
                if (viewModelShopRowItemGet != null) {
                    viewModelShopRowItemGetTitle = viewModelShopRowItemGet.getTitle();
                    viewModelShopRowItemGetBuyLimitTips = viewModelShopRowItemGet.getBuyLimitTips();
                    viewModelShopRowItemGetDeliveryDesc = viewModelShopRowItemGet.getDeliveryDesc();
                }
            }
            if ((dirtyFlags & 0x448L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasMultiLines
                    viewModelHasMultiLines = viewModel.hasMultiLines;
                }
                updateRegistration(6, viewModelHasMultiLines);

                if (viewModelHasMultiLines != null) {
                    viewModelHasMultiLinesGet = viewModelHasMultiLines.get();
                }
            }
            // The same showTax observable is registered again under slot 7, so one change notifies
            // both slots and sets 0x2 and 0x80, updating both view groups.
            if ((dirtyFlags & 0x488L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showTax
                    viewModelShowStoreTax = viewModel.showTax;
                }
                updateRegistration(7, viewModelShowStoreTax);

                if (viewModelShowStoreTax != null) {
                    viewModelShowStoreTaxGet = viewModelShowStoreTax.get();
                }
            }
            if ((dirtyFlags & 0x508L) != 0) {

                if (viewModel != null) {
                    // read viewModel.weightText
                    viewModelWeightText = viewModel.weightText;
                }
                updateRegistration(8, viewModelWeightText);

                if (viewModelWeightText != null) {
                    viewModelWeightTextGet = viewModelWeightText.get();
                }
            }
        }
        int themeManagerGetInstanceGetPromotionColor = 0;
        // The promotion color is read from ThemeManager only on a full rebind, so a later color
        // change appears only after invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            themeManagerGetInstanceGetPromotionColor = ThemeManager.getInstance().getPromotionColor();
        }
        // the delivery row shows when the delivery text or the buy limit tips show
        boolean showDeliveryLayout = false;
        if ((dirtyFlags & 0x408L) != 0) {
            showDeliveryLayout = viewModelHasDeliveryDesc ? true : viewModelHasBuyLimitTips;
        }
        if ((dirtyFlags & 0x448L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.avatarImage, viewModelHasMultiLinesGet);
            ViewBindingAdapters.setVisibilityBoolean(this.levelText, viewModelHasMultiLinesGet);
        }
        // These run only on a full rebind: the avatar click listener and the promotion-color text
        // and tint are set once, and partial passes leave them alone.
        if ((dirtyFlags & 0x400L) != 0) {

            this.avatarImage.setOnClickListener(clickListener);
            this.limitText.setTextColor(themeManagerGetInstanceGetPromotionColor);
            this.priceText.setTextColor(themeManagerGetInstanceGetPromotionColor);
            // setImageTintList exists only from API 21, so on older builds the info icon keeps its
            // own tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.infoIcon.setImageTintList(Converters.convertColorToColorStateList(themeManagerGetInstanceGetPromotionColor));
            }
        }
        if ((dirtyFlags & 0x409L) != 0) {

            // paddingTop is passed as the first margin value with the other three at 0; with no
            // view model it is 0.
            ViewBindingAdapters.setMargins(this.avatarImage, viewModelPaddingTopGet, 0, 0, 0);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            // tipsDivider, tipsLine and tipsTopLine all follow hasAnyTips(). For example, with no
            // delivery text but a buy limit, deliveryLayout and buyLimitText show while
            // deliveryText stays hidden.
            ViewBindingAdapters.setVisibilityBoolean(this.tipsDivider, viewModelShowTipsDivider);
            ViewBindingAdapters.setVisibilityBoolean(this.deliveryLayout, showDeliveryLayout);
            ViewBindingAdapters.setVisibilityBoolean(this.deliveryText, viewModelHasDeliveryDesc);
            ViewBindingAdapters.setVisibilityBoolean(this.buyLimitText, viewModelHasBuyLimitTips);
            ViewBindingAdapters.setVisibilityBoolean(this.tipsLine, viewModelShowTipsDivider);
            // infoGroup's click listener comes from mask 0x408, but its visibility comes from
            // showTax in mask 0x488, so the two change independently.
            this.infoGroup.setOnClickListener(viewModelInfoClickListener);
            ViewBindingAdapters.setVisibilityBoolean(this.tipsTopLine, viewModelShowTipsDivider);
            ViewBindingAdapters.setVisibilityBoolean(this.titleLayout, viewModelShowTitle);
        }
        if ((dirtyFlags & 0x428L) != 0) {

            // The texts are set whatever the visibility, so deliveryText can hold text while
            // hasDelivery() keeps it hidden.
            TextViewBindingAdapter.setText(this.deliveryText, viewModelShopRowItemGetDeliveryDesc);
            TextViewBindingAdapter.setText(this.buyLimitText, viewModelShopRowItemGetBuyLimitTips);
            TextViewBindingAdapter.setText(this.titleText, viewModelShopRowItemGetTitle);
        }
        if ((dirtyFlags & 0x488L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.dividerLine, viewModelShowStoreTaxGet);
            ViewBindingAdapters.setVisibilityBoolean(this.infoGroup, viewModelShowStoreTaxGet);
        }
        // footerLayout follows isVisible(), which is reread on a view-model change or on field id
        // 14.
        if ((dirtyFlags & 0x608L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.footerLayout, viewModelIsVisible);
        }
        if ((dirtyFlags & 0x40aL) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.nameText, viewModelShowTaxGet);
            ViewBindingAdapters.setVisibilityBoolean(this.scoreText, viewModelShowTaxGet);
        }
        if ((dirtyFlags & 0x40cL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelFreightTextGet);
        }
        if ((dirtyFlags & 0x418L) != 0) {

            TextViewBindingAdapter.setText(this.levelText, viewModelTaxTextGet);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            TextViewBindingAdapter.setText(this.scoreText, viewModelWeightTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CartStoreFooterViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.showTaxDialog();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.paddingTop
        0x2L: viewModel.showTax
        0x4L: viewModel.freightText
        0x8L: viewModel
        0x10L: viewModel.taxText
        0x20L: viewModel.selectedLine
        0x40L: viewModel.hasMultiLines
        0x80L: viewModel.showTax
        0x100L: viewModel.weightText
        0x200L: viewModel property 14
        0x400L: full rebind
        0x800L / 0x1000L: viewModel.hasDelivery() false / true
    */
}
