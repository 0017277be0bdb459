/*
 * Binds a BindPhoneCodeViewModel to a row holding an EditText and an action card with a label. The
 * EditText shows inputText and writes edits back into it through textWatcher. The label shows
 * actionText, the card is clickable only while actionLocked is false, and clicks call
 * requestSmsCode. The label's colours come from ThemeManager, or from two colour resources while
 * the action is locked and actionChecked is false. Change callbacks and setViewModel only set
 * dirtyFlags bits; executeBindings takes and clears them under the lock and updates just the views
 * whose masks match.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.material.card.MaterialCardView;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.viewmodel.view.BindPhoneCodeViewModel;
import io.pritatec.viewmodel.BindingIds;

public class SearchInputBinding extends ContentBinding implements PositionClickListener.ClickCallback2 {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final MaterialCardView cardAction;
    private final EditText etInput;
    private final LinearLayout llContainer;
    private final LinearLayout llSearch;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;
    private final TextView tvAction;
    private BindPhoneCodeViewModel viewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SearchInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots: 0 inputText, 1 the view model, 2 actionChecked,
        // 3 actionLocked, 4 actionText.
        super(bindingComponent, root, 5);
        // invalidateAll at the end of the constructor replaces this, leaving only bit 32.
        this.dirtyFlags = -1;
        this.llContainer = (LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.llSearch = (LinearLayout) bindings[1];
        this.llSearch.setTag(null);
        this.etInput = (EditText) bindings[2];
        this.etInput.setTag(null);
        this.cardAction = (MaterialCardView) bindings[3];
        this.cardAction.setTag(null);
        this.tvAction = (TextView) bindings[4];
        this.tvAction.setTag(null);
        setRootTag(root);
        // This binding is passed as the callback, so clicks on the card end in
        // _internalCallbackOnClick.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bits set by the handlers: 1 inputText, 2 view model, 4 actionChecked, 8 actionLocked, 16
        // actionText; bit 32 comes only from invalidateAll.
        switch (localFieldId) {
            case 0:
                return onInputChange((ObservableField) object, fieldId);
            case 1:
                return onViewModelChange((BindPhoneCodeViewModel) object, fieldId);
            case 2:
                return onCheckedChange((ObservableBoolean) object, fieldId);
            case 3:
                return onEnabledChange((ObservableBoolean) object, fieldId);
            case 4:
                return onTitleChange((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChange(BindPhoneCodeViewModel ViewModel, int fieldId) {
        // Only whole-object notifications (BindingIds.ALL) mark the binding dirty; single-property
        // ids return false and cause no rebind.
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onInputChange(ObservableField<String> Input, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onCheckedChange(ObservableBoolean Checked, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onEnabledChange(ObservableBoolean Enabled, int fieldId) {
        // Slot 3 holds the actionLocked field, so this handler sets bit 8 for it.
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onTitleChange(ObservableField<String> Title, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock lets changes arriving during the update set new bits
        // for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindPhoneCodeViewModel viewModel = this.viewModel;
        String input;
        boolean locked;
        boolean clickable;
        String title;
        if ((dirtyFlags & 63) != 0) {
            // Mask 35 (32|2|1): inputText is read for a full pass, a new model, or a change of
            // inputText itself.
            if ((dirtyFlags & 35) != 0) {
                ObservableField<String> inputField;
                if (viewModel != null) {
                    inputField = viewModel.inputText;
                } else {
                    inputField = null;
                }
                updateRegistration(0, inputField);
                if (inputField != null) {
                    input = inputField.get();
                } else {
                    input = null;
                }
            } else {
                input = null;
            }
            // Mask 46 (32|8|4|2) covers everything that affects the label colours; bit 4 is
            // included because actionChecked feeds them further down.
            if ((dirtyFlags & 46) != 0) {
                ObservableBoolean lockedField;
                if (viewModel != null) {
                    lockedField = viewModel.actionLocked;
                } else {
                    lockedField = null;
                }
                updateRegistration(3, lockedField);
                if (lockedField != null) {
                    locked = lockedField.get();
                } else {
                    locked = false;
                }
                // Bit 512 marks the locked case and 256 the unlocked one; only 512 leads to
                // reading actionChecked below.
                if ((dirtyFlags & 46) != 0) {
                    if (locked) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                // Mask 42 leaves out bit 4, since actionChecked has no bearing on clickability.
                if ((dirtyFlags & 42) != 0) {
                    clickable = !locked;
                } else {
                    clickable = false;
                }
            } else {
                locked = false;
                clickable = false;
            }
            // Mask 50 (32|16|2) covers the label text.
            if ((dirtyFlags & 50) != 0) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.actionText;
                } else {
                    titleField = null;
                }
                updateRegistration(4, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            input = null;
            title = null;
            locked = false;
            clickable = false;
        }
        // The action is drawn grey only while it is locked and not checked.
        boolean greyedOut;
        // actionChecked is read and registered only on the locked path; when unlocked, greyedOut
        // is forced false below and its value plays no part.
        if ((dirtyFlags & 512) != 0) {
            ObservableBoolean checkedField;
            if (viewModel != null) {
                checkedField = viewModel.actionChecked;
            } else {
                checkedField = null;
            }
            updateRegistration(2, checkedField);
            greyedOut = !(checkedField != null ? checkedField.get() : false);
        } else {
            greyedOut = false;
        }
        if ((dirtyFlags & 46) != 0) {
            if (!locked) {
                greyedOut = false;
            }
            if ((dirtyFlags & 46) != 0) {
                // Bits 128 and 2048 mark the grey case, 64 and 1024 the themed case; the next two
                // lines turn 1024 and 64 into theme colours.
                if (greyedOut) {
                    dirtyFlags = dirtyFlags | 128 | 2048;
                } else {
                    dirtyFlags = dirtyFlags | 64 | 1024;
                }
            }
        } else {
            greyedOut = false;
        }
        int textColor = (dirtyFlags & 1024) != 0 ? ThemeManager.getInstance().getPromotionColor() : 0;
        int backgroundColor = (dirtyFlags & 64) != 0 ? ThemeManager.getInstance().getSecondaryColor() : 0;
        // Example: only actionChecked changes (dirtyFlags 4), actionLocked is true and
        // actionChecked now false: 512 is set, greyedOut is true, 128|2048 are set, both colours
        // start at 0 and are then replaced by the resource colours.
        if ((dirtyFlags & 46) != 0) {
            if (greyedOut) {
                backgroundColor = getColorFromResource(this.tvAction, R.color.color_f4f4f4);
                textColor = getColorFromResource(this.tvAction, R.color.color_999999);
            }
        } else {
            textColor = 0;
            backgroundColor = 0;
        }
        // Bit 32 arises only from invalidateAll, so the hairline background and the text watcher
        // are installed once, on the first full pass.
        if ((dirtyFlags & 32) != 0) {
            ViewBindingAdapter.setBackground(this.llSearch, DrawableFactory.createHairlineInsetDrawable());
            TextViewBindingAdapter.setTextWatcher(this.etInput, null, null, null, this.textWatcher);
        }
        if ((dirtyFlags & 35) != 0) {
            // Typing makes textWatcher write into inputText, which sets bit 1 and brings the text
            // back here; TextViewBindingAdapter.setText leaves the EditText alone when the text is
            // unchanged, so the round trip ends.
            TextViewBindingAdapter.setText(this.etInput, input);
        }
        if ((dirtyFlags & 42) != 0) {
            // setOnClick attaches the listener and sets the card's clickable state, so a locked
            // action ignores taps.
            ViewBindingAdapter.setOnClick(this.cardAction, this.clickListener, clickable);
        }
        if ((dirtyFlags & 46) != 0) {
            ViewBindingAdapter.setBackground(this.tvAction, Converters.convertColorToDrawable(backgroundColor));
            this.tvAction.setTextColor(textColor);
        }
        if ((dirtyFlags & 50) != 0) {
            TextViewBindingAdapter.setText(this.tvAction, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every view mask of executeBindings, so one pass refreshes all views.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL != variableId) {
            variableSet = false;
        } else {
            setViewModel((BindPhoneCodeViewModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(BindPhoneCodeViewModel ViewModel) {
        // Slot 1 listens to the model object; its whole-object notifications return as bit 2,
        // which re-reads all four fields.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackViewIndex, View _internalCallbackView) {
        // The model is read at click time; with none set, a click does nothing.
        BindPhoneCodeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.requestSmsCode();
        }
    }

    /**
     * Field initialisers run before the constructor body, so the watcher exists before the
     * constructor's invalidateAll schedules the pass that installs it.
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the EditText's current text into the model's inputText; with no model or no
            // field the edit is not stored.
            String etInputgetTextString = TextViewBindingAdapter.getTextString(SearchInputBinding.this.etInput);
            BindPhoneCodeViewModel viewModel = SearchInputBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> inputText = viewModel.inputText;
                if (inputText != null) {
                    inputText.set(etInputgetTextString);
                }
            }
        }
    };
}
