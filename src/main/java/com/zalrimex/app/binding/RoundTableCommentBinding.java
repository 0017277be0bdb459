/*
 * Renders one round-table comment row from a RoundTableCommentItemViewModel: the commenter's
 * avatar, name and content, a reply block, a like icon and count, plus a header included through
 * include_recycler. Setters, invalidateAll and change callbacks only set dirtyFlags bits.
 * executeBindings takes and clears those bits under the lock, refreshes the views whose masks
 * match, then runs the included binding. Local ids 0 to 4 are the included header, the item model,
 * its comment entity field, the like-count text and the favored flag, and each sets bit 1<<id. Two
 * model property ids set bits 32 and 64, and bit 128 forces a full pass.
 */
package com.zalrimex.app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.RoundTableCommentEntity;
import com.zalrimex.app.item.RoundTableCommentItemViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public class RoundTableCommentBinding extends WalletRowBinding {

    /**
     * Sized for the ten view slots that mapBindings fills for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray viewIdMap;
    private final CardView cardView;
    private final TextView contentText;
    private long dirtyFlags;
    private final ImageView likeIcon;
    private final TextView likeCountText;
    private final LinearLayout replyLayout;
    private final TextView timeText;
    private final TextView nameText;
    private final ImageView avatarImage;

    static {
        // Slot 1, the container, hosts include_recycler. Its child binding is stored at slot 9,
        // which the constructor passes to the superclass as the included header.
        includedLayouts.setIncludes(1, new String[]{"include_recycler"}, new int[]{9}, new int[]{R.layout.include_recycler});
        viewIdMap = null;
    }

    public RoundTableCommentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private RoundTableCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of local observable ids this binding registers, 0 to 4.
        super(bindingComponent, root, 5, (LinearLayout) bindings[1], (HeaderViewModel) bindings[9]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        // Marks the included binding as a child of this one, so its rebinds are driven from here.
        setContainedBinding(this.wallet);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.avatarImage = (ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.likeIcon = (ImageView) bindings[4];
        this.likeIcon.setTag(null);
        this.likeCountText = (TextView) bindings[5];
        this.likeCountText.setTag(null);
        this.replyLayout = (LinearLayout) bindings[6];
        this.replyLayout.setTag(null);
        this.timeText = (TextView) bindings[7];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindings[8];
        this.contentText.setTag(null);
        setRootTag(root);
        // The first full pass sets bit 128 here and also invalidates the included binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int likeCountColor = 0;
        boolean replyVisible;
        boolean contentVisible;
        String avatarUrl;
        String content;
        String parentContentText;
        String favorCountText;
        String customerNameText;
        View.OnClickListener onClickListener;
        Drawable drawable;
        // Copy and clear under the lock, so changes raised while this runs set new bits for a
        // later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RoundTableCommentItemViewModel model = this.model;
        // 254 is every bit from 2 to 128. A pass triggered only by the header (bit 1) skips all
        // row work and just executes the included binding at the end.
        if ((254 & dirtyFlags) != 0) {
            // 162 = 128 + 32 + 2, so the avatar URL follows a full pass, a model swap or model
            // property 3. parentContentText uses 194 instead, replacing 32 with property 13's bit
            // 64.
            if ((162 & dirtyFlags) != 0 && model != null) {
                avatarUrl = model.getAvatarUrl();
            } else {
                avatarUrl = null;
            }
            if ((194 & dirtyFlags) != 0 && model != null) {
                parentContentText = model.getParentContentText();
            } else {
                parentContentText = null;
            }
            // The click listener is created only on a full pass or a model swap (130). Property
            // notifications keep the listener already attached to the icon and the count.
            if ((130 & dirtyFlags) != 0 && model != null) {
                onClickListener = model.createFavorClickListener();
            } else {
                onClickListener = null;
            }
            // The comment entity is registered under id 2, so replacing it sets bit 4 and re-reads
            // name, reply flag and content together.
            if ((134 & dirtyFlags) != 0) {
                ObservableField<RoundTableCommentEntity> observableField;
                if (model != null) {
                    observableField = model.comment;
                } else {
                    observableField = null;
                }
                updateRegistration(2, observableField);
                RoundTableCommentEntity roundTableCommentEntity;
                if (observableField != null) {
                    roundTableCommentEntity = observableField.get();
                } else {
                    roundTableCommentEntity = null;
                }
                String customerName;
                int parentId;
                if (roundTableCommentEntity != null) {
                    customerName = roundTableCommentEntity.getCustomer_name();
                    parentId = roundTableCommentEntity.getParent_id();
                    content = roundTableCommentEntity.getContent();
                } else {
                    content = null;
                    customerName = null;
                    parentId = 0;
                }
                // String.valueOf turns a null name, including the case of no entity, into the text
                // "null" rather than an empty string.
                customerNameText = String.valueOf(customerName);
                // A parent id of 0, which is also used when there is no entity, hides the reply
                // layout; any positive id shows it.
                replyVisible = parentId > 0;
                contentVisible = StringUtils.isAllNotBlank(content);
            } else {
                content = null;
                customerNameText = null;
                contentVisible = false;
                replyVisible = false;
            }
            if ((138 & dirtyFlags) != 0) {
                ObservableField<String> observableField2;
                if (model != null) {
                    observableField2 = model.favorCountText;
                } else {
                    observableField2 = null;
                }
                updateRegistration(3, observableField2);
                if (observableField2 != null) {
                    favorCountText = observableField2.get();
                } else {
                    favorCountText = null;
                }
            } else {
                favorCountText = null;
            }
            if ((146 & dirtyFlags) != 0) {
                ObservableField<Boolean> observableField3;
                if (model != null) {
                    observableField3 = model.favored;
                } else {
                    observableField3 = null;
                }
                updateRegistration(4, observableField3);
                // safeUnbox maps a null Boolean or a missing field to false, so the unliked icon
                // and color are used.
                boolean favored = ViewDataBinding.safeUnbox(observableField3 != null ? observableField3.get() : null);
                if ((146 & dirtyFlags) != 0) {
                    long favoredFlag;
                    if (favored) {
                        dirtyFlags |= 512;
                        favoredFlag = 2048;
                    } else {
                        dirtyFlags |= 256;
                        favoredFlag = 1024;
                    }
                    dirtyFlags = favoredFlag | dirtyFlags;
                }
                // The count color and the like icon are chosen from the same favored value, so
                // they always switch together.
                likeCountColor = getColorFromResource(this.likeCountText, favored ? R.color.color_ff6666 : R.color.color_333333);
                Context context;
                int likeIconId;
                if (favored) {
                    context = this.likeIcon.getContext();
                    likeIconId = R.drawable.ic_round_table_like_had;
                } else {
                    context = this.likeIcon.getContext();
                    likeIconId = R.drawable.ic_round_table_like_not;
                }
                drawable = AppCompatResources.getDrawable(context, likeIconId);
            } else {
                drawable = null;
            }
        } else {
            drawable = null;
            avatarUrl = null;
            favorCountText = null;
            parentContentText = null;
            content = null;
            customerNameText = null;
            onClickListener = null;
            likeCountColor = 0;
            contentVisible = false;
            replyVisible = false;
        }
        if ((162 & dirtyFlags) != 0) {
            ImageBindingAdapter.setImageUrl(this.avatarImage, avatarUrl,
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_avatar), null);
        }
        // Name, reply visibility and content all come from one entity read, so they share mask
        // 134.
        if ((134 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, customerNameText);
            ViewBindingAdapters.setVisibilityBoolean(this.replyLayout, replyVisible);
            ViewBindingAdapters.setVisibilityBoolean(this.contentText, contentVisible);
            TextViewBindingAdapter.setText(this.contentText, content);
        }
        if ((146 & dirtyFlags) != 0) {
            ImageBindingAdapter.setImageDrawable(this.likeIcon, drawable);
            this.likeCountText.setTextColor(likeCountColor);
        }
        // The same listener goes on both the like icon and the like count, so tapping either one
        // does the same thing.
        if ((130 & dirtyFlags) != 0) {
            this.likeIcon.setOnClickListener(onClickListener);
            this.likeCountText.setOnClickListener(onClickListener);
        }
        if ((138 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.likeCountText, favorCountText);
        }
        // parentContentText is written into timeText; the view receives its value by mask, not by
        // matching name.
        if ((194 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.timeText, parentContentText);
        }
        // Runs on every pass, even when no row bit matched, so the included header can apply its
        // own pending changes.
        executeBindingsOn(this.wallet);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this row reports pending until both
        // are done. This check runs outside the lock.
        if (this.wallet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Registers the model under id 1. Bit 2 is in every row mask, so a new model refreshes all row
     * views and rebuilds the click listener for it.
     */
    public void setComment(@Nullable RoundTableCommentItemViewModel comment) {
        updateRegistration(1, comment);
        this.model = comment;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is in every row mask. The included binding is invalidated separately because
            // this bit does not reach it.
            this.dirtyFlags = 128;
        }
        this.wallet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BindingIds.VIEW_MODEL:
                setComment((RoundTableCommentItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInclude((HeaderViewModel) object, fieldId);
            case 1:
                return onChangeComment((RoundTableCommentItemViewModel) object, fieldId);
            case 2:
                return onChangeEntity((ObservableField) object, fieldId);
            case 3:
                return onChangeLikeCount((ObservableField) object, fieldId);
            case 4:
                return onChangeLiked((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A header change sets only bit 1, which no row mask uses, so the resulting pass just executes
     * the included binding.
     */
    private boolean onChangeInclude(HeaderViewModel wallet, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-model notification sets bit 2 and refreshes everything. Property id 3 sets bit 32,
     * which redoes only the avatar, and property id 13 sets bit 64, which redoes only timeText.
     * Any other property id is ignored.
     */
    private boolean onChangeComment(RoundTableCommentItemViewModel comment, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 13) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    private boolean onChangeEntity(ObservableField<RoundTableCommentEntity> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeLikeCount(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeLiked(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included header observes with the same lifecycle as this row.
        super.setLifecycleOwner(lifecycleOwner);
        this.wallet.setLifecycleOwner(lifecycleOwner);
    }
}
