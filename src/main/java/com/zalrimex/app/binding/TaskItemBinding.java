/*
 * Binds a row with a left icon, a right icon and a text label to a CartTipViewModel. Five
 * observables of the view model plus the view model itself use registration slots 0 to 5 and dirty
 * bits 1 to 32, with 64 meaning a full rebind. Handlers OR in bits under the instance lock, and
 * executeBindings re-reads and writes only the groups whose masks are hit. A tap on the left icon
 * calls toggleCollapsed. If that updates the collapsed observable, bit 2 is marked and the icon's
 * selected state is rewritten.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.CartTipViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class TaskItemBinding extends IconTextBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }

    /**
     * This is the only listener, with id 1, and it is attached to the left icon only on a full
     * rebind; its taps arrive in _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public TaskItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is rootLayout, and indexes 1 to 3 are the icons and label handed to
        // the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private TaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        // -1 marks everything dirty until invalidateAll below narrows it to 64.
        this.dirtyFlags = -1;
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 64 is the full-rebind bit. It is the only bit that re-reads the theme colors and
            // reattaches the click listener.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    /**
     * localFieldId is the slot given to updateRegistration; unknown slots report no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelText((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelCollapsed((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelShowExpandButton((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelMaxLines((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModel((CartTipViewModel) object, fieldId);
            case 5:
                return onChangeViewModelRightIconResField((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because only one listener exists; with no view model the tap is
        // dropped.
        CartTipViewModel vm=this.model;
        boolean result=(vm!=null?true:false);
        if(result){
            vm.toggleCollapsed();
        }
    }

    private boolean onChangeViewModel(CartTipViewModel viewModel, int fieldId) {
        // Only BindingIds.ALL counts. Each handler sets one bit: text 1, collapsed 2,
        // showExpandButton 4, maxLines 8, view model 16, right icon resource 32.
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelShowExpandButton(ObservableBoolean ObservableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelCollapsed(ObservableBoolean ObservableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelRightIconResField(ObservableInt observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelMaxLines(ObservableInt observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((CartTipViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CartTipViewModel viewModel) {
        // Slot 4 tracks the view model itself, and re-registering drops the listener on any
        // earlier model.
        updateRegistration(4, viewModel);
        this.model = viewModel;
        synchronized (this) {
            // Bit 16 is in every group mask, so a new or null model refreshes the text, both icons
            // and max lines.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets changes made during this pass
            // schedule another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CartTipViewModel viewModel = this.model;
        int selectColor;
        int secondary;
        if ((dirtyFlags & 64) != 0) {
            // Theme colors are read only on a full rebind, so a theme change shows only after
            // invalidateAll. On other passes both stay 0 and are not applied.
            selectColor = ThemeManager.getInstance().getHighlightColor();
            secondary = ThemeManager.getInstance().getSecondaryColor();
        } else {
            selectColor = 0;
            secondary = 0;
        }
        String textValue = null;
        boolean leftIconSelected = false;
        boolean leftIconVisible = false;
        int maxLines = 0;
        int drawableRes = 0;
        boolean rightIconVisible = false;
        // 0x7f covers every bit. Each group mask below is its own bit plus 0x10 and 0x40, for
        // example 0x51 for the text and 0x70 for the right icon.
        if ((dirtyFlags & 0x7f) != 0) {
            if ((dirtyFlags & 0x51) != 0) {
                ObservableField<String> textField = viewModel != null ? viewModel.text : null;
                updateRegistration(0, textField);
                textValue = textField != null ? textField.get() : null;
            }
            if ((dirtyFlags & 0x52) != 0) {
                // A null view model or field reads as false, which leaves the left icon selected.
                ObservableBoolean expandedField = viewModel != null ? viewModel.collapsed : null;
                updateRegistration(1, expandedField);
                // the left icon is selected while the flag is off
                leftIconSelected = !(expandedField != null ? expandedField.get() : false);
            }
            if ((dirtyFlags & 0x54) != 0) {
                ObservableBoolean leftIconVisibleField = viewModel != null ? viewModel.showExpandButton : null;
                updateRegistration(2, leftIconVisibleField);
                leftIconVisible = leftIconVisibleField != null ? leftIconVisibleField.get() : false;
            }
            if ((dirtyFlags & 0x58) != 0) {
                ObservableInt maxLinesField = viewModel != null ? viewModel.maxLines : null;
                updateRegistration(3, maxLinesField);
                // A missing maxLines field gives 0, which is passed unchanged to setMaxLines.
                maxLines = maxLinesField != null ? maxLinesField.get() : 0;
            }
            if ((dirtyFlags & 0x70) != 0) {
                ObservableInt rightIconResField = viewModel != null ? viewModel.rightIconResField : null;
                updateRegistration(5, rightIconResField);
                drawableRes = rightIconResField != null ? rightIconResField.get() : 0;
                // A resource id of 0 means no right icon: 0 hides the view, and any nonzero id
                // shows that drawable.
                rightIconVisible = drawableRes != 0;
            }
        }
        if ((dirtyFlags & 0x52) != 0) {
            ViewBindingAdapters.setSelected(this.leftIcon, leftIconSelected);
        }
        if ((dirtyFlags & 0x54) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.leftIcon, leftIconVisible);
        }
        if ((dirtyFlags & 64) != 0) {
            this.leftIcon.setOnClickListener(this.clickListener);
            // The secondary color becomes the row background and the highlight color becomes the
            // label's text color.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(secondary));
            ColorBindingAdapters.setTextColor(this.label, selectColor);
        }
        if ((dirtyFlags & 0x70) != 0) {
            ImageBindingAdapter.setDrawableRes(this.rightIcon, drawableRes);
            ViewBindingAdapters.setVisibilityBoolean(this.rightIcon, rightIconVisible);
        }
        if ((dirtyFlags & 0x58) != 0) {
            this.label.setMaxLines(maxLines);
        }
        if ((dirtyFlags & 0x51) != 0) {
            // textValue is null when there is no view model or no text field.
            TextViewBindingAdapter.setText(this.label, textValue);
        }
    }
}
