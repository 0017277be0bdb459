/*
 * Binds a UserLevelHeaderViewModel to a user level header card with a background, level card and
 * icon images, an avatar, a greeting, and colors taken from the view model. Five observable slots
 * (user info, view model, subColor, greeting, nameColor) and one view-model property each set
 * their own dirty bit, and executeBindings refreshes only the views whose mask overlaps those
 * bits. Four click listeners route through _internalCallbackOnClick to openUserInfo or
 * openMemberCenter. The superclass holds cardView2 and titleText, built from binding slots 3 and
 * 5.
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
import com.zalrimex.app.viewmodel.view.UserLevelHeaderViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

public class UserLevelCardBinding extends CardTitleBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, mapBindings finds all 13 views by their binding tags.
        sViewsWithIds = null;
    }

    /**
     * Bit layout: 0x1 userInfo, 0x2 view model, 0x4 subColor, 0x8 greeting, 0x10 nameColor, 0x20
     * view-model property 3, 0x40 full invalidate.
     */
    private long dirtyFlags = -1L;

    // views
    private final ConstraintLayout rootLayout;
    private final ImageView backgroundImage;
    private final FlexboxLayout tagsLayout;
    private final TextView levelValueText;
    private final ImageView tintIcon;
    private final ImageView levelCardImage;
    private final ImageView avatarImage;
    private final MaterialCardView levelCardView;
    private final LinearLayout infoLayout;
    private final ImageView levelIconImage;
    private final TextView levelTitleText;

    // listeners
    private final View.OnClickListener exitClickListener;
    private final View.OnClickListener viewClickListener;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener closeClickListener;

    public UserLevelCardBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the binding array length: views at indices 0 to 12, with 3 and 5 going to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Property 3 sets only 0x20, which is read only by the avatar step (mask 0x62), so a change to
     * it reloads the avatar and nothing else.
     */
    private boolean onChangeViewModel(UserLevelHeaderViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 3) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 2, the view model's subColor field; its bit 0x4 drives mask 0x46.
     */
    private boolean onChangeLevelCount(ObservableInt subColor, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 4, the nameColor field; its bit 0x10 drives mask 0x52, the title text
     * color.
     */
    private boolean onChangeLevelRank(ObservableInt nameColor, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 3, the greeting field; its bit 0x8 drives mask 0x4a, the title text.
     */
    private boolean onChangeLevelName(ObservableField<String> levelName, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUserIndex(ObservableField<UserIndexEntity> userInfo, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids 1 and 2 (cardView2, titleText) run openUserInfo; ids 3 and 4 (infoLayout,
        // tagsLayout) run openMemberCenter; nothing happens while no view model is set.
        switch(sourceId) {
            case 1: {
                UserLevelHeaderViewModel viewModel = itemViewModel;
                if (viewModel != null) {
                    viewModel.openUserInfo();
                }
                break;
            }
            case 2: {
                UserLevelHeaderViewModel viewModel = itemViewModel;
                if (viewModel != null) {
                    viewModel.openUserInfo();
                }
                break;
            }
            case 3: {
                UserLevelHeaderViewModel viewModel = itemViewModel;
                if (viewModel != null) {
                    viewModel.openMemberCenter();
                }
                break;
            }
            case 4: {
                UserLevelHeaderViewModel viewModel = itemViewModel;
                if (viewModel != null) {
                    viewModel.openMemberCenter();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock so changes made during binding are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserLevelHeaderViewModel viewModel = itemViewModel;
        String levelCardUrl = null;
        String levelIconUrl = null;
        String levelTitle = null;
        String bgUrl = null;
        String avatarUrl = null;
        String levelName = null;
        int subColor = 0;
        int nameColor = 0;

        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x43L) != 0L) {
                // Slot 0 follows the userInfo field of the current view model; re-registering on
                // each pass moves the listener when the view model or field changes.
                ObservableField<UserIndexEntity> userInfoField = viewModel != null ? viewModel.userInfo : null;
                updateRegistration(0, userInfoField);
                // If the field or its value is null, all four strings stay null, so the three
                // images are loaded with a null url and the level title is cleared.
                UserIndexEntity userInfo = userInfoField != null ? userInfoField.get() : null;
                if (userInfo != null) {
                    levelIconUrl = userInfo.getLevelIconUrl();
                    levelTitle = userInfo.getLevelTitle();
                    bgUrl = userInfo.getBgUrl();
                    levelCardUrl = userInfo.getLevelCardUrl();
                }
            }
            // Example: a change to property 3 gives flags 0x20; 0x20 & 0x62 is nonzero, so only
            // the avatar url is refetched and the avatar reloaded.
            if ((dirtyFlags & 0x62L) != 0L && viewModel != null) {
                avatarUrl = viewModel.getAvatarUrl();
            }
            if ((dirtyFlags & 0x46L) != 0L) {
                // When the field is missing, subColor stays 0, the color int for fully
                // transparent.
                ObservableInt subColorField = viewModel != null ? viewModel.subColor : null;
                updateRegistration(2, subColorField);
                if (subColorField != null) {
                    subColor = subColorField.get();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0L) {
                // The greeting field goes into levelName and is shown in the superclass's
                // titleText.
                ObservableField<String> levelNameField = viewModel != null ? viewModel.greeting : null;
                updateRegistration(3, levelNameField);
                if (levelNameField != null) {
                    levelName = levelNameField.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0L) {
                ObservableInt nameColorField = viewModel != null ? viewModel.nameColor : null;
                updateRegistration(4, nameColorField);
                if (nameColorField != null) {
                    nameColor = nameColorField.get();
                }
            }
        }
        // Listeners are attached only on a full invalidate (bit 0x40); ordinary data changes leave
        // them as they are.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.cardView2.setOnClickListener(this.viewClickListener);
            this.tagsLayout.setOnClickListener(this.closeClickListener);
            this.infoLayout.setOnClickListener(this.exitClickListener);
            this.titleText.setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags & 0x43L) != 0L) {
            ImageBindingAdapter.loadImage(this.backgroundImage, bgUrl, null, null);
            ImageBindingAdapter.loadImage(this.levelCardImage, levelCardUrl, null, null);
            ImageBindingAdapter.loadImage(this.levelIconImage, levelIconUrl, null, null);
            TextViewBindingAdapter.setText(this.levelTitleText, levelTitle);
        }
        // One subColor feeds four places: the level value text, the level card stroke, the level
        // title text and the tint icon.
        if ((dirtyFlags & 0x46L) != 0L) {
            this.levelValueText.setTextColor(subColor);
            this.levelCardView.setStrokeColor(subColor);
            this.levelTitleText.setTextColor(subColor);
            // image tint needs API 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // Below API 21 the icon keeps its own tint.
                this.tintIcon.setImageTintList(Converters.convertColorToColorStateList(subColor));
            }
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            // Unlike the other image loads, the avatar passes the ic_avatar drawable as the third
            // argument instead of null.
            ImageBindingAdapter.loadImage(this.avatarImage, avatarUrl,
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_avatar), null);
        }
        if ((dirtyFlags & 0x4aL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, levelName);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            // nameColor changes only the title text color, on its own bit, separate from the
            // greeting text step.
            this.titleText.setTextColor(nameColor);
        }
    }

    public void setViewModel(UserLevelHeaderViewModel viewModel) {
        // Slot 1 is the view model itself; bit 0x2 is in every data mask (0x43, 0x62, 0x46, 0x4a,
        // 0x52), so swapping the view model refreshes all bound values.
        updateRegistration(1, viewModel);
        this.itemViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask, so assigning it alone causes a full rebind and attaches
                // the listeners again.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 userInfo, 1 view model, 2 subColor, 3
        // greeting, 4 nameColor.
        switch (localFieldId) {
        case 0 :
            return onChangeUserIndex((ObservableField<UserIndexEntity>) object, fieldId);
        case 1 :
            return onChangeViewModel((UserLevelHeaderViewModel) object, fieldId);
        case 2 :
            return onChangeLevelCount((ObservableInt) object, fieldId);
        case 3 :
            return onChangeLevelName((ObservableField<String>) object, fieldId);
        case 4 :
            return onChangeLevelRank((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable is accepted; any other id returns false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((UserLevelHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private UserLevelCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots; slot 3 (CardView) and slot 5 (TextView) become the
        // superclass's cardView2 and titleText.
        super(bindingComponent, root, 5
            , (CardView) bindings[3]
            , (TextView) bindings[5]
            );
        // cardView2 and titleText live in the superclass, so their tags are cleared here after
        // super has stored them.
        this.cardView2.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage = (ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.tagsLayout = (FlexboxLayout) bindings[10];
        this.tagsLayout.setTag(null);
        this.levelValueText = (TextView) bindings[11];
        this.levelValueText.setTag(null);
        this.tintIcon = (ImageView) bindings[12];
        this.tintIcon.setTag(null);
        this.levelCardImage = (ImageView) bindings[2];
        this.levelCardImage.setTag(null);
        this.avatarImage = (ImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.levelCardView = (MaterialCardView) bindings[6];
        this.levelCardView.setTag(null);
        this.infoLayout = (LinearLayout) bindings[7];
        this.infoLayout.setTag(null);
        this.levelIconImage = (ImageView) bindings[8];
        this.levelIconImage.setTag(null);
        this.levelTitleText = (TextView) bindings[9];
        this.levelTitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The numbers given here are the sourceId values handled in _internalCallbackOnClick.
        this.exitClickListener = new PositionClickListener(this, 3);
        this.viewClickListener = new PositionClickListener(this, 1);
        this.actionClickListener = new PositionClickListener(this, 2);
        this.closeClickListener = new PositionClickListener(this, 4);
        invalidateAll();
    }

}
