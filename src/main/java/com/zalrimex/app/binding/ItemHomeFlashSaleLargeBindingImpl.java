/*
 * Binds a flash-sale product view model to a product card of fourteen views, rewriting only the
 * views whose inputs changed. setProduct and the change callbacks OR bits into a shared dirty mask
 * under the object lock. executeBindings takes and clears that mask, reads only the view model
 * values its bits call for, re-registers listeners on the observables it reads, and writes the
 * matching views. Bits 0x1 to 0x100 stand for the nine registration slots, with slot 2 being the
 * view model itself, and 0x200 marks a full rebind. Theme colours, the out-of-stock icon and the
 * placeholder are read only on a full rebind, so showing a theme change needs invalidateAll.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.FlashSaleLargeViewModel;

import io.pritatec.library.binding.adapter.image.BitmapImageViewBinding;
import io.pritatec.library.binding.adapter.text.TextColorBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

import text.span.builder.CouponText;

/**
 * Keeps its own references to the price, cover and tag image views, while the remaining views are
 * reached through inherited fields filled by the superclass constructor call.
 */
public class ItemHomeFlashSaleLargeBindingImpl extends BaseProductDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200; every
     * read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final ImageView coverImage;
    @NonNull
    private final ImageView tagIcon;

    static {
        sIncludes = null;
        // lly_tags is the only view found by id, placed at index 13 of the bindings array; the
        // other views are located through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_tags, 13);
    }

    public ItemHomeFlashSaleLargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the array mapBindings fills; the private constructor casts indexes 0
        // to 13, so the layout and these indexes must change together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    private ItemHomeFlashSaleLargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable registration slots, indexes 0 to 8, used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 9
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (FlexboxLayout) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
        );
        // Tags were only needed to locate views during mapping; clearing them leaves each view's
        // tag free for other code.
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.priceView = (TextView) bindings[2];
        this.priceView.setTag(null);
        this.coverImage = (ImageView) bindings[3];
        this.coverImage.setTag(null);
        this.tagIcon = (ImageView) bindings[9];
        this.tagIcon.setTag(null);
        this.activityView.setTag(null);
        this.statusView.setTag(null);
        this.discountView.setTag(null);
        this.nameView.setTag(null);
        this.saleLabelView.setTag(null);
        this.finalPriceView.setTag(null);
        this.referencePriceView.setTag(null);
        this.vipPriceView.setTag(null);
        // invalidateAll schedules the first full bind so every view, including the theme-coloured
        // ones, gets an initial value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, and every view mask in executeBindings includes 0x200, so plain
            // assignment instead of OR loses nothing.
            mDirtyFlags = 512;
        }
        requestRebind();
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

    /**
     * Only the view-model id is accepted; any other id returns false so the caller knows it was
     * ignored, and a value of another type under that id fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setProduct((FlashSaleLargeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProduct(@Nullable FlashSaleLargeViewModel Product) {
        // Slot 2 makes later change notifications from this view model reach onFieldChange case 2.
        updateRegistration(2, Product);
        this.viewModel = Product;
        synchronized (this) {
            // 0x4 appears in every field mask of executeBindings, so swapping the view model
            // re-reads all its values and re-registers each observable it exposes; only the
            // theme-only 0x200 block ignores it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets dirty bit 1<<n. The updateRegistration calls in executeBindings tie slots to
        // values: 0 vipVisible, 1 imageUrl, 2 the view model, 3 referencePriceText, 4
        // finalPriceText, 5 discountText, 6 statusText, 7 saleLabel, 8 vipPriceText. An unknown
        // slot returns false, asking for no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModel((FlashSaleLargeViewModel) object, fieldId);
            case 3:
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelStatusText((androidx.databinding.ObservableField<CouponText>) object, fieldId);
            case 5:
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelDiscountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelBadge((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        // Each handler reacts only to BR._all; a notification for a specific property id returns
        // false and leaves the mask unchanged, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * For the view model itself this means only a whole-object change notification re-reads its
     * plain getters; a single-property notification is ignored.
     */
    private boolean onChangeViewModel(FlashSaleLargeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<CouponText> ViewModelStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDiscountText(androidx.databinding.ObservableField<java.lang.String> ViewModelDiscountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBadge(androidx.databinding.ObservableField<java.lang.String> ViewModelBadge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask under the lock means a change arriving while views are
        // written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlashSaleLargeViewModel viewModel = this.viewModel;
        int promotionColor;
        String outOfStockIcon;
        int promotionTintLight;
        // Outside a full rebind these zero and null values are never applied, because every view
        // that uses them is written only under the same 0x200 test.
        if ((dirtyFlags & 0x200L) != 0) {
            outOfStockIcon = ThemeManager.getInstance().getOutOfStockIcon();
            promotionColor = ThemeManager.getInstance().getPromotionColor();
            promotionTintLight = ThemeManager.getInstance().getPromotionTintLight();
        } else {
            promotionColor = 0;
            promotionTintLight = 0;
            outOfStockIcon = null;
        }
        boolean soldOut;
        View.OnClickListener clickListener;
        String name;
        boolean activityDescVisible;
        Drawable buttonDrawable;
        boolean referencePriceVisible;
        Drawable maskDrawable;
        String referencePriceText;
        String imageUrl;
        Drawable borderDrawable;
        CouponText finalPriceText;
        float imageRadius;
        String vipPriceText;
        boolean saleLabelNotEmpty;
        Drawable tagDrawable;
        String saleLabel;
        String activityDesc;
        String discountText;
        String statusText;
        // 0x3ff covers all ten tracked bits; with none set, every value falls back to null, false
        // or zero.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x206 means a full rebind, a new view model, or an imageUrl change.
            if ((dirtyFlags & 0x206L) != 0) {
                // read ViewModel.imageUrl and ViewModel.highlighted
                ObservableField<String> imageUrlField;
                boolean highlighted;
                if (viewModel != null) {
                    imageUrlField = viewModel.imageUrl;
                    highlighted = viewModel.highlighted;
                } else {
                    highlighted = false;
                    imageUrlField = null;
                }
                // Re-registering on each pass keeps slot 1 listening to the imageUrl field of the
                // current view model, not a previous one.
                updateRegistration(1, imageUrlField);
                dirtyFlags |= highlighted ? 0x8000L : 0x4000L;
                imageUrl = imageUrlField != null ? imageUrlField.get() : null;
                // rounded corners only while highlighted
                imageRadius = this.imageView.getResources().getDimension(highlighted ? R.dimen.dp_8 : R.dimen.dp_0);
            } else {
                imageUrl = null;
                imageRadius = 0f;
            }

            if ((dirtyFlags & 0x20cL) != 0) {
                // read ViewModel.referencePriceText
                ObservableField<String> referencePriceField = viewModel != null ? viewModel.referencePriceText : null;
                updateRegistration(3, referencePriceField);
                referencePriceText = referencePriceField != null ? referencePriceField.get() : null;
                // The view is hidden exactly when the text is null or empty, so visibility and
                // text always come from the same read.
                referencePriceVisible = StringUtils.isNotEmpty(referencePriceText);
            } else {
                referencePriceVisible = false;
                referencePriceText = null;
            }

            // These values come from plain getters and fields, not observables, so they refresh
            // only under 0x204: a full rebind, a new view model or its whole-object notification.
            if ((dirtyFlags & 0x204L) != 0) {
                ProductEntity product;
                if (viewModel != null) {
                    maskDrawable = viewModel.getMaskDrawable();
                    buttonDrawable = viewModel.getButtonDrawable();
                    product = viewModel.product;
                    clickListener = viewModel.getClickListener();
                    borderDrawable = viewModel.getBorderDrawable();
                    tagDrawable = viewModel.getTagDrawable();
                } else {
                    product = null;
                    clickListener = null;
                    maskDrawable = null;
                    buttonDrawable = null;
                    borderDrawable = null;
                    tagDrawable = null;
                }
                if (product != null) {
                    activityDesc = product.getActivityDesc();
                    soldOut = product.isSoldOut();
                    name = product.getName();
                } else {
                    soldOut = false;
                    name = null;
                    activityDesc = null;
                }
                // read activity.isSoldOut()
                if (soldOut) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                }
                // Same rule as the reference price: a null or empty description hides
                // activityView.
                activityDescVisible = StringUtils.isNotEmpty(activityDesc);
            } else {
                activityDescVisible = false;
                soldOut = false;
                name = null;
                clickListener = null;
                maskDrawable = null;
                buttonDrawable = null;
                borderDrawable = null;
                tagDrawable = null;
                activityDesc = null;
            }

            if ((dirtyFlags & 0x214L) != 0) {
                // read ViewModel.finalPriceText
                ObservableField<CouponText> finalPriceField = viewModel != null ? viewModel.finalPriceText : null;
                updateRegistration(4, finalPriceField);
                finalPriceText = finalPriceField != null ? finalPriceField.get() : null;
            } else {
                finalPriceText = null;
            }

            if ((dirtyFlags & 0x224L) != 0) {
                // read ViewModel.discountText
                ObservableField<String> discountField = viewModel != null ? viewModel.discountText : null;
                updateRegistration(5, discountField);
                discountText = discountField != null ? discountField.get() : null;
            } else {
                discountText = null;
            }

            if ((dirtyFlags & 0x244L) != 0) {
                // read ViewModel.statusText
                ObservableField<String> statusField = viewModel != null ? viewModel.statusText : null;
                updateRegistration(6, statusField);
                statusText = statusField != null ? statusField.get() : null;
            } else {
                statusText = null;
            }

            // 0x285 includes 0x1, so a vipVisible change re-runs this read too, which is needed to
            // decide again whether vipVisible must be consulted.
            if ((dirtyFlags & 0x285L) != 0) {
                // read ViewModel.saleLabel
                ObservableField<String> saleLabelField = viewModel != null ? viewModel.saleLabel : null;
                updateRegistration(7, saleLabelField);
                saleLabel = saleLabelField != null ? saleLabelField.get() : null;
                saleLabelNotEmpty = StringUtils.isNotEmpty(saleLabel);
                if (saleLabelNotEmpty) {
                    // 0x2000 is the only route to reading vipVisible below; an empty label skips
                    // that read.
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            } else {
                saleLabel = null;
                saleLabelNotEmpty = false;
            }

            if ((dirtyFlags & 0x304L) != 0) {
                // read ViewModel.vipPriceText
                ObservableField<String> vipPriceField = viewModel != null ? viewModel.vipPriceText : null;
                updateRegistration(8, vipPriceField);
                vipPriceText = vipPriceField != null ? vipPriceField.get() : null;
            } else {
                vipPriceText = null;
            }
        } else {
            activityDesc = null;
            tagDrawable = null;
            saleLabelNotEmpty = false;
            statusText = null;
            borderDrawable = null;
            name = null;
            clickListener = null;
            maskDrawable = null;
            buttonDrawable = null;
            activityDescVisible = false;
            vipPriceText = null;
            referencePriceText = null;
            referencePriceVisible = false;
            finalPriceText = null;
            saleLabel = null;
            discountText = null;
            soldOut = false;
            imageUrl = null;
            imageRadius = 0f;
        }

        Drawable placeholderDrawable;
        // Read in the same cases as the image itself, so a placeholder is available whenever the
        // image is reloaded.
        if ((dirtyFlags & 0x206L) != 0) {
            // read ThemeManager.getInstance().getPlaceholderDrawable()
            placeholderDrawable = ThemeManager.getInstance().getPlaceholderDrawable();
        } else {
            placeholderDrawable = null;
        }

        boolean notSelected;
        // Example: saleLabel "HOT" with vipVisible true gives notSelected false and hides the
        // label; with vipVisible false the label shows. With an empty label, slot 0 is not
        // re-registered in this pass.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read ViewModel.selected
            ObservableBoolean selectedField = viewModel != null ? viewModel.vipVisible : null;
            updateRegistration(0, selectedField);
            notSelected = !(selectedField != null ? selectedField.get() : false);
        } else {
            notSelected = false;
        }

        boolean soldOutTextVisible;
        boolean soldOutIconVisible;
        // Only passes that found the product sold out set 0x800 and 0x20000, and the icon is read
        // again because outside a full rebind the earlier value is null.
        if ((dirtyFlags & 0x20800L) != 0) {
            // read ThemeManager.getInstance().getOutOfStockIcon()
            outOfStockIcon = ThemeManager.getInstance().getOutOfStockIcon();
            if ((dirtyFlags & 0x800L) != 0) {
                // Text and icon are decided from the same icon string: the text follows
                // StringUtils.hasBlank, and the icon shows only when the string is non-empty.
                soldOutTextVisible = StringUtils.hasBlank(new String[]{outOfStockIcon});
            } else {
                soldOutTextVisible = false;
            }
            soldOutIconVisible = (dirtyFlags & 0x20000L) != 0 ? StringUtils.isNotEmpty(outOfStockIcon) : false;
        } else {
            soldOutTextVisible = false;
            soldOutIconVisible = false;
        }

        // Second gate: a product that is not sold out forces both flags false, and without 0x204
        // nothing below writes these views, so the values are only placeholders.
        if ((dirtyFlags & 0x204L) != 0) {
            // sold-out text and icon only show for sold-out products
            if (!soldOut) {
                soldOutTextVisible = false;
            }
            if (!soldOut) {
                soldOutIconVisible = false;
            }
        } else {
            soldOutIconVisible = false;
            soldOutTextVisible = false;
        }

        // The label shows only when one of its inputs changed, the label is non-empty and
        // vipVisible is false.
        boolean saleLabelVisible = (dirtyFlags & 0x285L) != 0 && saleLabelNotEmpty ? notSelected : false;

        // Both container and statusView get the same click listener, so either view forwards
        // clicks to the view model's handler.
        if ((dirtyFlags & 0x204L) != 0) {
            ViewBindingAdapter.setBackground(this.container, tagDrawable);
            this.container.setOnClickListener(clickListener);
            ViewBindingAdapter.setBackground(this.priceView, maskDrawable);
            ViewBindingAdapters.setVisible(this.priceView, soldOutTextVisible);
            ViewBindingAdapters.setVisible(this.coverImage, soldOutIconVisible);
            ViewBindingAdapters.setVisible(this.activityView, activityDescVisible);
            TextViewBindingAdapter.setText(this.activityView, activityDesc);
            ViewBindingAdapter.setBackground(this.statusView, borderDrawable);
            this.statusView.setOnClickListener(clickListener);
            ViewBindingAdapter.setBackground(this.discountView, buttonDrawable);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
        if ((dirtyFlags & 0x206L) != 0) {
            // The same placeholder drawable is passed for both drawable arguments, and the corner
            // radius follows highlighted as computed above.
            BitmapImageViewBinding.loadRoundedImage(this.imageView, imageUrl, imageRadius, placeholderDrawable,
                    placeholderDrawable, null);
        }
        // Theme-driven styling runs only on a full rebind: promotionColor colours the tag icon
        // background, the final price text and the VIP price text, and promotionTintLight fills
        // the VIP price background.
        if ((dirtyFlags & 0x200L) != 0) {
            BitmapImageViewBinding.loadImage(this.coverImage, outOfStockIcon, null, null);
            ViewBindingAdapter.setBackground(this.tagIcon, Converters.convertColorToDrawable(promotionColor));
            TextColorBindingAdapter.setTextColor(this.finalPriceView, promotionColor);
            ViewBindingAdapter.setBackground(this.vipPriceView, Converters.convertColorToDrawable(promotionTintLight));
            this.vipPriceView.setTextColor(promotionColor);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, statusText);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            TextViewBindingAdapter.setText(this.discountView, discountText);
        }
        if ((dirtyFlags & 0x285L) != 0) {
            // Visibility uses 0x285, which includes the vipVisible bit, so a vipVisible change can
            // hide or show the label.
            ViewBindingAdapters.setVisible(this.saleLabelView, saleLabelVisible);
        }
        // 0x284 lacks 0x1, so a vipVisible change alone toggles visibility without rewriting the
        // label text.
        if ((dirtyFlags & 0x284L) != 0) {
            TextViewBindingAdapter.setText(this.saleLabelView, saleLabel);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            TextViewBindingAdapter.setText(this.finalPriceView, finalPriceText);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            // Visibility and text are set together from the single read of slot 3.
            ViewBindingAdapters.setVisible(this.referencePriceView, referencePriceVisible);
            TextViewBindingAdapter.setText(this.referencePriceView, referencePriceText);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Written whenever slot 8, the view model or a full rebind is marked; a null value
            // clears the VIP price text.
            TextViewBindingAdapter.setText(this.vipPriceView, vipPriceText);
        }
    }
}
