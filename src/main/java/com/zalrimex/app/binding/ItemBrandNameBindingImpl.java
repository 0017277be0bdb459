/*
 * Binds a BrandNameViewModel to a row with a name, a hot badge and a colored background view.
 * setViewModel and the observable callbacks only set dirty bits and request a rebind.
 * executeBindings later takes those bits under the lock, re-reads viewModel.brand and writes the
 * views. Click listener and background drawables are applied only on a full rebind. Taps go
 * through the PositionClickListener back into _internalCallbackOnClick, which asks the viewModel
 * to open the detail.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.zalrimex.app.entity.BrandsEntity;
import com.zalrimex.app.item.BrandNameViewModel;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.ui.DrawableFactory;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a BrandNameViewModel to a brand row. Bit 0x1 tracks the brand field, 0x2 the viewModel,
 * and 0x4 a full rebind.
 */
public class ItemBrandNameBindingImpl extends BareBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4 before any pass
     * can read it.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final MaterialCardView hotBadge;
    private final TextView backgroundView;
    private final View.OnClickListener clickListener;

    public ItemBrandNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array that the private constructor casts in order: root,
        // name, badge, background view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBrandNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 is the brand ObservableField and slot 1 is the viewModel.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, so it is not matched again.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.hotBadge = (MaterialCardView) bindings[2];
        this.hotBadge.setTag(null);
        this.backgroundView = (TextView) bindings[3];
        this.backgroundView.setTag(null);
        setRootTag(root);
        // Built once with this binding as callback and id 1, but only attached to the root during
        // a full-rebind pass.
        clickListener = new PositionClickListener(this, 1);
        // Sets bit 0x4, so the first pass runs every branch of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x4 alone already satisfies both the 0x4 and 0x7
            // masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a full rebind that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view-model id is accepted. Any other id returns false so the caller knows it
        // was not handled here.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((BrandNameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BrandNameViewModel viewModel) {
        // Moves slot 1 to the new viewModel, so its ALL notifications reach onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is only ever registered with viewModel.brand in executeBindings, so this
                // cast matches what is observed.
                return onChangeBrand((ObservableField<BrandsEntity.BrandsItem.Brand>) object, fieldId);
            case 1:
                return onChangeViewModel((BrandNameViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBrand(ObservableField<BrandsEntity.BrandsItem.Brand> brand, int fieldId) {
        // Only ALL marks the row dirty. Other property ids return false and schedule no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(BrandNameViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change made during the pass sets fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStrokeColor = 0;
        boolean brandHot = false;
        String brandName = null;
        BrandNameViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x4L) != 0) {
            // read ThemeManager.getInstance()
            viewModelStrokeColor = ThemeManager.getInstance().getPromotionColor();
        }
        // Example: setting the brand field calls onChangeBrand and sets 0x1. Since 0x1 & 0x7 is
        // nonzero, the name and badge are refreshed. Since 0x1 & 0x4 is 0, the backgrounds are
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.brand
            ObservableField<BrandsEntity.BrandsItem.Brand> viewModelBrand = (viewModel != null) ? viewModel.brand : null;
            // Registering again on each pass keeps slot 0 pointed at the brand field of the
            // current viewModel.
            updateRegistration(0, viewModelBrand);
            BrandsEntity.BrandsItem.Brand brand = (viewModelBrand != null) ? viewModelBrand.get() : null;

            // A null brand leaves the name null and the hot badge hidden.
            if (brand != null) {
                // read viewModel.brand.hot
                brandHot = brand.isHot();
                // read viewModel.brand.name
                brandName = brand.getName();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
            // Both background drawables are created only on a full rebind, together with the click
            // listener.
            ViewBindingAdapter.setBackground(this.rootLayout, DrawableFactory.createHairlineInsetDrawable());
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(viewModelStrokeColor));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, brandName);
            ViewBindingAdapters.setVisibilityBoolean(this.hotBadge, brandHot);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        BrandNameViewModel viewModel = this.viewModel;

        // A tap opens the brand detail. With no viewModel set, the tap is ignored.
        if (viewModel != null) {
            viewModel.openDetail();
        }
    }
}
