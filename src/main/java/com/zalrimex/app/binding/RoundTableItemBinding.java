/*
 * Binds a round-table item view model to a card layout: it finds the card's views, listens to the
 * view model and eight of its observable fields, and pushes their values into text, images,
 * visibility and click listeners. Each change sets one bit in mDirtyFlags under a lock, and
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. Observable slots 0 to 7 map to bits 0x1 to 0x80, and a view model property change with
 * id 3 maps to 0x100. invalidateAll sets 0x200, which every refresh mask contains, so it forces a
 * full pass. Until setViewModel receives a non-null model, every bound value is null or false.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.RoundTableEntity;
import com.zalrimex.app.item.RoundTableItemViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

public class RoundTableItemBinding extends RoundTableBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * These views are reached only through the bindings array, and the number in each name is the
     * array index it was taken from.
     */
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.ImageView mboundView5;
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll replaces the
     * value with the single 0x200 full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The map gives indexes 12 to 14 to views that have ids but no bound expressions, so
        // mapBindings stores them at those slots of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cly_root, 12);
        sViewsWithIds.put(R.id.fly_vote, 13);
        sViewsWithIds.put(R.id.fly_comment, 14);
    }

    public RoundTableItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 15 views from the inflated root into an array indexed 0 to 14,
        // using sViewsWithIds for the id-only views, and that array goes to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RoundTableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed on is the number of observable slots, matching localFieldId 0 to 7 in
        // onFieldChange; the other arguments hand the remaining layout views to the base class by
        // array index.
        super(bindingComponent, root, 8, (android.widget.LinearLayout) bindings[12], (android.widget.FrameLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[13], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[7]);
        // Clearing each bound view's tag drops the marker mapBindings used to locate it.
        this.collectIcon.setTag(null);
        this.commentIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.collectCountView.setTag(null);
        this.commentCountView.setTag(null);
        this.shareCountView.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than OR-ed, because 0x200 alone reaches every
                // branch of executeBindings.
                mDirtyFlags = 0x200L;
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
        // 6 is the binding id of the view model variable
        if (BindingIds.VIEW_MODEL == variableId) {
            // Other ids return false so the caller knows this layout has no such variable; a value
            // of the wrong type for the view model id fails the cast.
            setViewModel((RoundTableItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(RoundTableItemViewModel ViewModel) {
        // Slot 5 watches the view model itself, so its own property changes arrive in
        // onChangeViewModel; the field is stored before bit 0x20 is set, so the next pass reads
        // the new model.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // notifyPropertyChanged informs outside observers of this binding, and requestRebind
        // schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot given to updateRegistration. For example, a change to the
        // collected field registered at slot 3 reaches onChangeCollected, which sets bit 0x8. Slot
        // 1 holds commentCountText, slot 2 shareCountText, slot 4 collectCountText and slot 6
        // showImage.
        switch (localFieldId) {
            case 0 :
                return onChangeExpanded((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeContent((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCollected((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeNickname((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModel((RoundTableItemViewModel) object, fieldId);
            case 6 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeEntity((ObservableField<RoundTableEntity>) object, fieldId);
        }
        // An unknown slot reports no change, so nothing is scheduled.
        return false;
    }
    private boolean onChangeExpanded(ObservableField<Boolean> ExpandedObservableField, int fieldId) {
        // Only a whole-object change (BindingIds.ALL) marks the field dirty; any other field id
        // returns false and schedules nothing.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> SubtitleObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(ObservableField<String> ContentObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollected(ObservableField<Boolean> CollectedObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNickname(ObservableField<String> NicknameObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RoundTableItemViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean LoadingObservableBoolean, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntity(ObservableField<RoundTableEntity> EntityObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are taken and cleared in one locked step, so a change arriving during
        // this pass sets fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoundTableItemViewModel viewModel = this.viewModel;
        Drawable collectIconDrawable;
        boolean descVisible;
        String collectCountText;
        String commentCountText;
        int collectCountTextColor;
        View.OnClickListener viewModelCommentSubmitListener;
        CharSequence viewModelTitle;
        boolean viewModelHasActions;
        View.OnClickListener viewModelShareListener;
        String shareCountText;
        View.OnClickListener viewModelDetailListener;
        boolean notExpanded;
        String viewModelImageUrl;
        View.OnClickListener viewModelCollectListener;
        String viewModelAvatar;
        String desc;
        View.OnClickListener viewModelCommentListener;
        boolean viewModelCoverImageVisible;

        // 0x3ff covers all ten bits. When none is set, the defaults below are never written to
        // views, because every later mask is a subset of 0x3ff and also tests zero.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Mask 0x221 combines full refresh, view model and hasComment. Slot 0 is re-registered
            // on each pass so that a replaced view model moves the listener to its own field.
            if ((dirtyFlags & 0x221L) != 0) {
                ObservableField<Boolean> viewModelExpanded = viewModel != null ? viewModel.hasComment : null;
                updateRegistration(0, viewModelExpanded);
                // safeUnbox turns a null Boolean into false. notExpanded is therefore true when
                // hasComment is null or false, and false only when it holds true; it drives the
                // visibility of mboundView4, the row with the comment-submit listener.
                notExpanded = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(
                        viewModelExpanded != null ? viewModelExpanded.get() : null)));
            } else {
                notExpanded = false;
            }

            if ((dirtyFlags & 0x222L) != 0) {
                ObservableField<String> viewModelCommentCount = viewModel != null ? viewModel.commentCountText : null;
                updateRegistration(1, viewModelCommentCount);
                commentCountText = viewModelCommentCount != null ? viewModelCommentCount.get() : null;
            } else {
                commentCountText = null;
            }

            if ((dirtyFlags & 0x224L) != 0) {
                ObservableField<String> viewModelShareCount = viewModel != null ? viewModel.shareCountText : null;
                updateRegistration(2, viewModelShareCount);
                shareCountText = viewModelShareCount != null ? viewModelShareCount.get() : null;
            } else {
                shareCountText = null;
            }

            if ((dirtyFlags & 0x228L) != 0) {
                ObservableField<Boolean> viewModelCollected = viewModel != null ? viewModel.collected : null;
                updateRegistration(3, viewModelCollected);
                // A null collected value counts as not collected.
                boolean collected = ViewDataBinding.safeUnbox(viewModelCollected != null ? viewModelCollected.get() : null);
                if((dirtyFlags & 0x228L) != 0) {
                    if(collected) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // A true value picks ic_round_table_collect_had and color_ff6666, otherwise
                // ic_round_table_collect_not and color_333333. The drawable is resolved from the
                // icon's context and the color from the count view.
                collectIconDrawable = AppCompatResources.getDrawable(collectIcon.getContext(),
                        collected ? R.drawable.ic_round_table_collect_had : R.drawable.ic_round_table_collect_not);
                collectCountTextColor = ViewDataBinding.getColorFromResource(collectCountView,
                        collected ? R.color.color_ff6666 : R.color.color_333333);
            } else {
                collectCountTextColor = 0;
                collectIconDrawable = null;
            }

            // Listeners, title and hasActions are read only on a view model change or full refresh
            // (0x220) and only from a non-null model. With a null model they become null or false,
            // which clears the old listeners when the views are written below.
            if ((dirtyFlags & 0x220L) != 0 && viewModel != null) {
                viewModelCommentSubmitListener = viewModel.getCommentSubmitListener();
                viewModelTitle = viewModel.buildTitle();
                viewModelCommentListener = viewModel.getCommentListener();
                viewModelDetailListener = viewModel.getDetailListener();
                viewModelCollectListener = viewModel.getCollectListener();
                viewModelHasActions = viewModel.hasActions();
                viewModelShareListener = viewModel.getShareListener();
            } else {
                viewModelCommentSubmitListener = null;
                viewModelTitle = null;
                viewModelCommentListener = null;
                viewModelDetailListener = null;
                viewModelCollectListener = null;
                viewModelHasActions = false;
                viewModelShareListener = null;
            }

            if ((dirtyFlags & 0x230L) != 0) {
                ObservableField<String> viewModelCollectCount = viewModel != null ? viewModel.collectCountText : null;
                updateRegistration(4, viewModelCollectCount);
                collectCountText = viewModelCollectCount != null ? viewModelCollectCount.get() : null;
            } else {
                collectCountText = null;
            }

            if ((dirtyFlags & 0x260L) != 0) {
                ObservableBoolean coverImageVisible = viewModel != null ? viewModel.showImage : null;
                updateRegistration(6, coverImageVisible);
                // A missing showImage counts as hidden.
                viewModelCoverImageVisible = coverImageVisible != null ? coverImageVisible.get() : false;
            } else {
                viewModelCoverImageVisible = false;
            }

            if ((dirtyFlags & 0x2a0L) != 0) {
                ObservableField<RoundTableEntity> viewModelEntity = viewModel != null ? viewModel.table : null;
                updateRegistration(7, viewModelEntity);
                RoundTableEntity viewModelEntityGet = viewModelEntity != null ? viewModelEntity.get() : null;
                // With no entity, both the description and the cover URL become null, so those
                // views are cleared rather than keeping the previous item's content.
                if (viewModelEntityGet != null) {
                    desc = viewModelEntityGet.getDesc();
                    viewModelImageUrl = viewModelEntityGet.getImage_url();
                } else {
                    viewModelImageUrl = null;
                    desc = null;
                }
                descVisible = StringUtils.isNotEmpty(desc);
            } else {
                descVisible = false;
                viewModelImageUrl = null;
                desc = null;
            }

            // The avatar is re-read on a full refresh, a view model swap, or a view model property
            // change with id 3 (0x100).
            if ((dirtyFlags & 0x320L) != 0 && viewModel != null) {
                viewModelAvatar = viewModel.getAvatar();
            } else {
                viewModelAvatar = null;
            }
        } else {
            viewModelHasActions = false;
            descVisible = false;
            viewModelCoverImageVisible = false;
            collectCountTextColor = 0;
            notExpanded = false;
            desc = null;
            viewModelImageUrl = null;
            viewModelCommentSubmitListener = null;
            viewModelTitle = null;
            viewModelCollectListener = null;
            viewModelCommentListener = null;
            viewModelDetailListener = null;
            collectIconDrawable = null;
            viewModelShareListener = null;
            shareCountText = null;
            commentCountText = null;
            collectCountText = null;
            viewModelAvatar = null;
        }

        // Views are written only after every value is computed, each behind the mask that produced
        // its value, so a view is touched only when one of its inputs changed. For example, a
        // collected change alone (0x8) updates only the collect icon and the collect count color.
        if ((dirtyFlags & 0x228L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.collectIcon, collectIconDrawable);
            this.collectCountView.setTextColor(collectCountTextColor);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // The collect and comment listeners go on both the icon and the count view, so either
            // target runs the same action. The share icon and share count share both the listener
            // and the hasActions visibility.
            this.collectIcon.setOnClickListener(viewModelCollectListener);
            this.commentIcon.setOnClickListener(viewModelCommentListener);
            ViewBindingAdapters.setVisibility(this.shareIcon, viewModelHasActions);
            this.shareIcon.setOnClickListener(viewModelShareListener);
            // The whole card carries the detail listener, and mboundView1 shows the text built by
            // buildTitle.
            this.mboundView0.setOnClickListener(viewModelDetailListener);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            this.mboundView4.setOnClickListener(viewModelCommentSubmitListener);
            this.collectCountView.setOnClickListener(viewModelCollectListener);
            this.commentCountView.setOnClickListener(viewModelCommentListener);
            ViewBindingAdapters.setVisibility(this.shareCountView, viewModelHasActions);
            this.shareCountView.setOnClickListener(viewModelShareListener);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            ViewBindingAdapters.setVisibility(this.mboundView2, descVisible);
            TextViewBindingAdapter.setText(this.mboundView2, desc);
            ImageBindingAdapter.setImageUrl(this.mboundView3, viewModelImageUrl, null, null);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            // Cover visibility follows showImage, separately from the cover URL, which is set
            // under 0x2a0.
            ViewBindingAdapters.setVisibility(this.mboundView3, viewModelCoverImageVisible);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            ViewBindingAdapters.setVisibility(this.mboundView4, notExpanded);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // ic_avatar is resolved from the avatar view's context on each avatar refresh and
            // passed along with the URL.
            ImageBindingAdapter.setImageUrl(this.mboundView5, viewModelAvatar,
                    AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.ic_avatar), null);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            // Each count text has its own mask, so a change to one count rewrites only its own
            // TextView.
            TextViewBindingAdapter.setText(this.collectCountView, collectCountText);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            TextViewBindingAdapter.setText(this.commentCountView, commentCountText);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            TextViewBindingAdapter.setText(this.shareCountView, shareCountText);
        }
    }

}
