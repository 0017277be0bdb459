/*
 * Binds a two-tab title row to a CollectTabsViewModel. The isProductTab flag decides which of
 * titleView and subtitleView is selected, gets the bold style and gets the width-derived color;
 * createIndicatorDrawable() paints the middle divider, and four clickable views call back into the
 * view model. An included reuse-view-pager binding is held as headerBinding and is run at the end
 * of each pass. The stored dirtyFlags use bits 0x1 to 0x10 for the observed sources and the full
 * refresh, while executeBindings ORs higher bits into its local copy to record which branch of
 * isProductTab was taken, and the screen-width read depends on those bits.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.CollectTabsViewModel;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;

public class TabPagerLayoutBinding extends HeaderItemBinding implements PositionClickListener.ClickCallback2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final FrameLayout pagerContainer;
    private long dirtyFlags = -1;

    @Nullable
    private final View.OnClickListener clickListenerType1;
    @Nullable
    private final View.OnClickListener clickListenerType2;
    @Nullable
    private final View.OnClickListener clickListenerType3;
    @Nullable
    private final View.OnClickListener clickListenerType4;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(6, new String[]{"include_reuse_view_pager"}, new int[]{7}, new int[]{R.layout.include_reuse_view_pager});
        viewIdMap = new SparseIntArray();
        // The title row and both dividers are found by id and put in slots 8, 9 and 10; together
        // with the include at slot 7 they fill the eleven slots requested from mapBindings.
        viewIdMap.put(R.id.cly_title, 8);
        viewIdMap.put(R.id.view_divider, 9);
        viewIdMap.put(R.id.view_divider_bottom, 10);
    }

    public TabPagerLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    private TabPagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[8]
                , (AbstractReuseViewPagerBinding) bindings[7]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (View) bindings[9]
                , (View) bindings[10]
                , (View) bindings[2]
        );
        setContainedBinding(headerBinding);
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.pagerContainer = (FrameLayout) bindings[6];
        this.pagerContainer.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.middleDivider.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerType4 = new PositionClickListener(this, 4);
        clickListenerType2 = new PositionClickListener(this, 2);
        clickListenerType1 = new PositionClickListener(this, 1);
        clickListenerType3 = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the full-refresh bit, which falls inside the 0x1e mask and is the only
            // bit that attaches the click listeners.
            dirtyFlags = 16;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        // The included pager binding runs inside this one's executeBindings, so its pending work
        // counts here too.
        if (headerBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((CollectTabsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the included pager binding, 1 the view model registered by
                // setViewModel, 2 isProductTab and 3 screenWidth.
                return onPagerStateChanged((AbstractReuseViewPagerBinding) object, fieldId);
            case 1:
                return onPagerViewModelChanged((CollectTabsViewModel) object, fieldId);
            case 2:
                return onFlagChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 is in none of the masks in executeBindings, so a change here leads only to
     * executeBindingsOn(headerBinding) at the end.
     */
    private boolean onPagerStateChanged(AbstractReuseViewPagerBinding pagerState, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPagerViewModelChanged(CollectTabsViewModel pagerViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFlagChanged(ObservableBoolean flag, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCountChanged(ObservableInt count, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(@Nullable CollectTabsViewModel viewModel) {
        // The view model is observed as local field 1, so its whole-object notifications set 0x2
        // again through onPagerViewModelChanged.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CollectTabsViewModel viewModel = this.viewModel;
        Drawable viewModelIsProductTabMiddleDividerCreateIndicatorDrawable = null;
        ObservableBoolean isProductTab = null;
        boolean viewModelIsProductTabGet = false;
        boolean viewModelIsProductTabNot = false;
        int subtitleTextStyle = 0;
        int titleTextStyle = 0;
        ObservableInt screenWidth = null;
        int screenWidthGet = 0;
        int subtitleTextColor = 0;
        int titleTextColor = 0;

        // 0x1e covers a full refresh, a new view model, an isProductTab change and a screenWidth
        // change; 0x8 is included because the tab colors depend on the width.
        if ((dirtyFlags & 0x1eL) != 0) {

            // 0x12 leaves out 0x4 and 0x8, so the indicator drawable is rebuilt only on a full
            // refresh or a new view model, not when the tab flips or the width changes.
            if ((dirtyFlags & 0x12L) != 0) {
                if (viewModel != null) {
                    // read viewModel.createIndicatorDrawable()
                    viewModelIsProductTabMiddleDividerCreateIndicatorDrawable = viewModel.createIndicatorDrawable();
                }
            }
            if (viewModel != null) {
                // read viewModel.isProductTab
                isProductTab = viewModel.isProductTab;
            }
            // isProductTab is read and registered on every pass through this block, because
            // selection, style and color all derive from it.
            updateRegistration(2, isProductTab);

            if (isProductTab != null) {
                // read viewModel.isProductTab.get()
                viewModelIsProductTabGet = isProductTab.get();
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModelIsProductTabGet) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // This test always passes inside the 0x1e block, and so does the one at 990, so either
            // 0x400 is set here (product tab) or 0x1000 is set there (not product tab), and the
            // width is read on every such pass.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (viewModelIsProductTabGet) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // With isProductTab true, titleTextStyle is 1 and subtitleTextStyle is 0; with
                // false the two swap, so exactly one tab gets style 1.
                subtitleTextStyle = viewModelIsProductTabGet ? 0 : 1;
                titleTextStyle = viewModelIsProductTabGet ? 1 : 0;
            }
            // read !viewModel.isProductTab.get()
            viewModelIsProductTabNot = !viewModelIsProductTabGet;
            if ((dirtyFlags & 0x1eL) != 0) {
                if (viewModelIsProductTabNot) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // After construction the stored flags hold no bit above 0x10, so this block runs only when
        // the block above has set 0x400 or 0x1000 on the local copy.
        if ((dirtyFlags & 0x1400L) != 0) {
            if (viewModel != null) {
                // read viewModel.screenWidth
                screenWidth = viewModel.screenWidth;
            }
            // Registered as local field 3, so a width change sets 0x8, which lies inside 0x1e and
            // causes both colors to be recomputed.
            updateRegistration(3, screenWidth);

            if (screenWidth != null) {
                // read viewModel.screenWidth.get()
                screenWidthGet = screenWidth.get();
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // the selected tab takes viewModel.screenWidth as its color, the other one the gray color
            titleTextColor = viewModelIsProductTabGet
                    ? screenWidthGet
                    : ViewDataBinding.getColorFromResource(titleView, R.color.color_666666);
            // With isProductTab false, subtitleView takes screenWidthGet and titleView the
            // color_666666 resource; screenWidthGet stays 0 when the view model or its width field
            // is null.
            subtitleTextColor = viewModelIsProductTabNot
                    ? screenWidthGet
                    : ViewDataBinding.getColorFromResource(subtitleView, R.color.color_666666);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // These run only on the full-refresh bit, so each listener is attached once per
            // invalidateAll.
            this.avatarView.setOnClickListener(clickListenerType1);
            this.badgeView.setOnClickListener(clickListenerType4);
            this.subtitleView.setOnClickListener(clickListenerType3);
            this.titleView.setOnClickListener(clickListenerType2);
        }
        // 0x16 leaves out the width bit 0x8, so a width change recolors the tabs without resetting
        // their selection or style.
        if ((dirtyFlags & 0x16L) != 0) {
            ViewBindingAdapters.setSelected(this.subtitleView, viewModelIsProductTabNot);
            ColorBindingAdapters.setTextStyle(this.subtitleView, subtitleTextStyle);
            ViewBindingAdapters.setSelected(this.titleView, viewModelIsProductTabGet);
            ColorBindingAdapters.setTextStyle(this.titleView, titleTextStyle);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            ColorBindingAdapters.setTextColor(this.subtitleView, subtitleTextColor);
            ColorBindingAdapters.setTextColor(this.titleView, titleTextColor);
        }
        // The same 0x12 mask that read the drawable above applies it here, so the divider keeps
        // its background while the tabs flip.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapter.setBackground(this.middleDivider, viewModelIsProductTabMiddleDividerCreateIndicatorDrawable);
        }
        // The included pager binding runs last and does work only if it has pending changes.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        final CollectTabsViewModel viewModel = this.viewModel;
        // Each case matches the id given to one listener, so avatarView calls onBackClicked(),
        // titleView showProductTab(), subtitleView showDetailTab() and badgeView openMainPage();
        // any other id, or a click when no view model is set, does nothing.
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel.onBackClicked();
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.showProductTab();
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.showDetailTab();
                }
                break;
            case 4:
                if (viewModel != null) {
                    viewModel.openMainPage();
                }
                break;
            default:
        }
    }
}
