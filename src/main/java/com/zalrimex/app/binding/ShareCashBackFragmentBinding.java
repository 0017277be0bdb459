/*
 * Binds the cash-back sharing screen to a ShareCashBackViewModel. The counts, banner, accumulated
 * amount, loading indicator, share-or-tip visibility and several backgrounds all come from the
 * model and its observable fields. Each observable has its own slot and dirty bit, as listed in
 * the flag mapping at the end, and executeBindings re-reads only the groups whose mask touches a
 * set bit. It also re-registers each field it fetches, so later changes to that field set its bit.
 * Replacing the model sets bit 0x4, which every model group includes. Two click listeners send the
 * withdraw and invite texts to the model, and the header and loading includes are invalidated,
 * checked and rebound along with this binding.
 */
package com.zalrimex.app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.pritatec.viewmodel.BindingIds;

public class ShareCashBackFragmentBinding extends com.zalrimex.app.binding.HtmlWebBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eighteen slots: 0 to 13 are tagged views, 14 and 15 are included layouts, and 16 and 17
        // are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // include_header sits inside the root view (slot 0) and is stored in slot 14, used as
        // titleBar. include_loading sits inside progressContainer (slot 13) and is stored in slot
        // 15.
        sIncludes.setIncludes(0, new String[] {"include_header"}, new int[] {14}, new int[] {com.azoya.cecsfn.R.layout.include_header});
        sIncludes.setIncludes(13, new String[] {"include_loading"}, new int[] {15}, new int[] {com.azoya.cecsfn.R.layout.include_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // llContent and webView are found by id only, and executeBindings does not touch them.
        sViewsWithIds.put(com.azoya.cecsfn.R.id.llContent, 16);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.webView, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout bannerLayout;
    @NonNull
    private final android.widget.LinearLayout shareLayout;
    @NonNull
    private final android.widget.TextView inviteText;
    @NonNull
    private final android.widget.FrameLayout progressContainer;
    @NonNull
    private final io.pritatec.library.databinding.LoadingBaseBinding loadingBinding;
    @NonNull
    private final android.widget.LinearLayout topLayout;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    @NonNull
    private final android.widget.TextView commissionCountText;
    @NonNull
    private final android.widget.TextView withdrawText;
    @NonNull
    private final android.widget.TextView bannerText;
    @NonNull
    private final android.widget.TextView linkOpenCountText;
    // listeners
    private final android.view.View.OnClickListener clickListenerTwo;
    private final android.view.View.OnClickListener clickListenerOne;

    public ShareCashBackFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills the eighteen slots in one walk of the view tree, and the private
        // constructor casts each slot by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ShareCashBackFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Six observable slots, matching cases 0 to 5 of onFieldChange.
        super(bindingComponent, root, 6
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[9]
            , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (com.zalrimex.app.view.widget.CustomNestedScrollWebView) bindings[17]
            );
        this.htmlView.setTag(null);
        // Marks the header include as contained in this binding; the loading include is marked the
        // same way further down.
        setContainedBinding(this.titleBar);
        this.bannerImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerLayout = (android.widget.LinearLayout) bindings[10];
        this.bannerLayout.setTag(null);
        this.shareLayout = (android.widget.LinearLayout) bindings[11];
        this.shareLayout.setTag(null);
        this.inviteText = (android.widget.TextView) bindings[12];
        this.inviteText.setTag(null);
        this.progressContainer = (android.widget.FrameLayout) bindings[13];
        this.progressContainer.setTag(null);
        // Slot 15 is cast to the loading library's binding type and kept in a private field here,
        // while the header is reached through titleBar.
        this.loadingBinding = (io.pritatec.library.databinding.LoadingBaseBinding) bindings[15];
        setContainedBinding(this.loadingBinding);
        this.topLayout = (android.widget.LinearLayout) bindings[3];
        this.topLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[4];
        this.bottomLayout.setTag(null);
        this.commissionCountText = (android.widget.TextView) bindings[5];
        this.commissionCountText.setTag(null);
        this.withdrawText = (android.widget.TextView) bindings[6];
        this.withdrawText.setTag(null);
        this.bannerText = (android.widget.TextView) bindings[7];
        this.bannerText.setTag(null);
        this.linkOpenCountText = (android.widget.TextView) bindings[8];
        this.linkOpenCountText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerTwo = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        this.clickListenerOne = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        // Bit 0x40 makes the first pass attach the listeners and, because every model mask
        // includes 0x40, read all the model values as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x40 rather than ORing it in, but 0x40 alone already selects every
                // group in executeBindings.
                mDirtyFlags = 0x40L;
        }
        // Both includes are invalidated too, so a full invalidation redraws the header and loading
        // layouts.
        titleBar.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work here or in either include; the includes are only asked when this
        // binding has no bits set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, and a value of the wrong type fails the cast.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.page.ShareCashBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so both included layouts observe under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to observed objects: 0 is the cashBackInfo field, 1 the loading field, 2 the
        // model, 3 the statusFlag field, 4 the accumulatedAmountText field and 5 the header
        // binding. Each handler sets the bit with the same number.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfo((androidx.databinding.ObservableField<com.zalrimex.app.entity.ShareCashBackInfoModel>) object, fieldId);
            case 1 :
                return onChangeViewModelFlagB((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.zalrimex.app.page.ShareCashBackViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelFlagA((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeHeaderViewModel((io.pritatec.viewmodel.binding.RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfo(androidx.databinding.ObservableField<com.zalrimex.app.entity.ShareCashBackInfoModel> ViewModelInfo, int fieldId) {
        // Only whole-object notifications count; a property-specific fieldId returns false.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagB(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlagB, int fieldId) {
        // Receives the field registered in slot 1, which is the model's loading field.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalrimex.app.page.ShareCashBackViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagA(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlagA, int fieldId) {
        // Receives the statusFlag field registered in slot 3.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderViewModel(io.pritatec.viewmodel.binding.RefreshPageBaseBinding HeaderViewModel, int fieldId) {
        // Bit 0x20 is tested by none of the masks in executeBindings; the header's own values are
        // refreshed through executeBindingsOn(titleBar).
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change during this pass sets a
            // new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at a default (false, 0 or null), and that default is what the views
        // receive when the model or a field is null.
        boolean JavaUtilsIsAllNotBlankViewModelCashBackInfoBanner = false;
        boolean ViewModelFlagA = false;
        boolean ViewModelLoading = false;
        java.lang.String JavaLangStringValueOfViewModelCashBackInfoGet_commission_count = null;
        int ViewModelCashBackInfoLink_open_count = 0;
        int ViewModelCashBackInfoGet_commission_count = 0;
        com.zalrimex.app.entity.ShareCashBackInfoModel ViewModelCashBackInfo = null;
        android.graphics.drawable.Drawable ViewModelRedRoundedBackground = null;
        java.lang.String JavaLangStringValueOfViewModelCashBackInfoLink_open_count = null;
        java.lang.String ViewModelCashBackInfoBanner = null;
        android.graphics.drawable.Drawable ViewModelOutlinedRedBackground = null;
        java.lang.Boolean ViewModelLoadingGet = null;
        android.graphics.drawable.Drawable ViewModelThinOutlinedRedBackground = null;
        java.lang.String ViewModelAccumulatedAmountText = null;
        java.lang.Boolean ViewModelFlagAGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlagAField = null;
        android.graphics.drawable.Drawable ViewModelYellowRoundedBackground = null;
        androidx.databinding.ObservableField<com.zalrimex.app.entity.ShareCashBackInfoModel> ViewModelCashBackInfoField = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelAccumulatedAmountTextField = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlagBField = null;
        boolean ViewModelFlagBNotFlagB = false;
        com.zalrimex.app.page.ShareCashBackViewModel ViewModel = mViewModel;

        // 0x5f is the union of the model masks below (0x45, 0x46, 0x44, 0x4c and 0x54), so all
        // model reads are skipped when only bit 0x20 is set.
        if ((dirtyFlags & 0x5fL) != 0) {


            // This group runs for a changed cashBackInfo field (0x1), a new model (0x4) or a full
            // invalidation (0x40).
            if ((dirtyFlags & 0x45L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.cashBackInfo
                        ViewModelCashBackInfoField = ViewModel.getCashBackInfo();
                    }
                    // Re-registering slot 0 with the field just fetched keeps observation pointed
                    // at the current model's field; when the model is null, this passes null.
                    updateRegistration(0, ViewModelCashBackInfoField);


                    if (ViewModelCashBackInfoField != null) {
                        // read ViewModel.cashBackInfo.get()
                        ViewModelCashBackInfo = ViewModelCashBackInfoField.get();
                    }


                    // If the info value is null, both counts stay 0 and the banner stays null, so
                    // String.valueOf below turns each count into the text "0".
                    if (ViewModelCashBackInfo != null) {
                        // read ViewModel.cashBackInfo.get().getGet_commission_count()
                        ViewModelCashBackInfoGet_commission_count = ViewModelCashBackInfo.getGet_commission_count();
                        // read ViewModel.cashBackInfo.get().getLink_open_count()
                        ViewModelCashBackInfoLink_open_count = ViewModelCashBackInfo.getLink_open_count();
                        // read ViewModel.cashBackInfo.get().getBanner()
                        ViewModelCashBackInfoBanner = ViewModelCashBackInfo.getBanner();
                    }


                    // read String.valueOf(ViewModel.cashBackInfo.get().getGet_commission_count())
                    JavaLangStringValueOfViewModelCashBackInfoGet_commission_count = java.lang.String.valueOf(ViewModelCashBackInfoGet_commission_count);
                    // read String.valueOf(ViewModel.cashBackInfo.get().getLink_open_count())
                    JavaLangStringValueOfViewModelCashBackInfoLink_open_count = java.lang.String.valueOf(ViewModelCashBackInfoLink_open_count);
                    // read StringUtils.isAllNotBlank(ViewModel.cashBackInfo.get().getBanner())
                    JavaUtilsIsAllNotBlankViewModelCashBackInfoBanner = io.pritatec.utils.util.StringUtils.isAllNotBlank(ViewModelCashBackInfoBanner);
            }
            // Example: a change to the loading field sets only 0x2. Both 0x2 & 0x5f and 0x2 & 0x46
            // are nonzero while every other mask gives zero, so only progressContainer's
            // visibility is updated.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.loading
                        ViewModelFlagBField = ViewModel.getLoading();
                    }
                    updateRegistration(1, ViewModelFlagBField);


                    // safeUnbox below turns a null value into false, so an unset loading field
                    // passes false to setVisibilityBoolean.
                    if (ViewModelFlagBField != null) {
                        // read ViewModel.loading.get()
                        ViewModelLoadingGet = ViewModelFlagBField.get();
                    }


                    // read safeUnbox(ViewModel.loading.get())
                    ViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLoadingGet);
            }
            // The four drawables depend only on the model, so this group runs only for a new model
            // or a full invalidation (0x44).
            if ((dirtyFlags & 0x44L) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.yellowRoundedBackground
                        ViewModelYellowRoundedBackground = ViewModel.getYellowRoundedBackground();
                        // read ViewModel.redRoundedBackground
                        ViewModelRedRoundedBackground = ViewModel.getRedRoundedBackground();
                        // read ViewModel.thinOutlinedRedBackground
                        ViewModelThinOutlinedRedBackground = ViewModel.getThinOutlinedRedBackground();
                        // read ViewModel.outlinedRedBackground
                        ViewModelOutlinedRedBackground = ViewModel.getOutlinedRedBackground();
                    }
            }
            // statusFlag feeds two opposite values: ViewModelFlagA is its unboxed value (null
            // counts as false), and ViewModelFlagBNotFlagB is its negation. As a result,
            // shareLayout and tipText always receive opposite booleans.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.statusFlag
                        ViewModelFlagAField = ViewModel.getStatusFlag();
                    }
                    updateRegistration(3, ViewModelFlagAField);


                    if (ViewModelFlagAField != null) {
                        // read ViewModel.statusFlag.get()
                        ViewModelFlagAGet = ViewModelFlagAField.get();
                    }


                    // read safeUnbox(ViewModel.statusFlag.get())
                    ViewModelFlagA = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelFlagAGet);
                    // read !safeUnbox(ViewModel.statusFlag.get())
                    ViewModelFlagBNotFlagB = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!ViewModelFlagA));
            }
            // Mask 0x54 means the accumulatedAmountText field changed, a new model arrived, or a
            // full invalidation happened.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.accumulatedAmountText
                        ViewModelAccumulatedAmountTextField = ViewModel.getAccumulatedAmountText();
                    }
                    // Slot 4 now observes this model's accumulatedAmountText field, so its next
                    // change sets bit 0x10.
                    updateRegistration(4, ViewModelAccumulatedAmountTextField);


                    if (ViewModelAccumulatedAmountTextField != null) {
                        // read ViewModel.accumulatedAmountText.get()
                        ViewModelAccumulatedAmountText = ViewModelAccumulatedAmountTextField.get();
                    }
            }
        }
        // Applies the info values: the banner's visibility from the isAllNotBlank result, the
        // banner image from the banner string, and both counts as text.
        if ((dirtyFlags & 0x45L) != 0) {

            io.pritatec.library.binding.adapter.ViewBindingAdapter.Companion.setVisibilityBoolean(this.bannerImage, JavaUtilsIsAllNotBlankViewModelCashBackInfoBanner);
            io.pritatec.library.imagebinding.ImageBindingAdapter.Companion.setImage(this.bannerImage, ViewModelCashBackInfoBanner, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commissionCountText, JavaLangStringValueOfViewModelCashBackInfoGet_commission_count);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkOpenCountText, JavaLangStringValueOfViewModelCashBackInfoLink_open_count);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The same outlined red drawable object is set on both htmlView and bannerLayout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.htmlView, ViewModelOutlinedRedBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerLayout, ViewModelOutlinedRedBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.inviteText, ViewModelRedRoundedBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topLayout, ViewModelThinOutlinedRedBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomLayout, ViewModelYellowRoundedBackground);
        }
        // Listeners are attached only on full invalidation. A model swap does not re-attach them,
        // because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.inviteText.setOnClickListener(clickListenerTwo);
            this.withdrawText.setOnClickListener(clickListenerOne);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            io.pritatec.library.binding.adapter.ViewBindingAdapter.Companion.setVisibilityBoolean(this.progressContainer, ViewModelLoading);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bannerText, ViewModelAccumulatedAmountText);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            io.pritatec.library.binding.adapter.ViewBindingAdapter.Companion.setVisibilityBoolean(this.shareLayout, ViewModelFlagA);
            io.pritatec.library.binding.adapter.ViewBindingAdapter.Companion.setVisibilityBoolean(this.tipText, ViewModelFlagBNotFlagB);
        }
        // The included layouts are rebound after this binding's own views, in the same pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(loadingBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        com.zalrimex.app.page.ShareCashBackViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // The model is read once into a local, and with no model a click does nothing. Case 1
        // (withdrawText) calls openMyWallet, and case 2 (inviteText) calls
        // loadShareParamsIfNeeded.
        switch(sourceId) {
            case 1: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.openMyWallet();
                }
                break;
            }
            case 2: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.loadShareParamsIfNeeded();
                }
                break;
            }
        }
    }
    /**
     * Registers the model in slot 2, replacing any earlier one, then sets bit 0x4. Because 0x4 is
     * in every model mask, the next pass re-reads and re-registers all four fields from the new
     * model.
     */
    public void setViewModel(@Nullable com.zalrimex.app.page.ShareCashBackViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cashBackInfo
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.statusFlag
        flag 4 (0x10L): viewModel.accumulatedAmountText
        flag 5 (0x20L): titleBar
        flag 6 (0x40L): null
    flag mapping end*/
}
