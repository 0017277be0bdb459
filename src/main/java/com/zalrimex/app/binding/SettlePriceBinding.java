/*
 * Binds a ShopCartFooterViewModel to a layout: four ObservableBoolean flags and five
 * ObservableFields of the view model drive the selected state, visibility and text of the layout's
 * views, and taps route to the view model's restriction dialog, select-all toggle and payment
 * start. Observer callbacks, setViewModel and invalidateAll set bits in dirtyFlags under a lock
 * and request a rebind. executeBindings then takes and clears the bits, re-reads only the fields
 * whose own bit, the view-model bit or the full-rebind bit is set, re-registers them in their
 * observer slots and writes only the affected views. Theme colors and the three position tap
 * listeners are applied only on a full rebind.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.ShopCartFooterViewModel;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

public class SettlePriceBinding extends ProfileCardBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These three ids carry no binding expressions; mapping them places the views at indices
        // 12, 13 and 14 so the superclass still receives them.
        viewIdMap.put(R.id.sl_settle, 12);
        viewIdMap.put(R.id.lly_price, 13);
        viewIdMap.put(R.id.ll_discount, 14);
    }

    private final TextView discountText;
    private final LinearLayout priceLayout;
    private final TextView totalText;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener secondClickListener;
    /**
     * Bit map: 0x1 selectAllChecked, 0x2 payTogether, 0x4 loading, 0x8 hasCheckedItems, 0x10 view
     * model, 0x20 grandTotalText, 0x40 discountText, 0x80 restrictionText, 0x100 settleText, 0x200
     * referencePriceText, 0x400 full rebind. The initial all-ones value is replaced by 0x400 in
     * the constructor.
     */
    private long dirtyFlags = -1L;
    private final TextView originalPriceText;

    public SettlePriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array: the tagged views plus the three id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }


    private SettlePriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed slots, 0 to 9; slot n owns bit 1 << n, so slot 5 owns 0x20.
        super(bindingComponent, root, 10
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[7]
                , (LinearLayoutCompat) bindings[14]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[1]
                , (ConstraintLayout) bindings[13]
                , (ShadowLayout) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
        );
        // Tags used to find views are cleared on each bound view as it is stored, and setRootTag
        // then ties root to this binding.
        this.root.setTag(null);
        this.avatar.setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        // Four views not handed to the superclass are kept here: originalPriceText shows
        // referencePriceText, discountText shows restrictionText, totalText gets a background and
        // the highlight color, and priceLayout gets a tap listener.
        this.originalPriceText = (TextView) bindings[11];
        this.originalPriceText.setTag(null);
        this.discountText = (TextView) bindings[2];
        this.discountText.setTag(null);
        this.priceLayout = (LinearLayout) bindings[3];
        this.priceLayout.setTag(null);
        this.totalText = (TextView) bindings[4];
        this.totalText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new PositionClickListener(this, 1);
        // With the listener above, the source ids feed _internalCallbackOnClick: 1 (priceLayout)
        // opens the restriction dialog, 3 (secondText) starts payment, 2 (firstRow) toggles
        // select-all.
        this.thirdClickListener = new PositionClickListener(this, 3);
        this.secondClickListener = new PositionClickListener(this, 2);
        // The first rebind sets 0x400 and so runs every block of executeBindings, because each
        // mask includes that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment discards pending partial bits, which is harmless because 0x400 reaches every
        // block.
        synchronized (this) {
            // bit 0x400 requests a full rebind
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any dirty
            // bit is set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only VIEW_MODEL is handled; any other id returns false and leaves the binding untouched.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ShopCartFooterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n, so slot 7 (restrictionText) sets 0x80. Each cast relies on
        // the slot holding the field that executeBindings registered for it.
        switch (localFieldId) {
            case 0:
                return onChangeFlagF((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeFlagD((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeFlagE((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeFlagC((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModel((ShopCartFooterViewModel) object, fieldId);
            case 5:
                return onChangePriceField((ObservableField<CouponText>) object, fieldId);
            case 6:
                return onChangeOriginalPriceText((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeDiscountField((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeSettleField((ObservableField<CouponText>) object, fieldId);
            case 9:
                return onChangeTotalField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds selectAllChecked. Only a whole-object notification with the ALL id marks it
     * dirty; any other field id returns false and schedules nothing.
     */
    private boolean onChangeFlagF(ObservableBoolean flag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds payTogether, bit 0x2.
     */
    private boolean onChangeFlagD(ObservableBoolean flag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds loading, bit 0x4.
     */
    private boolean onChangeFlagE(ObservableBoolean flag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds hasCheckedItems, bit 0x8.
     */
    private boolean onChangeFlagC(ObservableBoolean flag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is the view model itself; its bit 0x10 is part of every field mask, so a whole-object
     * change re-reads all fields.
     */
    private boolean onChangeViewModel(ShopCartFooterViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds grandTotalText, bit 0x20, which is shown in fourthText.
     */
    private boolean onChangePriceField(ObservableField<CouponText> priceField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is registered with the view model's discountText, so this marks 0x40, the bit that
     * refreshes thirdText.
     */
    private boolean onChangeOriginalPriceText(ObservableField<String> originalPriceText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is registered with restrictionText, so 0x80 here refreshes the discountText view's
     * text.
     */
    private boolean onChangeDiscountField(ObservableField<String> discountField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds settleText, bit 0x100, which is shown in firstText.
     */
    private boolean onChangeSettleField(ObservableField<CouponText> settleField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 holds referencePriceText, bit 0x200, which drives originalPriceText.
     */
    private boolean onChangeTotalField(ObservableField<String> totalField, int fieldId) {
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
        // Snapshot and clear the bits under the lock, so changes made during binding set new bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopCartFooterViewModel viewModel = this.viewModel;
        int viewBackgroundTintResolveColorBackgroundTintViewSelectedAndroidColorInPressCastInt = 0;
        int androidColorHighLight = 0;
        // Theme colors are read only on a full rebind, so a changed theme shows only after
        // invalidateAll; the promotion color later tints secondText and fourthText, and the
        // highlight color sets totalText's text color.
        if ((dirtyFlags & 0x400L) != 0) {
            viewBackgroundTintResolveColorBackgroundTintViewSelectedAndroidColorInPressCastInt = ThemeManager.getInstance().getPromotionColor();
            androidColorHighLight = ThemeManager.getInstance().getHighlightColor();
        }
        String originalPriceTextGet = null;
        ObservableBoolean flagE = null;
        ObservableField<String> originalPriceText = null;
        boolean androidDatabindingViewadapterVisibilityDiscounttextAndroidStringDiscountfieldgetDiscountGroupEmpty = false;
        boolean viewSelectedFlagF = false;
        ObservableBoolean flagD = null;
        ObservableBoolean flagF = null;
        Drawable androidTotalTextBackgroundDrawable = null;
        Drawable androidFirstTextBackgroundDrawable = null;
        CouponText priceFieldGetTotal = null;
        ObservableBoolean flagC = null;
        String discountFieldGetDiscount = null;
        CouponText settleFieldGetTotal = null;
        Drawable androidSecondRowBackgroundDrawable = null;
        boolean viewSelectedFlagC = false;
        boolean viewSelectedFlagD = false;
        boolean viewVisibilityFlagC = false;
        String totalFieldGetTotal = null;
        boolean androidRefereceTextColorAndroidColorTransparentAndroidStringTotalfieldget = false;
        View.OnClickListener androidTotalTextOnClickViewViewOnClickListener = null;
        ObservableField<CouponText> priceField = null;
        ObservableField<String> discountField = null;
        ObservableField<CouponText> settleField = null;
        ObservableField<String> totalField = null;
        Drawable androidAvatarBackgroundDrawable = null;

        // 0x7ff covers every bit. Each inner mask is the field's own bit plus 0x10 and 0x400, so a
        // field is re-read when it changes, when the view model is replaced, or on a full rebind.
        // Example: loading reporting a whole-object change marks 0x4, so only the two 0x414 blocks
        // run.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Backgrounds and the settle click listener come straight from the view model rather
            // than from observable fields, so they refresh only on 0x10 or 0x400; with no view
            // model they stay null and clear the views' backgrounds and listener.
            if ((dirtyFlags & 0x410L) != 0) {

                if (viewModel != null) {
                    androidAvatarBackgroundDrawable = viewModel.getDisabledBackground();
                }
                if (viewModel != null) {
                    androidFirstTextBackgroundDrawable = viewModel.getEnabledBackground();
                }
                if (viewModel != null) {
                    androidTotalTextOnClickViewViewOnClickListener = viewModel.getSettleClickListener();
                }
                if (viewModel != null) {
                    androidTotalTextBackgroundDrawable = viewModel.getDefaultBackground();
                }
                if (viewModel != null) {
                    androidSecondRowBackgroundDrawable = viewModel.getSettleBackground();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                if (viewModel != null) {
                    flagF = viewModel.selectAllChecked;
                }
                // Each read is followed by updateRegistration so the slot observes the current
                // view model's field; a null field unregisters the slot and the value keeps its
                // false or null default.
                updateRegistration(0, flagF);

                if (flagF != null) {
                    viewSelectedFlagF = flagF.get();
                }
            }
            if ((dirtyFlags & 0x412L) != 0) {

                if (viewModel != null) {
                    flagD = viewModel.payTogether;
                }
                updateRegistration(1, flagD);

                if (flagD != null) {
                    viewSelectedFlagD = flagD.get();
                }
            }
            if ((dirtyFlags & 0x414L) != 0) {

                if (viewModel != null) {
                    flagE = viewModel.loading;
                }
                updateRegistration(2, flagE);

                if (flagE != null) {
                    viewSelectedFlagC = flagE.get();
                }
            }
            if ((dirtyFlags & 0x418L) != 0) {

                if (viewModel != null) {
                    flagC = viewModel.hasCheckedItems;
                }
                updateRegistration(3, flagC);

                if (flagC != null) {
                    viewVisibilityFlagC = flagC.get();
                }
            }
            if ((dirtyFlags & 0x430L) != 0) {

                if (viewModel != null) {
                    priceField = viewModel.grandTotalText;
                }
                updateRegistration(5, priceField);

                if (priceField != null) {
                    priceFieldGetTotal = priceField.get();
                }
            }
            if ((dirtyFlags & 0x450L) != 0) {

                if (viewModel != null) {
                    discountField = viewModel.discountText;
                }
                updateRegistration(6, discountField);

                if (discountField != null) {
                    discountFieldGetDiscount = discountField.get();
                }

                // The discount text, possibly null, is tested with StringUtils.isAllNotBlank; the
                // result sets thirdText's visibility in the 0x450 block, alongside the same text.
                androidDatabindingViewadapterVisibilityDiscounttextAndroidStringDiscountfieldgetDiscountGroupEmpty = StringUtils.isAllNotBlank(discountFieldGetDiscount);
            }
            if ((dirtyFlags & 0x490L) != 0) {

                if (viewModel != null) {
                    // restrictionText goes into the local named originalPriceText but is written
                    // to the discountText view.
                    originalPriceText = viewModel.restrictionText;
                }
                updateRegistration(7, originalPriceText);

                if (originalPriceText != null) {
                    originalPriceTextGet = originalPriceText.get();
                }
            }
            if ((dirtyFlags & 0x510L) != 0) {

                if (viewModel != null) {
                    settleField = viewModel.settleText;
                }
                updateRegistration(8, settleField);

                if (settleField != null) {
                    settleFieldGetTotal = settleField.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    totalField = viewModel.referencePriceText;
                }
                updateRegistration(9, totalField);

                if (totalField != null) {
                    totalFieldGetTotal = totalField.get();
                }

                // referencePriceText feeds both this visibility check and the text of the
                // originalPriceText view.
                androidRefereceTextColorAndroidColorTransparentAndroidStringTotalfieldget = StringUtils.isAllNotBlank(totalFieldGetTotal);
            }
        }

        if ((dirtyFlags & 0x410L) != 0) {

            ViewBindingAdapter.setBackground(this.avatar, androidAvatarBackgroundDrawable);
            ViewBindingAdapter.setBackground(this.secondRow, androidSecondRowBackgroundDrawable);
            ViewBindingAdapter.setBackground(this.totalText, androidTotalTextBackgroundDrawable);
            ViewBindingAdapter.setBackground(this.firstText, androidFirstTextBackgroundDrawable);
            // firstText's click listener comes from the view model rather than from a
            // PositionClickListener, so replacing the view model replaces it.
            this.firstText.setOnClickListener(androidTotalTextOnClickViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            ViewBindingAdapters.setSelected(this.avatar, viewSelectedFlagF);
        }
        if ((dirtyFlags & 0x412L) != 0) {

            // payTogether shows or hides firstRow through
            // ViewBindingAdapters.setVisibilityBoolean; firstRow's tap listener, set under 0x400,
            // stays in place either way.
            ViewBindingAdapters.setVisibilityBoolean(this.firstRow, viewSelectedFlagD);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Only a full rebind installs the position listeners and theme colors, since none of
            // them depend on observed fields.
            this.firstRow.setOnClickListener(secondClickListener);
            this.priceLayout.setOnClickListener(firstClickListener);
            this.totalText.setTextColor(androidColorHighLight);
            ColorBindingAdapters.setTint(this.secondText, viewBackgroundTintResolveColorBackgroundTintViewSelectedAndroidColorInPressCastInt);
            this.secondText.setOnClickListener(thirdClickListener);
            ColorBindingAdapters.setTint(this.fourthText, viewBackgroundTintResolveColorBackgroundTintViewSelectedAndroidColorInPressCastInt);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The check and the text both come from the referencePriceText value read in this same
            // pass, so they always describe one value.
            ViewBindingAdapters.setVisibilityBoolean(this.originalPriceText, androidRefereceTextColorAndroidColorTransparentAndroidStringTotalfieldget);
            TextViewBindingAdapter.setText(this.originalPriceText, totalFieldGetTotal);
        }
        if ((dirtyFlags & 0x490L) != 0) {

            TextViewBindingAdapter.setText(this.discountText, originalPriceTextGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            // settleText holds a CouponText, which firstText receives as a CharSequence.
            TextViewBindingAdapter.setText(this.firstText, settleFieldGetTotal);
        }
        if ((dirtyFlags & 0x414L) != 0) {

            // secondText takes its selected state from loading here and its visibility from
            // hasCheckedItems in the 0x418 block; both blocks can run in one pass.
            ViewBindingAdapters.setSelected(this.secondText, viewSelectedFlagC);
        }
        if ((dirtyFlags & 0x418L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.secondText, viewVisibilityFlagC);
        }
        if ((dirtyFlags & 0x450L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.thirdText, androidDatabindingViewadapterVisibilityDiscounttextAndroidStringDiscountfieldgetDiscountGroupEmpty);
            TextViewBindingAdapter.setText(this.thirdText, discountFieldGetDiscount);
        }
        if ((dirtyFlags & 0x430L) != 0) {

            // grandTotalText, a CouponText, is the only text written to fourthText; its tint comes
            // from the 0x400 block.
            TextViewBindingAdapter.setText(this.fourthText, priceFieldGetTotal);
        }
    }


    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads the view model at tap time and ignores the tap when it is null, so taps
        // before setViewModel, or after it is set to null, do nothing.
        switch (sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                ShopCartFooterViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 1 comes from priceLayout's listener.
                    viewModel.showRestrictionDialog();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                ShopCartFooterViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 2 comes from firstRow's listener.
                    viewModel.selectOrUnselectAll();
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                ShopCartFooterViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 3 comes from secondText's listener.
                    viewModel.startPay();
                }
                break;
            }
        }
    }

    public void setViewModel(@Nullable ShopCartFooterViewModel ViewModel) {
        // The view model is registered in slot 4 before it is stored, so later whole-object
        // changes set 0x10. The explicit 0x10 then makes the next executeBindings re-read every
        // field and re-register slots 0 to 3 and 5 to 9 on the new view model.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged informs observers of this binding under VIEW_MODEL, then
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

}
