/*
 * Binds a RoundTableCommentViewModel to a round-table comment row: avatar, creation time, customer
 * name, reply count, like icon and text, divider and click targets. Slots 0 to 4 watch the comment
 * field (0x1), the view model (0x2, or 0x20 for property id 3), the favor text (0x4), the favored
 * flag (0x8) and the show-reply flag (0x10); 0x40 is a full rebind. Each view group's mask is its
 * own bit plus 0x2 and 0x40, so one observable change redoes only its group. Fields are
 * re-registered on every pass, so the slots follow the current view model.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.RoundTableCommentEntity;
import com.zalrimex.app.item.RoundTableCommentViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ItemRoundTableDetailCommentBindingImpl extends ItemRoundTableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no expressions take indices 11 to 13 of the bindings array,
        // after the tagged views, which is why mapBindings is asked for 14 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_avatar, 11);
        sViewsWithIds.put(R.id.fly_parent_comment, 12);
        sViewsWithIds.put(R.id.fly_comment, 13);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView avatarView;
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final android.widget.TextView contentView;
    @NonNull
    private final android.widget.ImageView likeIconView;
    @NonNull
    private final android.widget.ImageView replyIconView;
    @NonNull
    private final android.widget.TextView replyCountView;
    @NonNull
    private final android.widget.ImageView moreIconView;
    @NonNull
    private final android.widget.TextView moreTextView;

    public ItemRoundTableDetailCommentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludedViews, sViewsWithIds));
    }
    private ItemRoundTableDetailCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots. Index 11 is the spare card; fly_comment (13) becomes leftCard and
        // fly_parent_comment (12) becomes rightCard; bindings[5] is titleText and bindings[2] is
        // subtitleText.
        super(bindingComponent, root, 5
            , (androidx.cardview.widget.CardView) bindings[11], (android.widget.FrameLayout) bindings[13], (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.dividerView = (android.view.View) bindings[10];
        this.dividerView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[3];
        this.contentView.setTag(null);
        this.likeIconView = (android.widget.ImageView) bindings[4];
        this.likeIconView.setTag(null);
        this.replyIconView = (android.widget.ImageView) bindings[6];
        this.replyIconView.setTag(null);
        this.replyCountView = (android.widget.TextView) bindings[7];
        this.replyCountView.setTag(null);
        this.moreIconView = (android.widget.ImageView) bindings[8];
        this.moreIconView.setTag(null);
        this.moreTextView = (android.widget.TextView) bindings[9];
        this.moreTextView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every group's mask includes 0x40, so this one bit refreshes all views.
                mDirtyFlags = 0x40L;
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
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((RoundTableCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RoundTableCommentViewModel ViewModel) {
        // Slot 1 moves to the new view model; its observable fields are registered in slots 0, 2,
        // 3 and 4 on the next executeBindings.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 6 is the id of the bound view model variable
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, so each case knows which
        // object fired.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelComment((androidx.databinding.ObservableField<com.zalrimex.app.entity.RoundTableCommentEntity>) object, fieldId);
            case 1 :
                return onChangeViewModel((RoundTableCommentViewModel) object, fieldId);
            case 2 :
                // executeBindings puts viewModel.favorText in slot 2, so this handler's bit 0x4
                // refreshes the title text.
                return onChangeViewModelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLiked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelComment(androidx.databinding.ObservableField<com.zalrimex.app.entity.RoundTableCommentEntity> viewModelComment, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * BindingIds.ALL marks the whole view model dirty. Property id 3 sets only 0x20, which no mask
     * but 0x62 tests. Any other id is ignored.
     */
    private boolean onChangeViewModel(RoundTableCommentViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // this property only affects the avatar binding
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.databinding.ObservableField<java.lang.String> viewModelNickname, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiked(androidx.databinding.ObservableBoolean viewModelLiked, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean viewModelSelected, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoundTableCommentViewModel viewModel = this.viewModel;
        String viewModelCommentGetCustomerNameString = null;
        String viewModelFavorTextGet = null;
        Drawable likeIconDrawable = null;
        int titleTextColor = 0;
        boolean viewModelShowReplyGet = false;
        String viewModelCommentGetReplyCountString = null;
        String viewModelAvatar = null;
        String viewModelCommentGetCreateTime = null;
        boolean viewModelCommentGetReplyCountGt0l = false;
        View.OnClickListener viewModelFavorClickListener = null;
        View.OnClickListener viewModelReplyClickListener = null;
        View.OnClickListener viewModelCommentClickListener = null;

        // Mask 0x7f covers every observable bit and the rebind bit, so nothing is read when no bit
        // is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x43 (comment field, view model or full rebind) reads the comment's creation
            // time, customer name and reply count.
            if ((dirtyFlags & 0x43L) != 0) {
                ObservableField<RoundTableCommentEntity> viewModelComment = null;
                RoundTableCommentEntity viewModelCommentGet = null;
                long viewModelCommentGetReplyCount = 0L;
                String viewModelCommentGetCustomerName = null;

                if (viewModel != null) {
                    // read viewModel.comment
                    viewModelComment = viewModel.comment;
                }
                // Registering on every pass moves slot 0 to the current comment field; with no
                // view model, null is registered and the slot stops listening.
                updateRegistration(0, viewModelComment);

                if (viewModelComment != null) {
                    // read viewModel.comment.get()
                    viewModelCommentGet = viewModelComment.get();
                }

                if (viewModelCommentGet != null) {
                    viewModelCommentGetReplyCount = viewModelCommentGet.getReply_count();
                    viewModelCommentGetCreateTime = viewModelCommentGet.getCreateTime();
                    viewModelCommentGetCustomerName = viewModelCommentGet.getCustomer_name();
                }
                // With no comment the count is 0, so both reply views are hidden and the count
                // text is "0". A count of 3 shows both views with the text "3".
                viewModelCommentGetReplyCountGt0l = viewModelCommentGetReplyCount > 0L;
                viewModelCommentGetReplyCountString = String.valueOf(viewModelCommentGetReplyCount);
                // String.valueOf turns a missing customer name into the text "null" rather than an
                // empty string.
                viewModelCommentGetCustomerNameString = String.valueOf(viewModelCommentGetCustomerName);
            }
            // Mask 0x62 also answers the avatar-only bit 0x20 without re-reading the comment.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAvatar()
                    viewModelAvatar = viewModel.getAvatar();
                }
            }
            // The three listeners come from the view model alone, so they are read only after a
            // view-model change or a full rebind.
            if ((dirtyFlags & 0x42L) != 0) {

                if (viewModel != null) {
                    // read viewModel.replyClickListener
                    viewModelReplyClickListener = viewModel.getReplyClickListener();
                    // read viewModel.favorClickListener
                    viewModelFavorClickListener = viewModel.getFavorClickListener();
                    // read viewModel.commentClickListener
                    viewModelCommentClickListener = viewModel.getCommentClickListener();
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {
                ObservableField<String> viewModelFavorText = null;

                if (viewModel != null) {
                    // read viewModel.favorText
                    viewModelFavorText = viewModel.favorText;
                }
                updateRegistration(2, viewModelFavorText);

                if (viewModelFavorText != null) {
                    // read viewModel.favorText.get()
                    viewModelFavorTextGet = viewModelFavorText.get();
                }
            }
            // Mask 0x4a: the favored flag picks the like icon and the title color, and a missing
            // flag counts as not favored.
            if ((dirtyFlags & 0x4aL) != 0) {
                ObservableBoolean viewModelFavored = null;
                boolean viewModelFavoredGet = false;

                if (viewModel != null) {
                    // read viewModel.favored
                    viewModelFavored = viewModel.favored;
                }
                updateRegistration(3, viewModelFavored);

                if (viewModelFavored != null) {
                    // read viewModel.favored.get()
                    viewModelFavoredGet = viewModelFavored.get();
                }
                if((dirtyFlags & 0x4aL) != 0) {
                    if(viewModelFavoredGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                likeIconDrawable = AppCompatResources.getDrawable(likeIconView.getContext(),
                        viewModelFavoredGet ? R.drawable.ic_round_table_like_had : R.drawable.ic_round_table_like_not);
                // getColorFromResource resolves the color through titleText's context, choosing
                // between two color resources by the favored flag.
                titleTextColor = getColorFromResource(titleText,
                        viewModelFavoredGet ? R.color.color_ff6666 : R.color.color_333333);
            }
            // Mask 0x52: the show-reply flag drives the divider's visibility, and a missing flag
            // counts as false.
            if ((dirtyFlags & 0x52L) != 0) {
                ObservableBoolean viewModelShowReply = null;

                if (viewModel != null) {
                    // read viewModel.showReply
                    viewModelShowReply = viewModel.showReply;
                }
                updateRegistration(4, viewModelShowReply);

                if (viewModelShowReply != null) {
                    // read viewModel.showReply.get()
                    viewModelShowReplyGet = viewModelShowReply.get();
                }
            }
        }
        // The avatar URL is passed with the ic_avatar drawable as the third argument and null as
        // the last.
        if ((dirtyFlags & 0x62L) != 0) {

            ImageBindingAdapter.setImageUrl(this.avatarView, viewModelAvatar, AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.ic_avatar), (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.dividerView, viewModelShowReplyGet);
        }
        // contentView shows the comment's creation time and subtitleText shows the customer name;
        // both reply views share the count-above-zero check.
        if ((dirtyFlags & 0x43L) != 0) {

            TextViewBindingAdapter.setText(this.contentView, viewModelCommentGetCreateTime);
            ViewBindingAdapters.setVisibilityBoolean(this.replyIconView, viewModelCommentGetReplyCountGt0l);
            ViewBindingAdapters.setVisibilityBoolean(this.replyCountView, viewModelCommentGetReplyCountGt0l);
            TextViewBindingAdapter.setText(this.replyCountView, viewModelCommentGetReplyCountString);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelCommentGetCustomerNameString);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            ImageBindingAdapter.setImageDrawable(this.likeIconView, likeIconDrawable);
            this.titleText.setTextColor(titleTextColor);
        }
        // The favor listener serves both the like icon and titleText, the reply listener both
        // reply views, and the comment listener both "more" views; a null view model clears them
        // all.
        if ((dirtyFlags & 0x42L) != 0) {

            this.likeIconView.setOnClickListener(viewModelFavorClickListener);
            this.replyIconView.setOnClickListener(viewModelReplyClickListener);
            this.replyCountView.setOnClickListener(viewModelReplyClickListener);
            this.moreIconView.setOnClickListener(viewModelCommentClickListener);
            this.moreTextView.setOnClickListener(viewModelCommentClickListener);
            this.titleText.setOnClickListener(viewModelFavorClickListener);
        }
        // titleText shows the favor text, while its color follows the favored flag, so the two
        // update independently.
        if ((dirtyFlags & 0x46L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelFavorTextGet);
        }
    }
}
