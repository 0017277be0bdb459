/*
 * Binds a lucky-draw result dialog to a LuckDrawResultDialogViewModel. The view model's observable
 * hints decide whether three icons are shown, its LuckDrawModel supplies the title, tips and award
 * image, and its button text and backgrounds style the confirm button. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose bits are set. Clicks go through
 * PositionClickListener into _internalCallbackOnClick, which forwards them to the view model; with
 * no view model set, every read falls back to null or false and clicks do nothing.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.LuckDrawModel;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.LuckDrawResultDialogViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class LuckDrawDialogBinding extends IconGroupBinding implements PositionClickListener.ClickCallback2 {

    /**
     * There are no included layouts, so mapBindings only has to place the tagged views and the
     * views whose ids are listed in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // clContent and flTop carry plain ids rather than binding tags; they take slots 8 and 9 of
        // the ten-slot array that the constructor passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 8);
        sViewsWithIds.put(R.id.flTop, 9);
    }

    /**
     * Bit set of pending work: 0x1 winHint, 0x2 useHint, 0x4 view model, 0x8 button text, 0x10
     * retryHint, 0x20 placeOrderHint, 0x40 addressHint and 0x80 full rebind. Bits 0x100 to 0x800
     * are only added to the local copy inside executeBindings; the field is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView confirmButton;
    private final ImageView closeButton;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener confirmClickListener;

    public LuckDrawDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: indexes 0 to 7 come from tagged views, and 8 and 9 come from the ids
        // registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LuckDrawDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable registration slots, matching the localFieldId values 0
        // to 6 handled in onFieldChange.
        super(bindingComponent, root, 7
                , (ConstraintLayout) bindings[8]
                , (FrameLayout) bindings[9]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        // The tags were only needed to locate the views during mapBindings; they are reset to null
        // now that each view is held in a field.
        this.leftIcon.setTag(null);
        this.centerIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (TextView) bindings[6];
        this.confirmButton.setTag(null);
        this.closeButton = (ImageView) bindings[7];
        this.closeButton.setTag(null);
        this.tipsText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 tell the two buttons apart in _internalCallbackOnClick; both
        // listeners are attached only in a pass where the 0x80 bit is set.
        this.closeClickListener = new PositionClickListener(this, 2);
        this.confirmClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask tested in executeBindings (0xc7, 0x84, 0x8c, 0x94, 0xa4
            // and 0x80 itself), so this one bit makes the next pass recompute every view and
            // reattach the click listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including one set by an observable callback, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id returns false, so the caller
        // knows this layout does not use it.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((LuckDrawResultDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(LuckDrawResultDialogViewModel viewModel) {
        // Registration slot 2 subscribes to the view model itself, so its whole-object change
        // notifications reach onChangeViewModel.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is part of every data mask, so a new view model refreshes all texts, images,
            // backgrounds and visibilities but not the click listeners, which stay attached from
            // the 0x80 pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so these cases must stay in step
        // with the slots used in setViewModel and executeBindings: 0 winHint, 1 useHint, 2 view
        // model, 3 button text, 4 retryHint, 5 placeOrderHint, 6 addressHint.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelWinHint((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelUseHint((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((LuckDrawResultDialogViewModel) object, fieldId);
            case 3:
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelRetryHint((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelPlaceOrderHint((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelAddressHint((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(LuckDrawResultDialogViewModel viewModel, int fieldId) {
        // Only a BindingIds.ALL notification marks the view model dirty; any other property id
        // returns false and schedules nothing.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelText(ObservableField<String> viewModelText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlaceOrderHint(ObservableBoolean placeOrderHint, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAddressHint(ObservableBoolean addressHint, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRetryHint(ObservableBoolean retryHint, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWinHint(ObservableBoolean winHint, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                // winHint sets 0x1, which is inside mask 0xc7, so a change re-evaluates the whole
                // right-icon chain rather than a single view.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUseHint(ObservableBoolean useHint, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives while the views are
            // being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LuckDrawResultDialogViewModel viewModel = this.viewModel;
        boolean flag1Value;
        String viewModelTextValue;
        boolean flag10Value;
        boolean flag20Value;
        String awardImage;
        Drawable mainBackground;
        Drawable buttonBackground;
        String tipsTextValue;
        String titleTextValue;

        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc7 covers winHint, useHint, addressHint, the view model and a full rebind, because
            // any of them can change the right icon's visibility. The result adds 0x800 when
            // winHint is true or 0x400 when it is false, and only 0x400 leads to reading
            // addressHint.
            if ((dirtyFlags & 0xc7L) != 0) {
                // read viewModel.flag1
                ObservableBoolean flag1 = (viewModel != null) ? viewModel.getWinHint() : null;
                // Registering on every read keeps slot 0 pointed at the view model's current
                // winHint object, so a replaced observable is the one that gets tracked.
                updateRegistration(0, flag1);
                flag1Value = (flag1 != null) ? flag1.get() : false;
                if (flag1Value) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            } else {
                flag1Value = false;
            }
            // Title, tips, award image and both backgrounds are recomputed only for a new view
            // model or a full rebind; a null LuckDrawModel sets the two texts and the image URL to
            // null.
            if ((dirtyFlags & 0x84L) != 0) {
                // read viewModel
                LuckDrawModel viewModelLuckDrawModel = (viewModel != null) ? viewModel.getLuckDrawModel() : null;
                mainBackground = (viewModel != null) ? viewModel.createMainBackground() : null;
                buttonBackground = (viewModel != null) ? viewModel.createButtonBackground() : null;

                if (viewModelLuckDrawModel != null) {
                    // read viewModel.luckDrawModel.tips
                    tipsTextValue = viewModelLuckDrawModel.getTips();
                    // read viewModel.luckDrawModel.title
                    titleTextValue = viewModelLuckDrawModel.getTitle();
                    // read viewModel.luckDrawModel.awardImage
                    awardImage = viewModelLuckDrawModel.getAward_image();
                } else {
                    awardImage = null;
                    tipsTextValue = null;
                    titleTextValue = null;
                }
            } else {
                awardImage = null;
                mainBackground = null;
                buttonBackground = null;
                tipsTextValue = null;
                titleTextValue = null;
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                // read viewModel.text
                ObservableField<String> viewModelText = (viewModel != null) ? viewModel.getButtonText() : null;
                updateRegistration(3, viewModelText);
                viewModelTextValue = (viewModelText != null) ? viewModelText.get() : null;
            } else {
                viewModelTextValue = null;
            }
            if ((dirtyFlags & 0x94L) != 0) {
                // read viewModel.flag10
                ObservableBoolean flag10 = (viewModel != null) ? viewModel.getRetryHint() : null;
                updateRegistration(4, flag10);
                flag10Value = (flag10 != null) ? flag10.get() : false;
            } else {
                flag10Value = false;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                // read viewModel.flag20
                ObservableBoolean flag20 = (viewModel != null) ? viewModel.getPlaceOrderHint() : null;
                updateRegistration(5, flag20);
                flag20Value = (flag20 != null) ? flag20.get() : false;
            } else {
                flag20Value = false;
            }
        } else {
            mainBackground = null;
            viewModelTextValue = null;
            flag1Value = false;
            flag10Value = false;
            flag20Value = false;
            tipsTextValue = null;
            titleTextValue = null;
            awardImage = null;
            buttonBackground = null;
        }

        // flag40 is only read while flag1 is false
        boolean flag40Value;
        // addressHint is read, and slot 6 registered, only when winHint was false in this pass;
        // when winHint is true the outcome is already decided and flag40Value stays false.
        if ((dirtyFlags & 0x400L) != 0) {
            // read viewModel.flag40
            ObservableBoolean flag40 = (viewModel != null) ? viewModel.getAddressHint() : null;
            updateRegistration(6, flag40);
            flag40Value = (flag40 != null) ? flag40.get() : false;
        } else {
            flag40Value = false;
        }
        boolean flag1OrFlag40;
        if ((dirtyFlags & 0xc7L) != 0) {
            // Short-circuit chain for the right icon: 0x200 is added when winHint or addressHint
            // is true and 0x100 otherwise, and only 0x100 triggers reading useHint.
            flag1OrFlag40 = flag1Value || flag40Value;
            if (flag1OrFlag40) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        } else {
            flag1OrFlag40 = false;
        }

        // flag2 is only read while flag1 and flag40 are false
        boolean flag2Value;
        if ((dirtyFlags & 0x100L) != 0) {
            // read viewModel.flag2
            ObservableBoolean flag2 = (viewModel != null) ? viewModel.getUseHint() : null;
            updateRegistration(1, flag2);
            flag2Value = (flag2 != null) ? flag2.get() : false;
        } else {
            flag2Value = false;
        }
        long rightIconDirty = dirtyFlags & 0xc7L;
        // Worked case: winHint false, addressHint false and useHint true give 0x400, then 0x100,
        // then flag2Value true, so the right icon is visible. With winHint true, neither
        // addressHint nor useHint is read and the icon is still visible.
        boolean rightIconVisible = rightIconDirty != 0 && (flag1OrFlag40 || flag2Value);

        if ((dirtyFlags & 0xa4L) != 0) {
            // Each of the other two icons updates only for its own hint bit, a new view model or a
            // full rebind: mask 0xa4 covers placeOrderHint and mask 0x94 covers retryHint.
            ViewBindingAdapters.setVisibilityBoolean(this.leftIcon, flag20Value);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.centerIcon, flag10Value);
        }
        if (rightIconDirty != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.rightIcon, rightIconVisible);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The right icon also receives the award image, loaded with the dp_20 dimension and
            // with buttonBackground passed for both drawable arguments.
            ImageBindingAdapter.setImageRoundUrl(this.rightIcon, awardImage, this.rightIcon.getResources().getDimension(R.dimen.dp_20), buttonBackground, buttonBackground, null);
            ViewBindingAdapter.setBackground(this.confirmButton, mainBackground);
            TextViewBindingAdapter.setText(this.tipsText, tipsTextValue);
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.confirmButton.setOnClickListener(confirmClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            // The button text follows its own observable in slot 3 and is also refreshed for a new
            // view model or a full rebind.
            TextViewBindingAdapter.setText(this.confirmButton, viewModelTextValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Read into a local once, so the null check and the call below use the same view model
        // reference.
        LuckDrawResultDialogViewModel viewModel = this.viewModel;

        // Source ids match the PositionClickListener instances built in the constructor: 2 calls
        // closeDialog and 1 calls onActionClick. Any other id does nothing, and so does a click
        // with no view model.
        switch (sourceId) {
            case 2: {
                if (viewModel != null) {
                    viewModel.closeDialog();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.onActionClick();
                }
                break;
            }
        }
    }
}
