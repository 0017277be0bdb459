/*
 * Binds a points summary layout to a PointsViewModel: available and frozen point amounts, their
 * titles, a near-expiry tip, and rule and points-centre links, all styled with colours from
 * ThemeManager. Three included layouts (a header, a horizontal tab layout and a reusable view
 * pager) are bound as nested bindings, and invalidation, lifecycle owner and pending-binding
 * checks are forwarded to each of them. The view model's observable fields are registered under
 * local ids 0, 4, 5 and 7 and the view model itself under 2. Each change sets one bit of
 * mDirtyFlags, and executeBindings rebinds only the views whose mask contains that bit. Clicks go
 * through PositionClickListener instances back into _internalCallbackOnClick, which calls the view
 * model.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.PointsViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;
import io.pritatec.viewmodel.binding.FirstItemModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public class HeaderTabBinding extends HeaderTabIncludeBinding implements PositionClickListener.ClickCallback2 {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final FrameLayout mboundView9;
    private static final SparseIntArray sViewsWithIds;

    // callbacks
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    /**
     * Bit map: 0x1 frozenPointsText, 0x2 pager, 0x4 the view model, 0x8 tab layout, 0x10
     * hasNearExpiredPoints, 0x20 availablePointsText, 0x40 header, 0x80 nearExpiredTips and 0x100
     * full invalidation. The initial -1 keeps every bit set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Fourteen slots: 0–2 and 7–9 are views held here and 3–6 are the four point TextViews
        // passed to the parent. Slots 10–12 are the header, tab and pager includes, placed in the
        // root, mboundView1 and mboundView9. Slot 13 is the layout_available container, found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{10}, new int[]{R.layout.include_header});
        sIncludes.setIncludes(1, new String[]{"include_tab_horizontal_layout_view_model"}, new int[]{11}, new int[]{R.layout.include_tab_horizontal_layout_view_model});
        sIncludes.setIncludes(9, new String[]{"include_reuse_view_pager"}, new int[]{12}, new int[]{R.layout.include_reuse_view_pager});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_available, 13);
    }

    public HeaderTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HeaderTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of local field ids, matching the eight cases in onFieldChange.
        super(bindingComponent, root, 8
                , (RefreshPageBaseBinding) bindings[10]
                , (FirstItemModel) bindings[11]
                , (AbstractReuseViewPagerBinding) bindings[12]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        // Each include is marked as nested, so it is rebound through this binding.
        setContainedBinding(this.header);
        setContainedBinding(this.tabLayout);
        setContainedBinding(this.pager);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Views held by the parent class also need their layout tags cleared.
        this.tvAvailablePoints.setTag(null);
        this.tvAvailableLabel.setTag(null);
        this.tvFrozenPoints.setTag(null);
        this.tvFrozenLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 2);
        mCallback7 = new PositionClickListener(this, 3);
        mCallback8 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * A whole-object notification sets 0x4, which is part of every view-model mask in
     * executeBindings, so all titles and fields are re-read.
     */
    private boolean onChangeTabViewModel(PointsViewModel TabViewModel, int fieldId) {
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

    /**
     * Sets 0x20, whose mask 0x124 updates only tvAvailablePoints.
     */
    private boolean onChangeTabViewModelAvailablePointsText(ObservableField<String> TabViewModelAvailablePointsText, int fieldId) {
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

    /**
     * Sets 0x1, whose mask 0x105 updates only tvFrozenPoints.
     */
    private boolean onChangeTabViewModelFrozenPointsText(ObservableField<String> TabViewModelFrozenPointsText, int fieldId) {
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

    /**
     * Sets 0x10, whose mask 0x114 updates only the visibility of the tip text mboundView2.
     */
    private boolean onChangeTabViewModelHasNearExpiredPoints(ObservableField<Boolean> TabViewModelHasNearExpiredPoints, int fieldId) {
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

    /**
     * Sets 0x80, whose mask 0x184 updates only the text of mboundView2.
     */
    private boolean onChangeTabViewModelNearExpiredTips(ObservableField<String> TabViewModelNearExpiredTips, int fieldId) {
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

    /**
     * Sets 0x40, which no mask in executeBindings tests, so a rebind caused by the header only
     * reaches the executeBindingsOn calls for the includes.
     */
    private boolean onChangeHeaderBinding(RefreshPageBaseBinding HeaderBinding, int fieldId) {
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
     * Sets 0x8; like the header and pager bits, it selects no view update here and only leads to
     * the include rebinds.
     */
    private boolean onChangeFooterModel(FirstItemModel FooterModel, int fieldId) {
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

    /**
     * Sets 0x2; as with 0x8 and 0x40, only the include rebinds run for it.
     */
    private boolean onChangePagerBindingState(AbstractReuseViewPagerBinding PagerBindingState, int fieldId) {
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

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // TabViewModel
                PointsViewModel tabViewModel = mTabViewModel;
                // TabViewModel != null
                boolean tabViewModelJavaLangObjectNull = false;


                tabViewModelJavaLangObjectNull = (tabViewModel) != (null);
                if (tabViewModelJavaLangObjectNull) {


                    tabViewModel.showFrozenPointsRules();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // TabViewModel
                PointsViewModel tabViewModel = mTabViewModel;
                // TabViewModel != null
                boolean tabViewModelJavaLangObjectNull = false;


                tabViewModelJavaLangObjectNull = (tabViewModel) != (null);
                if (tabViewModelJavaLangObjectNull) {


                    tabViewModel.openBlockUrl();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // TabViewModel
                PointsViewModel tabViewModel = mTabViewModel;
                // TabViewModel != null
                boolean tabViewModelJavaLangObjectNull = false;


                tabViewModelJavaLangObjectNull = (tabViewModel) != (null);
                if (tabViewModelJavaLangObjectNull) {


                    tabViewModel.showFrozenPointsRules();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change that arrives mid-bind sets
        // fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // TabViewModel
        PointsViewModel tabViewModel = mTabViewModel;
        boolean tabViewModelHasNearExpiredPointsGet = false;
        // ThemeManager.getInstance().isPointsCenterEnabled()
        boolean themeManagerIsPointsCenterEnabled;
        // ThemeManager.getInstance().getPromotionColor()
        int themeManagerGetPromotionColor;
        // ThemeManager.getInstance().getMainColor()
        int themeManagerGetMainColor;
        // ThemeManager.getInstance().getSecondaryColor()
        int themeManagerGetSecondaryColor;

        // ThemeManager is read only on full invalidation (0x100), so later theme changes appear
        // only after invalidateAll. The zeros in the else branch are never applied, because their
        // setters sit under the same mask.
        if ((dirtyFlags & 0x100L) != 0) {
            themeManagerIsPointsCenterEnabled = ThemeManager.getInstance().isPointsCenterEnabled();
            themeManagerGetPromotionColor = ThemeManager.getInstance().getPromotionColor();
            themeManagerGetMainColor = ThemeManager.getInstance().getMainColor();
            themeManagerGetSecondaryColor = ThemeManager.getInstance().getSecondaryColor();
        } else {
            themeManagerIsPointsCenterEnabled = false;
            themeManagerGetPromotionColor = 0;
            themeManagerGetMainColor = 0;
            themeManagerGetSecondaryColor = 0;
        }
        // TabViewModel.nearExpiredTips?.get()
        String tabViewModelNearExpiredTipsGet = null;
        // TabViewModel.availablePointsTitle
        String tabViewModelAvailablePointsTitle = null;
        // TabViewModel.availablePointsText?.get()
        String tabViewModelAvailablePointsTextGet = null;
        // TabViewModel.frozenPointsText?.get()
        String tabViewModelFrozenPointsTextGet = null;
        // TabViewModel.pointsRulesTitle
        String tabViewModelPointsRulesTitle = null;
        // TabViewModel.frozenPointsTitle
        String tabViewModelFrozenPointsTitle = null;
        // TabViewModel.pointsCenterTitle
        String tabViewModelPointsCenterTitle = null;

        // 0x1b5 is the union of the masks below (0x100, 0x80, 0x20, 0x10, 0x4 and 0x1), so
        // view-model reads are skipped when only an include changed.
        if ((dirtyFlags & 0x1b5L) != 0) {
            // The four titles come from plain getters rather than observable fields, so they
            // refresh only for a new view model or a full invalidation.
            if ((dirtyFlags & 0x104L) != 0 && tabViewModel != null) {
                tabViewModelAvailablePointsTitle = tabViewModel.getAvailablePointsTitle();
                tabViewModelPointsRulesTitle = tabViewModel.getPointsRulesTitle();
                tabViewModelFrozenPointsTitle = tabViewModel.getFrozenPointsTitle();
                tabViewModelPointsCenterTitle = tabViewModel.getPointsCenterTitle();
            }
            if ((dirtyFlags & 0x105L) != 0) {
                ObservableField<String> tabViewModelFrozenPointsText = null;
                if (tabViewModel != null) {
                    // read TabViewModel.frozenPointsText
                    tabViewModelFrozenPointsText = tabViewModel.frozenPointsText;
                }
                // Re-registers id 0 on the current field, so replacing the view model moves the
                // listener; a null field leaves the frozen points text null.
                updateRegistration(0, tabViewModelFrozenPointsText);


                if ((tabViewModelFrozenPointsText) != (null)) {
                    // read TabViewModel.frozenPointsText.get()
                    tabViewModelFrozenPointsTextGet = tabViewModelFrozenPointsText.get();
                }
            }
            if ((dirtyFlags & 0x114L) != 0) {
                ObservableField<Boolean> tabViewModelHasNearExpiredPoints = null;
                if (tabViewModel != null) {
                    // read TabViewModel.hasNearExpiredPoints
                    tabViewModelHasNearExpiredPoints = tabViewModel.hasNearExpiredPoints;
                }
                // Registers the near-expiry flag under id 4; the other fields below use ids 5 and
                // 7 in the same way.
                updateRegistration(4, tabViewModelHasNearExpiredPoints);


                // read TabViewModel.hasNearExpiredPoints?.get() ?: false
                tabViewModelHasNearExpiredPointsGet = safeUnbox(tabViewModelHasNearExpiredPoints != null ? tabViewModelHasNearExpiredPoints.get() : null);
            }
            if ((dirtyFlags & 0x124L) != 0) {
                ObservableField<String> tabViewModelAvailablePointsText = null;
                if (tabViewModel != null) {
                    // read TabViewModel.availablePointsText
                    tabViewModelAvailablePointsText = tabViewModel.availablePointsText;
                }
                updateRegistration(5, tabViewModelAvailablePointsText);


                if ((tabViewModelAvailablePointsText) != (null)) {
                    // read TabViewModel.availablePointsText.get()
                    tabViewModelAvailablePointsTextGet = tabViewModelAvailablePointsText.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<String> tabViewModelNearExpiredTips = null;
                if (tabViewModel != null) {
                    // read TabViewModel.nearExpiredTips
                    tabViewModelNearExpiredTips = tabViewModel.nearExpiredTips;
                }
                updateRegistration(7, tabViewModelNearExpiredTips);


                if ((tabViewModelNearExpiredTips) != (null)) {
                    // read TabViewModel.nearExpiredTips.get()
                    tabViewModelNearExpiredTipsGet = tabViewModelNearExpiredTips.get();
                }
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {

            // The near-expiry tip mboundView2 gets the secondary colour as a ColorDrawable
            // background and the promotion colour as its text colour.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(themeManagerGetSecondaryColor));
            this.mboundView2.setTextColor(themeManagerGetPromotionColor);
            // The listeners are attached only on full invalidation. Because they read
            // mTabViewModel at click time, replacing the view model needs no new listeners.
            this.mboundView7.setOnClickListener(mCallback6);
            // The points-centre link is shown or hidden according to ThemeManager's
            // isPointsCenterEnabled.
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView8, themeManagerIsPointsCenterEnabled);
            this.mboundView8.setOnClickListener(mCallback7);
            this.tvFrozenLabel.setOnClickListener(mCallback8);
            // setBackgroundTintList exists from API 21, so older devices keep the untinted
            // background.
            if (getBuildSdkInt() >= 21) {
                this.mboundView8.setBackgroundTintList(Converters.convertColorToColorStateList(themeManagerGetMainColor));
            }
        }
        if ((dirtyFlags & 0x114L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.mboundView2, tabViewModelHasNearExpiredPointsGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, tabViewModelNearExpiredTipsGet);
        }
        // Writes the four titles, which are null when no view model is set.
        if ((dirtyFlags & 0x104L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, tabViewModelPointsRulesTitle);
            TextViewBindingAdapter.setText(this.mboundView8, tabViewModelPointsCenterTitle);
            TextViewBindingAdapter.setText(this.tvAvailableLabel, tabViewModelAvailablePointsTitle);
            TextViewBindingAdapter.setText(this.tvFrozenLabel, tabViewModelFrozenPointsTitle);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            TextViewBindingAdapter.setText(this.tvAvailablePoints, tabViewModelAvailablePointsTextGet);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.tvFrozenPoints, tabViewModelFrozenPointsTextGet);
        }
        // The includes are bound after this binding's own views, in header, tab layout, pager
        // order.
        executeBindingsOn(header);
        executeBindingsOn(tabLayout);
        executeBindingsOn(pager);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has bits set or any of the three includes reports pending
        // bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (tabLayout.hasPendingBindings()) {
            return true;
        }
        if (pager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Registers the view model under id 2, stores it, marks 0x4 and schedules a rebind. With null,
     * every text binds to null, the tip visibility gets false and clicks are ignored.
     */
    public void setTabViewModel(@Nullable PointsViewModel tabViewModel) {
        updateRegistration(2, tabViewModel);
        this.mTabViewModel = tabViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone selects every update block, because every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x100L;
        }
        header.invalidateAll();
        tabLayout.invalidateAll();
        pager.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        tabLayout.setLifecycleOwner(lifecycleOwner);
        pager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTabViewModelFrozenPointsText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangePagerBindingState((AbstractReuseViewPagerBinding) object, fieldId);
            case 2:
                return onChangeTabViewModel((PointsViewModel) object, fieldId);
            case 3:
                return onChangeFooterModel((FirstItemModel) object, fieldId);
            case 4:
                return onChangeTabViewModelHasNearExpiredPoints((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeTabViewModelAvailablePointsText((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeHeaderBinding((RefreshPageBaseBinding) object, fieldId);
            case 7:
                return onChangeTabViewModelNearExpiredTips((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setTabViewModel((PointsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
