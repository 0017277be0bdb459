/*
 * Binds a UserInfoViewModel to a profile-editing layout and drives the included header binding,
 * pager, alongside it. The model's userInfo entity fills the nickname input, phone and email
 * texts, and its gender value selects one of two icons. Text typed into input is written back to
 * the entity through nicknameAttrChanged. Setters and callbacks only OR dirty bits and request a
 * rebind; executeBindings consumes them and re-registers the gender and userInfo fields when it
 * reads them. Invalidation, pending checks, lifecycle owner and each pass are forwarded to pager.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.pritatec.viewmodel.BindingIds;

public class ProfileHeaderBinding extends com.zalrimex.app.binding.ActivityUserInfoBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 14 binding slots in all. The include_header layout sits under the root slot 0
        // and fills slot 13, which the constructor casts to RefreshPageBaseBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {13},
            new int[] {com.azoya.cecsfn.R.layout.include_header});
        // No id map, so every bound view here is located by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final androidx.cardview.widget.CardView avatarCard;
    @NonNull
    private final androidx.cardview.widget.CardView vipCard;
    @NonNull
    private final android.widget.LinearLayout menuLayout;
    @NonNull
    private final android.widget.LinearLayout settingsLayout;
    @NonNull
    private final android.widget.TextView phoneText;
    @NonNull
    private final android.widget.TextView emailText;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // listeners
    @Nullable
    private androidx.databinding.InverseBindingListener nicknameAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fired by the text watcher attached in executeBindings whenever input's text changes. It
        // walks model, userInfo and userInfo.get(), and writes the text as the nickname only when
        // all three are non-null; otherwise the edit is dropped. No set() is called on the
        // userInfo field itself.
        @Override
        public void onChange() {
            // Inverse of viewModel.userInfo.get().getNickname()
            //         is viewModel.userInfo.get().setNickname((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalrimex.app.page.UserInfoViewModel viewModel = model;
            // viewModel.userInfo != null
            boolean viewModelUserInfoJavaLangObjectNull = false;
            // viewModel.userInfo
            androidx.databinding.ObservableField<com.zalrimex.app.entity.UserEntity> viewModelUserInfo = null;
            // viewModel.userInfo.get()
            com.zalrimex.app.entity.UserEntity viewModelUserInfoGet = null;
            // viewModel.userInfo.get() != null
            boolean viewModelUserInfoGetJavaLangObjectNull = false;

            // Example: with a model present but userInfo.get() null, the typed text is read and
            // then discarded.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelUserInfo = viewModel.userInfo;
                viewModelUserInfoJavaLangObjectNull = (viewModelUserInfo) != (null);
                if (viewModelUserInfoJavaLangObjectNull) {
                    viewModelUserInfoGet = viewModelUserInfo.get();
                    viewModelUserInfoGetJavaLangObjectNull = (viewModelUserInfoGet) != (null);
                    if (viewModelUserInfoGetJavaLangObjectNull) {
                        viewModelUserInfoGet.setNickname(((java.lang.String)(callbackArg_0)));
                    }
                }
            }
        }
    };


    public ProfileHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, the last of which holds the included header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: the gender field, the userInfo field, the model and the included
        // pager, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[2]
            , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.input.setTag(null);
        // Makes pager a child binding whose rebind requests go through this one.
        setContainedBinding(this.pager);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.iconClear.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.avatarCard = (androidx.cardview.widget.CardView) bindings[10];
        this.avatarCard.setTag(null);
        this.vipCard = (androidx.cardview.widget.CardView) bindings[12];
        this.vipCard.setTag(null);
        this.menuLayout = (android.widget.LinearLayout) bindings[4];
        this.menuLayout.setTag(null);
        this.settingsLayout = (android.widget.LinearLayout) bindings[6];
        this.settingsLayout.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[8];
        this.phoneText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[9];
        this.emailText.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.zalrimex.app.listener.PositionClickListener(this, 5);
        mCallback5 = new com.zalrimex.app.listener.PositionClickListener(this, 3);
        mCallback1 = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        mCallback6 = new com.zalrimex.app.listener.PositionClickListener(this, 4);
        mCallback2 = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        mCallback4 = new com.zalrimex.app.listener.PositionClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the setup bit is kept; every mask in executeBindings (0x10, 0x14, 0x15,
                // 0x16, 0x17) includes it, so the next pass is a full one.
                mDirtyFlags = 0x10L;
        }
        // The header is invalidated too, so its bindings rerun when executeBindingsOn(pager) is
        // reached at the end of the next pass.
        pager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here as well.
        if (pager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.page.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.page.UserInfoViewModel ViewModel) {
        // Slot 2 now observes the new model; the gender and userInfo slots move over on the next
        // pass, when bit 0x4 makes them be re-read.
        updateRegistration(2, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header's bindings use the same lifecycle owner as this one.
        pager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeUserField((androidx.databinding.ObservableField<com.zalrimex.app.entity.UserEntity>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.zalrimex.app.page.UserInfoViewModel) object, fieldId);
            case 3 :
                return onChangeBaseField((io.pritatec.viewmodel.binding.RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 reruns only the gender read and the two setSelected calls.
     */
    private boolean onChangeCountField(androidx.databinding.ObservableField<java.lang.Integer> CountField, int fieldId) {
        // 0: any property changed
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads userInfo and resets the three texts, including input.
     */
    private boolean onChangeUserField(androidx.databinding.ObservableField<com.zalrimex.app.entity.UserEntity> UserField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the model sets the same bit as replacing it, rerunning the
     * background, gender and userInfo reads.
     */
    private boolean onChangeViewModel(com.zalrimex.app.page.UserInfoViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in none of the masks tested in executeBindings, so the pass it requests only
     * clears the flags and runs executeBindingsOn(pager).
     */
    private boolean onChangeBaseField(io.pritatec.viewmodel.binding.RefreshPageBaseBinding Base, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change that arrives mid-pass schedule a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoCellphone = null;
        android.graphics.drawable.Drawable viewModelAvatarBackground = null;
        com.zalrimex.app.page.UserInfoViewModel viewModel = model;
        int genderBinder = 0;
        android.graphics.drawable.Drawable viewModelGenderBackground = null;
        java.lang.String userInfoEmail = null;
        int mainColor = 0;
        java.lang.String userInfoNickname = null;
        androidx.databinding.ObservableField<com.zalrimex.app.entity.UserEntity> viewModelUserInfo = null;
        com.zalrimex.app.entity.UserEntity userInfo = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelGender = null;
        java.lang.Integer gender = null;
        boolean isMaleGender = false;
        boolean isFemaleGender = false;

        // The vip card's color is read only on setup passes; a later theme change needs another
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
                // read ThemeManager.getInstance().getMainColor()
                mainColor = com.zalrimex.app.api3.ThemeManager.getInstance().getMainColor();
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Backgrounds come straight from the model, so they refresh on the model (0x4) or
            // setup (0x10) bits, not on field changes.
            if ((dirtyFlags & 0x14L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAvatarBackground()
                    viewModelAvatarBackground = viewModel.getAvatarBackground();
                    // read viewModel.getGenderBackground()
                    viewModelGenderBackground = viewModel.getGenderBackground();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.gender
                    viewModelGender = viewModel.gender;
                }
                // Moves slot 0 to the current gender field, or clears it when there is no model or
                // field.
                updateRegistration(0, viewModelGender);

                if (viewModelGender != null) {
                    // read viewModel.gender.get()
                    gender = viewModelGender.get();
                }
                // read ViewDataBinding.safeUnbox(viewModel.gender.get())
                genderBinder = androidx.databinding.ViewDataBinding.safeUnbox(gender);
                // safeUnbox turns a null gender into 0. Example: gender 2 makes isFemaleGender
                // true and isMaleGender false, so iconClear is selected and iconRight is not; a
                // null or 0 gender selects neither.
                isFemaleGender = genderBinder == 2;
                isMaleGender = genderBinder == 1;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.userInfo;
                }
                // Slot 1 follows the current userInfo field, so replacing the entity inside it
                // later sets bit 0x2.
                updateRegistration(1, viewModelUserInfo);

                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.get()
                    userInfo = viewModelUserInfo.get();
                }
                // With no entity, all three strings stay null and the three texts are set to null.
                if (userInfo != null) {
                    userInfoCellphone = userInfo.getCellphone();
                    userInfoEmail = userInfo.getEmail();
                    userInfoNickname = userInfo.getNickname();
                }
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // a value just written back by nicknameAttrChanged does not reset input here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, userInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, userInfoCellphone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, userInfoEmail);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher is attached only on setup passes; only the inverse listener is supplied,
            // and the before, on and after callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameAttrChanged);
            // The avatar URL comes from the UserSession singleton rather than the model and is
            // read only on setup passes; the ic_avatar drawable is passed as the adapter's third
            // argument.
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.iconLeft, com.zalrimex.app.api3.UserSession.getInstance().getAvatarUrl(), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconLeft.getContext(), com.azoya.cecsfn.R.drawable.ic_avatar), null);
            this.titleText.setOnClickListener(mCallback1);
            this.avatarCard.setOnClickListener(mCallback3);
            this.vipCard.setOnClickListener(mCallback4);
            this.vipCard.setCardBackgroundColor(mainColor);
            this.menuLayout.setOnClickListener(mCallback5);
            this.settingsLayout.setOnClickListener(mCallback6);
            this.label.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // iconRight takes the avatar background and iconClear the gender background, both from
            // the model.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconRight, viewModelAvatarBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconClear, viewModelGenderBackground);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Selection reruns on the gender, model or setup bits.
            io.pritatec.library.binding.ViewBindingAdapters.setSelected(this.iconRight, isMaleGender);
            io.pritatec.library.binding.ViewBindingAdapters.setSelected(this.iconClear, isFemaleGender);
        }
        // Runs the header's pending bindings after this binding's own, on every pass.
        executeBindingsOn(pager);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads model once and does nothing without one. Sources 1 and 5 both request
        // storage permission. Sources 3 and 4 set gender to 1 and 2, the same values the gender
        // read maps to isMaleGender and isFemaleGender.
        switch(sourceId) {
            case 1: {
                com.zalrimex.app.page.UserInfoViewModel viewModel = model;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestStoragePermission();
                }
                break;
            }
            case 2: {
                com.zalrimex.app.page.UserInfoViewModel viewModel = model;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showBirthdayPicker();
                }
                break;
            }
            case 3: {
                com.zalrimex.app.page.UserInfoViewModel viewModel = model;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setGender(1);
                }
                break;
            }
            case 4: {
                com.zalrimex.app.page.UserInfoViewModel viewModel = model;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setGender(2);
                }
                break;
            }
            case 5: {
                com.zalrimex.app.page.UserInfoViewModel viewModel = model;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestStoragePermission();
                }
                break;
            }
            case 6: {
                com.zalrimex.app.page.UserInfoViewModel viewModel = model;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.saveUserInfo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gender
        flag 1 (0x2L): viewModel.userInfo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): pager
        flag 4 (0x10L): null
    flag mapping end*/
}
