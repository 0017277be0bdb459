/*
 * Binds a round-table vote view model to a card showing a title, a description and a submit
 * button, and drives a nested include_recycler binding held in toolbar. Each observable field of
 * the model owns a dirty bit; changes only set bits and request a rebind. executeBindings reads
 * the mask once, re-registers the fields it reads and updates just the affected views. The submit
 * button's color, background, label and click listener follow canSubmit and hasVoted, while
 * isVoteFinished hides the whole submit card. Invalidation, the pending check, the lifecycle owner
 * and each binding pass are forwarded to the nested toolbar binding so it stays in step.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.viewmodel.view.RoundTableVoteViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public class IncludeRecyclerBinding extends SaleReasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots, matching the seven views passed to mapBindings. The view in slot 1
        // (contentLayout) holds one include of include_recycler, whose binding lands in slot 6 and
        // becomes toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
                , new String[]{"include_recycler"}
                , new int[]{6}
                , new int[]{R.layout.include_recycler});
        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 voteTitle, 0x2 view model, 0x4 canSubmit, 0x8 isVoteFinished, 0x10
     * voteDescription, 0x40 hasVoted, 0x80 full rebind. The mask is read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView msgBuyAndRestock;
    @NonNull
    private final TextView msgContent;
    @NonNull
    private final CardView submit;
    @NonNull
    private final TextView submitButton;

    public IncludeRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private IncludeRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable ids, 0 to 6, handled by onFieldChange.
        super(bindingComponent, root, 7
                , (LinearLayout) bindings[0]
                , (HeaderViewModel) bindings[6]
        );
        this.rootLayout.setTag(null);
        // Registers toolbar as a child of this binding, so its views belong to this binding's
        // hierarchy for rebinding.
        setContainedBinding(this.toolbar);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.msgBuyAndRestock = (TextView) bindings[2];
        this.msgBuyAndRestock.setTag(null);
        this.msgContent = (TextView) bindings[3];
        this.msgContent.setTag(null);
        this.submit = (CardView) bindings[4];
        this.submit.setTag(null);
        this.submitButton = (TextView) bindings[5];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x80, which every field mask in executeBindings includes. It also
            // invalidates toolbar, so the first pass redraws both levels.
            mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar also counts, so a caller checking this binding sees
        // the include's state too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BindingIds.VIEW_MODEL is accepted; any other id returns false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((RoundTableVoteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RoundTableVoteViewModel ViewModel) {
        // Registers the model as local field 1, so a whole-model notification sets bit 0x2, the
        // same bit a new model sets here.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 is part of every field mask (0x83, 0x86, 0x8a, 0x92, 0xc2), so a new model
            // refreshes all its fields and re-registers them on the new instance.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested include uses the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. The handlers map 0 to 0x1, 1 to
        // 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10, 5 to 0x20 and 6 to 0x40, and each reacts only to
        // BindingIds.ALL.
        switch (localFieldId) {
            case 0:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeItemViewModel((RoundTableVoteViewModel) object, fieldId);
            case 2:
                return onChangeCheckedFlag((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeSubtitleText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeRecyclerViewModel((HeaderViewModel) object, fieldId);
            case 6:
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModel(RoundTableVoteViewModel ItemViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckedFlag(ObservableBoolean CheckedFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibleFlag(ObservableBoolean VisibleFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleText(ObservableField<String> SubtitleText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecyclerViewModel(HeaderViewModel RecyclerViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(ObservableBoolean LoadingFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under one lock, so changes made during this pass set new bits for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all expressions in the pass see the same model instance.
        RoundTableVoteViewModel viewModel = mViewModel;
        int whiteColorRes = R.color.white;
        String viewModelVoteTitleGet;
        boolean viewModelCanSubmitGet;
        int submitButtonTextColor;
        boolean viewModelIsVoteFinishedNotGet;
        String viewModelVoteDescriptionGet;
        boolean viewModelHasVotedGet;
        String submitButtonText;

        // 0xdf covers the bits that feed the fields read below. If none is set, all values fall to
        // null, false or 0 and only the nested toolbar is bound.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0x83L) != 0) {
                ObservableField<String> voteTitle = null;
                if (viewModel != null) {
                    voteTitle = viewModel.voteTitle;
                }
                updateRegistration(0, voteTitle);
                if (voteTitle != null) {
                    viewModelVoteTitleGet = voteTitle.get();
                } else {
                    viewModelVoteTitleGet = null;
                }
            } else {
                viewModelVoteTitleGet = null;
            }
            // Example: canSubmit false marks 0x100 and 0x400 and picks color_999999 for the text.
            // True marks 0x200 and 0x800 and picks white, and the 0x800 bit later fetches the
            // theme main color for the background.
            if ((dirtyFlags & 0x86L) != 0) {
                ObservableBoolean canSubmit = null;
                if (viewModel != null) {
                    canSubmit = viewModel.canSubmit;
                }
                updateRegistration(2, canSubmit);
                if (canSubmit != null) {
                    viewModelCanSubmitGet = canSubmit.get();
                } else {
                    viewModelCanSubmitGet = false;
                }
                if (viewModelCanSubmitGet) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                submitButtonTextColor = ViewDataBinding.getColorFromResource(submitButton, !viewModelCanSubmitGet ? R.color.color_999999 : whiteColorRes);
            } else {
                viewModelCanSubmitGet = false;
                submitButtonTextColor = 0;
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                ObservableBoolean isVoteFinished = null;
                if (viewModel != null) {
                    isVoteFinished = viewModel.isVoteFinished;
                }
                updateRegistration(3, isVoteFinished);
                // A missing model or field counts as not finished, so the submit card stays
                // visible.
                viewModelIsVoteFinishedNotGet = !(isVoteFinished != null ? isVoteFinished.get() : false);
            } else {
                viewModelIsVoteFinishedNotGet = false;
            }
            if ((dirtyFlags & 0x92L) != 0) {
                ObservableField<String> voteDescription = null;
                if (viewModel != null) {
                    voteDescription = viewModel.voteDescription;
                }
                updateRegistration(4, voteDescription);
                if (voteDescription != null) {
                    viewModelVoteDescriptionGet = voteDescription.get();
                } else {
                    viewModelVoteDescriptionGet = null;
                }
            } else {
                viewModelVoteDescriptionGet = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableBoolean hasVoted = null;
                if (viewModel != null) {
                    hasVoted = viewModel.hasVoted;
                }
                updateRegistration(6, hasVoted);
                if (hasVoted != null) {
                    viewModelHasVotedGet = hasVoted.get();
                } else {
                    viewModelHasVotedGet = false;
                }
                // hasVoted true marks 0x2000 and 0x8000 and labels the button
                // str_share_my_vote_and_standpoint; false marks 0x1000 and 0x4000 and labels it
                // str_round_table_vote.
                if (viewModelHasVotedGet) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
                submitButtonText = submitButton.getResources().getString(viewModelHasVotedGet ? R.string.str_share_my_vote_and_standpoint : R.string.str_round_table_vote);
            } else {
                viewModelHasVotedGet = false;
                submitButtonText = null;
            }
        } else {
            viewModelVoteTitleGet = null;
            viewModelIsVoteFinishedNotGet = false;
            viewModelHasVotedGet = false;
            submitButtonText = null;
            viewModelVoteDescriptionGet = null;
            viewModelCanSubmitGet = false;
            submitButtonTextColor = 0;
        }

        // Fetched only when canSubmit is true (bit 0x800); otherwise the background below uses
        // white and this stays 0.
        int mainColor = (dirtyFlags & 0x800L) != 0 ? ThemeManager.getInstance().getMainColor() : 0;
        // Not voted: the vote button submits the choice. Voted: it shares it (the close listener hands 1 to the page's share).
        View.OnClickListener viewModelCloseListener = (dirtyFlags & 0x1000L) != 0 && viewModel != null ? viewModel.getSubmitListener() : null;
        // Only one of these two listeners is read per hasVoted change: bit 0x2000 takes the
        // model's close listener, and bit 0x1000 takes its submit listener.
        View.OnClickListener viewModelShareListener = (dirtyFlags & 0x2000L) != 0 && viewModel != null ? viewModel.getCloseListener() : null;
        long canSubmitDirtyFlags = dirtyFlags & 0x86L;
        // White when submission is off and the theme main color when it is on; the chosen color
        // becomes a ColorDrawable through convertColorToDrawable. Outside a canSubmit change the
        // value is 0 and is not applied.
        int submitButtonBackgroundColor = canSubmitDirtyFlags != 0 ? (!viewModelCanSubmitGet ? ViewDataBinding.getColorFromResource(submitButton, R.color.white) : mainColor) : 0;
        long hasVotedDirtyFlags = dirtyFlags & 0xc2L;
        View.OnClickListener submitButtonListener;
        if (hasVotedDirtyFlags != 0) {
            // With no model, both candidates are null, so the button loses its click listener.
            submitButtonListener = viewModelHasVotedGet ? viewModelShareListener : viewModelCloseListener;
        } else {
            submitButtonListener = null;
        }

        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.msgBuyAndRestock, viewModelVoteTitleGet);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewBindingAdapter.setText(this.msgContent, viewModelVoteDescriptionGet);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // The card is visible while the vote is not finished.
            ViewBindingAdapters.setVisibilityBoolean(this.submit, viewModelIsVoteFinishedNotGet);
        }
        if (canSubmitDirtyFlags != 0) {
            // Background and text color change together with canSubmit: white background with
            // color_999999 text when submission is off, main color with white text when it is on.
            ViewBindingAdapter.setBackground(this.submitButton, Converters.convertColorToDrawable(submitButtonBackgroundColor));
            this.submitButton.setTextColor(submitButtonTextColor);
        }
        if (hasVotedDirtyFlags != 0) {
            // Listener and label both follow hasVoted and are applied in the same step, so they
            // never disagree after a pass.
            this.submitButton.setOnClickListener(submitButtonListener);
            TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
        }
        // Runs the nested toolbar's pending bindings at the end of every pass, even when none of
        // this binding's own bits were set.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
