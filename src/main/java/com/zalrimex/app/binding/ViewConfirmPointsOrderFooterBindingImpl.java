/*
 * Binds a footer row to a ConfirmPointsOrderFooterViewModel. The title shows sendToText and its
 * visibility follows whether that text is blank. The subtitle shows priceInfo in the theme
 * promotion color, and the divider uses the theme secondary color. The action text's background
 * and label come from the view model, and a click on it runs runConfirmAction. Field callbacks and
 * setViewModel only set bits in dirtyFlags and request a rebind; executeBindings then takes and
 * clears those bits and rewrites only the views whose bits were set.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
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

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.ConfirmPointsOrderFooterViewModel;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

public class ViewConfirmPointsOrderFooterBindingImpl extends ShadowOnlyBinding implements PositionClickListener.ClickCallback2 {
    /**
     * Pending-change bits: 1 is the sendToText field, 2 the view model, 4 the priceInfo field, 8
     * the confirmButtonText field and 16 a full refresh; every access is made under
     * synchronized(this).
     */
    private long dirtyFlags;
    private final TextView actionText;
    /**
     * Listener for actionText created with callback id 1; it calls back into
     * _internalCallbackOnClick on this binding.
     */
    private final View.OnClickListener clickListener;
    private final View dividerView;
    private final LinearLayout linearRoot;
    private final TextView subtitleText;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView titleText;

    public ViewConfirmPointsOrderFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects six views: the bound views at indexes 0 to 4, plus the ShadowLayout
        // with id sl_submit at index 5 as set in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewConfirmPointsOrderFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed: 0 is sendToText, 1 the view model, 2 priceInfo and 3
        // confirmButtonText; the ShadowLayout is handed to the parent class.
        super(bindingComponent, root, 4, (ShadowLayout) bindings[5]);
        this.dirtyFlags = -1;
        this.linearRoot = (LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.dividerView = (View) bindings[1];
        this.dividerView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.actionText = (TextView) bindings[4];
        this.actionText.setTag(null);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone gives a full pass, because every mask tested in executeBindings
            // includes 16.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false, so the caller knows it was not bound here.
        if (BindingIds.VIEW_MODEL != variableId) {
            return false;
        }
        setViewModel((ConfirmPointsOrderFooterViewModel) variable);
        return true;
    }

    public void setViewModel(ConfirmPointsOrderFooterViewModel confirmPointsOrderFooterViewModel) {
        // Registering as local field 1 routes the view model's own notifications to
        // onViewModelChanged.
        updateRegistration(1, confirmPointsOrderFooterViewModel);
        this.viewModel = confirmPointsOrderFooterViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass reread every view-model value, but not the theme colors or
            // the click listener.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the id given to updateRegistration: 0 sendToText, 1 view model, 2
        // priceInfo, 3 confirmButtonText; unknown ids return false.
        if (localFieldId == 0) {
            return onTitleChanged((ObservableField) object, fieldId);
        }
        if (localFieldId == 1) {
            return onViewModelChanged((ConfirmPointsOrderFooterViewModel) object, fieldId);
        }
        if (localFieldId == 2) {
            return onActionChanged((ObservableField) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onSubtitleChanged((ObservableField) object, fieldId);
    }

    private boolean onViewModelChanged(ConfirmPointsOrderFooterViewModel confirmPointsOrderFooterViewModel, int fieldId) {
        // Only a whole-object change (BindingIds.ALL) marks anything dirty; a notification for a
        // single property returns false and schedules nothing, and the three field handlers below
        // follow the same rule.
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onActionChanged(ObservableField<text.span.builder.CouponText> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onSubtitleChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // written sets fresh bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConfirmPointsOrderFooterViewModel confirmPointsOrderFooterViewModel = this.viewModel;
        long themeDirty = dirty & 16;
        boolean titleVisible = false;
        int promotionColor;
        int secondaryColor;
        // Theme colors are read only on a full pass; otherwise the zeros are never applied,
        // because the setters that use them are also guarded by bit 16.
        if (themeDirty != 0) {
            promotionColor = ThemeManager.getInstance().getPromotionColor();
            secondaryColor = ThemeManager.getInstance().getSecondaryColor();
        } else {
            promotionColor = 0;
            secondaryColor = 0;
        }
        String confirmButtonText = null;
        String sendToText;
        Drawable buttonBackground;
        text.span.builder.CouponText priceInfo;
        if ((dirty & 31) != 0) {
            // Mask 19 is 16, 2 or 1. Example: only the sendToText field changed, so dirty is 1; 1
            // & 19 is nonzero and the title is reread, while 1 & 22, 1 & 18 and 1 & 26 are zero,
            // so the subtitle, background and label stay as they are.
            if ((dirty & 19) != 0) {
                ObservableField<String> sendToField;
                if (confirmPointsOrderFooterViewModel != null) {
                    sendToField = confirmPointsOrderFooterViewModel.sendToText;
                } else {
                    sendToField = null;
                }
                // Registration is redone on each read, so if the view model now holds a different
                // field object, that object is the one observed under id 0.
                updateRegistration(0, sendToField);
                if (sendToField != null) {
                    sendToText = sendToField.get();
                } else {
                    sendToText = null;
                }
                titleVisible = StringUtils.isAllNotBlank(sendToText);
            } else {
                sendToText = null;
            }
            // Mask 18 is 16 or 2, so the button background is rebuilt only on a full pass or a
            // view model change, never on a text change alone.
            buttonBackground = (dirty & 18) != 0 && confirmPointsOrderFooterViewModel != null
                    ? confirmPointsOrderFooterViewModel.createButtonBackground() : null;
            if ((dirty & 22) != 0) {
                ObservableField<text.span.builder.CouponText> priceInfoField;
                if (confirmPointsOrderFooterViewModel != null) {
                    priceInfoField = confirmPointsOrderFooterViewModel.priceInfo;
                } else {
                    priceInfoField = null;
                }
                updateRegistration(2, priceInfoField);
                if (priceInfoField != null) {
                    priceInfo = priceInfoField.get();
                } else {
                    priceInfo = null;
                }
            } else {
                priceInfo = null;
            }
            // Mask 26 is 16, 8 or 2; confirmButtonText stays null when the view model or its field
            // is missing, and mask 22 above works the same way for priceInfo.
            if ((dirty & 26) != 0) {
                ObservableField<String> confirmButtonTextField;
                if (confirmPointsOrderFooterViewModel != null) {
                    confirmButtonTextField = confirmPointsOrderFooterViewModel.confirmButtonText;
                } else {
                    confirmButtonTextField = null;
                }
                updateRegistration(3, confirmButtonTextField);
                if (confirmButtonTextField != null) {
                    confirmButtonText = confirmButtonTextField.get();
                }
            }
        } else {
            sendToText = null;
            buttonBackground = null;
            priceInfo = null;
        }
        if (themeDirty != 0) {
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(secondaryColor));
            ColorBindingAdapters.setTextColor(this.subtitleText, promotionColor);
            // The listener is attached only on a full pass; it reads the view model at click time,
            // so swapping view models needs no reattachment.
            this.actionText.setOnClickListener(this.clickListener);
        }
        if ((dirty & 19) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.titleText, titleVisible);
            TextViewBindingAdapter.setText(this.titleText, sendToText);
        }
        if ((dirty & 22) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, priceInfo);
        }
        if ((dirty & 18) != 0) {
            ViewBindingAdapter.setBackground(this.actionText, buttonBackground);
        }
        if ((dirty & 26) != 0) {
            TextViewBindingAdapter.setText(this.actionText, confirmButtonText);
        }
    }

    @Override // com.zalrimex.app.listener.PositionClickListener.ClickCallback2
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ConfirmPointsOrderFooterViewModel confirmPointsOrderFooterViewModel = this.viewModel;
        boolean hasViewModel = confirmPointsOrderFooterViewModel != null;
        if (hasViewModel) {
            confirmPointsOrderFooterViewModel.runConfirmAction();
        }
    }

    static {
        sIncludes = null;
        // sIncludes is null because this layout includes no other layout; only sl_submit needs an
        // id mapping, and it takes index 5 after the five bound views.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sl_submit, 5);
    }
}
