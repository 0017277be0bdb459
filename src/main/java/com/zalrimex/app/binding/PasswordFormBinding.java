/*
 * Binds a three-field password change form to ChangePwdViewModel: the view model's observable
 * strings fill three EditTexts, and each text edit flows back through an inverse listener into
 * oldPassword, newPassword or confirmPassword. Each visibility flag sets one input's password
 * visibility and swaps the eye icon on its toggle, and a toggle click calls the matching view
 * model method through PositionClickListener ids 1 to 3, while id 4 submits. Observables report
 * through onFieldChange, which ORs one bit into dirtyFlags. executeBindings then takes and clears
 * those bits and refreshes only the views whose mask overlaps them. Bit 0x400 marks a full
 * invalidation, which also applies the theme color, section backgrounds, click listeners and text
 * watchers.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.ChangePwdViewModel;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.api3.ThemeManager;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implements ClickCallback2 so that each PositionClickListener built in the constructor sends its
 * click back to _internalCallbackOnClick together with its own id.
 */
public class PasswordFormBinding extends ShadowCardBinding implements PositionClickListener.ClickCallback2 {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        // The layout has 14 bound views. View index 1, the frame container, hosts the
        // include_header layout, whose binding is placed at index 12.
        includedLayouts = new IncludedLayouts(14);
        includedLayouts.setIncludes(1, new String[]{"include_header"},
                new int[]{12}, new int[]{R.layout.include_header});
        viewIds = new SparseIntArray();
        // sl_next has an id but no binding expression, so it is mapped to index 13 and passed to
        // the superclass as a ShadowLayout.
        viewIds.put(R.id.sl_next, 13);
    }

    private final LinearLayout rootLayout;
    private final android.widget.FrameLayout frameContainer;
    private final ImageView firstToggleIcon;
    private final TextView actionText;
    private final LinearLayout firstInputRow;
    private final EditText firstInput;
    private final ImageView secondToggleIcon;
    private final LinearLayout secondInputRow;
    private final EditText secondInput;
    private final ImageView thirdToggleIcon;
    private final LinearLayout thirdInputRow;
    private final EditText thirdInput;

    private final View.OnClickListener thirdToggleListener;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener secondToggleListener;
    private final View.OnClickListener firstToggleListener;

    /**
     * Two-way path for the first input: on each text change it copies the EditText text into
     * oldPassword. It does nothing when no view model is set or that field is null.
     */
    private InverseBindingListener firstInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstFieldValue = TextViewBindingAdapter.getTextString(firstInput);
            ChangePwdViewModel formModel = viewModel;
            boolean modelBound = formModel != null;
            if (modelBound) {
                ObservableField<String> oldPwd = formModel.oldPassword;
                if (oldPwd != null) {
                    oldPwd.set(firstFieldValue);
                }
            }
        }
    };
    /**
     * Same write-back as above, but into newPassword from the second input.
     */
    private InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondFieldValue = TextViewBindingAdapter.getTextString(secondInput);
            ChangePwdViewModel formModel = viewModel;
            boolean modelBound = formModel != null;
            if (modelBound) {
                ObservableField<String> newPwd = formModel.newPassword;
                if (newPwd != null) {
                    newPwd.set(secondFieldValue);
                }
            }
        }
    };
    /**
     * Same write-back as above, but into confirmPassword from the third input.
     */
    private InverseBindingListener thirdInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String thirdFieldValue = TextViewBindingAdapter.getTextString(thirdInput);
            ChangePwdViewModel formModel = viewModel;
            boolean modelBound = formModel != null;
            if (modelBound) {
                ObservableField<String> confirmPwd = formModel.confirmPassword;
                if (confirmPwd != null) {
                    confirmPwd.set(thirdFieldValue);
                }
            }
        }
    };
    /**
     * Holds one bit per observable slot (0x1 to 0x100), 0x200 for the view model's property id 9,
     * and 0x400 for a full invalidation. The -1 start value is overwritten by invalidateAll in the
     * constructor. Every read and write is inside synchronized(this) because change handlers set
     * bits while executeBindings clears them.
     */
    private long dirtyFlags = -1L;

    public PasswordFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the 14 views, indexed as described by
        // includedLayouts and viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIds));
    }

    private PasswordFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] boundViews) {
        // 9 is the number of observable slots, which matches onFieldChange cases 0 to 8. Index 12
        // is the included header binding and index 13 is the ShadowLayout.
        super(bindingComponent, root, 9
                , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) boundViews[12]
                , (com.zalrimex.app.view.widget.ShadowLayout) boundViews[13]
        );
        // Makes the included header a child of this binding, so its rebinds are driven from here;
        // executeBindings ends by running it.
        this.setContainedBinding(contentBar);

        this.rootLayout = (LinearLayout) boundViews[0];
        // Each bound view's placeholder tag from the layout is cleared once the view has been
        // picked up.
        this.rootLayout.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) boundViews[1];
        this.frameContainer.setTag(null);
        this.firstToggleIcon = (ImageView) boundViews[10];
        this.firstToggleIcon.setTag(null);
        this.actionText = (TextView) boundViews[11];
        this.actionText.setTag(null);
        this.firstInputRow = (LinearLayout) boundViews[2];
        this.firstInputRow.setTag(null);
        this.firstInput = (EditText) boundViews[3];
        this.firstInput.setTag(null);
        this.secondToggleIcon = (ImageView) boundViews[4];
        this.secondToggleIcon.setTag(null);
        this.secondInputRow = (LinearLayout) boundViews[5];
        this.secondInputRow.setTag(null);
        this.secondInput = (EditText) boundViews[6];
        this.secondInput.setTag(null);
        this.thirdToggleIcon = (ImageView) boundViews[7];
        this.thirdToggleIcon.setTag(null);
        this.thirdInputRow = (LinearLayout) boundViews[8];
        this.thirdInputRow.setTag(null);
        this.thirdInput = (EditText) boundViews[9];
        this.thirdInput.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        this.setRootTag(root);

        // The second argument is the id handed back to _internalCallbackOnClick: 1 toggles
        // old-password visibility, 2 new-password visibility, 3 confirm-password visibility, and 4
        // submits.
        this.thirdToggleListener = new PositionClickListener(this, 2);
        this.actionClickListener = new PositionClickListener(this, 4);
        this.secondToggleListener = new PositionClickListener(this, 1);
        this.firstToggleListener = new PositionClickListener(this, 3);
        // Sets bit 0x400, so the first executeBindings pass applies every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment instead of OR, because every mask tested in executeBindings
            // includes 0x400, so this bit alone refreshes everything.
            dirtyFlags = 0x400L;
        }
        // The child header is invalidated too, so it rebuilds fully along with this binding.
        contentBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if any own bit is set, and otherwise defers to the included
            // header.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id returns false to tell the caller
        // it was not handled here.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ChangePwdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChangePwdViewModel newViewModel) {
        // Slot 1 watches the view model object itself, so its property notifications reach
        // onFormModelChanged. Registering replaces whatever was in that slot before.
        updateRegistration(1, newViewModel);
        this.viewModel = newViewModel;
        synchronized (this) {
            // 0x2 is part of every mask in executeBindings except the 0x400-only one, so a new
            // view model makes the next pass re-read all of its fields.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData or observers in the header binding follow the same lifecycle.
        contentBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Each handler marks its own dirty
        // bit, and a true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onFirstToggleChanged((ObservableBoolean) observable, fieldId);
            case 1:
                return onFormModelChanged((ChangePwdViewModel) observable, fieldId);
            case 2:
                return onFirstFieldChanged((ObservableField<String>) observable, fieldId);
            case 3:
                return onSecondToggleChanged((ObservableBoolean) observable, fieldId);
            case 4:
                return onShowPasswordChanged((ObservableBoolean) observable, fieldId);
            case 5:
                return onHintChanged((ObservableField<String>) observable, fieldId);
            case 6:
                return onHeaderChanged((io.pritatec.viewmodel.binding.RefreshPageBaseBinding) observable, fieldId);
            case 7:
                return onConfirmChanged((ObservableField<String>) observable, fieldId);
            case 8:
                return onEyeEnabledChanged((ObservableBoolean) observable, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0 holds passwordsMatch, registered in executeBindings. It marks bit 0x1, which belongs
     * to mask 0x403 that decides whether actionText is clickable. Only BindingIds.ALL counts,
     * because an ObservableBoolean reports its changes with that id.
     */
    private boolean onFirstToggleChanged(ObservableBoolean firstToggleFlag, int fieldId) {
        boolean fieldChanged;
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            fieldChanged = true;
        } else {
            fieldChanged = false;
        }
        return fieldChanged;
    }

    @Override
    protected void executeBindings() {
        long localFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change arriving during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            localFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        boolean resolvedConfirmPwd = false;
        boolean resolvedMatch = false;
        android.graphics.drawable.Drawable confirmIconSrc = null;
        String oldPwdValue = null;
        boolean oldPwdVisible = false;
        ChangePwdViewModel model = viewModel;
        android.graphics.drawable.Drawable firstIconSrc = null;
        String secondPwdValue = null;
        boolean newPwdVisible = false;
        android.graphics.drawable.Drawable secondIconSrc = null;
        android.graphics.drawable.Drawable buttonBg = null;
        String confirmPwdValue = null;
        int themeColor = 0;
        // The theme main color is read only on full invalidation, so the frame background follows
        // the theme only after invalidateAll.
        if ((localFlags & 0x400L) != 0) {
            themeColor = ThemeManager.getInstance().getMainColor();
        }
        // 0x7bf covers every bit except 0x40, the header slot, so a change that only affects the
        // header skips reading the view model entirely.
        if ((localFlags & 0x7bfL) != 0) {

            // Example: if only passwordsMatch flips, localFlags is 0x1. 0x1 & 0x403 is nonzero, so
            // only this read and the click-enable step at the end run.
            if ((localFlags & 0x403L) != 0) {

                    // read formModel.passwordsMatch
                    ObservableBoolean passwordsMatch = null;
                    if (model != null) {
                        passwordsMatch = model.passwordsMatch;
                    }
                    // Registration is repeated on each pass, so slot 0 follows the current view
                    // model's flag and is cleared when the model or flag is null.
                    updateRegistration(0, passwordsMatch);


                    // With no view model, resolvedMatch stays false, so the action text is bound
                    // as not clickable.
                    if (passwordsMatch != null) {
                        // read formModel.passwordsMatch.get()
                        resolvedMatch = passwordsMatch.get();
                    }
            }
            if ((localFlags & 0x406L) != 0) {

                    // read formModel.oldPassword
                    ObservableField<String> oldPwdObs = null;
                    if (model != null) {
                        oldPwdObs = model.oldPassword;
                    }
                    updateRegistration(2, oldPwdObs);


                    if (oldPwdObs != null) {
                        // read formModel.oldPassword.get()
                        oldPwdValue = oldPwdObs.get();
                    }
            }
            if ((localFlags & 0x40aL) != 0) {

                    // read formModel.oldPasswordVisible
                    ObservableBoolean oldPwdVisibleObs = null;
                    if (model != null) {
                        oldPwdVisibleObs = model.oldPasswordVisible;
                    }
                    updateRegistration(3, oldPwdVisibleObs);


                    if (oldPwdVisibleObs != null) {
                        // read formModel.oldPasswordVisible.get()
                        oldPwdVisible = oldPwdVisibleObs.get();
                    }
                // The 0x8000 and 0x10000 bits chosen here go only into localFlags, and no mask
                // tested below includes them.
                if((localFlags & 0x40aL) != 0) {
                    if(oldPwdVisible) {
                        localFlags |= 0x10000L;
                    }
                    else {
                        localFlags |= 0x8000L;
                    }
                }


                    // The icon is loaded with secondToggleIcon's context because that toggle,
                    // wired to id 1, shows old-password visibility.
                    firstIconSrc = AppCompatResources.getDrawable(this.secondToggleIcon.getContext(), oldPwdVisible ? R.drawable.ic_eye_open : R.drawable.ic_eye_close);
            }
            if ((localFlags & 0x412L) != 0) {

                    // read formModel.confirmPasswordVisible
                    ObservableBoolean confirmVisibleObs = null;
                    if (model != null) {
                        confirmVisibleObs = model.confirmPasswordVisible;
                    }
                    updateRegistration(4, confirmVisibleObs);


                    if (confirmVisibleObs != null) {
                        // read formModel.confirmPasswordVisible.get()
                        resolvedConfirmPwd = confirmVisibleObs.get();
                    }
                if((localFlags & 0x412L) != 0) {
                    if(resolvedConfirmPwd) {
                        localFlags |= 0x4000L;
                    }
                    else {
                        localFlags |= 0x2000L;
                    }
                }


                    // firstToggleIcon, wired to id 3, shows confirm-password visibility, so its
                    // context loads this icon.
                    confirmIconSrc = AppCompatResources.getDrawable(this.firstToggleIcon.getContext(), resolvedConfirmPwd ? R.drawable.ic_eye_open : R.drawable.ic_eye_close);
            }
            // The button background is re-read for a new view model, a full invalidation, or
            // property id 9 on the view model (bit 0x200). It is a getter, not an observable, so
            // no slot is registered for it.
            if ((localFlags & 0x602L) != 0) {

                    // read formModel.getButtonBackground()
                    if (model != null) {
                        buttonBg = model.getButtonBackground();
                    }
            }
            if ((localFlags & 0x422L) != 0) {

                    // read formModel.newPassword
                    ObservableField<String> newPwdObs = null;
                    if (model != null) {
                        newPwdObs = model.newPassword;
                    }
                    // Slot 5 tracks newPassword, so later set calls on it mark bit 0x20 and
                    // refresh only the second input's text.
                    updateRegistration(5, newPwdObs);


                    if (newPwdObs != null) {
                        // read formModel.newPassword.get()
                        secondPwdValue = newPwdObs.get();
                    }
            }
            if ((localFlags & 0x482L) != 0) {

                    // read formModel.confirmPassword
                    ObservableField<String> confirmPwdObs = null;
                    if (model != null) {
                        confirmPwdObs = model.confirmPassword;
                    }
                    // Slot 7 tracks confirmPassword, so its changes mark bit 0x80 and refresh only
                    // the third input's text.
                    updateRegistration(7, confirmPwdObs);


                    if (confirmPwdObs != null) {
                        // read formModel.confirmPassword.get()
                        confirmPwdValue = confirmPwdObs.get();
                    }
            }
            if ((localFlags & 0x502L) != 0) {

                    // read formModel.newPasswordVisible
                    ObservableBoolean newPwdVisibleObs = null;
                    if (model != null) {
                        newPwdVisibleObs = model.newPasswordVisible;
                    }
                    // Slot 8 tracks newPasswordVisible, so flipping it marks bit 0x100 and reruns
                    // this block.
                    updateRegistration(8, newPwdVisibleObs);


                    if (newPwdVisibleObs != null) {
                        // read formModel.newPasswordVisible.get()
                        newPwdVisible = newPwdVisibleObs.get();
                    }
                if((localFlags & 0x502L) != 0) {
                    if(newPwdVisible) {
                        localFlags |= 0x1000L;
                    }
                    else {
                        localFlags |= 0x800L;
                    }
                }


                    // thirdToggleIcon is wired to id 2, which toggles new-password visibility, so
                    // it shows this flag's icon.
                    secondIconSrc = AppCompatResources.getDrawable(this.thirdToggleIcon.getContext(), newPwdVisible ? R.drawable.ic_eye_open : R.drawable.ic_eye_close);
            }
        }
        // Backgrounds, click listeners and text watchers never depend on view model values, so
        // they are set only on full invalidation. Each watcher carries the inverse listener that
        // writes edits back to the model.
        if ((localFlags & 0x400L) != 0) {

            ViewBindingAdapter.setBackground(this.frameContainer, Converters.convertColorToDrawable(themeColor));
            this.firstToggleIcon.setOnClickListener(this.firstToggleListener);
            ViewBindingAdapter.setBackground(this.firstInputRow, DrawableFactory.getSectionBackground());
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            this.secondToggleIcon.setOnClickListener(this.secondToggleListener);
            ViewBindingAdapter.setBackground(this.secondInputRow, DrawableFactory.getSectionBackground());
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
            this.thirdToggleIcon.setOnClickListener(this.thirdToggleListener);
            ViewBindingAdapter.setBackground(this.thirdInputRow, DrawableFactory.getSectionBackground());
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdInputListener);
        }
        // The confirm-visibility flag drives both firstToggleIcon's eye image and the third
        // input's password visibility.
        if ((localFlags & 0x412L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstToggleIcon, confirmIconSrc);
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setPasswordVisible(this.thirdInput, resolvedConfirmPwd);
        }
        if ((localFlags & 0x602L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionText, buttonBg);
        }
        if ((localFlags & 0x403L) != 0) {

            // resolvedMatch sets whether actionText is clickable, together with its submit
            // listener, so the button submits only while passwordsMatch is true. It stays false
            // when no view model is set.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.actionText, this.actionClickListener, resolvedMatch);
        }
        if ((localFlags & 0x40aL) != 0) {

            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setPasswordVisible(this.firstInput, oldPwdVisible);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondToggleIcon, firstIconSrc);
        }
        if ((localFlags & 0x406L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so an
            // edit echoed back through oldPassword does not rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, oldPwdValue);
        }
        if ((localFlags & 0x502L) != 0) {

            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setPasswordVisible(this.secondInput, newPwdVisible);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thirdToggleIcon, secondIconSrc);
        }
        if ((localFlags & 0x422L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, secondPwdValue);
        }
        if ((localFlags & 0x482L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, confirmPwdValue);
        }
        // The header binding runs after this binding's own views, in the same pass.
        executeBindingsOn(contentBar);
    }

    /**
     * Property id 9 marks only bit 0x200, so just the button background is re-read. ALL marks 0x2,
     * which re-reads every field.
     */
    private boolean onFormModelChanged(ChangePwdViewModel formModel, int fieldId) {
        boolean fieldChanged;
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                fieldChanged = true;
                break;
            }
            case 9: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                fieldChanged = true;
                break;
            }
            default:
                fieldChanged = false;
                break;
        }
        return fieldChanged;
    }

    /**
     * Slot 2 is oldPassword. Bit 0x4 belongs to mask 0x406, which refreshes only the first input's
     * text.
     */
    private boolean onFirstFieldChanged(ObservableField<String> firstFieldValue, int fieldId) {
        boolean fieldChanged;
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            fieldChanged = true;
        } else {
            fieldChanged = false;
        }
        return fieldChanged;
    }

    /**
     * Slot 3 is oldPasswordVisible. Bit 0x8 belongs to mask 0x40a, which refreshes the first
     * input's visibility and secondToggleIcon's image.
     */
    private boolean onSecondToggleChanged(ObservableBoolean secondToggleFlag, int fieldId) {
        boolean fieldChanged;
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            fieldChanged = true;
        } else {
            fieldChanged = false;
        }
        return fieldChanged;
    }

    /**
     * Slot 4 is confirmPasswordVisible. Bit 0x10 belongs to mask 0x412, which refreshes the third
     * input's visibility and firstToggleIcon's image.
     */
    private boolean onShowPasswordChanged(ObservableBoolean showPwdFlag, int fieldId) {
        boolean fieldChanged;
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            fieldChanged = true;
        } else {
            fieldChanged = false;
        }
        return fieldChanged;
    }

    /**
     * Slot 5 is newPassword. Bit 0x20 belongs to mask 0x422, which refreshes only the second
     * input's text.
     */
    private boolean onHintChanged(ObservableField<String> hintValue, int fieldId) {
        boolean fieldChanged;
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            fieldChanged = true;
        } else {
            fieldChanged = false;
        }
        return fieldChanged;
    }

    /**
     * Bit 0x40 lies outside every mask in executeBindings, so it only triggers a pass that ends by
     * running the header binding.
     */
    private boolean onHeaderChanged(io.pritatec.viewmodel.binding.RefreshPageBaseBinding headerBinding, int fieldId) {
        boolean fieldChanged;
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            fieldChanged = true;
        } else {
            fieldChanged = false;
        }
        return fieldChanged;
    }

    /**
     * Slot 7 is confirmPassword. Bit 0x80 belongs to mask 0x482, which refreshes only the third
     * input's text.
     */
    private boolean onConfirmChanged(ObservableField<String> confirmValue, int fieldId) {
        boolean fieldChanged;
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            fieldChanged = true;
        } else {
            fieldChanged = false;
        }
        return fieldChanged;
    }

    /**
     * Slot 8 is newPasswordVisible. Bit 0x100 belongs to mask 0x502, which refreshes the second
     * input's visibility and thirdToggleIcon's image.
     */
    private boolean onEyeEnabledChanged(ObservableBoolean eyeEnabledFlag, int fieldId) {
        boolean fieldChanged;
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            fieldChanged = true;
        } else {
            fieldChanged = false;
        }
        return fieldChanged;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean actionChecked = false;
        // The id comes from the PositionClickListener that fired. When no view model is set the
        // click is ignored, and ids outside 1 to 4 match no case.
        switch (sourceId) {
            case 1:
                ChangePwdViewModel formModel = viewModel;
                actionChecked = formModel != null;
                if (actionChecked) {
                    formModel.toggleOldPasswordVisibility();
                }
                break;
            case 2:
                ChangePwdViewModel formModel1 = viewModel;
                actionChecked = formModel1 != null;
                if (actionChecked) {
                    formModel1.toggleNewPasswordVisibility();
                }
                break;
            case 3:
                ChangePwdViewModel formModel2 = viewModel;
                actionChecked = formModel2 != null;
                if (actionChecked) {
                    formModel2.toggleConfirmPasswordVisibility();
                }
                break;
            case 4:
                ChangePwdViewModel formModel3 = viewModel;
                actionChecked = formModel3 != null;
                if (actionChecked) {
                    formModel3.submit();
                }
                break;
        }
    }
}
