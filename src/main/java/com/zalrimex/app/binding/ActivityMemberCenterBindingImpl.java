/*
 * Binds the member-center layout to a MemberCenterViewModel and four included layout bindings.
 * Each observed change becomes a bit in mDirtyFlags, and requestRebind schedules executeBindings.
 * That method takes a snapshot of the flags, clears them, re-reads only the values whose masks
 * match, writes them into the views and then runs each included binding. Bit 0x40, set by
 * invalidateAll, also applies the one-time values: the avatar, the click listeners and the
 * ThemeManager point settings. Clicks arrive through PositionClickListener ids 1 and 2 and reach
 * the view model only when one is set.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.MemberCenterViewModel;
import io.pritatec.library.databinding.LoadingBaseBinding;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;
import io.pritatec.viewmodel.binding.HeaderViewModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

/**
 * Implements ClickCallback2 so the PositionClickListener instances made in the constructor can
 * report their numeric id back to _internalCallbackOnClick.
 */
@SuppressWarnings("unchecked")
public class ActivityMemberCenterBindingImpl extends ProfileHeaderBindingBase implements PositionClickListener.ClickCallback2 {

    /**
     * View 0 holds include_header at slot 7 and include_reuse_view_pager at slot 9. View 1 holds
     * include_loading at slot 8, and view 5 holds include_recycler at slot 10.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag go to their slots: layout_rules to 11
     * and tv_interest_title to 12.
     */
    private static final SparseIntArray sViewIds;
    private final LinearLayout headerLayout;
    private final LoadingBaseBinding recyclerInclude;
    private final FrameLayout loadingContainer;
    private final LinearLayout rulesLayout;
    private final LinearLayout settingsLayout;
    private final View.OnClickListener settingsClickListener;
    private final View.OnClickListener logoutClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * the first pass. The bits are: 0x1 loading, 0x2 local id 1, 0x4 pointsText, 0x8 view model,
     * 0x10 local id 4, 0x20 local id 5 and 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes =
                new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"include_header", "include_reuse_view_pager"}, new int[]{7, 9}, new int[]{
                R.layout.include_header, R.layout.include_reuse_view_pager});
        sIncludes.setIncludes(1, new String[]{"include_loading"}, new int[]{8}, new int[]{R.layout.include_loading});
        sIncludes.setIncludes(5, new String[]{"include_recycler"}, new int[]{10}, new int[]{R.layout.include_recycler});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.layout_rules, 11);
        sViewIds.put(R.id.tv_interest_title, 12);
    }

    public ActivityMemberCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a 13-slot array, one entry for each index
        // 0..12 used by the static tables and the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewIds));
    }

    private ActivityMemberCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable local field ids and matches cases 0..5 in
        // onFieldChange.
        super(bindingComponent, root, 6,
                (RefreshPageBaseBinding) bindings[7],
                (AbstractReuseViewPagerBinding) bindings[9],
                (HeaderViewModel) bindings[10],
                (ImageView) bindings[2],
                (LinearLayout) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[4],
                (TextView) bindings[3]);

        // Links each included binding to this one as its parent binding.
        this.setContainedBinding(this.rightsList);
        this.setContainedBinding(this.cardsBinding);
        this.setContainedBinding(this.titleBar);
        // Clearing the tag removes the binding marker that mapBindings used to find the view.
        this.avatarImage.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[1];
        this.loadingContainer.setTag(null);
        this.recyclerInclude = (LoadingBaseBinding) bindings[8];
        this.setContainedBinding(this.recyclerInclude);
        this.rulesLayout = (LinearLayout) bindings[5];
        this.rulesLayout.setTag(null);
        this.settingsLayout = (LinearLayout) bindings[6];
        this.settingsLayout.setTag(null);
        this.titleText.setTag(null);
        this.pointsText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.settingsClickListener = new PositionClickListener(this, 2);
        this.logoutClickListener = new PositionClickListener(this, 1);
        // Schedules the first full bind, so the views are filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced. Every mask
            // executeBindings tests (0x4d, 0x49, 0x4c, 0x40) contains 0x40, so the next pass
            // recomputes everything.
            mDirtyFlags = 64L;
        }
        // Included bindings keep their own dirty state, so each one must be invalidated
        // separately.
        rightsList.invalidateAll();
        recyclerInclude.invalidateAll();
        cardsBinding.invalidateAll();
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first; the included bindings are asked only
            // when it has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rightsList.hasPendingBindings()) {
            return true;
        }
        if (recyclerInclude.hasPendingBindings()) {
            return true;
        }
        if (cardsBinding.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model variable is accepted. Any other id returns false, so the caller can
        // tell the variable does not belong to this layout.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((MemberCenterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MemberCenterViewModel ViewModel) {
        // Local id 3 observes the view model object itself, so a whole-object change on it reaches
        // onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in masks 0x49 and 0x4c, so the next pass re-reads loading and pointsText
            // from the new model. It does not repeat the 0x40 one-time block.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Hands the same lifecycle owner to every included binding.
        super.setLifecycleOwner(lifecycleOwner);
        rightsList.setLifecycleOwner(lifecycleOwner);
        recyclerInclude.setLifecycleOwner(lifecycleOwner);
        cardsBinding.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Each handler turns an ALL-field
        // notification into one dirty bit, and returning true lets the framework schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingFlag((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeLoadingState((HeaderViewModel) object, fieldId);
            case 2:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModel((MemberCenterViewModel) object, fieldId);
            case 4:
                return onChangeViewPagerState((AbstractReuseViewPagerBinding) object, fieldId);
            case 5:
                return onChangeRecyclerState((RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MemberCenterViewModel ViewModel, int fieldId) {
        // Only whole-object notifications (BindingIds.ALL) mark the model dirty; notifications for
        // a single property return false.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(ObservableField<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableField<String> viewModelPointsText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecyclerState(RefreshPageBaseBinding RecyclerState, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewPagerState(AbstractReuseViewPagerBinding ViewPagerState, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingState(HeaderViewModel LoadingState, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags under the lock. A change that arrives while the views
            // are being written then sets a fresh bit for the following pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberCenterViewModel viewModel = this.viewModel;
        java.lang.String viewModelPointsTextGet = null;
        java.lang.String viewModelPointsName = null;
        boolean viewModelLoadingGet = false;
        boolean userPointEnabled = false;

        // Example: if only loading changed, dirtyFlags is 0x1. Both 0x1 & 0x4d and 0x1 & 0x49 are
        // non-zero, while 0x1 & 0x4c is zero. So loading is read and loadingContainer updated, and
        // pointsText and the one-time block are skipped.
        if ((dirtyFlags & 0x4dL) != 0) {

            if ((dirtyFlags & 0x49L) != 0) {
                // Stays null when no view model is set; safeUnbox below then turns the missing
                // Boolean into false.
                ObservableField<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                // Moves listener 0 to whichever loading field the current view model holds, so
                // later changes to that field set bit 0x1.
                updateRegistration(0, viewModelLoading);
                // read viewModel.loading.get()
                viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                ObservableField<String> viewModelPointsText = null;
                if (viewModel != null) {
                    viewModelPointsText = viewModel.pointsText;
                }
                // Listener 2 follows the current pointsText field. With no view model or a null
                // field, viewModelPointsTextGet stays null and titleText receives null.
                updateRegistration(2, viewModelPointsText);
                if (viewModelPointsText != null) {
                    // read viewModel.pointsText.get()
                    viewModelPointsTextGet = viewModelPointsText.get();
                }
            }
        }
        // bit 0x40 is only set by invalidateAll(), so these run once per full rebind
        if ((dirtyFlags & 0x40L) != 0) {

            // Read only on a full rebind, so a later ThemeManager change shows only after
            // invalidateAll runs again.
            userPointEnabled = ThemeManager.getInstance().isUserPointEnabled();
            viewModelPointsName = ThemeManager.getInstance().getPointsName();
        }

        if ((dirtyFlags & 0x40L) != 0) {

            // The avatar URL is read from UserSession at full-rebind time, and the ic_avatar
            // drawable is passed as the adapter's drawable argument.
            ImageBindingAdapter.setImageUrl(this.avatarImage, UserSession.getInstance().getAvatarUrl(), AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.ic_avatar), null);
            this.settingsLayout.setOnClickListener(settingsClickListener);
            // titleText and pointsText share userPointEnabled for visibility. titleText also
            // carries listener id 1, and pointsText shows the ThemeManager points name.
            ViewBindingAdapters.setVisibilityBoolean(this.titleText, userPointEnabled);
            this.titleText.setOnClickListener(logoutClickListener);
            ViewBindingAdapters.setVisibilityBoolean(this.pointsText, userPointEnabled);
            TextViewBindingAdapter.setText(this.pointsText, viewModelPointsName);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // loadingContainer's visibility follows the loading value, which is false when the
            // model or the field is missing.
            ViewBindingAdapters.setVisibilityBoolean(this.loadingContainer, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // titleText shows the view model's pointsText value; the points name goes to
            // pointsText in the block above.
            TextViewBindingAdapter.setText(this.titleText, viewModelPointsTextGet);
        }
        // Each included binding's pass runs after this binding's own views are written.
        ViewDataBinding.executeBindingsOn(rightsList);
        ViewDataBinding.executeBindingsOn(recyclerInclude);
        ViewDataBinding.executeBindingsOn(cardsBinding);
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MemberCenterViewModel viewModel;
        // sourceId is the id given to PositionClickListener in the constructor. When no view model
        // is set, the click does nothing.
        switch (sourceId) {
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openRightInterest();
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openPoints();
                }
                break;
            }
        }
    }
}
