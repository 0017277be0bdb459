/*
 * Binds an SMS-code input card to SmsCodeViewModel: a two-way text field tied to inputCode, and a
 * button card whose label, colours and clickability follow buttonText, buttonEnabled and sending.
 * Observable changes and setViewModel only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and reruns only the blocks
 * whose masks they hit. Edits flow back into inputCode through an inverse listener, and a card
 * click calls sendSmsCode. Registration slots 0 to 4 hold the view model, sending, buttonEnabled,
 * buttonText and inputCode.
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
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.viewmodel.view.SmsCodeViewModel;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implements ClickCallback2 so the PositionClickListener built in the constructor can call back
 * into this binding.
 */
public class InputCardBindingImpl extends EditTextBinding implements PositionClickListener.ClickCallback2 {

    /**
     * No included layouts and no id-only views, so mapBindings finds every view through its
     * binding tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final CardView mboundView3;
    private final TextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * The inverse side of the two-way text binding: when the watcher installed in executeBindings
     * reports an edit, it copies the field's current text into viewModel.inputCode. A null view
     * model or a null inputCode drops the edit.
     */
    private InverseBindingListener inputcodeAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputCode.get()
            //         is viewModel.inputCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(input);
            // viewModel.inputCode
            ObservableField<java.lang.String> viewModelInputCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputCode != null
            boolean viewModelInputCodeJavaLangObjectNull = false;
            // viewModel
            SmsCodeViewModel viewModel = InputCardBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInputCode = viewModel.inputCode;

                viewModelInputCodeJavaLangObjectNull = (viewModelInputCode) != (null);
                if (viewModelInputCodeJavaLangObjectNull) {

                    viewModelInputCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public InputCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the 5 tagged views in an array indexed
        // by binding position; index 2 is the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InputCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 reserves observable slots 0 to 4 for updateRegistration; bindings[2] is handed to
        // the base class, which keeps it as input.
        super(bindingComponent, root, 5
            , (EditText) bindings[2]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.input.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 belongs to no observable. Every mask in executeBindings includes it, so
                // it forces a full pass, and it alone triggers the one-time watcher and background
                // setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; the lock keeps this read consistent
        // with threads setting bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the VIEW_MODEL id is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((SmsCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SmsCodeViewModel ViewModel) {
        // Moves the slot 0 listener from the old view model to the new one, or just removes it for
        // null.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every field mask. A new view model therefore makes executeBindings
            // reread its observables and move the registrations in slots 2 to 4, and in slot 1
            // when buttonEnabled is true.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each case maps its slot to one
        // dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SmsCodeViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInputCode((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SmsCodeViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BindingIds.ALL) marks the binding dirty; a change to a
        // single named property returns false.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        // Same rule for sending, registered in slot 1, mapped to bit 0x2.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // buttonEnabled, registered in slot 2, maps to bit 0x4.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        // buttonText, registered in slot 3, maps to bit 0x8.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputCode(ObservableField<java.lang.String> ViewModelInputCode, int fieldId) {
        // inputCode, slot 4, bit 0x10. An inverse-listener write also lands here; the setText that
        // follows is skipped by TextViewBindingAdapter when the text is unchanged, so there is no
        // loop.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Taking and zeroing the flags under the lock means changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Copied to a local so the whole pass works on one view model.
        SmsCodeViewModel viewModel = this.viewModel;
        boolean viewModelLoadingGet = false;
        boolean viewModelLoadingNotGet = false;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelInputCodeGet = null;

        // 0x3f covers bits 0 to 5: the view model, its four observables and the full-rebind bit.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x27 covers the view model, sending, buttonEnabled or a full rebind; each of these
            // can change the button style, so buttonEnabled is reread.
            if ((dirtyFlags & 0x27L) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.buttonEnabled;
                }
                // Registering in slot 2 keeps the binding listening to the current buttonEnabled
                // object; null unregisters.
                updateRegistration(2, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
                // These are local bits only: 0x200 records buttonEnabled true and 0x100 records
                // false, and 0x200 later decides whether sending is read.
                if (viewModelLoadingGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // 0x25 leaves out bit 0x2, since sending does not affect clickability.
                if ((dirtyFlags & 0x25L) != 0) {
                    // the button is clickable only while not loading
                    viewModelLoadingNotGet = !viewModelLoadingGet;
                }
            }
            // 0x29 covers the view model, buttonText or a full rebind.
            if ((dirtyFlags & 0x29L) != 0) {
                ObservableField<java.lang.String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.buttonText;
                }
                updateRegistration(3, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            // 0x31 covers the view model, inputCode or a full rebind.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<java.lang.String> viewModelInputCode = null;
                if (viewModel != null) {
                    // read viewModel.inputCode
                    viewModelInputCode = viewModel.inputCode;
                }
                updateRegistration(4, viewModelInputCode);

                if (viewModelInputCode != null) {
                    // read viewModel.inputCode.get()
                    viewModelInputCodeGet = viewModelInputCode.get();
                }
            }
        }

        // grey style: loading while not enabled
        boolean greyStyle = false;
        // sending is read and registered only while buttonEnabled is true. greyStyle becomes true
        // when sending is false or missing; for example, buttonEnabled true with sending false
        // gives grey, and with sending true it does not.
        if ((dirtyFlags & 0x200L) != 0) {
            ObservableBoolean viewModelEnabled = null;
            if (viewModel != null) {
                // read viewModel.enabled
                viewModelEnabled = viewModel.sending;
            }
            updateRegistration(1, viewModelEnabled);
            greyStyle = !(viewModelEnabled != null ? viewModelEnabled.get() : false);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // Grey therefore needs buttonEnabled true and sending not true.
            if (!viewModelLoadingGet) {
                greyStyle = false;
            }
            // 0x80 and 0x800 pick the grey colours, 0x40 and 0x400 the theme colours; these local
            // bits decide below whether ThemeManager is queried.
            if (greyStyle) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
        }
        else {
            // No style input changed, so no colours are computed or applied in this pass.
            greyStyle = false;
        }

        // Theme colours are fetched only when the theme style was chosen; otherwise they stay 0
        // and go unused.
        int themeTextColor = (dirtyFlags & 0x400L) != 0 ? ThemeManager.getInstance().getThemeTextColor() : 0;
        int themeColor = (dirtyFlags & 0x40L) != 0 ? ThemeManager.getInstance().getThemeColor() : 0;
        int buttonTextColor = 0;
        int buttonBackgroundColor = 0;
        if ((dirtyFlags & 0x27L) != 0) {
            // For example, buttonEnabled true and sending false give greyStyle true, so the
            // background is color_f4f4f4 and the text color_999999. With sending true, the theme
            // colour and theme text colour are used instead.
            buttonBackgroundColor = greyStyle ? getColorFromResource(this.mboundView4, R.color.color_f4f4f4) : themeColor;
            buttonTextColor = greyStyle ? getColorFromResource(this.mboundView4, R.color.color_999999) : themeTextColor;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.input, viewModelInputCodeGet);
        }
        // Runs only on a full rebind: the watcher carrying the inverse listener and the hairline
        // background of the inner layout do not depend on the view model, so setting them once is
        // enough.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputcodeAndroidTextAttrChanged);
            ViewBindingAdapter.setBackground(this.mboundView2, DrawableFactory.createHairlineInsetDrawable());
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Sets the listener and clickable state together. With buttonEnabled true the card is
            // not clickable; with no view model it is clickable, but the click does nothing.
            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback1, viewModelLoadingNotGet);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // convertColorToDrawable wraps the colour int in a drawable, so background and text
            // colour change together whenever a style input changed.
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(buttonBackgroundColor));
            this.mboundView4.setTextColor(buttonTextColor);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // buttonText's current value becomes the card label; it is null when there is no view
            // model.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSubtitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        SmsCodeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model is read at click time, so whichever one is current receives sendSmsCode;
        // with none set, the click is ignored.
        if (viewModelJavaLangObjectNull) {

            viewModel.sendSmsCode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
/* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): viewModel.enabled
    flag 2 (0x3L): viewModel.loading
    flag 3 (0x4L): viewModel.subtitle
    flag 4 (0x5L): viewModel.inputCode
    flag 5 (0x6L): null
    flag 6 (0x7L): theme background color
    flag 7 (0x8L): grey background color
    flag 8 (0x9L): viewModel.loading.get() false
    flag 9 (0xaL): viewModel.loading.get() true
    flag 10 (0xbL): theme text color
    flag 11 (0xcL): grey text color
  flag mapping end*/
