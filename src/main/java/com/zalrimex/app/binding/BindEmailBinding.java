/*
 * Binds a BindEmailViewModel to an email form: an email field bound in both directions, a title
 * and subtitle, a button whose background and clickability follow the view model, and a layout
 * whose visibility follows the email text. Typing runs inputListener, which writes the text into
 * viewModel.email; that field's change then sets a dirty bit through onFieldChange, and
 * executeBindings re-reads only the observables whose bits are set and pushes them to the views.
 * Two PositionClickListener instances send clicks to _internalCallbackOnClick, which picks
 * clearEmail or bindEmail by source id. A header include and an email-code include are contained
 * bindings run at the end of each pass.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.view.widget.ShadowLayout;
import io.pritatec.viewmodel.BindingIds;

public class BindEmailBinding extends ShadowItemBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: include_header lands in slot 9 inside the frame at slot 1,
        // view_bind_email_code in slot 10 inside the layout at slot 2, and the view with id
        // sl_login is found by id into slot 11.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[] {"include_header"}, new int[] {9}, new int[] {R.layout.include_header});
        sIncludes.setIncludes(2, new String[] {"view_bind_email_code"}, new int[] {10}, new int[] {R.layout.view_bind_email_code});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sl_login, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout backgroundFrame;
    @NonNull
    private final android.widget.LinearLayout formLayout;
    @NonNull
    private final android.widget.LinearLayout accountLayout;
    @NonNull
    private final android.widget.EditText emailInput;
    @NonNull
    private final android.widget.LinearLayout sendCodeLayout;
    @NonNull
    private final android.widget.TextView loginButton;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener loginClickListener;
    @Nullable
    private final android.view.View.OnClickListener sendCodeClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputListener = new InverseBindingListener() {
        // Runs on each text change of emailInput through the watcher that executeBindings installs
        // on a full rebind. The current text is stored in viewModel.email only when the view model
        // and its email field are both non-null; otherwise the typed text is not written anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalrimex.app.page.BindEmailViewModel viewModel = BindEmailBinding.this.viewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.email != null
                boolean viewModelEmailJavaLangObjectNull = false;

                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // Setting the field fires its change callback (bit 0x1), which sets the same
                    // text back on emailInput; TextViewBindingAdapter.setText skips text that has
                    // not changed, so the round trip stops there.
                    viewModelEmail.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * All bits set at first; the constructor's closing invalidateAll replaces this with only
     * 0x100.
     */
    private long mDirtyFlags = -1L;

    public BindEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 12-slot array in one walk of the root, creating both includes and
        // the id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BindEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields match ids 0 to 6 in onFieldChange. The header include (slot 9), the
        // ShadowLayout (slot 11) and the code include (slot 10) go to the superclass and are used
        // below as header and content.
        super(bindingComponent, root, 7
            , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[9]
            , (ShadowLayout) bindings[11]
            , (com.zalrimex.app.binding.BaseInputItemBinding) bindings[10]
            );
        setContainedBinding(this.header);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundFrame = (android.widget.FrameLayout) bindings[1];
        this.backgroundFrame.setTag(null);
        this.formLayout = (android.widget.LinearLayout) bindings[2];
        this.formLayout.setTag(null);
        this.accountLayout = (android.widget.LinearLayout) bindings[3];
        this.accountLayout.setTag(null);
        this.emailInput = (android.widget.EditText) bindings[4];
        this.emailInput.setTag(null);
        this.sendCodeLayout = (android.widget.LinearLayout) bindings[5];
        this.sendCodeLayout.setTag(null);
        this.loginButton = (android.widget.TextView) bindings[6];
        this.loginButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[7];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[8];
        this.subtitleText.setTag(null);
        setContainedBinding(this.content);
        setRootTag(root);
        // listeners
        this.loginClickListener = new PositionClickListener(this, 2);
        // Source ids feed the switch in _internalCallbackOnClick: 2 calls bindEmail, 1 calls
        // clearEmail. Both listeners exist before invalidateAll, so the first pass can attach
        // them.
        this.sendCodeClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x100 is part of every mask tested in executeBindings, so
                // this bit alone forces every read and every view update.
                mDirtyFlags = 0x100L;
        }
        header.invalidateAll();
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock, then header, then content, returning true
            // at the first with work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only VIEW_MODEL is accepted and returns true; any other id returns false and leaves the
        // binding untouched.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.page.BindEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.page.BindEmailViewModel viewModel) {
        // Registers the view model itself as local field 5, so its property notifications reach
        // onChangeViewModel; with a null argument nothing stays registered under that id.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is in every view-model mask in executeBindings, so a new view model gets
            // all five values re-read and its observable fields re-registered; for example 0x20 &
            // 0x121 is 0x20, non-zero, so the email is read again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to both includes so they observe with the same lifecycle as this
        // binding.
        this.header.setLifecycleOwner(lifecycleOwner);
        this.content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bits by local id: 0 email 0x1, 1 blockContent 0x2, 2 canBind 0x4, 3 content 0x8, 4
        // blockTitle 0x10, 5 viewModel 0x20 (0x80 for its property id 8), 6 header 0x40; 0x100 is
        // the full rebind. An id outside 0 to 6 returns false.
        switch(localFieldId) {
            case 0 :
                return onChangeEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBlockContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCanBind((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeContent((com.zalrimex.app.binding.BaseInputItemBinding) object, fieldId);
            case 4 :
                return onChangeBlockTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.zalrimex.app.page.BindEmailViewModel) object, fieldId);
            case 6 :
                return onChangeHeader((io.pritatec.viewmodel.binding.RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmail(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Each handler below marks its bit only for a whole-object change (BindingIds.ALL) and
        // otherwise returns false, which requests no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockContent(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCanBind(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(com.zalrimex.app.binding.BaseInputItemBinding object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockTitle(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalrimex.app.page.BindEmailViewModel object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(io.pritatec.viewmodel.binding.RefreshPageBaseBinding object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear in one locked step, so changes arriving during this pass set bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMainColor = 0;
        java.lang.String viewModelEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBlockContent = null;
        boolean viewModelCanBindGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelBlockTitle = null;
        boolean viewModelEmailVmUtilStringUtilsIsAllNotBlankViewModelEmailGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        android.graphics.drawable.Drawable viewModelButtonBackground = null;
        com.zalrimex.app.page.BindEmailViewModel viewModel = this.viewModel;
        java.lang.String viewModelBlockContentGet = null;
        androidx.databinding.ObservableBoolean viewModelCanBind = null;
        java.lang.String viewModelBlockTitleGet = null;

        // 0x1b7 holds every bit except 0x8 (content) and 0x40 (header), so a change reported by
        // either include skips all view-model reads and only the executeBindingsOn calls at the
        // end do work.
        if ((dirtyFlags & 0x1b7L) != 0) {


            // Each group is entered for the full rebind 0x100, a new view model 0x20 or its own
            // bit; typing sets 0x1, and 0x1 & 0x121 is non-zero while 0x1 & 0x122 is zero, so only
            // the email is re-read.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    // Called even when viewModelEmail is null, so the listener for local id 0
                    // follows the current view model's field and is dropped when there is none.
                    updateRegistration(0, viewModelEmail);


                    // With no view model or no email field, viewModelEmailGet stays null and that
                    // null is what isAllNotBlank receives; its result sets the visibility of
                    // sendCodeLayout.
                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }


                    // read io.pritatec.utils.util.StringUtils.isAllNotBlank(viewModel.email.get())
                    viewModelEmailVmUtilStringUtilsIsAllNotBlankViewModelEmailGet = io.pritatec.utils.util.StringUtils.isAllNotBlank(viewModelEmailGet);
            }
            if ((dirtyFlags & 0x122L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.blockContent
                        viewModelBlockContent = viewModel.blockContent;
                    }
                    updateRegistration(1, viewModelBlockContent);


                    if (viewModelBlockContent != null) {
                        // read viewModel.blockContent.get()
                        viewModelBlockContentGet = viewModelBlockContent.get();
                    }
            }
            if ((dirtyFlags & 0x124L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canBind
                        viewModelCanBind = viewModel.canBind;
                    }
                    updateRegistration(2, viewModelCanBind);


                    // If the view model or canBind is missing, viewModelCanBindGet keeps its
                    // default false, which leaves loginButton non-clickable below.
                    if (viewModelCanBind != null) {
                        // read viewModel.canBind.get()
                        viewModelCanBindGet = viewModelCanBind.get();
                    }
            }
            if ((dirtyFlags & 0x130L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.blockTitle
                        viewModelBlockTitle = viewModel.blockTitle;
                    }
                    updateRegistration(4, viewModelBlockTitle);


                    if (viewModelBlockTitle != null) {
                        // read viewModel.blockTitle.get()
                        viewModelBlockTitleGet = viewModelBlockTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {



                    // getButtonBackground is read through a plain getter, not an observable field,
                    // so it is refreshed only on 0x100, 0x20 or 0x80; with no view model the
                    // background passed on is null.
                    if (viewModel != null) {
                        // read viewModel.getButtonBackground()
                        viewModelButtonBackground = viewModel.getButtonBackground();
                    }
            }
        }
        // Runs only on a full rebind because none of these values depends on an observable field;
        // the theme color read here is not refreshed until invalidateAll runs again.
        if ((dirtyFlags & 0x100L) != 0) {

            // read com.zalrimex.app.api3.ThemeManager.getInstance().getMainColor()
            viewModelMainColor = com.zalrimex.app.api3.ThemeManager.getInstance().getMainColor();

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundFrame, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelMainColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.accountLayout, com.zalrimex.app.ui.DrawableFactory.createHairlineInsetDrawable());
            // Only the inverse listener is installed; the three null callbacks add no other
            // text-change hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
            // A click on sendCodeLayout arrives as source id 1, which calls clearEmail on the view
            // model.
            this.sendCodeLayout.setOnClickListener(sendCodeClickListener);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGet);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.sendCodeLayout, viewModelEmailVmUtilStringUtilsIsAllNotBlankViewModelEmailGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.loginButton, viewModelButtonBackground);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            // ViewBindingAdapter.setOnClick sets the listener and makes the view clickable only
            // when canBind is true, so a false value stops the button's clicks while the listener
            // stays attached.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.loginButton, loginClickListener, viewModelCanBindGet);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelBlockTitleGet);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelBlockContentGet);
        }
        // Both includes are executed on every pass, header before content, whatever bits were set.
        executeBindingsOn(header);
        executeBindingsOn(content);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // A click while no view model is set does nothing; case 2 applies the same check
            // before bindEmail.
            case 1: {
                // viewModel
                com.zalrimex.app.page.BindEmailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clearEmail();
                }
                break;
            }
            case 2: {
                // viewModel
                com.zalrimex.app.page.BindEmailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.bindEmail();
                }
                break;
            }
        }
    }
}
