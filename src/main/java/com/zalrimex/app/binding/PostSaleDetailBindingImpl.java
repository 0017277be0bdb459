/*
 * Binds the views of a post-sale detail screen, plus an included title bar binding, to one
 * PostSaleDetailViewModel through Android data binding. setViewModel and the observable-field
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and re-reads just the view model fields whose bits are set. It re-registers
 * listeners on those fields and pushes texts, visibilities, a theme background and recycler
 * adapters into the cached views. invalidateAll, run from the constructor, sets a catch-all bit so
 * the next pass refreshes everything, and clicks on five views return through
 * _internalCallbackOnClick to view model actions.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.PostSaleDetailEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.util.BindingAdapters;
import com.zalrimex.app.item.ImagePreviewItem;
import com.zalrimex.app.item.PostSaleProductItemViewModel;
import com.zalrimex.app.page.PostSaleDetailViewModel;
import com.zalrimex.app.recycler.RecyclerConfig;
import io.pritatec.library.binding.adapter.view.VisibilityAdapter;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

/**
 * Keeps a direct reference to every bound view so executeBindings can update them without lookups,
 * and serves as the ClickCallback2 that the five PositionClickListener instances report back to.
 */
public class PostSaleDetailBindingImpl extends ActivityPostSaleDetailBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Describes the 32 binding slots of the layout: the view in slot 0 contains an include of the
     * title bar layout, whose binding lands in slot 30 and becomes headerView.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(32);

    /**
     * Views that have an id but no binding expression are found by id; here view_divider is placed
     * in slot 31, the second object handed to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0,
            new String[] {"view_post_sale_title_bar"},
            new int[] {30},
            new int[] {R.layout.view_post_sale_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 31);
    }

    /**
     * Each mboundViewN field is the view found in slot N of the bindings array, so N is a slot
     * number used by mapBindings, not a screen position.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final View mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final View mboundView18;
    @NonNull
    private final LinearLayout mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final View mboundView21;
    @NonNull
    private final LinearLayout mboundView22;
    @NonNull
    private final RecyclerView mboundView23;
    @NonNull
    private final RelativeLayout mboundView24;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final FrameLayout mboundView27;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final TextView mboundView29;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final FrameLayout mboundView8;
    @NonNull
    private final RecyclerView mboundView9;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * The click listeners are created once in the constructor. Each gets its own number, which
     * matches a case in _internalCallbackOnClick, so mCallbackN always leads to case N.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    /**
     * mapBindings walks the root view tree once and fills a 32-slot array from the view tags and
     * the id map; the private constructor then unpacks that array.
     */
    public PostSaleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private PostSaleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observable slots, ids 0 to 12, used by updateRegistration and
        // onFieldChange; slots 30 and 31 become superclass fields, one of them headerView.
        super(bindingComponent, root, 13
            , (ViewPostSaleTitleBarBinding) bindings[30]
            , (View) bindings[31]
            );
        // Registers the included title bar as a child of this binding so it is treated as part of
        // this layout.
        setContainedBinding(this.headerView);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag each view carried so mapBindings could locate it; the same step repeats
        // for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (RecyclerView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (FrameLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // mCallback1 ends up on mboundView8, mCallback2 to mCallback4 on mboundView25,
        // mboundView26 and mboundView28, and mCallback5 on mboundView29, all attached during a
        // full-invalidation pass.
        mCallback5 = new PositionClickListener(this, 5);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        // The constructor ends with everything dirty, so the first pass fills all views, attaches
        // the click listeners and reads the theme color.
        invalidateAll();
    }

    /**
     * Overwrites the flags with the catch-all bit 0x2000 instead of OR-ing it in. Every mask
     * tested in executeBindings contains that bit, so one pass refreshes every view. The title bar
     * is invalidated as well so its bindings rerun too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or if the included title bar still has bindings
     * to run, so neither binding's work is overlooked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the VIEW_MODEL id is accepted; any other id leaves the binding unchanged and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            // A value that is not a PostSaleDetailViewModel throws ClassCastException at this
            // cast.
            setViewModel((PostSaleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed. The view model listener is removed, and the next pass clears the texts and
     * hides the conditional views, because every local in executeBindings defaults to null or
     * false.
     */
    public void setViewModel(@Nullable PostSaleDetailViewModel ViewModel) {
        // Slot 4 watches the view model object itself, so a whole-object change notification on it
        // reaches onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every field mask in executeBindings except the theme and click
            // block. Setting it makes the next pass re-read and re-register every view model
            // field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // Schedules a pass instead of binding at once, so several setter calls made before the
        // pass are merged into one update.
        super.requestRebind();
    }

    /**
     * The lifecycle owner is forwarded so the included title bar follows the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an object registered through updateRegistration fires; localFieldId is the slot
     * number used at registration. Returning true means the change was taken, and the base class
     * then requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeReturnAddress((ObservableField<String>) object, fieldId);
            case 2 :
                // Slot 2 is the title bar binding and maps to bit 0x4. That bit is left out of the
                // 0x3ffb mask, so it never causes view model reads.
                return onChangeTitleBar((ViewPostSaleTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeReturnName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModel((PostSaleDetailViewModel) object, fieldId);
            case 5 :
                return onChangeStatusTip((ObservableField<CouponText>) object, fieldId);
            case 6 :
                return onChangeReturnMobile((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeDetail((ObservableField<PostSaleDetailEntity>) object, fieldId);
            case 8 :
                return onChangeProcessTypeText((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeImageItems((ObservableArrayList<ImagePreviewItem>) object, fieldId);
            case 10 :
                return onChangePriceText((ObservableField<CouponText>) object, fieldId);
            case 11 :
                return onChangeProductItems((ObservableArrayList<PostSaleProductItemViewModel>) object, fieldId);
            case 12 :
                return onChangeCanFillLogistics((ObservableBoolean) object, fieldId);
        }
        // Slot numbers outside 0 to 12 are ignored.
        return false;
    }
    /**
     * Only a whole-object notification (BindingIds.ALL) marks the view model dirty; a notification
     * for a single property id returns false and causes no rebind. Every onChange handler below
     * follows this rule with its own bit.
     */
    private boolean onChangeViewModel(PostSaleDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 covers rmaNo, createdAt, status, customerRmaReason and remark together, so
     * replacing the detail entity refreshes all the rows and status-driven actions at once.
     */
    private boolean onChangeDetail(ObservableField<PostSaleDetailEntity> Detail, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 drives only the status text in mboundView2.
     */
    private boolean onChangeStatusText(ObservableField<String> StatusText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReturnAddress(ObservableField<String> ReturnAddress, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(ViewPostSaleTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReturnName(ObservableField<String> ReturnName, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only mboundView3, which shows a CouponText rather than a plain string.
     */
    private boolean onChangeStatusTip(ObservableField<CouponText> StatusTip, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReturnMobile(ObservableField<String> ReturnMobile, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProcessTypeText(ObservableField<String> ProcessTypeText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes the image section's visibility and its recycler together.
     */
    private boolean onChangeImageItems(ObservableArrayList<ImagePreviewItem> ImageItems, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceText(ObservableField<CouponText> PriceText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes only the product recycler mboundView9.
     */
    private boolean onChangeProductItems(ObservableArrayList<PostSaleProductItemViewModel> ProductItems, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 controls only the visibility of mboundView4.
     */
    private boolean onChangeCanFillLogistics(ObservableBoolean CanFillLogistics, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass and applies only the updates whose dirty bits are set, finishing
     * with the title bar.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on the same view model even if
        // setViewModel runs meanwhile.
        PostSaleDetailViewModel viewModel = this.viewModel;
        // Every value starts as null or false. When the view model, one of its fields or the
        // detail entity is null, the matching texts are cleared and the dependent views are
        // hidden.
        String viewModelDetailRmaNo = null;
        boolean viewModelDetailStatusEquals1 = false;
        boolean viewModelImageItemsSizeGt0 = false;
        boolean viewModelDetailStatusEquals2 = false;
        RecyclerConfig viewModelProductAdapter = null;
        String viewModelReturnNameGet = null;
        boolean viewModelDetailCreatedAtIsAllNotBlank = false;
        String viewModelStatusTextGet = null;
        String viewModelDetailRemark = null;
        boolean viewModelDetailStatusEquals6 = false;
        String viewModelDetailCreatedAt = null;
        ObservableArrayList<PostSaleProductItemViewModel> viewModelProductItems = null;
        boolean viewModelDetailRemarkIsAllNotBlank = false;
        CouponText viewModelStatusTipGet = null;
        boolean viewModelDetailRmaNoIsAllNotBlank = false;
        String viewModelReturnAddressGet = null;
        boolean viewModelDetailCustomerRmaReasonIsAllNotBlank = false;
        boolean viewModelCanFillLogisticsGet = false;
        ObservableArrayList<ImagePreviewItem> viewModelImageItems = null;
        RecyclerConfig viewModelImageAdapter = null;
        String viewModelReturnMobileGet = null;
        String viewModelDetailCustomerRmaReason = null;
        CouponText viewModelPriceTextGet = null;
        String viewModelProcessTypeTextGet = null;
        // 0x3ffb holds bits 0 to 13 except bit 2, the title bar bit, so a pass triggered only by
        // the title bar skips every view model read.
        if ((dirtyFlags & 0x3ffbL) != 0) {


            // Every block below has the same shape: fetch the observable field, register it in its
            // slot so the listener follows the current instance (a null field drops the listener),
            // then unwrap its value.
            if ((dirtyFlags & 0x2011L) != 0) {
                ObservableField<String> viewModelStatusText = null;
                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.statusText;
                    }
                // Because registration happens here, after a new view model is set, bit 0x10 makes
                // this line move slot 0 to the new model's statusText.
                updateRegistration(0, viewModelStatusText);


                if (viewModelStatusText != null) {
                    // read viewModel.statusText.get()
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
            }
            if ((dirtyFlags & 0x2012L) != 0) {
                ObservableField<String> viewModelReturnAddress = null;
                    if (viewModel != null) {
                        // read viewModel.returnAddress
                        viewModelReturnAddress = viewModel.returnAddress;
                    }
                updateRegistration(1, viewModelReturnAddress);


                if (viewModelReturnAddress != null) {
                    // read viewModel.returnAddress.get()
                    viewModelReturnAddressGet = viewModelReturnAddress.get();
                }
            }
            if ((dirtyFlags & 0x2018L) != 0) {
                ObservableField<String> viewModelReturnName = null;
                    if (viewModel != null) {
                        // read viewModel.returnName
                        viewModelReturnName = viewModel.returnName;
                    }
                updateRegistration(3, viewModelReturnName);


                if (viewModelReturnName != null) {
                    // read viewModel.returnName.get()
                    viewModelReturnNameGet = viewModelReturnName.get();
                }
            }
            if ((dirtyFlags & 0x2030L) != 0) {
                ObservableField<CouponText> viewModelStatusTip = null;
                    if (viewModel != null) {
                        // read viewModel.statusTip
                        viewModelStatusTip = viewModel.statusTip;
                    }
                updateRegistration(5, viewModelStatusTip);


                if (viewModelStatusTip != null) {
                    // read viewModel.statusTip.get()
                    viewModelStatusTipGet = viewModelStatusTip.get();
                }
            }
            if ((dirtyFlags & 0x2050L) != 0) {
                ObservableField<String> viewModelReturnMobile = null;
                    if (viewModel != null) {
                        // read viewModel.returnMobile
                        viewModelReturnMobile = viewModel.returnMobile;
                    }
                updateRegistration(6, viewModelReturnMobile);


                if (viewModelReturnMobile != null) {
                    // read viewModel.returnMobile.get()
                    viewModelReturnMobileGet = viewModelReturnMobile.get();
                }
            }
            // A change of the detail field itself or of the view model refreshes all
            // detail-derived values.
            if ((dirtyFlags & 0x2090L) != 0) {
                ObservableField<PostSaleDetailEntity> viewModelDetail = null;
                PostSaleDetailEntity viewModelDetailGet = null;
                Integer viewModelDetailStatus = null;
                    if (viewModel != null) {
                        // read viewModel.detail
                        viewModelDetail = viewModel.detail;
                    }
                updateRegistration(7, viewModelDetail);


                if (viewModelDetail != null) {
                    // read viewModel.detail.get()
                    viewModelDetailGet = viewModelDetail.get();
                }


                if (viewModelDetailGet != null) {
                    // read viewModel.detail.get().rmaNo
                    viewModelDetailRmaNo = viewModelDetailGet.getRmaNo();
                    // read viewModel.detail.get().createdAt
                    viewModelDetailCreatedAt = viewModelDetailGet.getCreatedAt();
                    // read viewModel.detail.get().status
                    viewModelDetailStatus = viewModelDetailGet.getStatus();
                    // read viewModel.detail.get().customerRmaReason
                    viewModelDetailCustomerRmaReason = viewModelDetailGet.getCustomerRmaReason();
                    // read viewModel.detail.get().remark
                    viewModelDetailRemark = viewModelDetailGet.getRemark();
                }


                // Each optional row's visibility comes from isAllNotBlank. If rmaNo fails it, both
                // mboundView10 and mboundView12 are hidden, while mboundView11 still receives the
                // raw value.
                viewModelDetailRmaNoIsAllNotBlank = StringUtils.isAllNotBlank(viewModelDetailRmaNo);
                viewModelDetailCreatedAtIsAllNotBlank = StringUtils.isAllNotBlank(viewModelDetailCreatedAt);
                // safeUnbox turns a null status into 0, which equals none of 1, 2 or 6, so an
                // entity without a status hides all four status-driven views.
                int safeUnboxViewModelDetailStatus = ViewDataBinding.safeUnbox(viewModelDetailStatus);
                viewModelDetailCustomerRmaReasonIsAllNotBlank = StringUtils.isAllNotBlank(viewModelDetailCustomerRmaReason);
                viewModelDetailRemarkIsAllNotBlank = StringUtils.isAllNotBlank(viewModelDetailRemark);

                // Example: status 6 makes equals6 true and equals1 false, so mboundView27 and
                // mboundView29 show while mboundView28 and mboundView24 hide. Status 2 shows only
                // mboundView24 among these four.
                viewModelDetailStatusEquals6 = (safeUnboxViewModelDetailStatus) == (6);
                viewModelDetailStatusEquals2 = (safeUnboxViewModelDetailStatus) == (2);
                viewModelDetailStatusEquals1 = (safeUnboxViewModelDetailStatus) == (1);
                if((dirtyFlags & 0x2090L) != 0) {
                    if(viewModelDetailStatusEquals1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2110L) != 0) {
                ObservableField<String> viewModelProcessTypeText = null;
                    if (viewModel != null) {
                        // read viewModel.processTypeText
                        viewModelProcessTypeText = viewModel.processTypeText;
                    }
                updateRegistration(8, viewModelProcessTypeText);


                if (viewModelProcessTypeText != null) {
                    // read viewModel.processTypeText.get()
                    viewModelProcessTypeTextGet = viewModelProcessTypeText.get();
                }
            }
            // imageItems and imageAdapter are read under the same bit, but only imageItems is
            // registered in slot 9. A new imageAdapter therefore appears only when some bit in
            // 0x2210 is set.
            if ((dirtyFlags & 0x2210L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageItems
                        viewModelImageItems = viewModel.imageItems;
                        // read viewModel.imageAdapter
                        viewModelImageAdapter = viewModel.imageAdapter;
                    }
                updateRegistration(9, viewModelImageItems);


                    // read viewModel.imageItems.size() > 0
                    viewModelImageItemsSizeGt0 = ((viewModelImageItems) != null ? viewModelImageItems.size() : 0) > (0);
            }
            if ((dirtyFlags & 0x2410L) != 0) {
                ObservableField<CouponText> viewModelPriceText = null;
                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.priceText;
                    }
                updateRegistration(10, viewModelPriceText);


                if (viewModelPriceText != null) {
                    // read viewModel.priceText.get()
                    viewModelPriceTextGet = viewModelPriceText.get();
                }
            }
            // productAdapter and productItems share bit 0x800, and only the list is registered.
            // There is no size check here, so mboundView9 receives the list even when it is empty.
            if ((dirtyFlags & 0x2810L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.productAdapter
                        viewModelProductAdapter = viewModel.productAdapter;
                        // read viewModel.productItems
                        viewModelProductItems = viewModel.productItems;
                    }
                updateRegistration(11, viewModelProductItems);
            }
            // A null canFillLogistics leaves the value false, which hides mboundView4.
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableBoolean viewModelCanFillLogistics = null;
                    if (viewModel != null) {
                        // read viewModel.canFillLogistics
                        viewModelCanFillLogistics = viewModel.canFillLogistics;
                    }
                updateRegistration(12, viewModelCanFillLogistics);


                if (viewModelCanFillLogistics != null) {
                    // read viewModel.canFillLogistics.get()
                    viewModelCanFillLogisticsGet = viewModelCanFillLogistics.get();
                }
            }
        }
        // batch finished
        int themeManagerSecondaryColor = 0;
        // The theme color is read only on a full invalidation, since no other bit reaches 0x2000.
        // A later color change appears only after invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read ThemeManager.getInstance().getSecondaryColor()
                themeManagerSecondaryColor = ThemeManager.getInstance().getSecondaryColor();
        }
        boolean viewModelDetailStatusEquals1OrEquals6 = false;
        if ((dirtyFlags & 0x2090L) != 0) {

                // Same as equals1 || equals6, so mboundView27 shows for status 1 or 6.
                viewModelDetailStatusEquals1OrEquals6 = ((viewModelDetailStatusEquals1) ? (true) : (viewModelDetailStatusEquals6));
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(themeManagerSecondaryColor));
            // The click listeners are final and never change, so they are attached only in the
            // full-invalidation block, together with the themed background of mboundView1.
            this.mboundView25.setOnClickListener(mCallback2);
            this.mboundView26.setOnClickListener(mCallback3);
            this.mboundView28.setOnClickListener(mCallback4);
            this.mboundView29.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback1);
        }
        // mboundView11, mboundView13, mboundView17 and mboundView20 get their detail texts here,
        // and each optional row and its separator is shown or hidden from the matching not-blank
        // result.
        if ((dirtyFlags & 0x2090L) != 0) {
            // api target 1

            VisibilityAdapter.setVisibilityBoolean(this.mboundView10, viewModelDetailRmaNoIsAllNotBlank);
            TextViewBindingAdapter.setText(this.mboundView11, viewModelDetailRmaNo);
            VisibilityAdapter.setVisibilityBoolean(this.mboundView12, viewModelDetailRmaNoIsAllNotBlank);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelDetailCreatedAt);
            VisibilityAdapter.setVisibilityBoolean(this.mboundView14, viewModelDetailCreatedAtIsAllNotBlank);
            TextViewBindingAdapter.setText(this.mboundView17, viewModelDetailCustomerRmaReason);
            VisibilityAdapter.setVisibilityBoolean(this.mboundView18, viewModelDetailCustomerRmaReasonIsAllNotBlank);
            VisibilityAdapter.setVisibilityBoolean(this.mboundView19, viewModelDetailRemarkIsAllNotBlank);
            TextViewBindingAdapter.setText(this.mboundView20, viewModelDetailRemark);
            VisibilityAdapter.setVisibilityBoolean(this.mboundView21, viewModelDetailRemarkIsAllNotBlank);
            // mboundView24 shows only for status 2. mboundView28, which leads to openLogistic,
            // shows only for status 1, and mboundView29, which leads to showCancelDialog, only for
            // status 6.
            VisibilityAdapter.setVisibilityBoolean(this.mboundView24, viewModelDetailStatusEquals2);
            VisibilityAdapter.setVisibilityBoolean(this.mboundView27, viewModelDetailStatusEquals1OrEquals6);
            VisibilityAdapter.setVisibilityBoolean(this.mboundView28, viewModelDetailStatusEquals1);
            VisibilityAdapter.setVisibilityBoolean(this.mboundView29, viewModelDetailStatusEquals6);
        }
        if ((dirtyFlags & 0x2110L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView15, viewModelProcessTypeTextGet);
        }
        if ((dirtyFlags & 0x2410L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView16, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x2210L) != 0) {
            // api target 1

            VisibilityAdapter.setVisibilityBoolean(this.mboundView22, viewModelImageItemsSizeGt0);
            // The recycler gets the adapter config and the live observable list read in this same
            // pass; the last argument is passed as null.
            BindingAdapters.bindRecyclerAdapter(this.mboundView23, viewModelImageAdapter, viewModelImageItems, null);
        }
        if ((dirtyFlags & 0x2030L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, viewModelStatusTipGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // api target 1

            VisibilityAdapter.setVisibilityBoolean(this.mboundView4, viewModelCanFillLogisticsGet);
        }
        if ((dirtyFlags & 0x2018L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, viewModelReturnNameGet);
        }
        if ((dirtyFlags & 0x2050L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView6, viewModelReturnMobileGet);
        }
        if ((dirtyFlags & 0x2012L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView7, viewModelReturnAddressGet);
        }
        // Runs when the view model or its product list changes, handing mboundView9 the current
        // config and list.
        if ((dirtyFlags & 0x2810L) != 0) {
            // api target 1

            BindingAdapters.bindRecyclerAdapter(this.mboundView9, viewModelProductAdapter, viewModelProductItems, null);
        }
        // Runs the included title bar's pending bindings at the end of the same pass, so the
        // header is updated together with this layout.
        executeBindingsOn(headerView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                PostSaleDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The null check and the call below use the same local reference, so a view model
                // cleared meanwhile cannot cause a NullPointerException.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Case 1 comes from a click on mboundView8.
                    viewModel.openConsultRecord();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PostSaleDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Case 2 comes from a click on mboundView25.
                    viewModel.openEditType();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                PostSaleDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Case 3 comes from a click on mboundView26.
                    viewModel.openLogistic();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                PostSaleDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Case 4 comes from mboundView28, which is visible only when the detail status
                    // is 1.
                    viewModel.openLogistic();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                PostSaleDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Case 5 comes from mboundView29, which is visible only when the detail status
                    // is 6.
                    viewModel.showCancelDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusText
        flag 1 (0x2L): viewModel.returnAddress
        flag 2 (0x4L): headerView
        flag 3 (0x8L): viewModel.returnName
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.statusTip
        flag 6 (0x40L): viewModel.returnMobile
        flag 7 (0x80L): viewModel.detail
        flag 8 (0x100L): viewModel.processTypeText
        flag 9 (0x200L): viewModel.imageItems
        flag 10 (0x400L): viewModel.priceText
        flag 11 (0x800L): viewModel.productItems
        flag 12 (0x1000L): viewModel.canFillLogistics
        flag 13 (0x2000L): invalidate all
        flag 14 (0x4000L): viewModel.detail.status != 1
        flag 15 (0x8000L): viewModel.detail.status == 1
    flag mapping end*/
}
