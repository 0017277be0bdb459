/*
 * Binds one shopping-cart product row to a ShopCartProductItem view model and sends taps and
 * quantity edits back to it. setViewModel and the observable change handlers never touch views.
 * They only set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits,
 * reads the changed values and updates only the views whose masks match. Bit n below bit 20
 * belongs to the observable registered under local id n, with bit 9 (0x200) being the view model
 * itself. Bit 20 (0x100000) forces a full rebind, and every mask used in executeBindings contains
 * it.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.entity.ShopCartItemEntity;
import com.zalrimex.app.entity.ShopCartItemPromotionEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.ShopCartProductItem;
import io.pritatec.library.binding.adapter.image.ImageAdapter;
import io.pritatec.library.binding.adapter.view.ViewAdapter;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

/**
 * Receives taps as numeric ids through ClickCallback2 and keeps its pending-work state in
 * mDirtyFlags, which the methods here change only inside synchronized(this).
 */
public class ItemShopCartProductBindingImpl extends ItemShopCartProductBinding implements PositionClickListener.ClickCallback2 {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives mapBindings a slot for views that have an id but no binding expression, so they still
     * land in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 29 is handed to the superclass as a TextView; nothing in this class sets its text,
        // color or visibility.
        sViewsWithIds.put(R.id.tv_discount_end_time, 29);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Shown only while the item is valid, together with ivCheck and llQuantity; with no view model
     * it counts as valid and stays visible.
     */
    private final LinearLayoutCompat mboundView11;
    /**
     * Shows vipPriceText and is hidden whenever that text is null or empty.
     */
    private final TextView mboundView13;
    /**
     * Takes its background from getInputBackground and wraps mboundView16, which shows the
     * reduce-price tips text.
     */
    private final LinearLayout mboundView15;
    private final TextView mboundView16;
    /**
     * mboundView19 and mboundView20 are the minus frame and icon, tapped as id 5 and enabled by
     * canDecrease.
     */
    private final FrameLayout mboundView19;
    private final ImageView mboundView20;
    /**
     * mboundView22 and mboundView23 are the plus frame and icon, tapped as id 6 and enabled by
     * canIncrease.
     */
    private final FrameLayout mboundView22;
    private final ImageView mboundView23;
    /**
     * This Group is visible only when the item's promotion has a non-empty label.
     */
    private final Group mboundView3;
    // listeners
    private final View.OnClickListener mCallback46;
    /**
     * Each listener pairs this binding with an id from 1 to 7, and _internalCallbackOnClick has
     * one case per id.
     */
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback33;
    // writes the edited quantity back into viewModel.qtyInput
    private InverseBindingListener textInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Two-way path: text typed into qtyEdit is stored in viewModel.qtyInput. If there is
            // no view model or no quantity field, the edit is dropped.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(qtyEdit);
            // The view model is read when the text changes, so an edit always goes to the item
            // bound at that moment, not the one bound when the listener was made.
            ShopCartProductItem viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> quantityObj = viewModel.qtyInput;
                if (quantityObj != null) {
                    quantityObj.set(callbackArg_0);
                }
            }
        }
    };

    public ItemShopCartProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirty slots cover bindings[0] to bindings[29]; slot 29 is filled through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ItemShopCartProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 20 is the count of observable local ids, 0 through 19, that executeBindings
        // registers with updateRegistration.
        super(bindingComponent, root, 20
            , (ConstraintLayout) bindings[8]
            , (EditText) bindings[21]
            , (FlexboxLayout) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[26]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[29]
            , (TextView) bindings[1]
            , (TextView) bindings[24]
            , (TextView) bindings[17]
            , (TextView) bindings[25]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (View) bindings[28]
            );
        // The tags are cleared once each view has been mapped into its slot.
        this.clContent.setTag(null);
        this.qtyEdit.setTag(null);
        this.flexTags.setTag(null);
        this.ivProduct.setTag(null);
        this.ivExtra.setTag(null);
        this.ivCheck.setTag(null);
        this.llReducePrice.setTag(null);
        this.llHint.setTag(null);
        this.llQuantity.setTag(null);
        // The root layout in slot 0 is also a tap target, routed as id 1 to onItemClick.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (LinearLayoutCompat) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (FrameLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (FrameLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (Group) bindings[3];
        this.mboundView3.setTag(null);
        this.tvPromotionLabel.setTag(null);
        this.tvInvalidNotice.setTag(null);
        this.tvInvalidStatus.setTag(null);
        this.tvNotice.setTag(null);
        this.tvGoodName.setTag(null);
        this.tvSubPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPromotionDesc.setTag(null);
        this.tvTag.setTag(null);
        this.viewDivider.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback46 = new PositionClickListener(this, 5);
        // Mapping: id 1 is the root, 2 is ivCheck, 3 is ivProduct, 4 is tvGoodName, 5 is the minus
        // frame, 6 is the plus frame and 7 is ivExtra.
        mCallback47 = new PositionClickListener(this, 6);
        mCallback30 = new PositionClickListener(this, 3);
        mCallback45 = new PositionClickListener(this, 4);
        mCallback32 = new PositionClickListener(this, 1);
        mCallback31 = new PositionClickListener(this, 2);
        mCallback33 = new PositionClickListener(this, 7);
        // Starts with a full rebind, so the first executeBindings reads every field and attaches
        // the listeners and theme colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning, rather than ORing, is enough here: every mask tested in
                // executeBindings contains 0x100000, so this single bit turns on all sections.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set; there are no child bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id leaves all state alone and returns
        // false. A value of another type throws ClassCastException at the cast.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ShopCartProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ShopCartProductItem ViewModel) {
        // Registers the item itself as local id 9, so when it raises a change for BindingIds.ALL,
        // onChangeViewModel sets bit 0x200 again.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every mask except the one for click listeners and theme colors, so a
            // new view model refreshes all item-driven views. It does not reattach the listeners,
            // which only a full rebind does.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings. Each case casts
        // to the type registered under that id and sets bit 1 << localFieldId. Any id outside 0 to
        // 19 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPromotionDesc((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelExtraInfo((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelInvalidStatus((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelShowTags((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowTag((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSubPrice((ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelTag((ObservableField) object, fieldId);
            case 9 :
                return onChangeViewModel((ShopCartProductItem) object, fieldId);
            case 10 :
                return onChangeViewModelNotice((ObservableField) object, fieldId);
            case 11 :
                return onChangeViewModelShowSubPrice((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelHideHint((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelQuantity((ObservableField) object, fieldId);
            case 14 :
                return onChangeViewModelCanIncrease((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelShowDivider((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelPrice((ObservableField) object, fieldId);
            case 17 :
                return onChangeViewModelCanDecrease((ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelInvalid((ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelTopMargin((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPromotionDesc(ObservableField<String> ViewModelPromotionDesc, int fieldId) {
        // Only a whole-object change (BindingIds.ALL) marks the bit and returns true. A
        // notification for a single property id returns false, and nothing is rebound. Every
        // handler below follows the same rule.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtraInfo(ObservableField<String> ViewModelExtraInfo, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvalidStatus(ObservableField<String> ViewModelInvalidStatus, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTags(ObservableBoolean ViewModelShowTags, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTag(ObservableBoolean ViewModelShowTag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubPrice(ObservableField<CouponText> ViewModelSubPrice, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<CouponText> ViewModelName, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChecked(ObservableBoolean ViewModelChecked, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTag(ObservableField<String> ViewModelTag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same bit as setViewModel, so a whole-item change re-reads every observable field
     * and every plain getter.
     */
    private boolean onChangeViewModel(ShopCartProductItem ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotice(ObservableField<String> ViewModelNotice, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSubPrice(ObservableBoolean ViewModelShowSubPrice, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideHint(ObservableBoolean ViewModelHideHint, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: typing "3" makes textInputListener set qtyInput. That sets 0x2000, and
     * executeBindings then matches mask 0x102200 and writes "3" back into qtyEdit.
     */
    private boolean onChangeViewModelQuantity(ObservableField<String> ViewModelQuantity, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanIncrease(ObservableBoolean ViewModelCanIncrease, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDivider(ObservableBoolean ViewModelShowDivider, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(ObservableField<CouponText> ViewModelPrice, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanDecrease(ObservableBoolean ViewModelCanDecrease, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvalid(ObservableBoolean ViewModelInvalid, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 19 is the highest, so bit 0x80000 is the last bit below the full-rebind bit
     * 0x100000.
     */
    private boolean onChangeViewModelTopMargin(ObservableInt ViewModelTopMargin, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and reset under the lock. A change that arrives while views are
        // updating sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopCartProductItem viewModel = mViewModel;
        int promotionColor;
        int highlightColor;
        // 0x100000 marks a full rebind
        if ((dirtyFlags & 0x100000L) != 0) {
            // The theme colors are read only on a full rebind, and they are used only in the block
            // guarded by the same bit, so the zero fallbacks never reach a view.
            highlightColor = ThemeManager.getInstance().getHighlightColor();
            promotionColor = ThemeManager.getInstance().getPromotionColor();
        } else {
            highlightColor = 0;
            promotionColor = 0;
        }
        String invalidStatus;
        Drawable reduceTipsBackground;
        String imageUrl;
        String tag;
        boolean showTags;
        String promotionDesc;
        boolean showSubPrice;
        boolean canIncrease;
        boolean showDivider;
        int plusTint;
        int minusTint;
        Drawable quantityBackground;
        Drawable labelBackground;
        String label;
        boolean showTag;
        CouponText subPrice;
        boolean checked;
        boolean invalid;
        boolean hasLabel;
        boolean showHint;
        String quantity;
        boolean hasExtraInfo;
        int topMargin;
        String reducePriceTips;
        String extraInfo;
        Drawable reducePriceBackground;
        CouponText name;
        TextViewBindingAdapter.AfterTextChanged quantityWatcher;
        CouponText price;
        boolean hasNotice;
        boolean hasReducePriceTips;
        Drawable tagBackground;
        Drawable checkBackground;
        Drawable plusBackground;
        Drawable minusBackground;
        boolean valid;
        boolean canDecrease;
        String notice;
        // 0x1fffff covers bits 0 to 20. When none of them is set, every value keeps its default
        // and no view update below runs.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            if ((dirtyFlags & 0x100201L) != 0) {
                // Each block follows one pattern. It tests full | view model | own bit, then
                // re-registers the field under its local id so a newly bound item's field replaces
                // the old one. It then reads the value, falling back to null, false or 0 when the
                // item or field is null. Here remainTime feeds tvPromotionDesc.
                ObservableField<String> promotionDescObj = viewModel != null ? viewModel.remainTime : null;
                updateRegistration(0, promotionDescObj);
                promotionDesc = promotionDescObj != null ? promotionDescObj.get() : null;
            } else {
                promotionDesc = null;
            }
            if ((dirtyFlags & 0x100202L) != 0) {
                ObservableField<String> extraInfoObj = viewModel != null ? viewModel.vipPriceText : null;
                updateRegistration(1, extraInfoObj);
                extraInfo = extraInfoObj != null ? extraInfoObj.get() : null;
                // A null or empty vipPriceText hides mboundView13.
                hasExtraInfo = StringUtils.isNotEmpty(extraInfo);
            } else {
                hasExtraInfo = false;
                extraInfo = null;
            }
            if ((dirtyFlags & 0x100204L) != 0) {
                // The qtyText value read here is shown in tvInvalidStatus.
                ObservableField<String> invalidStatusObj = viewModel != null ? viewModel.qtyText : null;
                updateRegistration(2, invalidStatusObj);
                invalidStatus = invalidStatusObj != null ? invalidStatusObj.get() : null;
            } else {
                invalidStatus = null;
            }
            // Everything in this block comes from plain getters and the item field, not from
            // observables. These views change only after setViewModel, a whole-item change, or
            // invalidateAll.
            if ((dirtyFlags & 0x100200L) != 0) {
                ShopCartItemEntity item;
                if (viewModel != null) {
                    plusBackground = viewModel.getPlusBackground();
                    checkBackground = viewModel.getDividerBackground();
                    tagBackground = viewModel.getTagBackground();
                    item = viewModel.item;
                    minusBackground = viewModel.getMinusBackground();
                    reduceTipsBackground = viewModel.getInputBackground();
                    quantityBackground = viewModel.getQtyBackground();
                    quantityWatcher = viewModel.getQtyWatcher();
                    labelBackground = viewModel.getAddButtonBackground();
                    reducePriceBackground = viewModel.getDisabledBackground();
                } else {
                    item = null;
                    minusBackground = null;
                    plusBackground = null;
                    checkBackground = null;
                    tagBackground = null;
                    reduceTipsBackground = null;
                    quantityBackground = null;
                    quantityWatcher = null;
                    labelBackground = null;
                    reducePriceBackground = null;
                }
                ShopCartItemPromotionEntity promotion;
                // With no item, the image URL, tips and promotion are all null, so the label group
                // and the reduce-price row are hidden.
                if (item != null) {
                    promotion = item.getPromotion();
                    imageUrl = item.getImageUrl();
                    reducePriceTips = item.getReducePriceTips();
                } else {
                    reducePriceTips = null;
                    promotion = null;
                    imageUrl = null;
                }
                label = promotion != null ? promotion.getLabel() : null;
                hasReducePriceTips = StringUtils.isNotEmpty(reducePriceTips);
                hasLabel = StringUtils.isNotEmpty(label);
            } else {
                hasLabel = false;
                hasReducePriceTips = false;
                plusBackground = null;
                checkBackground = null;
                tagBackground = null;
                reduceTipsBackground = null;
                quantityBackground = null;
                quantityWatcher = null;
                labelBackground = null;
                reducePriceBackground = null;
                label = null;
                imageUrl = null;
                minusBackground = null;
                reducePriceTips = null;
            }
            // hasAttributes controls whether flexTags is visible.
            if ((dirtyFlags & 0x100208L) != 0) {
                ObservableBoolean showTagsObj = viewModel != null ? viewModel.hasAttributes : null;
                updateRegistration(3, showTagsObj);
                showTags = showTagsObj != null ? showTagsObj.get() : false;
            } else {
                showTags = false;
            }
            if ((dirtyFlags & 0x100210L) != 0) {
                // isGift controls whether tvTag is visible; its text comes separately from
                // badgeText.
                ObservableBoolean showTagObj = viewModel != null ? viewModel.isGift : null;
                updateRegistration(4, showTagObj);
                showTag = showTagObj != null ? showTagObj.get() : false;
            } else {
                showTag = false;
            }
            if ((dirtyFlags & 0x100220L) != 0) {
                ObservableField<CouponText> subPriceObj = viewModel != null ? viewModel.originalPriceText : null;
                updateRegistration(5, subPriceObj);
                subPrice = subPriceObj != null ? subPriceObj.get() : null;
            } else {
                subPrice = null;
            }
            if ((dirtyFlags & 0x100240L) != 0) {
                ObservableField<CouponText> nameObj = viewModel != null ? viewModel.titleText : null;
                updateRegistration(6, nameObj);
                name = nameObj != null ? nameObj.get() : null;
            } else {
                name = null;
            }
            if ((dirtyFlags & 0x100280L) != 0) {
                // checked becomes the selected state of ivCheck.
                ObservableBoolean checkedObj = viewModel != null ? viewModel.checked : null;
                updateRegistration(7, checkedObj);
                checked = checkedObj != null ? checkedObj.get() : false;
            } else {
                checked = false;
            }
            if ((dirtyFlags & 0x100300L) != 0) {
                ObservableField<String> tagObj = viewModel != null ? viewModel.badgeText : null;
                updateRegistration(8, tagObj);
                tag = tagObj != null ? tagObj.get() : null;
            } else {
                tag = null;
            }
            // The mask is full | invalid (0x40000) | errorMessage (0x400) | view model. Both
            // fields are read together because the visibility of tvNotice and tvInvalidNotice
            // depends on both.
            long noticeFlags = dirtyFlags & 0x140600L;
            if (noticeFlags != 0) {
                ObservableField<String> noticeObj;
                ObservableBoolean invalidObj;
                if (viewModel != null) {
                    noticeObj = viewModel.errorMessage;
                    invalidObj = viewModel.invalid;
                } else {
                    noticeObj = null;
                    invalidObj = null;
                }
                // Both fields are re-registered even when only one of them changed, because they
                // share this block.
                updateRegistration(10, noticeObj);
                updateRegistration(18, invalidObj);
                notice = noticeObj != null ? noticeObj.get() : null;
                invalid = invalidObj != null ? invalidObj.get() : false;
                hasNotice = StringUtils.isNotEmpty(notice);
                // With no view model, invalid is false and valid is true, so the valid-only views
                // stay visible.
                valid = !invalid;
                if (noticeFlags != 0) {
                    dirtyFlags |= hasNotice ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x140600L) != 0) {
                    dirtyFlags |= valid ? 16777216L : 8388608L;
                }
            } else {
                notice = null;
                invalid = false;
                hasNotice = false;
                valid = false;
            }
            if ((dirtyFlags & 0x100a00L) != 0) {
                ObservableBoolean showSubPriceObj = viewModel != null ? viewModel.showStrikePrice : null;
                updateRegistration(11, showSubPriceObj);
                showSubPrice = showSubPriceObj != null ? showSubPriceObj.get() : false;
            } else {
                showSubPrice = false;
            }
            if ((dirtyFlags & 0x101200L) != 0) {
                ObservableBoolean hideHintObj = viewModel != null ? viewModel.hideHint : null;
                updateRegistration(12, hideHintObj);
                // hideHint is inverted. With a null view model or field the read gives false, so
                // showHint is true and llHint stays visible.
                showHint = !(hideHintObj != null ? hideHintObj.get() : false);
            } else {
                showHint = false;
            }
            if ((dirtyFlags & 0x102200L) != 0) {
                // qtyInput is written into qtyEdit; the same field receives the user's edits
                // through textInputListener.
                ObservableField<String> quantityObj = viewModel != null ? viewModel.qtyInput : null;
                updateRegistration(13, quantityObj);
                quantity = quantityObj != null ? quantityObj.get() : null;
            } else {
                quantity = null;
            }
            // canIncrease drives the enabled state of the plus frame and icon. It also picks the
            // icon tint: one color resource when true, another when false. With no view model it
            // is false, so plus is disabled.
            long canIncreaseFlags = dirtyFlags & 0x104200L;
            if (canIncreaseFlags != 0) {
                ObservableBoolean canIncreaseObj = viewModel != null ? viewModel.canIncrease : null;
                updateRegistration(14, canIncreaseObj);
                canIncrease = canIncreaseObj != null ? canIncreaseObj.get() : false;
                if (canIncreaseFlags != 0) {
                    dirtyFlags |= canIncrease ? 67108864L : 33554432L;
                }
                plusTint = getColorFromResource(mboundView23,
                        canIncrease ? R.color.color_666666 : R.color.color_dddddd);
            } else {
                canIncrease = false;
                plusTint = 0;
            }
            if ((dirtyFlags & 0x108200L) != 0) {
                ObservableBoolean showDividerObj = viewModel != null ? viewModel.showDivider : null;
                updateRegistration(15, showDividerObj);
                showDivider = showDividerObj != null ? showDividerObj.get() : false;
            } else {
                showDivider = false;
            }
            if ((dirtyFlags & 0x110200L) != 0) {
                ObservableField<CouponText> priceObj = viewModel != null ? viewModel.priceText : null;
                updateRegistration(16, priceObj);
                price = priceObj != null ? priceObj.get() : null;
            } else {
                price = null;
            }
            long canDecreaseFlags = dirtyFlags & 0x120200L;
            if (canDecreaseFlags != 0) {
                ObservableBoolean canDecreaseObj = viewModel != null ? viewModel.canDecrease : null;
                updateRegistration(17, canDecreaseObj);
                canDecrease = canDecreaseObj != null ? canDecreaseObj.get() : false;
                if (canDecreaseFlags != 0) {
                    dirtyFlags |= canDecrease ? 4194304L : 2097152L;
                }
                // Mirrors the plus button. canDecrease picks the minus icon's tint from the same
                // two color resources and enables or disables the minus frame and icon.
                minusTint = getColorFromResource(mboundView20,
                        canDecrease ? R.color.color_666666 : R.color.color_dddddd);
            } else {
                canDecrease = false;
                minusTint = 0;
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                // verticalSpace becomes the top margin of clContent and falls back to 0 when
                // absent.
                ObservableInt topMarginObj = viewModel != null ? viewModel.verticalSpace : null;
                updateRegistration(19, topMarginObj);
                topMargin = topMarginObj != null ? topMarginObj.get() : 0;
            } else {
                topMargin = 0;
            }
        } else {
            // Nothing was dirty, so only defaults are set. Every update below re-tests the same
            // bits and is skipped.
            reducePriceTips = null;
            quantity = null;
            quantityBackground = null;
            plusBackground = null;
            checkBackground = null;
            quantityWatcher = null;
            imageUrl = null;
            minusBackground = null;
            reducePriceBackground = null;
            topMargin = 0;
            reduceTipsBackground = null;
            hasReducePriceTips = false;
            valid = false;
            hasNotice = false;
            tag = null;
            showTag = false;
            price = null;
            subPrice = null;
            name = null;
            notice = null;
            minusTint = 0;
            canDecrease = false;
            extraInfo = null;
            hasExtraInfo = false;
            showHint = false;
            invalid = false;
            checked = false;
            showTags = false;
            tagBackground = null;
            label = null;
            labelBackground = null;
            hasLabel = false;
            canIncrease = false;
            plusTint = 0;
            showSubPrice = false;
            showDivider = false;
            promotionDesc = null;
            invalidStatus = null;
        }
        // This mask is the same as the plain-getter block above, so the image, backgrounds and
        // text watcher are refreshed only when the item is replaced or on a full rebind.
        long itemFlags = dirtyFlags & 0x100200L;
        Drawable placeHolder;
        if (itemFlags != 0) {
            // The theme placeholder is passed twice to ImageAdapter.setImageUrl alongside the
            // item's image URL.
            placeHolder = ThemeManager.getInstance().getPlaceHolder();
        } else {
            placeHolder = null;
        }
        long validityFlags = dirtyFlags & 0x140600L;
        boolean showValidNotice;
        boolean showInvalidNotice;
        if (validityFlags != 0) {
            // Example: invalid is true and the notice is non-empty, so tvInvalidNotice is shown
            // and tvNotice is hidden. When valid with a notice, the reverse happens. With an empty
            // notice, both are hidden.
            showValidNotice = valid ? hasNotice : false;
            showInvalidNotice = hasNotice ? invalid : false;
        } else {
            showInvalidNotice = false;
            showValidNotice = false;
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            // Only the top margin is set; the other three sides are passed as 0.
            ViewAdapter.setMargins(this.clContent, 0, topMargin, 0, 0);
        }
        if ((dirtyFlags & 0x102200L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the view already shows. This
            // keeps the round trip from textInputListener back into qtyEdit from rewriting the
            // user's input.
            TextViewBindingAdapter.setText(this.qtyEdit, quantity);
        }
        if (itemFlags != 0) {
            // Attaches the item's after-text watcher together with textInputListener. Both are
            // replaced only when the view model changes, so typed quantity reaches both.
            TextViewBindingAdapter.setTextWatcher(this.qtyEdit, null, null, quantityWatcher, textInputListener);
            // A null imageUrl still reaches the adapter, along with the placeholder.
            ImageAdapter.setImageUrl(this.ivProduct, imageUrl, placeHolder, placeHolder);
            ViewBindingAdapter.setBackground(this.ivCheck, checkBackground);
            ViewBindingAdapter.setBackground(this.llReducePrice, reducePriceBackground);
            ViewAdapter.setVisible(this.llReducePrice, hasReducePriceTips);
            ViewBindingAdapter.setBackground(this.llQuantity, quantityBackground);
            ViewBindingAdapter.setBackground(this.mboundView15, reduceTipsBackground);
            TextViewBindingAdapter.setText(this.mboundView16, reducePriceTips);
            ViewBindingAdapter.setBackground(this.mboundView19, minusBackground);
            ViewBindingAdapter.setBackground(this.mboundView22, plusBackground);
            ViewAdapter.setVisible(this.mboundView3, hasLabel);
            ViewBindingAdapter.setBackground(this.tvPromotionLabel, labelBackground);
            TextViewBindingAdapter.setText(this.tvPromotionLabel, label);
            ViewBindingAdapter.setBackground(this.tvTag, tagBackground);
        }
        if ((dirtyFlags & 0x100208L) != 0) {
            ViewAdapter.setVisible(this.flexTags, showTags);
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // The listeners are final and never change, so they are attached only on a full
            // rebind; after construction, that happens once unless invalidateAll is called again.
            this.ivProduct.setOnClickListener(mCallback30);
            this.ivExtra.setOnClickListener(mCallback33);
            this.ivCheck.setOnClickListener(mCallback31);
            this.mboundView0.setOnClickListener(mCallback32);
            // The promotion color goes to mboundView16, tvPromotionLabel and tvPrice, and the
            // highlight color to both notice views. Theme changes therefore show only after
            // invalidateAll.
            this.mboundView16.setTextColor(promotionColor);
            this.mboundView19.setOnClickListener(mCallback46);
            this.mboundView22.setOnClickListener(mCallback47);
            this.tvPromotionLabel.setTextColor(promotionColor);
            this.tvInvalidNotice.setTextColor(highlightColor);
            this.tvNotice.setTextColor(highlightColor);
            this.tvGoodName.setOnClickListener(mCallback45);
            this.tvPrice.setTextColor(promotionColor);
        }
        if ((dirtyFlags & 0x100280L) != 0) {
            ViewAdapter.setSelected(this.ivCheck, checked);
        }
        // The check box, quantity row and mboundView11 show for valid items, and tvInvalidStatus
        // shows for invalid ones. This mask omits the errorMessage bit because these views do not
        // depend on the notice.
        if ((dirtyFlags & 0x140200L) != 0) {
            ViewAdapter.setVisible(this.ivCheck, valid);
            ViewAdapter.setVisible(this.llQuantity, valid);
            ViewAdapter.setVisible(this.mboundView11, valid);
            ViewAdapter.setVisible(this.tvInvalidStatus, invalid);
        }
        if ((dirtyFlags & 0x101200L) != 0) {
            ViewAdapter.setVisible(this.llHint, showHint);
        }
        if ((dirtyFlags & 0x100202L) != 0) {
            // Visibility and text come from the same vipPriceText value, so an empty string both
            // hides and clears the view.
            ViewAdapter.setVisible(this.mboundView13, hasExtraInfo);
            TextViewBindingAdapter.setText(this.mboundView13, extraInfo);
        }
        if ((dirtyFlags & 0x120200L) != 0) {
            // Both the frame and its icon are toggled, so a disabled minus button ignores taps and
            // also draws in its disabled state.
            this.mboundView19.setEnabled(canDecrease);
            this.mboundView20.setEnabled(canDecrease);
            ViewAdapter.setTint(this.mboundView20, minusTint);
        }
        if ((dirtyFlags & 0x104200L) != 0) {
            this.mboundView22.setEnabled(canIncrease);
            this.mboundView23.setEnabled(canIncrease);
            ViewAdapter.setTint(this.mboundView23, plusTint);
        }
        // Uses the results computed just above; the masks match, so the two booleans are never
        // stale defaults here.
        if (validityFlags != 0) {
            ViewAdapter.setVisible(this.tvInvalidNotice, showInvalidNotice);
            ViewAdapter.setVisible(this.tvNotice, showValidNotice);
        }
        // Both notice views get the same text, and the visibility step above decides which one is
        // seen. This mask leaves out the invalid bit because the text does not depend on it.
        if ((dirtyFlags & 0x100600L) != 0) {
            TextViewBindingAdapter.setText(this.tvInvalidNotice, notice);
            TextViewBindingAdapter.setText(this.tvNotice, notice);
        }
        if ((dirtyFlags & 0x100204L) != 0) {
            TextViewBindingAdapter.setText(this.tvInvalidStatus, invalidStatus);
        }
        if ((dirtyFlags & 0x100240L) != 0) {
            TextViewBindingAdapter.setText(this.tvGoodName, name);
        }
        // showStrikePrice controls the visibility of tvSubPrice, while its text comes separately
        // from originalPriceText.
        if ((dirtyFlags & 0x100a00L) != 0) {
            ViewAdapter.setVisible(this.tvSubPrice, showSubPrice);
        }
        if ((dirtyFlags & 0x100220L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubPrice, subPrice);
        }
        if ((dirtyFlags & 0x110200L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, price);
        }
        if ((dirtyFlags & 0x100201L) != 0) {
            TextViewBindingAdapter.setText(this.tvPromotionDesc, promotionDesc);
        }
        if ((dirtyFlags & 0x100210L) != 0) {
            ViewAdapter.setVisible(this.tvTag, showTag);
        }
        if ((dirtyFlags & 0x100300L) != 0) {
            TextViewBindingAdapter.setText(this.tvTag, tag);
        }
        if ((dirtyFlags & 0x108200L) != 0) {
            ViewAdapter.setVisible(this.viewDivider, showDivider);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to PositionClickListener in the constructor. When no view model
        // is bound, every tap is ignored.
        switch(sourceId) {
            // Ids 1, 3 and 4 (the root, ivProduct and tvGoodName) all lead to onItemClick.
            case 1: {
                ShopCartProductItem viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onItemClick();
                }
                break;
            }
            // Id 2 comes from ivCheck and toggles the selection; the new state comes back through
            // the checked field.
            case 2: {
                ShopCartProductItem viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleSelect();
                }
                break;
            }
            case 3: {
                ShopCartProductItem viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onItemClick();
                }
                break;
            }
            case 4: {
                ShopCartProductItem viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onItemClick();
                }
                break;
            }
            // Ids 5 and 6 come from the minus and plus frames. Those frames are disabled while
            // canDecrease or canIncrease is false.
            case 5: {
                ShopCartProductItem viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.decreaseQty();
                }
                break;
            }
            case 6: {
                ShopCartProductItem viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.increaseQty();
                }
                break;
            }
            // Id 7 comes from ivExtra.
            case 7: {
                ShopCartProductItem viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDeleteClick();
                }
                break;
            }
            // Ids outside 1 to 7 do nothing; no listener in this class is created with such an id.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
