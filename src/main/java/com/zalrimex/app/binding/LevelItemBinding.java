/*
 * Binds one membership-level card to a MemberLevelViewModel. It fills two images, the title, a
 * formatted growth value, the next-level growth value, the tips text, one shared text colour, the
 * progress bar and a click target. Each observable that the view model exposes is registered in a
 * numbered slot, and a whole-object change on a slot sets that slot's bit in mDirtyFlags.
 * executeBindings takes a snapshot of those bits, clears them, re-reads only the observables whose
 * groups are dirty and writes the fresh values into the matching views. Clicks on one container go
 * through PositionClickListener into _internalCallbackOnClick, which calls openGrowthPage on the
 * bound view model.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.LevelEntity;
import io.pritatec.viewmodel.BindingIds;

public class LevelItemBinding extends com.zalrimex.app.binding.ProgressImageBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This is the only view found by resource id instead of by binding tag. It lands at index
        // 12 of the mapped array, after the tagged views at 0 to 11, and the parent receives it as
        // the need-growth image.
        sViewsWithIds.put(R.id.iv_need_growth, 12);
    }

    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LevelItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 13 slots from the inflated hierarchy: tagged views fill 0 to 11 and sViewsWithIds
        // adds index 12. sIncludes is null because no included layouts are bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LevelItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding registers, 0 to 5 as dispatched in
        // onFieldChange. Index 7 is the custom progress bar, which the parent keeps as
        // progressBar.
        super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[12]
                , (com.zalrimex.app.view.widget.CustomProgressBar) bindings[7]);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each view's tag is cleared once the view has been captured from the mapped array, so the
        // tag used to locate it does not remain on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        mCallback2 = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        // Replaces the initial all-ones flag value with 0x40 alone and schedules the first pass,
        // so every group in executeBindings runs once before anything is shown.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateRegistration: 0 level, 1 view
        // model, 2 progress, 3 upgradeTips, 4 textColor, 5 growthValue. Returning true asks the
        // framework for a rebind; any other slot returns false and is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeLevel((androidx.databinding.ObservableField<com.zalrimex.app.entity.LevelEntity.LevelsDTO>) object, fieldId);
            case 1:
                return onChangeViewModel((com.zalrimex.app.item.MemberLevelViewModel) object, fieldId);
            case 2:
                return onChangeProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeLevelCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.zalrimex.app.item.MemberLevelViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BindingIds.ALL) is acted on. A notification for a single
            // property id returns false and causes no rebind, because the displayed values are
            // tracked through their own observable slots.
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLevel(androidx.databinding.ObservableField<com.zalrimex.app.entity.LevelEntity.LevelsDTO> Level, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    // Bit 0x1 dirties only the level group, whose mask is 0x43.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProgress(androidx.databinding.ObservableInt Progress, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    // Bit 0x4 dirties only the progress group, whose mask is 0x46.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    // Bit 0x8 dirties only the tips text group, whose mask is 0x4a.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeColor(androidx.databinding.ObservableField<java.lang.Integer> Color, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    // Bit 0x10 dirties only the colour group, whose mask is 0x52.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLevelCount(androidx.databinding.ObservableInt LevelCount, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    // Bit 0x20 dirties only the growth value group, whose mask is 0x62.
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen under the same lock the change handlers use. A
            // change that arrives while the views are being written therefore sets a fresh bit and
            // requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so all groups below work from the same view model.
        com.zalrimex.app.item.MemberLevelViewModel ViewModel = mViewModel;
        int currentLevelVisibility = 0;
        int progressGet = 0;
        java.lang.String nameGet = null;
        int colorMGetValue = 0;
        java.lang.String levelCountStringFormatLevelCountGet = null;
        java.lang.String nextLevelGrowthValueText = null;
        java.lang.String iconUrl = null;
        java.lang.String card2Url = null;
        java.lang.String title = null;

        // 0x7f is the union of the six slot bits and the full-invalidate bit 0x40. Each group mask
        // joins its own slot bit with 0x2 (view model replaced) and 0x40; for the level, 0x43 =
        // 0x40 | 0x2 | 0x1.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x43L) != 0) {
                ObservableField<LevelEntity.LevelsDTO> level = null;
                if (ViewModel != null) {
                    // read ViewModel.level
                    level = ViewModel.level;
                }
                // Registration is repeated on every pass, so the listener in slot 0 follows
                // whatever level field the current view model holds. A null field leaves that slot
                // with no listener.
                updateRegistration(0, level);

                LevelEntity.LevelsDTO levelGetValue = null;
                if (level != null) {
                    // read ViewModel.level.get()
                    levelGetValue = level.get();
                }

                // These defaults apply when no level is set: a growth value of 0 is shown as "0",
                // and an isCurrent of 0 hides the current-level badge.
                int nextLevelGrowthValue = 0;
                int isCurrent = 0;
                if (levelGetValue != null) {
                    nextLevelGrowthValue = levelGetValue.getNextLevelGrowthValue();
                    iconUrl = levelGetValue.getIconUrl();
                    card2Url = levelGetValue.getCard2Url();
                    title = levelGetValue.getTitle();
                    isCurrent = levelGetValue.getIsCurrent();
                }

                nextLevelGrowthValueText = java.lang.String.valueOf(nextLevelGrowthValue);

                // read ViewModel.level.get().getIsCurrent() == 1
                boolean isCurrentLevel = isCurrent == 1;
                if ((dirtyFlags & 0x43L) != 0) {
                    dirtyFlags |= isCurrentLevel ? 0x100L : 0x80L;
                }

                // read ViewModel.level.get().getIsCurrent() == 1 ? View.VISIBLE : View.INVISIBLE
                currentLevelVisibility = isCurrentLevel ? View.VISIBLE : View.INVISIBLE;
            }

            if ((dirtyFlags & 0x46L) != 0) {
                ObservableInt progress = null;
                if (ViewModel != null) {
                    // read ViewModel.progress
                    progress = ViewModel.progress;
                }
                updateRegistration(2, progress);
                if (progress != null) {
                    // read ViewModel.progress.get()
                    progressGet = progress.get();
                }
            }

            if ((dirtyFlags & 0x4aL) != 0) {
                ObservableField<java.lang.String> name = null;
                if (ViewModel != null) {
                    // read ViewModel.name
                    name = ViewModel.upgradeTips;
                }
                updateRegistration(3, name);
                if (name != null) {
                    // read ViewModel.name.get()
                    nameGet = name.get();
                }
            }

            if ((dirtyFlags & 0x52L) != 0) {
                ObservableField<java.lang.Integer> color = null;
                if (ViewModel != null) {
                    // read ViewModel.color
                    color = ViewModel.textColor;
                }
                updateRegistration(4, color);
                // read safeUnbox(ViewModel.color.get())
                colorMGetValue = ViewDataBinding.safeUnbox(color != null ? color.get() : null);
            }

            if ((dirtyFlags & 0x62L) != 0) {
                ObservableInt levelCount = null;
                if (ViewModel != null) {
                    // read ViewModel.growthValue
                    levelCount = ViewModel.growthValue;
                }
                updateRegistration(5, levelCount);
                int levelCountGet = 0;
                if (levelCount != null) {
                    levelCountGet = levelCount.get();
                }
                // read String.format("%,d", ViewModel.growthValue.get())
                levelCountStringFormatLevelCountGet = (java.lang.String.format("%,d", levelCountGet));
            }
        }
        // This write step uses the same 0x43 mask as the read step. The level views are written
        // only when their values were recomputed above; otherwise the locals still hold null
        // defaults and would blank the views.
        if ((dirtyFlags & 0x43L) != 0) {
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.mboundView1, card2Url, null, null);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibility(this.mboundView2, currentLevelVisibility);
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.mboundView3, iconUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, nextLevelGrowthValueText);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener object never changes, so it is attached only on a full invalidation
            // (0x40) and not on each view model change.
            this.mboundView10.setOnClickListener(mCallback2);
        }

        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, nameGet);
        }
        // One colour from textColor is applied to all six text views in a single step.
        if ((dirtyFlags & 0x52L) != 0) {
            this.mboundView11.setTextColor(colorMGetValue);
            this.mboundView4.setTextColor(colorMGetValue);
            this.mboundView5.setTextColor(colorMGetValue);
            this.mboundView6.setTextColor(colorMGetValue);
            this.mboundView8.setTextColor(colorMGetValue);
            this.mboundView9.setTextColor(colorMGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, levelCountStringFormatLevelCountGet);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // progressBar belongs to the parent class. The value passes straight through and is 0
            // when no progress field is present.
            this.progressBar.setProgress(progressGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg1) {
        // localize variables for thread safety
        // viewModel
        com.zalrimex.app.item.MemberLevelViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // A click while no view model is bound is dropped silently.
            ViewModel.openGrowthPage();
        }
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.MemberLevelViewModel ViewModel) {
        // Registering the view model in slot 1 means a whole-object change on it sets bit 0x2,
        // which is in every group mask and so refreshes the whole card. Passing null removes that
        // listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // variable id of viewModel
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // Schedules a pass instead of writing the views at once.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BindingIds.VIEW_MODEL is accepted. Any other id returns false, so the caller can
        // tell the variable was not consumed. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.item.MemberLevelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x40 alone already selects every group, so any
            // pending slot bits would add nothing.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first pass, and again whenever a change bit
            // is set before the next pass.
            return mDirtyFlags != 0;
        }
    }
}
