/*
 * Binds a round-table message item to a RoundTableMessageViewModel. It loads the customer avatar
 * into an image view and writes the formatted received time, customer name, blog title, comment
 * content and a SpannableString like text into text views, some held here and some passed to the
 * TitledCardBinding superclass. The view model and each of its six observable fields get their own
 * registration slot and dirty bit, so a change to one field rewrites only the view that depends on
 * it. executeBindings snapshots and clears the bits under the lock, rereads each field whose mask
 * matches, then applies only the matching setters. A click on the card calls openRoundTable on the
 * current view model.
 */
package com.zalrimex.app.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.MessageListEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.util.TimeUtils;
import com.zalrimex.app.item.RoundTableMessageViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implements ClickCallback2 so the PositionClickListener created in the constructor can reach
 * _internalCallbackOnClick.
 */
public class ItemMessageRoundTableBindingImpl extends TitledCardBinding implements PositionClickListener.ClickCallback2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    // One bit per observable that still has to be rebound
    private long dirtyFlags = -1;
    private final LinearLayout layout;
    private final TextView titleText;
    private final CardView cardCardView;
    private final ImageView couponImageView;
    private final TextView topTextTextView;
    private final View.OnClickListener onClickListener;

    static {
        // Puts these two view ids in slots 8 and 9 of the bindings array, which the constructor
        // passes to the superclass as its CardView and View arguments.
        viewIdsMap.put(R.id.cv_avatar, 8);
        viewIdsMap.put(R.id.view_line, 9);
    }

    public ItemMessageRoundTableBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the highest index read, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdsMap));
    }

    private ItemMessageRoundTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, 0 to 6, one for each case in onFieldChange.
        super(bindingComponent, root, 7, (CardView) bindings[8], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (View) bindings[9]);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.cardCardView = (CardView) bindings[2];
        this.cardCardView.setTag(null);
        this.couponImageView = (ImageView) bindings[3];
        this.couponImageView.setTag(null);
        this.topTextTextView = (TextView) bindings[6];
        this.topTextTextView.setTag(null);
        this.activityView.setTag(null);
        this.priceView.setTag(null);
        this.originalPriceView.setTag(null);
        setRootTag(root);
        // The callback ignores the source id 1, so every click behaves the same.
        this.onClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 1 is customerAvatar, 2 messageEntity, 4 customerName, 8 blogTitle, 16
            // the view model, 32 commentContent, 64 likeText and 128 a full rebind. Setting only
            // 128 is enough because every mask in executeBindings includes it.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the VIEW_MODEL id is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (BindingIds.VIEW_MODEL != variableId) {
            variableSet = false;
        } else {
            setViewModel((RoundTableMessageViewModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(RoundTableMessageViewModel ViewModel) {
        // Slot 4 holds the view model; the new object's listener replaces the old one's.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 16 is in every field mask, so setting a view model rereads and re-registers all
            // six fields.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the updateRegistration slots; slot 5 is the commentContent
        // field, which onChangeTimeField handles.
        switch (localFieldId) {
            case 0:
                return onChangeAvatarField((ObservableField) object, fieldId);
            case 1:
                return onChangeEntityField((ObservableField) object, fieldId);
            case 2:
                return onChangeNameField((ObservableField) object, fieldId);
            case 3:
                return onChangeTitleField((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModel((RoundTableMessageViewModel) object, fieldId);
            case 5:
                return onChangeTimeField((ObservableField) object, fieldId);
            case 6:
                return onChangeContentField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(RoundTableMessageViewModel ViewModel, int fieldId) {
        // Only whole-object notifications count; other field ids return false and leave the bits
        // unchanged.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAvatarField(ObservableField<String> AvatarField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimeField(ObservableField<String> TimeField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                // Bit 32 marks the comment content, which is written to topTextTextView.
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameField(ObservableField<String> NameField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentField(ObservableField<SpannableString> ContentField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEntityField(ObservableField<MessageListEntity.MessageEntity> EntityField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during the pass set new
            // bits and trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RoundTableMessageViewModel ViewModel = this.viewModel;
        String avatar;
        String time;
        String name;
        String title;
        String comment;
        SpannableString likeText;
        // 0xff is the union of all bits, so this block is skipped only when nothing is pending.
        if ((dirtyFlags & 0xffL) != 0L) {
            // 0x91 = 128 | 16 | 1, so the avatar is reread on a full rebind, a new view model or
            // an avatar change. A name-only change (bits = 4) fails this test and leaves avatar
            // null.
            if ((dirtyFlags & 0x91L) != 0L) {
                ObservableField<String> AvatarField;
                if (ViewModel != null) {
                    AvatarField = ViewModel.customerAvatar;
                } else {
                    AvatarField = null;
                }
                // Re-registers slot 0 to the current view model's avatar field; with no view
                // model, null drops the old listener.
                updateRegistration(0, AvatarField);
                if (AvatarField != null) {
                    avatar = AvatarField.get();
                } else {
                    avatar = null;
                }
            } else {
                avatar = null;
            }
            if ((dirtyFlags & 0x92L) != 0L) {
                ObservableField<MessageListEntity.MessageEntity> EntityField;
                if (ViewModel != null) {
                    EntityField = ViewModel.messageEntity;
                } else {
                    EntityField = null;
                }
                updateRegistration(1, EntityField);
                MessageListEntity.MessageEntity entity;
                if (EntityField != null) {
                    entity = EntityField.get();
                } else {
                    entity = null;
                }
                // A missing view model or message formats a time of 0.
                time = TimeUtils.formatTimestamp(entity != null ? entity.getReceivedAt() : 0L);
            } else {
                time = null;
            }
            if ((dirtyFlags & 0x94L) != 0L) {
                ObservableField<String> NameField;
                if (ViewModel != null) {
                    NameField = ViewModel.customerName;
                } else {
                    NameField = null;
                }
                updateRegistration(2, NameField);
                if (NameField != null) {
                    name = NameField.get();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            if ((dirtyFlags & 0x98L) != 0L) {
                ObservableField<String> TitleField;
                if (ViewModel != null) {
                    TitleField = ViewModel.blogTitle;
                } else {
                    TitleField = null;
                }
                updateRegistration(3, TitleField);
                if (TitleField != null) {
                    title = TitleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // 0xb0 = 128 | 32 | 16, for the commentContent field in slot 5.
            if ((dirtyFlags & 0xb0L) != 0L) {
                ObservableField<String> TimeField;
                if (ViewModel != null) {
                    TimeField = ViewModel.commentContent;
                } else {
                    TimeField = null;
                }
                updateRegistration(5, TimeField);
                if (TimeField != null) {
                    comment = TimeField.get();
                } else {
                    comment = null;
                }
            } else {
                comment = null;
            }
            // 0xd0 = 128 | 64 | 16, for likeText in slot 6.
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableField<SpannableString> ContentField;
                if (ViewModel != null) {
                    ContentField = ViewModel.likeText;
                } else {
                    ContentField = null;
                }
                updateRegistration(6, ContentField);
                if (ContentField != null) {
                    likeText = ContentField.get();
                } else {
                    likeText = null;
                }
            } else {
                likeText = null;
            }
        } else {
            // These nulls are never written, because every setter below uses a mask that would
            // also have entered the block above.
            likeText = null;
            avatar = null;
            time = null;
            name = null;
            comment = null;
            title = null;
        }
        // Each setter uses the same mask as the read that produced its value, so a value left null
        // by a skipped read is never written and the view keeps its old content.
        if ((dirtyFlags & 0x92L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, time);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // Only bit 128 attaches the listener, so this happens once per full rebind.
            this.cardCardView.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            ImageView avatarView = this.couponImageView;
            // The ic_avatar drawable is resolved from the image view's context on every avatar
            // pass and passed with the avatar URL to the image adapter.
            ImageBindingAdapter.setImageUrl(avatarView, avatar, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.ic_avatar), null);
        }
        if ((dirtyFlags & 0xb0L) != 0L) {
            // topTextTextView shows commentContent, activityView the blog title, priceView the
            // like text and originalPriceView the customer name.
            TextViewBindingAdapter.setText(this.topTextTextView, comment);
        }
        if ((dirtyFlags & 0x98L) != 0L) {
            TextViewBindingAdapter.setText(this.activityView, title);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, likeText);
        }
        if ((dirtyFlags & 0x94L) != 0L) {
            TextViewBindingAdapter.setText(this.originalPriceView, name);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A local copy, so a concurrent setViewModel cannot null it between the check and the
        // call; with no view model the click does nothing.
        RoundTableMessageViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.openRoundTable();
        }
    }
}
