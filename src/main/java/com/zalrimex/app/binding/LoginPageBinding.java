/*
 * Binds the account authentication screen to a LogoutAccountAuthViewModel and drives three
 * included child bindings. The view model's observable fields supply the title, a SpannableString
 * hint, two block texts, and the action button's label and visibility, while plain getters and
 * fields provide the button backgrounds and the submit listener; inputValid decides whether the
 * submit button is clickable. Each observed source has its own bit in dirtyFlags, set by its
 * on...Changed handler; 0x40 marks a new view model and 0x1000 a full refresh. executeBindings
 * reads and applies only the fields whose masks are hit and then runs the child bindings in the
 * same pass.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.LogoutAccountAuthViewModel;
import com.zalrimex.app.view.widget.ShadowLayout;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public class LoginPageBinding extends ActivityLogoutAccountAuthenticationBinding implements PositionClickListener.ClickCallback2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final ConstraintLayout cardLayout;
    @NonNull
    private final LinearLayout formLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView richText;
    @NonNull
    private final TextView submitButton;
    @NonNull
    private final TextView actionButton;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final TextView captionText;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x1000.
     */
    private long dirtyFlags = -1;

    @Nullable
    private final View.OnClickListener clickListener;

    static {
        // Thirteen slots: the three included layouts sit inside the views at slots 0, 1 and 2, and
        // their bindings land at slots 9, 11 and 10, which the constructor passes to the
        // superclass.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(0, new String[]{"include_header"}, new int[]{9}, new int[]{R.layout.include_header});
        includedLayouts.setIncludes(1, new String[]{"view_loading_state"}, new int[]{11}, new int[]{R.layout.view_loading_state});
        includedLayouts.setIncludes(2, new String[]{"view_account_auth_code"}, new int[]{10}, new int[]{R.layout.view_account_auth_code});
        viewIdMap = new SparseIntArray();
        // sl_login is found by id and put in slot 12, which the constructor passes on as the
        // ShadowLayout.
        viewIdMap.put(R.id.sl_login, 12);
    }

    public LoginPageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private LoginPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
                , (RefreshPageBaseBinding) bindings[9]
                , (LinearContentBinding) bindings[11]
                , (ShadowLayout) bindings[12]
                , (ViewAccountAuthCodeBinding) bindings[10]
        );
        // Marking the included bindings as contained routes their rebind requests through this
        // binding, so they run from its executeBindings.
        setContainedBinding(toolbarBinding);
        setContainedBinding(footerBinding);
        // Slots 0 to 8 hold the layouts and text views this class updates directly; each tag is
        // cleared once the view has been captured.
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.formLayout = (LinearLayout) bindings[2];
        this.formLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.richText = (TextView) bindings[4];
        this.richText.setTag(null);
        this.submitButton = (TextView) bindings[5];
        this.submitButton.setTag(null);
        this.actionButton = (TextView) bindings[6];
        this.actionButton.setTag(null);
        this.hintText = (TextView) bindings[7];
        this.hintText.setTag(null);
        this.captionText = (TextView) bindings[8];
        this.captionText.setTag(null);
        setContainedBinding(contentBinding);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Queues the first full bind, which attaches the action button listener and reads every
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is part of every mask in executeBindings, so it forces every read and every
            // view update; the children are invalidated separately because they keep their own
            // flags.
            dirtyFlags = 0x1000;
        }
        toolbarBinding.invalidateAll();
        contentBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }

        // Pending work in any child also counts, because the children run inside this binding's
        // executeBindings.
        if (toolbarBinding.hasPendingBindings())
            return true;
        if (contentBinding.hasPendingBindings())
            return true;
        if (footerBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((LogoutAccountAuthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local ids 0, 1, 2, 3, 5, 8 and 10 are the view model's observable fields registered in
        // executeBindings, 6 is the view model itself, and 4, 7 and 9 are included bindings.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onVerifyButtonChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onBlockContentChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onInputValidChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onFooterChanged((ViewAccountAuthCodeBinding) object, fieldId);
            case 5:
                return onBlockTitleChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onLoginViewModelChanged((LogoutAccountAuthViewModel) object, fieldId);
            case 7:
                return onLoadingStateChanged((LinearContentBinding) object, fieldId);
            case 8:
                return onHasContactInfoChanged((ObservableBoolean) object, fieldId);
            case 9:
                return onHeaderChanged((RefreshPageBaseBinding) object, fieldId);
            case 10:
                return onRichTextChanged((ObservableField<SpannableString>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below ORs in one bit on a whole-object notification: title 0x1, verifyButton
     * 0x2, blockContent 0x4, inputValid 0x8, footer 0x10, blockTitle 0x20, view model 0x40,
     * loading 0x80, hasContactInfo 0x100, header 0x200 and richText 0x400.
     */
    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onVerifyButtonChanged(ObservableField<String> verifyButton, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBlockContentChanged(ObservableField<String> blockContent, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onInputValidChanged(ObservableBoolean inputValid, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bits 0x10, 0x80 and 0x200 are outside 0x1d6f and every other mask, so a change in an
     * included binding makes only hasPendingBindings true here, and the child refreshes its own
     * views through executeBindingsOn at the end.
     */
    private boolean onFooterChanged(ViewAccountAuthCodeBinding Footer, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBlockTitleChanged(ObservableField<String> blockTitle, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoginViewModelChanged(LogoutAccountAuthViewModel loginViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            // A notification with field id 8 sets 0x800, which lies only in the 0x1840 mask, so it
            // re-reads getButtonBackground() and repaints the submit button without touching any
            // other field.
            case 8: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingStateChanged(LinearContentBinding loading, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onHasContactInfoChanged(ObservableBoolean hasContactInfo, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onHeaderChanged(RefreshPageBaseBinding header, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onRichTextChanged(ObservableField<SpannableString> richText, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(@Nullable LogoutAccountAuthViewModel viewModel) {
        // The view model is observed as local field 6, so its own whole-object notifications later
        // set 0x40 again through onLoginViewModelChanged.
        updateRegistration(6, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every field mask, so a new view model causes every field to be read and
            // registered again.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared in one locked step; bits that handlers set while this method runs
            // remain for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final LogoutAccountAuthViewModel viewModel = this.viewModel;
        String titleTextGet = null;                                                                                     // viewModel.title.get()
        SpannableString richTextGet = null;                                                                             // viewModel.richText.get()
        boolean viewModelInputValidGet = false;                                                                         // viewModel.inputValid.get()
        View.OnClickListener viewModelSubmitListener = null;                                                            // viewModel.getSubmitListener()
        String blockContentGet = null;                                                                                  // viewModel.blockContent.get()
        Drawable viewModelBackground = null;                                                                            // viewModel.background
        boolean viewModelHasContactInfoGet = false;                                                                     // viewModel.hasContactInfo.get()
        Drawable viewModelButtonBackground = null;                                                                      // viewModel.getButtonBackground()
        String blockTitleGet1 = null;                                                                                   // viewModel.blockTitle.get()
        String verifyButtonGet = null;                                                                                  // viewModel.verifyButton.get()

        ObservableBoolean hasContactInfo = null;
        ObservableField<String> title = null;
        ObservableField<SpannableString> richText = null;
        ObservableBoolean inputValid = null;
        ObservableField<String> blockTitle = null;
        ObservableField<String> blockContent = null;
        ObservableField<String> verifyButton = null;


        // 0x1d6f is the union of all the field masks below, so when only a child binding changed,
        // no view model field is read.
        if ((dirtyFlags & 0x1d6fL) != 0) {


            // Each mask below is 0x1000, 0x40 and the field's own bit combined; for the title,
            // 0x1041 means it is re-read on a full refresh, on a new view model or on a title
            // change, and is skipped otherwise.
            if ((dirtyFlags & 0x1041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.titleText;
                }
                // This also runs when the view model is null, passing null so that the observer on
                // the old title field is dropped.
                updateRegistration(0, title);


                if (title != null) {
                    // read viewModel.title.get()
                    titleTextGet = title.get();
                }
            }
            if ((dirtyFlags & 0x1042L) != 0) {
                if (viewModel != null) {
                    // read viewModel.verifyButton
                    verifyButton = viewModel.verifyButtonText;
                }
                updateRegistration(1, verifyButton);


                if (verifyButton != null) {
                    // read viewModel.verifyButton.get()
                    verifyButtonGet = verifyButton.get();
                }
            }
            // The submit listener and inputValid share the 0x1048 mask because both feed the
            // single setOnClick call below, so a change to inputValid alone also re-reads
            // getSubmitListener().
            if ((dirtyFlags & 0x1048L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSubmitListener()
                    viewModelSubmitListener = viewModel.getSubmitListener();
                    // read viewModel.inputValid
                    inputValid = viewModel.inputValid;
                }
                updateRegistration(3, inputValid);


                if (inputValid != null) {
                    // read viewModel.inputValid.get()
                    viewModelInputValidGet = inputValid.get();
                }
            }
            if ((dirtyFlags & 0x1044L) != 0) {
                if (viewModel != null) {
                    // read viewModel.blockContent
                    blockContent = viewModel.blockContent;
                }
                updateRegistration(2, blockContent);


                if (blockContent != null) {
                    // read viewModel.blockContent.get()
                    blockContentGet = blockContent.get();
                }
            }
            if ((dirtyFlags & 0x1060L) != 0) {
                if (viewModel != null) {
                    // read viewModel.blockTitle
                    blockTitle = viewModel.blockTitle;
                }
                updateRegistration(5, blockTitle);


                if (blockTitle != null) {
                    // read viewModel.blockTitle.get()
                    blockTitleGet1 = blockTitle.get();
                }
            }
            // background has no bit of its own, so it is read again only on a full refresh or a
            // new view model.
            if ((dirtyFlags & 0x1040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.background
                    viewModelBackground = viewModel.background;
                }
            }
            if ((dirtyFlags & 0x1140L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasContactInfo
                    hasContactInfo = viewModel.hasContactInfo;
                }
                updateRegistration(8, hasContactInfo);


                if (hasContactInfo != null) {
                    // read viewModel.hasContactInfo.get()
                    viewModelHasContactInfoGet = hasContactInfo.get();
                }
            }
            // getButtonBackground() is not observed; besides a full refresh or a new view model,
            // only the 0x800 bit set for field id 8 refreshes it.
            if ((dirtyFlags & 0x1840L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getButtonBackground()
                    viewModelButtonBackground = viewModel.getButtonBackground();
                }
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                if (viewModel != null) {
                    // read viewModel.richText
                    richText = viewModel.accountHint;
                }
                // The hint spannable is observed as local field 10, and its value goes into the
                // richText view.
                updateRegistration(10, richText);


                if (richText != null) {
                    // read viewModel.richText.get()
                    richTextGet = richText.get();
                }
            }
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextGet);
        }
        if ((dirtyFlags & 0x1440L) != 0) {

            TextViewBindingAdapter.setText(this.richText, richTextGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            ViewBindingAdapter.setBackground(this.submitButton, viewModelButtonBackground);
        }
        if ((dirtyFlags & 0x1048L) != 0) {

            // ViewBindingAdapter.setOnClick installs the listener and sets clickable to
            // inputValid, so when inputValid is false, or no view model is set, the submit button
            // takes no clicks.
            ViewBindingAdapter.setOnClick(this.submitButton, viewModelSubmitListener, viewModelInputValidGet);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            ViewBindingAdapter.setBackground(this.actionButton, viewModelBackground);
        }
        if ((dirtyFlags & 0x1140L) != 0) {

            // Visibility follows hasContactInfo, which stays false when there is no view model or
            // no such field.
            ViewBindingAdapters.setVisibilityBoolean(this.actionButton, viewModelHasContactInfoGet);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // Only the full-refresh bit attaches the listener, so it is set once per
            // invalidateAll; its clicks reach _internalCallbackOnClick and call goNext().
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1042L) != 0) {

            // The action button takes its label from the verifyButton field, alongside the
            // background, visibility and click set above.
            TextViewBindingAdapter.setText(this.actionButton, verifyButtonGet);
        }
        if ((dirtyFlags & 0x1060L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, blockTitleGet1);
        }
        if ((dirtyFlags & 0x1044L) != 0) {

            TextViewBindingAdapter.setText(this.captionText, blockContentGet);
        }
        // The children run last, after this binding's own views, and each does work only if it has
        // pending changes.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(contentBinding);
        ViewDataBinding.executeBindingsOn(footerBinding);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        final LogoutAccountAuthViewModel viewModel = this.viewModel;
        // sourceId is ignored because only one listener is created, and a click with no view model
        // does nothing.
        if (viewModel != null) {
            viewModel.goNext();
        }
    }
}
