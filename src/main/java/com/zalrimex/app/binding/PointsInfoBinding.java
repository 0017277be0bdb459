/*
 * Binds the points panel to a UsePointsViewModel through five observation slots: the model itself
 * plus its pointsInfo, discountText, canUsePoints and totalPointsText observables. Setters and
 * change callbacks only set bits in mDirtyFlags under a lock. executeBindings snapshots those
 * bits, re-reads just the sources whose groups are dirty, and writes text, click listeners and
 * visibility into the views. A sixth bit, 0x20, belongs to no source and is set only by
 * invalidateAll, so it drives the full first bind and the one-off read of the points name from
 * ThemeManager.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

/**
 * Most views are received from the PointsInfoBaseBinding constructor; only clRoot, ivInfo and
 * ivTip are held in this class.
 */
public class PointsInfoBinding extends PointsInfoBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the untagged view_divider id to slot 9, so mapBindings stores that view in
        // bindings[9], which the constructor passes to the base class.
        sViewsWithIds.put(R.id.view_divider, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    private final android.widget.ImageView ivInfo;
    @NonNull
    private final android.widget.ImageView ivTip;

    public PointsInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9: tagged views at 0 to 8 and the id-only divider at 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PointsInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 reserves the local observation ids 0 to 4 for the model and its four observables.
        super(bindingComponent, root, 5
            , (io.pritatec.switchs.SwitchButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            );
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.ivInfo = (android.widget.ImageView) bindings[3];
        this.ivInfo.setTag(null);
        this.ivTip = (android.widget.ImageView) bindings[5];
        this.ivTip.setTag(null);
        // These views are held by the base class; their tags are cleared here the same way as the
        // local views.
        this.switchButton.setTag(null);
        this.totalPointsText.setTag(null);
        this.pointsNameText.setTag(null);
        this.discountView.setTag(null);
        this.tipsText.setTag(null);
        this.toggleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20. Every group mask below (0x24, 0x25, 0x26, 0x2c, 0x34)
                // includes it, so this one bit refreshes every group and also the points name,
                // whose block checks 0x20 alone.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the VIEW_MODEL id is accepted, and any other id returns false. A value of
            // another type fails the cast with ClassCastException.
            if (BindingIds.VIEW_MODEL == variableId) {
                setViewModel((com.zalrimex.app.item.UsePointsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.UsePointsViewModel ViewModel) {
        // Id 2 is the model's slot; re-registering drops the listener on any previous model.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every group mask except the bare 0x20 check, so a new model refreshes all
            // model-driven views but does not re-read the points name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local id to its dirty bit: 0 sets 0x1 (pointsInfo), 1 sets 0x2 (discountText),
        // 2 sets 0x4 (the model), 3 sets 0x8 (canUsePoints) and 4 sets 0x10 (totalPointsText),
        // matching the registrations made in setViewModel and executeBindings.
        switch (localFieldId) {
            case 0 :
                return onInfoChanged((androidx.databinding.ObservableField<com.zalrimex.app.entity.AvailablePointsInfoEntity>) object, fieldId);
            case 1 :
                return onMessageChanged((androidx.databinding.ObservableField<text.span.builder.CouponText>) object, fieldId);
            case 2 :
                return onViewModelChanged((com.zalrimex.app.item.UsePointsViewModel) object, fieldId);
            case 3 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onInfoChanged(androidx.databinding.ObservableField<com.zalrimex.app.entity.AvailablePointsInfoEntity> ViewModelInfo, int fieldId) {
        switch (fieldId) {
            // Reacts only to BR._all, the id an ObservableField reports when it is set; other
            // property ids return false and schedule no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMessageChanged(androidx.databinding.ObservableField<text.span.builder.CouponText> ViewModelMessage, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(com.zalrimex.app.item.UsePointsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHintChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        text.span.builder.CouponText viewModelDiscountTextGet = null;
        java.lang.String viewModelPointsInfoHelpTips = null;
        boolean viewModelPointsInfoHelpTipsIsAllNotBlank = false;
        java.lang.String com_zalrimex_app_api3_ThemeManager_getInstance_getPointsName = null;
        java.lang.String viewModelTotalPointsTextGet = null;
        java.lang.String viewModelPointsInfoTips = null;
        com.zalrimex.app.entity.AvailablePointsInfoEntity viewModelPointsInfoGet = null;
        android.view.View.OnClickListener viewModelCreateRulesClickListener = null;
        boolean viewModelCanUsePointsNot = false;
        boolean viewModelCanUsePointsGet = false;
        androidx.databinding.ObservableField<text.span.builder.CouponText> viewModelDiscountText = null;
        androidx.databinding.ObservableBoolean viewModelCanUsePoints = null;
        androidx.databinding.ObservableField<com.zalrimex.app.entity.AvailablePointsInfoEntity> viewModelPointsInfo = null;
        com.zalrimex.app.api3.ThemeManager com_zalrimex_app_api3_ThemeManager_getInstance = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalPointsText = null;
        com.zalrimex.app.item.UsePointsViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelCreateHelpClickListener = null;

        // 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Click listeners are rebuilt only for a new model or a full refresh; an observable
            // changing never recreates them.
            if ((dirtyFlags & 0x24L) != 0) {

                if (viewModel != null) {
                    // read viewModel.createRulesClickListener()
                    viewModelCreateRulesClickListener = viewModel.createRulesClickListener();
                    // read viewModel.createHelpClickListener()
                    viewModelCreateHelpClickListener = viewModel.createHelpClickListener();
                }
            }
            // 0x25 is pointsInfo 0x1, the model or a full refresh. tips and helpTips come from the
            // same entity, so a null model, null observable or null entity leaves both null.
            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pointsInfo
                    viewModelPointsInfo = viewModel.pointsInfo;
                }


                // Slot 0 now follows the current pointsInfo observable, or is released when that
                // observable is null.
                updateRegistration(0, viewModelPointsInfo);


                if (viewModelPointsInfo != null) {
                    // read viewModel.pointsInfo.get()
                    viewModelPointsInfoGet = viewModelPointsInfo.get();
                }


                if (viewModelPointsInfoGet != null) {
                    // read viewModel.pointsInfo.get().tips
                    viewModelPointsInfoTips = viewModelPointsInfoGet.getTips();
                    // read viewModel.pointsInfo.get().helpTips
                    viewModelPointsInfoHelpTips = viewModelPointsInfoGet.getHelpTips();
                }


                // read StringUtils.isAllNotBlank(viewModel.pointsInfo.get().helpTips)
                viewModelPointsInfoHelpTipsIsAllNotBlank = io.pritatec.utils.util.StringUtils.isAllNotBlank(viewModelPointsInfoHelpTips);
            }
            // 0x26 is the discountText bit 0x2 plus the model or full-refresh bits.
            if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.discountText
                    viewModelDiscountText = viewModel.discountText;
                }


                updateRegistration(1, viewModelDiscountText);


                if (viewModelDiscountText != null) {
                    // read viewModel.discountText.get()
                    viewModelDiscountTextGet = viewModelDiscountText.get();
                }
            }
            // 0x2c is the canUsePoints bit 0x8. When the model or the ObservableBoolean is null
            // the value stays false, so the negated value passed for tipsText is true.
            if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.canUsePoints
                    viewModelCanUsePoints = viewModel.canUsePoints;
                }


                updateRegistration(3, viewModelCanUsePoints);


                if (viewModelCanUsePoints != null) {
                    // read viewModel.canUsePoints.get()
                    viewModelCanUsePointsGet = viewModelCanUsePoints.get();
                }


                // read !viewModel.canUsePoints.get()
                viewModelCanUsePointsNot = !viewModelCanUsePointsGet;
            }
            // 0x34 is the totalPointsText bit 0x10 plus the model or full-refresh bits.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalPointsText
                    viewModelTotalPointsText = viewModel.totalPointsText;
                }


                updateRegistration(4, viewModelTotalPointsText);


                if (viewModelTotalPointsText != null) {
                    // read viewModel.totalPointsText.get()
                    viewModelTotalPointsTextGet = viewModelTotalPointsText.get();
                }
            }
        }
        // Checked against 0x20 alone, so the points name is read from the ThemeManager singleton
        // only on invalidateAll, including the first bind from the constructor, and not when the
        // model or an observable changes.
        if ((dirtyFlags & 0x20L) != 0) {

                // read com.zalrimex.app.api3.ThemeManager.getInstance()
                com_zalrimex_app_api3_ThemeManager_getInstance = com.zalrimex.app.api3.ThemeManager.getInstance();

                // read com.zalrimex.app.api3.ThemeManager.getInstance().getPointsName()
                com_zalrimex_app_api3_ThemeManager_getInstance_getPointsName = com_zalrimex_app_api3_ThemeManager_getInstance.getPointsName();
        }

        // Each write block reuses the mask of its read block, so a view is written only when the
        // values feeding it were just recomputed.
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountView, viewModelDiscountTextGet);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // ivInfo and totalPointsText share the rules listener, and ivTip gets the help
            // listener.
            this.ivInfo.setOnClickListener(viewModelCreateRulesClickListener);
            this.ivTip.setOnClickListener(viewModelCreateHelpClickListener);
            this.totalPointsText.setOnClickListener(viewModelCreateRulesClickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // switchButton, discountView and toggleView follow canUsePoints while tipsText follows
            // its negation, so the three and the tips text are always driven by opposite values.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.switchButton, viewModelCanUsePointsGet);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.discountView, viewModelCanUsePointsGet);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.tipsText, viewModelCanUsePointsNot);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.toggleView, viewModelCanUsePointsGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // ivTip's visibility follows whether helpTips is non-blank, and tipsText shows the
            // tips string; both come from pointsInfo.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.ivTip, viewModelPointsInfoHelpTipsIsAllNotBlank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsText, viewModelPointsInfoTips);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPointsText, viewModelTotalPointsTextGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // pointsNameText is written only here, under the 0x20 bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsNameText, com_zalrimex_app_api3_ThemeManager_getInstance_getPointsName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): viewModel.pointsInfo
        flag 1 (0x2L): viewModel.discountText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.canUsePoints
        flag 4 (0x10L): viewModel.totalPointsText
        flag 5 (0x20L): null
    flag mapping end*/
}
