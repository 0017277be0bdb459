/*
 * Binds a WithdrawFooterVModel to a row with an image, a title text and an action text. The title
 * shows the balanceText observable in the theme's promotion color, and the action gets its
 * background from createPromotionDrawable. Clicks on the image and the action reach
 * showWithdrawalTips and runWithdrawAction through PositionClickListener ids 1 and 2. Bit 1 of
 * mDirtyFlags marks the view model, bit 2 the balance observable and bit 4 a full invalidation.
 * executeBindings clears the flags under the lock and applies each group whose mask matches.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.WithdrawFooterVModel;
import text.span.builder.CouponText;

import io.pritatec.viewmodel.BindingIds;

public class TitleBinding extends ImageViewBinding implements PositionClickListener.ClickCallback2 {
    
    private static final IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view with id tvWithdrawalTitle is found at index 4 with no bound expression and is
        // passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvWithdrawalTitle, 4);
    }
    /**
     * All bits are set until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1;
    
    // views
    
    private final ConstraintLayout rootLayout;
    
    private final TextView actionView;
    
    private final TextView titleView;
    
    /**
     * Id 2, dispatched to runWithdrawAction; attached to actionView.
     */
    private final android.view.View.OnClickListener actionClickListener;
    
    /**
     * Id 1, dispatched to showWithdrawalTips; attached to imageView.
     */
    private final android.view.View.OnClickListener rootClickListener;
    public TitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private boolean onChangeViewModel(WithdrawFooterVModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the balance observable sets bit 2, which only the 0x7 title-text
     * update tests.
     */
    private boolean onChangeTitle(ObservableField<CouponText> title, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Reads the model once into a local. Id 1 shows the tips and id 2 runs the action; a null
     * model or any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        com.zalrimex.app.viewmodel.view.WithdrawFooterVModel viewModel = model;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showWithdrawalTips();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.runWithdrawAction();
                }
                break;
            }
        }
    }
    /**
     * Registering in slot 0 comes first, so whole-object notifications of the new model set bit 1.
     * A null model clears the background and title text on the next pass.
     */
    public void setViewModel(@Nullable WithdrawFooterVModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<CouponText> title = null;
        com.zalrimex.app.viewmodel.view.WithdrawFooterVModel viewModel = this.model;
        int ThemeManagerInstancePromotionColorColorInt = 0;
        Drawable viewModelPromotionDrawable = null;
        CouponText titleGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // createPromotionDrawable is called on every view model change or full invalidation
            // but not on balance updates, so a new drawable is built on each such pass.
            if ((dirtyFlags & 0x5L) != 0) {

                if ((viewModel) != (null)) {
                    // read viewModel.createPromotionDrawable()
                    viewModelPromotionDrawable = viewModel.createPromotionDrawable();
                }
            }
                // The balance observable is looked up on any dirty bit and re-registered in slot
                // 1, so the listener always follows the current model.
                if (viewModel != null) {
                    // read viewModel.balanceText
                    title = viewModel.getBalanceText();
                }

                updateRegistration(1, title);

                if (title != null) {
                    // read viewModel.balanceText.get()
                    titleGet = title.get();
                }
        }
        // The theme color is read only on full invalidation, so a later theme change reaches
        // titleView only after another invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            // read ThemeManager.getInstance().getPromotionColor()
            ThemeManagerInstancePromotionColorColorInt = ThemeManager.getInstance().getPromotionColor();
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.actionView.setOnClickListener(this.actionClickListener);
            this.imageView.setOnClickListener(this.rootClickListener);

            this.titleView.setTextColor(ThemeManagerInstancePromotionColorColorInt);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.actionView, viewModelPromotionDrawable);
        }
        // Example: a balance change gives flags 2. 0x7 matches but 0x5 and 0x4 do not, so only the
        // title text is reset.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, titleGet);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone falls in the 0x4, 0x5 and 0x7 masks, so every view is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 the balance observable, matching updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WithdrawFooterVModel) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<CouponText>) object, fieldId);
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((WithdrawFooterVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches slots 0 and 1. bindings[1] becomes imageView and bindings[4] the
        // id-only title view.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.actionView = (TextView) bindings[3];
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new PositionClickListener(this, 2);
        rootClickListener = new PositionClickListener(this, 1);
        // Both listeners are assigned above, before the full bind queued here attaches them.
        invalidateAll();
    }

}
