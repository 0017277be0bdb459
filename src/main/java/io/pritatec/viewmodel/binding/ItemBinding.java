/*
 * Keeps a three-view item, a LinearLayout container with an ImageView icon and a TextView label,
 * in step with a TitleBarModel through Android data binding. setItemViewModel stores the model and
 * marks it dirty. Each observable the model exposes is registered in one of seventeen local slots,
 * and when one fires, onFieldChange routes it to a handler that sets that slot's bit in
 * dirtyFlags. executeBindings then takes and clears the bits under the instance lock, re-reads
 * only the affected observables, and pushes their values to the views through binding adapters.
 */
package io.pritatec.viewmodel.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ViewGroupBindingAdapter;

import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.common.TitleBarModel;

public class ItemBinding extends ItemBindingBase {
    
    /**
     * With no included layouts and no id table, mapBindings finds the three bound views by their
     * binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;
    /**
     * There is one bit per observable slot, plus bit 0x20 for the model itself and bit 0x20000 for
     * a full refresh. Starting at -1 sets every bit until the constructor's invalidateAll replaces
     * the value with 0x20000.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout container;
    private final ImageView icon;
    private final TextView label;
    
    /**
     * mapBindings collects the three tagged views into an array, which the private constructor
     * unpacks by index.
     */
    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    
    /**
     * Slot 5 holds the model itself. A change reported for all of its properties sets bit 0x20,
     * which every read mask in executeBindings includes, so the whole item is re-read. Any other
     * field id returns false and leaves the flags unchanged.
     */
    private boolean onChangeItemViewModel(TitleBarModel ItemViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 8 is registered to the clickable flag. Bit 0x100 re-reads it together with the click
     * listener.
     */
    private boolean onChangeSelectedFlag(ObservableBoolean selectedFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 3 holds the icon drawable and sets bit 0x8.
     */
    private boolean onChangeIconDrawable(ObservableField<Drawable> iconDrawable, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 14 is registered to the icon height observable. Bit 0x4000 re-applies the icon height.
     */
    private boolean onChangeIconMargin(ObservableInt iconMargin, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 11 holds the icon tint. Bit 0x800 re-applies the tint list.
     */
    private boolean onChangeIconTint(ObservableInt iconTint, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 6 holds the icon width and sets bit 0x40.
     */
    private boolean onChangeIconWidth(ObservableInt iconWidth, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 12 holds the label padding and sets bit 0x1000.
     */
    private boolean onChangeLabelPadding(ObservableInt labelPadding, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 9 holds the animate-layout-changes flag and sets bit 0x200.
     */
    private boolean onChangeAnimateFlag(ObservableBoolean animateFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 2 holds the icon visibility and sets bit 0x4.
     */
    private boolean onChangeIconVisible(ObservableBoolean iconVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 15 holds the label visibility and sets bit 0x8000.
     */
    private boolean onChangeLabelVisible(ObservableBoolean labelVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 13 holds the container's left and right padding and sets bit 0x2000.
     */
    private boolean onChangeContainerPadding(ObservableInt containerPadding, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 1 holds the label text and sets bit 0x2. For example, a new text fires this with the
     * all-fields id and sets 0x2. The next pass then runs only the read and write blocks masked by
     * 0x20022.
     */
    private boolean onChangeLabelText(ObservableField<String> labelText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 10 holds the label colour and sets bit 0x400.
     */
    private boolean onChangeLabelColor(ObservableInt labelColor, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 7 holds the label margin and sets bit 0x80.
     */
    private boolean onChangeLabelMargin(ObservableInt labelMargin, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 16 is registered to the label horizontal padding. Bit 0x10000 re-applies it.
     */
    private boolean onChangeContainerMargin(ObservableInt containerMargin, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 4 holds the label text size and sets bit 0x10.
     */
    private boolean onChangeLabelSize(ObservableInt labelSize, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 0 holds the container visibility and sets the lowest bit, 0x1.
     */
    private boolean onChangeContainerVisible(ObservableBoolean containerVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Registering slot 5 first moves the listener from any previous model to the new one. Setting
     * bit 0x20 then makes the next pass re-read and re-register every observable. A null model is
     * accepted, and each value then stays at its default of false, 0 or null.
     */
    public void setItemViewModel(TitleBarModel ItemViewModel) {
        updateRegistration(5, ItemViewModel);
        this.stateViewModel = ItemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that arrives while the
        // views are being updated therefore sets fresh bits and is handled by a later pass, not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each local starts at the value used when the model or its observable is null. If a block
        // is skipped its local keeps that default, but the matching write is skipped too, because
        // each write uses the same mask as its read.
        boolean containerVisibleGet = false;
        String labelTextGet = null;
        boolean iconVisibleGet = false;
        Drawable iconDrawableGet = null;
        int labelSizeGet = 0;
        int iconWidthGet = 0;
        int labelMarginGet = 0;
        boolean clickableGet = false;
        View.OnClickListener clickListenerGet = null;
        boolean animateFlagGet = false;
        int labelColorGet = 0;
        int iconTintGet = 0;
        int labelPaddingGet = 0;
        int containerPaddingGet = 0;
        int iconHeightGet = 0;
        boolean labelVisibleGet = false;
        int labelHorizontalPaddingGet = 0;
        // The model is read once into a local, so the whole pass works on a single model.
        TitleBarModel stateViewModel = this.stateViewModel;
        // 0x3ffff covers all eighteen bits. Every mask below is one slot bit plus 0x20 for the
        // model plus 0x20000 for a full refresh; for example, 0x20021 = 0x1 | 0x20 | 0x20000.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            if ((dirtyFlags & 0x20021L) != 0) {
                ObservableBoolean containerVisible = null;
                if (stateViewModel != null) {
                    containerVisible = stateViewModel.getContainerVisible();
                }
                // Re-registering on each read keeps slot 0 listening to whichever observable the
                // current model returns. A null model passes null, which drops the slot's
                // listener.
                updateRegistration(0, containerVisible);
                if (containerVisible != null) {
                    containerVisibleGet = containerVisible.get();
                }
            }
            if ((dirtyFlags & 0x20022L) != 0) {
                ObservableField<String> labelText = null;
                if (stateViewModel != null) {
                    labelText = stateViewModel.getLabelText();
                }
                updateRegistration(1, labelText);
                if (labelText != null) {
                    labelTextGet = labelText.get();
                }
            }
            if ((dirtyFlags & 0x20024L) != 0) {
                ObservableBoolean iconVisible = null;
                if (stateViewModel != null) {
                    iconVisible = stateViewModel.getIconVisible();
                }
                updateRegistration(2, iconVisible);
                if (iconVisible != null) {
                    iconVisibleGet = iconVisible.get();
                }
            }
            if ((dirtyFlags & 0x20028L) != 0) {
                ObservableField<Drawable> iconDrawable = null;
                if (stateViewModel != null) {
                    iconDrawable = stateViewModel.getIconDrawable();
                }
                updateRegistration(3, iconDrawable);
                if (iconDrawable != null) {
                    iconDrawableGet = iconDrawable.get();
                }
            }
            if ((dirtyFlags & 0x20030L) != 0) {
                ObservableInt labelSize = null;
                if (stateViewModel != null) {
                    labelSize = stateViewModel.getLabelSize();
                }
                updateRegistration(4, labelSize);
                if (labelSize != null) {
                    labelSizeGet = labelSize.get();
                }
            }
            if ((dirtyFlags & 0x20060L) != 0) {
                ObservableInt iconWidth = null;
                if (stateViewModel != null) {
                    iconWidth = stateViewModel.getIconWidth();
                }
                updateRegistration(6, iconWidth);
                if (iconWidth != null) {
                    iconWidthGet = iconWidth.get();
                }
            }
            if ((dirtyFlags & 0x200a0L) != 0) {
                ObservableInt labelMargin = null;
                if (stateViewModel != null) {
                    labelMargin = stateViewModel.getLabelMargin();
                }
                updateRegistration(7, labelMargin);
                if (labelMargin != null) {
                    labelMarginGet = labelMargin.get();
                }
            }
            // The click listener is a plain value, not an observable. It is picked up only when
            // bit 0x100, the model bit or the full-refresh bit is set, so replacing it inside the
            // model triggers no pass on its own.
            if ((dirtyFlags & 0x20120L) != 0) {
                ObservableBoolean clickable = null;
                if (stateViewModel != null) {
                    clickable = stateViewModel.getClickable();
                    clickListenerGet = stateViewModel.getClickListener();
                }
                updateRegistration(8, clickable);
                if (clickable != null) {
                    clickableGet = clickable.get();
                }
            }
            if ((dirtyFlags & 0x20220L) != 0) {
                ObservableBoolean animateFlag = null;
                if (stateViewModel != null) {
                    animateFlag = stateViewModel.getAnimateLayoutChanges();
                }
                updateRegistration(9, animateFlag);
                if (animateFlag != null) {
                    animateFlagGet = animateFlag.get();
                }
            }
            if ((dirtyFlags & 0x20420L) != 0) {
                ObservableInt labelColor = null;
                if (stateViewModel != null) {
                    labelColor = stateViewModel.getLabelColor();
                }
                updateRegistration(10, labelColor);
                if (labelColor != null) {
                    labelColorGet = labelColor.get();
                }
            }
            if ((dirtyFlags & 0x20820L) != 0) {
                ObservableInt iconTint = null;
                if (stateViewModel != null) {
                    iconTint = stateViewModel.getIconTint();
                }
                updateRegistration(11, iconTint);
                if (iconTint != null) {
                    iconTintGet = iconTint.get();
                }
            }
            if ((dirtyFlags & 0x21020L) != 0) {
                ObservableInt labelPadding = null;
                if (stateViewModel != null) {
                    labelPadding = stateViewModel.getLabelPadding();
                }
                updateRegistration(12, labelPadding);
                if (labelPadding != null) {
                    labelPaddingGet = labelPadding.get();
                }
            }
            if ((dirtyFlags & 0x22020L) != 0) {
                ObservableInt containerPadding = null;
                if (stateViewModel != null) {
                    containerPadding = stateViewModel.getContainerPadding();
                }
                updateRegistration(13, containerPadding);
                if (containerPadding != null) {
                    containerPaddingGet = containerPadding.get();
                }
            }
            if ((dirtyFlags & 0x24020L) != 0) {
                ObservableInt iconHeight = null;
                if (stateViewModel != null) {
                    iconHeight = stateViewModel.getIconHeight();
                }
                updateRegistration(14, iconHeight);
                if (iconHeight != null) {
                    iconHeightGet = iconHeight.get();
                }
            }
            if ((dirtyFlags & 0x28020L) != 0) {
                ObservableBoolean labelVisible = null;
                if (stateViewModel != null) {
                    labelVisible = stateViewModel.getLabelVisible();
                }
                updateRegistration(15, labelVisible);
                if (labelVisible != null) {
                    labelVisibleGet = labelVisible.get();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                ObservableInt labelHorizontalPadding = null;
                if (stateViewModel != null) {
                    labelHorizontalPadding = stateViewModel.getLabelHorizontalPadding();
                }
                updateRegistration(16, labelHorizontalPadding);
                if (labelHorizontalPadding != null) {
                    labelHorizontalPaddingGet = labelHorizontalPadding.get();
                }
            }
        }
    
        // Writes come after all reads and reuse the same masks, so a view is touched only when its
        // own value, the model or a full refresh is dirty.
        if ((dirtyFlags & 0x20220L) != 0) {
            ViewGroupBindingAdapter.setAnimateLayoutChanges(this.container, animateFlagGet);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.container, containerVisibleGet);
        }
        if ((dirtyFlags & 0x22020L) != 0) {
            // The int padding is widened to float for the adapter. Only the left and right sides
            // are set, so top and bottom keep the layout's values.
            float containerPadding = containerPaddingGet;
            ViewBindingAdapter.setPaddingLeft(this.container, containerPadding);
            ViewBindingAdapter.setPaddingRight(this.container, containerPadding);
        }
        if ((dirtyFlags & 0x20120L) != 0) {
            // The listener and the clickable flag are passed together, since both are read in the
            // same block above.
            ViewBindingAdapter.setOnClick(this.container, clickListenerGet, clickableGet);
        }
        if ((dirtyFlags & 0x24020L) != 0) {
            ViewBindingAdapters.setViewHeight(this.icon, iconHeightGet);
        }
        if ((dirtyFlags & 0x20060L) != 0) {
            ViewBindingAdapters.setViewWidth(this.icon, iconWidthGet);
        }
        if ((dirtyFlags & 0x20024L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.icon, iconVisibleGet);
        }
        if ((dirtyFlags & 0x20028L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawableGet);
        }
        // image tint lists exist from API 21 on
        if ((dirtyFlags & 0x20820L) != 0 && getBuildSdkInt() >= 21) {
            // On builds below API 21 the build check fails on every pass, so the tint is never
            // applied while its bit is still cleared.
            this.icon.setImageTintList(Converters.convertColorToColorStateList(iconTintGet));
        }
        if ((dirtyFlags & 0x20022L) != 0) {
            ColorBindingAdapters.setText(this.label, labelTextGet);
        }
        if ((dirtyFlags & 0x20420L) != 0) {
            ColorBindingAdapters.setTextColor(this.label, labelColorGet);
        }
        if ((dirtyFlags & 0x20030L) != 0) {
            // The model keeps the size in pixels (unit 0).
            ColorBindingAdapters.setTextSize(this.label, 0, labelSizeGet);
        }
        if ((dirtyFlags & 0x28020L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.label, labelVisibleGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            // This uses the same float widening as the container padding, applied only to the
            // label's left and right sides.
            float labelHorizontalPadding = labelHorizontalPaddingGet;
            ViewBindingAdapter.setPaddingLeft(this.label, labelHorizontalPadding);
            ViewBindingAdapter.setPaddingRight(this.label, labelHorizontalPadding);
        }
        if ((dirtyFlags & 0x200a0L) != 0) {
            // Only the third of the four margin values comes from the model; the other three are
            // passed as 0.
            ViewBindingAdapters.setMargins(this.label, 0, 0, labelMarginGet, 0);
        }
        if ((dirtyFlags & 0x21020L) != 0) {
            // A fixed 0 is passed ahead of the model's label padding.
            ColorBindingAdapters.setPadding(this.label, 0, labelPaddingGet);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 and the 0x20000 set by
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20000 is in every mask and already
                // forces every read and write on its own.
                dirtyFlags = 0x20000L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Each cast matches the
        // observable type registered in that slot, so this switch and executeBindings must keep
        // the same numbering. An unknown slot returns false, which reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLabelText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIconVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIconDrawable((ObservableField<Drawable>) object, fieldId);
            case 4 :
                return onChangeLabelSize((ObservableInt) object, fieldId);
            case 5 :
                return onChangeItemViewModel((TitleBarModel) object, fieldId);
            case 6 :
                return onChangeIconWidth((ObservableInt) object, fieldId);
            case 7 :
                return onChangeLabelMargin((ObservableInt) object, fieldId);
            case 8 :
                return onChangeSelectedFlag((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeAnimateFlag((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeLabelColor((ObservableInt) object, fieldId);
            case 11 :
                return onChangeIconTint((ObservableInt) object, fieldId);
            case 12 :
                return onChangeLabelPadding((ObservableInt) object, fieldId);
            case 13 :
                return onChangeContainerPadding((ObservableInt) object, fieldId);
            case 14 :
                return onChangeIconMargin((ObservableInt) object, fieldId);
            case 15 :
                return onChangeLabelVisible((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeContainerMargin((ObservableInt) object, fieldId);
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view-model id is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BindingIds.VIEW_MODEL == variableId) {
            setItemViewModel((TitleBarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the slot count, matching slots 0 to 16 used in updateRegistration.
        super(bindingComponent, root, 17);
        this.container = (LinearLayout) bindings[0];
        // The tags only served to locate the views during mapBindings, so each is cleared once its
        // reference is held.
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        // This links the root view back to this binding instance.
        setRootTag(root);
        // This schedules the first full pass, so the views take the model's values before any
        // observable fires.
        invalidateAll();
    }
        
}
