/*
 * Binds a RoundTableDetailPkViewModel to a two-option vote card. It fills in the option titles,
 * labels, percentages and a summary, sizes and styles two progress bars, attaches the view model's
 * click listeners, and chooses which of the vote, result and voted-card layouts are shown. The
 * model sits in slot 3, and eleven of its observables are registered in the other slots from 0 to
 * 11. Each slot's handler sets one bit in mDirtyFlags, and invalidateAll sets 0x1000.
 * executeBindings takes and clears the bits under the lock, reads only the observables whose masks
 * are hit, and writes only the views those masks cover.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.VoteItemEntity;
import com.zalrimex.app.viewmodel.view.RoundTableDetailPkViewModel;
import io.pritatec.library.binding.adapter.view.ViewAdapter;
import io.pritatec.viewmodel.BindingIds;

public class ViewRoundTableDetailPkBindingImpl extends RoundTableDetailPkBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1000 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * These views have no field in RoundTableDetailPkBinding. mboundView15 receives the done
     * listener, and mboundView3 and mboundView5 show the titles of option one and option two.
     */
    private final TextView mboundView15;
    private final TextView mboundView3;
    private final TextView mboundView5;

    static {
        // iv_user has no binding expression, so it is found by id and given slot 16 of the
        // 17-entry array; it is passed to the base class and never written here.
        sViewsWithIds.put(R.id.iv_user, 16);
    }

    public ViewRoundTableDetailPkBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 3 is the model itself. 0x8 is part of every read mask, so a whole-model notification
     * re-reads every observable.
     */
    private boolean onChangeViewModel(RoundTableDetailPkViewModel ViewModel, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }


    /**
     * Slot 9, which executeBindings registers as viewModel.hasVoted. 0x200 lies inside the 0x120c
     * mask, so a change in the vote reruns the whole open/closed visibility decision.
     */
    private boolean onChangeShowFlag(ObservableBoolean ShowFlag, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }


    /**
     * Slot 2, registered as viewModel.isVoteClosed; 0x4 hits the 0x120c mask, which reads the flag
     * and recomputes the three layout visibilities.
     */
    private boolean onChangeCheckedState(ObservableBoolean CheckedState, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }


    /**
     * Slot 4, registered as viewModel.optionTwoWidth; 0x10 hits mask 0x1018, which re-reads that
     * width and chooses redProgressDrawable again.
     */
    private boolean onChangeProgressMax(ObservableInt progressMax, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }


    /**
     * Slot 6, registered as viewModel.optionTwoLabel; 0x40 only refreshes optionTwoLabelText
     * through mask 0x1048.
     */
    private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }


    /**
     * Slot 1, registered as viewModel.optionTwo; 0x2 only refreshes option two's title through
     * mask 0x100a.
     */
    private boolean onChangeSecondItem(ObservableField<VoteItemEntity> SecondItem, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }


    /**
     * Slot 5, registered as viewModel.optionTwoPercent; 0x20 only refreshes optionTwoPercentText
     * through mask 0x1028.
     */
    private boolean onChangeCaption(ObservableField<String> Caption, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }


    /**
     * Slot 10, registered as viewModel.voteSummary; 0x400 only refreshes voteSummaryText through
     * mask 0x1408.
     */
    private boolean onChangeHint(ObservableField<String> Hint, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }


    /**
     * Slot 8, registered as viewModel.optionOneWidth; 0x100 hits mask 0x1108, which re-reads that
     * width and chooses blueProgressDrawable again.
     */
    private boolean onChangeProgress(ObservableInt Progress, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }


    /**
     * Slot 11, registered as viewModel.optionOneLabel; 0x800 only refreshes optionOneLabelText
     * through mask 0x1808.
     */
    private boolean onChangeLabel(ObservableField<String> Label, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }


    /**
     * Slot 0, registered as viewModel.optionOne; 0x1 only refreshes option one's title through
     * mask 0x1009.
     */
    private boolean onChangeFirstItem(ObservableField<VoteItemEntity> FirstItem, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }


    /**
     * Slot 7, registered as viewModel.optionOnePercent; 0x80 only refreshes optionOnePercentText
     * through mask 0x1088.
     */
    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }


    /**
     * The slot numbers here must match the updateRegistration calls in executeBindings; an unknown
     * slot reports no change.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstItem((ObservableField<VoteItemEntity>) object, fieldId);
            case 1:
                return onChangeSecondItem((ObservableField<VoteItemEntity>) object, fieldId);
            case 2:
                return onChangeCheckedState((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModel((RoundTableDetailPkViewModel) object, fieldId);
            case 4:
                return onChangeProgressMax((ObservableInt) object, fieldId);
            case 5:
                return onChangeCaption((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeProgress((ObservableInt) object, fieldId);
            case 9:
                return onChangeShowFlag((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeHint((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps any bit set by a notification during this pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        RoundTableDetailPkViewModel viewModel = this.mViewModel;
        View.OnClickListener viewModelOptionOneClickListener;
        View.OnClickListener viewModelOptionTwoClickListener;
        View.OnClickListener viewModelCreateDoneClickListener;
        String optionOneTitle;
        String optionTwoTitle;
        String optionOneLabel;
        String optionTwoLabel;
        String optionOnePercent;
        String optionTwoPercent;
        String voteSummary;
        int optionOneWidth;
        int optionTwoWidth;
        boolean optionOneWidthPositive;
        boolean optionTwoWidthPositive;
        Drawable blueProgressDrawable;
        Drawable redProgressDrawable;
        boolean isVoteClosed;
        boolean notVoteClosed;

        // 0x1fff is the union of all thirteen external bits, 0x1 to 0x1000. Each mask below is one
        // observable's bit plus 0x8 (model replaced) and 0x1000 (invalidated); for example, 0x1009
        // = 0x1000 | 0x8 | 0x1.
        if ((dirtyFlags & 0x1fffL) != 0L) {
            if ((dirtyFlags & 0x1009L) != 0L) {
                ObservableField<VoteItemEntity> viewModelOptionOne = viewModel != null ? viewModel.optionOne : null;
                updateRegistration(0, viewModelOptionOne);
                VoteItemEntity optionOne = viewModelOptionOne != null ? viewModelOptionOne.get() : null;
                optionOneTitle = optionOne != null ? optionOne.getTitle() : null;
            } else {
                optionOneTitle = null;
            }
            if ((dirtyFlags & 0x100aL) != 0L) {
                ObservableField<VoteItemEntity> viewModelOptionTwo = viewModel != null ? viewModel.optionTwo : null;
                updateRegistration(1, viewModelOptionTwo);
                VoteItemEntity optionTwo = viewModelOptionTwo != null ? viewModelOptionTwo.get() : null;
                optionTwoTitle = optionTwo != null ? optionTwo.getTitle() : null;
            } else {
                optionTwoTitle = null;
            }
            // 0x120c adds hasVoted's 0x200 to isVoteClosed's 0x4. The state read sets local bits:
            // 0x400000 for closed or 0x200000 for open, then 0x2000|0x80000 when closed or
            // 0x4000|0x100000 when open. A null model or null observable counts as open.
            long closedFlags = dirtyFlags & 0x120cL;
            if (closedFlags != 0L) {
                ObservableBoolean viewModelIsVoteClosed = viewModel != null ? viewModel.isVoteClosed : null;
                updateRegistration(2, viewModelIsVoteClosed);
                isVoteClosed = viewModelIsVoteClosed != null ? viewModelIsVoteClosed.get() : false;
                if (closedFlags != 0L) {
                    dirtyFlags |= isVoteClosed ? 0x400000L : 0x200000L;
                }
                notVoteClosed = !isVoteClosed;
                if ((dirtyFlags & 0x120cL) != 0L) {
                    if (notVoteClosed) {
                        dirtyFlags |= 0x4000L | 0x100000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x80000L;
                    }
                }
            } else {
                isVoteClosed = false;
                notVoteClosed = false;
            }
            // Reads option two's width, which is 0 for a null model or observable. 0x10000 and
            // 0x8000 mark a zero or non-zero width and exist only in this pass.
            long optionTwoWidthFlags = dirtyFlags & 0x1018L;
            if (optionTwoWidthFlags != 0L) {
                ObservableInt viewModelOptionTwoWidth = viewModel != null ? viewModel.optionTwoWidth : null;
                updateRegistration(4, viewModelOptionTwoWidth);
                optionTwoWidth = viewModelOptionTwoWidth != null ? viewModelOptionTwoWidth.get() : 0;
                boolean optionTwoWidthZero = optionTwoWidth == 0;
                optionTwoWidthPositive = optionTwoWidth > 0;
                if (optionTwoWidthFlags != 0L) {
                    dirtyFlags |= optionTwoWidthZero ? 0x10000L : 0x8000L;
                }
                // the bar is rounded on both ends when the other option has no width
                redProgressDrawable = AppCompatResources.getDrawable(this.redProgressView.getContext(),
                        optionTwoWidthZero ? R.drawable.ic_red_progress_round : R.drawable.ic_red_progress);
            } else {
                redProgressDrawable = null;
                optionTwoWidth = 0;
                optionTwoWidthPositive = false;
            }
            if ((dirtyFlags & 0x1028L) != 0L) {
                ObservableField<String> viewModelOptionTwoPercent = viewModel != null ? viewModel.optionTwoPercent : null;
                updateRegistration(5, viewModelOptionTwoPercent);
                optionTwoPercent = viewModelOptionTwoPercent != null ? viewModelOptionTwoPercent.get() : null;
            } else {
                optionTwoPercent = null;
            }
            if ((dirtyFlags & 0x1048L) != 0L) {
                ObservableField<String> viewModelOptionTwoLabel = viewModel != null ? viewModel.optionTwoLabel : null;
                updateRegistration(6, viewModelOptionTwoLabel);
                optionTwoLabel = viewModelOptionTwoLabel != null ? viewModelOptionTwoLabel.get() : null;
            } else {
                optionTwoLabel = null;
            }
            // New listeners are requested from the model only when it was replaced or everything
            // was invalidated. With a null model all three are null, so the setOnClickListener
            // calls below remove any earlier listener.
            if ((dirtyFlags & 0x1008L) != 0L && viewModel != null) {
                viewModelOptionTwoClickListener = viewModel.createOptionTwoClickListener();
                viewModelOptionOneClickListener = viewModel.createOptionOneClickListener();
                viewModelCreateDoneClickListener = viewModel.createDoneClickListener();
            } else {
                viewModelOptionTwoClickListener = null;
                viewModelOptionOneClickListener = null;
                viewModelCreateDoneClickListener = null;
            }
            if ((dirtyFlags & 0x1088L) != 0L) {
                ObservableField<String> viewModelOptionOnePercent = viewModel != null ? viewModel.optionOnePercent : null;
                updateRegistration(7, viewModelOptionOnePercent);
                optionOnePercent = viewModelOptionOnePercent != null ? viewModelOptionOnePercent.get() : null;
            } else {
                optionOnePercent = null;
            }
            // Mirrors the option-two width step. Option one's width, 0 when absent, chooses
            // blueProgressDrawable, taking the round variant when this width is 0; 0x40000 and
            // 0x20000 are the local zero and non-zero bits.
            long optionOneWidthFlags = dirtyFlags & 0x1108L;
            if (optionOneWidthFlags != 0L) {
                ObservableInt viewModelOptionOneWidth = viewModel != null ? viewModel.optionOneWidth : null;
                updateRegistration(8, viewModelOptionOneWidth);
                optionOneWidth = viewModelOptionOneWidth != null ? viewModelOptionOneWidth.get() : 0;
                boolean optionOneWidthZero = optionOneWidth == 0;
                optionOneWidthPositive = optionOneWidth > 0;
                if (optionOneWidthFlags != 0L) {
                    dirtyFlags |= optionOneWidthZero ? 0x40000L : 0x20000L;
                }
                blueProgressDrawable = AppCompatResources.getDrawable(this.blueProgressView.getContext(),
                        optionOneWidthZero ? R.drawable.ic_blue_progress_round : R.drawable.ic_blue_progress);
            } else {
                blueProgressDrawable = null;
                optionOneWidth = 0;
                optionOneWidthPositive = false;
            }
            if ((dirtyFlags & 0x1408L) != 0L) {
                ObservableField<String> viewModelVoteSummary = viewModel != null ? viewModel.voteSummary : null;
                updateRegistration(10, viewModelVoteSummary);
                voteSummary = viewModelVoteSummary != null ? viewModelVoteSummary.get() : null;
            } else {
                voteSummary = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                ObservableField<String> viewModelOptionOneLabel = viewModel != null ? viewModel.optionOneLabel : null;
                updateRegistration(11, viewModelOptionOneLabel);
                optionOneLabel = viewModelOptionOneLabel != null ? viewModelOptionOneLabel.get() : null;
            } else {
                optionOneLabel = null;
            }
        } else {
            // When no external bit is set, nothing is read from the model and every value keeps
            // its empty default.
            viewModelOptionTwoClickListener = null;
            viewModelCreateDoneClickListener = null;
            blueProgressDrawable = null;
            optionOneTitle = null;
            redProgressDrawable = null;
            viewModelOptionOneClickListener = null;
            optionOnePercent = null;
            optionOneLabel = null;
            optionTwoPercent = null;
            optionTwoLabel = null;
            voteSummary = null;
            optionTwoTitle = null;
            optionOneWidth = 0;
            optionTwoWidthPositive = false;
            isVoteClosed = false;
            optionOneWidthPositive = false;
            notVoteClosed = false;
            optionTwoWidth = 0;
        }

        // hasVoted is only read while the vote is still open
        boolean hasVoted;
        boolean showVoteLayout;
        // 0x304000 combines the open-state bits 0x200000, 0x100000 and 0x4000, so this block runs
        // only on passes where the state step set them. Example: isVoteClosed false and hasVoted
        // false give showVoteLayout true.
        if ((dirtyFlags & 0x304000L) != 0L) {
            ObservableBoolean viewModelHasVoted = viewModel != null ? viewModel.hasVoted : null;
            updateRegistration(9, viewModelHasVoted);
            hasVoted = viewModelHasVoted != null ? viewModelHasVoted.get() : false;
            if ((dirtyFlags & 0x4000L) != 0L) {
                showVoteLayout = !hasVoted;
            } else {
                showVoteLayout = false;
            }
        } else {
            hasVoted = false;
            showVoteLayout = false;
        }

        long visibilityFlags = dirtyFlags & 0x120cL;
        boolean showResultLayout;
        boolean showVotedCard;
        // Open and not voted shows only voteLayout. Open and voted shows resultLayout and
        // votedCard. Closed shows only resultLayout, because hasVoted was not read and stays
        // false. With no view model the state counts as open and not voted, so voteLayout is
        // shown.
        if (visibilityFlags != 0L) {
            if (!notVoteClosed) {
                showVoteLayout = false;
            }
            showVotedCard = notVoteClosed ? hasVoted : false;
            showResultLayout = isVoteClosed ? true : hasVoted;
        } else {
            showResultLayout = false;
            showVoteLayout = false;
            showVotedCard = false;
        }

        // Visibility is written only when a 0x120c bit was set; on other passes the three layouts
        // keep their state.
        if (visibilityFlags != 0L) {
            ViewAdapter.setVisible(this.resultLayout, showResultLayout);
            ViewAdapter.setVisible(this.voteLayout, showVoteLayout);
            ViewAdapter.setVisible(this.votedCard, showVotedCard);
        }
        // Each side's frame votes for its side; mboundView15, in the voted card, gets the one from
        // createDoneClickListener (the page's share).
        if ((dirtyFlags & 0x1008L) != 0L) {
            this.optionTwoFrame.setOnClickListener(viewModelOptionTwoClickListener);
            this.optionOneFrame.setOnClickListener(viewModelOptionOneClickListener);
            this.mboundView15.setOnClickListener(viewModelCreateDoneClickListener);
        }
        // Option one's width sizes redProgressView, while blueProgressView gets the background
        // chosen from option one's width. Example: optionOneWidth 120 and optionTwoWidth 0 give a
        // visible red bar of width 120 with ic_red_progress_round, and a hidden zero-width blue
        // bar with ic_blue_progress.
        if ((dirtyFlags & 0x1108L) != 0L) {
            ViewBindingAdapter.setBackground(this.blueProgressView, blueProgressDrawable);
            ViewAdapter.setWidth(this.redProgressView, optionOneWidth);
            ViewAdapter.setVisible(this.redProgressView, optionOneWidthPositive);
        }
        // Option two's width sizes blueProgressView and chooses redProgressView's background. A
        // single width change therefore updates one bar's size and the other bar's background;
        // both bars are fully refreshed only when 0x8 or 0x1000 is set.
        if ((dirtyFlags & 0x1018L) != 0L) {
            ViewAdapter.setWidth(this.blueProgressView, optionTwoWidth);
            ViewAdapter.setVisible(this.blueProgressView, optionTwoWidthPositive);
            ViewBindingAdapter.setBackground(this.redProgressView, redProgressDrawable);
        }
        // The titles come from each option's VoteItemEntity; a null field or null item passes null
        // text.
        if ((dirtyFlags & 0x1009L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, optionOneTitle);
        }
        if ((dirtyFlags & 0x100aL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, optionTwoTitle);
        }
        if ((dirtyFlags & 0x1408L) != 0L) {
            TextViewBindingAdapter.setText(this.voteSummaryText, voteSummary);
        }
        if ((dirtyFlags & 0x1048L) != 0L) {
            TextViewBindingAdapter.setText(this.optionTwoLabelText, optionTwoLabel);
        }
        if ((dirtyFlags & 0x1028L) != 0L) {
            TextViewBindingAdapter.setText(this.optionTwoPercentText, optionTwoPercent);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            TextViewBindingAdapter.setText(this.optionOneLabelText, optionOneLabel);
        }
        if ((dirtyFlags & 0x1088L) != 0L) {
            TextViewBindingAdapter.setText(this.optionOnePercentText, optionOnePercent);
        }
    }

    /**
     * Replaces the flags with 0x1000, which every read mask contains, so the next pass re-reads
     * and re-binds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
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

    /**
     * Only BindingIds.VIEW_MODEL is accepted; any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((RoundTableDetailPkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model in slot 3 and sets 0x8, the bit shared by every read mask, so the
     * next pass re-reads each observable from it.
     */
    public void setViewModel(RoundTableDetailPkViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * 12 is the number of observable slots. The casts follow the base constructor's parameter
     * order, and bindings[16] is the iv_user image found by id.
     */
    private ViewRoundTableDetailPkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 12
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (CardView) bindings[14]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[12]
            , (ImageView) bindings[16]
            , (ImageView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
            this.resultLayout.setTag(null);
            this.voteLayout.setTag(null);
            this.rootLayout.setTag(null);
            this.votedCard.setTag(null);
            this.optionTwoFrame.setTag(null);
            this.optionOneFrame.setTag(null);
            this.blueProgressView.setTag(null);
            this.redProgressView.setTag(null);
            // These three views have no base-class field, so they are cast and kept here before
            // their tags are cleared.
            this.mboundView15 = (TextView) bindings[15];
            this.mboundView15.setTag(null);
            this.mboundView3 = (TextView) bindings[3];
            this.mboundView3.setTag(null);
            this.mboundView5 = (TextView) bindings[5];
            this.mboundView5.setTag(null);
            this.voteSummaryText.setTag(null);
            this.optionTwoLabelText.setTag(null);
            this.optionTwoPercentText.setTag(null);
            this.optionOneLabelText.setTag(null);
            this.optionOnePercentText.setTag(null);
            setRootTag(root);
            invalidateAll();
    }

}
