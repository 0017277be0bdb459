/*
 * Binds a ProductDetailInfoViewModel to the points product detail layout: its product data, text
 * and visibility values. Each observable the view model exposes is registered in a numbered slot
 * (0 to 11), and a change to it sets the matching bit in dirtyFlags through onFieldChange.
 * setViewModel and invalidateAll also set bits and ask for a rebind. executeBindings takes and
 * clears the bits under the lock, reads only the observables whose masks match, and writes only
 * the views those bits affect. Bit 0x1000 means a full rebind, and each read and write mask
 * includes it. Bits above 0x1000 are set within a single executeBindings pass to record which
 * branch a boolean took, so that dependent values are re-read.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.ProductDetailData;
import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.viewmodel.view.ProductDetailInfoViewModel;

import io.pritatec.library.binding.adapter.layout.LayoutBindingAdapter;
import io.pritatec.library.binding.adapter.text.TextStyleBindingAdapter;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

public class ViewPointsProductDetailInfoBindingImpl extends ProductDetailBindingBase {
    /**
     * Null because the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their index in the array from mapBindings,
     * so they can still be passed to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    private final TextView actionButton;
    private final ConstraintLayout containerLayout;
    private final View descDivider;
    /**
     * Pending-work bitmask guarded by synchronized (this). Bit n for n from 0 to 11 is observable
     * slot n (for example slot 6, the product data, is 64), and 4096 requests a full rebind.
     */
    private long dirtyFlags;
    private final TextView exchangeLabel;
    private final View exchangeDivider;
    private final View shortDescDivider;
    private final TextView shortDescText;
    private final TextView useDescText;
    private final TextView subtitleText;
    private final TextView titleText;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fly_banner, 20);
        sViewsWithIds.put(R.id.view_divider_short_desc, 21);
        sViewsWithIds.put(R.id.view_divider_desc, 22);
    }

    public ViewPointsProductDetailInfoBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Maps up to 23 views of the root into an array; the index of each view is fixed by the
        // layout, with indices 20 to 22 coming from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    private ViewPointsProductDetailInfoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass receives the shared views by array index along with the count of 12
        // observable slots. The matching fields are then read back below as useDescContainer,
        // priceRow, scrollView and so on.
        super(bindingComponent, view, 12, (FrameLayout) objArr[20], (LinearLayout) objArr[9], (LinearLayout) objArr[14],
                (LinearLayout) objArr[6], (NestedScrollView) objArr[0], (TextView) objArr[16], (TextView) objArr[4],
                (TextView) objArr[3], (TextView) objArr[19], (TextView) objArr[5], (View) objArr[22], (View) objArr[8],
                (View) objArr[21]);
        // All bits stay set only until invalidateAll below replaces them with the single
        // full-rebind bit.
        this.dirtyFlags = -1L;
        // Clears the binding tag that mapBindings read from each bound view.
        this.useDescContainer.setTag(null);
        this.descContainer.setTag(null);
        this.priceRow.setTag(null);
        this.containerLayout = (ConstraintLayout) objArr[1];
        this.containerLayout.setTag(null);
        this.shortDescText = (TextView) objArr[10];
        this.shortDescText.setTag(null);
        this.shortDescDivider = (View) objArr[11];
        this.shortDescDivider.setTag(null);
        this.titleText = (TextView) objArr[12];
        this.titleText.setTag(null);
        this.descDivider = (View) objArr[13];
        this.descDivider.setTag(null);
        this.exchangeLabel = (TextView) objArr[15];
        this.exchangeLabel.setTag(null);
        this.exchangeDivider = (View) objArr[17];
        this.exchangeDivider.setTag(null);
        this.useDescText = (TextView) objArr[18];
        this.useDescText.setTag(null);
        this.actionButton = (TextView) objArr[2];
        this.actionButton.setTag(null);
        this.subtitleText = (TextView) objArr[7];
        this.subtitleText.setTag(null);
        this.scrollView.setTag(null);
        this.usageTextView.setTag(null);
        this.descTextView.setTag(null);
        this.exchangePriceText.setTag(null);
        this.productDescText.setTag(null);
        this.shortDescContentText.setTag(null);
        this.priceRowDivider.setTag(null);
        // setRootTag ties this binding to the root view, then invalidateAll schedules the first
        // full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether a slot bit or the full-rebind bit, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because 0x1000 is part of every mask in
            // executeBindings, so the full-rebind bit alone already covers any slot bits that were
            // pending.
            this.dirtyFlags = 4096L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Each handler reacts only to property 0, a
        // change of the whole observable.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField) object, fieldId);
            case 1:
                return onDescChanged((ObservableField) object, fieldId);
            case 2:
                return onPriceTextChanged((ObservableField) object, fieldId);
            case 3:
                return onViewModelChanged((ProductDetailInfoViewModel) object, fieldId);
            case 4:
                return onUseDescFlagChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onUsageTextChanged((ObservableField) object, fieldId);
            case 6:
                return onProductChanged((ObservableField) object, fieldId);
            case 7:
                return onProductVisibleChanged((ObservableBoolean) object, fieldId);
            case 8:
                return onTopOffsetChanged((ObservableInt) object, fieldId);
            case 9:
                return onUseVisibleChanged((ObservableBoolean) object, fieldId);
            case 10:
                return onActionTextChanged((ObservableField) object, fieldId);
            case 11:
                return onActionVisibleChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            // Each handler sets the bit 1 << slot: slot 0 gives 1 here, and slot 11 gives 2048 in
            // the last handler. Returning true tells the framework a rebind is needed.
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onDescChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onPriceTextChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onViewModelChanged(ProductDetailInfoViewModel productDetailInfoViewModel, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            // Bit 8 is shared with setViewModel, so replacing the view model and notifying on it
            // both make every group of observables be read again, because each group mask includes
            // 8.
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onUseDescFlagChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onUsageTextChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onProductChanged(ObservableField<ProductDetailData> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onProductVisibleChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        return true;
    }

    private boolean onTopOffsetChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        return true;
    }

    private boolean onUseVisibleChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        return true;
    }

    private boolean onActionTextChanged(ObservableField<CouponText> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        return true;
    }

    private boolean onActionVisibleChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false, so the caller knows this binding does not
        // hold it.
        if (BindingIds.VIEW_MODEL != variableId) {
            return false;
        }
        setViewModel((ProductDetailInfoViewModel) variable);
        return true;
    }

    public void setViewModel(ProductDetailInfoViewModel productDetailInfoViewModel) {
        // Slot 3 moves the listener to the new view model, or drops it when null is passed, before
        // the reference is stored.
        updateRegistration(3, productDetailInfoViewModel);
        this.mPriceCard = productDetailInfoViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // Asks for the rebind that lets executeBindings read the new model's observables.
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        // The snapshot and reset happen under the same lock as the handlers, so a change arriving
        // during the pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductDetailInfoViewModel viewModel = this.mPriceCard;
        int priceColor;
        // The price color is read only on a full rebind, so a later change in ThemeManager
        // shows only after invalidateAll.
        if ((dirty & 0x1000L) != 0L) {
            priceColor = ThemeManager.getInstance().getAppSalePriceColor();
        } else {
            priceColor = 0;
        }
        String useDescTitle;
        ProductDetailEntity product;
        ProductDetailData data;
        String desc;
        String usageText;
        Drawable actionBackground;
        String priceText;
        View.OnClickListener rowClickListener;
        CouponText exchangeText;
        boolean useDescHidden;
        int topOffset;
        boolean useDescFlag;
        CouponText actionText;
        ObservableField<ProductDetailData> productField;
        boolean actionVisible;
        boolean shortDescNotEmpty;
        String shortDesc;
        ObservableBoolean useVisibleField;
        String title;
        String productDesc;
        boolean productVisible;
        boolean useVisible;
        // 0x1fff covers slot bits 0 to 11 plus the full-rebind bit; when none is set, every local
        // takes its default in the else branch below.
        if ((0x1fffL & dirty) != 0L) {
            // Mask 0x1008 is full rebind or view model only, because the background and click
            // listener are plain getters with no observable slot.
            if ((dirty & 0x1008L) != 0L && viewModel != null) {
                actionBackground = viewModel.getRoundBackground();
                rowClickListener = viewModel.getBackClickListener();
            } else {
                actionBackground = null;
                rowClickListener = null;
            }
            // Each group reads its observable when the full bit, the view-model bit or its own
            // slot bit is set; 0x1009 is 4096 + 8 + slot 0. Re-registering on every read keeps the
            // slot pointing at the current model's field.
            if ((dirty & 0x1009L) != 0L) {
                ObservableField<String> titleField = viewModel != null ? viewModel.productName : null;
                updateRegistration(0, titleField);
                title = titleField != null ? titleField.get() : null;
            } else {
                title = null;
            }
            if ((dirty & 0x100aL) != 0L) {
                // Slot 1 and slot 5 both observe viewModel.exchangeDesc, so a single change to it
                // sets bits 2 and 32 and refreshes both descTextView and usageTextView.
                ObservableField<String> descField = viewModel != null ? viewModel.exchangeDesc : null;
                updateRegistration(1, descField);
                desc = descField != null ? descField.get() : null;
            } else {
                desc = null;
            }
            if ((dirty & 0x100cL) != 0L) {
                ObservableField<String> priceTextField = viewModel != null ? viewModel.couponExpireText : null;
                updateRegistration(2, priceTextField);
                priceText = priceTextField != null ? priceTextField.get() : null;
            } else {
                priceText = null;
            }
            // 0x1058 adds slot 4 (16) and the product slot (64) to full and view model, because
            // shortDescContentVisible needs both the flag and the short description.
            long useDescFlagChanged = dirty & 0x1058L;
            if (useDescFlagChanged != 0L) {
                ObservableBoolean useDescFlagField = viewModel != null ? viewModel.isLinkTypeOne : null;
                updateRegistration(4, useDescFlagField);
                useDescFlag = useDescFlagField != null ? useDescFlagField.get() : false;
                if (useDescFlagChanged != 0L) {
                    // These high bits record which way the flag went for this pass only; they are
                    // never stored back into dirtyFlags.
                    dirty |= useDescFlag ? 65536L : 32768L;
                }
                if ((dirty & 0x1018L) != 0L) {
                    dirty |= useDescFlag ? 4194304L : 2097152L;
                }
                if ((dirty & 0x1018L) != 0L) {
                    // When the flag is true the heading reads the product-description string,
                    // otherwise the usage-description string. The flag also drives useDescHidden,
                    // which is its inverse.
                    useDescTitle = this.useDescText.getResources().getString(useDescFlag ? R.string.str_product_description : R.string.str_use_desc);
                    useDescHidden = !useDescFlag;
                } else {
                    useDescTitle = null;
                    useDescHidden = false;
                }
            } else {
                useDescFlag = false;
                useDescTitle = null;
                useDescHidden = false;
            }
            if ((dirty & 0x1028L) != 0L) {
                // This is the same exchangeDesc field as slot 1, registered again under slot 5.
                ObservableField<String> usageTextField = viewModel != null ? viewModel.exchangeDesc : null;
                updateRegistration(5, usageTextField);
                usageText = usageTextField != null ? usageTextField.get() : null;
            } else {
                usageText = null;
            }
            if ((dirty & 0x1048L) != 0L) {
                // Reads the product through two null-safe steps. A missing view model, missing
                // data or missing product all end in the defaults below.
                productField = viewModel != null ? viewModel.productData : null;
                updateRegistration(6, productField);
                data = productField != null ? productField.get() : null;
                product = data != null ? data.getProduct() : null;
                double exchangePrice;
                int exchangePoints;
                String currencySymbol;
                if (product != null) {
                    productDesc = product.getProductDesc();
                    exchangePoints = product.getExchangePoints();
                    exchangePrice = product.getExchangePrice();
                    currencySymbol = product.getCurrencySymbol();
                    shortDesc = product.getShortDesc();
                } else {
                    // A missing product still yields formatted exchange text, built from 0 points,
                    // 0.0 price and a null currency symbol.
                    exchangePrice = 0.0;
                    exchangePoints = 0;
                    currencySymbol = null;
                    productDesc = null;
                    shortDesc = null;
                }
                // Only this group sets exchangeText, productDesc and shortDesc, and they are
                // written to the views only when mask 0x1048 matches.
                exchangeText = PriceFormatter.formatExchangePrice(exchangePoints, exchangePrice, currencySymbol);
                shortDescNotEmpty = StringUtils.isNotEmpty(shortDesc);
            } else {
                data = null;
                exchangeText = null;
                shortDescNotEmpty = false;
                productField = null;
                productDesc = null;
                product = null;
                shortDesc = null;
            }
            // hasExchangeDesc is read for any of its three consumers: the slot 7 views (0x1088),
            // the combined visibility (0x1288) and the short-description divider (0x10c8).
            if ((dirty & 0x12c8L) != 0L) {
                ObservableBoolean productVisibleField = viewModel != null ? viewModel.hasExchangeDesc : null;
                updateRegistration(7, productVisibleField);
                productVisible = productVisibleField != null ? productVisibleField.get() : false;
                // The branch bits pull in hasProductDesc for the combined visibility: 0x4000 when
                // true and 0x20000 when false, so mask 0x24000 below matches either way. Example:
                // dirty = 128 alone matches here and leads to useVisible being re-read.
                if ((dirty & 0x1288L) != 0L) {
                    if (productVisible) {
                        dirty = dirty | 0x4000L | 262144L;
                    } else {
                        dirty = dirty | 0x2000L | 131072L;
                    }
                }
                // 0x100000 (productVisible true) asks for the short description to be re-read for
                // the divider even when the product slot did not change.
                if ((dirty & 0x10c8L) != 0L) {
                    dirty |= productVisible ? 1048576L : 524288L;
                }
            } else {
                productVisible = false;
            }
            if ((dirty & 0x1108L) != 0L) {
                ObservableInt topOffsetField = viewModel != null ? viewModel.bottomMargin : null;
                updateRegistration(8, topOffsetField);
                // This value is applied below as the top margin of containerLayout.
                topOffset = topOffsetField != null ? topOffsetField.get() : 0;
            } else {
                topOffset = 0;
            }
            if ((dirty & 0x1208L) != 0L) {
                useVisibleField = viewModel != null ? viewModel.hasProductDesc : null;
                updateRegistration(9, useVisibleField);
                useVisible = useVisibleField != null ? useVisibleField.get() : false;
            } else {
                useVisible = false;
                useVisibleField = null;
            }
            if ((dirty & 0x1408L) != 0L) {
                ObservableField<CouponText> actionTextField = viewModel != null ? viewModel.pageText : null;
                updateRegistration(10, actionTextField);
                actionText = actionTextField != null ? actionTextField.get() : null;
            } else {
                actionText = null;
            }
            if ((dirty & 0x1808L) != 0L) {
                ObservableBoolean actionVisibleField = viewModel != null ? viewModel.hasMultipleImages : null;
                updateRegistration(11, actionVisibleField);
                actionVisible = actionVisibleField != null ? actionVisibleField.get() : false;
            } else {
                actionVisible = false;
            }
        } else {
            // With no relevant bit set, every value falls back to null, false or 0; no write block
            // below runs, because each one tests a mask already known to be zero.
            topOffset = 0;
            productVisible = false;
            title = null;
            actionVisible = false;
            useDescFlag = false;
            actionText = null;
            useDescHidden = false;
            useDescTitle = null;
            rowClickListener = null;
            actionBackground = null;
            exchangeText = null;
            productDesc = null;
            shortDescNotEmpty = false;
            productField = null;
            useVisibleField = null;
            data = null;
            product = null;
            priceText = null;
            shortDesc = null;
            useVisible = false;
            usageText = null;
            desc = null;
        }
        // the short description is also needed when only the product visibility changed
        if ((dirty & 0x110000L) != 0L) {
            // Bits 0x10000 (useDescFlag true) or 0x100000 (productVisible true) make this re-read.
            // Example: dirty = 16 alone skips the product group, leaving shortDesc null, but if
            // the flag is true this fetches it so shortDescContentVisible is correct.
            if (viewModel != null) {
                productField = viewModel.productData;
            }
            updateRegistration(6, productField);
            if (productField != null) {
                data = productField.get();
            }
            if (data != null) {
                product = data.getProduct();
            }
            if (product != null) {
                shortDesc = product.getShortDesc();
            }
            shortDescNotEmpty = StringUtils.isNotEmpty(shortDesc);
        }
        // Either value of productVisible sets one of these two bits, so useVisible is always fresh
        // when the combined visibility is computed, even if slot 9 did not change.
        if ((dirty & 0x24000L) != 0L) {
            if (viewModel != null) {
                useVisibleField = viewModel.hasProductDesc;
            }
            updateRegistration(9, useVisibleField);
            if (useVisibleField != null) {
                useVisible = useVisibleField.get();
            }
        }
        long productUseChanged = dirty & 0x1288L;
        boolean bothVisible;
        boolean eitherVisible;
        if (productUseChanged != 0L) {
            // bothVisible is productVisible AND useVisible, and eitherVisible is their OR.
            // Example: true and false gives bothVisible false and eitherVisible true, so
            // descContainer shows while both dividers hide.
            bothVisible = productVisible ? useVisible : false;
            eitherVisible = productVisible ? true : useVisible;
        } else {
            eitherVisible = false;
            bothVisible = false;
        }
        long useDescChanged = dirty & 0x1058L;
        // The short-description content shows only when the flag is true and the short description
        // is not empty.
        boolean shortDescContentVisible = useDescChanged != 0L ? useDescFlag ? shortDescNotEmpty : false : false;
        long shortDescDividerChanged = dirty & 0x10c8L;
        boolean shortDescDividerVisible;
        if (shortDescDividerChanged != 0L) {
            // The short-description divider needs both the exchange description to be present and
            // a non-empty short description.
            shortDescDividerVisible = productVisible ? shortDescNotEmpty : false;
        } else {
            shortDescDividerVisible = false;
        }
        if ((dirty & 0x1018L) != 0L) {
            // useDescContainer takes the inverse of the flag, while priceRow and its divider
            // follow the flag, so exactly one side is visible.
            LayoutBindingAdapter.setVisible(this.useDescContainer, useDescHidden);
            LayoutBindingAdapter.setVisible(this.priceRow, useDescFlag);
            TextViewBindingAdapter.setText(this.useDescText, useDescTitle);
            LayoutBindingAdapter.setVisible(this.priceRowDivider, useDescFlag);
        }
        if (productUseChanged != 0L) {
            // The description block shows if either part is visible; its two dividers show only
            // when both parts are.
            LayoutBindingAdapter.setVisible(this.descContainer, eitherVisible);
            LayoutBindingAdapter.setVisible(this.descDivider, bothVisible);
            LayoutBindingAdapter.setVisible(this.exchangeDivider, bothVisible);
        }
        if ((dirty & 0x1008L) != 0L) {
            // A null listener or background is passed on as is when the view model is null.
            this.priceRow.setOnClickListener(rowClickListener);
            ViewBindingAdapter.setBackground(this.actionButton, actionBackground);
        }
        if ((dirty & 0x1108L) != 0L) {
            // Only the top margin changes; the other three sides are set to 0.
            LayoutBindingAdapter.setMargins(this.containerLayout, 0, topOffset, 0, 0);
        }
        if ((dirty & 0x1048L) != 0L) {
            // The same shortDesc feeds shortDescText and shortDescContentText, but each has its
            // own visibility rule, so one can be hidden while the other shows.
            LayoutBindingAdapter.setVisible(this.shortDescText, shortDescNotEmpty);
            TextViewBindingAdapter.setText(this.shortDescText, shortDesc);
            TextViewBindingAdapter.setText(this.exchangePriceText, exchangeText);
            TextViewBindingAdapter.setText(this.productDescText, productDesc);
            TextViewBindingAdapter.setText(this.shortDescContentText, shortDesc);
        }
        if (shortDescDividerChanged != 0L) {
            LayoutBindingAdapter.setVisible(this.shortDescDivider, shortDescDividerVisible);
        }
        if ((dirty & 0x1009L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((0x1088L & dirty) != 0L) {
            // usageTextView's visibility follows hasExchangeDesc, while its text comes from slot 5
            // below.
            LayoutBindingAdapter.setVisible(this.exchangeLabel, productVisible);
            LayoutBindingAdapter.setVisible(this.usageTextView, productVisible);
        }
        if ((dirty & 0x1208L) != 0L) {
            LayoutBindingAdapter.setVisible(this.useDescText, useVisible);
            LayoutBindingAdapter.setVisible(this.productDescText, useVisible);
        }
        if ((0x1808L & dirty) != 0L) {
            LayoutBindingAdapter.setVisible(this.actionButton, actionVisible);
        }
        if ((0x1408L & dirty) != 0L) {
            // actionButton's text (slot 10), visibility (slot 11) and background (view model) are
            // written in separate blocks, so each changes on its own.
            TextViewBindingAdapter.setText(this.actionButton, actionText);
        }
        if ((dirty & 0x100cL) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, priceText);
        }
        if ((dirty & 0x1028L) != 0L) {
            TextViewBindingAdapter.setText(this.usageTextView, usageText);
        }
        if ((dirty & 0x100aL) != 0L) {
            TextViewBindingAdapter.setText(this.descTextView, desc);
        }
        if ((dirty & 0x1000L) != 0L) {
            // Runs only on a full rebind, the same condition under which priceColor was read from
            // ThemeManager.
            TextStyleBindingAdapter.setTextColor(this.exchangePriceText, priceColor);
        }
        if (useDescChanged != 0L) {
            // This uses the mask saved before the extra bits were set, which still matches because
            // the slot bits are never cleared during the pass.
            LayoutBindingAdapter.setVisible(this.shortDescContentText, shortDescContentVisible);
        }
    }
}
