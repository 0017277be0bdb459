/*
 * Binds one small product card to a SmallProductItemViewModel, turning its observable fields,
 * product data and theme values into view sizes, texts, backgrounds, visibility and click
 * handlers. Setters and field-change handlers only set bits in a shared dirty mask under a lock
 * and request a rebind. executeBindings later takes a snapshot of that mask, clears it, and
 * updates only the views whose bits are set. Bit 0x80 means everything, 0x2 the view model itself,
 * and 0x1, 0x4, 0x8, 0x10, 0x20 and 0x40 each stand for one observable registered in slots 0 and 2
 * to 6. Higher bits are scratch flags set during one pass to record which branch of a condition
 * was taken.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.SmallProductItemViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

/**
 * The card's public views (productImage, cartButton, the price and label text views and others)
 * are fields of AbstractItemBinding and are filled by its constructor. Both click listeners are
 * built with this binding and an id of 1 or 2, and that id is what _internalCallbackOnClick
 * switches on.
 */
public class ProductItemBinding extends AbstractItemBinding implements PositionClickListener.ClickCallback2 {

    /**
     * The layout pulls in no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; only the tag flexbox is listed, at slot 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lly_tags, 14);
    }

    /**
     * Root container at slot 0; it gets the item width, padding, background and the detail click
     * listener.
     */
    private final ConstraintLayout mboundView0;
    private final ImageView mboundView10;
    /**
     * Sold-out text overlay at slot 2, shown only when the product is sold out and the theme has
     * no sold-out image.
     */
    private final TextView mboundView2;
    /**
     * Sold-out image at slot 3, shown only when the product is sold out and the theme supplies an
     * image URL.
     */
    private final ImageView mboundView3;
    /**
     * Card at slot 9 whose visibility follows the view model's vipVisible flag.
     */
    private final CardView mboundView9;

    /**
     * Root-click listener with source id 1; it is attached only during a full rebind.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // one bit per observed field; 0x80 requests a full rebind
    private long mDirtyFlags = -1L;

    public ProductItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Returns true only for BindingIds.ALL, so notifications about single properties of the view
     * model are ignored and cause no rebind.
     */
    private boolean onViewModelChanged(SmallProductItemViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }

    /**
     * Handles slot 5, the discountLabel field, by marking bit 0x20.
     */
    private boolean onTextFieldChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }

        return false;
    }

    /**
     * Handles slot 3, the finalPrice field, by marking bit 0x8.
     */
    private boolean onPriceChanged(ObservableField<CouponText> field, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }

        return false;
    }

    /**
     * Handles slot 4, which executeBindings registers with the imageUrl field, by marking bit
     * 0x10.
     */
    private boolean onSubtitleChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }

        return false;
    }

    /**
     * Handles slot 2, which holds the referencePriceText field, by marking bit 0x4.
     */
    private boolean onTagChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }

        return false;
    }

    /**
     * Handles slot 0, the vipVisible flag, by marking bit 0x1; that bit drives both the VIP card
     * and the discount label.
     */
    private boolean onSelectedChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    /**
     * Handles slot 6, the vipPriceText field, by marking bit 0x40.
     */
    private boolean onNoteChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }

        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Id 1 comes from the root view's listener and opens the detail page; id 2 comes from the
        // cart button and adds to the cart. If no view model is set, the click does nothing.
        switch (sourceId) {
            case 1: {
                SmallProductItemViewModel viewModel = this.viewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.openDetail();
                }
                break;
            }
            case 2: {
                SmallProductItemViewModel viewModel = this.viewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.addToCart();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so any change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SmallProductItemViewModel viewModel = this.viewModel;

        String soldOutImageUrl = null;

        int primaryColor = 0;

        int primaryLightColor = 0;

        boolean soldOut = false;

        boolean showDiscount = false;

        float imageCornerRadius = 0.0f;

        boolean showActivity = false;

        String activityDesc = null;

        String vipPrice = null;

        int itemWidth = 0;

        int nameTextSize = 0;

        boolean hasReferencePrice = false;

        String labelText = null;

        Drawable itemBackground = null;

        String name = null;

        boolean hasLabelText = false;

        int imageSize = 0;

        Drawable activityBackground = null;

        String referencePrice = null;

        CouponText finalPrice = null;

        Drawable discountBackground = null;

        int cartButtonHeight = 0;

        Drawable cartButtonBackground = null;

        String imageUrl = null;

        boolean showCartButton = false;

        int spacing = 0;

        int nameMarginTop = 0;

        Drawable soldOutBackground = null;

        ObservableBoolean selectedField = null;

        boolean cartEnabled = false;

        boolean selected = false;

        String discountText = null;

        // Theme values are read only on a full rebind, so after a theme change invalidateAll must
        // be called for colors to update.
        if ((dirtyFlags & 0x80L) != 0) {
            soldOutImageUrl = ThemeManager.getInstance().getSoldOutImageUrl();
            primaryColor = ThemeManager.getInstance().getPrimaryColor();
            primaryLightColor = ThemeManager.getInstance().getPrimaryLightColor();
        }

        if ((dirtyFlags & 0xffL) != 0) {
            // 0x83 means full, view model or vipVisible changed.
            if ((dirtyFlags & 0x83L) != 0) {
                if (viewModel != null) {
                    selectedField = viewModel.vipVisible;
                }
                // Moves the slot 0 listener onto whichever ObservableBoolean the current view
                // model holds, so later toggles of that field reach onSelectedChanged.
                updateRegistration(0, selectedField);

                if (selectedField != null) {
                    selected = selectedField.get();
                }
            }

            // Plain (non-observable) view-model values are re-read only when the whole view model
            // or everything is dirty; changing them in place has no effect until setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x82L) != 0) {
                ProductEntity product = null;
                if (viewModel != null) {
                    activityBackground = viewModel.buildCartButtonDrawable();
                    imageSize = viewModel.coverSize;
                    showActivity = viewModel.activityVisible;
                    cartButtonHeight = viewModel.cartHeight;
                    showCartButton = viewModel.cartVisible;
                    soldOutBackground = viewModel.buildMaskDrawable();
                    nameMarginTop = viewModel.coverDivider;
                    nameTextSize = viewModel.nameSize;
                    discountBackground = viewModel.buildAddCartDrawable();
                    product = viewModel.product;
                    cartButtonBackground = viewModel.buildTagDrawable();
                    discountText = viewModel.discountText;
                    itemWidth = viewModel.width;
                    spacing = viewModel.padding;
                    showDiscount = viewModel.discountVisible;
                    itemBackground = viewModel.buildCoverDrawable();
                }

                if ((dirtyFlags & 0x82L) != 0) {
                    // Records the branch taken in bit 0x200 (activity shown) or 0x100 (hidden),
                    // which the activity text check below relies on.
                    if (showActivity) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }

                if ((dirtyFlags & 0x82L) != 0) {
                    if (showDiscount) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // With no product, soldOut stays false, the name and activity text stay null, and
                // the cart button ends up enabled.
                if (product != null) {
                    activityDesc = product.getActivityDesc();
                    soldOut = product.isSoldOut();
                    name = product.getName();
                }

                if ((dirtyFlags & 0x82L) != 0) {
                    // Sold-out products set 0x800 and 0x80000, which enable the sold-out text and
                    // image checks below; in-stock products set 0x400 and 0x40000 instead.
                    if (soldOut) {
                        dirtyFlags |= 2048L;
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 1024L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                cartEnabled = !soldOut;
            }

            // 0x86 covers full, view model or the reference price field.
            if ((dirtyFlags & 0x86L) != 0) {
                ObservableField<String> referencePriceField = viewModel != null ? viewModel.referencePriceText : null;
                updateRegistration(2, referencePriceField);

                referencePrice = referencePriceField != null ? referencePriceField.get() : null;

                hasReferencePrice = StringUtils.isNotEmpty(referencePrice);
            }

            // 0x8a covers full, view model or the final price field.
            if ((dirtyFlags & 0x8aL) != 0) {
                ObservableField<CouponText> finalPriceField = viewModel != null ? viewModel.finalPrice : null;
                updateRegistration(3, finalPriceField);

                finalPrice = finalPriceField != null ? finalPriceField.get() : null;
            }

            // 0x92 covers full, view model or the image URL field.
            if ((dirtyFlags & 0x92L) != 0) {
                ObservableField<String> imageUrlField = viewModel != null ? viewModel.imageUrl : null;
                boolean roundImage = viewModel != null ? viewModel.roundStyle : false;
                updateRegistration(4, imageUrlField);

                if ((dirtyFlags & 0x92L) != 0) {
                    if (roundImage) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                imageUrl = imageUrlField != null ? imageUrlField.get() : null;
                // The corner radius comes from the dp_8 dimension when roundStyle is true and from
                // dp_0 otherwise, so square images get no rounding.
                imageCornerRadius = productImage.getResources().getDimension(roundImage ? R.dimen.dp_8 : R.dimen.dp_0);
            }

            // 0xa3 includes bit 0x1 as well, because whether the label is visible also depends on
            // vipVisible.
            if ((dirtyFlags & 0xa3L) != 0) {
                ObservableField<String> labelTextField = viewModel != null ? viewModel.discountLabel : null;
                updateRegistration(5, labelTextField);

                labelText = labelTextField != null ? labelTextField.get() : null;

                hasLabelText = StringUtils.isNotEmpty(labelText);

                if ((dirtyFlags & 0xa3L) != 0) {
                    // Bit 0x8000 marks non-empty label text and causes vipVisible to be read again
                    // further down.
                    if (hasLabelText) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }

            // 0xc2 covers full, view model or the VIP price field.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> vipPriceField = viewModel != null ? viewModel.vipPriceText : null;
                updateRegistration(6, vipPriceField);

                vipPrice = vipPriceField != null ? vipPriceField.get() : null;
            }
        }

        // The theme placeholder is fetched whenever the image is rebound.
        Drawable placeholder = null;
        if ((dirtyFlags & 0x92L) != 0) {
            placeholder = ThemeManager.getInstance().getPlaceholderDrawable();
        }

        boolean notSelected = false;
        // Example: label text present and vipVisible true gives notSelected false, so the discount
        // label stays hidden; with vipVisible false it shows.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (viewModel != null) {
                selectedField = viewModel.vipVisible;
            }
            updateRegistration(0, selectedField);

            if (selectedField != null) {
                selected = selectedField.get();
            }

            notSelected = !selected;
        }

        boolean showSoldOutText = false;
        boolean showSoldOutImage = false;
        // soldOutImageUrl is read again here because on a view-model-only change the full-rebind
        // read above did not run. Exactly one of the two sold-out views can be chosen, depending
        // on whether that URL is empty.
        if ((dirtyFlags & 0x80800L) != 0) {
            soldOutImageUrl = ThemeManager.getInstance().getSoldOutImageUrl();

            showSoldOutText = (dirtyFlags & 0x800L) != 0 ? StringUtils.isEmpty(soldOutImageUrl) : false;

            showSoldOutImage = (dirtyFlags & 0x80000L) != 0 ? StringUtils.isNotEmpty(soldOutImageUrl) : false;
        }

        boolean showDiscountView = false;
        if ((dirtyFlags & 0x2000L) != 0) {
            showDiscountView = StringUtils.isNotEmpty(discountText);
        }

        boolean showActivityView = false;
        if ((dirtyFlags & 0x200L) != 0) {
            showActivityView = StringUtils.isNotEmpty(activityDesc);
        }

        // The view-model gates are applied last: for example a non-empty discountText still hides
        // the discount view when discountVisible is false.
        if ((dirtyFlags & 0x82L) != 0) {
            showActivityView = showActivity ? showActivityView : false;
            showDiscountView = showDiscount ? showDiscountView : false;
            showSoldOutText = soldOut ? showSoldOutText : false;
            showSoldOutImage = soldOut ? showSoldOutImage : false;
        }
        else {
            showActivityView = false;
            showDiscountView = false;
            showSoldOutText = false;
            showSoldOutImage = false;
        }

        boolean showLabel = false;
        if ((dirtyFlags & 0xa3L) != 0) {
            // The label is shown only when it has text and vipVisible is false.
            showLabel = hasLabelText ? notSelected : false;
        }

        // Example: coverSize 300 and padding 12 make the image 300 by 300 with 12 margin on the
        // left, top and right, and give the root 12 bottom padding.
        if ((dirtyFlags & 0x82L) != 0) {
            ViewBindingAdapters.setViewHeight(productImage, imageSize);
            ViewBindingAdapters.setViewWidth(productImage, imageSize);
            ViewBindingAdapters.setMargins(productImage, spacing, spacing, spacing, 0);
            ViewBindingAdapter.setBackground(mboundView0, itemBackground);
            ViewBindingAdapters.setViewWidth(mboundView0, itemWidth);
            ViewBindingAdapters.setPadding(mboundView0, 0, 0, 0, spacing);
            ViewBindingAdapter.setBackground(mboundView2, soldOutBackground);
            ViewBindingAdapters.setVisibilityBoolean(mboundView2, showSoldOutText);
            ViewBindingAdapters.setVisibilityBoolean(mboundView3, showSoldOutImage);
            ViewBindingAdapter.setBackground(activityView, activityBackground);
            ViewBindingAdapters.setVisibilityBoolean(activityView, showActivityView);
            TextViewBindingAdapter.setText(activityView, activityDesc);
            ViewBindingAdapter.setBackground(cartButton, cartButtonBackground);
            ViewBindingAdapters.setViewHeight(cartButton, cartButtonHeight);
            ViewBindingAdapters.setVisibilityBoolean(cartButton, showCartButton);
            cartButton.setEnabled(cartEnabled);
            ViewBindingAdapter.setBackground(discountView, discountBackground);
            ViewBindingAdapters.setVisibilityBoolean(discountView, showDiscountView);
            TextViewBindingAdapter.setText(discountView, discountText);
            TextViewBindingAdapter.setText(nameView, name);
            ViewBindingAdapters.setMargins(nameView, spacing, nameMarginTop, spacing, 0);
            ColorBindingAdapters.setTextSize(nameView, 0, nameTextSize);
        }

        if ((dirtyFlags & 0x92L) != 0) {
            // The same theme placeholder drawable is passed in two argument positions, together
            // with the URL and the chosen corner radius.
            ImageBindingAdapter.setImageRoundUrl(productImage, imageUrl, imageCornerRadius, placeholder, placeholder, null);
        }

        // Click listeners and theme colors are attached only on a full rebind; the constructor's
        // invalidateAll makes sure this runs on the first pass.
        if ((dirtyFlags & 0x80L) != 0) {
            mboundView0.setOnClickListener(mCallback1);
            ViewBindingAdapter.setBackground(mboundView10, Converters.convertColorToDrawable(primaryColor));
            ImageBindingAdapter.setImageUrl(mboundView3, soldOutImageUrl, null, null);
            cartButton.setOnClickListener(mCallback2);
            ColorBindingAdapters.setTextColor(finalPriceView, primaryColor);
            ViewBindingAdapter.setBackground(vipPriceView, Converters.convertColorToDrawable(primaryLightColor));
            vipPriceView.setTextColor(primaryColor);
        }

        if ((dirtyFlags & 0x83L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(mboundView9, selected);
        }

        if ((dirtyFlags & 0xa3L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(discountLabelView, showLabel);
        }

        // 0xa2 leaves out the vipVisible bit, because a selection change affects only the label's
        // visibility, not its text.
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(discountLabelView, labelText);
        }

        if ((dirtyFlags & 0x8aL) != 0) {
            TextViewBindingAdapter.setText(finalPriceView, finalPrice);
        }

        if ((dirtyFlags & 0x86L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(referencePriceView, hasReferencePrice);
            TextViewBindingAdapter.setText(referencePriceView, referencePrice);
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(vipPriceView, vipPrice);
        }
    }


    /**
     * Registers the view model in slot 1, so an ALL notification from it reaches
     * onViewModelChanged, then marks bit 0x2 and schedules a pass.
     */
    public void setViewModel(SmallProductItemViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // 6 is the binding variable id of the view model
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is overwritten rather than OR-ed, since 0x80 alone already covers every
            // step.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings. A true result
        // means a dirty bit was set and a rebind should follow; unknown slots return false.
        switch (localFieldId) {
            case 0: {
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onViewModelChanged((SmallProductItemViewModel) object, fieldId);
            }
            case 2: {
                return onTagChanged((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onPriceChanged((ObservableField<CouponText>) object, fieldId);
            }
            case 4: {
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            }
            case 5: {
                return onTextFieldChanged((ObservableField<String>) object, fieldId);
            }
            case 6: {
                return onNoteChanged((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id other than the view model, so callers can tell the
        // layout ignored it.
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((SmallProductItemViewModel) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the number of observable slots, 0 to 6. The indices pick views out
        // of the 15-slot array that mapBindings built.
        super(bindingComponent, root, 7,
                (ImageView) bindings[1], (FlexboxLayout) bindings[14], (TextView) bindings[5],
                (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[6],
                (TextView) bindings[8], (TextView) bindings[7],
                (TextView) bindings[12], (TextView) bindings[11]);
        // Clearing the layout's binding tags on each bound view, then tagging the root, marks the
        // views as taken by this binding.
        this.productImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (CardView) bindings[9];
        this.mboundView9.setTag(null);
        this.activityView.setTag(null);
        this.cartButton.setTag(null);
        this.discountView.setTag(null);
        this.nameView.setTag(null);
        this.discountLabelView.setTag(null);
        this.finalPriceView.setTag(null);
        this.referencePriceView.setTag(null);
        this.vipPriceView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Sets bit 0x80 so the first executeBindings pass fills every view and attaches both
        // listeners.
        invalidateAll();
    }
}
