/*
 * Binds the security-center screen to a SecurityCenterViewModel: its observables emailBound,
 * cellphoneBound, loaded and pageEntity decide the texts, colours and visibility of the phone and
 * email rows, and a tap on a row is forwarded to the view model. Each observable and included
 * binding owns one bit in pendingFlags. The onFieldChange handlers set that bit, and
 * executeBindings reads and clears the flags, then updates only the views whose masks contain a
 * dirty bit. Bit 0x80, set by invalidateAll, covers every mask and is also the only bit that
 * applies the theme background and the row click listeners.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.SecurityCenterPageEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.SecurityCenterViewModel;
import com.zalrimex.app.ui.DrawableFactory;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

/**
 * Implements ClickCallback2 so the three PositionClickListeners built in the constructor can
 * report their ids back to _internalCallbackOnClick.
 */
public class SecurityCenterBinding extends InfoBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Twenty slots hold the tagged views 0 to 12, the two included bindings at 13 and 14, and
        // the views found by id at 15 to 19; the casts in the private constructor depend on this
        // numbering.
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        // The header layout sits inside tagged view 1 (bgContainer) and its binding goes to slot
        // 13; the loading-state layout sits inside view 2 (flContainer) and goes to slot 14.
        includedLayouts.setIncludes(1, new String[]{"include_header"}, new int[]{13}, new int[]{R.layout.include_header});
        includedLayouts.setIncludes(2, new String[]{"view_loading_state"}, new int[]{14}, new int[]{R.layout.view_loading_state});
        // Views without a binding tag are looked up by id and placed in slots 15 to 19, so they
        // can be passed to the superclass.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_change_pwd, 15);
        viewIds.put(R.id.tv_change_pwd_desc, 16);
        viewIds.put(R.id.tv_bind_phone, 17);
        viewIds.put(R.id.iv_bind_phone, 18);
        viewIds.put(R.id.tv_bind_email_title, 19);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout bgContainer;
    @NonNull
    private final TextView tvEmailValue;
    @NonNull
    private final TextView tvEmailAction;
    @NonNull
    private final FrameLayout flContainer;
    @NonNull
    private final ConstraintLayout bindPhoneLayout;
    @NonNull
    private final ConstraintLayout changePwdLayout;
    @NonNull
    private final TextView tvPhoneValue;
    @NonNull
    private final ConstraintLayout bindEmailLayout;
    @NonNull
    private final TextView tvPhoneHint;

    // Other Fields
    private long pendingFlags = -1L;
    /**
     * Each row listener carries the id that _internalCallbackOnClick switches on: 1 for the phone
     * row, 2 for the password row, 3 for the email row.
     */
    @Nullable
    private final View.OnClickListener changePwdClick;
    @Nullable
    private final View.OnClickListener bindEmailClick;
    @Nullable
    private final View.OnClickListener bindPhoneClick;

    public SecurityCenterBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings walks the view tree once and fills the slot array that the private
        // constructor unpacks.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 20, SecurityCenterBinding.includedLayouts, SecurityCenterBinding.viewIds)
        );
    }

    private SecurityCenterBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] boundObjects
    ) {
        // The 7 is the number of local observable slots, matching cases 0 to 6 in onFieldChange;
        // slots 13 and 14 are the included header and loading-state bindings.
        super(
                bindingComponent,
                root,
                7,
                (RefreshPageBaseBinding) boundObjects[13],
                (LinearContentBinding) boundObjects[14],
                (ImageView) boundObjects[8],
                (ImageView) boundObjects[18],
                (TextView) boundObjects[11],
                (TextView) boundObjects[19],
                (TextView) boundObjects[17],
                (TextView) boundObjects[6],
                (TextView) boundObjects[15],
                (TextView) boundObjects[16]
        );
        // Marks the included bindings as children of this one, so their rebinds run from this
        // binding's executeBindings.
        this.setContainedBinding(this.titleView);
        this.setContainedBinding(this.iconView);
        this.thumbnailView.setTag(null);
        // After mapBindings has used a tag to find a view, the tag is cleared.
        this.rootLayout = (LinearLayout) boundObjects[0];
        this.rootLayout.setTag(null);
        this.bgContainer = (FrameLayout) boundObjects[1];
        this.bgContainer.setTag(null);
        this.tvEmailValue = (TextView) boundObjects[10];
        this.tvEmailValue.setTag(null);
        this.tvEmailAction = (TextView) boundObjects[12];
        this.tvEmailAction.setTag(null);
        this.flContainer = (FrameLayout) boundObjects[2];
        this.flContainer.setTag(null);
        this.bindPhoneLayout = (ConstraintLayout) boundObjects[3];
        this.bindPhoneLayout.setTag(null);
        this.changePwdLayout = (ConstraintLayout) boundObjects[4];
        this.changePwdLayout.setTag(null);
        this.tvPhoneValue = (TextView) boundObjects[5];
        this.tvPhoneValue.setTag(null);
        this.bindEmailLayout = (ConstraintLayout) boundObjects[7];
        this.bindEmailLayout.setTag(null);
        this.tvPhoneHint = (TextView) boundObjects[9];
        this.tvPhoneHint.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.setRootTag(root);
        this.changePwdClick = new PositionClickListener(this, 2);
        this.bindEmailClick = new PositionClickListener(this, 3);
        this.bindPhoneClick = new PositionClickListener(this, 1);
        // Sets the full-invalidate bit, so the first pass fills every view, including theme
        // backgrounds and click listeners.
        this.invalidateAll();
    }

    // Update ViewModel
    public void updateViewModel(@Nullable SecurityCenterViewModel viewModel) {
        // Points local slot 1 at the new view model, replacing the old registration. Bit 0x2 then
        // makes every value derived from the view model recompute on the next pass.
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.pendingFlags |= 2L;
        }
        // 6 is the binding variable id of the view model
        this.notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override

    // Check Pending Bindings
    public boolean hasPendingBindings() {
        // The binding's own dirty bits are checked first. The included header and loading-state
        // bindings are checked next, so a change in either one keeps this binding pending.
        synchronized(this) {
            if(this.pendingFlags != 0L) {
                return true;
            }
        }
        if(this.titleView.hasPendingBindings()) {
            return true;
        }
        if(this.iconView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    // Invalidate All
    public void invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing. 0x80 alone falls inside every mask that
            // executeBindings tests; for example, 0x80 & 0x83 and 0x80 & 0xD2 are both non-zero,
            // so everything recomputes.
            this.pendingFlags = 128L;
        }
        this.titleView.invalidateAll();
        this.iconView.invalidateAll();
        this.requestRebind();
    }

    @Override
    // On Field Change
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot to its bit: 0 emailBound to 0x1, 1 view model to 0x2, 2 loading state to
        // 0x4, 3 header to 0x8, 4 cellphoneBound to 0x10, 5 to 0x20, 6 page entity to 0x40.
        // Unknown slots return false, and a false return requests no rebind.
        switch(localFieldId) {
            case 0:
                return this.onEmailBoundChange((ObservableBoolean) object, fieldId);
            case 1:
                return this.onViewModelChange((SecurityCenterViewModel) object, fieldId);
            case 2:
                return this.onLoadingStateChange((LinearContentBinding) object, fieldId);
            case 3:
                return this.onLoadingHeaderChange((RefreshPageBaseBinding) object, fieldId);
            case 4:
                return this.onCellphoneBoundChange((ObservableBoolean) object, fieldId);
            case 5:
                return this.onPhoneEnabledChange((ObservableBoolean) object, fieldId);
            case 6:
                return this.onUserInfoChange((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BindingIds.ALL) marks the view model dirty; notifications about
     * single properties return false.
     */
    private boolean onViewModelChange(SecurityCenterViewModel viewModel, int fieldId) {
        if(fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.pendingFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmailBoundChange(ObservableBoolean emailBound, int fieldId) {
        if(fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCellphoneBoundChange(ObservableBoolean cellphoneBound, int fieldId) {
        if(fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.pendingFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * executeBindings registers slot 5 with viewModel.loaded, so bit 0x20 follows that flag and
     * drives the phone value and hint visibility.
     */
    private boolean onPhoneEnabledChange(ObservableBoolean phoneEnabled, int fieldId) {
        if(fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.pendingFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onUserInfoChange(ObservableField<SecurityCenterPageEntity> pageEntity, int fieldId) {
        if(fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.pendingFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is not tested in executeBindings. It only keeps hasPendingBindings true until the
     * next pass clears it.
     */
    private boolean onLoadingHeaderChange(RefreshPageBaseBinding binding, int fieldId) {
        if(fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.pendingFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingStateChange(LinearContentBinding binding, int fieldId) {
        if(fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.pendingFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean isUnknown;
        SecurityCenterViewModel res;
        // The ids come from the constructor's listeners. When no view model is set yet, the click
        // is dropped without effect.
        if(sourceId != 1) {
            if(sourceId == 2) {
                res = this.viewModel;
                if(res != null) {
                    isUnknown = true;
                }
                else {
                    isUnknown = false;
                }
                if(isUnknown) {
                    res.onPasswordClick();
                }
            }
            if(sourceId == 3) {
                res = this.viewModel;
                if(res != null) {
                    isUnknown = true;
                }
                else {
                    isUnknown = false;
                }
                if(isUnknown) {
                    res.onEmailClick();
                }
            }
        }
        else {
            res = this.viewModel;
            if(res != null) {
                isUnknown = true;
            }
            else {
                isUnknown = false;
            }
            if(isUnknown) {
                res.onPhoneClick();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets new bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        SecurityCenterViewModel viewModel = this.viewModel;
        ObservableBoolean emailBound;
        String emailInfoString;
        int emailValueColor;
        View.OnClickListener emailActionListener;
        boolean cellphoneBound;
        int phoneValueColor;
        String phoneInfoString;
        boolean loaded;
        ObservableField<SecurityCenterPageEntity> pageEntityField;
        SecurityCenterPageEntity pageEntity;
        String email;
        boolean hasEmail;
        // 0xF3 combines the full-invalidate bit, the view model bit and the four view-model
        // observable bits. If none of them is dirty, every derived value falls back to zero, false
        // or null.
        if((dirtyFlags & 0xF3L) != 0L) {
            // The email state depends on 0x80, 0x2 and 0x1. A new view model (0x2) re-reads
            // emailBound, and so does a flip of emailBound alone (0x1).
            long emailFlags = dirtyFlags & 0x83L;
            if(emailFlags != 0L) {
                if(viewModel != null) {
                    emailBound = viewModel.emailBound;
                }
                else {
                    emailBound = null;
                }
                // Registers slot 0 on the current view model's field, or on nothing when it is
                // null, so later flips reach onEmailBoundChange.
                this.updateRegistration(0, emailBound);
                if(emailBound != null) {
                    hasEmail = emailBound.get();
                }
                else {
                    hasEmail = false;
                }
                if(emailFlags != 0L) {
                    if(hasEmail) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                    }
                }
                // With an email bound, the primary text asks for more info and the value is grey
                // (color_666666). Without one, the text prompts the user to bind an email and the
                // value is blue (color_1a73e8).
                emailInfoString = this.primaryText.getResources()
                        .getString(hasEmail ? R.string.str_get_more_info : R.string.str_bind_email_more_info);
                TextView emailValueView = this.tvEmailValue;
                emailValueColor = hasEmail ? ViewDataBinding.getColorFromResource(emailValueView, R.color.color_666666)
                        : ViewDataBinding.getColorFromResource(emailValueView, R.color.color_1a73e8);
            }
            else {
                emailValueColor = 0;
                hasEmail = false;
                emailBound = null;
                emailInfoString = null;
            }
            // The listener for tvEmailAction comes from getLogoutListener. Its setter below uses
            // the same 0x82 mask, so a null computed here is never applied.
            emailActionListener = (dirtyFlags & 0x82L) != 0L && viewModel != null ? viewModel.getLogoutListener() : null;
            // 0xD2 includes the page-entity bit because the phone value text needs the cellphone
            // number whenever cellphoneBound is true.
            if((dirtyFlags & 0xD2L) != 0L) {
                ObservableBoolean cellphoneBoundField;
                if(viewModel != null) {
                    cellphoneBoundField = viewModel.cellphoneBound;
                }
                else {
                    cellphoneBoundField = null;
                }
                this.updateRegistration(4, cellphoneBoundField);
                if(cellphoneBoundField != null) {
                    cellphoneBound = cellphoneBoundField.get();
                }
                else {
                    cellphoneBound = false;
                }
                if((dirtyFlags & 0x92L) != 0L) {
                    if(cellphoneBound) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x20000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x10000L;
                    }
                }
                // Setting 0x8000 when a phone is bound is what later causes the cellphone number
                // to be read from the page entity.
                if((dirtyFlags & 0xD2L) != 0L) {
                    if(cellphoneBound) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // The colour and secondary text depend only on cellphoneBound, so a change to the
                // page entity alone (0x40) skips them.
                if((dirtyFlags & 0x92L) != 0L) {
                    phoneValueColor = cellphoneBound ? ViewDataBinding.getColorFromResource(this.tvPhoneValue, R.color.color_666666)
                            : ViewDataBinding.getColorFromResource(this.tvPhoneValue, R.color.color_1a73e8);
                    phoneInfoString = cellphoneBound ? this.secondaryText.getResources().getString(R.string.str_user_phone_find_pwd)
                            : this.secondaryText.getResources().getString(R.string.str_bind_phone_more_safe);
                }
                else {
                    phoneValueColor = 0;
                    phoneInfoString = null;
                }
            }
            else {
                phoneValueColor = 0;
                cellphoneBound = false;
                phoneInfoString = null;
            }
            // 0xA3 also includes the email bit 0x1, because the bind-email hint depends on both
            // loaded and emailBound.
            long loadedFlags = dirtyFlags & 0xA3L;
            if(loadedFlags != 0L) {
                ObservableBoolean loadedField;
                if(viewModel != null) {
                    loadedField = viewModel.loaded;
                }
                else {
                    loadedField = null;
                }
                this.updateRegistration(5, loadedField);
                if(loadedField != null) {
                    loaded = loadedField.get();
                }
                else {
                    loaded = false;
                }
                if(loadedFlags != 0L) {
                    // 0x80000 means loaded is true, and it gates the hint computation below.
                    if(loaded) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
            else {
                loaded = false;
            }
            // Re-registers slot 6 on pageEntity and reads the email. A null field or null entity
            // leaves email null.
            if((dirtyFlags & 0xC2L) != 0L) {
                if(viewModel != null) {
                    pageEntityField = viewModel.pageEntity;
                }
                else {
                    pageEntityField = null;
                }
                this.updateRegistration(6, pageEntityField);
                if(pageEntityField != null) {
                    pageEntity = pageEntityField.get();
                }
                else {
                    pageEntity = null;
                }
                email = pageEntity != null ? pageEntity.getEmail() : null;
            }
            else {
                pageEntityField = null;
                pageEntity = null;
                email = null;
            }
        }
        else {
            phoneValueColor = 0;
            loaded = false;
            emailValueColor = 0;
            cellphoneBound = false;
            hasEmail = false;
            emailBound = null;
            emailInfoString = null;
            phoneInfoString = null;
            pageEntityField = null;
            pageEntity = null;
            emailActionListener = null;
            email = null;
        }
        // The theme colour is fetched only on a full invalidate. Otherwise 0 is computed but not
        // applied, because the background setter uses the same 0x80 mask.
        int mainColor = (dirtyFlags & 0x80L) != 0L ? ThemeManager.getInstance().getMainColor() : 0;
        // shown only once loaded and while no e-mail is bound
        boolean showBindEmailHint;
        // emailBound is read again here so the hint is right even when the email block was
        // skipped. For example, if only 0x20 is dirty and loaded becomes true, hasEmail is still
        // false at this point and must be re-read.
        if((dirtyFlags & 0x80000L) != 0L) {
            if(viewModel != null) {
                emailBound = viewModel.emailBound;
            }
            this.updateRegistration(0, emailBound);
            if(emailBound != null) {
                hasEmail = emailBound.get();
            }
            if((dirtyFlags & 0x83L) != 0L) {
                if(hasEmail) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                }
            }
            showBindEmailHint = !hasEmail;
        }
        else {
            showBindEmailHint = false;
        }
        String cellphone;
        // The phone number is read only when cellphoneBound is true. With no view model,
        // pageEntityField keeps whatever the block above produced.
        if((dirtyFlags & 0x8000L) != 0L) {
            if(viewModel != null) {
                pageEntityField = viewModel.pageEntity;
            }
            this.updateRegistration(6, pageEntityField);
            if(pageEntityField != null) {
                pageEntity = pageEntityField.get();
            }
            if(pageEntity != null) {
                cellphone = pageEntity.getCellphone();
            }
            else {
                cellphone = null;
            }
        }
        else {
            cellphone = null;
        }
        long phoneValueFlags = dirtyFlags & 0xD2L;
        // Example: if cellphoneBound is false, the value shows the str_not_bound text; if it is
        // true, it shows the entity's cellphone, which is null when no entity has been loaded.
        String phoneValueString = phoneValueFlags != 0L
                ? (!cellphoneBound ? this.tvPhoneValue.getResources().getString(R.string.str_not_bound) : cellphone)
                : null;
        long hintFlags = dirtyFlags & 0xA3L;
        // Example: with loaded true and emailBound false, the hint is visible. If loaded is false,
        // or no bit in 0xA3 is dirty, it stays hidden.
        if(hintFlags == 0L || !loaded) {
            showBindEmailHint = false;
        }
        if(hintFlags != 0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.thumbnailView, showBindEmailHint);
            ViewBindingAdapters.setVisibilityBoolean(this.tvPhoneHint, showBindEmailHint);
        }
        // Backgrounds and row click listeners depend on no observable, so they are applied only on
        // a full invalidate.
        if((dirtyFlags & 0x80L) != 0L) {
            ViewBindingAdapter.setBackground(this.bgContainer, Converters.convertColorToDrawable(mainColor));
            ViewBindingAdapter.setBackground(this.bindPhoneLayout, DrawableFactory.createHairlineInsetDrawable());
            this.bindPhoneLayout.setOnClickListener(this.bindPhoneClick);
            ViewBindingAdapter.setBackground(this.changePwdLayout, DrawableFactory.createHairlineInsetDrawable());
            this.changePwdLayout.setOnClickListener(this.changePwdClick);
            ViewBindingAdapter.setBackground(this.bindEmailLayout, DrawableFactory.createHairlineInsetDrawable());
            this.bindEmailLayout.setOnClickListener(this.bindEmailClick);
        }
        if((dirtyFlags & 0xC2L) != 0L) {
            ColorBindingAdapters.setText(this.tvEmailValue, email);
        }
        // Colour, visibility and primary text all follow hasEmail, so they share the 0x83 mask and
        // always change together.
        if((dirtyFlags & 0x83L) != 0L) {
            ColorBindingAdapters.setTextColor(this.tvEmailValue, emailValueColor);
            ViewBindingAdapters.setVisibilityBoolean(this.tvEmailValue, hasEmail);
            TextViewBindingAdapter.setText(this.primaryText, emailInfoString);
        }
        if((dirtyFlags & 0x82L) != 0L) {
            this.tvEmailAction.setOnClickListener(emailActionListener);
        }
        if(phoneValueFlags != 0L) {
            ColorBindingAdapters.setText(this.tvPhoneValue, phoneValueString);
        }
        if((dirtyFlags & 0x92L) != 0L) {
            ColorBindingAdapters.setTextColor(this.tvPhoneValue, phoneValueColor);
            TextViewBindingAdapter.setText(this.secondaryText, phoneInfoString);
        }
        // The phone value is visible only once loading is done. The 0xA2 mask leaves out 0x1, so a
        // change to emailBound alone does not touch it.
        if((dirtyFlags & 0xA2L) != 0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.tvPhoneValue, loaded);
        }
        // The included bindings run after this binding's own views, so their pending changes land
        // in the same pass.
        ViewDataBinding.executeBindingsOn(this.titleView);
        ViewDataBinding.executeBindingsOn(this.iconView);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included bindings so that their LiveData-backed expressions
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleView.setLifecycleOwner(lifecycleOwner);
        this.iconView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean bL;
        // Only BindingIds.VIEW_MODEL is accepted. Any other id returns false, which tells the
        // caller that this variable does not belong to this layout.
        if(BindingIds.VIEW_MODEL == variableId) {
            this.updateViewModel((SecurityCenterViewModel) variable);
            bL = true;
        }
        else {
            bL = false;
        }
        return bL;
    }
}
