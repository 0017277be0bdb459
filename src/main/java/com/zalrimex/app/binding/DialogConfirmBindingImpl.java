/*
 * Binds a ConfirmDialogViewModel onto a dialog layout of eleven mapped views and sends the two
 * button clicks back to it. The dirtyFlags bit set records pending work. setViewModel, a
 * whole-object change notice from the view model, or invalidateAll set bits in it. executeBindings
 * takes and clears those bits under the lock, then copies view model fields and the results of its
 * background builders into the views. Bit 0x1 stands for a view model change and bit 0x2 for a
 * full rebind, and only the full rebind also attaches the click listeners. Clicks return through
 * _internalCallbackOnClick, which calls onNegativeClick for the cancel button and onPositiveClick
 * for the confirm button.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.ConfirmDialogViewModel;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

/**
 * Implements ClickCallback2 so the PositionClickListener instances made in the constructor can
 * hand clicks back to _internalCallbackOnClick along with their numeric id.
 */
public class DialogConfirmBindingImpl extends DialogConfirmBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have an id but no bound expression. Each entry maps a layout id to its slot in
     * the bindings array, so ll_hint_wrapper lands at index 9 and view_divider at index 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_hint_wrapper, 9);
        sViewsWithIds.put(R.id.view_divider, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final FrameLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    // dirty flag
    private long dirtyFlags = -1;

    public DialogConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 sizes the bindings array that mapBindings fills, giving indices 0 to 10,
        // and every index cast below must stay inside that range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Only slot 0, the view model, is used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[7]
        );
        this.closeIcon.setTag(null);
        this.hintWrapper.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.iconText.setTag(null);
        this.messageText.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new PositionClickListener(this, 1);
        secondClickListener = new PositionClickListener(this, 2);
        // Runs last so every view field and both listeners exist before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit rather than ORing it in. executeBindings tests 0x3
                // for values and 0x2 for listeners, so 0x2 alone already covers every view and any
                // earlier bits are not needed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The flags are read under the
            // same lock that every writer uses.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the VIEW_MODEL id is accepted. Any other id leaves state untouched and returns
        // false, so the caller can tell the variable does not belong to this layout.
        switch(variableId) {
            case BindingIds.VIEW_MODEL: {
                setViewModel((ConfirmDialogViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ConfirmDialogViewModel viewModel) {
        // Registers the view model in observable slot 0, which is the slot that onFieldChange
        // routes to onChangeViewModel.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Sets only 0x1, so the next pass rebinds values but leaves the click listeners as
            // they are. For example, flags of 0x1 give 0x1 & 0x2 == 0 in executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ConfirmDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ConfirmDialogViewModel ViewModel, int fieldId) {
        // Only a whole-object notice (BindingIds.ALL) marks the view model dirty. A notice for a
        // single field id returns false and triggers no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated sets fresh bits and is handled by the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConfirmDialogViewModel viewModel = mViewModel;
        int viewModelContentGravity = 0;
        String viewModelMessage = null;
        int viewModelContentTextColor = 0;
        String viewModelConfirmText = null;
        int viewModelContentMinHeight = 0;
        int viewModelContentTextSize = 0;
        CouponText viewModelContent = null;
        int viewModelConfirmTextColor = 0;
        int viewModelMessageTextSize = 0;
        Drawable viewModelContentBackground = null;
        int viewModelWrapperMarginTop = 0;
        boolean viewModelShowClose = false;
        Drawable viewModelConfirmBackground = null;
        String viewModelCancelText = null;
        boolean viewModelShowCancel = false;
        Drawable viewModelCancelBackground = null;
        int viewModelContentMarginHorizontal = 0;
        boolean viewModelMessageIsAllNotBlank = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model every local keeps its default. Texts and drawables stay
                // null, sizes and margins stay 0, and all visibility flags stay false, so the
                // close icon, cancel button and title are hidden.
                if (viewModel != null) {
                    viewModelContentGravity = viewModel.confirmBgColor;
                    viewModelMessage = viewModel.message;
                    viewModelContentTextColor = viewModel.messageGravity;
                    viewModelConfirmText = viewModel.confirmText;
                    viewModelContentMinHeight = viewModel.cancelColorRes;
                    viewModelContentTextSize = viewModel.iconSize;
                    viewModelContent = viewModel.icon;
                    viewModelConfirmTextColor = viewModel.messageColor;
                    viewModelMessageTextSize = viewModel.iconRes;
                    viewModelContentBackground = viewModel.createRoundedBackground();
                    viewModelWrapperMarginTop = viewModel.confirmColorRes;
                    viewModelShowClose = viewModel.fullScreen;
                    viewModelConfirmBackground = viewModel.createConfirmBackground();
                    viewModelCancelText = viewModel.cancelText;
                    viewModelShowCancel = viewModel.cancelable;
                    viewModelCancelBackground = viewModel.createCancelBackground();
                    viewModelContentMarginHorizontal = viewModel.contentMarginHorizontal;
                }
                // read StringUtils.isAllNotBlank(viewModel.message)
                viewModelMessageIsAllNotBlank = StringUtils.isAllNotBlank(viewModelMessage);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The close icon's visibility follows fullScreen, and the hint wrapper takes its top
            // margin from confirmColorRes.
            ViewBindingAdapters.setVisibilityBoolean(this.closeIcon, viewModelShowClose);
            ViewBindingAdapters.setMargins(this.hintWrapper, 0, viewModelWrapperMarginTop, 0, 0);
            ViewBindingAdapter.setBackground(this.contentLayout, viewModelContentBackground);
            // The same horizontal value is applied to both the left and right margins of
            // contentLayout.
            ViewBindingAdapters.setMargins(this.contentLayout, viewModelContentMarginHorizontal, 0, viewModelContentMarginHorizontal, 0);
            ViewBindingAdapter.setBackground(this.cancelButton, viewModelCancelBackground);
            // cancelable drives the visibility of cancelButton here and of titleView at the end of
            // this block, so the two are always shown or hidden together.
            ViewBindingAdapters.setVisibilityBoolean(this.cancelButton, viewModelShowCancel);
            TextViewBindingAdapter.setText(this.cancelButton, viewModelCancelText);
            ViewBindingAdapter.setBackground(this.confirmButton, viewModelConfirmBackground);
            ColorBindingAdapters.setTextColor(this.confirmButton, viewModelConfirmTextColor);
            TextViewBindingAdapter.setText(this.confirmButton, viewModelConfirmText);
            ColorBindingAdapters.setTextColor(this.iconText, viewModelContentTextColor);
            ViewBindingAdapters.setViewGravity(this.iconText, viewModelContentGravity);
            this.iconText.setMinHeight(viewModelContentMinHeight);
            TextViewBindingAdapter.setText(this.iconText, viewModelContent);
            ColorBindingAdapters.setTextSize(this.iconText, 0, viewModelContentTextSize);
            ViewBindingAdapters.setVisibilityBoolean(this.messageText, viewModelMessageIsAllNotBlank);
            TextViewBindingAdapter.setText(this.messageText, viewModelMessage);
            ColorBindingAdapters.setTextSize(this.messageText, 0, viewModelMessageTextSize);
            ViewBindingAdapters.setVisibilityBoolean(this.titleView, viewModelShowCancel);
        }

        // Listeners are attached only when the full-rebind bit 0x2 is set, which happens on the
        // constructor pass or a later invalidateAll. Swapping the view model keeps the same
        // listener objects, because they read mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(firstClickListener);
            this.confirmButton.setOnClickListener(secondClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ConfirmDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Unknown source ids fall through without any effect.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNegativeClick();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPositiveClick();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
