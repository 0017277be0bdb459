/*
 * Binds a Points2PriceTextViewModel to three text views inside the superclass's linearRoot: a
 * counter, a subtitle, and a ratio that is shown only when positive. Each of seven observable
 * slots sets its own dirty bit, and executeBindings refetches and reapplies only the values whose
 * mask overlaps the pending bits. Null fields are unboxed to zero, so a missing view model leaves
 * blank or zero-valued text rather than failing.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.viewmodel.view.Points2PriceTextViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class UserStatsBinding extends LinearOnlyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit layout: 0x1 textSize, 0x2 textColor, 0x4 subtitle, 0x8 view model, 0x10 ratio, 0x20
     * subtitleTextSize, 0x40 counter, 0x80 full invalidate.
     */
    private long dirtyFlags = -1L;

    // views
    private final TextView primaryText;
    private final TextView secondaryText;
    private final TextView tertiaryText;

    public UserStatsBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the binding array length: the root layout at 0 and the three texts at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * The view-model bit 0x8 is in every data mask, so any view-model-wide change refreshes all
     * three texts.
     */
    private boolean onChangeViewModel(Points2PriceTextViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCounter(ObservableField<Integer> counter, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRatio(ObservableField<Double> ratio, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubtitleTextSize(ObservableField<Integer> subtitleTextSize, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTextColor(ObservableField<Integer> textColor, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTextSize(ObservableField<Integer> textSize, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock so changes made during binding
            // trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Points2PriceTextViewModel viewModel = itemViewModel;
        int textSize = 0;
        int textColor = 0;
        int subtitleTextSize = 0;
        String subtitle = null;
        String ratioText = null;
        String counterText = null;
        boolean ratioPositive = false;

        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0x89L) != 0L) {
                ObservableField<Integer> textSizeField = viewModel != null ? viewModel.textSize : null;
                updateRegistration(0, textSizeField);
                // safeUnbox turns a null Integer into 0, so a missing field or value gives a text
                // size of 0.
                textSize = ViewDataBinding.safeUnbox(textSizeField != null ? textSizeField.get() : null);
            }
            if ((dirtyFlags & 0x8aL) != 0L) {
                ObservableField<Integer> textColorField = viewModel != null ? viewModel.textColor : null;
                updateRegistration(1, textColorField);
                textColor = ViewDataBinding.safeUnbox(textColorField != null ? textColorField.get() : null);
            }
            if ((dirtyFlags & 0x8cL) != 0L) {
                ObservableField<String> subtitleField = viewModel != null ? viewModel.subtitle : null;
                updateRegistration(2, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                }
            }
            if ((dirtyFlags & 0x98L) != 0L) {
                ObservableField<Double> ratioField = viewModel != null ? viewModel.ratio : null;
                updateRegistration(4, ratioField);
                // Example: a ratio of 1.5 gives ratioPositive true and text "1.5"; a null ratio
                // unboxes to 0.0, which hides the view and sets the text "0.0"; NaN also fails the
                // > 0.0 test and is hidden.
                double ratio = ViewDataBinding.safeUnbox(ratioField != null ? ratioField.get() : null);
                ratioPositive = ratio > 0.0;
                ratioText = String.valueOf(ratio);
            }
            if ((dirtyFlags & 0xa8L) != 0L) {
                ObservableField<Integer> subtitleTextSizeField = viewModel != null ? viewModel.subtitleTextSize : null;
                updateRegistration(5, subtitleTextSizeField);
                subtitleTextSize = ViewDataBinding.safeUnbox(subtitleTextSizeField != null ? subtitleTextSizeField.get() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableField<Integer> counterField = viewModel != null ? viewModel.counter : null;
                updateRegistration(6, counterField);
                // A null counter becomes 0 and is shown as "0"; otherwise the integer is shown as
                // plain decimal text.
                counterText = String.valueOf(ViewDataBinding.safeUnbox(counterField != null ? counterField.get() : null));
            }
        }

        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, counterText);
        }
        if ((dirtyFlags & 0x8aL) != 0L) {
            // A single textColor is applied to all three texts.
            this.primaryText.setTextColor(textColor);
            this.secondaryText.setTextColor(textColor);
            this.tertiaryText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x89L) != 0L) {
            // The primary and tertiary texts share textSize; the secondary text has its own
            // subtitleTextSize below.
            float size = textSize;
            TextViewBindingAdapter.setTextSize(this.primaryText, size);
            TextViewBindingAdapter.setTextSize(this.tertiaryText, size);
        }
        if ((dirtyFlags & 0x8cL) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryText, subtitle);
        }
        if ((dirtyFlags & 0xa8L) != 0L) {
            // The int widens to float here, just as textSize is converted above.
            TextViewBindingAdapter.setTextSize(this.secondaryText, subtitleTextSize);
        }
        if ((dirtyFlags & 0x98L) != 0L) {
            // Visibility and text are updated together so the tertiary text is hidden whenever the
            // ratio is not positive.
            ViewBindingAdapters.setVisibilityBoolean(this.tertiaryText, ratioPositive);
            TextViewBindingAdapter.setText(this.tertiaryText, ratioText);
        }
    }

    public void setViewModel(Points2PriceTextViewModel viewModel) {
        // Slot 3 is the view model itself; bit 0x8 makes every mask in executeBindings match, so
        // all values are refetched.
        updateRegistration(3, viewModel);
        this.itemViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask, so this single bit causes a full rebind.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls; unknown slots return false, so no rebind is
        // requested.
        switch (localFieldId) {
        case 0 :
            return onChangeTextSize((ObservableField<Integer>) object, fieldId);
        case 1 :
            return onChangeTextColor((ObservableField<Integer>) object, fieldId);
        case 2 :
            return onChangeSubtitle((ObservableField<String>) object, fieldId);
        case 3 :
            return onChangeViewModel((Points2PriceTextViewModel) object, fieldId);
        case 4 :
            return onChangeRatio((ObservableField<Double>) object, fieldId);
        case 5 :
            return onChangeSubtitleTextSize((ObservableField<Integer>) object, fieldId);
        case 6 :
            return onChangeCounter((ObservableField<Integer>) object, fieldId);
        default :
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((Points2PriceTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private UserStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots (0 to 6); the root LinearLayout at slot 0 becomes
        // the superclass's linearRoot.
        super(bindingComponent, root, 7
            , (LinearLayout) bindings[0]
            );
        this.linearRoot.setTag(null);
        this.primaryText = (TextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[2];
        this.secondaryText.setTag(null);
        this.tertiaryText = (TextView) bindings[3];
        this.tertiaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
