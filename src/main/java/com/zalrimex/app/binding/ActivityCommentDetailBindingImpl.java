/*
 * Binds a comment-detail view model to one screen: the product image and name, the comment text,
 * date and score, the reply name, text and date, and a card shown by whether the reply is blank.
 * The constructor takes views and three included child bindings from one 15-slot array by fixed
 * index. Observed objects mark bits in dirtyFlags through onFieldChange. executeBindings takes and
 * clears those bits, reads the comment through the view model's observable field, writes every
 * view together, then runs the child bindings. setItem is the way in for the view model, and
 * setVariable routes to it.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.entity.CommentEntity;
import com.zalrimex.app.page.CommentDetailViewModel;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public class ActivityCommentDetailBindingImpl extends RatingBinding {

    private static final IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(15);
        // Each include is attached to a parent slot: the header at slot 12 under the root (slot
        // 0), the loading state at 14 under the frame (slot 1), and the recycler at 13 under
        // extraLayout (slot 4); the constructor reads these same indices.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"include_header"}, new int[]{12}, new int[]{com.azoya.cecsfn.R.layout.include_header});
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"view_loading_state"}, new int[]{14}, new int[]{com.azoya.cecsfn.R.layout.view_loading_state});
        INCLUDED_LAYOUTS.setIncludes(4, new String[]{"include_recycler"}, new int[]{13}, new int[]{com.azoya.cecsfn.R.layout.include_recycler});
        // With no id map, every view is found by its layout tag index rather than by view id.
        VIEW_ID_MAP = null;
    }
    /**
     * Bits: 0x1 slot 0 (HeaderViewModel child), 0x2 the item.comment field, 0x4 slot 2
     * (LinearContentBinding child), 0x8 the view model, 0x10 slot 4 (RefreshPageBaseBinding
     * child), 0x20 full rebind; read and written only under the lock on this.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout frameLayout;
    private final TextView contentText;
    private final TextView createdAtText;
    private final LinearLayout extraLayout;
    private final ImageView productImageView;
    private final TextView productNameText;
    private final LinearLayout rootLayout;
    private final TextView replyContentText;
    private final TextView repliedAtText;
    private final TextView replyNameText;
    private final CardView ratingCard;

    public ActivityCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 15-element array, indexed as the casts in
        // the private constructor expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private ActivityCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local field ids (0 to 4) that onFieldChange handles; slots 12, 14
        // and 13 hold the include bindings and slot 5 holds the rating bar.
        super(bindingComponent, root, 5, (RefreshPageBaseBinding) bindings[12], (LinearContentBinding) bindings[14], (HeaderViewModel) bindings[13], (RatingBar) bindings[5]);

        // Links each include binding to this one as its container, so they are treated as part of
        // this binding.
        setContainedBinding(this.titleView);
        setContainedBinding(this.iconView);
        setContainedBinding(this.contentView);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag after mapBindings has found the view removes the layout marker; the
        // same is done for each view below.
        this.rootLayout.setTag(null);

        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);

        this.replyContentText = (TextView) bindings[10];
        this.replyContentText.setTag(null);

        this.repliedAtText = (TextView) bindings[11];
        this.repliedAtText.setTag(null);

        this.productImageView = (ImageView) bindings[2];
        this.productImageView.setTag(null);

        this.productNameText = (TextView) bindings[3];
        this.productNameText.setTag(null);

        this.extraLayout = (LinearLayout) bindings[4];
        this.extraLayout.setTag(null);

        this.contentText = (TextView) bindings[6];
        this.contentText.setTag(null);

        this.createdAtText = (TextView) bindings[7];
        this.createdAtText.setTag(null);

        this.ratingCard = (CardView) bindings[8];
        this.ratingCard.setTag(null);

        this.replyNameText = (TextView) bindings[9];
        this.replyNameText.setTag(null);

        ratingBar.setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);

        // Runs last so that every final field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the own flags need the lock; each child binding then reports its own pending state.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleView.hasPendingBindings()) {
            return true;
        }
        if (this.contentView.hasPendingBindings()) {
            return true;
        }
        if (this.iconView.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only 0x20; because executeBindings tests mask 0x2a,
            // which contains 0x20, the next pass writes every comment view.
            dirtyFlags = 32L;
        }
        this.titleView.invalidateAll();
        this.contentView.invalidateAll();
        this.iconView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the three include bindings use the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleView.setLifecycleOwner(lifecycleOwner);
        this.contentView.setLifecycleOwner(lifecycleOwner);
        this.iconView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the VIEW_MODEL id is accepted, and its value must be a CommentDetailViewModel or
        // the cast throws; any other id returns false and changes nothing.
        if (BindingIds.VIEW_MODEL == variableId) {
            setItem((CommentDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slots 0 to 4 map to bits 0x1 to
        // 0x10. Returning true reports that the change needs a rebind.
        switch (localFieldId) {
            case 0:
                return onRecyclerChanged((HeaderViewModel) object, fieldId);
            case 1:
                return onCommentChanged((ObservableField<CommentEntity>) object, fieldId);
            case 2:
                return onLoadingChanged((LinearContentBinding) object, fieldId);
            case 3:
                return onItemChanged((CommentDetailViewModel) object, fieldId);
            case 4:
                return onHeaderChanged((RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onRecyclerChanged(HeaderViewModel object, int fieldId) {
        // Only a whole-object notification (BindingIds.ALL) marks the bit; a change to a single
        // property id returns false and causes no rebind. The four handlers below follow the same
        // rule.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCommentChanged(ObservableField<CommentEntity> object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(LinearContentBinding object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemChanged(CommentDetailViewModel object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderChanged(RefreshPageBaseBinding object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setItem(CommentDetailViewModel item) {
        // Registers the new view model at slot 3 so its whole-object changes reach onItemChanged;
        // registering again at the same slot replaces the earlier object.
        updateRegistration(3, item);
        this.viewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // The rebind is only scheduled here; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean replyNotBlank = false;
        ObservableField<CommentEntity> itemComment = null;
        CommentEntity itemCommentGetValue = null;
        java.lang.String itemCommentGetValueReplyContent = null;
        java.lang.String itemCommentGetValueProductImage = null;
        java.lang.String itemCommentGetValueCreatedAt = null;
        java.lang.String itemCommentGetValueContent = null;
        java.lang.String itemCommentGetValueReplyName = null;
        int itemCommentGetValueScore = 0;
        java.lang.String itemCommentGetValueRepliedAt = null;
        CommentDetailViewModel item = this.viewModel;
        java.lang.String itemCommentGetValueProductName = null;
        Drawable colorPlaceHolder = null;
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        // 0x2a is 0x2 | 0x8 | 0x20 (comment field, view model, full rebind). For example, if only
        // 0x10 (header child) is set, this block and the writes below are skipped and only the
        // child bindings run.
        if ((dirtyFlagsLocal & 0x2aL) != 0) {


            // read colorPlaceHolder
            colorPlaceHolder = com.zalrimex.app.api3.ThemeManager.getInstance().getPlaceholderDrawable();
            // Registers the view model again at slot 3, so the binding still follows the object it
            // is reading from.
            updateRegistration(3, item);
            // read item.comment
            if (item != null) {
                itemComment = item.comment;
            }
            // Moves the slot-1 listener to whatever field item.comment holds now; a null item or
            // field leaves nothing registered there.
            updateRegistration(1, itemComment);


            if (itemComment != null) {
                // read item.comment.get()
                itemCommentGetValue = itemComment.get();
            }


            // A null comment leaves every string null and the score 0, so the writes below clear
            // the texts and set the rating to 0.
            if (itemCommentGetValue != null) {
                // read item.comment.get().replyContent
                itemCommentGetValueReplyContent = itemCommentGetValue.getReplyContent();
                // read item.comment.get().productImage
                itemCommentGetValueProductImage = itemCommentGetValue.getProductImage();
                // read item.comment.get().createdAt
                itemCommentGetValueCreatedAt = itemCommentGetValue.getCreatedAt();
                // read item.comment.get().content
                itemCommentGetValueContent = itemCommentGetValue.getContent();
                // read item.comment.get().replyName
                itemCommentGetValueReplyName = itemCommentGetValue.getReplyName();
                // read item.comment.get().score
                itemCommentGetValueScore = itemCommentGetValue.getScore();
                // read item.comment.get().repliedAt
                itemCommentGetValueRepliedAt = itemCommentGetValue.getRepliedAt();
                // read item.comment.get().productName
                itemCommentGetValueProductName = itemCommentGetValue.getProductName();
            }
            // read StringUtils.isAllNotBlank(item.comment.get().replyContent)
            replyNotBlank = io.pritatec.utils.util.StringUtils.isAllNotBlank(itemCommentGetValueReplyContent);
        }
        // Uses the same mask as the read block, so the views are only written in a pass that has
        // just read fresh values.
        if ((dirtyFlagsLocal & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyContentText, itemCommentGetValueReplyContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repliedAtText, itemCommentGetValueRepliedAt);
            // The one placeholder drawable is passed in both drawable positions of the image call.
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.productImageView, itemCommentGetValueProductImage, colorPlaceHolder, colorPlaceHolder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, itemCommentGetValueProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemCommentGetValueContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdAtText, itemCommentGetValueCreatedAt);
            // The rating card's visibility is driven by whether the reply content is not blank,
            // not by the score.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.ratingCard, replyNotBlank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyNameText, itemCommentGetValueReplyName);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, itemCommentGetValueScore);
        }
        // The child bindings run on every pass, whatever bits were set, so their own pending
        // changes are applied.
        executeBindingsOn(titleView);
        executeBindingsOn(contentView);
        executeBindingsOn(iconView);
    }
}
