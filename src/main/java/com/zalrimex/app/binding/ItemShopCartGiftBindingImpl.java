/*
 * Binds a cart item row backed by ShopCartGiftViewModel. The view model and eleven of its
 * observables (checked, remaining time, error tip, quantity text, attribute and children flags,
 * selectable, price, badge, padding, name) are registered as twelve local fields. A change in any
 * of them sets its own bit in mDirtyFlags. Bit 4 marks a new view model and bit 4096 a full
 * refresh, and every section of executeBindings tests its own bit together with these two. As a
 * result, replacing the view model refreshes everything. executeBindings takes and clears the bits
 * under the object lock, reads values with null fallbacks and writes only the affected views.
 * Clicks on the image, name and action views return through _internalCallbackOnClick to the
 * current view model.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.ShopCartItemEntity;
import com.zalrimex.app.entity.ShopCartItemPromotionEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.ShopCartGiftViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.ui.binding.view.CommonBindingAdapter;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

public class ItemShopCartGiftBindingImpl extends ShopCartItemBindingBase implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists views located by id rather than by a binding tag; here only tv_discount_end_time,
     * placed at index 14 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Source ids 1, 2 and 3; a full refresh attaches them to the product image, the name text and
     * the action image respectively.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    @NonNull
    private final LinearLayout layoutRoot;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with
     * 4096.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final Group groupPromotion;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_discount_end_time, 14);
    }

    public ItemShopCartGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's 15 views (indices 0 to 14) into one array for the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Local field 2 is the view model itself. Bit 4 is part of every section mask, so a
     * whole-object change rereads all values. Here and in the handlers below, any id other than
     * BindingIds.ALL is ignored.
     */
    private boolean onChangeViewModel(ShopCartGiftViewModel viewModel, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
    }

    /**
     * Local field 1 holds viewModel.remainTime; bit 2 refreshes the remaining-time text.
     */
    private boolean onChangeModelName(ObservableField<String> modelName, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    /**
     * Local field 3 holds viewModel.errorTip; bit 8 refreshes the error text and its visibility.
     */
    private boolean onChangeModelSubtitle(ObservableField<String> modelSubtitle, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
    }

    /**
     * Local field 4 holds viewModel.qtyText; bit 16 refreshes the quantity text.
     */
    private boolean onChangeModelDesc(ObservableField<String> modelDesc, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
    }

    /**
     * Local field 7 holds viewModel.selectable; bit 128 refreshes the mask view's visibility.
     */
    private boolean onChangeModelFlag(ObservableBoolean modelFlag, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
    }

    /**
     * Local field 9 holds viewModel.giftBadgeVisible; bit 512 toggles the quantity text and the
     * check image together.
     */
    private boolean onChangeModelEnabled(ObservableBoolean modelEnabled, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
    }

    /**
     * Local field 6 holds viewModel.hasNoChildren; bit 64 refreshes the children layout.
     */
    private boolean onChangeModelChecked(ObservableBoolean modelChecked, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
    }

    /**
     * Local field 0 holds viewModel.checked; bit 1 refreshes the check image's selected state.
     */
    private boolean onChangeModelVisible(ObservableBoolean modelVisible, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
    }

    /**
     * Local field 5 holds viewModel.hasAttributes; bit 32 refreshes the tag layout's visibility.
     */
    private boolean onChangeModelStatus(ObservableBoolean modelStatus, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
    }

    /**
     * Local field 8 holds viewModel.priceText; bit 256 refreshes the price text.
     */
    private boolean onChangeModelOriginalPrice(ObservableField<CouponText> modelOriginPrice, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
    }

    /**
     * Local field 11 holds viewModel.nameText; bit 2048 refreshes the name text.
     */
    private boolean onChangeModelPrice(ObservableField<CouponText> modelPrice, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        } else {
            synchronized ( this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        }
    }

    /**
     * Local field 10 holds viewModel.attributePaddingTop; bit 1024 refreshes the price text's top
     * margin.
     */
    private boolean onChangeModelCount(ObservableInt modelCount, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change made while views update sets new bits
        // and schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ShopCartGiftViewModel viewModel = this.viewModel;
        // Only invalidateAll sets 4096, so the theme colours are read only on a full refresh.
        long themeFlags = dirtyFlags & 4096L;
        int itemShopcartPromotionColor = 0;
        int itemShopcartHighlightColor = 0;
        if (themeFlags != 0L) {
            itemShopcartPromotionColor = ThemeManager.getInstance().getPromotionColor();
            itemShopcartHighlightColor = ThemeManager.getInstance().getHighlightColor();
        }
        boolean checked = false;
        String remainTime = null;
        String errorTip = null;
        boolean errorTipVisible = false;
        String qtyValue = null;
        Drawable checkBackground = null;
        Drawable promotionBackground = null;
        String imageUrl = null;
        String promotionLabel = null;
        boolean promotionVisible = false;
        boolean tagLayoutVisible = false;
        boolean childrenLayoutVisible = false;
        boolean giftImageVisible = false;
        CouponText priceValue = null;
        boolean giftBadgeVisible = false;
        boolean checkImageVisible = false;
        int attributePaddingTop = 0;
        CouponText nameValue = null;
        // 8191 covers all thirteen bits, 1 through 4096, so any pending change enters this block.
        if ((dirtyFlags & 8191L) != 0L) {
            // Each mask is one field bit plus 4 and 4096. For example, 4101 = 4096 + 4 + 1 rereads
            // checked when it fires, when the view model is replaced, or on a full refresh.
            if ((dirtyFlags & 4101L) != 0L) {
                ObservableBoolean viewModelChecked = viewModel != null ? viewModel.checked : null;
                // Registering here points local field 0 at the current view model's observable, or
                // drops it when the view model is null, so the old view model's fields stop
                // marking this row dirty.
                updateRegistration(0, viewModelChecked);
                checked = viewModelChecked != null ? viewModelChecked.get() : false;
            }
            if ((dirtyFlags & 4102L) != 0L) {
                ObservableField<String> remainTimeField = viewModel != null ? viewModel.remainTime : null;
                updateRegistration(1, remainTimeField);
                remainTime = remainTimeField != null ? remainTimeField.get() : null;
            }
            if ((dirtyFlags & 4108L) != 0L) {
                ObservableField<String> errorTipField = viewModel != null ? viewModel.errorTip : null;
                updateRegistration(3, errorTipField);
                errorTip = errorTipField != null ? errorTipField.get() : null;
                // The error text is shown only when StringUtils.isAllNotBlank accepts the tip, so
                // a null tip keeps it hidden.
                errorTipVisible = StringUtils.isAllNotBlank(errorTip);
            }
            if ((dirtyFlags & 4116L) != 0L) {
                ObservableField<String> qtyTextField = viewModel != null ? viewModel.qtyText : null;
                updateRegistration(4, qtyTextField);
                qtyValue = qtyTextField != null ? qtyTextField.get() : null;
            }
            // 4100 covers values read directly rather than observed (image URL, backgrounds,
            // promotion label), which change only with the view model or on a full refresh.
            if ((dirtyFlags & 4100L) != 0L) {
                ShopCartItemEntity cartItem = null;
                if (viewModel != null) {
                    checkBackground = viewModel.getDividerDrawable();
                    promotionBackground = viewModel.getGiftBackground();
                    cartItem = viewModel.cartItem;
                }
                // A missing cart item or promotion leaves the URL and label null, and the null
                // label hides the promotion group.
                ShopCartItemPromotionEntity promotion = cartItem != null ? cartItem.getPromotion() : null;
                if (cartItem != null) {
                    imageUrl = cartItem.getImageUrl();
                }
                promotionLabel = promotion != null ? promotion.getLabel() : null;
                promotionVisible = StringUtils.isAllNotBlank(promotionLabel);
            }
            if ((dirtyFlags & 4132L) != 0L) {
                ObservableBoolean hasAttributes = viewModel != null ? viewModel.hasAttributes : null;
                updateRegistration(5, hasAttributes);
                tagLayoutVisible = hasAttributes != null ? hasAttributes.get() : false;
            }
            if ((dirtyFlags & 4164L) != 0L) {
                ObservableBoolean hasNoChildren = viewModel != null ? viewModel.hasNoChildren : null;
                updateRegistration(6, hasNoChildren);
                // Example: with no view model, hasNoChildren reads as false, so the negation shows
                // the children layout.
                childrenLayoutVisible = !(hasNoChildren != null ? hasNoChildren.get() : false);
            }
            if ((dirtyFlags & 4228L) != 0L) {
                ObservableBoolean selectable = viewModel != null ? viewModel.selectable : null;
                updateRegistration(7, selectable);
                giftImageVisible = selectable != null ? selectable.get() : false;
            }
            if ((dirtyFlags & 4356L) != 0L) {
                ObservableField<CouponText> priceTextField = viewModel != null ? viewModel.priceText : null;
                updateRegistration(8, priceTextField);
                priceValue = priceTextField != null ? priceTextField.get() : null;
            }
            if ((dirtyFlags & 4612L) != 0L) {
                ObservableBoolean giftBadgeField = viewModel != null ? viewModel.giftBadgeVisible : null;
                updateRegistration(9, giftBadgeField);
                giftBadgeVisible = giftBadgeField != null ? giftBadgeField.get() : false;
                // Badge and check image are exclusive. A true badge shows the quantity text and
                // hides the check image; a missing field gives badge false and a visible check
                // image.
                checkImageVisible = !giftBadgeVisible;
            }
            if ((dirtyFlags & 5124L) != 0L) {
                ObservableInt attributePaddingTopField = viewModel != null ? viewModel.attributePaddingTop : null;
                updateRegistration(10, attributePaddingTopField);
                // A missing field keeps the margin at 0.
                if (attributePaddingTopField != null) {
                    attributePaddingTop = attributePaddingTopField.get();
                }
            }
            if ((dirtyFlags & 6148L) != 0L) {
                ObservableField<CouponText> nameTextField = viewModel != null ? viewModel.nameText : null;
                updateRegistration(11, nameTextField);
                nameValue = nameTextField != null ? nameTextField.get() : null;
            }
        }
        long itemFlags = dirtyFlags & 4100L;
        // The theme placeholder is fetched only when the image is about to be reloaded.
        Drawable drawableImagePlaceholder = itemFlags != 0L ? ThemeManager.getInstance().getPlaceholderDrawable() : null;
        if ((dirtyFlags & 4132L) != 0L) {
            CommonBindingAdapter.setVisible(this.tagLayout, tagLayoutVisible);
        }
        // The listeners and theme colours are set only on a full refresh, such as the one the
        // constructor triggers.
        if (themeFlags != 0L) {
            this.productImage.setOnClickListener(this.mCallback1);
            this.actionImage.setOnClickListener(this.mCallback3);
            this.labelText.setTextColor(itemShopcartPromotionColor);
            this.errorText.setTextColor(itemShopcartHighlightColor);
            this.nameText.setOnClickListener(this.mCallback2);
            this.priceText.setTextColor(itemShopcartPromotionColor);
        }
        if (itemFlags != 0L) {
            // The same placeholder drawable is passed for both drawable arguments.
            ImageBindingAdapter.loadImage(this.productImage, imageUrl, drawableImagePlaceholder, drawableImagePlaceholder);
            ViewBindingAdapter.setBackground(this.checkImage, checkBackground);
            CommonBindingAdapter.setVisible(this.groupPromotion, promotionVisible);
            ViewBindingAdapter.setBackground(this.labelText, promotionBackground);
            TextViewBindingAdapter.setText(this.labelText, promotionLabel);
        }
        if ((dirtyFlags & 4101L) != 0L) {
            CommonBindingAdapter.setSelected(this.checkImage, checked);
        }
        if ((dirtyFlags & 4612L) != 0L) {
            CommonBindingAdapter.setVisible(this.checkImage, checkImageVisible);
            CommonBindingAdapter.setVisible(this.qtyText, giftBadgeVisible);
        }
        if ((dirtyFlags & 4164L) != 0L) {
            CommonBindingAdapter.setVisible(this.childrenLayout, childrenLayoutVisible);
        }
        if ((dirtyFlags & 4116L) != 0L) {
            TextViewBindingAdapter.setText(this.qtyText, qtyValue);
        }
        if ((dirtyFlags & 4108L) != 0L) {
            CommonBindingAdapter.setVisible(this.errorText, errorTipVisible);
            TextViewBindingAdapter.setText(this.errorText, errorTip);
        }
        if ((dirtyFlags & 6148L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, nameValue);
        }
        if ((dirtyFlags & 4356L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, priceValue);
        }
        if ((dirtyFlags & 5124L) != 0L) {
            // attributePaddingTop becomes the price text's top margin, with the left, right and
            // bottom margins forced to 0.
            CommonBindingAdapter.setMargins(this.priceText, 0, attributePaddingTop, 0, 0);
        }
        if ((dirtyFlags & 4102L) != 0L) {
            TextViewBindingAdapter.setText(this.remainTimeText, remainTime);
        }
        if ((dirtyFlags & 4228L) != 0L) {
            // maskView is shown while selectable is true, and hidden when that field or the view
            // model is missing.
            CommonBindingAdapter.setVisible(this.maskView, giftImageVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has not yet applied a change.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 4096 forces every binding to be re-evaluated
        synchronized (this) {
            // Assigning rather than OR-ing drops the other pending bits, which is harmless because
            // 4096 passes every section mask.
            this.mDirtyFlags = 4096L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the ids given to updateRegistration. A true result makes the base class
        // schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeModelVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelName((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModel((ShopCartGiftViewModel) object, fieldId);
            case 3:
                return onChangeModelSubtitle((ObservableField) object, fieldId);
            case 4:
                return onChangeModelDesc((ObservableField) object, fieldId);
            case 5:
                return onChangeModelStatus((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeModelChecked((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeModelFlag((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeModelOriginalPrice((ObservableField) object, fieldId);
            case 9:
                return onChangeModelEnabled((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeModelCount((ObservableInt) object, fieldId);
            case 11:
                return onChangeModelPrice((ObservableField) object, fieldId);
			default:
				return false;
        }

    }

    public void setViewModel(@Nullable ShopCartGiftViewModel viewModel) {
        // Moves the local field 2 observer from the previous view model to this one.
        this.updateRegistration(2, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 4 makes every section reread its values from the new view model.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view-model id is handled; other ids return false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ShopCartGiftViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With a null view model every click is a no-op.
        int hasViewModel = 0;
        ShopCartGiftViewModel model;
        switch (sourceId) {
            // Source 1 is the product image and source 2 the name text; both call onItemClick.
            case 1:
                model = this.viewModel;
                if (model != null) {
                    hasViewModel = 1;
                }

                if (hasViewModel != 0) {
                    model.onItemClick();
                }
                break;
            case 2:
                model = this.viewModel;
                if (model != null) {
                    hasViewModel = 1;
                }

                if (hasViewModel != 0) {
                    model.onItemClick();
                }
                break;
            // Source 3 is the action image, which calls onDeleteClick.
            case 3:
                model = this.viewModel;
                if (model != null) {
                    hasViewModel = 1;
                }

                if (hasViewModel != 0) {
                    model.onDeleteClick();
                }
        }
    }

    private ItemShopCartGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 12 local fields (ids 0 to 11) and hands thirteen mapped views to the base
        // class; indices 0 and 3 are kept here as the root layout and the promotion group.
        super(bindingComponent, root, 12, (FlexboxLayout) bindings[7], (ImageView) bindings[5], (ImageView) bindings[11],
                (ImageView) bindings[4], (LinearLayout) bindings[12], (TextView) bindings[14], (TextView) bindings[1],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[8],
                (TextView) bindings[2], (View) bindings[13]);
        // Each setTag(null) clears the tag a view carried for mapBindings.
        this.tagLayout.setTag(null);
        this.productImage.setTag(null);
        this.actionImage.setTag(null);
        this.checkImage.setTag(null);
        this.childrenLayout.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.groupPromotion = (Group) bindings[3];
        this.groupPromotion.setTag(null);
        this.labelText.setTag(null);
        this.qtyText.setTag(null);
        this.errorText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.remainTimeText.setTag(null);
        this.maskView.setTag(null);
        setRootTag(root);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionClickListener(this, 3);
        // Runs after the listeners are created because the full pass it schedules attaches them.
        invalidateAll();
    }
}
