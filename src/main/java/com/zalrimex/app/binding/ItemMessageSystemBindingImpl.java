/*
 * Binds one system-message list row to a SystemMessageViewModel. The view model sits in observable
 * slot 1 and its messageEntity field in slot 0. Changes to either, or a full invalidation, set
 * bits in mDirtyFlags and request a rebind. executeBindings then copies the entity's title,
 * content, formatted receive time and image into the views. A click on the card calls the view
 * model's openLink.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * Also serves as the click callback target for the PositionClickListener that is attached to the
 * card.
 */
public class ItemMessageSystemBindingImpl extends SystemMessageBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.ImageView imageView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemMessageSystemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array with the layout's views; the private constructor
        // below takes each view from its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMessageSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: 0 for the entity field
        // and 1 for the view model. bindings[5] and bindings[4] become the inherited contentView
        // and titleText.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each view carried for lookup, now that the view is held in a field.
        this.rootLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[1];
        this.timeText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[2];
        this.cardView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[3];
        this.imageView.setTag(null);
        this.contentView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so any pending bits are dropped. Bit 0x4 alone still
                // passes the 0x7 mask, which makes the next pass re-read every value and reattach
                // the click listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the VIEW_MODEL id is accepted; any other id returns false and leaves the
            // binding unchanged.
            if (BindingIds.VIEW_MODEL == variableId) {
                setViewModel((com.zalrimex.app.item.SystemMessageViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.SystemMessageViewModel ViewModel) {
        // Moves the slot 1 observer onto the new view model, or detaches it when null, so a
        // replaced model no longer triggers rebinds.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced. Because 0x2 is inside the 0x7 mask, the
            // next pass re-reads all displayed values but does not touch the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot. Slot 0 maps to dirty bit 0x1 and slot 1 to 0x2; an
        // unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityField((androidx.databinding.ObservableField<com.zalrimex.app.entity.MessageListEntity.MessageEntity>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.zalrimex.app.item.SystemMessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityField(androidx.databinding.ObservableField<com.zalrimex.app.entity.MessageListEntity.MessageEntity> EntityField, int fieldId) {
        // Only a whole-object change counts. Any other fieldId returns false and sets no dirty
        // bit.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalrimex.app.item.SystemMessageViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives during the pass
        // sets fresh bits and gets its own pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityFieldGetEntityGetImage = null;
        java.lang.String entityFieldGetEntityTimeString = null;
        com.zalrimex.app.item.SystemMessageViewModel viewModel = mViewModel;
        java.lang.String entityFieldGetEntityContent = null;
        androidx.databinding.ObservableField<com.zalrimex.app.entity.MessageListEntity.MessageEntity> entityField = null;
        long entityFieldGetEntityReceivedAt = 0;
        com.zalrimex.app.entity.MessageListEntity.MessageEntity entityFieldGet = null;
        android.graphics.drawable.Drawable drawableFallbackDrawable = null;
        java.lang.String entityFieldGetEntityTitle = null;
        boolean androidDatabindingTractionTextStringUtilsIsAllNotBlan = false;

        // 0x7 covers entity change (0x1), view model change (0x2) and full invalidation (0x4), so
        // any pending change re-reads every value.
        if ((dirtyFlags & 0x7L) != 0) {

                // read ThemeManager.getInstance().getPlaceholderDrawable()
                drawableFallbackDrawable = com.zalrimex.app.api3.ThemeManager.getInstance().getPlaceholderDrawable();
                // Re-registers here as well as in setViewModel, which keeps slot 1 pointed at
                // whatever mViewModel holds when the pass runs.
                updateRegistration(1, viewModel);

                if (viewModel != null) {
                    // read viewModel.messageEntity
                    entityField = viewModel.messageEntity;
                }
                // Slot 0 follows the current messageEntity field. A null view model passes null,
                // which detaches the previous field's observer.
                updateRegistration(0, entityField);

                if (entityField != null) {
                    // read viewModel.messageEntity.get()
                    entityFieldGet = entityField.get();
                }

                // With no entity, the strings stay null and receivedAt stays 0. The views are then
                // cleared, but formatTimestamp is still called with 0.
                if (entityFieldGet != null) {
                    // read viewModel.messageEntity.get().getTitle()
                    entityFieldGetEntityTitle = entityFieldGet.getTitle();
                    // read viewModel.messageEntity.get().getImage()
                    entityFieldGetEntityGetImage = entityFieldGet.getImage();
                    // read viewModel.messageEntity.get().getContent()
                    entityFieldGetEntityContent = entityFieldGet.getContent();
                    // read viewModel.messageEntity.get().getReceivedAt()
                    entityFieldGetEntityReceivedAt = entityFieldGet.getReceivedAt();
                }

                // read StringUtils.isAllNotBlank(viewModel.messageEntity.get().getImage())
                androidDatabindingTractionTextStringUtilsIsAllNotBlan = io.pritatec.utils.util.StringUtils.isAllNotBlank(entityFieldGetEntityGetImage);

                // read TimeUtils.formatTimestamp(viewModel.messageEntity.get().getReceivedAt())
                entityFieldGetEntityTimeString = com.zalrimex.app.util.TimeUtils.formatTimestamp(entityFieldGetEntityReceivedAt);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, entityFieldGetEntityTimeString);
            // The image view is shown only when StringUtils.isAllNotBlank accepts the image URL,
            // so a null or blank URL hides it.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.imageView, androidDatabindingTractionTextStringUtilsIsAllNotBlan);
            // The theme placeholder drawable is passed for both drawable arguments of the image
            // adapter.
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.imageView, entityFieldGetEntityGetImage, drawableFallbackDrawable, drawableFallbackDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, entityFieldGetEntityContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, entityFieldGetEntityTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidation (0x4) attaches the listener. Replacing the view model does
            // not, because the same listener object reads mViewModel at click time.
            this.cardView.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zalrimex.app.item.SystemMessageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // sourceId is not examined; any click calls openLink, provided a view model is set at that
        // moment.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openLink();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
