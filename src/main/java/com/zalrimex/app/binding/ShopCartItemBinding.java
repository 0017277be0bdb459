/*
 * Binds a shopping-cart product row to a ConfirmOrderProductViewModel, filling texts, a rounded
 * product image, an error line, visibilities, a margin and theme colors. The model and five of its
 * observables each own a dirty bit, and bit value 64 marks a full invalidation. executeBindings
 * rereads a value only when a mask holding its own bit, the model bit 2 or bit 64 is set. Plain
 * model fields and the item entity are not observed, so they refresh only when the model is set
 * again or everything is invalidated.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zalrimex.app.item.ConfirmOrderProductViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

public class ShopCartItemBinding extends ConfirmOrderProductBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // fl_tags and lly_pack_product have ids but no binding tag, so they take slots 9 and 10 of
        // the eleven-slot array.
        viewsWithIds.put(R.id.fl_tags, 9);
        viewsWithIds.put(R.id.lly_pack_product, 10);
    }

    private final LinearLayout tagsLayout;
    private final LinearLayout packLayout;
    private final TextView countText;

    // Each bit marks a bound expression that needs to be evaluated again.
    private long dirtyFlags = -1L;

    public ShopCartItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    /**
     * Sets bit 2, the model bit, which every data mask in executeBindings includes.
     */
    private boolean onViewModelChange(ConfirmOrderProductViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onVisibleChange(ObservableBoolean visible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onCheckedChange(ObservableBoolean checked, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onTitleChange(ObservableField<String> title, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onCountChange(ObservableInt count, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles local field 0, which executeBindings registers as the model's nameText. It sets bit
     * 1, which only the name mask 67 and the umbrella mask 127 test.
     */
    private boolean onImageUrlChange(ObservableField<String> imageUrl, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        CouponText titleSpannable = null;
        String titleText = null;
        Drawable itemBackground = null;
        String errorText = null;
        CouponText countText = null;
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so notifications that arrive while views
        // are being updated cause another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ConfirmOrderProductViewModel viewModel = this.viewModel;
        int themeColor3 = 0;
        int themeColor2 = 0;
        // Theme colors are read only under bit 64, so a theme change appears only after
        // invalidateAll, not after a model or field change.
        if ((dirtyFlags & 64L) != 0L) {
            themeColor3 = ThemeManager.getInstance().getPromotionColor();
            themeColor2 = ThemeManager.getInstance().getHighlightColor();
        }
        boolean isValidText = false;
        Drawable placeholderDrawable = null;
        boolean visible1 = false;
        String shopAttrUrl = null;
        int shopAttrMargin = 0;
        String shopReferencePrice = null;
        boolean showVipPrice = false;
        String shopName = null;
        // Each mask combines bit 64 and model bit 2 with a field's own bit: 67 nameText, 66
        // unobserved fields, 70 showVipPrice, 74 attrMargin, 82 referencePriceText, 98
        // hideTypeName. For example, a change to attrMargin alone sets 8; 8 & 74 is nonzero while
        // 8 & 67, 8 & 70 and 8 & 82 are zero, so only the margin is reapplied.
        if ((dirtyFlags & 127L) != 0L) {
            if ((dirtyFlags & 67L) != 0L) {
                ObservableField<String> shopName2 = viewModel != null ? viewModel.nameText : null;
                this.updateRegistration(0, shopName2);
                if (shopName2 != null) {
                    shopName = shopName2.get();
                }
            }
            // These values come from plain fields and a getter, not observables, so nothing is
            // registered for them. Later changes inside the model are not picked up until bit 2 or
            // 64 is set again.
            if ((dirtyFlags & 66L) != 0L) {
                ShopCartItemEntity shopCartProduct = null;
                if (viewModel != null) {
                    // The local names cross over: titleText holds qtyText for qtyView, and the
                    // local countText holds priceText for priceView, not for the countText field.
                    titleText = viewModel.qtyText;
                    itemBackground = viewModel.getBackground();
                    shopCartProduct = viewModel.item;
                    countText = viewModel.priceText;
                    titleSpannable = viewModel.titleSpan;
                }
                if (shopCartProduct != null) {
                    shopAttrUrl = shopCartProduct.getImageUrl();
                    errorText = shopCartProduct.getErrorTips();
                }
                // The error line's visibility comes from StringUtils.isAllNotBlank applied to the
                // same tips text it displays.
                visible1 = StringUtils.isAllNotBlank(errorText);
            }
            if ((dirtyFlags & 70L) != 0L) {
                // showVipPrice sets the visibility of nameView.
                ObservableBoolean checked = viewModel != null ? viewModel.showVipPrice : null;
                this.updateRegistration(2, checked);
                if (checked != null) {
                    showVipPrice = checked.get();
                }
            }
            if ((dirtyFlags & 74L) != 0L) {
                ObservableInt shopAttrMargin2 = viewModel != null ? viewModel.attrMargin : null;
                this.updateRegistration(3, shopAttrMargin2);
                if (shopAttrMargin2 != null) {
                    shopAttrMargin = shopAttrMargin2.get();
                }
            }
            if ((dirtyFlags & 82L) != 0L) {
                ObservableField<String> shopReferencePrice2 = viewModel != null ? viewModel.referencePriceText : null;
                this.updateRegistration(4, shopReferencePrice2);
                if (shopReferencePrice2 != null) {
                    shopReferencePrice = shopReferencePrice2.get();
                }
            }
            if ((dirtyFlags & 98L) != 0L) {
                // hideTypeName is stored in isValidText and sets the visibility of the countText
                // field, which also shows referencePriceText.
                ObservableBoolean checked2 = viewModel != null ? viewModel.hideTypeName : null;
                this.updateRegistration(5, checked2);
                if (checked2 != null) {
                    isValidText = checked2.get();
                }
            }
        }
        if ((dirtyFlags & 66L) != 0L) {
            // The placeholder is fetched together with the unobserved fields and is passed to both
            // placeholder arguments of the image call.
            placeholderDrawable = ThemeManager.getInstance().getPlaceholderDrawable();
        }
        if ((dirtyFlags & 74L) != 0L) {
            // attrMargin goes into the second position only; a value of 12 gives (0, 12, 0, 0).
            ViewBindingAdapters.setMargins(this.packLayout, 0, shopAttrMargin, 0, 0);
        }
        if ((dirtyFlags & 70L) != 0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.nameView, showVipPrice);
        }
        if ((dirtyFlags & 66L) != 0L) {
            ImageView productImage = this.productImage;
            // The corner radius is the dp_5 dimension resolved in pixels against the image view's
            // resources.
            ImageBindingAdapter.setImageRoundUrl(productImage, shopAttrUrl, productImage.getResources().getDimension(R.dimen.dp_5), placeholderDrawable, placeholderDrawable, null);
            ViewBindingAdapters.setVisibilityBoolean(this.errorText, visible1);
            TextViewBindingAdapter.setText(this.errorText, errorText);
            TextViewBindingAdapter.setText(this.titleSpanView, titleSpannable);
            TextViewBindingAdapter.setText(this.qtyView, titleText);
            TextViewBindingAdapter.setText(this.priceView, countText);
            ViewBindingAdapter.setBackground(this.nameView, itemBackground);
        }

        if ((dirtyFlags & 64L) != 0L) {
            // The highlight color goes to the error text and the promotion color to the price
            // text.
            this.errorText.setTextColor(themeColor2);
            this.priceView.setTextColor(themeColor3);
        }

        if ((dirtyFlags & 98L) != 0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.countText, isValidText);
        }

        if ((dirtyFlags & 67L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, shopName);
        }

        if ((dirtyFlags & 82L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, shopReferencePrice);
        }
    }

    public void setViewModel(ConfirmOrderProductViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 64 instead of OR-ing it in. Every mask contains 64, so the
            // next pass rebinds every view, theme colors included.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object bindingInstance, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onImageUrlChange(((ObservableField<String>)bindingInstance), fieldId);
            case 1:
                return this.onViewModelChange(((ConfirmOrderProductViewModel)bindingInstance), fieldId);
            case 2:
                return this.onCheckedChange(((ObservableBoolean)bindingInstance), fieldId);
            case 3:
                return this.onCountChange(((ObservableInt)bindingInstance), fieldId);
            case 4:
                return this.onTitleChange(((ObservableField<String>)bindingInstance), fieldId);
            case 5:
                return this.onVisibleChange(((ObservableBoolean)bindingInstance), fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            this.setViewModel(((ConfirmOrderProductViewModel)variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ShopCartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields. The views passed up come from slots 1,
        // 2, 4, 5, 7, 8, 9 and 10, while slots 0, 3 and 6 are kept in this class's own fields.
        super(bindingComponent, root, 6, (FlexboxLayout) bindings[9], (ImageView) bindings[1], (LinearLayout) bindings[10], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[4]);
        this.productImage.setTag(null);
        this.tagsLayout = (LinearLayout) bindings[0];
        this.tagsLayout.setTag(null);
        this.packLayout = (LinearLayout) bindings[3];
        this.packLayout.setTag(null);
        this.countText = (TextView) bindings[6];
        this.countText.setTag(null);
        this.errorText.setTag(null);
        this.titleSpanView.setTag(null);
        this.qtyView.setTag(null);
        this.priceView.setTag(null);
        this.nameView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
