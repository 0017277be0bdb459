/*
 * Binds a password-reset form to a ResetPwdViewModel. The form has two EditText fields with
 * two-way text, two eye toggles that switch each field's visibility mode, and a next button whose
 * background and clickability follow the view model. Observable changes set bits in mDirtyFlags
 * through onFieldChange. executeBindings takes a snapshot of those bits, clears them, re-reads
 * only the matching values, writes the views and then rebinds the included toolbar. Typed text
 * flows back through the two InverseBindingListener fields into the view model's account and
 * password fields. Clicks from PositionClickListener ids 1, 2 and 3 reach togglePwdVisible,
 * toggleConfirmVisible and submitReset.
 */
package com.zalrimex.app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.ResetPwdViewModel;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.widget.ShadowLayout;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

/**
 * Implements ClickCallback2 so the three PositionClickListener instances can report clicks by id
 * to _internalCallbackOnClick.
 */
@SuppressWarnings("unchecked")
public class LoginFormBinding extends ActivityResetPwdBinding implements PositionClickListener.ClickCallback2 {

    /**
     * View 1 contains include_header, whose binding is placed in slot 9.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * sl_next is found by resource id, placed in slot 10 and passed to the superclass as a
     * ShadowLayout.
     */
    private static final SparseIntArray sViewIds;
    private final LinearLayout formLayout;
    private final FrameLayout inputFrame;
    private final EditText passwordEdit;
    private final TextView nextButton;
    private final ImageView passwordToggle;
    private final LinearLayout passwordLayout;
    private final EditText confirmEdit;
    private final LinearLayout confirmLayout;
    private final ImageView confirmToggle;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener1;
    /**
     * Runs on each text change of passwordEdit once the 0x100 block has attached it, and writes
     * the text into the view model's account field. When there is no view model or the field is
     * null, the typed text is not stored.
     */
    private InverseBindingListener passwordeditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account.get()
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(LoginFormBinding.this.passwordEdit);
            ResetPwdViewModel viewModel = LoginFormBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelAccount = viewModel.account;
                if (viewModelAccount != null) {
                    viewModelAccount.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Follows the same path for confirmEdit, whose text is written into the view model's password
     * field.
     */
    private InverseBindingListener confirmeditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(LoginFormBinding.this.confirmEdit);
            ResetPwdViewModel viewModel = LoginFormBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg0);
                }
            }
        }
    };
    /**
     * The bits are: 0x1 pwdVisible, 0x2 inputValid, 0x4 password, 0x8 view model, 0x10 account,
     * 0x20 local id 5, 0x40 confirmPwdVisible, 0x80 button background and 0x100 full rebind. The
     * constructor's invalidateAll replaces the all-ones start value with 0x100.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes =
                new IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"include_header"}, new int[]{9}, new int[]{R.layout.include_header});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.sl_next, 10);
    }

    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover indices 0..10, used by the static tables and the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local field ids and matches cases 0..6 in onFieldChange.
        super(bindingComponent, root, 7,
                (RefreshPageBaseBinding) bindings[9],
                (ShadowLayout) bindings[10]);

        // Links the included toolbar binding to this one as its parent binding.
        this.setContainedBinding(this.toolbar);
        this.formLayout = (LinearLayout) bindings[0];
        // Tags are cleared after mapping so the views no longer carry the binding marker.
        this.formLayout.setTag(null);
        this.inputFrame = (FrameLayout) bindings[1];
        this.inputFrame.setTag(null);
        this.passwordEdit = (EditText) bindings[3];
        this.passwordEdit.setTag(null);
        this.nextButton = (TextView) bindings[8];
        this.nextButton.setTag(null);
        this.passwordToggle = (ImageView) bindings[4];
        this.passwordToggle.setTag(null);
        this.passwordLayout = (LinearLayout) bindings[2];
        this.passwordLayout.setTag(null);
        this.confirmEdit = (EditText) bindings[6];
        this.confirmEdit.setTag(null);
        this.confirmLayout = (LinearLayout) bindings[5];
        this.confirmLayout.setTag(null);
        this.confirmToggle = (ImageView) bindings[7];
        this.confirmToggle.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener2 = new PositionClickListener(this, 2);
        this.clickListener3 = new PositionClickListener(this, 3);
        this.clickListener1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x100. Every mask tested in executeBindings contains
            // 0x100, so the next pass recomputes all values and reattaches listeners and text
            // watchers.
            mDirtyFlags = 256L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked before asking the toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than the view model returns false, telling the caller the variable does not
        // belong to this layout.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ResetPwdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ResetPwdViewModel ViewModel) {
        // Local id 3 observes the model itself. Bit 0x8, set below, is in every field mask (0x109,
        // 0x10a, 0x10c, 0x188, 0x148, 0x118), so all values are re-read from the new model, but
        // the 0x100 block is not repeated.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePasswordVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeNextEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangePasswordText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModel((ResetPwdViewModel) object, fieldId);
            case 4:
                return onChangeConfirmText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeHeaderState((RefreshPageBaseBinding) object, fieldId);
            case 6:
                return onChangeConfirmVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangePasswordVisible(ObservableBoolean viewModelPwdVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNextEnabled(ObservableBoolean viewModelInputValid, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePasswordText(ObservableField<String> viewModelPassword, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ResetPwdViewModel ViewModel, int fieldId) {
        // An ALL change marks 0x8 and re-reads every field. Property id 9 marks only 0x80, so only
        // the button background is fetched again and applied.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 9) {
            // the view model's button background property changed
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConfirmText(ObservableField<String> viewModelAccount, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderState(RefreshPageBaseBinding HeaderState, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConfirmVisible(ObservableBoolean viewModelConfirmPwdVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing the flags under the lock keeps changes that arrive
            // during this pass for the next one.
            mDirtyFlags = 0;
        }
        boolean viewModelConfirmPwdVisibleGet = false;
        ResetPwdViewModel viewModel = this.viewModel;
        // Only the 0x100 block reads the main color, so ThemeManager is asked only on a full
        // rebind. Otherwise the value is 0 and no block reads it.
        int viewModelMainColor = (dirtyFlags & 0x100L) != 0 ? ThemeManager.getInstance().getMainColor() : 0;
        boolean viewModelPwdVisibleGet = false;
        boolean viewModelInputValidGet = false;
        java.lang.String viewModelPasswordGet = null;
        Drawable viewModelButtonBackground = null;
        Drawable viewModelPwdVisibleViewModelConfirmToggleAndroidConstantA = null;
        Drawable viewModelConfirmPwdVisibleViewModelConfirmToggleAndroidConstantA = null;
        java.lang.String viewModelAccountGet = null;

        // 0x1df is the union of all the field masks below and leaves out 0x20. Example: a
        // pwdVisible change gives 0x1; 0x1 & 0x1df and 0x1 & 0x109 are non-zero and every other
        // mask is zero. So only passwordEdit's visibility mode and the password eye icon are
        // updated.
        if ((dirtyFlags & 0x1dfL) != 0) {

            if ((dirtyFlags & 0x109L) != 0) {
                ObservableBoolean viewModelPwdVisible = null;
                if (viewModel != null) {
                    viewModelPwdVisible = viewModel.pwdVisible;
                }
                // Moves listener 0 to the current pwdVisible field. A null model or field leaves
                // the value false.
                updateRegistration(0, viewModelPwdVisible);
                if (viewModelPwdVisible != null) {
                    // read viewModel.pwdVisible.get()
                    viewModelPwdVisibleGet = viewModelPwdVisible.get();
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    if (viewModelPwdVisibleGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                Context context = passwordToggle.getContext();
                // A true value gives ic_eye_open and false gives ic_eye_close, resolved with
                // passwordToggle's context.
                viewModelPwdVisibleViewModelConfirmToggleAndroidConstantA = viewModelPwdVisibleGet ? AppCompatResources.getDrawable(context, R.drawable.ic_eye_open) : AppCompatResources.getDrawable(context, R.drawable.ic_eye_close);
            }
            if ((dirtyFlags & 0x10aL) != 0) {
                ObservableBoolean viewModelInputValid = null;
                if (viewModel != null) {
                    viewModelInputValid = viewModel.inputValid;
                }
                // Listener 1 follows inputValid. A null model or field leaves the value false, so
                // nextButton is made not clickable.
                updateRegistration(1, viewModelInputValid);
                if (viewModelInputValid != null) {
                    // read viewModel.inputValid.get()
                    viewModelInputValidGet = viewModelInputValid.get();
                }
            }
            if ((dirtyFlags & 0x10cL) != 0) {
                ObservableField<String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(2, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            // Read through a getter rather than an observable field. It is refreshed when the
            // model reports property id 9 (0x80), when a new model is set (0x8) or on a full
            // rebind.
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonBackground
                    viewModelButtonBackground = viewModel.getButtonBackground();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                ObservableBoolean viewModelConfirmPwdVisible = null;
                if (viewModel != null) {
                    viewModelConfirmPwdVisible = viewModel.confirmPwdVisible;
                }
                updateRegistration(6, viewModelConfirmPwdVisible);
                if (viewModelConfirmPwdVisible != null) {
                    // read viewModel.confirmPwdVisible.get()
                    viewModelConfirmPwdVisibleGet = viewModelConfirmPwdVisible.get();
                }
                if ((dirtyFlags & 0x148L) != 0) {
                    if (viewModelConfirmPwdVisibleGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // Uses the same icon rule as the password toggle, driven by confirmPwdVisible and
                // resolved with confirmToggle's context.
                viewModelConfirmPwdVisibleViewModelConfirmToggleAndroidConstantA = viewModelConfirmPwdVisibleGet ? AppCompatResources.getDrawable(confirmToggle.getContext(), R.drawable.ic_eye_open) : AppCompatResources.getDrawable(confirmToggle.getContext(), R.drawable.ic_eye_close);
            }
            if ((dirtyFlags & 0x118L) != 0) {
                ObservableField<String> viewModelAccount = null;
                if (viewModel != null) {
                    viewModelAccount = viewModel.account;
                }
                // Listener 4 follows account, whose text is shown in passwordEdit.
                updateRegistration(4, viewModelAccount);
                if (viewModelAccount != null) {
                    // read viewModel.account.get()
                    viewModelAccountGet = viewModelAccount.get();
                }
            }
        }

        // bit 0x100 is only set by invalidateAll(), so these run once per full rebind
        if ((dirtyFlags & 0x100L) != 0) {

            ViewBindingAdapter.setBackground(this.inputFrame, Converters.convertColorToDrawable(viewModelMainColor));
            ViewBindingAdapter.setBackground(this.passwordLayout, DrawableFactory.createHairlineInsetDrawable());
            // Watchers are attached only on a full rebind. With null before, on and after
            // callbacks, only the inverse listener runs and pushes typed text back to the view
            // model.
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordeditandroidTextAttrChanged);
            this.passwordToggle.setOnClickListener(clickListener1);
            ViewBindingAdapter.setBackground(this.confirmLayout, DrawableFactory.createHairlineInsetDrawable());
            TextViewBindingAdapter.setTextWatcher(this.confirmEdit, null, null, null, confirmeditandroidTextAttrChanged);
            this.confirmToggle.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The same boolean picks the field's visibility mode and the eye icon, so the two
            // change together.
            ColorBindingAdapters.setPasswordVisible(this.passwordEdit, viewModelPwdVisibleGet);
            ImageViewBindingAdapter.setImageDrawable(this.passwordToggle, viewModelPwdVisibleViewModelConfirmToggleAndroidConstantA);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text already
            // matches. This stops the edit-to-field-to-rebind cycle after one round.
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelAccountGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            ColorBindingAdapters.setPasswordVisible(this.confirmEdit, viewModelConfirmPwdVisibleGet);
            ImageViewBindingAdapter.setImageDrawable(this.confirmToggle, viewModelConfirmPwdVisibleViewModelConfirmToggleAndroidConstantA);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            // confirmEdit shows the view model's password field, which its inverse listener also
            // writes.
            TextViewBindingAdapter.setText(this.confirmEdit, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            ViewBindingAdapter.setBackground(this.nextButton, viewModelButtonBackground);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            // The androidx setOnClick attaches listener id 3 and sets clickable to inputValid, so
            // nextButton ignores taps while the input is not valid.
            ViewBindingAdapter.setOnClick(this.nextButton, clickListener3, viewModelInputValidGet);
        }
        // The toolbar's pass runs after this binding's own views are written.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ResetPwdViewModel viewModel;
        // sourceId is the id given to PositionClickListener. When no view model is set, the click
        // does nothing.
        switch (sourceId) {
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleConfirmVisible();
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submitReset();
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.togglePwdVisible();
                }
                break;
            }
        }
    }

}
