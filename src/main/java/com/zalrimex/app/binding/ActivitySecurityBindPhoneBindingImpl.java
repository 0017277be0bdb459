/*
 * Binds a screen's views to a SecurityBindPhoneViewModel by recording which inputs changed as bits
 * in dirtyFlags. executeBindings then re-reads only the view-model values whose bit group is set
 * and pushes them into the views. onFieldChange turns a change in any registered observable into
 * its bit, and setViewModel registers the model itself. Text typed into the edit field flows back
 * into viewModel.phone through an inverse listener, and the submit view forwards clicks to
 * viewModel.submitBindPhone. Two included child bindings, pickerView and actionBar, are
 * invalidated, rebound and given the lifecycle owner together with this one.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.SecurityBindPhoneViewModel;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.widget.ShadowLayout;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

/**
 * Serves as the ClickCallback2 handed to the PositionClickListener that the constructor builds, so
 * submit clicks land in _internalCallbackOnClick.
 */
public class ActivitySecurityBindPhoneBindingImpl extends ActivitySecurityBindPhoneBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdsArray;

    @NonNull

    private final LinearLayout loginRoot;

    /**
     * Created once in the constructor with id 1 and attached to submitText, whose clickability
     * follows viewModel.canSubmit.
     */
    @androidx.annotation.Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final FrameLayout giftContainer;

    @NonNull
    private final LinearLayout headerContainer;

    @NonNull
    private final ConstraintLayout smsContainer;

    /**
     * Despite its name this view shows viewModel.tips, while hintText shows viewModel.title and
     * agreementText shows viewModel.content.
     */
    @NonNull
    private final TextView titleText;

    @NonNull
    private final LinearLayout buttonContainer;

    @NonNull
    private final EditText inputEdit;

    @NonNull
    private final TextView submitText;

    @NonNull
    private final TextView hintText;

    @NonNull
    private final TextView agreementText;
    // Two-way binding: writes the edited text back to viewModel.phone
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Reads the current edit text; the value is dropped without error when viewModel or
            // viewModel.phone is null.
            String contentValue = TextViewBindingAdapter.getTextString(inputEdit);
            SecurityBindPhoneViewModel viewModel = ActivitySecurityBindPhoneBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {

                boolean viewModelPhoneJavaLangObjectNull = viewModel.phone != null;
                if (viewModelPhoneJavaLangObjectNull) {
                    // Setting phone fires its change notification, which marks bit 0x1 and
                    // schedules the phone-to-edit-text binding again.
                    viewModel.phone.set(contentValue);
                }
            }
        }
    };
    /**
     * Bit map: 0x1 phone, 0x2 content, 0x4 canSubmit, 0x8 local id 3, 0x10 title, 0x20 view model
     * replaced, 0x40 tips, 0x80 local id 7, 0x100 view-model field 8, 0x200 full rebind; the
     * initial -1 is overwritten with 0x200 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        // Fourteen slots cover the root and the nine tagged views (0 to 9), the two includes (10
        // and 11) and the two id-only views (12 and 13).
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(1, new String[]{"include_header"}, new int[]{10}, new int[]{R.layout.include_header});
        includedLayouts.setIncludes(2, new String[]{"view_security_sms_code"}, new int[]{11}, new int[]{R.layout.view_security_sms_code});
        viewIdsArray = new SparseIntArray();
        viewIdsArray.put(R.id.iv_gift, 12);
        viewIdsArray.put(R.id.sl_login, 13);
    }

    public ActivitySecurityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the Object array by walking root, so each index used below must match
        // the slot numbers set up in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdsArray));
    }

    private ActivitySecurityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable slots, ids 0 to 7, which onFieldChange switches
        // on.
        super(bindingComponent, root, 8
                , (RefreshPageBaseBinding) bindings[10]
                , (ImageView) bindings[12]
                , (ShadowLayout) bindings[13]
                , (ViewSecuritySmsCodeBindingBase) bindings[11]
        );
        setContainedBinding(this.pickerView);
        this.loginRoot = (LinearLayout) bindings[0];
        // Clearing each tag removes the layout tag that mapBindings used to find the view.
        this.loginRoot.setTag(null);
        this.giftContainer = (FrameLayout) bindings[1];
        this.giftContainer.setTag(null);
        this.headerContainer = (LinearLayout) bindings[2];
        this.headerContainer.setTag(null);
        this.smsContainer = (ConstraintLayout) bindings[3];
        this.smsContainer.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[5];
        this.buttonContainer.setTag(null);
        this.inputEdit = (EditText) bindings[6];
        this.inputEdit.setTag(null);
        this.submitText = (TextView) bindings[7];
        this.submitText.setTag(null);
        this.hintText = (TextView) bindings[8];
        this.hintText.setTag(null);
        this.agreementText = (TextView) bindings[9];
        this.agreementText.setTag(null);
        setContainedBinding(this.actionBar);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        // Starts with only the full-rebind bit set and schedules the first pass, which fills every
        // view.
        invalidateAll();
    }

    /**
     * Local id 5. ALL sets 0x20, a bit present in every value mask, so every field is re-read.
     * Field 8 sets 0x100, which only the 0x320 group tests, so only the submit background is
     * re-read.
     */
    private boolean onChangeViewModel(SecurityBindPhoneViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }

        return false;

    }


    /**
     * Local id 0, registered with viewModel.phone; bit 0x1 selects the 0x221 group that refreshes
     * inputEdit.
     */
    private boolean onChangeInputField(ObservableField<String> inputField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;

    }


    /**
     * Local id 1, registered with viewModel.content; bit 0x2 selects the 0x222 group that
     * refreshes agreementText.
     */
    private boolean onChangeHintField(ObservableField<String> hintField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;

    }


    /**
     * Local id 2, registered with viewModel.canSubmit; bit 0x4 selects the 0x224 group that
     * reapplies the click listener and clickability.
     */
    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;

    }


    /**
     * Local id 3; bit 0x8 lies outside the 0x377 value mask, so it only makes hasPendingBindings
     * report true.
     */
    private boolean onChangeSmsViewModel(ViewSecuritySmsCodeBindingBase smsViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;

    }


    /**
     * Local id 4 is registered with viewModel.title, so this bit 0x10 refreshes hintText through
     * the 0x230 group.
     */
    private boolean onChangeAgreementField(ObservableField<String> agreementField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;

    }


    /**
     * Local id 6 is registered with viewModel.tips, so bit 0x40 drives the 0x260 group that sets
     * titleText and the SMS container's visibility.
     */
    private boolean onChangeTitleField(ObservableField<String> titleField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }

        return false;

    }


    /**
     * Local id 7; like id 3 its bit 0x80 is outside the value mask.
     */
    private boolean onChangeSmsState(RefreshPageBaseBinding smsState, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }

        return false;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInputField((ObservableField<String>) object, fieldId);

            case 1:
                return onChangeHintField((ObservableField<String>) object, fieldId);

            case 2:
                return onChangeEnabled((ObservableBoolean) object, fieldId);

            case 3:
                return onChangeSmsViewModel((ViewSecuritySmsCodeBindingBase) object, fieldId);

            case 4:
                return onChangeAgreementField((ObservableField<String>) object, fieldId);

            case 5:
                return onChangeViewModel((SecurityBindPhoneViewModel) object, fieldId);

            case 6:
                return onChangeTitleField((ObservableField<String>) object, fieldId);

            case 7:
                return onChangeSmsState((RefreshPageBaseBinding) object, fieldId);
        }

        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        SecurityBindPhoneViewModel viewModel = ActivitySecurityBindPhoneBindingImpl.this.viewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.submitBindPhone();
        }
    }


    /**
     * Applies pending changes. Each group re-reads its value only when its own bit, 0x20 (new view
     * model) or 0x200 (full rebind) is set. For example, after phone changes only 0x1 is set; 0x1
     * & 0x221 is nonzero, so phone is re-read and only inputEdit's text is set.
     */
    @Override
    protected void executeBindings() {

        long dirtyFlags = 0L;
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // new bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SecurityBindPhoneViewModel viewModel = this.viewModel;
        int viewModelMainColor = 0;
        // The theme's main colour is read only on a full rebind, so a later colour change shows
        // only after invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {

            // read ThemeManager.getInstance()
            viewModelMainColor = ThemeManager.getInstance().getMainColor();
        }
        ObservableField<String> viewModelPhone = null;
        String viewModelPhoneGet = null;
        ObservableField<String> viewModelContent = null;
        String viewModelContentGet = null;
        ObservableBoolean viewModelCanSubmit = null;
        boolean viewModelCanSubmitGet = false;
        ObservableField<String> viewModelTitle = null;
        String titleFieldGet = null;
        ObservableField<String> viewModelTips = null;
        String viewModelTipsGet = null;
        boolean tipsVisible = false;
        Drawable viewModelSubmitBackground = null;

        // 0x377 is the union of every value group's mask, so one test skips all reads when only
        // 0x8 or 0x80 is set.
        if ((dirtyFlags & 0x377L) != 0) {


            if ((dirtyFlags & 0x221L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Re-registering slot 0 moves the listener from the previous phone field to the
                // current one, or drops it when viewModel or phone is null.
                updateRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }

            if ((dirtyFlags & 0x222L) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                updateRegistration(1, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }

            if ((dirtyFlags & 0x224L) != 0) {

                if (viewModel != null) {
                    // read viewModel.canSubmit
                    viewModelCanSubmit = viewModel.canSubmit;
                }
                updateRegistration(2, viewModelCanSubmit);


                if (viewModelCanSubmit != null) {
                    // read viewModel.canSubmit.get()
                    viewModelCanSubmitGet = viewModelCanSubmit.get();
                }
            }

            if ((dirtyFlags & 0x230L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(4, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    titleFieldGet = viewModelTitle.get();
                }
            }

            if ((dirtyFlags & 0x260L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tips
                    viewModelTips = viewModel.tips;
                }
                updateRegistration(6, viewModelTips);


                if (viewModelTips != null) {
                    // read viewModel.tips.get()
                    viewModelTipsGet = viewModelTips.get();
                }

                // read StringUtils.isAllNotBlank(viewModel.tips.get())
                tipsVisible = StringUtils.isAllNotBlank(viewModelTipsGet);
            }


            // The background is fetched with a method call rather than observed, so it refreshes
            // only on a new view model, on field 8 or on a full rebind.
            if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSubmitBackground()
                    viewModelSubmitBackground = viewModel.getSubmitBackground();
                }
            }
        }


        // Backgrounds and the text watcher are installed only on a full rebind, so the inverse
        // listener is attached once rather than on every text change.
        if ((dirtyFlags & 0x200L) != 0) {


            ViewBindingAdapter.setBackground(this.giftContainer, Converters.convertColorToDrawable(viewModelMainColor));
            ViewBindingAdapter.setBackground(this.buttonContainer, DrawableFactory.createHairlineInsetDrawable());
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textListener);
        }

        if ((dirtyFlags & 0x260L) != 0) {

            // Both the visibility and the text come from the same tips value read in the 0x260
            // group.
            ViewBindingAdapters.setVisibilityBoolean(this.smsContainer, tipsVisible);
            TextViewBindingAdapter.setText(this.titleText, viewModelTipsGet);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            TextViewBindingAdapter.setText(this.inputEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            ViewBindingAdapter.setBackground(this.submitText, viewModelSubmitBackground);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            // Sets the listener and also makes submitText clickable only while canSubmit is true.
            ViewBindingAdapter.setOnClick(this.submitText, clickListener, viewModelCanSubmitGet);
        }
        if ((dirtyFlags & 0x230L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, titleFieldGet);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            TextViewBindingAdapter.setText(this.agreementText, viewModelContentGet);
        }
        // Child bindings are executed after this binding's own views, on every pass.
        executeBindingsOn(pickerView);
        executeBindingsOn(actionBar);
    }

    /**
     * Reports pending work if this binding has any dirty bit or either child binding does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (pickerView.hasPendingBindings()) {
            return true;
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, replacing any pending bits with the full-rebind bit, which every
     * group's mask includes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        pickerView.invalidateAll();
        actionBar.invalidateAll();
        requestRebind();
    }

    /**
     * Registering slot 5 lets later notifications from the view model reach onChangeViewModel, and
     * 0x20 forces every value to be re-read from the new model on the next pass.
     */
    public void setViewModel(@androidx.annotation.Nullable SecurityBindPhoneViewModel viewModel) {
        updateRegistration(5, viewModel);

        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Passes the owner to both child bindings so their lifecycle-aware observers follow the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pickerView.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Handles only VIEW_MODEL and returns false for any other variable id, leaving it unset.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean handleFlag = false;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((SecurityBindPhoneViewModel) variable);
            handleFlag = true;
        }


        return handleFlag;

    }

}
