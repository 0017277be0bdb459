/*
 * Binds an SMS code layout (a LinearLayout root, an EditText and a send TextView) to a
 * SecuritySmsCodeViewModel in both directions. setViewModel or an observed change sets a dirty bit
 * and requests a rebind. executeBindings then re-registers four observable fields on slots 1 to 4,
 * copies the code into the EditText, and sets the send text's label, enabled state and click
 * action. Typed text flows back through a watcher that writes into smsCode. mDirtyFlags is only
 * read or written under the object's lock.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * The SMS code input of the security check.
 */
public class ViewSecuritySmsCodeBinding extends ViewSecuritySmsCodeBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView sendText;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ViewSecuritySmsCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Maps three tagged views from the root: 0 is the LinearLayout, 1 the EditText and 2 the
        // send TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewSecuritySmsCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots: 0 for the view model and 1 to 4 for the fields registered in
        // executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.sendText = (android.widget.TextView) bindings[2];
        this.mboundView0.setTag(null);
        this.editText.setTag(null);
        this.sendText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass binds everything.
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
            setViewModel((com.zalrimex.app.viewmodel.view.SecuritySmsCodeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.SecuritySmsCodeViewModel viewModel) {
        // Registers the view model on slot 0 before storing it, so its later notifications reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model (slot 0) or one of its observable fields changed: read everything again
        if (fieldId == BindingIds.ALL || localFieldId > 0) {
            // Slots 1 to 4 count for any fieldId, and slot 0 counts only for BindingIds.ALL.
            // Either way the single bit 0x1 is enough, because executeBindings reads every field
            // again.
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
        com.zalrimex.app.viewmodel.view.SecuritySmsCodeViewModel viewModel = this.viewModel;
        // With no view model, all four fields are null, so slots 1 to 4 are unregistered and the
        // views keep their last values.
        androidx.databinding.ObservableField<String> smsCode = viewModel != null ? viewModel.smsCode : null;
        androidx.databinding.ObservableField<String> buttonText = viewModel != null ? viewModel.buttonText : null;
        androidx.databinding.ObservableBoolean requesting = viewModel != null ? viewModel.requesting : null;
        androidx.databinding.ObservableLong countdown = viewModel != null ? viewModel.countdown : null;
        updateRegistration(1, smsCode);
        updateRegistration(2, buttonText);
        updateRegistration(3, requesting);
        updateRegistration(4, countdown);
        if (viewModel != null) {
            final com.zalrimex.app.viewmodel.view.SecuritySmsCodeViewModel item = viewModel;
            String code = smsCode.get();
            // The check avoids a loop: typing "12" sets smsCode to "12", and the next pass finds
            // "12" already shown and skips setText, which would otherwise reset the cursor and
            // fire the watcher again.
            if (code != null && !code.equals(this.editText.getText().toString())) {
                this.editText.setText(code);
            }
            // Runs on every pass, so the flag keeps the binding to a single watcher.
            if (!codeWatched) {
                codeWatched = true;
                this.editText.addTextChangedListener(new android.text.TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(android.text.Editable s) {
                        // Reads the current view model at typing time, so after setViewModel the
                        // input goes to the new one. With none set, typed text is dropped.
                        com.zalrimex.app.viewmodel.view.SecuritySmsCodeViewModel current = ViewSecuritySmsCodeBinding.this.viewModel;
                        if (current != null) {
                            current.smsCode.set(s.toString());
                        }
                    }
                });
            }
            this.sendText.setText(buttonText.get());
            // Enabled only when no request is running and countdown is 0 or less. For example, a
            // countdown of 30 keeps it disabled until it reaches 0.
            this.sendText.setEnabled(!requesting.get() && countdown.get() <= 0);
            this.sendText.setOnClickListener(v -> item.sendSmsCode());
        }
    }

    // the text watcher that writes the typed code into the view model is added once
    private boolean codeWatched;
}
