/*
 * Binds a message list item to a MessageAssetViewModel. From the view model's observable
 * messageEntity it writes the formatted received time, the title and the content into three text
 * views, puts the view model's coupon price text into a fourth, and makes the card open the view
 * model's link when clicked. Changes are recorded as bits in mDirtyFlags and applied later by
 * executeBindings, which snapshots and clears them under the object's lock. The view model sits in
 * observable slot 1 and its messageEntity field in slot 0, so replacing either the view model or
 * the message inside it schedules a rebind.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.entity.MessageListEntity;
import com.zalrimex.app.util.TimeUtils;
import com.zalrimex.app.item.MessageAssetViewModel;
import io.pritatec.viewmodel.BindingIds;

public class ItemMessageAssetBindingImpl extends ViewOnlyBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits of pending work: 0x1 means the messageEntity field changed, 0x2 means the view model
     * was set or notified, and 0x4 means a full rebind; the initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final TextView contentView;
    @Nullable
    private final TextView summaryView;
    @Nullable
    private final View.OnClickListener clickListener;

    public ItemMessageAssetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array and covers slots 0 to 5, which the constructor
        // reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private ItemMessageAssetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for messageEntity and 1 for the view model, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.cardView = (CardView) bindings[2];
        this.cardView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.contentView = (TextView) bindings[4];
        this.contentView.setTag(null);
        this.summaryView = (TextView) bindings[5];
        this.summaryView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Sets 0x4 and requests the first bind, which is also when the click listener is attached
        // to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0x4, which every mask in executeBindings includes, so every
            // view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((MessageAssetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MessageAssetViewModel ViewModel) {
        // Moves the slot-1 listener from the old view model to the new one; passing null just
        // unregisters it.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessage((androidx.databinding.ObservableField<com.zalrimex.app.entity.MessageListEntity.MessageEntity>) object, fieldId);
            case 1:
                return onChangeViewModel((MessageAssetViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<com.zalrimex.app.entity.MessageListEntity.MessageEntity> ViewModelMessage, int fieldId) {
        // Only whole-object notifications mark the message dirty; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(MessageAssetViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during the pass set new
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageAssetViewModel viewModel = this.viewModel;
        String dateText = null;
        String title;
        String content;
        String couponPriceText;

        if ((dirtyFlags & 0x7L) != 0) {
            // read ViewModel.message
            ObservableField<MessageListEntity.MessageEntity> messageField = viewModel != null ? viewModel.messageEntity : null;
            // Re-registered on each pass so that a replaced view model's messageEntity field is
            // observed and the previous one is dropped.
            updateRegistration(0, messageField);
            MessageListEntity.MessageEntity message = messageField != null ? messageField.get() : null;
            long receivedAt;
            if (message != null) {
                title = message.getTitle();
                content = message.getContent();
                receivedAt = message.getReceivedAt();
            } else {
                // With no message, the time is formatted from 0, and title and content are null,
                // which clears both of those text views.
                receivedAt = 0L;
                title = null;
                content = null;
            }

            // read TimeUtils.formatTimestamp(msg.receivedAt)
            dateText = TimeUtils.formatTimestamp(receivedAt);

            couponPriceText = null;
            // The coupon text comes from the view model rather than the message, so it is reread
            // only when bit 0x2 or 0x4 is set. For a message-only change (bits = 0x1) it stays
            // null and the timeView setter below is skipped.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                couponPriceText = viewModel.getCouponPriceText();
            }
        } else {
            couponPriceText = null;
            title = null;
            content = null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // titleView gets the formatted date, contentView gets the title and summaryView gets
            // the content.
            TextViewBindingAdapter.setText(this.titleView, dateText);
            TextViewBindingAdapter.setText(this.contentView, title);
            TextViewBindingAdapter.setText(this.summaryView, content);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind; the same listener object is reused on later rebinds.
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, couponPriceText);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        MessageAssetViewModel ViewModel = this.viewModel;

        boolean ViewModelJavaLangObjectNull = false;
        // A click with no view model does nothing; the local copy keeps a concurrent setViewModel
        // from nulling it between the check and the call.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            ViewModel.openLink();
        }
    }
}
