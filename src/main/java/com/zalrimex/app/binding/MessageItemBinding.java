/*
 * Binds a MessageItem to a list row that shows a time, an optional cover image inside a card, a
 * title and a content text. The view model's message field holds a MessageEntity, whose title,
 * image, content and receivedAt are read in executeBindings. Bit 0x1 of mDirtyFlags marks that
 * field, 0x2 the view model and 0x4 a full invalidation. Clicks on the card go through a
 * PositionClickListener built once in the constructor with this binding as its callback, and
 * _internalCallbackOnClick forwards them to the current view model's openLink.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.entity.MessageListEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.util.TimeUtils;
import com.zalrimex.app.item.MessageItem;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.ui.binding.view.XView;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

public class MessageItemBinding extends MessageItemBaseBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by id alone; mapBindings fills 6 slots, with the root at index 0
     * through contentText at index 5.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView timeText;
    private final CardView cardView;
    private final ImageView coverImage;
    private final TextView titleText;
    private final TextView contentText;
    // listeners
    private final View.OnClickListener clickListener;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two slots this class registers: 0 for the message field and 1 for the
        // view model.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.cardView = (CardView) bindings[2];
        this.cardView.setTag(null);
        this.coverImage = (ImageView) bindings[3];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[5];
        this.contentText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough to refresh every view, because both masks tested in
                // executeBindings include it.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A value that is not a MessageItem fails the cast; any other id returns false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((MessageItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MessageItem ViewModel) {
        // Slot 1 watches the new view model, so its ALL notifications reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts follow the slots used with updateRegistration: slot 0 carries the
                // message ObservableField and slot 1 the MessageItem.
                return onChangeMessageField((ObservableField<MessageListEntity.MessageEntity>) object, fieldId);
            case 1 :
                return onChangeViewModel((MessageItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MessageItem ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageField(ObservableField<MessageListEntity.MessageEntity> Field, int fieldId) {
        // An ALL notification sets bit 0x1, which reruns every text and image update below but
        // does not reattach the click listener.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change during binding sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelMessageGetTitle = null;
        String viewModelMessageGetTimestamp = null;
        String viewModelMessageGetImage = null;
        // Stays 0 when there is no message, and that 0 is still passed to formatTimestamp below.
        long viewModelMessageGetReceivedAt = 0;
        MessageItem viewModel = this.viewModel;
        String viewModelMessageGetContent = null;
        boolean stringUtilsIsAllNotBlankViewModelMessageGetImage = false;
        MessageListEntity.MessageEntity viewModelMessageGet = null;
        ObservableField<MessageListEntity.MessageEntity> viewModelMessage = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }
                // Slot 0 is registered again on each pass so that it tracks the message field of
                // whichever view model is current.
                updateRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.get()
                    viewModelMessageGet = viewModelMessage.get();
                }


                // When the field holds no entity, title, image and content stay null and
                // receivedAt stays 0.
                if (viewModelMessageGet != null) {
                    // read viewModel.message.get().title
                    viewModelMessageGetTitle = viewModelMessageGet.getTitle();
                    // read viewModel.message.get().image
                    viewModelMessageGetImage = viewModelMessageGet.getImage();
                    // read viewModel.message.get().content
                    viewModelMessageGetContent = viewModelMessageGet.getContent();
                    // read viewModel.message.get().receivedAt
                    viewModelMessageGetReceivedAt = viewModelMessageGet.getReceivedAt();
                }


                // read StringUtils.isAllNotBlank(viewModel.message.get().image)
                stringUtilsIsAllNotBlankViewModelMessageGetImage = StringUtils.isAllNotBlank(viewModelMessageGetImage);
                // read TimeUtils.formatTimestamp(viewModel.message.get().receivedAt)
                viewModelMessageGetTimestamp = TimeUtils.formatTimestamp(viewModelMessageGetReceivedAt);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                TextViewBindingAdapter.setText(this.timeText, viewModelMessageGetTimestamp);
                // Visibility is set first, and the URL is passed on even when the image is hidden.
                XView.setVisibilityBoolean(this.coverImage, stringUtilsIsAllNotBlankViewModelMessageGetImage);
                ImageBindingAdapter.setImageUrl(this.coverImage, viewModelMessageGetImage, null, null);
                TextViewBindingAdapter.setText(this.titleText, viewModelMessageGetTitle);
                TextViewBindingAdapter.setText(this.contentText, viewModelMessageGetContent);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // With dirtyFlags 0x1 or 0x2 this is skipped; only bit 0x4, as set by invalidateAll,
            // attaches the listener.
            this.cardView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MessageItem viewModel = this.viewModel;
        // sourceId is not read, so every click has the same effect; with no view model the click
        // does nothing.
        if (viewModel != null) {
            viewModel.openLink();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
