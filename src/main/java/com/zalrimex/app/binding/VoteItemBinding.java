/*
 * Binds a vote-option view model to a row made of an outer LinearLayout, a stroke card, an inner
 * ConstraintLayout held by the parent, a title, two dividers, a badge card, a frame and a count
 * text. Nine local observable ids each set one dirty bit (vote 0x1, highlighted 0x2, model 0x4,
 * canVote 0x8, voted 0x10, progressWidth 0x20, anonymous 0x40, selected 0x80, voteCount 0x100),
 * and invalidateAll sets 0x200. executeBindings reads the values behind the set bits and ORs
 * higher bits into its local copy to record which way each boolean went. Later steps test those
 * bits to decide whether to read the theme color or read canVote and voted again. Taps on the
 * inner layout reach runCancelAction only when it is clickable, and the outer layout gets a
 * listener that the model creates.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.material.card.MaterialCardView;
import com.zalrimex.app.entity.VoteItemEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.VoteItemViewModel;

import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * ClickCallback2 lets the PositionClickListener built in the constructor call
 * _internalCallbackOnClick with source id 1.
 */
public class VoteItemBinding extends ConstraintCardBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Both are null: this layout has no includes and no id lookup.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Its stroke uses the theme color while highlighted is true.
     */
    @NonNull
    private final MaterialCardView strokeCard;
    /**
     * Background is the theme color while anonymous is true, white otherwise.
     */
    @NonNull
    private final View dividerView2;
    /**
     * Shown only while selected is true.
     */
    @NonNull
    private final MaterialCardView badgeCard;
    /**
     * Background is the theme color, set only on a full invalidate.
     */
    @NonNull
    private final FrameLayout frameLayout;
    /**
     * Shows voteCount as text.
     */
    @NonNull
    private final TextView countText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public VoteItemBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 outer LinearLayout, 1 stroke card, 2 inner ConstraintLayout, 3
        // dividerView2, 4 the parent's divider, 5 title, 6 badge card, 7 frame, 8 count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VoteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable ids, cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[5]
                , (View) bindings[4]
        );
        // super.rootLayout is the inner ConstraintLayout from slot 2; the rootLayout declared here
        // hides it and is the outer LinearLayout from slot 0.
        super.rootLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.strokeCard = (MaterialCardView) bindings[1];
        this.strokeCard.setTag(null);
        this.dividerView2 = (View) bindings[3];
        this.dividerView2.setTag(null);
        this.badgeCard = (MaterialCardView) bindings[6];
        this.badgeCard.setTag(null);
        this.frameLayout = (FrameLayout) bindings[7];
        this.frameLayout.setTag(null);
        this.countText = (TextView) bindings[8];
        this.countText.setTag(null);
        this.titleText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // The first pass sees only 0x200, which every group mask contains, so all views are
        // written.
        invalidateAll();
    }

    /**
     * Bit 0x4 is inside every group mask that reads the model, so a model-wide notification
     * refreshes all of them.
     */
    private boolean onViewModelChanged(VoteItemViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * canVote changes (slot 3) re-run the canVote and voted group behind mask 0x21c.
     */
    private boolean onEnabledChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onCheckedChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onExpandedChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * voteCount changes (slot 8) only rewrite the count text through mask 0x304.
     */
    private boolean onCountChanged(ObservableInt observable, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onDisplayedChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is model.progressWidth; bit 0x20 re-tests whether it is above zero and reapplies
     * dividerView's int value and visibility.
     */
    private boolean onColorIndexChanged(ObservableInt observable, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemChanged(ObservableField<VoteItemEntity> observable, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        VoteItemViewModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;


        // A null model makes the click do nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.runCancelAction();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; 0x200 also selects the frame background and the first
            // theme-color read.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starts at -1, so the binding reports pending work until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BindingIds.VIEW_MODEL is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((VoteItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VoteItemViewModel ViewModel) {
        // Registering the model at slot 2 sends its BindingIds.ALL notifications to
        // onViewModelChanged; null drops the previous registration.
        updateRegistration(2, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((ObservableField<VoteItemEntity>) object, fieldId);
            case 1:
                return onDisplayedChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onViewModelChanged((VoteItemViewModel) object, fieldId);
            case 3:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onCheckedChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onColorIndexChanged((ObservableInt) object, fieldId);
            case 6:
                return onExpandedChanged((ObservableBoolean) object, fieldId);
            case 7:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 8:
                return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; the branch bits ORed in later go only into this
            // local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoteItemViewModel model = this.model;
        String countString = null;
        String title = null;
        ObservableBoolean modelEnabled = null;
        ObservableBoolean modelChecked = null;
        View.OnClickListener itemClickListener = null;
        boolean displayed = false;
        boolean enabled = false;
        boolean checked = false;
        boolean notChecked = false;
        boolean expanded = false;
        boolean selected = false;
        boolean hasColorIndex = false;
        int colorIndex = 0;
        int titleColor = 0;

        // 0x3ff is the ten base bits 0x1 to 0x200; no higher bit is set yet at this point.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // A null model, field or entity leaves the title null.
            if ((dirtyFlags & 0x205L) != 0) {
                // read model.vote.get().title
                ObservableField<VoteItemEntity> modelItem = model != null ? model.vote : null;
                updateRegistration(0, modelItem);
                VoteItemEntity item = modelItem != null ? modelItem.get() : null;
                title = item != null ? item.getTitle() : null;
            }
            if ((dirtyFlags & 0x206L) != 0) {
                ObservableBoolean modelDisplayed = model != null ? model.highlighted : null;
                updateRegistration(1, modelDisplayed);
                displayed = modelDisplayed != null ? modelDisplayed.get() : false;
                // 0x2000 (highlighted) later forces a theme-color read for the stroke; otherwise
                // 0x1000 is set and the stroke uses color_dddddd.
                dirtyFlags |= displayed ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x21cL) != 0) {
                if (model != null) {
                    modelEnabled = model.canVote;
                    modelChecked = model.voted;
                }
                // canVote and voted are registered together because both feed clickability and
                // count visibility.
                updateRegistration(3, modelEnabled);
                updateRegistration(4, modelChecked);
                enabled = modelEnabled != null ? modelEnabled.get() : false;
                // 0xa1c adds 0x800 to 0x21c; 0x10000 (canVote false) later forces voted to be read
                // again.
                if ((dirtyFlags & 0xa1cL) != 0) {
                    dirtyFlags |= enabled ? 0x20000L : 0x10000L;
                }
                checked = modelChecked != null ? modelChecked.get() : false;
                notChecked = !checked;
                // 0x200000 (not voted) later triggers the second canVote read and notEnabled;
                // 0x100000 is set otherwise.
                dirtyFlags |= notChecked ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x23cL) != 0) {
                ObservableInt modelColorIndex = model != null ? model.progressWidth : null;
                updateRegistration(5, modelColorIndex);
                colorIndex = modelColorIndex != null ? modelColorIndex.get() : 0;
                // Example: progressWidth 0 gives false and 0x400; 5 gives true and 0x800, which
                // also causes canVote to be read again below.
                hasColorIndex = colorIndex > 0;
                dirtyFlags |= hasColorIndex ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x204L) != 0 && model != null) {
                // Rebuilt on each model change or full invalidate; with no model it stays null and
                // the outer layout gets a null listener.
                itemClickListener = model.createClickListener();
            }
            if ((dirtyFlags & 0x244L) != 0) {
                ObservableBoolean modelExpanded = model != null ? model.anonymous : null;
                updateRegistration(6, modelExpanded);
                expanded = modelExpanded != null ? modelExpanded.get() : false;
                // Two bits per branch; 0x80000 is part of the 0x882000 theme-color test.
                dirtyFlags |= expanded ? (0x8000L | 0x80000L) : (0x4000L | 0x40000L);
                // color_333333 while anonymous is true, color_666666 otherwise, applied to the
                // title below.
                titleColor = expanded ? ViewDataBinding.getColorFromResource(this.titleText, R.color.color_333333)
                        : ViewDataBinding.getColorFromResource(this.titleText, R.color.color_666666);
            }
            if ((dirtyFlags & 0x284L) != 0) {
                ObservableBoolean modelSelected = model != null ? model.selected : null;
                updateRegistration(7, modelSelected);
                selected = modelSelected != null ? modelSelected.get() : false;
                dirtyFlags |= selected ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableInt modelCount = model != null ? model.voteCount : null;
                updateRegistration(8, modelCount);
                // A missing voteCount field shows "0".
                countString = String.valueOf(modelCount != null ? modelCount.get() : 0);
            }
        }

        int themeColor = 0;
        if ((dirtyFlags & 0x200L) != 0) {
            // A full invalidate reads the theme color for the frame background.
            themeColor = ThemeManager.getInstance().getThemeColor();
        }
        // the enabled state is also needed when a color index is set or the item is unchecked
        boolean notEnabled = false;
        // 0x200800 is 0x200000 (not voted) plus 0x800 (progressWidth above zero).
        if ((dirtyFlags & 0x200800L) != 0) {
            if (model != null) {
                modelEnabled = model.canVote;
            }
            updateRegistration(3, modelEnabled);
            if (modelEnabled != null) {
                enabled = modelEnabled.get();
            }
            if ((dirtyFlags & 0xa1cL) != 0) {
                dirtyFlags |= enabled ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                // notEnabled is set only when not voted; otherwise it stays false.
                notEnabled = !enabled;
            }
        }
        if ((dirtyFlags & 0x882000L) != 0) {
            // 0x882000 joins 0x2000 (highlighted), 0x80000 (anonymous) and 0x800000 (selected),
            // the branches that use the theme color.
            themeColor = ThemeManager.getInstance().getThemeColor();
        }
        int strokeColor = 0;
        if ((dirtyFlags & 0x206L) != 0) {
            // Example: highlighted true gives the theme color; false gives color_dddddd.
            strokeColor = displayed ? themeColor
                    : ViewDataBinding.getColorFromResource(this.strokeCard, R.color.color_dddddd);
        }
        int indicatorColor = 0;
        if ((dirtyFlags & 0x244L) != 0) {
            indicatorColor = expanded ? themeColor
                    : ViewDataBinding.getColorFromResource(this.dividerView2, R.color.white);
        }
        boolean clickable = false;
        if ((dirtyFlags & 0x21cL) != 0) {
            // Example: voted false and canVote false make notChecked and notEnabled both true, so
            // clickable is true and a tap runs runCancelAction; once voted is true it is false
            // whatever canVote is.
            clickable = notChecked && notEnabled;
        }
        int dividerColor = 0;
        if ((dirtyFlags & 0x284L) != 0) {
            dividerColor = selected ? themeColor
                    : ViewDataBinding.getColorFromResource(this.dividerView, R.color.color_eaeaea);
        }
        // the checked state is only needed when the item is not enabled
        if ((dirtyFlags & 0x10000L) != 0) {
            if (model != null) {
                modelChecked = model.voted;
            }
            updateRegistration(4, modelChecked);
            if (modelChecked != null) {
                checked = modelChecked.get();
            }
        }
        boolean countVisible = false;
        if ((dirtyFlags & 0xa1cL) != 0) {
            // Example: canVote false and voted true show the count; both false hide it.
            countVisible = enabled || checked;
        }
        boolean dividerVisible = false;
        if ((dirtyFlags & 0x23cL) != 0) {
            // The divider shows only when progressWidth is above zero and the count is visible.
            dividerVisible = hasColorIndex && countVisible;
        }
        // batch finished
        if ((dirtyFlags & 0x21cL) != 0) {
            // ViewBindingAdapter.setOnClick sets both the listener and the clickable flag, so with
            // clickable false the inner layout is not clickable.
            ViewBindingAdapter.setOnClick(super.rootLayout, mCallback, clickable);
            ViewBindingAdapters.setVisibilityBoolean(this.countText, countVisible);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // The outer layout takes whatever listener the model created, including null.
            this.rootLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x206L) != 0) {
            this.strokeCard.setStrokeColor(strokeColor);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            ViewBindingAdapter.setBackground(this.dividerView2, Converters.convertColorToDrawable(indicatorColor));
            this.titleText.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.badgeCard, selected);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Only a full invalidate repaints the frame.
            ViewBindingAdapter.setBackground(this.frameLayout, Converters.convertColorToDrawable(themeColor));
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.countText, countString);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            // 0x224 covers progressWidth, model and full invalidate; the raw progressWidth value
            // goes to the divider through setIntValue.
            ViewBindingAdapters.setIntValue(this.dividerView, colorIndex);
        }
        if ((dirtyFlags & 0x23cL) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.dividerView, dividerVisible);
        }
    }

}
