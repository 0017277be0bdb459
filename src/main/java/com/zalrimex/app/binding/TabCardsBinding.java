/*
 * Drives a three-card tab strip from a WelcomeViewModel's currentPage. In each pass the selected
 * card turns white and takes indicatorWidth, while the other cards get a translucent-white
 * resource colour and indicatorSpacing. The title view's text colour and background dot also
 * depend on whether page 2 is selected, and clicking that view calls enterMainActivity. Changes
 * are recorded as bits in dirtyFlags by onFieldChange and setViewModel. executeBindings adds
 * further bits to choose which view-model fields to read, then applies the views and rebinds the
 * included pager binding.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.google.android.material.card.MaterialCardView;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.WelcomeViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;

/**
 * Serves as the ClickCallback2 for the PositionClickListener built in the constructor, whose
 * clicks arrive in _internalCallbackOnClick.
 */
public class TabCardsBinding extends ItemStatusBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdsArray;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final MaterialCardView firstCard;

    @NonNull
    private final MaterialCardView secondCard;

    @NonNull
    private final MaterialCardView thirdCard;

    @NonNull
    private final TextView tabTitleText;

    @androidx.annotation.Nullable
    private final View.OnClickListener clickListener;

    /**
     * Low bits: 0x1 pager binding, 0x2 view model, 0x4 currentPage, 0x8 full rebind. Bits from
     * 0x10 up are set only inside executeBindings to pick which widths and dots to read.
     */
    private long dirtyFlags = -1L;

    static {
        // Six slots: the root, four tagged views and the included pager at slot 5, which is passed
        // to the superclass.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"include_reuse_view_pager"}, new int[]{5}, new int[]{R.layout.include_reuse_view_pager});
        viewIdsArray = null;
    }

    public TabCardsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsArray));
    }

    private TabCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 the included pager, 1 the view model, 2 currentPage.
        super(bindingComponent, root, 3
                , (AbstractReuseViewPagerBinding) bindings[5]
        );
        setContainedBinding(this.statusSpinner);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstCard = (MaterialCardView) bindings[1];
        this.firstCard.setTag(null);
        this.secondCard = (MaterialCardView) bindings[2];
        this.secondCard.setTag(null);
        this.thirdCard = (MaterialCardView) bindings[3];
        this.thirdCard.setTag(null);
        this.tabTitleText = (TextView) bindings[4];
        this.tabTitleText.setTag(null);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        // Replaces the initial -1 with the full-rebind bit 0x8 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Local id 1; bit 0x2 is inside mask 0xe, so replacing or notifying the view model recomputes
     * every card.
     */
    private boolean onChangeTabViewModel(WelcomeViewModel tabViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;

    }


    /**
     * Local id 0; bit 0x1 lies outside every mask used in executeBindings, so it only marks the
     * binding as pending.
     */
    private boolean onChangeTabState(AbstractReuseViewPagerBinding tabState, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;

    }


    /**
     * Local id 2, registered with viewModel.currentPage; bit 0x4 triggers a full recompute of the
     * cards and title.
     */
    private boolean onChangeSelectedTab(ObservableInt selectedTab, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTabState((AbstractReuseViewPagerBinding) object, fieldId);

            case 1:
                return onChangeTabViewModel((WelcomeViewModel) object, fieldId);

            case 2:
                return onChangeSelectedTab((ObservableInt) object, fieldId);
        }

        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        WelcomeViewModel viewModel = TabCardsBinding.this.viewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.enterMainActivity();
        }
    }


    /**
     * Recomputes the strip whenever any of bits 0x2, 0x4 or 0x8 is set, the 0xe mask.
     */
    @Override
    protected void executeBindings() {

        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        WelcomeViewModel viewModel = this.viewModel;
        boolean selectedTabInt12 = false;
        int viewModelIndicatorSpacing = 0;
        boolean selectedTabInt02 = false;
        ObservableInt selectedTab = null;
        boolean selectedTabInt1 = false;
        int firstCardCardBackgroundColor = 0;
        int viewModelIndicatorWidth = 0;
        int thirdCardCardBackgroundColor = 0;
        int selectedTabJavaLangObjectnull = 0;
        int secondCardCardBackgroundColor = 0;
        Drawable viewModelUnselectedDot = null;
        Drawable viewModelSelectedDot = null;
        int tabTitleTextColor = 0;

        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model or no currentPage the page reads as 0. The first card is then
            // treated as selected, while widths stay 0 and dots null.
            if (viewModel != null) {
                // read viewModel.currentPage
                selectedTab = viewModel.currentPage;
            }
            // Re-registering slot 2 moves the listener to the current currentPage field, or drops
            // it when there is none.
            updateRegistration(2, selectedTab);


            if (selectedTab != null) {
                // read viewModel.currentPage.get()
                selectedTabJavaLangObjectnull = selectedTab.get();
            }

            // Despite their names, selectedTabInt12 means page 1, selectedTabInt02 page 2 and
            // selectedTabInt1 page 0; at most one is true, and none is for pages outside 0 to 2.
            selectedTabInt12 = (selectedTabJavaLangObjectnull) == (1);

            selectedTabInt02 = (selectedTabJavaLangObjectnull) == (2);

            selectedTabInt1 = (selectedTabJavaLangObjectnull) == (0);

            // mark which of the width/dot fields the selection below depends on
            if ((dirtyFlags & 0xeL) != 0) {
                if (selectedTabInt12) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (selectedTabInt02) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (selectedTabInt1) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000L;
                }
            }


            if (selectedTabInt12) {

                secondCardCardBackgroundColor = ViewDataBinding.getColorFromResource(secondCard, R.color.white);
            } else {

                secondCardCardBackgroundColor = ViewDataBinding.getColorFromResource(secondCard, R.color.color_80ffffff);
            }

            if (selectedTabInt02) {

                thirdCardCardBackgroundColor = ViewDataBinding.getColorFromResource(thirdCard, R.color.white);
            } else {

                thirdCardCardBackgroundColor = ViewDataBinding.getColorFromResource(thirdCard, R.color.color_80ffffff);
            }

            if (selectedTabInt02) {

                // Page 2 gives the title a dark text colour over the selected dot; any other page
                // gives white text over the unselected dot.
                tabTitleTextColor = ViewDataBinding.getColorFromResource(tabTitleText, R.color.color_333333);
            } else {

                tabTitleTextColor = ViewDataBinding.getColorFromResource(tabTitleText, R.color.white);
            }

            if (selectedTabInt1) {

                firstCardCardBackgroundColor = ViewDataBinding.getColorFromResource(firstCard, R.color.white);
            } else {

                firstCardCardBackgroundColor = ViewDataBinding.getColorFromResource(firstCard, R.color.color_80ffffff);
            }
        }


        // 0x11400 collects the not-selected bits of all three cards, so spacing is read when at
        // least one card is unselected.
        if ((dirtyFlags & 0x11400L) != 0) {

            if (viewModel != null) {
                // read viewModel.indicatorSpacing
                viewModelIndicatorSpacing = viewModel.indicatorSpacing;
            }
        }

        // 0x22800 collects the selected bits, so width is read only when some card is selected;
        // for a page outside 0 to 2 every card gets spacing.
        if ((dirtyFlags & 0x22800L) != 0) {

            if (viewModel != null) {
                // read viewModel.indicatorWidth
                viewModelIndicatorWidth = viewModel.indicatorWidth;
            }
        }

        // The selected dot is read only when page 2 is selected (0x80); otherwise the unselected
        // dot is read (0x40).
        if ((dirtyFlags & 0x80L) != 0) {

            if (viewModel != null) {
                // read viewModel.selectedDot
                viewModelSelectedDot = viewModel.selectedDot;
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {

            if (viewModel != null) {
                // read viewModel.unselectedDot
                viewModelUnselectedDot = viewModel.unselectedDot;
            }
        }

        int composedWidth = 0;
        int tabTitleTextJavaLangObjectnull = 0;
        int composedWidth2 = 0;
        Drawable composedSelectedDot = null;

        if ((dirtyFlags & 0xeL) != 0) {


            // The dot and the three widths are chosen from values read just above, so each branch
            // uses a field loaded for the same page.
            if (selectedTabInt02) {

                composedSelectedDot = viewModelSelectedDot;
            } else {

                composedSelectedDot = viewModelUnselectedDot;
            }

            if (selectedTabInt02) {

                composedWidth = viewModelIndicatorWidth;
            } else {

                composedWidth = viewModelIndicatorSpacing;
            }

            if (selectedTabInt1) {

                composedWidth2 = viewModelIndicatorWidth;
            } else {

                composedWidth2 = viewModelIndicatorSpacing;
            }

            // Despite its name, this value is the second card's width, applied with setViewWidth
            // below.
            if (selectedTabInt12) {

                tabTitleTextJavaLangObjectnull = viewModelIndicatorWidth;
            } else {

                tabTitleTextJavaLangObjectnull = viewModelIndicatorSpacing;
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingAdapters.setViewWidth(this.firstCard, composedWidth2);
            this.firstCard.setCardBackgroundColor(firstCardCardBackgroundColor);
            ViewBindingAdapters.setViewWidth(this.secondCard, tabTitleTextJavaLangObjectnull);
            this.secondCard.setCardBackgroundColor(secondCardCardBackgroundColor);
            ViewBindingAdapters.setViewWidth(this.thirdCard, composedWidth);
            this.thirdCard.setCardBackgroundColor(thirdCardCardBackgroundColor);
            this.tabTitleText.setTextColor(tabTitleTextColor);
            ViewBindingAdapter.setBackground(this.tabTitleText, composedSelectedDot);
        }
        // The click listener is attached only on a full rebind, since it never changes after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tabTitleText.setOnClickListener(clickListener);
        }
        // The included pager binding is executed on every pass, after this binding's own views.
        executeBindingsOn(statusSpinner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (statusSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits give way to 0x8, which is inside 0xe and
        // recomputes everything.
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        statusSpinner.invalidateAll();
        requestRebind();
    }

    /**
     * Registering slot 1 routes the view model's notifications to onChangeTabViewModel, and bit
     * 0x2 recomputes the cards from the new model.
     */
    public void setViewModel(@androidx.annotation.Nullable WelcomeViewModel viewModel) {
        updateRegistration(1, viewModel);

        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        statusSpinner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean handleFlag = false;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((WelcomeViewModel) variable);
            handleFlag = true;
        }


        return handleFlag;

    }

}
