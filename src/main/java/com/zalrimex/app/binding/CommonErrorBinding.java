/*
 * Binds a NetworkErrorViewModel to an error layout made of an icon, a title, a message and a retry
 * text. Each pass of executeBindings registers the view model's five observable fields in slots 1
 * to 5. Because of that, a change to any of them calls onFieldChange, marks the binding dirty, and
 * the next pass writes the icon, its size, both texts, the retry background and the click listener
 * again.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * The network error state: an icon, a title, a message and a retry button.
 */
public class CommonErrorBinding extends ViewCommonErrorBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView messageText;
    public final android.widget.TextView retryText;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public CommonErrorBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots in layout order: the root at 0, then the icon, title, message and retry text
        // at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CommonErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots: the view model at 0 and its five fields at 1 to 5, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 6);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.messageText = (android.widget.TextView) bindings[3];
        this.retryText = (android.widget.TextView) bindings[4];
        this.mboundView0.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.retryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.NetworkErrorViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.NetworkErrorViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * A notification from any of slots 1 to 5 marks the binding dirty whatever its fieldId. This
     * is how a new title or icon reaches the views without setting a new view model.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model (slot 0) or one of its observable fields changed: read everything again
        if (fieldId == BindingIds.ALL || localFieldId > 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.NetworkErrorViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableInt iconRes = viewModel != null ? viewModel.iconRes : null;
        androidx.databinding.ObservableInt iconSize = viewModel != null ? viewModel.iconSize : null;
        androidx.databinding.ObservableField<String> titleText = viewModel != null ? viewModel.titleText : null;
        androidx.databinding.ObservableField<String> messageText = viewModel != null ? viewModel.messageText : null;
        androidx.databinding.ObservableField<io.pritatec.utils.action.Action> retryAction = viewModel != null ? viewModel.retryAction : null;
        // The fields are registered again on every pass, so after a new view model is set, the
        // listeners follow that model's fields.
        updateRegistration(1, iconRes);
        updateRegistration(2, iconSize);
        updateRegistration(3, titleText);
        updateRegistration(4, messageText);
        updateRegistration(5, retryAction);
        // With no view model nothing is written, so the views keep what they last showed.
        if (viewModel != null) {
            this.iconImage.setImageResource(iconRes.get());
            android.view.ViewGroup.LayoutParams params = this.iconImage.getLayoutParams();
            // The size is applied only when it is positive. For example, iconSize 48 sets width
            // and height to 48 pixels, while 0 keeps the size from the layout.
            if (params != null && iconSize.get() > 0) {
                params.width = iconSize.get();
                params.height = iconSize.get();
                this.iconImage.setLayoutParams(params);
            }
            // Here the local titleText and messageText are the observable fields, and
            // this.titleText and this.messageText are the TextViews.
            this.titleText.setText(titleText.get());
            this.messageText.setText(messageText.get());
            // background is a plain field with no registration, so changing it shows only on a
            // later pass started by some other change.
            this.retryText.setBackground(viewModel.background);
            final androidx.databinding.ObservableField<io.pritatec.utils.action.Action> action = retryAction;
            // The action is read when the click happens, so an action set after binding is used
            // without a rebind. A null action makes the click do nothing.
            this.retryText.setOnClickListener(v -> {
                if (action.get() != null) {
                    action.get().call();
                }
            });
        }
    }
}
