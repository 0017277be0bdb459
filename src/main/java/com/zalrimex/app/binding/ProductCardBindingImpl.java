/*
 * Keeps one product card's views in step with a SearchResultGridItem and with display settings
 * read from ThemeManager. The view model and its fifteen observable fields each own a bit in
 * mDirtyFlags, and a change callback sets that bit under the instance lock. executeBindings takes
 * and clears those bits, rereads only the values whose bits are set, and turns theme checks into
 * extra bits on a local copy. It then writes to each view only when one of that view's inputs
 * changed. Clicks on the two image views return through PositionClickListener into
 * _internalCallbackOnClick.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.SearchResultGridItem;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

/**
 * Binds one product card to a SearchResultGridItem. mDirtyFlags uses bits 0-8 and 10-15 for the
 * observable fields with the same registration ids, bit 9 (0x200) for the view model, and bit 16
 * (0x10000) for a full rebind. Higher bits are set only on the local copy inside executeBindings,
 * to record which branch each theme or product test took.
 */
public class ProductCardBindingImpl extends ProductCardBinding implements PositionClickListener.ClickCallback2 {

    /**
     * No included layouts are handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 21 and 22, which the private constructor passes on to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sold_out, 21);
        sViewsWithIds.put(R.id.view_top, 22);
    }

    // views
    @NonNull
    private final CardView cardView;
    /**
     * Views from here down to soldOutImage have no field in the base class and are kept only here,
     * filled from slots 13, 14, 19, 2, 20 and 4.
     */
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final ImageView newTagImage;
    @NonNull
    private final View viewDivider;
    @NonNull
    private final ImageView vipImage;
    @NonNull
    private final ImageView soldOutImage;
    /**
     * Both listeners are created once in the constructor and attached during the first full
     * rebind; the int each was built with comes back as sourceId in _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree into an array of 23 slots, using the id table for the
     * two views found by id.
     */
    public ProductCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Array positions are fixed by mapBindings, so each cast below must match the view type at
     * that slot.
     */
    private ProductCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of local registration slots, 0 to 15, matching the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 16
                , (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[3], (FlexboxLayout) bindings[6], (FlexboxLayout) bindings[17], (ImageView) bindings[1], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[16], (TextView) bindings[8], (TextView) bindings[21], (TextView) bindings[18], (TextView) bindings[5], (TextView) bindings[15], (View) bindings[22]);
        // Clears the tags of the views that were located by tag; the two views in slots 21 and 22
        // were found by id and are not touched.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.tagLayout.setTag(null);
        this.labelLayout.setTag(null);
        this.productImage.setTag(null);
        this.cardView = (CardView) bindings[13];
        this.cardView.setTag(null);
        this.iconImage = (ImageView) bindings[14];
        this.iconImage.setTag(null);
        this.newTagImage = (ImageView) bindings[19];
        this.newTagImage.setTag(null);
        this.viewDivider = (View) bindings[2];
        this.viewDivider.setTag(null);
        this.vipImage = (ImageView) bindings[20];
        this.vipImage.setTag(null);
        this.soldOutImage = (ImageView) bindings[4];
        this.soldOutImage.setTag(null);
        this.brandTextView.setTag(null);
        this.titleText.setTag(null);
        this.priceTag.setTag(null);
        this.linePriceText.setTag(null);
        this.priceText.setTag(null);
        this.referencePriceText.setTag(null);
        this.salesText.setTag(null);
        this.storeNameText.setTag(null);
        this.discountText.setTag(null);
        this.vipPriceText.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        // Source id 1 goes to newTagImage and source id 2 to vipImage when executeBindings
        // attaches them.
        mCallback1 = new PositionClickListener(this, 1);
        // Requests a first pass that reads every value and every theme setting.
        invalidateAll();
    }

    /**
     * Assigning 0x10000 instead of OR-ing is enough, because every test executeBindings makes on
     * the stored flags includes that bit.
     */
    @Override
    public void invalidateAll() {
        // Same lock the change callbacks and executeBindings use, so a bit set on another thread
        // is not lost.
        synchronized (this) {
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * True while any bit waits for executeBindings; the read is taken under the lock the writers
     * use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the VIEW_MODEL id is handled; false for any other id tells the caller the variable was
     * not taken. A value that is not a SearchResultGridItem fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((SearchResultGridItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration(9) moves the change listener from the old view model to the new one; null
     * only drops the old listener.
     */
    public void setViewModel(@Nullable SearchResultGridItem ViewModel) {
        updateRegistration(9, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x200 appears in nearly every read mask in executeBindings, so a new view model
            // rereads all its fields and the product.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // Goes straight to the base class to schedule the pass that applies the new model.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration; returning true makes the base class
     * schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeField0((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeField1((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeField2((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeField3((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeField4((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeField5((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeField6((ObservableField<Integer>) object, fieldId);
            case 7:
                return onChangeField7((ObservableField<Integer>) object, fieldId);
            case 8:
                return onChangeField8((ObservableField<Integer>) object, fieldId);
            case 9:
                return onChangeViewModel((SearchResultGridItem) object, fieldId);
            case 10:
                return onChangeField10((ObservableField<CouponText>) object, fieldId);
            case 11:
                return onChangeField11((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeField12((ObservableField<CouponText>) object, fieldId);
            case 13:
                return onChangeField13((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeField14((ObservableField<String>) object, fieldId);
            case 15:
                return onChangeField15((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (ALL) marks the field dirty; a notice for a single property id is
     * ignored and causes no rebind. Bit 0x1 rereads the discount text and also the showDiscount
     * theme flag.
     */
    private boolean onChangeField0(ObservableField<String> radioId, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x2 drives the productImage layout width.
     */
    private boolean onChangeField1(ObservableField<Integer> radioId, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x4 drives the productImage top margin.
     */
    private boolean onChangeField2(ObservableField<Integer> radioId, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x8 drives the viewDivider height.
     */
    private boolean onChangeField3(ObservableField<Integer> radioId, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x10 drives referencePriceText, both its text and its visibility.
     */
    private boolean onChangeField4(ObservableField<String> radioId, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x20 drives linePriceText and also makes executeBindings reread showLinePrice and the
     * product's VIP price.
     */
    private boolean onChangeField5(ObservableField<String> radioId, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x40 drives the titleText height.
     */
    private boolean onChangeField6(ObservableField<Integer> radioId, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x80 drives the viewDivider top margin.
     */
    private boolean onChangeField7(ObservableField<Integer> radioId, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x100 drives the discountText margins.
     */
    private boolean onChangeField8(ObservableField<Integer> radioId, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }

        return false;
    }

    /**
     * Uses the same bit as setViewModel, so an ALL notice from the model rereads the product and
     * its plain fields, which have no observers of their own.
     */
    private boolean onChangeViewModel(SearchResultGridItem radioId, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x400 drives the brandTextView text.
     */
    private boolean onChangeField10(ObservableField<CouponText> radioId, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x800 drives priceTag, both its text and its visibility.
     */
    private boolean onChangeField11(ObservableField<String> radioId, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x1000 drives the priceText text.
     */
    private boolean onChangeField12(ObservableField<CouponText> radioId, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x2000 drives the salesText text.
     */
    private boolean onChangeField13(ObservableField<String> radioId, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x4000 drives the vipPriceText text.
     */
    private boolean onChangeField14(ObservableField<String> radioId, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x8000 drives the productImage layout height.
     */
    private boolean onChangeField15(ObservableField<Integer> radioId, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }

        return false;
    }

    /**
     * Works in three phases: read the dirty inputs, derive visibility flags whose branches are
     * recorded as extra local bits, then write each view under the same mask that filled its
     * value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset are atomic, so a change that arrives during this pass sets a
        // fresh bit and triggers another pass instead of being cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one model even if setViewModel runs meanwhile.
        SearchResultGridItem viewModel = this.viewModel;

        // theme values, read once on a full rebind
        boolean showStoreName = false;
        // These theme values stay at their defaults unless the full-rebind bit is set, and they
        // are written to views only under that same test, so the defaults never reach a view.
        int vipBackgroundColor = 0;
        int vipTextColor = 0;
        boolean showLabelLayout = false;
        String soldOutImageUrl = null;
        String vipIconUrl = null;
        if ((dirtyFlags & 0x10000L) != 0) {
            showStoreName = ThemeManager.getInstance().showStoreName();
            vipBackgroundColor = ThemeManager.getInstance().getVipBackgroundColor();
            soldOutImageUrl = ThemeManager.getInstance().getSoldOutImageUrl();
            vipTextColor = ThemeManager.getInstance().getVipTextColor();
            showLabelLayout = ThemeManager.getInstance().showLabelLayout();
            vipIconUrl = ThemeManager.getInstance().getVipIconUrl();
            // Records which way the brand test went as a local branch bit.
            dirtyFlags |= ThemeManager.getInstance().showBrand() ? 0x40000000L : 0x20000000L;
        }

        boolean showDiscount = false;
        // The discount flag is reread when the discount text, the view model or everything
        // changes; the true branch sets 0x100000, which gates the discount-text check below.
        if ((dirtyFlags & 0x10201L) != 0) {
            showDiscount = ThemeManager.getInstance().showDiscount();
            if (showDiscount) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
        }

        // Each local keeps its default when its read block is skipped; the matching write below is
        // skipped too, because it tests the same mask.
        String discountTextValue = null;
        int imageWidth = 0;
        int imageMarginTop = 0;
        int priceTextColor = 0;
        int imageRadius = 0;
        ProductEntity product = null;
        View.OnClickListener itemClickListener = null;
        Drawable priceTagBackground = null;
        boolean soldOut = false;
        String storeName = null;
        String imageUrl = null;
        String name = null;
        double vipPrice = 0.0;
        boolean hasVipPrice = false;
        int dividerHeight = 0;
        String referencePriceValue = null;
        boolean hasReferencePrice = false;
        String linePriceValue = null;
        int titleHeight = 0;
        int dividerMarginTop = 0;
        int discountMargin = 0;
        CouponText brandTextValue = null;
        String priceTagTextValue = null;
        boolean hasPriceTagText = false;
        CouponText priceTextValue = null;
        String salesTextValue = null;
        String vipPriceTextValue = null;
        int imageHeight = 0;

        // 0x1ffff covers bits 0 to 16, so any registered change or a full rebind enters the read
        // phase.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            if ((dirtyFlags & 0x10201L) != 0) {
                ObservableField<String> discountTextField = null;
                if (viewModel != null) {
                    discountTextField = viewModel.discountText;
                }
                // Registering on each read keeps the listener on the field object the current
                // model holds; with no model, null drops the old listener and the value stays
                // null.
                updateRegistration(0, discountTextField);
                if (discountTextField != null) {
                    discountTextValue = discountTextField.get();
                }
            }
            if ((dirtyFlags & 0x10202L) != 0) {
                ObservableField<Integer> imageWidthField = null;
                if (viewModel != null) {
                    imageWidthField = viewModel.imageWidth;
                }
                updateRegistration(1, imageWidthField);
                // safeUnbox turns a null Integer into 0, so a missing field gives a width of 0.
                imageWidth = ViewDataBinding.safeUnbox(imageWidthField != null ? imageWidthField.get() : null);
            }
            if ((dirtyFlags & 0x10204L) != 0) {
                ObservableField<Integer> imageMarginTopField = null;
                if (viewModel != null) {
                    imageMarginTopField = viewModel.imageMarginTop;
                }
                updateRegistration(2, imageMarginTopField);
                imageMarginTop = ViewDataBinding.safeUnbox(imageMarginTopField != null ? imageMarginTopField.get() : null);
            }
            // These are plain fields and getters, not observables, so they are reread only when
            // the view model bit or the full-rebind bit is set.
            if ((dirtyFlags & 0x10200L) != 0) {
                if (viewModel != null) {
                    priceTextColor = viewModel.priceTextColor;
                    imageRadius = viewModel.imageRadius;
                    product = viewModel.product;
                    itemClickListener = viewModel.getOnItemClickListener();
                    priceTagBackground = viewModel.getPriceTagBackground();
                }
                if (product != null) {
                    soldOut = product.isSoldOut();
                    storeName = product.getStoreName();
                    imageUrl = product.getImageUrl();
                    name = product.getName();
                    vipPrice = product.getVipPrice();
                }
                // A sold-out product sets both sold-out bits, which later enable the two sold-out
                // image checks; otherwise the two not-sold-out bits are set.
                if (soldOut) {
                    dirtyFlags = dirtyFlags | 0x10000000L | 0x10000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000000L | 0x8000000000L;
                }
                // Only a positive VIP price shows cardView; with no product the price stays 0.0
                // and cardView is hidden.
                hasVipPrice = vipPrice > 0.0;
            }
            if ((dirtyFlags & 0x10208L) != 0) {
                ObservableField<Integer> dividerHeightField = null;
                if (viewModel != null) {
                    dividerHeightField = viewModel.dividerHeight;
                }
                updateRegistration(3, dividerHeightField);
                dividerHeight = ViewDataBinding.safeUnbox(dividerHeightField != null ? dividerHeightField.get() : null);
            }
            if ((dirtyFlags & 0x10210L) != 0) {
                ObservableField<String> referencePriceField = null;
                if (viewModel != null) {
                    referencePriceField = viewModel.referencePrice;
                }
                updateRegistration(4, referencePriceField);
                if (referencePriceField != null) {
                    referencePriceValue = referencePriceField.get();
                }
                // Drives whether referencePriceText is shown.
                hasReferencePrice = StringUtils.isNotEmpty(referencePriceValue);
            }
            if ((dirtyFlags & 0x10220L) != 0) {
                ObservableField<String> linePriceField = null;
                if (viewModel != null) {
                    linePriceField = viewModel.linePrice;
                }
                updateRegistration(5, linePriceField);
                if (linePriceField != null) {
                    linePriceValue = linePriceField.get();
                }
            }
            if ((dirtyFlags & 0x10240L) != 0) {
                ObservableField<Integer> titleHeightField = null;
                if (viewModel != null) {
                    titleHeightField = viewModel.titleHeight;
                }
                updateRegistration(6, titleHeightField);
                titleHeight = ViewDataBinding.safeUnbox(titleHeightField != null ? titleHeightField.get() : null);
            }
            if ((dirtyFlags & 0x10280L) != 0) {
                ObservableField<Integer> dividerMarginTopField = null;
                if (viewModel != null) {
                    dividerMarginTopField = viewModel.dividerMarginTop;
                }
                updateRegistration(7, dividerMarginTopField);
                dividerMarginTop = ViewDataBinding.safeUnbox(dividerMarginTopField != null ? dividerMarginTopField.get() : null);
            }
            if ((dirtyFlags & 0x10300L) != 0) {
                ObservableField<Integer> discountMarginField = null;
                if (viewModel != null) {
                    discountMarginField = viewModel.discountMargin;
                }
                updateRegistration(8, discountMarginField);
                discountMargin = ViewDataBinding.safeUnbox(discountMarginField != null ? discountMarginField.get() : null);
            }
            if ((dirtyFlags & 0x10600L) != 0) {
                ObservableField<CouponText> brandTextField = null;
                if (viewModel != null) {
                    brandTextField = viewModel.brandText;
                }
                updateRegistration(10, brandTextField);
                if (brandTextField != null) {
                    brandTextValue = brandTextField.get();
                }
            }
            if ((dirtyFlags & 0x10a00L) != 0) {
                ObservableField<String> priceTagTextField = null;
                if (viewModel != null) {
                    priceTagTextField = viewModel.priceTagText;
                }
                updateRegistration(11, priceTagTextField);
                if (priceTagTextField != null) {
                    priceTagTextValue = priceTagTextField.get();
                }
                // Drives whether priceTag is shown.
                hasPriceTagText = StringUtils.isNotEmpty(priceTagTextValue);
            }
            if ((dirtyFlags & 0x11200L) != 0) {
                ObservableField<CouponText> priceTextField = null;
                if (viewModel != null) {
                    priceTextField = viewModel.priceText;
                }
                updateRegistration(12, priceTextField);
                if (priceTextField != null) {
                    priceTextValue = priceTextField.get();
                }
            }
            if ((dirtyFlags & 0x12200L) != 0) {
                ObservableField<String> salesTextField = null;
                if (viewModel != null) {
                    salesTextField = viewModel.salesText;
                }
                updateRegistration(13, salesTextField);
                if (salesTextField != null) {
                    salesTextValue = salesTextField.get();
                }
            }
            if ((dirtyFlags & 0x14200L) != 0) {
                ObservableField<String> vipPriceTextField = null;
                if (viewModel != null) {
                    vipPriceTextField = viewModel.vipPriceText;
                }
                updateRegistration(14, vipPriceTextField);
                if (vipPriceTextField != null) {
                    vipPriceTextValue = vipPriceTextField.get();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                ObservableField<Integer> imageHeightField = null;
                if (viewModel != null) {
                    imageHeightField = viewModel.imageHeight;
                }
                updateRegistration(15, imageHeightField);
                imageHeight = ViewDataBinding.safeUnbox(imageHeightField != null ? imageHeightField.get() : null);
            }
        }

        Drawable productPlaceholder = null;
        boolean showVipIcon = false;
        // Theme values tied to the product are reread with the view model; the two branch bits
        // gate the VIP icon and new-tag checks below.
        if ((dirtyFlags & 0x10200L) != 0) {
            productPlaceholder = ThemeManager.getInstance().getProductPlaceholder();
            showVipIcon = ThemeManager.getInstance().showVipIcon();
            if (showVipIcon) {
                dirtyFlags |= 0x4000000L;
            } else {
                dirtyFlags |= 0x2000000L;
            }
            // Only the false branch, 0x80000000, leads to the per-product new-tag check.
            if (ThemeManager.getInstance().alwaysShowTagLayout()) {
                dirtyFlags |= 0x100000000L;
            } else {
                dirtyFlags |= 0x80000000L;
            }
        }

        boolean showLinePrice = false;
        // The true branch sets 0x1000000, so the line-price text is checked only when the theme
        // allows line prices.
        if ((dirtyFlags & 0x10220L) != 0) {
            showLinePrice = ThemeManager.getInstance().showLinePrice();
            if (showLinePrice) {
                dirtyFlags |= 0x1000000L;
            } else {
                dirtyFlags |= 0x800000L;
            }
        }

        boolean hasDiscountText = false;
        // Stays false whenever showDiscount was false, because the bit tested here is set only on
        // its true branch.
        if ((dirtyFlags & 0x100000L) != 0) {
            hasDiscountText = StringUtils.isNotEmpty(discountTextValue);
        }

        boolean soldOutImageEmpty = false;
        boolean hasSoldOutImage = false;
        // The sold-out URL is reread here because the theme block runs only on a full rebind; both
        // bits tested are set together when the product is sold out.
        if ((dirtyFlags & 0x10010000000L) != 0) {
            soldOutImageUrl = ThemeManager.getInstance().getSoldOutImageUrl();
            if ((dirtyFlags & 0x10000000L) != 0) {
                soldOutImageEmpty = StringUtils.isEmpty(soldOutImageUrl);
            }
            if ((dirtyFlags & 0x10000000000L) != 0) {
                hasSoldOutImage = StringUtils.isNotEmpty(soldOutImageUrl);
            }
        }

        boolean newTagEnabled = false;
        // Reached only when the theme does not force the tag layout; the true branch sets 0x40000,
        // which enables the product's own new-tag flag.
        if ((dirtyFlags & 0x80000000L) != 0) {
            newTagEnabled = ThemeManager.getInstance().isNewTagEnabled();
            if (newTagEnabled) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        }

        boolean hasLinePrice = false;
        if ((dirtyFlags & 0x1000000L) != 0) {
            hasLinePrice = StringUtils.isNotEmpty(linePriceValue);
        }

        boolean vipIconVisible = false;
        // Starts as not sold out; the theme condition is applied in the block after next.
        if ((dirtyFlags & 0x4000000L) != 0) {
            vipIconVisible = !soldOut;
        }

        boolean discountVisible = false;
        // Needs both the theme flag and non-empty text. For example, showDiscount true with text
        // "20%" shows discountText; showDiscount false hides it whatever the text.
        if ((dirtyFlags & 0x10201L) != 0) {
            discountVisible = !showDiscount ? false : hasDiscountText;
        }

        // A disabled theme forces hasLinePrice false; the branch bit recorded here decides whether
        // the product's VIP price is checked for zero.
        if ((dirtyFlags & 0x10220L) != 0) {
            if (!showLinePrice) {
                hasLinePrice = false;
            }
            dirtyFlags |= hasLinePrice ? 0x4000000000L : 0x2000000000L;
        } else {
            hasLinePrice = false;
        }

        // Outside a view-model pass these flags fall back to false; inside it they keep their
        // values only when the theme and the sold-out state allow.
        if ((dirtyFlags & 0x10200L) != 0) {
            if (!showVipIcon) {
                vipIconVisible = false;
            }
            if (!soldOut) {
                soldOutImageEmpty = false;
            }
            if (!soldOut) {
                hasSoldOutImage = false;
            }
            // The two visible-branch bits enable the VIP icon URL checks that follow.
            if (vipIconVisible) {
                dirtyFlags = dirtyFlags | 0x400000L | 0x1000000000L;
            } else {
                dirtyFlags = dirtyFlags | 0x200000L | 0x800000000L;
            }
        } else {
            soldOutImageEmpty = false;
            hasSoldOutImage = false;
            vipIconVisible = false;
        }

        boolean showNewTag = false;
        boolean zeroVipPrice = false;
        // Covers both the new-tag check and the line-price branch. The product is fetched again
        // because a change to linePrice alone skips the block that first reads it.
        if ((dirtyFlags & 0x4000040000L) != 0) {
            if (viewModel != null) {
                product = viewModel.product;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                int showNewTagValue = 0;
                if (product != null) {
                    showNewTagValue = product.getShowNewTag();
                }
                // The tag counts only when getShowNewTag returns exactly 1.
                showNewTag = showNewTagValue == 1;
            }
            // With no product, the local vipPrice is still 0.0, so the test passes. For example,
            // line price "199" with VIP price 0.0 gives true, while a VIP price of 150.0 gives
            // false.
            if ((dirtyFlags & 0x4000000000L) != 0 && (product != null ? product.getVipPrice() : vipPrice) == 0.0) {
                zeroVipPrice = true;
            }
        }

        boolean hasVipIconUrl = false;
        boolean vipIconUrlEmpty = false;
        // The empty and non-empty URL checks run only on the branch bit that vipIconVisible set.
        if ((dirtyFlags & 0x1000400000L) != 0) {
            vipIconUrl = ThemeManager.getInstance().getVipIconUrl();
            if ((dirtyFlags & 0x1000000000L) != 0) {
                hasVipIconUrl = StringUtils.isNotEmpty(vipIconUrl);
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                vipIconUrlEmpty = StringUtils.isEmpty(vipIconUrl);
            }
        }

        // Keeps showNewTag only when the new-tag check ran and the theme enabled new tags.
        if ((dirtyFlags & 0x80000000L) == 0 || !newTagEnabled) {
            showNewTag = false;
        }

        boolean vipImageVisible = false;
        // When the VIP icon is visible the two results are opposites. For example, a product not
        // sold out with an empty icon URL shows newTagImage and hides vipImage; a non-empty URL
        // reverses that; a sold-out product hides both.
        if ((dirtyFlags & 0x10200L) != 0) {
            if (!vipIconVisible) {
                vipIconUrlEmpty = false;
            }
            vipImageVisible = !vipIconVisible ? false : hasVipIconUrl;
        } else {
            vipIconUrlEmpty = false;
        }

        // Needs a dirty line-price block, the theme flag, non-empty text and a zero VIP price.
        boolean linePriceVisible = (dirtyFlags & 0x10220L) != 0 ? (!hasLinePrice ? false : zeroVipPrice) : false;

        boolean tagLayoutVisible = false;
        // Visibility falls through three settings: alwaysShowTagLayout forces it on; otherwise a
        // new tag or showTagLayout turns it on; otherwise showPromotionTags decides.
        if ((dirtyFlags & 0x10200L) != 0) {
            if (ThemeManager.getInstance().alwaysShowTagLayout()) {
                showNewTag = true;
            }
            dirtyFlags |= showNewTag ? 0x400000000L : 0x200000000L;
            boolean tagsVisible;
            if (showNewTag) {
                tagsVisible = true;
            } else {
                tagsVisible = ThemeManager.getInstance().showTagLayout();
            }
            dirtyFlags |= tagsVisible ? 0x40000000000L : 0x20000000000L;
            tagLayoutVisible = tagsVisible ? true : ThemeManager.getInstance().showPromotionTags();
        }

        // Writes that depend on the view model or the product. contentLayout is shown only for a
        // sold-out product when the theme has no sold-out image, and soldOutImage only when it has
        // one.
        if ((dirtyFlags & 0x10200L) != 0) {
            this.rootLayout.setOnClickListener(itemClickListener);
            ViewBindingAdapters.setVisible(this.contentLayout, soldOutImageEmpty);
            ViewBindingAdapters.setVisible(this.tagLayout, tagLayoutVisible);
            // The theme placeholder drawable fills two of loadImage's drawable arguments.
            ImageBindingAdapter.loadImage(this.productImage, imageUrl, imageRadius, productPlaceholder, productPlaceholder, null);
            ViewBindingAdapters.setVisible(this.cardView, hasVipPrice);
            ViewBindingAdapters.setVisible(this.newTagImage, vipIconUrlEmpty);
            ViewBindingAdapters.setVisible(this.vipImage, vipImageVisible);
            ViewBindingAdapters.setVisible(this.soldOutImage, hasSoldOutImage);
            TextViewBindingAdapter.setText(this.titleText, name);
            ViewBindingAdapter.setBackground(this.priceTag, priceTagBackground);
            ColorBindingAdapters.setTextColor(this.priceText, priceTextColor);
            TextViewBindingAdapter.setText(this.storeNameText, storeName);
        }
        // Theme-only writes, run once per full rebind; the click listeners are attached here
        // because they never change.
        if ((dirtyFlags & 0x10000L) != 0) {
            ViewBindingAdapters.setVisible(this.labelLayout, showLabelLayout);
            ViewBindingAdapter.setBackground(this.iconImage, Converters.convertColorToDrawable(vipTextColor));
            this.newTagImage.setOnClickListener(mCallback1);
            ViewBindingAdapters.setVisible(this.viewDivider, ViewDataBinding.safeUnbox(ThemeManager.getInstance().showDivider()));
            this.vipImage.setOnClickListener(mCallback2);
            ImageBindingAdapter.loadImage(this.vipImage, vipIconUrl, null, null);
            ImageBindingAdapter.loadImage(this.soldOutImage, soldOutImageUrl, null, null);
            ViewBindingAdapters.setVisible(this.brandTextView, ThemeManager.getInstance().showBrand() ? true : ThemeManager.getInstance().showBrandText());
            ViewBindingAdapters.setVisible(this.storeNameText, showStoreName);
            ViewBindingAdapter.setBackground(this.vipPriceText, Converters.convertColorToDrawable(vipBackgroundColor));
            this.vipPriceText.setTextColor(vipTextColor);
        }
        // Every write from here down tests the same mask as the block that read its value.
        if ((dirtyFlags & 0x10202L) != 0) {
            ViewBindingAdapters.setLayoutWidth(this.productImage, imageWidth);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            ViewBindingAdapters.setLayoutHeight(this.productImage, imageHeight);
        }
        if ((dirtyFlags & 0x10204L) != 0) {
            ViewBindingAdapters.setMarginTop(this.productImage, imageMarginTop);
        }
        if ((dirtyFlags & 0x10208L) != 0) {
            ViewBindingAdapters.setLayoutHeight(this.viewDivider, dividerHeight);
        }
        if ((dirtyFlags & 0x10280L) != 0) {
            ViewBindingAdapters.setMarginTop(this.viewDivider, dividerMarginTop);
        }
        if ((dirtyFlags & 0x10600L) != 0) {
            TextViewBindingAdapter.setText(this.brandTextView, brandTextValue);
        }
        if ((dirtyFlags & 0x10240L) != 0) {
            ViewBindingAdapters.setLayoutHeight(this.titleText, titleHeight);
        }
        if ((dirtyFlags & 0x10a00L) != 0) {
            TextViewBindingAdapter.setText(this.priceTag, priceTagTextValue);
            ViewBindingAdapters.setVisible(this.priceTag, hasPriceTagText);
        }
        if ((dirtyFlags & 0x10220L) != 0) {
            ViewBindingAdapters.setVisible(this.linePriceText, linePriceVisible);
            TextViewBindingAdapter.setText(this.linePriceText, linePriceValue);
        }
        if ((dirtyFlags & 0x11200L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceTextValue);
        }
        if ((dirtyFlags & 0x10210L) != 0) {
            ViewBindingAdapters.setVisible(this.referencePriceText, hasReferencePrice);
            TextViewBindingAdapter.setText(this.referencePriceText, referencePriceValue);
        }
        if ((dirtyFlags & 0x12200L) != 0) {
            TextViewBindingAdapter.setText(this.salesText, salesTextValue);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            ViewBindingAdapters.setVisible(this.discountText, discountVisible);
            TextViewBindingAdapter.setText(this.discountText, discountTextValue);
        }
        if ((dirtyFlags & 0x10300L) != 0) {
            // discountMargin is passed as the first two margin values and zero as the last two.
            ViewBindingAdapters.setMargins(this.discountText, discountMargin, discountMargin, 0, 0);
        }
        if ((dirtyFlags & 0x14200L) != 0) {
            TextViewBindingAdapter.setText(this.vipPriceText, vipPriceTextValue);
        }
    }

    /**
     * Source ids come from the constructor: 1 for newTagImage and 2 for vipImage. Both call
     * onVipClick, and a click with no view model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                SearchResultGridItem viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onVipClick();
                }
                break;
            }
            case 2: {
                SearchResultGridItem viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onVipClick();
                }
                break;
            }
        }
    }
}
