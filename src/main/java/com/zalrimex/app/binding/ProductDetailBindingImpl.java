/*
 * Binds a product detail page's views to a ProductDetailInfoVModel and to app-wide settings read
 * from AppConfig, and keeps them current as observable values change. Each observable the view
 * model exposes is registered as a numbered local field, and a change marks bit 1<<n of
 * mDirtyFlags under a lock on this binding. A scheduled rebind then runs executeBindings, which
 * takes and clears those bits, re-reads only the values whose bits are set, and pushes them into
 * views. Three click callbacks route taps back to whichever view model is current. An included
 * recycler binding is invalidated, given the lifecycle owner, and executed together with this one.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;

import com.zalrimex.app.config.AppConfig;
import com.zalrimex.app.entity.ProductBrandEntity;
import com.zalrimex.app.entity.ProductDetailData;
import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.entity.StoreModel;
import com.zalrimex.app.entity.StoreSettingEntity;

import io.pritatec.library.binding.adapter.image.ImageAdapter;
import io.pritatec.library.binding.adapter.text.TextAdapter;
import io.pritatec.library.binding.adapter.view.ViewAdapter;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

import text.span.builder.CouponText;

public class ProductDetailBindingImpl extends DetailPageBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {

    /**
     * Describes the one included layout: the view at array index 14 includes include_recycler, and
     * that layout's binding is stored at index 55.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no bound expression to fixed array indexes 56 to 81, so
     * mapBindings stores them in the same array as the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * tvPrice and the views declared after it are held in this class's own fields rather than
     * passed to the base binding; the private constructor takes each one from the mapped array by
     * index.
     */
    @NonNull
    private final android.widget.TextView tvPrice;
    @NonNull
    private final android.widget.TextView tvPrice0;
    @NonNull
    private final android.widget.TextView tvPrice1;
    @NonNull
    private final android.widget.ImageView ivWishlist;
    @NonNull
    private final androidx.constraintlayout.widget.Group groupOptions;
    @NonNull
    private final androidx.constraintlayout.widget.Group groupExtra;
    @NonNull
    private final android.widget.TextView tvBrand0;
    @NonNull
    private final androidx.constraintlayout.widget.Group group3;
    @NonNull
    private final androidx.constraintlayout.widget.Group group42;
    @NonNull
    private final android.widget.TextView tvBrandName;
    @NonNull
    private final androidx.constraintlayout.widget.Group group43;
    @NonNull
    private final androidx.constraintlayout.widget.Group groupInstruction;
    @NonNull
    private final android.widget.ImageView ivBrandLogo;
    @NonNull
    private final android.widget.TextView tvAddress;
    @NonNull
    private final android.widget.TextView tvAddToCart;
    /**
     * Three click callbacks are built once per binding and numbered 1 to 3 to match the cases in
     * _internalCallbackOnClick. They are attached to views only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // bit 31 requests a full rebind; bits above it record branch results during executeBindings
    private long mDirtyFlags = -1L;

    static {
        // 82 is the total number of views mapBindings records, the same count the public
        // constructor passes.
        sIncludes = new ViewDataBinding.IncludedLayouts(82);
        // The include entry is keyed by the including view's index (14) and gives the layout name,
        // the binding's slot (55) and the layout resource, in three parallel arrays.
        sIncludes.setIncludes(14,
                new String[]{"include_recycler"},
                new int[]{55},
                new int[]{com.azoya.cecsfn.R.layout.include_recycler});
        // Each entry gives a view found by id a fixed slot that the private constructor reads
        // back. For example, fly_banner goes to index 56 and fly_recommend to index 81.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.azoya.cecsfn.R.id.fly_banner, 56);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.clShareReducePrice, 57);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.view_line, 58);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.view_divider_desc, 59);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.tv_pack_title, 60);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.view_divider_pack, 61);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.tvCashTitle, 62);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.tv_coupon_title, 63);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.lly_coupon, 64);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.ic_coupon_arrow, 65);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.tv_promotion_title, 66);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.lly_promotion, 67);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.view_divider_promotion, 68);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.lly_activity, 69);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.lly_activity_content, 70);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.view_divider_activity, 71);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.view_divider_select, 72);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.tv_delivery_title, 73);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.view_divider_delivery, 74);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.tv_tax_title, 75);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.view_divider_tax, 76);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.tv_freight_title, 77);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.view_divider_freight, 78);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.tv_instruction_title, 79);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.fly_comment, 80);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.fly_recommend, 81);
    }

    /**
     * Finds the 82 views of the inflated layout with mapBindings, using the include table and the
     * id table, and hands the resulting array to the private constructor.
     */
    public ProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 31 as the number of observable local fields (ids 0 to 30, as in onFieldChange), along
     * with the views the base binding holds, cast from their slots. It then clears layout tags,
     * links the included binding, assigns the locally held views and builds the callbacks.
     * invalidateAll comes after every field is assigned because the bind it schedules reads all of
     * them.
     */
    private ProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 31
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
                , (android.widget.FrameLayout) bindings[56]
                , (android.widget.FrameLayout) bindings[80]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[81]
                , (androidx.constraintlayout.widget.Group) bindings[33]
                , (android.widget.ImageView) bindings[65]
                , (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[55]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[50]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[69]
                , (android.widget.LinearLayout) bindings[70]
                , (android.widget.LinearLayout) bindings[46]
                , (com.google.android.flexbox.FlexboxLayout) bindings[64]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[67]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[62]
                , (android.widget.TextView) bindings[63]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[73]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[77]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[79]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[60]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[75]
                , (android.widget.TextView) bindings[38]
                , (android.view.View) bindings[71]
                , (android.view.View) bindings[48]
                , (android.view.View) bindings[29]
                , (android.view.View) bindings[31]
                , (android.view.View) bindings[74]
                , (android.view.View) bindings[59]
                , (android.view.View) bindings[78]
                , (android.view.View) bindings[45]
                , (android.view.View) bindings[61]
                , (android.view.View) bindings[68]
                , (android.view.View) bindings[72]
                , (android.view.View) bindings[54]
                , (android.view.View) bindings[76]
                , (android.view.View) bindings[58]
        );
        // Clearing each bound view's tag removes the marker the layout gave it so mapBindings
        // could find it. The view's tag is then free for other uses.
        this.AppCompatTextView1.setTag(null);
        this.vgTitle.setTag(null);
        this.bottomToolbar.setTag(null);
        this.vgRoot.setTag(null);
        this.vgToolbar.setTag(null);
        this.cardView2.setTag(null);
        this.cardView3.setTag(null);
        // Makes the included recycler binding a child of this one, so its updates follow this
        // binding's lifecycle.
        setContainedBinding(this.includeRecycler);
        this.ivCover.setTag(null);
        this.ivLogo.setTag(null);
        this.vgDescription.setTag(null);
        this.vgLoading.setTag(null);
        this.vgGift.setTag(null);
        this.lyPacking.setTag(null);
        this.vgOption.setTag(null);
        this.vgParameter.setTag(null);
        this.vgDivider2.setTag(null);
        // Locally held views come from the same array by index. For example, tvPrice is slot 1,
        // tvPrice0 is slot 12 and tvAddToCart is slot 8, so a layout reorder must keep these slots
        // in step.
        this.tvPrice = (android.widget.TextView) bindings[1];
        this.tvPrice.setTag(null);
        this.tvPrice0 = (android.widget.TextView) bindings[12];
        this.tvPrice0.setTag(null);
        this.tvPrice1 = (android.widget.TextView) bindings[21];
        this.tvPrice1.setTag(null);
        this.ivWishlist = (android.widget.ImageView) bindings[23];
        this.ivWishlist.setTag(null);
        this.groupOptions = (androidx.constraintlayout.widget.Group) bindings[25];
        this.groupOptions.setTag(null);
        this.groupExtra = (androidx.constraintlayout.widget.Group) bindings[32];
        this.groupExtra.setTag(null);
        this.tvBrand0 = (android.widget.TextView) bindings[35];
        this.tvBrand0.setTag(null);
        this.group3 = (androidx.constraintlayout.widget.Group) bindings[37];
        this.group3.setTag(null);
        this.group42 = (androidx.constraintlayout.widget.Group) bindings[39];
        this.group42.setTag(null);
        this.tvBrandName = (android.widget.TextView) bindings[4];
        this.tvBrandName.setTag(null);
        this.group43 = (androidx.constraintlayout.widget.Group) bindings[42];
        this.group43.setTag(null);
        this.groupInstruction = (androidx.constraintlayout.widget.Group) bindings[44];
        this.groupInstruction.setTag(null);
        this.ivBrandLogo = (android.widget.ImageView) bindings[47];
        this.ivBrandLogo.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[52];
        this.tvAddress.setTag(null);
        this.tvAddToCart = (android.widget.TextView) bindings[8];
        this.tvAddToCart.setTag(null);
        this.vgScrollRoot.setTag(null);
        this.tvPromo.setTag(null);
        this.tvWarning.setTag(null);
        this.tvDeliveryDesc.setTag(null);
        this.vgCoupon.setTag(null);
        this.vPlaceholder.setTag(null);
        this.tvFreightDetail.setTag(null);
        this.tvShippingDesc.setTag(null);
        this.tvPromoAction.setTag(null);
        this.tvStoreAction.setTag(null);
        this.tvInstruction.setTag(null);
        this.tvPriceSpan.setTag(null);
        this.tvCouponText.setTag(null);
        this.tvPriceText.setTag(null);
        this.tvLabel.setTag(null);
        this.tvBanner.setTag(null);
        this.tvSaleText.setTag(null);
        this.tvStoreName.setTag(null);
        this.tvTaxDesc.setTag(null);
        this.viewDividerBrand.setTag(null);
        this.vgDivider.setTag(null);
        this.vgDivider3.setTag(null);
        this.viewDividerInstruction.setTag(null);
        this.viewDividerStore.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // The second constructor argument is the number each callback carries. It selects the case
        // that _internalCallbackOnClick runs for that listener.
        mCallback1 = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        mCallback2 = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        mCallback3 = new com.zalrimex.app.listener.PositionClickListener(this, 3);
        // Schedules the first complete bind. Until it runs, no view shows view-model or AppConfig
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000000L;
        }
        includeRecycler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.ProductDetailInfoVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model as observed local field 21, which moves the listener off the
     * previous one, and stores it. Bit 21 then forces every value derived from the view model to
     * be re-read. Passing null is allowed: the next pass feeds null, false or 0 into every
     * view-model-driven view, while AppConfig values still apply on a full rebind.
     */
    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.ProductDetailInfoVModel ViewModel) {
        updateRegistration(21, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeRecycler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onProductDataChanged((androidx.databinding.ObservableField<com.zalrimex.app.entity.ProductDetailData>) object, fieldId);
            case 2 :
                return onLoaderChanged((io.pritatec.viewmodel.binding.HeaderViewModel) object, fieldId);
            case 3 :
                return onPreviewVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onPriceChanged((androidx.databinding.ObservableField<CouponText>) object, fieldId);
            case 5 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onBrandFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onPromoChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onSaleTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onBrandNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onStockFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onBannerChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onIconChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onFreeShipChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onCouponTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onFavoriteChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onPriceSpanChanged((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 21 :
                return onViewModelChanged((com.zalrimex.app.viewmodel.view.ProductDetailInfoVModel) object, fieldId);
            case 22 :
                return onWarningChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onAddressChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onMarkChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onOnSaleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return onHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onIconDrawableChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 28 :
                return onStatusChanged((androidx.databinding.ObservableField<CouponText>) object, fieldId);
            case 29 :
                return onTaxFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 30 :
                return onDeliveryFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, this reacts only to BR._all, which ObservableField,
     * ObservableBoolean and ObservableInt send when their value is set. A change reported under a
     * named property id returns false and marks nothing.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 gates the whole store, brand and store-settings section, so any new ProductDetailData
     * reloads both logos and every description row.
     */
    private boolean onProductDataChanged(androidx.databinding.ObservableField<com.zalrimex.app.entity.ProductDetailData> ViewModelProductData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 is left out of the mask that opens the value-reading section in executeBindings. When
     * only this bit is set, no view of this binding is updated and only the included recycler is
     * executed.
     */
    private boolean onLoaderChanged(io.pritatec.viewmodel.binding.HeaderViewModel LoaderHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPreviewVisibleChanged(androidx.databinding.ObservableBoolean ViewModelPreviewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPriceChanged(androidx.databinding.ObservableField<CouponText> ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onBrandFlagChanged(androidx.databinding.ObservableBoolean ViewModelBrandFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onPromoChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPromo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onSaleTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSaleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onBrandNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelBrandName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onStockFlagChanged(androidx.databinding.ObservableBoolean ViewModelStockFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBannerChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFreeShipChanged(androidx.databinding.ObservableBoolean ViewModelFreeShip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 drives the selected color scheme. A change here recomputes the root background, the
     * price note colors and drawable, and the warning, label, banner and coupon colors.
     */
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCouponTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCouponText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFavoriteChanged(androidx.databinding.ObservableBoolean ViewModelFavorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onPriceSpanChanged(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelPriceSpan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handler fires only when the view model itself calls notifyChange. It sets the same bit
     * as setViewModel, so all listeners, drawables and observable fields are fetched from the view
     * model again.
     */
    private boolean onViewModelChanged(com.zalrimex.app.viewmodel.view.ProductDetailInfoVModel ViewModelViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onWarningChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddressChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onMarkChanged(androidx.databinding.ObservableBoolean ViewModelMark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onOnSaleChanged(androidx.databinding.ObservableBoolean ViewModelOnSale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPriceHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The icon drawable shares its read block and view update with the subtitle, so a change to
     * either one reloads the cover image.
     */
    private boolean onIconDrawableChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIconDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(androidx.databinding.ObservableField<CouponText> ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTaxFlagChanged(androidx.databinding.ObservableBoolean ViewModelTaxFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 30 maps to bit 30 (0x40000000), the highest per-field bit, just below the full-rebind
     * bit.
     */
    private boolean onDeliveryFlagChanged(androidx.databinding.ObservableBoolean ViewModelDeliveryFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and cleared under the same lock the change handlers use. A
        // change reported while views are being updated therefore sets a fresh bit and triggers
        // another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once, so the whole pass works from one reference even if
        // setViewModel is called before the pass ends.
        com.zalrimex.app.viewmodel.view.ProductDetailInfoVModel viewModel = mViewModel;
        boolean giftEnabled;
        int storeActionColor;
        boolean loadingEnabled;
        int mainColor;
        boolean instructionNotEmpty;
        String instruction;
        // AppConfig values are read only on a full rebind. On other passes they default to false,
        // 0 or null, and the view updates that use them sit behind the same bit, so those defaults
        // are never applied.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            giftEnabled = AppConfig.getInstance().isGiftEnabled();
            instruction = AppConfig.getInstance().getInstruction();
            storeActionColor = AppConfig.getInstance().getStoreActionColor();
            mainColor = AppConfig.getInstance().getMainColor();
            loadingEnabled = AppConfig.getInstance().isLoadingEnabled();
            instructionNotEmpty = StringUtils.isAllNotBlank(instruction);
        } else {
            giftEnabled = false;
            instructionNotEmpty = false;
            storeActionColor = 0;
            mainColor = 0;
            loadingEnabled = false;
            instruction = null;
        }
        boolean storeNameNotEmpty;
        boolean selected;
        boolean deliveryFlag;
        boolean previewVisible;
        boolean descriptionNotEmpty;
        Drawable tagBackground;
        View.OnClickListener parameterClickListener;
        Drawable storeActionBackground;
        String shortDesc;
        String shippingDesc;
        String storeName;
        String fullAddress;
        String deliveryDesc;
        String taxDesc;
        String brandIconUrl;
        String title;
        View.OnClickListener giftClickListener;
        boolean taxDescNotEmpty;
        boolean shippingDescNotEmpty;
        CouponText price;
        String subtitle;
        boolean brandFlag;
        String label;
        int count;
        String saleText;
        boolean stockFlag;
        boolean promoNotEmpty;
        String banner;
        boolean freeShip;
        boolean bannerNotEmpty;
        int couponTextColor;
        String couponText;
        SpannableString priceSpan;
        String warning;
        boolean couponTextNotEmpty;
        boolean mark;
        boolean onSale;
        String priceHint;
        boolean priceHintNotEmpty;
        View.OnClickListener descriptionClickListener;
        Drawable priceBackground;
        View.OnClickListener loadingClickListener;
        Drawable placeholderBackground;
        Drawable promoBackground;
        Drawable normalBackground;
        String storeLogoUrl;
        boolean shortDescNotEmpty;
        String description;
        String brandName;
        String icon;
        int bannerTextColor;
        CouponText status;
        View.OnClickListener freightClickListener;
        View.OnClickListener toolbarClickListener;
        boolean productBrandNameNotEmpty;
        Drawable iconDrawable;
        String promo;
        View.OnClickListener packingClickListener;
        boolean deliveryDescNotEmpty;
        View.OnClickListener promoClickListener;
        boolean favorite;
        boolean taxFlag;
        Drawable logoPlaceholder;
        boolean addressNotEmpty;
        String address;
        // The mask covers bits 0 to 31 except bit 2. If none of these bits is set, every local
        // takes its default in the else branch, and the later masks, all unset on such a pass,
        // skip every view update.
        if ((dirtyFlags & 0xfffffffbL) != 0L) {
            // Listeners and drawables are not observable, so they are fetched only when the view
            // model was replaced or a full rebind runs. Swapping them inside the same view model
            // shows up only after setViewModel, invalidateAll or a notifyChange on the view model.
            if ((dirtyFlags & 0x80200000L) != 0L && viewModel != null) {
                giftClickListener = viewModel.getGiftClickListener();
                tagBackground = viewModel.getTagBackground();
                parameterClickListener = viewModel.getParameterClickListener();
                packingClickListener = viewModel.getPackingClickListener();
                freightClickListener = viewModel.getFreightClickListener();
                descriptionClickListener = viewModel.getDescriptionClickListener();
                priceBackground = viewModel.getPriceBackground();
                loadingClickListener = viewModel.getLoadingClickListener();
                placeholderBackground = viewModel.getPlaceholderBackground();
                promoClickListener = viewModel.getPromoClickListener();
                toolbarClickListener = viewModel.getToolbarClickListener();
                storeActionBackground = viewModel.getStoreActionBackground();
                promoBackground = viewModel.getPromoBackground();
                normalBackground = viewModel.getNormalBackground();
            } else {
                giftClickListener = null;
                tagBackground = null;
                parameterClickListener = null;
                packingClickListener = null;
                freightClickListener = null;
                descriptionClickListener = null;
                priceBackground = null;
                loadingClickListener = null;
                placeholderBackground = null;
                promoClickListener = null;
                toolbarClickListener = null;
                storeActionBackground = null;
                promoBackground = null;
                normalBackground = null;
            }
            // Each observable block below follows the same pattern. It re-registers the field
            // under its local id, so a new view model's field replaces the old listener, then
            // reads the value. A null view model or null field yields null, false or 0. Mask
            // 0x80200001 means a full rebind, a replaced view model, or a change to the title
            // field at bit 0.
            if ((dirtyFlags & 0x80200001L) != 0L) {
                ObservableField<String> titleField = viewModel != null ? viewModel.title : null;
                updateRegistration(0, titleField);
                title = titleField != null ? titleField.get() : null;
            } else {
                title = null;
            }
            // One mask (full rebind, view model, or product data at bit 1) opens the whole store
            // and brand section. It is kept in a local because the same test is needed again
            // further down.
            long storeDataFlags = dirtyFlags & 0x80200002L;
            if (storeDataFlags != 0L) {
                ObservableField<ProductDetailData> productDataField;
                if (viewModel != null) {
                    productDataField = viewModel.productData;
                    // The logo placeholder is fetched with the product data, so it is current
                    // whenever the store logo or brand logo is loaded.
                    logoPlaceholder = viewModel.getLogoPlaceholder();
                } else {
                    productDataField = null;
                    logoPlaceholder = null;
                }
                updateRegistration(1, productDataField);
                ProductDetailData data = productDataField != null ? productDataField.get() : null;
                ProductDetailEntity product;
                StoreModel store;
                StoreSettingEntity storeSettings;
                ProductBrandEntity brand;
                // Missing ProductDetailData leaves product, store, settings and brand all null.
                // Every string taken from them is then null and every NotEmpty flag below false,
                // which hides the matching rows.
                if (data != null) {
                    product = data.getProduct();
                    store = data.getStore();
                    storeSettings = data.getStoreSettings();
                    brand = data.getBrand();
                } else {
                    brand = null;
                    product = null;
                    store = null;
                    storeSettings = null;
                }
                shortDesc = product != null ? product.getShortDesc() : null;
                if (store != null) {
                    storeName = store.getName();
                    fullAddress = store.getFull_address();
                    storeLogoUrl = store.getLogo_url();
                } else {
                    storeLogoUrl = null;
                    storeName = null;
                    fullAddress = null;
                }
                if (storeSettings != null) {
                    deliveryDesc = storeSettings.getDeliveryDesc();
                    taxDesc = storeSettings.getTaxDesc();
                    shippingDesc = storeSettings.getShippingDesc();
                } else {
                    shippingDesc = null;
                    deliveryDesc = null;
                    taxDesc = null;
                }
                String productBrandName;
                if (brand != null) {
                    brandIconUrl = brand.getIconUrl();
                    productBrandName = brand.getName();
                } else {
                    productBrandName = null;
                    brandIconUrl = null;
                }
                // Each NotEmpty flag comes from isAllNotBlank on a single value. These flags
                // decide which delivery, tax, shipping, coupon, store and brand rows are shown.
                shortDescNotEmpty = StringUtils.isAllNotBlank(shortDesc);
                storeNameNotEmpty = StringUtils.isAllNotBlank(storeName);
                deliveryDescNotEmpty = StringUtils.isAllNotBlank(deliveryDesc);
                taxDescNotEmpty = StringUtils.isAllNotBlank(taxDesc);
                shippingDescNotEmpty = StringUtils.isAllNotBlank(shippingDesc);
                productBrandNameNotEmpty = StringUtils.isAllNotBlank(productBrandName);
                // Outcomes are stored as extra bits so later steps can act on them without
                // recomputing. A present store name sets bit 43 (absent: bit 42), a present
                // delivery description sets bit 39 (absent: bit 38), and a present brand name sets
                // bit 49 (absent: bit 48). Bits 43 and 49 decide below whether the brand
                // preference is read.
                if (storeDataFlags != 0L) {
                    if (storeNameNotEmpty) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0x80200002L) != 0L) {
                    dirtyFlags |= deliveryDescNotEmpty ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x80200002L) != 0L) {
                    dirtyFlags |= productBrandNameNotEmpty ? 562949953421312L : 281474976710656L;
                }
            } else {
                productBrandNameNotEmpty = false;
                shortDescNotEmpty = false;
                storeNameNotEmpty = false;
                deliveryDescNotEmpty = false;
                taxDescNotEmpty = false;
                shippingDescNotEmpty = false;
                shortDesc = null;
                storeLogoUrl = null;
                shippingDesc = null;
                storeName = null;
                fullAddress = null;
                deliveryDesc = null;
                taxDesc = null;
                brandIconUrl = null;
                logoPlaceholder = null;
            }
            // previewVisible sets ivWishlist's visibility, separately from its selected state,
            // which comes from freeShip.
            if ((dirtyFlags & 0x80200008L) != 0L) {
                ObservableBoolean previewVisibleField = viewModel != null ? viewModel.previewVisible : null;
                updateRegistration(3, previewVisibleField);
                previewVisible = previewVisibleField != null && previewVisibleField.get();
            } else {
                previewVisible = false;
            }
            if ((dirtyFlags & 0x80200010L) != 0L) {
                ObservableField<CouponText> priceField = viewModel != null ? viewModel.price : null;
                updateRegistration(4, priceField);
                price = priceField != null ? priceField.get() : null;
            } else {
                price = null;
            }
            // Subtitle and icon drawable share one mask (bits 5 and 27) because both are arguments
            // of the single loadImage call for the cover. Both are re-registered here together
            // even when only one of them changed.
            if ((dirtyFlags & 0x88200020L) != 0L) {
                ObservableField<String> subtitleField;
                ObservableField<Drawable> iconDrawableField;
                if (viewModel != null) {
                    subtitleField = viewModel.subtitle;
                    iconDrawableField = viewModel.iconDrawable;
                } else {
                    iconDrawableField = null;
                    subtitleField = null;
                }
                updateRegistration(5, subtitleField);
                updateRegistration(27, iconDrawableField);
                subtitle = subtitleField != null ? subtitleField.get() : null;
                iconDrawable = iconDrawableField != null ? iconDrawableField.get() : null;
            } else {
                iconDrawable = null;
                subtitle = null;
            }
            // Description text also decides the visibility of vgDivider2, through
            // descriptionNotEmpty.
            if ((dirtyFlags & 0x80200040L) != 0L) {
                ObservableField<String> descriptionField = viewModel != null ? viewModel.description : null;
                updateRegistration(6, descriptionField);
                description = descriptionField != null ? descriptionField.get() : null;
                descriptionNotEmpty = StringUtils.isAllNotBlank(description);
            } else {
                description = null;
                descriptionNotEmpty = false;
            }
            if ((dirtyFlags & 0x80200080L) != 0L) {
                ObservableBoolean brandFlagField = viewModel != null ? viewModel.brandFlag : null;
                updateRegistration(7, brandFlagField);
                brandFlag = brandFlagField != null && brandFlagField.get();
            } else {
                brandFlag = false;
            }
            // A blank or missing promo hides tvPromo through promoNotEmpty, while its text is
            // still set to the raw value.
            if ((dirtyFlags & 0x80200100L) != 0L) {
                ObservableField<String> promoField = viewModel != null ? viewModel.promo : null;
                updateRegistration(8, promoField);
                promo = promoField != null ? promoField.get() : null;
                promoNotEmpty = StringUtils.isAllNotBlank(promo);
            } else {
                promo = null;
                promoNotEmpty = false;
            }
            if ((dirtyFlags & 0x80200200L) != 0L) {
                ObservableField<String> labelField = viewModel != null ? viewModel.label : null;
                updateRegistration(9, labelField);
                label = labelField != null ? labelField.get() : null;
            } else {
                label = null;
            }
            // count falls back to 0 when there is no view model or field, and that 0 is still
            // passed to applyState for vgOption.
            if ((dirtyFlags & 0x80200400L) != 0L) {
                ObservableInt countField = viewModel != null ? viewModel.count : null;
                updateRegistration(10, countField);
                count = countField != null ? countField.get() : 0;
            } else {
                count = 0;
            }
            if ((dirtyFlags & 0x80200800L) != 0L) {
                ObservableField<String> saleTextField = viewModel != null ? viewModel.saleText : null;
                updateRegistration(11, saleTextField);
                saleText = saleTextField != null ? saleTextField.get() : null;
            } else {
                saleText = null;
            }
            if ((dirtyFlags & 0x80201000L) != 0L) {
                ObservableField<String> brandNameField = viewModel != null ? viewModel.brandName : null;
                updateRegistration(12, brandNameField);
                brandName = brandNameField != null ? brandNameField.get() : null;
            } else {
                brandName = null;
            }
            if ((dirtyFlags & 0x80202000L) != 0L) {
                ObservableBoolean stockFlagField = viewModel != null ? viewModel.stockFlag : null;
                updateRegistration(13, stockFlagField);
                stockFlag = stockFlagField != null && stockFlagField.get();
            } else {
                stockFlag = false;
            }
            // The banner's visibility follows bannerNotEmpty, and its text color comes from the
            // selected state further down.
            if ((dirtyFlags & 0x80204000L) != 0L) {
                ObservableField<String> bannerField = viewModel != null ? viewModel.banner : null;
                updateRegistration(14, bannerField);
                banner = bannerField != null ? bannerField.get() : null;
                bannerNotEmpty = StringUtils.isAllNotBlank(banner);
            } else {
                banner = null;
                bannerNotEmpty = false;
            }
            if ((dirtyFlags & 0x80208000L) != 0L) {
                ObservableField<String> iconField = viewModel != null ? viewModel.icon : null;
                updateRegistration(15, iconField);
                icon = iconField != null ? iconField.get() : null;
            } else {
                icon = null;
            }
            if ((dirtyFlags & 0x80210000L) != 0L) {
                ObservableBoolean freeShipField = viewModel != null ? viewModel.freeShip : null;
                updateRegistration(16, freeShipField);
                freeShip = freeShipField != null && freeShipField.get();
            } else {
                freeShip = false;
            }
            // The selected state records seven branch bits. True sets bits 33, 35, 37, 41, 45, 51
            // and 53; false sets bits 32, 34, 36, 40, 44, 50 and 52. Later steps test bit 51 for
            // the selected background, bit 50 for the normal background, and bits 32, 36, 41 and
            // 45 to re-read the theme color.
            long selectedFlags = dirtyFlags & 0x80220000L;
            if (selectedFlags != 0L) {
                ObservableBoolean selectedField = viewModel != null ? viewModel.selected : null;
                updateRegistration(17, selectedField);
                selected = selectedField != null && selectedField.get();
                if (selectedFlags != 0L) {
                    long branchFlags;
                    long colorFlag;
                    if (selected) {
                        branchFlags = dirtyFlags | 0x200000000L | 0x800000000L | 0x2000000000L | 0x20000000000L | 0x200000000000L
                                | 0x8000000000000L;
                        colorFlag = 9007199254740992L;
                    } else {
                        branchFlags = dirtyFlags | 0x100000000L | 0x400000000L | 0x1000000000L | 0x10000000000L | 0x100000000000L
                                | 0x4000000000000L;
                        colorFlag = 4503599627370496L;
                    }
                    dirtyFlags = branchFlags | colorFlag;
                }
                // Banner and coupon text are white when selected and color_aaaaaa otherwise. Each
                // color is resolved through the resources of the view it will be applied to.
                bannerTextColor = ViewDataBinding.getColorFromResource(tvBanner,
                        selected ? com.azoya.cecsfn.R.color.white : com.azoya.cecsfn.R.color.color_aaaaaa);
                if (selected) {
                    couponTextColor = ViewDataBinding.getColorFromResource(tvCouponText, com.azoya.cecsfn.R.color.white);
                } else {
                    couponTextColor = ViewDataBinding.getColorFromResource(tvCouponText, com.azoya.cecsfn.R.color.color_aaaaaa);
                }
            } else {
                couponTextColor = 0;
                bannerTextColor = 0;
                selected = false;
            }
            // Coupon text re-registers field 18. Its visibility and text are set together in the
            // view update, while its color comes from the selected block.
            if ((dirtyFlags & 0x80240000L) != 0L) {
                ObservableField<String> couponTextField = viewModel != null ? viewModel.couponText : null;
                updateRegistration(18, couponTextField);
                couponText = couponTextField != null ? couponTextField.get() : null;
                couponTextNotEmpty = StringUtils.isAllNotBlank(couponText);
            } else {
                couponText = null;
                couponTextNotEmpty = false;
            }
            // The favorite flag later drives both vgTitle and vgDivider, so those two always share
            // one visibility.
            if ((dirtyFlags & 0x80280000L) != 0L) {
                ObservableBoolean favoriteField = viewModel != null ? viewModel.favorite : null;
                updateRegistration(19, favoriteField);
                favorite = favoriteField != null && favoriteField.get();
            } else {
                favorite = false;
            }
            if ((dirtyFlags & 0x80300000L) != 0L) {
                ObservableField<SpannableString> priceSpanField = viewModel != null ? viewModel.priceSpan : null;
                updateRegistration(20, priceSpanField);
                priceSpan = priceSpanField != null ? priceSpanField.get() : null;
            } else {
                priceSpan = null;
            }
            // Only the warning text is taken here. Its color depends on the selected state: white
            // when selected, the theme color otherwise.
            if ((dirtyFlags & 0x80600000L) != 0L) {
                ObservableField<String> warningField = viewModel != null ? viewModel.warning : null;
                updateRegistration(22, warningField);
                warning = warningField != null ? warningField.get() : null;
            } else {
                warning = null;
            }
            // The address fills both tvPrice0 and tvAddToCart, and a blank address hides both.
            if ((dirtyFlags & 0x80a00000L) != 0L) {
                ObservableField<String> addressField = viewModel != null ? viewModel.address : null;
                updateRegistration(23, addressField);
                address = addressField != null ? addressField.get() : null;
                addressNotEmpty = StringUtils.isAllNotBlank(address);
            } else {
                address = null;
                addressNotEmpty = false;
            }
            if ((dirtyFlags & 0x81200000L) != 0L) {
                ObservableBoolean markField = viewModel != null ? viewModel.mark : null;
                updateRegistration(24, markField);
                mark = markField != null && markField.get();
            } else {
                mark = false;
            }
            // Example: setting the onSale field marks bit 25 (0x2000000). Mask 0x82200000 matches
            // it, so onSale is re-read and only groupExtra's visibility is updated on that pass.
            if ((dirtyFlags & 0x82200000L) != 0L) {
                ObservableBoolean onSaleField = viewModel != null ? viewModel.onSale : null;
                updateRegistration(25, onSaleField);
                onSale = onSaleField != null && onSaleField.get();
            } else {
                onSale = false;
            }
            // A blank or missing price hint hides AppCompatTextView1, whose text color is the
            // theme color set on a full rebind.
            if ((dirtyFlags & 0x84200000L) != 0L) {
                ObservableField<String> priceHintField = viewModel != null ? viewModel.priceHint : null;
                updateRegistration(26, priceHintField);
                priceHint = priceHintField != null ? priceHintField.get() : null;
                priceHintNotEmpty = StringUtils.isAllNotBlank(priceHint);
            } else {
                priceHint = null;
                priceHintNotEmpty = false;
            }
            // status is a CouponText, set as tvPrice's text. tvPrice's visibility comes from the
            // delivery flag instead.
            if ((dirtyFlags & 0x90200000L) != 0L) {
                ObservableField<CouponText> statusField = viewModel != null ? viewModel.status : null;
                updateRegistration(28, statusField);
                status = statusField != null ? statusField.get() : null;
            } else {
                status = null;
            }
            // The tax flag shows or hides bottomToolbar and vgDivider3 together.
            if ((dirtyFlags & 0xa0200000L) != 0L) {
                ObservableBoolean taxFlagField = viewModel != null ? viewModel.taxFlag : null;
                updateRegistration(29, taxFlagField);
                taxFlag = taxFlagField != null && taxFlagField.get();
            } else {
                taxFlag = false;
            }
            if ((dirtyFlags & 0xc0200000L) != 0L) {
                ObservableBoolean deliveryFlagField = viewModel != null ? viewModel.deliveryFlag : null;
                updateRegistration(30, deliveryFlagField);
                deliveryFlag = deliveryFlagField != null && deliveryFlagField.get();
            } else {
                deliveryFlag = false;
            }
        } else {
            // This branch runs only when no bit from 0 to 31 other than bit 2 is set. Every value
            // gets its default so each local is definitely assigned, as Java requires.
            productBrandNameNotEmpty = false;
            cashBackgroundReset:
            {
                promoBackground = null;
            }
            tagBackground = null;
            toolbarClickListener = null;
            priceBackground = null;
            parameterClickListener = null;
            giftClickListener = null;
            deliveryDescNotEmpty = false;
            promoClickListener = null;
            descriptionClickListener = null;
            packingClickListener = null;
            loadingClickListener = null;
            promo = null;
            brandName = null;
            icon = null;
            address = null;
            status = null;
            description = null;
            iconDrawable = null;
            subtitle = null;
            shortDescNotEmpty = false;
            bannerTextColor = 0;
            couponTextColor = 0;
            taxFlag = false;
            favorite = false;
            priceHint = null;
            priceHintNotEmpty = false;
            freightClickListener = null;
            placeholderBackground = null;
            normalBackground = null;
            storeLogoUrl = null;
            logoPlaceholder = null;
            storeNameNotEmpty = false;
            selected = false;
            warning = null;
            priceSpan = null;
            couponText = null;
            price = null;
            label = null;
            banner = null;
            saleText = null;
            title = null;
            previewVisible = false;
            mark = false;
            stockFlag = false;
            count = 0;
            descriptionNotEmpty = false;
            deliveryFlag = false;
            addressNotEmpty = false;
            freeShip = false;
            brandFlag = false;
            onSale = false;
            promoNotEmpty = false;
            couponTextNotEmpty = false;
            bannerNotEmpty = false;
            storeActionBackground = null;
            shortDesc = null;
            shippingDesc = null;
            storeName = null;
            fullAddress = null;
            deliveryDesc = null;
            taxDesc = null;
            brandIconUrl = null;
            taxDescNotEmpty = false;
            shippingDescNotEmpty = false;
        }
        // Delivery-or-tax is true when either description is non-blank. For example, a blank
        // delivery description with a tax description gives true and sets bit 47 (false would set
        // bit 46). The result feeds hasStoreSettings below.
        long deliveryFlags = dirtyFlags & 0x80200002L;
        boolean deliveryOrTax;
        if (deliveryFlags != 0L) {
            if (deliveryDescNotEmpty) {
                deliveryOrTax = true;
            } else {
                deliveryOrTax = taxDescNotEmpty;
            }
            if (deliveryFlags != 0L) {
                dirtyFlags |= deliveryOrTax ? 140737488355328L : 70368744177664L;
            }
        } else {
            deliveryOrTax = false;
        }
        // Bit 51 is set only when selected was recomputed as true in this pass. In that case the
        // tag background is fetched again to become the price note's drawable; otherwise this
        // stays null.
        Drawable selectedBackground = (dirtyFlags & 0x8000000000000L) != 0L && viewModel != null ? viewModel.getTagBackground() : null;
        boolean brandPreferred;
        boolean storeAllowed;
        // The brand preference is read only when a store name (bit 43) or brand name (bit 49) is
        // present. storeAllowed is its inverse, and it is true only with a store name present.
        // Example: store name present and brand preferred gives storeAllowed false.
        if ((dirtyFlags & 0x2080000000000L) != 0L) {
            brandPreferred = AppConfig.getInstance().isBrandPreferred();
            storeAllowed = (dirtyFlags & 0x80000000000L) != 0L ? !brandPreferred : false;
        } else {
            storeAllowed = false;
            brandPreferred = false;
        }
        // When selected was recomputed (bit 32, 36, 41 or 45), the theme color is read from
        // AppConfig again. On passes that are not full rebinds, mainColor was left at 0 above.
        if ((dirtyFlags & 0x221100000000L) != 0L) {
            mainColor = AppConfig.getInstance().getMainColor();
        }
        // When unselected (bit 50), the normal background is fetched from the view model.
        // Otherwise it falls back to the value gathered with the listeners, which is null unless
        // the view model changed or a full rebind is running.
        Drawable noteBackground = (dirtyFlags & 0x4000000000000L) != 0L && viewModel != null ? viewModel.getNormalBackground() : normalBackground;
        int priceBackgroundColor;
        int warningTextColor;
        int priceNoteTextColor;
        Drawable priceNoteDrawable;
        int themeColor;
        // themeColor keeps the configured color, while mainColor is reused as the label's line
        // color and turns white when selected. Example: when selected, the label line and warning
        // text are white and the note drawable is the tag background. When unselected, both take
        // the theme color and the note drawable is the normal background.
        if ((dirtyFlags & 0x80220000L) != 0L) {
            themeColor = mainColor;
            if (selected) {
                mainColor = ViewDataBinding.getColorFromResource(tvLabel, com.azoya.cecsfn.R.color.white);
            }
            warningTextColor = selected ? ViewDataBinding.getColorFromResource(tvWarning, com.azoya.cecsfn.R.color.white) : themeColor;
            // Root background and price note text swap roles. Selected gives a theme-colored root
            // with white note text; unselected gives a white root with theme-colored note text.
            priceBackgroundColor = selected ? themeColor : ViewDataBinding.getColorFromResource(vgRoot, com.azoya.cecsfn.R.color.white);
            if (!selected) {
                priceNoteTextColor = themeColor;
            } else {
                priceNoteTextColor = ViewDataBinding.getColorFromResource(tvPrice0, com.azoya.cecsfn.R.color.white);
            }
            priceNoteDrawable = !selected ? noteBackground : selectedBackground;
        } else {
            // Outside a selection change, every color here is 0 and the drawable null. The views
            // that use them are updated only under the same mask, so these defaults never reach a
            // view.
            themeColor = mainColor;
            priceNoteTextColor = 0;
            priceNoteDrawable = null;
            warningTextColor = 0;
            priceBackgroundColor = 0;
            mainColor = 0;
        }
        // storeVisible needs a non-blank store name and storeAllowed, and brandVisible needs a
        // non-blank brand name and the brand preference. Because storeAllowed is the inverse of
        // that preference, the store row and the brand row are never both shown.
        long storeFlags = dirtyFlags & 0x80200002L;
        boolean storeVisible;
        boolean brandVisible;
        if (storeFlags != 0L) {
            storeVisible = !storeNameNotEmpty ? false : storeAllowed;
            brandVisible = !productBrandNameNotEmpty ? false : brandPreferred;
        } else {
            storeVisible = false;
            brandVisible = false;
        }
        // Store settings count as present when any of the delivery, tax or shipping descriptions
        // is non-blank. If none is, bit 54 is set, which triggers a fresh read of the instruction
        // text so the instruction divider can still decide its visibility.
        boolean hasStoreSettings;
        if (storeFlags != 0L) {
            if (deliveryOrTax) {
                hasStoreSettings = true;
            } else {
                hasStoreSettings = shippingDescNotEmpty;
            }
            if (storeFlags != 0L) {
                if (hasStoreSettings) {
                    dirtyFlags |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x40000000000000L;
                }
            }
        } else {
            hasStoreSettings = false;
        }
        if ((dirtyFlags & 0x40000000000000L) != 0L) {
            instruction = AppConfig.getInstance().getInstruction();
            instructionNotEmpty = StringUtils.isAllNotBlank(instruction);
        }
        long bindStoreFlags = dirtyFlags & 0x80200002L;
        // The instruction divider shows when store settings exist or, failing that, when the
        // instruction text is non-blank. It stays hidden on passes that do not touch store data.
        boolean instructionDividerVisible = bindStoreFlags != 0L ? hasStoreSettings ? true : instructionNotEmpty : false;
        // Listeners and view-model drawables are applied under the same mask that fetched them, so
        // on other passes the views keep what they already have.
        if ((dirtyFlags & 0x80200000L) != 0L) {
            ViewBindingAdapter.setBackground(AppCompatTextView1, tagBackground);
            bottomToolbar.setOnClickListener(toolbarClickListener);
            this.vgDescription.setOnClickListener(descriptionClickListener);
            vgLoading.setOnClickListener(loadingClickListener);
            this.vgGift.setOnClickListener(giftClickListener);
            this.lyPacking.setOnClickListener(packingClickListener);
            this.vgParameter.setOnClickListener(parameterClickListener);
            ViewBindingAdapter.setBackground(tvPrice, priceBackground);
            // tvAddToCart always receives the view model's normal background here, whichever
            // branch produced noteBackground, because the listener block above also gathered it.
            ViewBindingAdapter.setBackground(tvAddToCart, noteBackground);
            ViewBindingAdapter.setBackground(this.tvPromo, promoBackground);
            this.tvPromo.setOnClickListener(promoClickListener);
            ViewBindingAdapter.setBackground(vPlaceholder, placeholderBackground);
            tvFreightDetail.setOnClickListener(freightClickListener);
            // The same promo listener serves both tvPromo and tvPromoAction, so tapping either
            // runs the same handler.
            tvPromoAction.setOnClickListener(promoClickListener);
            ViewBindingAdapter.setBackground(tvStoreAction, storeActionBackground);
        }
        if ((0x84200000L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(AppCompatTextView1, priceHintNotEmpty);
            TextViewBindingAdapter.setText(AppCompatTextView1, priceHint);
        }
        // AppConfig settings and the three callbacks are applied only on a full rebind. The
        // callbacks are final, so one attachment per full rebind is enough.
        if ((0x80000000L & dirtyFlags) != 0L) {
            AppCompatTextView1.setTextColor(themeColor);
            ViewAdapter.setVisible(vgLoading, loadingEnabled);
            ViewAdapter.setVisible(this.vgGift, giftEnabled);
            ViewBindingAdapter.setBackground(vgDivider2, Converters.convertColorToDrawable(themeColor));
            // Taps on vgDivider2, ivWishlist and tvStoreAction reach _internalCallbackOnClick as
            // ids 1, 2 and 3 through these callbacks.
            vgDivider2.setOnClickListener(mCallback1);
            ivWishlist.setOnClickListener(mCallback2);
            ViewAdapter.setVisible(groupInstruction, instructionNotEmpty);
            vPlaceholder.setTextColor(themeColor);
            tvPromoAction.setTextColor(themeColor);
            tvStoreAction.setOnClickListener(mCallback3);
            tvStoreAction.setTextColor(storeActionColor);
            TextViewBindingAdapter.setText(tvInstruction, instruction);
        }
        if ((0x80280000L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(vgTitle, favorite);
            ViewAdapter.setVisible(vgDivider, favorite);
        }
        if ((0xa0200000L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(bottomToolbar, taxFlag);
            ViewAdapter.setVisible(vgDivider3, taxFlag);
        }
        // The selected-state colors and the price note drawable are applied only when selection
        // was recomputed, so a change to any other field leaves these colors untouched.
        if ((dirtyFlags & 0x80220000L) != 0L) {
            ViewBindingAdapter.setBackground(vgRoot, Converters.convertColorToDrawable(priceBackgroundColor));
            ViewBindingAdapter.setBackground(tvPrice0, priceNoteDrawable);
            tvPrice0.setTextColor(priceNoteTextColor);
            this.tvWarning.setTextColor(warningTextColor);
            tvCouponText.setTextColor(couponTextColor);
            TextAdapter.setLineColor(tvLabel, mainColor);
            tvBanner.setTextColor(bannerTextColor);
        }
        // Store and brand rows are applied as one unit whenever product data, the view model or a
        // full rebind is pending. Both logos are reloaded on each such pass.
        if (bindStoreFlags != 0L) {
            ViewAdapter.setVisible(this.vgToolbar, storeVisible);
            ImageView storeLogo = this.ivLogo;
            // The store logo is loaded with a corner radius taken from the dp_4 dimension, which
            // getDimension returns in pixels. The logo placeholder is passed for both drawable
            // arguments.
            ImageAdapter.loadRoundImage(storeLogo, storeLogoUrl, storeLogo.getResources().getDimension(com.azoya.cecsfn.R.dimen.dp_4),
                    logoPlaceholder, logoPlaceholder, null);
            // lyPacking reuses the brand visibility, so it appears only with a non-blank brand
            // name and the brand preference set.
            ViewAdapter.setVisible(this.lyPacking, brandVisible);
            ViewAdapter.setVisible(group3, deliveryDescNotEmpty);
            ViewAdapter.setVisible(group42, taxDescNotEmpty);
            ViewAdapter.setVisible(group43, shippingDescNotEmpty);
            ImageAdapter.loadImage(ivBrandLogo, brandIconUrl, logoPlaceholder, logoPlaceholder);
            TextViewBindingAdapter.setText(tvAddress, fullAddress);
            TextViewBindingAdapter.setText(tvDeliveryDesc, deliveryDesc);
            ViewAdapter.setVisible(vgCoupon, shortDescNotEmpty);
            // vgCoupon shows the product's short description and hides when that text is blank.
            TextViewBindingAdapter.setText(vgCoupon, shortDesc);
            TextViewBindingAdapter.setText(tvShippingDesc, shippingDesc);
            TextViewBindingAdapter.setText(tvStoreName, storeName);
            TextViewBindingAdapter.setText(tvTaxDesc, taxDesc);
            ViewAdapter.setVisible(viewDividerBrand, brandVisible);
            // viewDividerBrand and viewDividerStore follow the same flags as the rows they border,
            // so a divider never appears without its row.
            ViewAdapter.setVisible(viewDividerInstruction, instructionDividerVisible);
            ViewAdapter.setVisible(viewDividerStore, storeVisible);
        }
        if ((0x81200000L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(this.cardView2, mark);
        }
        if ((0x80202000L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(this.cardView3, stockFlag);
        }
        // The cover reloads whenever the subtitle or the icon drawable changes, with null for the
        // last argument.
        if ((dirtyFlags & 0x88200020L) != 0L) {
            ImageAdapter.loadImage(this.ivCover, subtitle, iconDrawable, null);
        }
        if ((dirtyFlags & 0x80200400L) != 0L) {
            // count is handed to applyState on every matching pass, including the 0 used when no
            // view model is set.
            ViewAdapter.applyState(vgOption, count);
        }
        if ((dirtyFlags & 0x80200040L) != 0L) {
            // vgDivider2 is shown only when the description is non-blank, and vPlaceholder always
            // receives the description text, even when it is null.
            ViewAdapter.setVisible(vgDivider2, descriptionNotEmpty);
            TextViewBindingAdapter.setText(vPlaceholder, description);
        }
        // tvPrice has two independent inputs: its visibility comes from the delivery flag (bit 30)
        // and its text from status (bit 28).
        if ((0xc0200000L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(tvPrice, deliveryFlag);
        }
        if ((0x90200000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tvPrice, status);
        }
        // Both views get the same address and visibility, and they are updated together whenever
        // the address field changes.
        if ((0x80a00000L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(tvPrice0, addressNotEmpty);
            TextViewBindingAdapter.setText(tvPrice0, address);
            ViewAdapter.setVisible(tvAddToCart, addressNotEmpty);
            TextViewBindingAdapter.setText(tvAddToCart, address);
        }
        if ((0x80208000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tvPrice1, icon);
        }
        if ((0x80210000L & dirtyFlags) != 0L) {
            // ivWishlist's selected state comes from freeShip, while its visibility comes from
            // previewVisible in a separate block, so each of these changes updates only its own
            // property.
            ViewAdapter.setSelected(ivWishlist, freeShip);
        }
        if ((dirtyFlags & 0x80200008L) != 0L) {
            ViewAdapter.setVisible(ivWishlist, previewVisible);
        }
        if ((dirtyFlags & 0x80200080L) != 0L) {
            ViewAdapter.setVisible(groupOptions, brandFlag);
        }
        // groupExtra's visibility follows onSale alone.
        if ((0x82200000L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(groupExtra, onSale);
        }
        // The title field's text goes to tvBrand0, and the brand name field's text goes to
        // tvBrandName just below.
        if ((dirtyFlags & 0x80200001L) != 0L) {
            TextViewBindingAdapter.setText(tvBrand0, title);
        }
        if ((0x80201000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tvBrandName, brandName);
        }
        // tvPromo's visibility and text are set together from the same promo value read in this
        // pass.
        if ((dirtyFlags & 0x80200100L) != 0L) {
            ViewAdapter.setVisible(this.tvPromo, promoNotEmpty);
            TextViewBindingAdapter.setText(this.tvPromo, promo);
        }
        if ((0x80600000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvWarning, warning);
        }
        // The SpannableString is set as is, so any spans it carries reach tvPriceSpan.
        if ((0x80300000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tvPriceSpan, priceSpan);
        }
        if ((0x80240000L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(tvCouponText, couponTextNotEmpty);
            TextViewBindingAdapter.setText(tvCouponText, couponText);
        }
        // tvPriceText receives the CouponText price value, while tvPrice receives the status
        // value.
        if ((dirtyFlags & 0x80200010L) != 0L) {
            TextViewBindingAdapter.setText(tvPriceText, price);
        }
        if ((dirtyFlags & 0x80200200L) != 0L) {
            TextViewBindingAdapter.setText(tvLabel, label);
        }
        // The banner's visibility and text update on a banner change. Its color changes only when
        // the selection does.
        if ((0x80204000L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(tvBanner, bannerNotEmpty);
            TextViewBindingAdapter.setText(tvBanner, banner);
        }
        if ((dirtyFlags & 0x80200800L) != 0L) {
            TextViewBindingAdapter.setText(tvSaleText, saleText);
        }
        // The included recycler binding runs last, on every pass, even when nothing in this
        // binding changed.
        ViewDataBinding.executeBindingsOn(this.includeRecycler);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.zalrimex.app.viewmodel.view.ProductDetailInfoVModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTopBarClick();
                }
                break;
            }
            case 2: {
                com.zalrimex.app.viewmodel.view.ProductDetailInfoVModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onWishlistClick();
                }
                break;
            }
            case 3: {
                com.zalrimex.app.viewmodel.view.ProductDetailInfoVModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onStoreActionClick();
                }
                break;
            }
        }
    }
}
