/*
 * Binds a ShopViewModel to a screen header with a search card, an icon, a tab layout, a view
 * flipper and two included layouts held as headerInclude and footerInclude. The only bound value
 * is the hotWordVisible observable, which shows or hides iconImage. Clicks on the card and the
 * icon go through PositionClickListener ids 1 and 2 to openSearch and notifyShopListTop. Bits of
 * mDirtyFlags map to registration slots (1 hot word observable, 2 header include, 4 footer
 * include, 8 view model), plus 0x10 for full invalidation. Pending state, invalidation and the
 * lifecycle owner are passed on to both includes, whose bindings run at the end of every
 * executeBindings.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;
import io.pritatec.viewmodel.binding.FirstItemModel;

import com.azoya.cecsfn.R;
import com.google.android.material.card.MaterialCardView;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.view.widget.tablayout.SlidingTabLayout;
import com.zalrimex.app.viewmodel.view.ShopViewModel;

public class MainTabBinding extends TabFlipperBinding implements PositionClickListener.ClickCallback2 {
    
    private static final IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten views are bound in all. The view at index 2 hosts the include at index 5, and the
        // view at index 3 hosts the include at index 6; the constructor casts these to the header
        // and footer binding types.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(2
            , new String[] {"include_tab_horizontal_layout_view_model"}
            , new int[] {5}
            , new int[] {R.layout.include_tab_horizontal_layout_view_model});
        sIncludes.setIncludes(3
            , new String[] {"include_reuse_view_pager"}
            , new int[] {6}
            , new int[] {R.layout.include_reuse_view_pager});
        // Indices 7 to 9 are views located by id with no expressions of their own; the constructor
        // passes them to the superclass as the search row, view flipper and tab layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSearch, 7);
        sViewsWithIds.put(R.id.view_flipper, 8);
        sViewsWithIds.put(R.id.sTabLayout, 9);
    }
    /**
     * All bits are set until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1;
    
    private final FrameLayout flipperContainer;
    
    private final MaterialCardView cardView;
    
    private final ConstraintLayout rootLayout;
    
    /**
     * Carries id 2, which _internalCallbackOnClick routes to notifyShopListTop; it is attached to
     * iconImage.
     */
    private final android.view.View.OnClickListener tabClickListener;
    
    /**
     * Carries id 1, routed to openSearch; it is attached to the search card.
     */
    private final android.view.View.OnClickListener searchClickListener;
    public MainTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private boolean onChangeViewModel(ShopViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean visible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubViewModel(FirstItemModel subViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtherViewModel(AbstractReuseViewPagerBinding otherViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * The model is read once into a local. sourceId 1 comes from the search card listener and 2
     * from the icon listener; any other id or a null model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zalrimex.app.viewmodel.view.ShopViewModel viewModel = model;

        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openSearch();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.notifyShopListTop();
                }
                break;
            }
        }
    }
    /**
     * Slot 3 is the view model's registration. Setting it marks bit 8, which falls inside the 0x19
     * mask used for the icon.
     */
    public void setViewModel(@Nullable ShopViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelHotWordVisible = null;
        com.zalrimex.app.viewmodel.view.ShopViewModel viewModel = this.model;
        boolean viewModelHotWordVisibleGet = false;

        // 0x19 is bit 1, bit 8 or bit 0x10: the hot word observable, a new view model or a full
        // invalidation. Example: setViewModel gives flags 0x8, and 0x19 & 0x8 is nonzero, so the
        // observable is reread and re-registered in slot 0.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hotWordVisible
                    viewModelHotWordVisible = viewModel.getHotWordVisible();
                }

                updateRegistration(0, viewModelHotWordVisible);

                if (viewModelHotWordVisible != null) {
                    // read viewModel.hotWordVisible.get()
                    viewModelHotWordVisibleGet = viewModelHotWordVisible.get();
                }
        }

        if ((dirtyFlags & 0x19L) != 0) {

            // With no view model or no observable, the flag stays false and the icon is hidden.
            ViewBindingAdapters.setVisibilityBoolean(this.iconImage, viewModelHotWordVisibleGet);
        }
        // The listeners are constants, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.iconImage.setOnClickListener(this.tabClickListener);
            this.cardView.setOnClickListener(this.searchClickListener);
        }
        // Runs on every pass whatever bits were set, so the includes flush their own pending
        // bindings after this layout's views.
        executeBindingsOn(headerInclude);
        executeBindingsOn(footerInclude);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each include, so pending work anywhere keeps the whole
        // binding dirty.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Resets own flags to 0x10 and invalidates both includes before requesting one rebind that
     * covers all three.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        headerInclude.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSubViewModel((FirstItemModel) object, fieldId);
            case 2 :
                return onChangeOtherViewModel((AbstractReuseViewPagerBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((ShopViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Forwards the owner so the includes observe with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private MainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 matches slots 0 to 3, and the array indices follow the tables in the static
        // block.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[2]
            , (FirstItemModel) bindings[5]
            , (AbstractReuseViewPagerBinding) bindings[6]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (SlidingTabLayout) bindings[9]
            , (ViewFlipper) bindings[8]
            );
        this.contentFrame.setTag(null);
        // Links both includes to this binding as their container.
        this.setContainedBinding(this.headerInclude);
        this.setContainedBinding(this.footerInclude);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.flipperContainer = (FrameLayout) bindings[3];
        this.flipperContainer.setTag(null);
        setRootTag(root);
        // listeners
        tabClickListener = new PositionClickListener(this, 2);
        // Ids 2 and 1 here are the sourceId values switched on in _internalCallbackOnClick.
        searchClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    
}
