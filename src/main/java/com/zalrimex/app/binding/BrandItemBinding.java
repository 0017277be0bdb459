/*
 * Binds a brand list row: a LinearLayout root and a TextView that shows the brand's name in a
 * color read from the view model's observable int. Setting the view model, or a change in either
 * observed object, sets a bit in mDirtyFlags and requests a rebind. executeBindings then clears
 * the flags and updates only the views those bits cover. A tap on the row goes through a
 * PositionClickListener into _internalCallbackOnClick, which toggles the view model's checked
 * state.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.entity.BrandEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.BrandItemViewModel;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class BrandItemBinding extends NoViewBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit 1 marks the text color int, bit 2 the view model, and bit 4 a full invalidation that
     * also attaches the click listener; the constructor's invalidateAll replaces this starting
     * value with 4.
     */
    private long mDirtyFlags = -1L;

    public BrandItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private BrandItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Created once with source id 1 and attached only when bit 4 is set, so binding a new view
        // model keeps the same listener.
        this.mCallback1 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Registration slot 1: any property change on the view model marks bit 2, so both name and
     * color are recomputed.
     */
    private boolean onViewModelChange(BrandItemViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Registration slot 0 holds the text color ObservableInt; a change marks only bit 1, so the
     * color is refreshed and the text is left alone.
     */
    private boolean onIndexChange(ObservableInt object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        BrandItemViewModel model = this.model;
        // With no view model bound, the tap is ignored.
        boolean modelNotNull = (boolean) (model != null);
        if (modelNotNull) {
            model.toggleChecked();
        }
    }

    public void setViewModel(@Nullable BrandItemViewModel viewModel) {
        // Slot 1 now observes the new view model in place of any previous one.
        this.updateRegistration(1, viewModel);
        this.model = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String brandName = null;
        int textColor = 0;
        BrandItemViewModel viewModel = this.model;
        BrandEntity brand;
        boolean modelNotNull;
        boolean modelFieldNotNull;
        long viewModelFlag;
        String viewModelField;
        ObservableInt viewModelInt;

        // Mask 7 covers every bit, so the color is re-read on any change, while the name needs bit
        // 2 or 4 (mask 6). A color change alone gives dirtyFlags 1: 1 & 7 is nonzero, so the color
        // is set, and 1 & 6 is zero, so the text is not rewritten.
        viewModelFlag = dirtyFlags & 7L;
        if (viewModelFlag != 0L) {
            viewModelField = null;
            if ((dirtyFlags & 6L) != 0L) {
                brand = null;
                modelNotNull = (boolean) (viewModel != null);
                if (modelNotNull) {
                    brand = viewModel.brand;
                }

                modelFieldNotNull = (boolean) (brand != null);
                if (modelFieldNotNull) {
                    viewModelField = brand.getName();
                }
            }

            viewModelInt = null;
            modelNotNull = (boolean) (viewModel != null);
            if (modelNotNull) {
                viewModelInt = viewModel.textColor;
            }

            // Registering here rather than in setViewModel makes slot 0 follow whichever int the
            // current view model holds.
            this.updateRegistration(0, viewModelInt);
            modelFieldNotNull = (boolean) (viewModelInt != null);
            if (modelFieldNotNull) {
                // Without a view model or color object, the color passed on stays 0.
                textColor = viewModelInt.get();
            }
            brandName = viewModelField;
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if (viewModelFlag != 0L) {
            ColorBindingAdapters.setTextColor(this.mboundView1, textColor);
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, brandName);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, but bit 4 falls inside both masks 7 and 6, so the next
            // pass redoes every view.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onIndexChange((ObservableInt) object, fieldId);
            case 1:
                return this.onViewModelChange((BrandItemViewModel) object, fieldId);

            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean flag = true;
        // Only the view-model variable is accepted; any other id returns false and changes
        // nothing.
        if (BindingIds.VIEW_MODEL == variableId) {
            this.setViewModel((BrandItemViewModel) object);
        } else {
            flag = false;
        }
        return flag;
    }
}
