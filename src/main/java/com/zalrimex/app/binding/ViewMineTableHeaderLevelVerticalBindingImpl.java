/*
 * Binds a MineTableHeaderVModel to a profile header of thirteen views. The user entity supplies
 * the background, level card and level icon images and the level title. An avatar URL, a nickname
 * text with its own color, and a sub color also come from the model; the sub color is applied to
 * rank text, card stroke, level title color and badge tint. The model and four of its observable
 * fields each own a local slot whose onFieldChange handler sets one dirty bit. executeBindings
 * then reads a source and writes its views only when a mask holding that source's bit, the model
 * bit or the full-refresh bit is set. Four views get PositionClickListeners whose ids route clicks
 * through _internalCallbackOnClick to whatever model is current at click time.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.zalrimex.app.entity.UserIndexEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.MineTableHeaderVModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

/**
 * Dirty bits: 1 user (local 0), 2 view model (local 1), 4 subColor (local 2), 8 nickname (local
 * 3), 16 nicknameColor (local 4), 32 view-model property 3, and 64 full refresh.
 */
public class ViewMineTableHeaderLevelVerticalBindingImpl extends ContentRowBinding implements PositionClickListener.ClickCallback2 {
    private final View.OnClickListener actionClickListener;
    private final LinearLayout actionLayout;
    private final ImageView avatarImage;
    private final ImageView backgroundImage;
    private final ImageView badgeImage;
    private final ConstraintLayout constraintRoot;
    private final View.OnClickListener levelClickListener;
    private final ImageView levelIconImage;
    private final ImageView levelImage;
    private final TextView levelTitleText;
    private final View.OnClickListener nicknameClickListener;
    private final TextView nicknameText;
    private final TextView rankText;
    private final View.OnClickListener signClickListener;
    private final FlexboxLayout tagsLayout;
    private final MaterialCardView unsignCardImage;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 64.
     */
    private long dirtyFlags;
    private final CardView vipSignCardImage;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public ViewMineTableHeaderLevelVerticalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // All 13 views, slots 0 to 12, are found by tag. No id map is needed, so sViewsWithIds is
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ViewMineTableHeaderLevelVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable local fields, ids 0 to 4, match the five onFieldChange handlers.
        super(bindingComponent, root, 5);
        // Set before any view is touched; invalidateAll at the end of the constructor replaces it.
        this.dirtyFlags = -1;
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.backgroundImage = (ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.tagsLayout = (FlexboxLayout) bindings[10];
        this.tagsLayout.setTag(null);
        this.rankText = (TextView) bindings[11];
        this.rankText.setTag(null);
        this.badgeImage = (ImageView) bindings[12];
        this.badgeImage.setTag(null);
        this.levelImage = (ImageView) bindings[2];
        this.levelImage.setTag(null);
        this.vipSignCardImage = (CardView) bindings[3];
        this.vipSignCardImage.setTag(null);
        this.avatarImage = (ImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.nicknameText = (TextView) bindings[5];
        this.nicknameText.setTag(null);
        this.unsignCardImage = (MaterialCardView) bindings[6];
        this.unsignCardImage.setTag(null);
        this.actionLayout = (LinearLayout) bindings[7];
        this.actionLayout.setTag(null);
        this.levelIconImage = (ImageView) bindings[8];
        this.levelIconImage.setTag(null);
        this.levelTitleText = (TextView) bindings[9];
        this.levelTitleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Source ids: 4 for tagsLayout, 2 for nicknameText, 3 for actionLayout and 1 for
        // vipSignCardImage. _internalCallbackOnClick branches on these values.
        this.levelClickListener = new PositionClickListener(this, 4);
        this.nicknameClickListener = new PositionClickListener(this, 2);
        this.actionClickListener = new PositionClickListener(this, 3);
        this.signClickListener = new PositionClickListener(this, 1);
        // Called after the four listeners are built, because the full-refresh pass it schedules
        // attaches them.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask below, so a full refresh rebinds every view and
            // attaches the listeners.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than VIEW_MODEL is refused with false and leaves the binding
        // untouched.
        if (BindingIds.VIEW_MODEL != variableId) {
            return false;
        }
        setViewModel((MineTableHeaderVModel) variable);
        return true;
    }

    public void setViewModel(MineTableHeaderVModel mineTableHeaderVModel) {
        // Slot 1 is the model; registering it unregisters a previous model, so only the current
        // one's notices reach onViewModelChanged.
        updateRegistration(1, mineTableHeaderVModel);
        this.viewModel = mineTableHeaderVModel;
        synchronized (this) {
            // Bit 2 is in masks 67, 98, 70, 74 and 82, so a new model rereads every source and
            // moves slots 0, 2, 3 and 4 onto its fields; only the listener block, mask 64, skips
            // it.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in setViewModel and executeBindings; an id
        // outside 0 to 4 returns false without touching the flags.
        if (localFieldId == 0) {
            return onUserEntityChanged((ObservableField) object, fieldId);
        }
        if (localFieldId == 1) {
            return onViewModelChanged((MineTableHeaderVModel) object, fieldId);
        }
        if (localFieldId == 2) {
            return onColorChanged((ObservableInt) object, fieldId);
        }
        if (localFieldId == 3) {
            return onNicknameChanged((ObservableField) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onNicknameColorChanged((ObservableInt) object, fieldId);
    }

    private boolean onViewModelChanged(MineTableHeaderVModel mineTableHeaderVModel, int fieldId) {
        // fieldId 0 marks the whole model (bit 2). Property id 3 sets only bit 32, which reloads
        // the avatar alone.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        // Any other property id returns false and requests no rebind.
        if (fieldId != 3) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onUserEntityChanged(ObservableField<UserIndexEntity> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            // Bit 1 falls only in mask 67, so a new user value reloads the three images and the
            // level title and nothing else.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onColorChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            // Bit 4 falls only in mask 70, so a sub color change repaints the rank text, card
            // stroke, level title color and badge tint and nothing else.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onNicknameChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            // Bit 8 falls only in mask 74, so only the nickname text is rewritten.
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onNicknameColorChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            // Bit 16 falls only in mask 82, so only the nickname color is rewritten.
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, outside the lock; a model set during the pass marks bit 2 again and is picked
        // up by the next pass.
        MineTableHeaderVModel mineTableHeaderVModel = this.viewModel;
        String levelCardUrl;
        int subColor;
        String nickname;
        int nicknameColor;
        String levelIconUrl;
        String levelTitle;
        String bgUrl;
        String avatarUrl;
        // 127 covers every bit. When none is set, all values keep their defaults and no block
        // below runs.
        if ((127 & dirty) != 0) {
            // Stays null when mask 67 is clear; the four user-derived values then become null, but
            // their setters test the same mask and do not run.
            UserIndexEntity userIndexEntity = null;
            // 67 = 64|2|1, meaning a full refresh, a model swap, or a change to the user field.
            if ((dirty & 67) != 0) {
                ObservableField<UserIndexEntity> userField;
                if (mineTableHeaderVModel != null) {
                    userField = mineTableHeaderVModel.user;
                } else {
                    userField = null;
                }
                // Re-registering slot 0 whenever the mask fires moves the observer to the current
                // model's user field, or drops it when there is no model.
                updateRegistration(0, userField);
                if (userField != null) {
                    userIndexEntity = userField.get();
                }
            }
            // A null user, from a missing model or an empty field, sets all four user-derived
            // values to null, and they are applied that way.
            if (userIndexEntity != null) {
                levelIconUrl = userIndexEntity.getLevelIconUrl();
                levelTitle = userIndexEntity.getLevelTitle();
                bgUrl = userIndexEntity.getBgUrl();
                levelCardUrl = userIndexEntity.getLevelCardUrl();
            } else {
                levelCardUrl = null;
                levelIconUrl = null;
                levelTitle = null;
                bgUrl = null;
            }
            // 98 = 64|32|2. The avatar URL is read from the model rather than from an observed
            // field, so property 3 is its only change signal.
            if ((dirty & 98) != 0 && mineTableHeaderVModel != null) {
                avatarUrl = mineTableHeaderVModel.getAvatarUrl();
            } else {
                avatarUrl = null;
            }
            // 70 = 64|4|2, meaning a full refresh, a model swap, or a sub color change.
            if ((dirty & 70) != 0) {
                ObservableInt subColorField;
                if (mineTableHeaderVModel != null) {
                    subColorField = mineTableHeaderVModel.subColor;
                } else {
                    subColorField = null;
                }
                updateRegistration(2, subColorField);
                if (subColorField != null) {
                    subColor = subColorField.get();
                } else {
                    subColor = 0;
                }
            } else {
                // This 0 is never applied, since the sub color setters below test the same mask
                // 70.
                subColor = 0;
            }
            // 74 = 64|8|2, meaning a full refresh, a model swap, or a nickname change.
            if ((dirty & 74) != 0) {
                ObservableField<String> nicknameField;
                if (mineTableHeaderVModel != null) {
                    // The nickname text comes from the model's greeting field.
                    nicknameField = mineTableHeaderVModel.greeting;
                } else {
                    nicknameField = null;
                }
                updateRegistration(3, nicknameField);
                if (nicknameField != null) {
                    nickname = nicknameField.get();
                } else {
                    nickname = null;
                }
            } else {
                nickname = null;
            }
            // 82 = 64|16|2. The nickname colour is kept apart from the text, so each can change
            // without rebinding the other.
            if ((dirty & 82) != 0) {
                ObservableInt nicknameColorField;
                if (mineTableHeaderVModel != null) {
                    nicknameColorField = mineTableHeaderVModel.fontColor;
                } else {
                    nicknameColorField = null;
                }
                updateRegistration(4, nicknameColorField);
                if (nicknameColorField != null) {
                    nicknameColor = nicknameColorField.get();
                } else {
                    nicknameColor = 0;
                }
            } else {
                nicknameColor = 0;
            }
        } else {
            // Reached only when dirty is 0; every setter block below then skips too.
            levelCardUrl = null;
            levelTitle = null;
            bgUrl = null;
            nickname = null;
            levelIconUrl = null;
            avatarUrl = null;
            nicknameColor = 0;
            subColor = 0;
        }
        // Worked example: a nickname change alone leaves dirty at 8, and 8 & 67, 8 & 98, 8 & 70
        // and 8 & 82 are all 0, so only the mask-74 block below runs and rewrites nicknameText.
        if ((67 & dirty) != 0) {
            ImageBindingAdapter.setImageUrl(this.backgroundImage, bgUrl, null, null);
            ImageBindingAdapter.setImageUrl(this.levelImage, levelCardUrl, null, null);
            ImageBindingAdapter.setImageUrl(this.levelIconImage, levelIconUrl, null, null);
            TextViewBindingAdapter.setText(this.levelTitleText, levelTitle);
        }
        // Listeners are attached only on a full refresh. The handlers read this.viewModel at click
        // time, so a model swap needs no reattach.
        if ((64 & dirty) != 0) {
            this.tagsLayout.setOnClickListener(this.levelClickListener);
            this.vipSignCardImage.setOnClickListener(this.signClickListener);
            this.nicknameText.setOnClickListener(this.nicknameClickListener);
            this.actionLayout.setOnClickListener(this.actionClickListener);
        }
        if ((dirty & 70) != 0) {
            // With no model the value is 0, which as a color int is fully transparent.
            this.rankText.setTextColor(subColor);
            this.unsignCardImage.setStrokeColor(subColor);
            this.levelTitleText.setTextColor(subColor);
            // setImageTintList exists only from API 21. Below that, the badge is left without the
            // tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.badgeImage.setImageTintList(Converters.convertColorToColorStateList(subColor));
            }
        }
        // Mask 98 includes bit 32, so property 3 on the model rereads the avatar URL and rebinds
        // only this view.
        if ((98 & dirty) != 0) {
            ImageView imageView = this.avatarImage;
            // The ic_avatar drawable is resolved from the view's context each time the avatar is
            // rebound.
            ImageBindingAdapter.setImageUrl(imageView, avatarUrl,
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_avatar), null);
        }
        if ((74 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
        }
        if ((dirty & 82) != 0) {
            // With no model or no fontColor field this writes 0, a transparent color.
            this.nicknameText.setTextColor(nicknameColor);
        }
    }

    /**
     * Called by the four PositionClickListeners with the id each was built with. The model is read
     * from this.viewModel at click time, so a click before any model is set, or after it is set to
     * null, does nothing.
     */
    @Override // com.zalrimex.app.listener.PositionClickListener.ClickCallback2
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // One flag serves all branches. Only one branch runs, and each branch sets the flag before
        // reading it.
        boolean hasViewModel = false;
        if (sourceId == 1) {
            MineTableHeaderVModel mineTableHeaderVModel = this.viewModel;
            if (mineTableHeaderVModel != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                // Ids 1 and 2 both open user info, and ids 3 and 4 both open the member centre.
                // Any other id does nothing.
                mineTableHeaderVModel.openUserInfo();
            }
        } else if (sourceId == 2) {
            MineTableHeaderVModel mineTableHeaderVModel2 = this.viewModel;
            if (mineTableHeaderVModel2 != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                mineTableHeaderVModel2.openUserInfo();
            }
        } else if (sourceId == 3) {
            MineTableHeaderVModel mineTableHeaderVModel3 = this.viewModel;
            if (mineTableHeaderVModel3 != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                mineTableHeaderVModel3.openMemberCenter();
            }
        } else if (sourceId == 4) {
            MineTableHeaderVModel mineTableHeaderVModel4 = this.viewModel;
            if (mineTableHeaderVModel4 != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                mineTableHeaderVModel4.openMemberCenter();
            }
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
