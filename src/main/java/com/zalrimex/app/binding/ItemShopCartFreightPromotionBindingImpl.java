/*
 * Binds a cart promotion row in which a FreightPromotionItem supplies an observable
 * StorePromotionModel. That model's label, tips, meet state and link text fill three text views
 * under a clickable root. Changes arrive through setViewModel or through observers on the item and
 * its promotion field, and each one sets a bit in mDirtyFlags under the object lock. A scheduled
 * rebind then runs executeBindings, which takes and clears the bits and updates only the views
 * those bits cover. Clicks on the root and on the link view come back through
 * _internalCallbackOnClick and are forwarded to the current item.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.entity.StorePromotionModel;
import com.zalrimex.app.item.FreightPromotionItem;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

public class ItemShopCartFreightPromotionBindingImpl extends AbstractPromotionBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts and no id-only views, mapBindings finds all four views by their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * These are the views at indices 1 to 3 of the mapped bindings array.
     */
    @NonNull
    private final TextView labelView, tipsView, promotionUrlView;
    // listeners
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;

    public ItemShopCartFreightPromotionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's four views (indices 0 to 3) into one array for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemShopCartFreightPromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields are tracked: id 0 for the promotion ObservableField and id 1
        // for the item itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.tipsView = (TextView) bindings[2];
        this.tipsView.setTag(null);
        this.promotionUrlView = (TextView) bindings[3];
        this.promotionUrlView.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 select the openPromotion and onItemClick branches of
        // _internalCallbackOnClick.
        mCallback4 = new PositionClickListener(this, 2);
        mCallback5 = new PositionClickListener(this, 1);
        // Runs last so that the listeners exist before the first full pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit: only it makes executeBindings reread the theme colour
            // and attach the listeners, and it also passes the 0x6 and 0x7 masks.
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view-model id is accepted; any other id returns false so the caller knows the
        // variable was not set here.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((FreightPromotionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FreightPromotionItem ViewModel) {
        // Moves the local field 1 observer from the previous item to this one, so changes reported
        // by the old item stop marking this row dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 makes executeBindings recompute the texts and rebuild the label background from
            // the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // A true result makes the base class schedule a rebind; unknown ids return false.
                return onChangePromotion((ObservableField<StorePromotionModel>) object, fieldId);
            case 1:
                return onChangeViewModel((FreightPromotionItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangePromotion(ObservableField<StorePromotionModel> Promotion, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change counts; any other property id leaves the flags alone.
            case BindingIds.ALL: {
                synchronized (this) {
                    // 0x1 passes only the 0x7 mask, so this path never touches the background or
                    // the listeners.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(FreightPromotionItem ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change made while views update sets
        // new bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FreightPromotionItem ViewModel = mViewModel;
        int PromotionIs_meet = 0;
        int ThemeManagerPromotionColor = (dirtyFlags & 0x4L) != 0
                ? ThemeManager.getInstance().getPromotionColor() : 0;
        // Any of the three bits means the promotion-derived values must be recomputed.
        long promotionDirty = dirtyFlags & 0x7L;
        String PromotionGetPromotionUrlText = null;
        String PromotionGetLabel = null;
        String PromotionGetTips = null;
        Drawable ViewModelCreateBackground = null;
        boolean PromotionUrlTextVisible = false;

        if (promotionDirty != 0) {
            ObservableField<StorePromotionModel> PromotionField = null;
            if (ViewModel != null) {
                PromotionField = ViewModel.model;
            }
            // Registering on every pass points the field 0 observer at the current item's model,
            // or drops it when the item or its field is null.
            updateRegistration(0, PromotionField);

            StorePromotionModel PromotionFieldGet = null;
            if (PromotionField != null) {
                PromotionFieldGet = PromotionField.get();
            }

            // With no item, no field or an empty field, every text stays null, the meet state
            // stays 0 and the link view ends up hidden.
            if (PromotionFieldGet != null) {
                PromotionIs_meet = PromotionFieldGet.is_meet() ? 1 : 0;
                PromotionGetPromotionUrlText = PromotionFieldGet.getPromotion_url_text();
                PromotionGetLabel = PromotionFieldGet.getLabel();
                PromotionGetTips = PromotionFieldGet.getTips();
            }
            if (promotionDirty != 0) {
                dirtyFlags |= PromotionIs_meet != 0 ? 0x10L : 0x8L;
            }
            PromotionUrlTextVisible = StringUtils.isNotEmpty(PromotionGetPromotionUrlText);
            // Example: a promotion update sets only 0x1, so the background is neither built here
            // nor applied below, and the label keeps its current background.
            if ((dirtyFlags & 0x6L) != 0 && ViewModel != null) {
                ViewModelCreateBackground = ViewModel.createBackground();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback5);
            this.labelView.setTextColor(ThemeManagerPromotionColor);
            this.promotionUrlView.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.labelView, ViewModelCreateBackground);
        }
        // A 0x1-only pass fails the 0x4 and 0x6 tests but passes this one, so it refreshes just
        // the texts, the tip styling and the link visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, PromotionGetLabel);
            ColorBindingAdapters.setReduce_amount_tip(this.tipsView, PromotionIs_meet);
            TextViewBindingAdapter.setText(this.tipsView, PromotionGetTips);
            ViewBindingAdapters.setVisibilityBoolean(this.promotionUrlView, PromotionUrlTextVisible);
            TextViewBindingAdapter.setText(this.promotionUrlView, PromotionGetPromotionUrlText);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source 1 is the root row listener, and the clicked view is passed on.
            case 1: {
                // localize variables for thread safety
                FreightPromotionItem viewModel = mViewModel;

                // A click before a view model is set, or after it is cleared, does nothing.
                if (viewModel != null) {
                    viewModel.onItemClick(callbackArg_0);
                }
                break;
            }
            // Source 2 is the link view; openPromotion takes no view argument.
            case 2: {
                // localize variables for thread safety
                FreightPromotionItem viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.openPromotion();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
