/*
 * Binds a RoundTableCommentItem to a collapsible comment row. It shows either a placeholder or the
 * content container depending on whether the comment is visible, and fills valueText with the
 * content span capped at collapsedCount lines. It also shows the expand group according to
 * showExpandButton and swaps the open/limit label and icon according to expanded. Each observable
 * has its own registration slot and dirty bit: 0x1 expanded, 0x2 include, 0x4 collapsedCount, 0x8
 * contentSpan, 0x10 model, 0x20 showExpandButton, 0x40 comment and 0x80 invalidateAll.
 * executeBindings reads and writes only the groups whose masks meet the pending bits. Clicks on
 * the text, label and icon all end up in _internalCallbackOnClick.
 */
package com.zalrimex.app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.RoundTableCommentEntity;
import com.zalrimex.app.item.RoundTableCommentItem;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public class ItemRoundTableDetailCommentRefBindingImpl extends LinearTextBaseBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots; the include lives inside slot 2 (the visible container) and its
        // binding goes to slot 7.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(2,
                new String[] {"include_recycler"},
                new int[] {7},
                new int[] {R.layout.include_recycler});
        sViewsWithIds = new SparseIntArray();
        // The view with id cly_root is mapped to slot 8, which the constructor hands to the base
        // class as its LinearLayout.
        sViewsWithIds.put(R.id.cly_root, 8);
    }

    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * These hold slots 0, 1, 2, 4, 5 and 6; slot 3 is valueText, which is stored in the base
     * class.
     */
    private final ConstraintLayout rootLayoutInitializers;
    private final TextView placeholderTextInitializers;
    private final LinearLayout visibleContainerInitializers;
    private final LinearLayout expandGroupInitializers;
    private final TextView openLabelInitializers;
    private final ImageView toggleIconInitializers;

    private long mDirtyFlags = -1L;

    public ItemRoundTableDetailCommentRefBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemRoundTableDetailCommentRefBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                      @NonNull View root,
                                      @NonNull Object[] bindings) {
        // The local field count of 7 matches registration slots 0 to 6 dispatched in
        // onFieldChange.
        super(bindingComponent, root, 7
                , (LinearLayout) bindings[8]
                , (HeaderViewModel) bindings[7]
                , (TextView) bindings[3]
        );
        // Ties includeTitle to this binding so that it is rebound within this binding's pass.
        setContainedBinding(this.includeTitle);
        this.rootLayoutInitializers = (ConstraintLayout) bindings[0];
        this.rootLayoutInitializers.setTag(null);
        this.placeholderTextInitializers = (TextView) bindings[1];
        this.placeholderTextInitializers.setTag(null);
        this.visibleContainerInitializers = (LinearLayout) bindings[2];
        this.visibleContainerInitializers.setTag(null);
        this.expandGroupInitializers = (LinearLayout) bindings[4];
        this.expandGroupInitializers.setTag(null);
        this.openLabelInitializers = (TextView) bindings[5];
        this.openLabelInitializers.setTag(null);
        this.toggleIconInitializers = (ImageView) bindings[6];
        this.toggleIconInitializers.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        // The second argument is the source id handed back to _internalCallbackOnClick; id 1 goes
        // on valueText, 2 on the open label and 3 on the toggle icon.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Sets 0x80, which every mask in executeBindings contains, so the first pass reads every
        // field and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because 0x80 alone satisfies all read and write masks.
            mDirtyFlags = 0x80L;
        }
        // includeTitle is only bound through executeBindingsOn, so it must be invalidated here
        // too.
        this.includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view model id is handled; other ids return false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((RoundTableCommentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RoundTableCommentItem viewModel) {
        // Listener slot 4 follows the model and feeds onCommentChanged. Bit 0x10 is part of every
        // read mask, so a new model causes all of its fields to be re-read and re-registered.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a registration slot to the handler that sets that slot's dirty bit; the
        // slot numbers must match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
        case 0 :
            return onOpenChanged((ObservableBoolean) object, fieldId);
        case 1 :
            return onIncludeChanged((HeaderViewModel) object, fieldId);
        case 2 :
            return onMaxLinesChanged((ObservableInt) object, fieldId);
        case 3 :
            return onTextChanged((ObservableField<SpannableString>) object, fieldId);
        case 4 :
            return onCommentChanged((RoundTableCommentItem) object, fieldId);
        case 5 :
            return onLimitChanged((ObservableBoolean) object, fieldId);
        case 6 :
            return onEntityChanged((ObservableField<RoundTableCommentEntity>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler reacts only to the all-properties field id and returns true, which makes the
     * base class schedule a rebind.
     */
    private boolean onOpenChanged(ObservableBoolean Object, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIncludeChanged(HeaderViewModel Object, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMaxLinesChanged(ObservableInt Object, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextChanged(ObservableField<SpannableString> Object, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCommentChanged(RoundTableCommentItem Object, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLimitChanged(ObservableBoolean Object, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEntityChanged(ObservableField<RoundTableCommentEntity> Object, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * All three source ids do the same thing. The model is read once into a local and
     * null-checked, so a click that lands before any model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // viewModel
            RoundTableCommentItem viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.toggleExpanded();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // viewModel
            RoundTableCommentItem viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.toggleExpanded();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // viewModel
            RoundTableCommentItem viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.toggleExpanded();
            }
            break;
        }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so that changes made during this pass
        // set new bits instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        RoundTableCommentItem viewModel = this.viewModel;
        // comment
        RoundTableCommentEntity comment = null;
        String openLabelText;
        Drawable toggleIconDrawable;
        int collapsedCountGet;
        SpannableString contentSpan;
        // viewModel.showExpandButton
        boolean viewModelShowExpandButton1;
        // !comment.visible
        boolean commentVisibleNot;
        // with(comment)
        boolean commentVisible;

        // 0xfd is every bit except 0x2, so a change only to the include skips all reads and falls
        // through to the defaults below.
        if ((dirtyFlags & 0xfdL) != 0) {
            // 0x91 is expanded (0x1), model (0x10) and invalidateAll (0x80).
            if ((dirtyFlags & 0x91L) != 0) {
                // read viewModel != null ? viewModel.expanded : null
                ObservableBoolean viewModelExpanded = ((viewModel) != null) ? (viewModel.expanded) : (null);
                // Registering slot 0 on the current expanded observable means any later change to
                // it sets 0x1 and reruns this block.
                updateRegistration(0, viewModelExpanded);
                // With no model or no observable this falls back to false, which selects the limit
                // label and limit icon.
                boolean open = (viewModelExpanded != null) ? viewModelExpanded.get() : false;
                if ((dirtyFlags & 0x91L) != 0) {
                    if (open) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                // Chooses str_open when expanded and str_limit otherwise, using the label view's
                // own resources.
                openLabelText = openLabelInitializers.getResources().getString(open ? R.string.str_open : R.string.str_limit);
                Context context;
                int drawableRes;
                if (open) {
                    context = this.toggleIconInitializers.getContext();
                    drawableRes = R.drawable.ic_round_table_content_open;
                } else {
                    context = this.toggleIconInitializers.getContext();
                    drawableRes = R.drawable.ic_round_table_content_limit;
                }
                // Loads the chosen drawable through AppCompatResources, using the icon view's
                // context.
                toggleIconDrawable = AppCompatResources.getDrawable(context, drawableRes);
            } else {
                openLabelText = null;
                toggleIconDrawable = null;
            }
            if ((dirtyFlags & 0x94L) != 0) {
                // read viewModel != null ? viewModel.collapsedCount : null
                ObservableInt viewModelCollapsedCount = ((viewModel) != null) ? (viewModel.collapsedCount) : (null);
                updateRegistration(2, viewModelCollapsedCount);
                // With no model the count falls back to 0, and that 0 is passed to setMaxLines
                // further down.
                collapsedCountGet = (viewModelCollapsedCount != null) ? viewModelCollapsedCount.get() : 0;
            } else {
                collapsedCountGet = 0;
            }
            if ((dirtyFlags & 0x98L) != 0) {
                // read viewModel != null ? viewModel.contentSpan : null
                ObservableField<SpannableString> viewModelContentSpan = ((viewModel) != null) ? (viewModel.contentSpan) : (null);
                updateRegistration(3, viewModelContentSpan);
                // A missing model or observable gives a null span, which then clears the text.
                contentSpan = (viewModelContentSpan != null) ? viewModelContentSpan.get() : null;
            } else {
                contentSpan = null;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                // read viewModel != null ? viewModel.showExpandButton : null
                ObservableBoolean viewModelShowExpandButton = ((viewModel) != null) ? (viewModel.showExpandButton) : (null);
                updateRegistration(5, viewModelShowExpandButton);
                // Without a model the expand group is hidden.
                viewModelShowExpandButton1 = (viewModelShowExpandButton != null) ? viewModelShowExpandButton.get() : false;
            } else {
                viewModelShowExpandButton1 = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel != null ? viewModel.comment : null
                ObservableField<RoundTableCommentEntity> viewModelComment = ((viewModel) != null) ? (viewModel.comment) : (null);
                // Slot 6 follows the comment observable, and a null entity counts as not visible.
                updateRegistration(6, viewModelComment);
                if (viewModelComment != null) {
                    comment = viewModelComment.get();
                }
                commentVisible = (comment != null) ? comment.isVisible() : false;
                // The two values are always opposite whenever this block runs, so exactly one of
                // the placeholder and the content container is shown.
                commentVisibleNot = !commentVisible;
            } else {
                commentVisible = false;
                commentVisibleNot = false;
            }
        } else {
            // These defaults are never applied here: a view write happens only when its own mask
            // is set, and any such mask also sets 0xfd and takes the branch above. For example, a
            // change only to collapsedCount (0x4) runs just the 0x94 read and the setMaxLines
            // write.
            openLabelText = null;
            contentSpan = null;
            toggleIconDrawable = null;
            commentVisible = false;
            viewModelShowExpandButton1 = false;
            collapsedCountGet = 0;
            commentVisibleNot = false;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.placeholderTextInitializers, commentVisibleNot);
            ViewBindingAdapters.setVisibilityBoolean(this.visibleContainerInitializers, commentVisible);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.expandGroupInitializers, viewModelShowExpandButton1);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            ColorBindingAdapters.setText(this.openLabelInitializers, openLabelText);
            ImageBindingAdapter.setImageDrawable(this.toggleIconInitializers, toggleIconDrawable);
        }
        // The listeners are final fields, so they are attached only on a full invalidation rather
        // than on every pass.
        if ((dirtyFlags & 0x80L) != 0) {
            this.openLabelInitializers.setOnClickListener(mCallback2);
            this.toggleIconInitializers.setOnClickListener(mCallback3);
            this.valueText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            // The max-lines limit follows collapsedCount whenever the count, the model or a full
            // invalidation is pending.
            this.valueText.setMaxLines(collapsedCountGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, contentSpan);
        }
        // The included title binding runs after this row's own views are updated.
        executeBindingsOn(includeTitle);
    }
}
