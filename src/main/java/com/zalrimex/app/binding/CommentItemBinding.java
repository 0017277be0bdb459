/*
 * Binds one product comment row to a ProductCommentViewModel and forwards binding work to an
 * included recycler layout. The constructor maps nine views and clears their tags. Setting the
 * item or any observed field it registers ORs a bit into mDirtyFlags and schedules a rebind.
 * executeBindings then takes the flags and clears them under the lock, and refreshes only the view
 * groups whose mask overlaps those bits. Bit 0x20 is set by invalidateAll and is part of every
 * mask, so a full invalidation refreshes every view.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

public class CommentItemBinding extends AbstractCommentItemBinding {

    /**
     * Layout-include table sized for the nine mapped views; the entry at view index 4 (the rating
     * row) pulls in include_recycler, which ends up at binding slot 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(4, 
            new String[] {"include_recycler"},
            new int[] {8},
            new int[] {com.azoya.cecsfn.R.layout.include_recycler});
        // A null table means no extra views are looked up by plain id, so every field comes from
        // the mapped bindings array.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView avatarView;
    private final android.widget.TextView nameView;
    private final android.widget.TextView timeView;
    private final android.widget.LinearLayout ratingLayout;
    private final android.widget.TextView contentView;
    private final android.view.View divider;

    public CommentItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns nine slots, indexes 0 to 8, which the
        // private constructor casts to the view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 tells the base class how many local observable ids (0 to 4) this binding may
        // register, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[8]
            , (android.widget.RatingBar) bindings[5]
            );
        // The included binding is registered as contained so lifecycle and rebinding reach it.
        this.setContainedBinding(this.recyclerInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is cleared after lookup because mapBindings reads binding markers
        // from the tags.
        this.rootLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[3];
        this.timeView.setTag(null);
        this.ratingLayout = (android.widget.LinearLayout) bindings[4];
        this.ratingLayout.setTag(null);
        this.contentView = (android.widget.TextView) bindings[6];
        this.contentView.setTag(null);
        this.divider = (android.view.View) bindings[7];
        this.divider.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        // Sets flag 0x20 so the first executeBindings fills every view, even though no item has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: any earlier bits are redundant because 0x20 already selects
                // all groups.
                mDirtyFlags = 0x20L;
        }
        recyclerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; the included binding is only asked when this one has
            // nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the VIEW_MODEL id is accepted; any other id returns false and the value is ignored,
        // while a wrong type for VIEW_MODEL fails on the cast.
        if (BindingIds.VIEW_MODEL == variableId) {
            setItem((com.zalrimex.app.item.ProductCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.zalrimex.app.item.ProductCommentViewModel Item) {
        // Observes the new item under local id 4, so later property changes on it arrive through
        // onFieldChange.
        updateRegistration(4, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x10 is in every mask, so a new item refreshes divider, comment fields and
            // content text together.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recyclerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local id it was registered under. Unknown ids return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeRecycler((io.pritatec.viewmodel.binding.HeaderViewModel) object, fieldId);
            case 2 :
                return onChangeComment((androidx.databinding.ObservableField<com.zalrimex.app.entity.CommentEntity>) object, fieldId);
            case 3 :
                return onChangeStatus((androidx.databinding.ObservableField<text.span.builder.CouponText>) object, fieldId);
            case 4 :
                return onChangeItem((com.zalrimex.app.item.ProductCommentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisible(androidx.databinding.ObservableField<java.lang.Boolean> Visible, int fieldId) {
        // Only a change reported as ALL marks the group dirty; a change to any other property id
        // returns false and leaves the views alone.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycler(io.pritatec.viewmodel.binding.HeaderViewModel Recycler, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComment(androidx.databinding.ObservableField<com.zalrimex.app.entity.CommentEntity> Comment, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<text.span.builder.CouponText> Status, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.zalrimex.app.item.ProductCommentViewModel Item, int fieldId) {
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
            // The flags are copied and zeroed inside the lock, so a change that arrives while
            // views are being updated sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.ProductCommentViewModel item = mItem;
        androidx.databinding.ObservableField<com.zalrimex.app.entity.CommentEntity> comment = null;
        text.span.builder.CouponText statusItemStatus = null;
        boolean visibleGet = false;
        java.lang.String commentCustomerName = null;
        androidx.databinding.ObservableField<text.span.builder.CouponText> status = null;
        java.lang.String commentCreatedAt = null;
        androidx.databinding.ObservableField<java.lang.Boolean> visible = null;
        com.zalrimex.app.entity.CommentEntity commentValue = null;
        java.lang.String commentCustomerAvatar = null;
        java.lang.Boolean visibleGetValue = null;
        int commentScore = 0;

        // 0x3d is the union of the three group masks, so reading is skipped when only bit 0x2 (the
        // include) is set.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 covers the recommended field, the item and full invalidation. For example,
            // flags 0x4 skip this block, run the 0x34 block, and skip the 0x38 block.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read item.visible
                        visible = item.recommended;
                    }
                    // Registering with null when the item or field is absent drops any previous
                    // observer on slot 0.
                    updateRegistration(0, visible);


                    if (visible != null) {
                        // read item.visible.get()
                        visibleGetValue = visible.get();
                    }


                    // read safeUnbox(item.visible.get())
                    visibleGet = androidx.databinding.ViewDataBinding.safeUnbox(visibleGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (item != null) {
                        // read item.comment
                        comment = item.comment;
                    }
                    updateRegistration(2, comment);


                    if (comment != null) {
                        // read item.comment.get()
                        commentValue = comment.get();
                    }


                    // With no comment entity the name, time and avatar stay null and the score
                    // stays 0, so the row shows empty text, a zero rating and the placeholder
                    // avatar.
                    if (commentValue != null) {
                        // read item.comment.get().customerName
                        commentCustomerName = commentValue.getCustomerName();
                        // read item.comment.get().createdAt
                        commentCreatedAt = commentValue.getCreatedAt();
                        // read item.comment.get().customerAvatar
                        commentCustomerAvatar = commentValue.getCustomerAvatar();
                        // read item.comment.get().score
                        commentScore = commentValue.getScore();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (item != null) {
                        // read item.status
                        status = item.contentText;
                    }
                    updateRegistration(3, status);


                    if (status != null) {
                        // read item.status.get()
                        statusItemStatus = status.get();
                    }
            }
        }

        if ((dirtyFlags & 0x34L) != 0) {

            // ic_avatar is passed as the placeholder drawable for when the avatar URL is null or
            // not yet loaded.
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.avatarView, commentCustomerAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarView.getContext(), com.azoya.cecsfn.R.drawable.ic_avatar), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, commentCustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, commentCreatedAt);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, commentScore);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, statusItemStatus);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Visibility follows the unboxed recommended flag, defaulting to false when it is
            // absent.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.divider, visibleGet);
        }
        // Runs outside every flag check, so the included layout gets a chance to apply its own
        // pending bindings on each pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(recyclerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.visible
        flag 1 (0x2L): recyclerInclude
        flag 2 (0x4L): item.comment
        flag 3 (0x8L): item.status
        flag 4 (0x10L): item
        flag 5 (0x20L): null
    flag mapping end*/
}
