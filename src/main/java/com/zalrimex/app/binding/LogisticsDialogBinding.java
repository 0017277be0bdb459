/*
 * Binds the receiving-details dialog layout to a ReceivingDetailsDialogViewModel. Three observable
 * string fields fill the tracking-number, logistics-company and receiver-info text views, and the
 * view model's Awards object supplies the receiver address and decides whether the copy button and
 * a divider are shown. Each observable has a local field id whose change handler sets one bit of
 * mDirtyFlags (1, 2, 4 or 8), and bit 16 marks a full refresh from invalidateAll. executeBindings
 * reads the bits once, re-reads only the sources behind the set bits and updates the matching
 * views. Clicks come back with id 1 or 2 and call copyTrackingNumber or dismissDialog.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.Awards;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.ReceivingDetailsDialogViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

public class LogisticsDialogBinding extends LogisticsDialogBindingBase implements PositionClickListener.ClickCallback2 {

    /**
     * There are no included layouts, so every slot holds a view of this layout.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views without binding expressions are found by id and placed in slots 8 to 13.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private final ImageView imageView;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    private long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.clContent, 8);
        viewIdMap.put(R.id.tvTitle, 9);
        viewIdMap.put(R.id.line, 10);
        viewIdMap.put(R.id.tvLogisticsCompanyTitle, 11);
        // This divider's id comes from a different R class than the other ids in this map.
        viewIdMap.put(com.allpayx.sdk.R.id.line3, 12);
        viewIdMap.put(R.id.tvConsigneeInformationTitle, 13);
    }

    public LogisticsDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: 0 is the root, 1 to 7 are the bound views, and 8 to 13 come from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    private LogisticsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local field ids, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[8]
            , (View) bindings[10]
            , (View) bindings[3]
            , (View) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        this.trackingDivider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[7];
        this.imageView.setTag(null);
        this.receiverAddressText.setTag(null);
        this.copyButton.setTag(null);
        this.companyText.setTag(null);
        this.trackingText.setTag(null);
        this.receiverInfoText.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new PositionClickListener(this, 2);
        this.firstClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in every mask of executeBindings, so the next pass reloads all views and
            // attaches the listeners.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSecondText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((ReceivingDetailsDialogViewModel) object, fieldId);
            case 3 :
                return onChangeThirdText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstText(ObservableField<String> firstText, int fieldId) {
        // Only BindingIds.ALL sets a bit; the three other handlers follow the same pattern with
        // bits 2, 4 and 8.
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondText(ObservableField<String> secondText, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(ReceivingDetailsDialogViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThirdText(ObservableField<String> thirdText, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(ReceivingDetailsDialogViewModel ViewModel) {
        // Registering under id 2 first means a whole-object notify from the new view model sets
        // bit 4, which every view-model mask below contains.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ReceivingDetailsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so changes made during the pass set new
            // bits for the next one.
            mDirtyFlags = 0;
        }
        String firstTextGet = null;
        String thirdTextGet = null;
        ObservableField<String> secondText = null;
        ObservableField<String> firstText = null;
        ObservableField<String> thirdText = null;
        boolean viewModelAwardsAllNotBlank = false;
        ReceivingDetailsDialogViewModel viewModel = this.viewModel;
        String viewModelAwardsTrackNumber = null;
        Awards viewModelAwards = null;
        String viewModelAwardsReceiverAddress = null;
        String secondTextGet = null;

        // 31 covers bits 1 to 16, so any pending change enters the read phase.
        if ((dirtyFlags & 31) != 0) {

            // 21 = 16 + 4 + 1: a full refresh, a new view model or a tracking-number change
            // re-reads that field.
            if ((dirtyFlags & 21) != 0) {
                if (viewModel != null) {
                    // read viewModel.trackingNumberField
                    firstText = viewModel.getTrackingNumberField();
                }
                else {
                    // With no view model the field is null, so updateRegistration(0, null) drops
                    // the old observer and the text becomes null.
                    firstText = null;
                }
                updateRegistration(0, firstText);

                if (firstText != null) {
                    firstTextGet = firstText.get();
                }
            }
            // 28 = 16 + 8 + 4, for the receiver-info field.
            if ((dirtyFlags & 28) != 0) {
                if (viewModel != null) {
                    // read viewModel.receiverInfoField
                    thirdText = viewModel.getReceiverInfoField();
                }
                else {
                    thirdText = null;
                }
                updateRegistration(3, thirdText);

                if (thirdText != null) {
                    thirdTextGet = thirdText.get();
                }
            }
            // 22 = 16 + 4 + 2, for the logistics-company field.
            if ((dirtyFlags & 22) != 0) {
                if (viewModel != null) {
                    // read viewModel.logisticsCompanyField
                    secondText = viewModel.getLogisticsCompanyField();
                }
                else {
                    secondText = null;
                }
                updateRegistration(1, secondText);

                if (secondText != null) {
                    secondTextGet = secondText.get();
                }
            }
            // 20 = 16 + 4: awards comes from a plain getter, not an observable, so only a full
            // refresh or a view-model change re-reads it, and changes inside Awards wait until
            // then.
            if ((dirtyFlags & 20) != 0) {
                if (viewModel != null) {
                    // read viewModel.awards
                    viewModelAwards = viewModel.getAwards();
                }
                else {
                    viewModelAwards = null;
                }

                if (viewModelAwards != null) {
                    // read viewModel.awards.receiver_address
                    viewModelAwardsReceiverAddress = viewModelAwards.getReceiver_address();
                    // read viewModel.awards.track_number
                    viewModelAwardsTrackNumber = viewModelAwards.getTrack_number();
                }

                // The tracking number decides the visibility of the copy button and the divider;
                // with no awards it is passed as null.
                viewModelAwardsAllNotBlank = StringUtils.isAllNotBlank(viewModelAwardsTrackNumber);
            }
        }
        if ((dirtyFlags & 22) != 0) {
            TextViewBindingAdapter.setText(this.companyText, secondTextGet);
        }
        // The listeners are fixed objects, so they are attached only on a full refresh.
        if ((dirtyFlags & 16) != 0) {
            this.imageView.setOnClickListener(secondClickListener);
            this.copyButton.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 20) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.copyButton, viewModelAwardsAllNotBlank);
            ViewBindingAdapters.setVisibilityBoolean(this.trackingDivider, viewModelAwardsAllNotBlank);
            TextViewBindingAdapter.setText(this.receiverAddressText, viewModelAwardsReceiverAddress);
        }
        // Example: a change in the tracking-number field alone gives dirtyFlags 1, and 1 & 21 is
        // the only non-zero test, so only trackingText is updated.
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.trackingText, firstTextGet);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.receiverInfoText, thirdTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ReceivingDetailsDialogViewModel viewModel = this.viewModel;
        // The view model is read once so the null check and the call use the same reference; a
        // click with no view model does nothing.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // 1 comes from copyButton's listener and 2 from imageView's.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.copyTrackingNumber();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismissDialog();
                }
                break;
            }
        }
    }
}
