/*
 * Binds a message-center screen with three tappable cards, one each for promotion, asset and
 * system messages, each showing an icon, a title and a time. The screen also has a header include
 * and a loading overlay include. Each observed object (the view model, its three
 * ObservableField<MessageCenterEntity> values, its loading ObservableBoolean and the header) has a
 * local id, and a whole-object change to it ORs one bit into dirtyFlags. executeBindings snapshots
 * and clears those flags, recomputes only the groups whose mask overlaps them, writes the affected
 * views and then runs the two includes. Taps on the cards come back through
 * _internalCallbackOnClick, which calls the matching open method on the current view model.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.entity.MessageCenterEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.util.TimeUtils;

import io.pritatec.library.binding.adapter.image.ImageAdapter;
import io.pritatec.library.binding.adapter.view.ViewAdapter;
import io.pritatec.library.databinding.LoadingBaseBinding;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public class MessageCenterBinding extends FrameTripleBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Two includes are registered. The header sits at slot 14 under the root (index 0), and the
     * loading layout sits at slot 15 under the container at index 13. The 19 slots cover every
     * mapped view.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    private static final SparseIntArray VIEW_ID_MAP;

    private final LinearLayout rootLayout;

    private final CardView promotionCard;

    private final ImageView systemMsgIcon;

    private final TextView systemMsgTime;

    private final TextView systemMsgTitle;

    private final LinearLayout loadingContainer;

    private final LoadingBaseBinding loadingBinding;

    private final ImageView promotionIcon;

    private final TextView promotionTime;

    private final TextView promotionTitle;

    private final CardView assetCard;

    private final ImageView assetIcon;

    private final TextView assetTime;

    private final TextView assetTitle;

    private final CardView systemMsgCard;

    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * There is one listener per card; each is built once in the constructor and attached only on a
     * full refresh (bit 0x40).
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Starts with all bits set, so the binding is pending before the constructor's invalidateAll
     * narrows it to 0x40.
     */
    private long dirtyFlags = -1L;

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(19);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"include_header"}, new int[]{14}, new int[]{R.layout.include_header});
        INCLUDED_LAYOUTS.setIncludes(13, new String[]{"include_loading"}, new int[]{15}, new int[]{R.layout.include_loading});
        // The three badge frames carry no binding tag, so they are found by resource id and placed
        // in slots 16 to 18.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.fl_activity_badge, 16);
        VIEW_ID_MAP.put(R.id.fl_asset_badge, 17);
        VIEW_ID_MAP.put(R.id.fl_system_msg_badge, 18);
    }

    public MessageCenterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private MessageCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field ids, one per onFieldChange case. Slots 16 to 18 and
        // 14 go to the superclass as the badge frames and the header binding.
        super(bindingComponent, root, 6, ((FrameLayout) bindings[16]), ((FrameLayout) bindings[17]), ((FrameLayout) bindings[18]), ((RefreshPageBaseBinding) bindings[14]));
        setContainedBinding(header);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.promotionCard = (CardView) bindings[1];
        this.promotionCard.setTag(null);
        this.systemMsgIcon = (ImageView) bindings[10];
        this.systemMsgIcon.setTag(null);
        this.systemMsgTime = (TextView) bindings[11];
        this.systemMsgTime.setTag(null);
        this.systemMsgTitle = (TextView) bindings[12];
        this.systemMsgTitle.setTag(null);
        this.loadingContainer = (LinearLayout) bindings[13];
        this.loadingContainer.setTag(null);
        // The loading include is kept here and marked contained, so invalidateAll,
        // hasPendingBindings, the lifecycle owner and executeBindings reach it along with the
        // header.
        this.loadingBinding = (LoadingBaseBinding)bindings[15];
        setContainedBinding(this.loadingBinding);
        this.promotionIcon = (ImageView) bindings[2];
        this.promotionIcon.setTag(null);
        this.promotionTime = (TextView) bindings[3];
        this.promotionTime.setTag(null);
        this.promotionTitle = (TextView) bindings[4];
        this.promotionTitle.setTag(null);
        this.assetCard = (CardView) bindings[5];
        this.assetCard.setTag(null);
        this.assetIcon = (ImageView) bindings[6];
        this.assetIcon.setTag(null);
        this.assetTime = (TextView) bindings[7];
        this.assetTime.setTag(null);
        this.assetTitle = (TextView) bindings[8];
        this.assetTitle.setTag(null);
        this.systemMsgCard = (CardView) bindings[9];
        this.systemMsgCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        // The numbers 1, 2 and 3 are the source ids that _internalCallbackOnClick switches on.
        // They must stay in step with the card each listener is attached to in executeBindings.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 (0x40) is the full-refresh bit, and every group mask in executeBindings includes
            // it. After this call the theme icons, listeners, texts and loading state are all
            // rebound.
            dirtyFlags = 64;
        }
        header.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (BindingIds.VIEW_MODEL == variableId) {
            setMessageViewModel((com.zalrimex.app.page.MessageCenterViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setMessageViewModel(com.zalrimex.app.page.MessageCenterViewModel MessageViewModel) {
        // Registers the model under local id 1, so a whole-object change reaches
        // onChangeMessageCenterViewModel; registering a new model replaces the earlier
        // registration for that id.
        updateRegistration(1, MessageViewModel);
        this.mMessageViewModel = MessageViewModel;
        synchronized (this) {
            // Bit 0x2 is part of the asset, system, promotion and loading masks. Swapping the
            // model therefore recomputes all four groups, but not the theme icons or the
            // listeners, which need 0x40.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 2 and 3 are the asset, system and promotion fields, 1 is the view model, 4 is the
        // header and 5 is the loading flag. Each handler below ORs in its own bit, from 0x1 to
        // 0x20.
        switch (localFieldId) {
            case 0:
                return onChangeAssetMessage((ObservableField<MessageCenterEntity>) object, fieldId);
            case 1:
                return onChangeMessageCenterViewModel((com.zalrimex.app.page.MessageCenterViewModel) object, fieldId);
            case 2:
                return onChangeSystemMessage((ObservableField<MessageCenterEntity>) object, fieldId);
            case 3:
                return onChangePromotionMessage((ObservableField<MessageCenterEntity>) object, fieldId);
            case 4:
                return onChangeHeaderModel((RefreshPageBaseBinding) object, fieldId);
            case 5:
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAssetMessage(ObservableField<MessageCenterEntity> AssetMessage, int fieldId) {
        // Only BindingIds.ALL counts. A property-level change returns false and leaves the flags
        // as they are, and the five handlers below follow the same rule.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageCenterViewModel(com.zalrimex.app.page.MessageCenterViewModel MessageViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSystemMessage(ObservableField<MessageCenterEntity> SystemMessage, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromotionMessage(ObservableField<MessageCenterEntity> PromotionMessage, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderModel(RefreshPageBaseBinding HeaderModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingFlag(ObservableBoolean LoadingFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock. A change that lands while the views
            // are being written then sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zalrimex.app.page.MessageCenterViewModel messageViewModel = mMessageViewModel;
        ObservableField<MessageCenterEntity> assetMessage = null;
        MessageCenterEntity assetEntity = null;
        String assetTitleText = null;
        long assetReceivedAt = 0;
        boolean assetTitleBlank = false;
        String assetTimeText = null;
        ObservableField<MessageCenterEntity> systemMessage = null;
        MessageCenterEntity systemEntity = null;
        String systemTitleText = null;
        long systemReceivedAt = 0;
        boolean systemTitleBlank = false;
        String systemTimeText = null;
        ObservableField<MessageCenterEntity> promotionMessage = null;
        MessageCenterEntity promotionEntity = null;
        String promotionTitleText = null;
        long promotionReceivedAt = 0;
        boolean promotionTitleBlank = false;
        String promotionTimeText = null;
        ObservableBoolean messageViewModelLoading = null;
        boolean loading = false;
        ThemeTable theme = null;
        String themeAssetIcon = null;
        String themeSysmsgIcon = null;
        String themePromotionIcon = null;

        // 0x6f covers every field bit except the header's 0x10, plus the full-refresh bit. A
        // header-only change skips this whole block because the header include binds itself.
        if ((dirtyFlags & 0x6fL) != 0) {
                // 0x43 means full refresh, view model or asset field. For example, an asset field
                // change sets only 0x1: 0x43 matches while 0x46, 0x4a and 0x62 do not, so only the
                // asset title and time are recomputed and written.
                if ((dirtyFlags & 0x43L) != 0) {
                        if (messageViewModel != null) {
                            assetMessage = messageViewModel.orderMessage;
                        }
                        // Re-registers id 0 on each pass so the listener follows the current
                        // field. When there is no view model, passing null unhooks the previous
                        // field.
                        updateRegistration(0, assetMessage);
                        if (assetMessage != null) {
                            assetEntity = assetMessage.get();
                        }
                        if (assetEntity != null) {
                            assetTitleText = assetEntity.getTitle();
                            // With no entity, the title stays null and the timestamp stays 0, and
                            // that 0 is still passed to TimeUtils.formatTimestamp.
                            assetReceivedAt = assetEntity.getReceivedAt();
                        }
                        assetTitleBlank = StringUtils.hasBlank(assetTitleText);
                        assetTimeText = TimeUtils.formatTimestamp(assetReceivedAt);
                        if ((dirtyFlags & 0x43L) != 0) {
                                if(assetTitleBlank) {
                                        dirtyFlags |= 0x100L;
                                }
                                else {
                                        dirtyFlags |= 0x80L;
                                }
                        }
                }
                // 0x46 means full refresh, view model or system field.
                if ((dirtyFlags & 0x46L) != 0) {
                        if (messageViewModel != null) {
                            systemMessage = messageViewModel.systemMessage;
                        }
                        updateRegistration(2, systemMessage);
                        if (systemMessage != null) {
                            systemEntity = systemMessage.get();
                        }
                        if (systemEntity != null) {
                            systemReceivedAt = systemEntity.getReceivedAt();
                            systemTitleText = systemEntity.getTitle();
                        }
                        systemTimeText = TimeUtils.formatTimestamp(systemReceivedAt);
                        systemTitleBlank = StringUtils.hasBlank(systemTitleText);
                        if ((dirtyFlags & 0x46L) != 0) {
                                if(systemTitleBlank) {
                                        dirtyFlags |= 0x1000L;
                                }
                                else {
                                        dirtyFlags |= 0x800L;
                                }
                        }
                }
                // 0x4a means full refresh, view model or promotion field.
                if ((dirtyFlags & 0x4aL) != 0) {
                        if (messageViewModel != null) {
                            promotionMessage = messageViewModel.promotionMessage;
                        }
                        updateRegistration(3, promotionMessage);
                        if (promotionMessage != null) {
                            promotionEntity = promotionMessage.get();
                        }
                        if (promotionEntity != null) {
                            promotionTitleText = promotionEntity.getTitle();
                            promotionReceivedAt = promotionEntity.getReceivedAt();
                        }
                        promotionTitleBlank = StringUtils.hasBlank(promotionTitleText);
                        promotionTimeText = TimeUtils.formatTimestamp(promotionReceivedAt);
                        if ((dirtyFlags & 0x4aL) != 0) {
                                if(promotionTitleBlank) {
                                        dirtyFlags |= 0x400L;
                                }
                                else {
                                        dirtyFlags |= 0x200L;
                                }
                        }
                }
                // 0x62 means full refresh, view model or loading flag. loading stays false when
                // the view model or its field is null, so the overlay visibility is then set from
                // false.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (messageViewModel != null) {
                            messageViewModelLoading = messageViewModel.loading;
                        }
                        updateRegistration(5, messageViewModelLoading);
                        if (messageViewModelLoading != null) {
                            loading = messageViewModelLoading.get();
                        }
                }
        }
        // The theme is read from ThemeManager only on a full refresh, so later field changes keep
        // the icons already loaded. If no theme is returned, the three icon strings stay null.
        if ((dirtyFlags & 0x40L) != 0) {
                    theme = ThemeManager.getInstance().getTheme();
                    if (theme != null) {
                        themeAssetIcon = theme.appMessagePageAssetIcon;
                        themeSysmsgIcon = theme.appMessagePageSysmsgIcon;
                        themePromotionIcon = theme.appMessagePagePromotionIcon;
                    }
        }
        // Blank titles fall back to a hint text.
        if ((dirtyFlags & 0x43L) != 0) {
            // The hint replaces a title only in a pass that also recomputed that title, because
            // each test uses the same mask as the group above.
            if (assetTitleBlank) {
                assetTitleText = assetTitle.getResources().getString(R.string.str_click_to_view_my_asset);
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            if (promotionTitleBlank) {
                promotionTitleText = promotionTitle.getResources().getString(R.string.str_click_to_view_my_promotion_activity);
            }
        }
        if ((dirtyFlags & 0x46L) != 0) {
            if (systemTitleBlank) {
                systemTitleText = systemMsgTitle.getResources().getString(R.string.str_click_to_view_my_system_message);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // Listeners and icons are set only under 0x40, which means at construction and
                // after each invalidateAll.
                this.promotionCard.setOnClickListener(mCallback1);
                // Each icon call gets the theme string together with a bundled drawable for the
                // same card.
                ImageAdapter.loadImage(systemMsgIcon, themeSysmsgIcon, AppCompatResources.getDrawable(systemMsgIcon.getContext(), R.drawable.ic_system_msg), null);
                ImageAdapter.loadImage(promotionIcon, themePromotionIcon, AppCompatResources.getDrawable(promotionIcon.getContext(), R.drawable.ic_activity), null);
                this.assetCard.setOnClickListener(mCallback2);
                ImageAdapter.loadImage(assetIcon, themeAssetIcon, AppCompatResources.getDrawable(assetIcon.getContext(), R.drawable.ic_asset), null);
                this.systemMsgCard.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            TextViewBindingAdapter.setText(this.systemMsgTime, systemTimeText);
            TextViewBindingAdapter.setText(this.systemMsgTitle, systemTitleText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                ViewAdapter.setVisible(this.loadingContainer, loading);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.promotionTime, promotionTimeText);
            TextViewBindingAdapter.setText(this.promotionTitle, promotionTitleText);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.assetTime, assetTimeText);
            TextViewBindingAdapter.setText(this.assetTitle, assetTitleText);
        }
        // The includes run after this binding's own views, the header first and then the loading
        // layout.
        executeBindingsOn(header);
        executeBindingsOn(loadingBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // The model is read once, so each case uses the model set at the time of the tap; with no
        // model set, the tap does nothing.
        com.zalrimex.app.page.MessageCenterViewModel messageViewModel = mMessageViewModel;
        switch (sourceId) {
            // Case 1 comes from mCallback1 on the promotion card, case 2 from mCallback2 on the
            // asset card and case 3 from mCallback3 on the system message card.
            case 1:
                if (messageViewModel != null) {
                    messageViewModel.openPromotionMessages();
                }
                break;
            case 2:
                if (messageViewModel != null) {
                    messageViewModel.openAssetMessages();
                }
                break;
            case 3:
                if (messageViewModel != null) {
                    messageViewModel.openSystemMessages();
                }
                break;
        }
    }
}
