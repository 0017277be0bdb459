/*
 * Binds the withdrawal screen to a WithdrawOrderViewModel: the summary-text ObservableField fills
 * tvAccountName, the promotion background is set on bgCard, and ThemeManager colours tint the
 * root, the account label and the tips label. Each observable and included binding owns one bit in
 * dirtyFlags, which the onFieldChange handlers set. executeBindings reads and clears the flags,
 * then updates only the views whose masks contain a dirty bit. Bit 0x10, set by invalidateAll, is
 * the only one that applies the theme colours.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.page.WithdrawOrderViewModel;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public class WithdrawalBinding extends ActivityWithdrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Eleven slots hold the tagged views 0 to 5, the included header at 6, the swipe recycler
        // at 7, and the views found by id at 8 to 10.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // The header is included inside tagged view 0, and the swipe-recycler layout inside view 3
        // (balanceContainer).
        includedLayouts.setIncludes(0, new String[]{"include_header"}, new int[]{6}, new int[]{R.layout.include_header});
        includedLayouts.setIncludes(3, new String[]{"include_hf_swipe_recycler"}, new int[]{7}, new int[]{R.layout.include_hf_swipe_recycler});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvName, 8);
        viewIds.put(R.id.tvWithdrawalTitle, 9);
        viewIds.put(R.id.ivTips, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout3;
    @NonNull
    private final TextView tvAccountName;
    @NonNull
    private final FrameLayout balanceContainer;
    @NonNull
    private final TextView tvTipsLabel;
    @NonNull
    private final TextView bgCard;

    // Other Fields
    private long dirtyFlags = -1L;

    public WithdrawalBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, WithdrawalBinding.includedLayouts, WithdrawalBinding.viewIds)
        );
    }

    private WithdrawalBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] boundObjects
    ) {
        // The 4 is the number of local observable slots, matching cases 0 to 3 in onFieldChange.
        // Slot 1 reaches the superclass as rootLayout, and slot 0 is kept here as rootLayout3.
        super(
                bindingComponent,
                root,
                4,
                (ConstraintLayout) boundObjects[1],
                (RefreshPageBaseBinding) boundObjects[6],
                (HFSRecyclerBinding) boundObjects[7],
                (ImageView) boundObjects[10],
                (TextView) boundObjects[8],
                (TextView) boundObjects[9]
        );
        // After mapBindings has used a tag to find a view, the tag is cleared.
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.titleView);
        this.setContainedBinding(this.contentView);
        this.rootLayout3 = (ConstraintLayout) boundObjects[0];
        this.rootLayout3.setTag(null);
        this.tvAccountName = (TextView) boundObjects[2];
        this.tvAccountName.setTag(null);
        this.balanceContainer = (FrameLayout) boundObjects[3];
        this.balanceContainer.setTag(null);
        this.tvTipsLabel = (TextView) boundObjects[4];
        this.tvTipsLabel.setTag(null);
        this.bgCard = (TextView) boundObjects[5];
        this.bgCard.setTag(null);
        this.setRootTag(root);
        // Sets the full-invalidate bit, so the first pass applies theme colours, text and
        // background.
        this.invalidateAll();
    }

    // Update Withdrawal Page Entity
    public void updateWithdrawalPageEntity(@Nullable WithdrawOrderViewModel withdrawalPageEntity) {
        // Slot 2 observes the view model itself. Bit 0x4 makes the summary text and promotion
        // background recompute on the next pass.
        this.updateRegistration(2, withdrawalPageEntity);
        this.viewModel = withdrawalPageEntity;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        // 6 is the binding variable id of the view model
        this.notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass schedules a new one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WithdrawOrderViewModel pageEntity = this.viewModel;
        // Theme colours are read only on a full invalidate (0x10). Their setters use the same
        // mask, so the zero defaults are never applied.
        long themeFlags = dirtyFlags & 0x10L;
        int promotionColor = 0;
        int promotionTintLight;
        int backgroundColor;
        if(themeFlags != 0L) {
            promotionColor = ThemeManager.getInstance().getPromotionColor();
            promotionTintLight = ThemeManager.getInstance().getPromotionTintLight();
            backgroundColor = ThemeManager.getInstance().getSecondaryColor();
        }
        else {
            promotionTintLight = 0;
            backgroundColor = 0;
        }
        // 0x16 combines the full-invalidate, view-model and summary-text bits. Example: with only
        // 0x2 dirty, the text is re-read while promotionBackground stays null and is not applied,
        // because the 0x14 mask misses.
        long summaryFlags = dirtyFlags & 0x16L;
        String summaryText = null;
        Drawable promotionBackground;
        if(summaryFlags != 0L) {
            promotionBackground = (dirtyFlags & 0x14L) != 0L && pageEntity != null ? pageEntity.getPromotionBackground() : null;
            ObservableField<String> accountName;
            if(pageEntity != null) {
                accountName = pageEntity.getSummaryText();
            }
            else {
                accountName = null;
            }
            // Registers slot 1 on the current view model's summary field, so later text changes
            // reach onAccountNameChange. With no view model, nothing is observed and the text is
            // null.
            this.updateRegistration(1, accountName);
            if(accountName != null) {
                summaryText = accountName.get();
            }
        }
        else {
            promotionBackground = null;
        }
        if(themeFlags != 0L) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            this.tvAccountName.setTextColor(promotionColor);
            this.tvTipsLabel.setTextColor(promotionTintLight);
        }
        if(summaryFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvAccountName, summaryText);
        }
        if((dirtyFlags & 0x14L) != 0L) {
            ViewBindingAdapter.setBackground(this.bgCard, promotionBackground);
        }
        // The included header and recycler bindings run in the same pass, after this binding's own
        // views.
        ViewDataBinding.executeBindingsOn(this.titleView);
        ViewDataBinding.executeBindingsOn(this.contentView);
    }

    @Override
    // Check Pending Bindings
    public boolean hasPendingBindings() {
        // The binding's own bits are checked first, then each included binding, so a pending child
        // also keeps this binding pending.
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        if(this.titleView.hasPendingBindings()) {
            return true;
        }
        if(this.contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    // Invalidate All
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 16 (0x10) instead of ORing. 0x10 falls inside every mask tested in
            // executeBindings.
            this.dirtyFlags = 16L;
        }
        this.titleView.invalidateAll();
        this.contentView.invalidateAll();
        this.requestRebind();
    }

    @Override
    // On Field Change
    protected boolean onFieldChange(int localFieldId, Object any, int fieldId) {
        boolean bL;
        // Slot 0 is the recycler binding (0x1), 1 the summary text (0x2), 2 the view model (0x4)
        // and 3 the header (0x8). Any other slot returns false and triggers no rebind.
        if(localFieldId != 0) {
            if(localFieldId != 1) {
                if(localFieldId != 2) {
                    if(localFieldId != 3) {
                        bL = false;
                    }
                    else {
                        bL = this.onHeaderChange((RefreshPageBaseBinding) any, fieldId);
                    }
                }
                else {
                    bL = this.onWithdrawalChange((WithdrawOrderViewModel) any, fieldId);
                }
            }
            else {
                bL = this.onAccountNameChange((ObservableField) any, fieldId);
            }
        }
        else {
            bL = this.onDetailChange((HFSRecyclerBinding) any, fieldId);
        }
        return bL;
    }

    /**
     * Bit 0x1 is not tested in executeBindings. It only keeps hasPendingBindings true until the
     * next pass clears it.
     */
    private boolean onDetailChange(HFSRecyclerBinding listBinding, int fieldId) {
        if(fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is likewise tested only by hasPendingBindings.
     */
    private boolean onHeaderChange(RefreshPageBaseBinding binding, int fieldId) {
        if(fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-value change (BindingIds.ALL) marks the text dirty; any other field id is
     * ignored.
     */
    private boolean onAccountNameChange(ObservableField<String> summaryText, int fieldId) {
        if(fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onWithdrawalChange(WithdrawOrderViewModel withdrawalPageEntity, int fieldId) {
        if(fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings so they follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleView.setLifecycleOwner(lifecycleOwner);
        this.contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean bL;
        // Only BindingIds.VIEW_MODEL is accepted; any other id returns false.
        if(BindingIds.VIEW_MODEL == variableId) {
            this.updateWithdrawalPageEntity((WithdrawOrderViewModel) variable);
            bL = true;
        }
        else {
            bL = false;
        }
        return bL;
    }
}
