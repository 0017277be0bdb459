/*
 * Keeps the views of one logistics tracking node in step with a LogisticsItemViewModel, using the
 * Android Data Binding dirty-flag scheme. setViewModel and the view model's observable fields each
 * own one bit of mDirtyFlags. Their change callbacks arrive in onFieldChange, which sets that bit
 * and asks for a rebind. executeBindings later takes and clears the flags, rereads only the values
 * whose bits are set, re-registers the observables it read, and writes text, colors, sizes,
 * margins and visibility to the card and its three text views. Bit 0x400, set by invalidateAll, is
 * part of every mask, so a full invalidate refreshes everything.
 */
package com.zalrimex.app.binding;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.LogisticsEntity;
import com.zalrimex.app.item.LogisticsItemViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class LogisticsNodeBinding extends CardTextBinding {
    /**
     * There are no included layouts, so mapBindings needs only the view-id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The view with id clMasterNode is put in slot 6 of the bindings array, which is the slot
        // the constructor passes first to the parent; the other slots are found by their layout
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clMasterNode, 6);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final View mboundView5;
    /**
     * Bits 0x1 to 0x100 follow the nine observed slots 0 to 8 (bit 1 << slot), 0x200 marks view
     * model property id 10, and 0x400 means rebind everything. The field starts at -1 until the
     * constructor's invalidateAll narrows it to 0x400.
     */
    private long mDirtyFlags = -1L;

    public LogisticsNodeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 7 views into an array indexed by slot, and the private constructor
        // hands them out from there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LogisticsNodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the number of observable slots this binding registers, slots 0 to 8,
        // which match the cases in onFieldChange.
        super(bindingComponent, root, 9
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.google.android.material.card.MaterialCardView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // The layout tags were needed only by mapBindings to locate the views, so they are cleared
        // once each view is held in a field.
        this.cardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        // setRootTag lets the root view be mapped back to this binding.
        setRootTag(root);
        // Starts with a full rebind so that the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here, because 0x400 alone passes every mask in
            // executeBindings.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model variable is accepted; for any other id the method returns false to
        // tell the caller the id was not consumed.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((LogisticsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(LogisticsItemViewModel ViewModel) {
        // Registering at slot 0 routes the view model's own property callbacks to
        // onViewModelChanged, and a new view model replaces the earlier registration.
        updateRegistration(0, ViewModel);
        this.cardViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask that executeBindings tests (0x401, 0x403, 0x485, 0x609,
            // 0x411, 0x421, 0x441, 0x501), so setting a view model reruns every block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int localFieldId_ = localFieldId;
        // localFieldId is the slot given to updateRegistration. executeBindings fills the slots as
        // follows: 1 track, 2 sectionSpacing, 3 expandedFlag, 4 sectionTopMargin, 5
        // sectionNameVisible, 6 trackAvailable, 7 defaultSpacing and 8 sectionBottomMargin.
        switch (localFieldId_) {
            case 0: {
                return onViewModelChanged((LogisticsItemViewModel) object, fieldId);
            }
            case 1: {
                return onTrackChanged((ObservableField<LogisticsEntity.Track>) object, fieldId);
            }
            case 2: {
                return onStepChanged((ObservableInt) object, fieldId);
            }
            case 3: {
                return onActiveChanged((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onIndexChanged((ObservableInt) object, fieldId);
            }
            case 5: {
                return onFirstChanged((ObservableBoolean) object, fieldId);
            }
            case 6: {
                return onHighlightChanged((ObservableBoolean) object, fieldId);
            }
            case 7: {
                return onPositionChanged((ObservableInt) object, fieldId);
            }
            case 8: {
                return onTotalChanged((ObservableInt) object, fieldId);
            }
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }

    private boolean onViewModelChanged(LogisticsItemViewModel ViewModel, int fieldId) {
        // Only a full change (BindingIds.ALL) or property id 10 marks work; any other property id
        // returns false and leaves the views as they are.
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property 10 sets 0x200, and only the 0x609 mask contains that bit, so it reruns just
            // the expanded-flag and selectable logic that decides mboundView5's visibility.
            case 10: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTrackChanged(ObservableField<LogisticsEntity.Track> Track, int fieldId) {
        // Each single-value observable flags its own bit on a whole-value change. The boolean
        // result tells the framework whether to schedule a rebind.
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

    private boolean onStepChanged(ObservableInt Step, int fieldId) {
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

    private boolean onActiveChanged(ObservableBoolean Active, int fieldId) {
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

    private boolean onIndexChanged(ObservableInt Index, int fieldId) {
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

    private boolean onFirstChanged(ObservableBoolean First, int fieldId) {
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

    private boolean onHighlightChanged(ObservableBoolean Highlight, int fieldId) {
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

    private boolean onPositionChanged(ObservableInt Position, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTotalChanged(ObservableInt Total, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the view model once into a local makes the whole pass work from one view model.
        LogisticsItemViewModel cardViewModel = this.cardViewModel;
        Spanned cardViewModelTrackDescHtml = null;
        ObservableField<LogisticsEntity.Track> cardViewModelTrack = null;
        LogisticsEntity.Track cardViewModelTrackGet = null;
        String cardViewModelTrackGetUpdatedAt = null;
        String cardViewModelTrackGetSectionName = null;
        ObservableInt cardViewModelSectionSpacing = null;
        ObservableInt cardViewModelDefaultSpacing = null;
        int cardViewModelSectionSpacingGet = 0;
        int cardViewModelDefaultSpacingGet = 0;
        ObservableBoolean cardViewModelExpandedFlag1 = null;
        boolean cardViewModelExpandedFlag = false;
        ObservableInt cardViewModelSectionTopMargin = null;
        int cardViewModelSectionTopMarginGet = 0;
        ObservableBoolean cardViewModelSectionNameVisible = null;
        boolean cardViewModelSectionNameVisibleGet = false;
        ObservableBoolean cardViewModelTrackAvailable = null;
        boolean cardViewModelTrackAvailableBoolean6 = false;
        int firstTextColor = 0;
        int secondTextColor = 0;
        int thirdTextColor = 0;
        ObservableInt cardViewModelSectionBottomMargin = null;
        int cardViewModelSectionBottomMarginGet = 0;

        // 0x7ff is the union of bits 0x1 to 0x400. Higher bits are set only inside this pass, to
        // record which branch was taken.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // trackDescHtml comes from a plain getter, not an observable, so it is reread only
            // when the view model is set, reports a full change, or everything is invalidated.
            if ((dirtyFlags & 0x401L) != 0) {

                if (cardViewModel != null) {
                    // read cardViewModel.trackDescHtml
                    cardViewModelTrackDescHtml = cardViewModel.getTrackDescHtml();
                }
            }
            if ((dirtyFlags & 0x403L) != 0) {

                if (cardViewModel != null) {
                    // read cardViewModel.track
                    cardViewModelTrack = cardViewModel.track;
                }
                // Re-registering with the current field moves slot 1's listener when the view
                // model or its track field is replaced; passing null drops the slot's
                // registration.
                updateRegistration(1, cardViewModelTrack);


                if (cardViewModelTrack != null) {
                    // read cardViewModel.track.get()
                    cardViewModelTrackGet = cardViewModelTrack.get();
                }


                // With no view model, no track field or an empty track, the section name and
                // update time stay null, so the text views are cleared later.
                if (cardViewModelTrackGet != null) {
                    // read cardViewModel.track.get().getUpdatedAt()
                    cardViewModelTrackGetUpdatedAt = cardViewModelTrackGet.getUpdatedAt();
                    // read cardViewModel.track.get().getSectionName()
                    cardViewModelTrackGetSectionName = cardViewModelTrackGet.getSectionName();
                }
            }
            if ((dirtyFlags & 0x485L) != 0) {

                if (cardViewModel != null) {
                    // read cardViewModel.sectionSpacing
                    cardViewModelSectionSpacing = cardViewModel.sectionSpacing;
                    // read cardViewModel.defaultSpacing
                    cardViewModelDefaultSpacing = cardViewModel.defaultSpacing;
                }
                // Both spacings are read in one block because they feed the same setMargins call,
                // so a change to either one (bit 0x4 or 0x80) reruns it.
                updateRegistration(2, cardViewModelSectionSpacing);
                updateRegistration(7, cardViewModelDefaultSpacing);


                if (cardViewModelSectionSpacing != null) {
                    // read cardViewModel.sectionSpacing.get()
                    cardViewModelSectionSpacingGet = cardViewModelSectionSpacing.get();
                }
                if (cardViewModelDefaultSpacing != null) {
                    // read cardViewModel.defaultSpacing.get()
                    cardViewModelDefaultSpacingGet = cardViewModelDefaultSpacing.get();
                }
            }
            if ((dirtyFlags & 0x609L) != 0) {

                if (cardViewModel != null) {
                    // read cardViewModel.expandedFlag
                    cardViewModelExpandedFlag1 = cardViewModel.expandedFlag;
                }
                updateRegistration(3, cardViewModelExpandedFlag1);


                // A missing expandedFlag field counts as not expanded.
                if (cardViewModelExpandedFlag1 != null) {
                    // read cardViewModel.expandedFlag.get()
                    cardViewModelExpandedFlag = cardViewModelExpandedFlag1.get();
                }


                if ((dirtyFlags & 0x609L) != 0) {
                    // This records the branch taken: 0x4000 for expanded and 0x2000 for not
                    // expanded. Only 0x2000 is tested later, to decide whether isSelectable must
                    // be read.
                    if (cardViewModelExpandedFlag) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                if (cardViewModel != null) {
                    // read cardViewModel.sectionTopMargin
                    cardViewModelSectionTopMargin = cardViewModel.sectionTopMargin;
                }
                updateRegistration(4, cardViewModelSectionTopMargin);


                if (cardViewModelSectionTopMargin != null) {
                    // read cardViewModel.sectionTopMargin.get()
                    cardViewModelSectionTopMarginGet = cardViewModelSectionTopMargin.get();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                if (cardViewModel != null) {
                    // read cardViewModel.sectionNameVisible
                    cardViewModelSectionNameVisible = cardViewModel.sectionNameVisible;
                }
                updateRegistration(5, cardViewModelSectionNameVisible);


                if (cardViewModelSectionNameVisible != null) {
                    // read cardViewModel.sectionNameVisible.get()
                    cardViewModelSectionNameVisibleGet = cardViewModelSectionNameVisible.get();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                if (cardViewModel != null) {
                    // read cardViewModel.trackAvailable
                    cardViewModelTrackAvailable = cardViewModel.trackAvailable;
                }
                updateRegistration(6, cardViewModelTrackAvailable);


                if (cardViewModelTrackAvailable != null) {
                    // read cardViewModel.trackAvailable.get()
                    cardViewModelTrackAvailableBoolean6 = cardViewModelTrackAvailable.get();
                }


                if ((dirtyFlags & 0x441L) != 0) {
                    // On true, 0x40000 later selects the theme color for the card; on false it
                    // stays clear and the card gets color_dddddd.
                    if (cardViewModelTrackAvailableBoolean6) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    }
                }
                // All three text colors follow the same choice: color_333333 when a track is
                // available and color_999999 otherwise. A missing trackAvailable field counts as
                // false.
                thirdTextColor = ViewDataBinding.getColorFromResource(this.thirdText, cardViewModelTrackAvailableBoolean6 ? R.color.color_333333 : R.color.color_999999);
                secondTextColor = ViewDataBinding.getColorFromResource(this.secondText, cardViewModelTrackAvailableBoolean6 ? R.color.color_333333 : R.color.color_999999);
                firstTextColor = ViewDataBinding.getColorFromResource(this.firstText, cardViewModelTrackAvailableBoolean6 ? R.color.color_333333 : R.color.color_999999);
            }
            if ((dirtyFlags & 0x501L) != 0) {

                if (cardViewModel != null) {
                    // read cardViewModel.sectionBottomMargin
                    cardViewModelSectionBottomMargin = cardViewModel.sectionBottomMargin;
                }
                updateRegistration(8, cardViewModelSectionBottomMargin);


                if (cardViewModelSectionBottomMargin != null) {
                    // read cardViewModel.sectionBottomMargin.get()
                    cardViewModelSectionBottomMarginGet = cardViewModelSectionBottomMargin.get();
                }
            }
        }
        // read cardViewModel.isSelectable() only while not expanded
        boolean cardViewModelSelectable = (dirtyFlags & 0x2000L) != 0 ? ViewDataBinding.safeUnbox(cardViewModel != null ? cardViewModel.isSelectable() : null) : false;
        // For example, when trackAvailable is true, 0x40000 is set and the card takes
        // ThemeManager's theme color; when it is false this leaves 0, and the next block replaces
        // it with color_dddddd.
        int cardViewBackgroundColor = (dirtyFlags & 0x40000L) != 0 ? ThemeManager.getInstance().getThemeColor() : 0;
        // mboundView5 is shown only while neither expanded nor selectable
        boolean mboundView5Visible = (dirtyFlags & 0x609L) != 0 ? !(cardViewModelExpandedFlag ? true : cardViewModelSelectable) : false;
        if ((dirtyFlags & 0x441L) != 0) {
            if (!cardViewModelTrackAvailableBoolean6) {
                cardViewBackgroundColor = ViewDataBinding.getColorFromResource(this.cardView, R.color.color_dddddd);
            }
        } else {
            cardViewBackgroundColor = 0;
        }
        // Each view update below is guarded by the same mask as the block that computed its value,
        // so a view is written only when one of its inputs changed or a full rebind is due. With
        // no view model bound, the locals keep their defaults of 0, false or null.
        if ((dirtyFlags & 0x411L) != 0) {

            ViewBindingAdapters.setViewWidth(this.cardView, cardViewModelSectionTopMarginGet);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            ViewBindingAdapters.setViewHeight(this.cardView, cardViewModelSectionBottomMarginGet);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // The background and the three text colors are written together because all of them
            // derive from trackAvailable.
            this.cardView.setCardBackgroundColor(cardViewBackgroundColor);
            this.firstText.setTextColor(firstTextColor);
            this.secondText.setTextColor(secondTextColor);
            this.thirdText.setTextColor(thirdTextColor);
        }
        if ((dirtyFlags & 0x485L) != 0) {

            // The last two arguments are fixed at 0; only the first two follow the view model's
            // spacings.
            ViewBindingAdapters.setMargins(this.cardView, cardViewModelSectionSpacingGet, cardViewModelDefaultSpacingGet, 0, 0);
        }
        if ((dirtyFlags & 0x609L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.mboundView5, mboundView5Visible);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // The text is passed as a Spanned, so its styling spans reach the view.
            TextViewBindingAdapter.setText(this.firstText, cardViewModelTrackDescHtml);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // secondText's visibility and its text come from different inputs (sectionNameVisible
            // and track), so each has its own mask.
            ViewBindingAdapters.setVisibilityBoolean(this.secondText, cardViewModelSectionNameVisibleGet);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            // Both texts come from the same track snapshot read above.
            TextViewBindingAdapter.setText(this.secondText, cardViewModelTrackGetSectionName);
            TextViewBindingAdapter.setText(this.thirdText, cardViewModelTrackGetUpdatedAt);
        }
    }
}
