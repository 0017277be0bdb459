/*
 * Binds a vote card to a RoundTableListVoteViewModel and hosts an included recycler binding that
 * is refreshed, invalidated and given a lifecycle owner together with this one. Observable changes
 * mark bits in mDirtyFlags through onFieldChange. executeBindings then sets the card's click state
 * from voteFinished and userVoted, shows the list card when hasMoreItems is set, writes the vote
 * hint, colors the description from the theme and finally runs the included binding. A click on
 * the card reaches _internalCallbackOnClick, which asks the view model to reload.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.RoundTableListVoteViewModel;
import com.zalrimex.app.api3.ThemeManager;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

/**
 * Binds a vote card to RoundTableListVoteViewModel with an included recycler layout. Dirty bits: 0x1
 * voteFinished, 0x2 voteHint, 0x4 slot 2, 0x8 view model, 0x10 hasMoreItems, 0x20 userVoted, 0x40
 * full rebind. 0x80 and 0x100 exist only inside executeBindings and are never stored.
 */
public class RecyclerCardBinding extends RecyclerCardBindingBase implements PositionClickListener.ClickCallback2 {

    /**
     * Slot 1, the LinearLayout, holds one include of include_recycler, stored at index 6 of the
     * 7-entry bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sSparseIntArray;

    /**
     * Starts at -1 and is replaced by 0x40 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final MaterialCardView mCardRoot;

    private final LinearLayout mContainer;

    private final MaterialCardView mCardList;

    private final TextView mTitleText;

    /**
     * The only click callback; it is attached to itemLayout with a clickable flag computed on each
     * pass.
     */
    private final android.view.View.OnClickListener mCallback1;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"include_recycler"}, new int[]{6}, new int[]{com.azoya.cecsfn.R.layout.include_recycler});
        sSparseIntArray = null;
    }

    public RecyclerCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sSparseIntArray));
    }

    private RecyclerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 6 is the included binding built by mapBindings from sIncludes, and 6 is the number
        // of observable slots.
        super(bindingComponent, root, 6, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (HeaderViewModel) bindings[6], (android.widget.TextView) bindings[4]);
        this.itemLayout.setTag(null);
        // Marks recyclerInclude as contained, so it follows this binding's lifecycle and rebind
        // scheduling.
        setContainedBinding(this.recyclerInclude);
        this.mCardRoot = (MaterialCardView) bindings[0];
        this.mCardRoot.setTag(null);
        this.mContainer = (LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mCardList = (MaterialCardView) bindings[2];
        this.mCardList.setTag(null);
        this.mTitleText = (TextView) bindings[5];
        this.mTitleText.setTag(null);
        this.mDescText.setTag(null);
        setRootTag(root);
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Marks the included binding as well, so a full refresh reaches the recycler views too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x40L;
        }
        recyclerInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports pending work held only by the included binding, not just this binding's own
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id other than BindingIds.VIEW_MODEL returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
                boolean variableSet = true;
            if (BindingIds.VIEW_MODEL == variableId) {
                        setViewModel((RoundTableListVoteViewModel) variable);
                    }
                    else {
                                variableSet = false;
                    }

                    return variableSet;
    }

    /**
     * Sets 0x8, which is inside the masks for click state, list visibility and hint text; the
     * theme color is reread only on 0x40.
     */
    public void setViewModel(RoundTableListVoteViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * The included binding gets the same owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recyclerInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots match the registrations in executeBindings: 0 voteFinished, 1 voteHint, 4
     * hasMoreItems, 5 userVoted, 3 the view model. Slot 2 receives the HeaderViewModel type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onExpandedChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onIncludeChanged((HeaderViewModel) object, fieldId);
            case 3 :
                return onViewModelChanged((RoundTableListVoteViewModel) object, fieldId);
            case 4 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * As in every handler here, only a BindingIds.ALL notification marks the bit; a change to a
     * named property returns false.
     */
    private boolean onExpandedChanged(ObservableBoolean expanded, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> description, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIncludeChanged(HeaderViewModel include, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(RoundTableListVoteViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableBoolean selected, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean loading, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Data values that are not read in this pass keep their defaults (null, false or 0). Their
        // writes are guarded by the same masks, so the defaults do not reach the views.
        com.zalrimex.app.viewmodel.view.RoundTableListVoteViewModel ViewModel = viewModel;
        androidx.databinding.ObservableBoolean ViewModelVoteFinished = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVoteFinishedGet = false;
        androidx.databinding.ObservableField<java.lang.String> ViewModelVoteHint = null;
        androidx.databinding.ObservableBoolean ViewModelHasMoreItems = null;
        boolean ViewModelHasMoreItemsGet = false;
        java.lang.String ViewModelVoteHintGet = null;
        androidx.databinding.ObservableBoolean ViewModelUserVoted = null;
        boolean ViewModelUserVotedGet = false;
        int tintColor = 0;

        // The theme color is read only on a full rebind; with the bit clear, tintColor stays 0 and
        // the write at the end is skipped.
        if ((dirtyFlags & 0x40L) != 0) {
            // read the theme color for the description text
            tintColor = ThemeManager.getInstance().getThemeColor();
        }

        if (((dirtyFlags & 0x7bL) != 0) || ((dirtyFlags & 0x69L) != 0)) {


            // 0x69 is userVoted (0x20), view model (0x8), voteFinished (0x1) or full rebind. A
            // change to userVoted alone therefore rereads voteFinished too, because the click
            // state needs both values.
            if ((dirtyFlags & 0x69L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.voteFinished
                        ViewModelVoteFinished = ViewModel.voteFinished;
                    }
                    // With a null view model this unregisters slot 0, the value stays false and is
                    // negated to true, so the vote counts as still open.
                    updateRegistration(0, ViewModelVoteFinished);


                    if (ViewModelVoteFinished != null) {
                        // read ViewModel.voteFinished.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVoteFinishedGet = ViewModelVoteFinished.get();
                    }


                    // read !ViewModel.voteFinished.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVoteFinishedGet = !androidxDatabindingViewDataBindingSafeUnboxViewModelVoteFinishedGet;

                    // 0x100: the vote is still open, so userVoted has to be read as well
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxViewModelVoteFinishedGet ? 0x100L : 0x80L;
            }
            // 0x4a is voteHint (0x2), view model or full rebind.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.voteHint
                        ViewModelVoteHint = ViewModel.voteHint;
                    }
                    updateRegistration(1, ViewModelVoteHint);


                    if (ViewModelVoteHint != null) {
                        // read ViewModel.voteHint.get()
                        ViewModelVoteHintGet = ViewModelVoteHint.get();
                    }
            }
            // 0x58 is hasMoreItems (0x10), view model or full rebind.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.hasMoreItems
                        ViewModelHasMoreItems = ViewModel.hasMoreItems;
                    }
                    updateRegistration(4, ViewModelHasMoreItems);


                    if (ViewModelHasMoreItems != null) {
                        // read ViewModel.hasMoreItems.get()
                        ViewModelHasMoreItemsGet = ViewModelHasMoreItems.get();
                    }
            }
        }
        // Reached only while the vote is open. Otherwise ViewModelUserVotedGet stays false, and
        // the card ends up not clickable without userVoted being read.
        if ((dirtyFlags & 0x100L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.userVoted
                    ViewModelUserVoted = ViewModel.userVoted;
                }
                updateRegistration(5, ViewModelUserVoted);


                if (ViewModelUserVoted != null) {
                    // read ViewModel.userVoted.get()
                    ViewModelUserVotedGet = ViewModelUserVoted.get();
                }


                // read !ViewModel.userVoted.get()
                ViewModelUserVotedGet = !ViewModelUserVotedGet;
        }
        if ((dirtyFlags & 0x69L) != 0) {

            // The adapter keeps the listener in place and uses the flag only to set whether
            // itemLayout accepts clicks.
            ViewBindingAdapter.setOnClick(this.itemLayout, mCallback1, (androidxDatabindingViewDataBindingSafeUnboxViewModelVoteFinishedGet) && (ViewModelUserVotedGet));
        }
        if ((dirtyFlags & 0x58L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.mCardList, ViewModelHasMoreItemsGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            TextViewBindingAdapter.setText(this.mTitleText, ViewModelVoteHintGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // mDescText is colored only on a full rebind, so a theme change after binding shows
            // only after invalidateAll.
            this.mDescText.setTextColor(tintColor);
        }
        // Runs last, so the included recycler binding is brought up to date in the same pass as
        // this card.
        executeBindingsOn(recyclerInclude);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.zalrimex.app.viewmodel.view.RoundTableListVoteViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The sourceId is not checked because mCallback1 is the only callback; without a view
        // model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.runReloadAction();
        }
    }

}
