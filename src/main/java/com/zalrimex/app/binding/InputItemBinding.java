/*
 * Binds a code-entry row to a BindEmailCodeViewModel: the text field is two-way bound to codeText,
 * and the card's label shows buttonText and calls sendEmailCode on click. Observable fields of the
 * view model are registered in local slots 0 to 4. Each change ORs a bit into mDirtyFlags, and
 * executeBindings takes and clears those bits under the object lock, then refreshes only the views
 * whose masks they hit. isCountingDown decides whether the card is clickable and, together with
 * isSending, whether the label uses grey resource colors or ThemeManager colors. The constructor's
 * invalidateAll makes the first pass a full one, which also attaches the text watcher and the
 * hairline background.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.viewmodel.view.BindEmailCodeViewModel;
import io.pritatec.viewmodel.BindingIds;

/**
 * The PositionClickListener built in the constructor is given this object and id 1, which matches
 * the single click source handled in _internalCallbackOnClick.
 */
public class InputItemBinding extends BaseInputItemBinding implements PositionClickListener.ClickCallback2 {

    /**
     * There are no included layouts and no id-only views, so mapBindings fills just the five
     * tagged views at indices 0 to 4.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    /**
     * Created once in the constructor and reapplied by executeBindings with the current clickable
     * flag.
     */
    private final View.OnClickListener clickListener;
    private final LinearLayout rootLayout;
    private final LinearLayout innerLayout;
    private final CardView cardView;
    private final TextView hintText;
    // writes the edited text back into viewModel.codeText
    private InverseBindingListener inputChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(InputItemBinding.this.inputField);
            BindEmailCodeViewModel viewModel = InputItemBinding.this.viewModel;
            // If the view model or its codeText is null, the edit is dropped rather than stored.
            if (viewModel != null) {
                ObservableField<String> viewModelCodeText = viewModel.codeText;
                if (viewModelCodeText != null) {
                    viewModelCodeText.set(text);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x20. Bits
     * are 0x1 codeText, 0x2 view model, 0x4 isSending, 0x8 isCountingDown, 0x10 buttonText and
     * 0x20 full pass. Higher bits are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public InputItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the five views of the inflated root into an array, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private InputItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches observable slots 0 to 4; the EditText at index 2 goes
        // to the base class.
        super(bindingComponent, root, 5
                , (EditText) bindings[2]
        );
        // Each setTag(null) clears the tag that mapBindings used to locate the view.
        this.inputField.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);

        this.cardView = (CardView) bindings[3];
        this.cardView.setTag(null);

        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);

        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);

        // Schedules the first, full pass, which also installs the text watcher and the inner
        // background.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits raised by observable changes that have
            // not been bound yet.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. 0x20 alone is in every mask that executeBindings
            // tests, so every view refreshes.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BindingIds.VIEW_MODEL is accepted; other ids return false. A value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((BindEmailCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BindEmailCodeViewModel viewModel) {
        // Slot 1 observes the view model object itself, so a whole-object notification from it
        // marks 0x2.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 is in every data mask. A new model therefore re-reads codeText, isCountingDown
            // and buttonText (slots 0, 3, 4), and also isSending (slot 2) when isCountingDown is
            // true.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot that fired to its bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to
        // 0x10. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onTextChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onViewModelChanged((BindEmailCodeViewModel) object, fieldId);
            case 2:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onHintChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTextChanged(ObservableField<String> viewModelCodeText, int fieldId) {
        // Only a whole-object notification (BindingIds.ALL) marks the bit and returns true so a
        // rebind is scheduled. Any other field id is ignored.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(BindEmailCodeViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean viewModelIsSending, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean viewModelIsCountingDown, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onHintChanged(ObservableField<String> viewModelButtonText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are read and cleared in one locked step. Changes that arrive while the views
            // update set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BindEmailCodeViewModel viewModel = this.viewModel;
        String viewModelCodeTextValue = null;
        boolean isCountingDownValue = false;
        boolean cardClickable = false;
        String viewModelButtonTextValue = null;

        // 0x3f covers the five field bits plus the full-pass bit; if none is set, no view-model
        // value needs reading.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // A null model or null field leaves the text null, so the input field is cleared.
            if ((dirtyFlags & 0x23L) != 0L) {
                ObservableField<String> viewModelCodeText = null;
                if (viewModel != null) {
                    viewModelCodeText = viewModel.codeText;
                }
                updateRegistration(0, viewModelCodeText);
                if (viewModelCodeText != null) {
                    viewModelCodeTextValue = viewModelCodeText.get();
                }
            }
            // Mask 0x2e includes 0x4, so an isSending-only change also re-reads isCountingDown,
            // because the colors below depend on both.
            if ((dirtyFlags & 0x2eL) != 0L) {
                ObservableBoolean viewModelIsCountingDown = null;
                if (viewModel != null) {
                    viewModelIsCountingDown = viewModel.isCountingDown;
                }
                updateRegistration(3, viewModelIsCountingDown);
                if (viewModelIsCountingDown != null) {
                    isCountingDownValue = viewModelIsCountingDown.get();
                }
                // 0x200 requests reading isSending below
                if (isCountingDownValue) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                // Clickability is recomputed for isCountingDown, model or full changes (0x2a) but
                // not for isSending alone. The card is clickable only while isCountingDown is
                // false.
                if ((dirtyFlags & 0x2aL) != 0L) {
                    cardClickable = !isCountingDownValue;
                }
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableField<String> viewModelButtonText = null;
                if (viewModel != null) {
                    viewModelButtonText = viewModel.buttonText;
                }
                updateRegistration(4, viewModelButtonText);
                if (viewModelButtonText != null) {
                    viewModelButtonTextValue = viewModelButtonText.get();
                }
            }
        }

        boolean greyedOut = false;
        if ((dirtyFlags & 0x200L) != 0L) {
            ObservableBoolean viewModelIsSending = null;
            if (viewModel != null) {
                viewModelIsSending = viewModel.isSending;
            }
            updateRegistration(2, viewModelIsSending);
            // A null isSending counts as false, which makes greyedOut true.
            greyedOut = !(viewModelIsSending != null ? viewModelIsSending.get() : false);
        }
        if ((dirtyFlags & 0x2eL) != 0L) {
            // greyedOut ends up as isCountingDown && !isSending. Counting down while not sending
            // gives grey; counting down while sending, or not counting down, gives theme colors.
            if (!isCountingDownValue) {
                greyedOut = false;
            }
            // 0x40/0x400 request the theme colors, 0x80/0x800 the grey resource colors
            if (greyedOut) {
                dirtyFlags |= 0x80L | 0x800L;
            } else {
                dirtyFlags |= 0x40L | 0x400L;
            }
        } else {
            // No colors are applied in this branch, so the value only keeps the variable defined.
            greyedOut = false;
        }

        // ThemeManager is queried only for the theme branch. In the grey branch these stay 0 and
        // are never applied.
        int viewModelPrimaryColor = (dirtyFlags & 0x400L) != 0L ? ThemeManager.getInstance().getPrimaryColor() : 0;
        int viewModelSecondaryColor = (dirtyFlags & 0x40L) != 0L ? ThemeManager.getInstance().getSecondaryColor() : 0;
        int hintTextColor = 0;
        int hintBackgroundColor = 0;
        if ((dirtyFlags & 0x2eL) != 0L) {
            // The grey branch resolves the color_f4f4f4 background and color_999999 text resources
            // against hintText. Otherwise the secondary color becomes the background and the
            // primary color the text.
            hintBackgroundColor = greyedOut ? getColorFromResource(hintText, R.color.color_f4f4f4) : viewModelSecondaryColor;
            hintTextColor = greyedOut ? getColorFromResource(hintText, R.color.color_999999) : viewModelPrimaryColor;
        }

        if ((dirtyFlags & 0x23L) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, viewModelCodeTextValue);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // These run only on a full pass. The three callback slots are null and only the
            // inverse listener is passed, so each text change calls inputChangeListener.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputChangeListener);
            ViewBindingAdapter.setBackground(this.innerLayout, DrawableFactory.createHairlineDrawable());
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            // Attaches the listener and sets cardClickable as the card's clickable flag.
            ViewBindingAdapter.setOnClick(this.cardView, clickListener, cardClickable);
        }
        if ((dirtyFlags & 0x2eL) != 0L) {
            // The label background is a plain color drawable built from hintBackgroundColor.
            ViewBindingAdapter.setBackground(this.hintText, Converters.convertColorToDrawable(hintBackgroundColor));
            this.hintText.setTextColor(hintTextColor);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, viewModelButtonTextValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // sourceId is not checked because only one listener exists; a click with no view model
        // does nothing.
        BindEmailCodeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.sendEmailCode();
        }
    }
}
