/*
 * Drives a photo preview screen from a PhotoPreviewViewModel. The titleView confirm control takes
 * its text, color and clickability from confirmText and confirmEnabled, and the second image shows
 * a checked or unchecked icon from selected. Three click listeners route taps on the root and the
 * two images to model methods. Observable fields register under local ids 0 to 4, their changes
 * set bits in pendingFlags, and executeBindings refreshes only the matching views before running
 * the included view-pager binding. setPage supplies the model.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.page.PhotoPreviewViewModel;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implementing ClickCallback2 is what lets the PositionClickListener instances built with fixed
 * ids reach _internalCallbackOnClick.
 */
public class ActivityPhotoMultiPreviewBinding extends ImagePairBinding implements PositionClickListener.ClickCallback2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_reuse_view_pager"},
            new int[] {4},
            new int[] {com.azoya.cecsfn.R.layout.include_reuse_view_pager});
        // The header and footer are found by id at slots 5 and 6 and handed to the superclass; no
        // data is bound to them here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.azoya.cecsfn.R.id.cly_header, 5);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.cl_footer, 6);
    }
    
    /**
     * Bits: 1 confirmEnabled, 2 model, 4 view pager, 8 confirmText, 16 selected, 32 full refresh.
     * 64/128 and 256/512 are set only in the local copy inside executeBindings.
     */
    private long pendingFlags = -1L;
        // views
        @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        @NonNull
        private final TextView titleView;
        // listeners
        private final android.view.View.OnClickListener mCallback9;
        /**
         * mCallback9 serves rootLayout (id 1), mCallback10 firstImage (id 2) and mCallback11
         * secondImage (id 3).
         */
        private final android.view.View.OnClickListener mCallback11;
        private final android.view.View.OnClickListener mCallback10;

    public ActivityPhotoMultiPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoMultiPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 5 is the count of observable slots (local ids 0 to 4). Slot 4 is the pager include,
        // and slots 1 and 2 are the two images.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        setContainedBinding(this.viewPager);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new PositionClickListener(this, 1);
        // The ids match the cases in _internalCallbackOnClick. The listeners are created once and
        // reattached on every full refresh.
        mCallback11 = new PositionClickListener(this, 3);
        mCallback10 = new PositionClickListener(this, 2);
        // Last, so the first pass sees the views and listeners assigned above.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BindingIds.VIEW_MODEL is handled, through setPage; any other id returns false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setPage((PhotoPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 32, which is in every own mask, so collected bits need not be kept.
                pendingFlags = 32L;
        }
        viewPager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (viewPager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Each case maps a local id from updateRegistration to one bit, and only BindingIds.ALL
        // changes count.
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onPageChanged((PhotoPreviewViewModel) object, fieldId);
            case 2 :
                return onItemChanged((io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding) object, fieldId);
            case 3 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onCheckedChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPageChanged(PhotoPreviewViewModel page, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    pendingFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 is in no own mask; the pager refreshes itself through executeBindingsOn.
     */
    private boolean onItemChanged(io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding AbstractReuseViewPagerBinding, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    pendingFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    pendingFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is page.selected; bit 16 reruns the checkbox icon.
     */
    private boolean onVisibleChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    pendingFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewPager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long pendingFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during the pass schedule another
        // one.
        synchronized(this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        PhotoPreviewViewModel page = viewModel;
        int mainColor = 0;
        // On a full refresh, the main color is needed for titleView's base background further
        // down.
        if ((pendingFlags & 32) != 0) {
            // read ThemeManager.getInstance().getMainColor()
            mainColor = ThemeManager.getInstance().getMainColor();
        }
        Drawable checkedGetIcPhotoHadCheckedCheckImageGetContextGetDrawableRicPhotoNotChecked = null;
        boolean confirmEnabledBoolean = false;
        int bgMainColorColorColor_dddddd = 0;
        java.lang.String confirmTextGet = null;
        SingleClickListener confirmClickListener = null;

        // 59 covers bits 1, 2, 8, 16 and 32, and leaves bit 4 to executeBindingsOn.
        if ((pendingFlags & 59) != 0) {
            if ((pendingFlags & 35) != 0) {
                ObservableBoolean confirmEnabled = null;
                if (page != null) {
                    // read page.createConfirmClickListener()
                    confirmClickListener = page.createConfirmListener();
                    // read page.confirmEnabled
                    confirmEnabled = page.confirmEnabled;
                }
                // A null model or field drops the registration and leaves confirmEnabledBoolean
                // false.
                updateRegistration(0, confirmEnabled);
                if (confirmEnabled != null) {
                    confirmEnabledBoolean = confirmEnabled.get();
                }
                // Example: enabled sets 128, so titleView gets the main color and becomes
                // clickable. Disabled sets 64, which gives color_dddddd and no clicks. Bit 64 is
                // never read afterwards.
                if((pendingFlags & 35) != 0) {
                    if(confirmEnabledBoolean) {
                            pendingFlags |= 128L;
                    }
                    else {
                            pendingFlags |= 64L;
                    }
                }
            }
            if ((pendingFlags & 42) != 0) {
                ObservableField<String> confirmText = null;
                if (page != null) {
                    // read page.confirmText
                    confirmText = page.confirmText;
                }
                updateRegistration(3, confirmText);
                if (confirmText != null) {
                    confirmTextGet = confirmText.get();
                }
            }
            if ((pendingFlags & 50) != 0) {
                ObservableBoolean selected = null;
                if (page != null) {
                    // read page.selected
                    selected = page.selected;
                }
                updateRegistration(4, selected);
                boolean checkedBoolean = false;
                if (selected != null) {
                    checkedBoolean = selected.get();
                }
                // Selected true gives 512 and ic_photo_had_checked, false gives 256 and
                // ic_photo_not_checked. Both drawables load through AppCompatResources with
                // secondImage's context, and neither bit is read later.
                if((pendingFlags & 50) != 0) {
                    if(checkedBoolean) {
                            pendingFlags |= 512L;
                    }
                    else {
                            pendingFlags |= 256L;
                    }
                }

                // read page.selected ? R.drawable.ic_photo_had_checked : R.drawable.ic_photo_not_checked
                checkedGetIcPhotoHadCheckedCheckImageGetContextGetDrawableRicPhotoNotChecked = ((checkedBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(secondImage.getContext(), R.drawable.ic_photo_had_checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(secondImage.getContext(), R.drawable.ic_photo_not_checked)));
            }
        }
        // The color is fetched again when confirm is enabled, because without a full refresh
        // mainColor is still 0 here.
        if ((pendingFlags & 128) != 0) {
            // read ThemeManager.getInstance().getMainColor()
            mainColor = ThemeManager.getInstance().getMainColor();
        }
        // Picks the enabled or disabled background color for titleView from confirmEnabled.
        if ((pendingFlags & 35) != 0) {
            // read page.confirmEnabled ? ThemeManager.getInstance().getMainColor() : getColorFromResource(titleView, R.color.color_dddddd)
            bgMainColorColorColor_dddddd = ((confirmEnabledBoolean) ? (mainColor) : (getColorFromResource(titleView, R.color.color_dddddd)));
        }
        if ((pendingFlags & 32) != 0) {
            this.firstImage.setOnClickListener(mCallback10);
            this.secondImage.setOnClickListener(mCallback11);
            this.rootLayout.setOnClickListener(mCallback9);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, androidx.databinding.adapters.Converters.convertColorToDrawable(mainColor));
        }
        if ((pendingFlags & 50) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondImage, checkedGetIcPhotoHadCheckedCheckImageGetContextGetDrawableRicPhotoNotChecked);
        }
        if ((pendingFlags & 35) != 0) {
            ViewBindingAdapters.setBgColor(this.titleView, bgMainColorColorColor_dddddd);
            // titleView accepts clicks only while confirmEnabled is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.titleView, confirmClickListener, confirmEnabledBoolean);
        }
        if ((pendingFlags & 42) != 0) {
            // Null text is passed on when the model or confirmText is missing.
            ColorBindingAdapters.setText(this.titleView, confirmTextGet);
        }
        // The view pager runs after this binding's views, and only if it has pending work.
        executeBindingsOn(viewPager);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at tap time, so taps made while it is null are ignored. Id 1 calls
        // doNothing, 2 calls onCancel and 3 calls toggleCurrentSelection; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (viewModel) != (null);
                if (modelJavaLangObjectNull) {


                    viewModel.doNothing();
                }
                break;
            }
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (viewModel) != (null);
                if (modelJavaLangObjectNull) {


                    viewModel.onCancel();
                }
                break;
            }
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (viewModel) != (null);
                if (modelJavaLangObjectNull) {


                    viewModel.toggleCurrentSelection();
                }
                break;
            }
        }
    }
    public void setPage(@Nullable PhotoPreviewViewModel Page) {
        // Registering first swaps the change listener from any previous model. Bit 2 is in every
        // own mask except the pager's, so all model-driven views refresh on the scheduled pass.
        updateRegistration(1, Page);
        this.viewModel = Page;
        synchronized(this) {
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }
}
