/*
 * Binds a brand-detail view model to a filter drawer layout and forwards taps on its controls back
 * to the view model. The constructor maps the inflated tree into 26 slots, keeps the views that
 * have bindings, and builds five click listeners. Changes to the view model, its observables and
 * the included binding reach onFieldChange, which sets one bit per source in mDirtyFlags.
 * executeBindings then takes and clears those bits under the lock, re-reads and re-registers only
 * the affected observables, and pushes their values into the views. Until setViewModel supplies a
 * model, the views get defaults and only the theme colour and listeners are applied.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.google.android.material.navigation.NavigationView;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.BrandDetailViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;

public class GoodsFilterDrawerBinding extends ViewBrandDetailContentBinding implements PositionClickListener.ClickCallback2 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view at slot 1 (clRoot) hosts the include_hf_swipe_recycler layout, and that
        // layout's own binding object is stored in slot 14 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, new String[]{"include_hf_swipe_recycler"}, new int[]{14}, new int[]{R.layout.include_hf_swipe_recycler});
        // These views carry ids but no binding expressions. Mapping their ids to slots 15–25 lets
        // mapBindings place them where the super constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dl_content, 15);
        sViewsWithIds.put(R.id.flSortFilter, 16);
        sViewsWithIds.put(com.allpayx.sdk.R.id.scrollView, 17);
        sViewsWithIds.put(R.id.clOption, 18);
        sViewsWithIds.put(R.id.view_divider_synthesize, 19);
        sViewsWithIds.put(R.id.view_divider_brand, 20);
        sViewsWithIds.put(R.id.view_divider_category, 21);
        sViewsWithIds.put(R.id.tv_filter, 22);
        sViewsWithIds.put(R.id.groupTileFilter, 23);
        sViewsWithIds.put(R.id.view_tab_divider, 24);
        sViewsWithIds.put(R.id.navigationView, 25);
    }

    /**
     * Bit layout: 0x1 included binding, 0x2 view model set or wholly changed, 0x4 sortText, 0x8
     * brandTextColor, 0x10 brandSelected, 0x20 sortSelected, 0x40 totalProductText, 0x80
     * filterIconVisible, 0x100 categorySelected, 0x200 categoryTextColor, 0x400
     * totalProductVisible, 0x800 full rebind. It starts at -1 until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final LinearLayout llTop;
    @androidx.annotation.NonNull
    private final ConstraintLayout clRoot;
    @androidx.annotation.NonNull
    private final TextView tvTitle;
    @androidx.annotation.Nullable
    private final View.OnClickListener mCallback4;
    @androidx.annotation.Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Each listener is created with an id that matches a case in _internalCallbackOnClick, so the
     * id, not the field name, decides which action runs.
     */
    @androidx.annotation.Nullable
    private final View.OnClickListener mCallback1;
    @androidx.annotation.Nullable
    private final View.OnClickListener mCallback2;
    @androidx.annotation.Nullable
    private final View.OnClickListener mCallback3;

    public GoodsFilterDrawerBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree and fills a 26-slot array, using sIncludes and
        // sViewsWithIds to decide which view or child binding lands in which index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private GoodsFilterDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of local observable slots, localFieldIds 0 to 10, used by
        // updateRegistration and onFieldChange. The slot numbers passed here must stay in step
        // with the include and id tables above.
        super(bindingComponent, root, 11
                , (ConstraintLayout) bindings[18]
                , (DrawerLayout) bindings[15]
                , (FrameLayout) bindings[16]
                , (Group) bindings[23]
                , (HFSRecyclerBinding) bindings[14]
                , (ImageView) bindings[7]
                , (ImageView) bindings[10]
                , (ImageView) bindings[4]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[2]
                , (NavigationView) bindings[25]
                , (NestedScrollView) bindings[17]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[22]
                , (TextView) bindings[3]
                , (View) bindings[20]
                , (View) bindings[21]
                , (View) bindings[19]
                , (View) bindings[24]
        );
        // Registering the included binding as contained ties its rebinds and lifecycle to this
        // binding.
        setContainedBinding(this.toolbarBinding);
        // Clearing the tag removes the marker that mapBindings used to find each bound view, so
        // the view does not keep it.
        this.avatarImage.setTag(null);
        this.backImage.setTag(null);
        this.closeImage.setTag(null);
        this.menuImage.setTag(null);
        this.topLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.llTop = (LinearLayout) bindings[0];
        this.llTop.setTag(null);
        this.clRoot = (ConstraintLayout) bindings[1];
        this.clRoot.setTag(null);
        this.tvTitle = (TextView) bindings[13];
        this.tvTitle.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        // Storing this binding on the root view lets it be looked up again from that view later.
        setRootTag(root);
        // listeners
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionClickListener(this, 3);
        // This replaces the initial -1 with the single full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller waiting for bindings to
        // settle covers both.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x800 appears in every mask that
            // executeBindings tests except 0x1 and the local-only 0x1000 and 0x2000 bits.
            mDirtyFlags = 0x800L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the
        // swipe-recycler content.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so the routing follows those
        // slots. Slot 2 is sortText, 3 brandTextColor, 4 brandSelected, 5 sortSelected, 6
        // totalProductText, 7 filterIconVisible, 8 categorySelected, 9 categoryTextColor and 10
        // totalProductVisible. An unknown id returns false, and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeSection((HFSRecyclerBinding) object, fieldId);
            case 1:
                return onChangeViewModelField((BrandDetailViewModel) object, fieldId);
            case 2:
                return onChangeDialogTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeItemCount((ObservableInt) object, fieldId);
            case 4:
                return onChangeShowTips((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeShowGroup((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeShowCategory((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeShowSort((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeSelectedCount((ObservableInt) object, fieldId);
            case 10:
                return onChangeShowBrand((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSection(HFSRecyclerBinding Section, int fieldId) {
        // Only a whole-object change marks the binding dirty. Notifications for a single property
        // id return false and cause no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelField(BrandDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogTitle(ObservableField<String> DialogTitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemCount(ObservableInt ItemCount, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowTips(ObservableBoolean ShowTips, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowGroup(ObservableBoolean ShowGroup, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowCategory(ObservableBoolean ShowCategory, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowSort(ObservableBoolean ShowSort, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedCount(ObservableInt SelectedCount, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowBrand(ObservableBoolean ShowBrand, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a change that arrives while
            // views are being updated sets fresh bits, which the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrandDetailViewModel viewModel = mViewModel;
        String viewModelSortTextGet = null;
        int viewModelBrandTextColorGet = 0;
        boolean viewModelBrandSelectedGet = false;
        boolean viewModelSortSelectedGet = false;
        String viewModelTotalProductTextGet = null;
        boolean viewModelIsAllNotBlankTotalProductText = false;
        boolean viewModelFilterIconVisibleGet = false;
        boolean viewModelCategorySelectedGet = false;
        Drawable viewModelCreateFilterBackground = null;
        int viewModelCategoryTextColorGet = 0;

        // 0xffe covers every stored bit except 0x1, so a change only in the included binding skips
        // all view-model reads. That binding is refreshed by executeBindingsOn below.
        if ((dirtyFlags & 0xffeL) != 0) {

            // 0x806 is 0x800 | 0x4 | 0x2. sortText is re-read on a full rebind, when the view
            // model is replaced, or when sortText itself changes.
            if ((dirtyFlags & 0x806L) != 0) {
                ObservableField<String> viewModelSortText = ((viewModel != null) ? viewModel.sortText : null);
                // Re-registering on each read moves the slot-2 listener to the current model's
                // sortText. With no model, null is registered and the old listener is dropped.
                updateRegistration(2, viewModelSortText);
                if (viewModelSortText != null) {
                    viewModelSortTextGet = viewModelSortText.get();
                }
            }

            if ((dirtyFlags & 0x80aL) != 0) {
                ObservableInt viewModelBrandTextColor = ((viewModel != null) ? viewModel.brandTextColor : null);
                updateRegistration(3, viewModelBrandTextColor);
                if (viewModelBrandTextColor != null) {
                    viewModelBrandTextColorGet = viewModelBrandTextColor.get();
                }
            }

            if ((dirtyFlags & 0x812L) != 0) {
                ObservableBoolean viewModelBrandSelected = ((viewModel != null) ? viewModel.brandSelected : null);
                updateRegistration(4, viewModelBrandSelected);
                if (viewModelBrandSelected != null) {
                    viewModelBrandSelectedGet = viewModelBrandSelected.get();
                }
            }

            if ((dirtyFlags & 0x822L) != 0) {
                ObservableBoolean viewModelSortSelected = ((viewModel != null) ? viewModel.sortSelected : null);
                updateRegistration(5, viewModelSortSelected);
                if (viewModelSortSelected != null) {
                    viewModelSortSelectedGet = viewModelSortSelected.get();
                }
            }

            // 0xc42 joins the full-rebind, view-model, text (0x40) and visibility (0x400) bits,
            // because the title's visibility depends on both the text and the visibility flag.
            long totalProductFlags = dirtyFlags & 0xc42L;
            if (totalProductFlags != 0) {
                ObservableField<String> viewModelTotalProductText = ((viewModel != null) ? viewModel.totalProductText : null);
                updateRegistration(6, viewModelTotalProductText);
                if (viewModelTotalProductText != null) {
                    viewModelTotalProductTextGet = viewModelTotalProductText.get();
                }
                // A null or blank text counts as not blank-free. The title is then hidden without
                // reading the visibility flag.
                viewModelIsAllNotBlankTotalProductText = StringUtils.isAllNotBlank(viewModelTotalProductTextGet);
                if (totalProductFlags != 0) {
                    // the visibility flag is only read when the text is not blank
                    if (viewModelIsAllNotBlankTotalProductText) {
                        // 0x2000 and 0x1000 exist only in this local copy and are never stored in
                        // mDirtyFlags. 0x2000 asks for totalProductVisible to be read below; the
                        // text "12 items" sets it, while "" sets 0x1000 instead.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }

            if ((dirtyFlags & 0x882L) != 0) {
                ObservableBoolean viewModelFilterIconVisible = ((viewModel != null) ? viewModel.filterIconVisible : null);
                updateRegistration(7, viewModelFilterIconVisible);
                if (viewModelFilterIconVisible != null) {
                    viewModelFilterIconVisibleGet = viewModelFilterIconVisible.get();
                }
            }

            if ((dirtyFlags & 0x902L) != 0) {
                ObservableBoolean viewModelCategorySelected = ((viewModel != null) ? viewModel.categorySelected : null);
                updateRegistration(8, viewModelCategorySelected);
                if (viewModelCategorySelected != null) {
                    viewModelCategorySelectedGet = viewModelCategorySelected.get();
                }
            }

            // createFilterBackground is not observable, so a new drawable is built only on a full
            // rebind or when the view model changes.
            if ((dirtyFlags & 0x802L) != 0 && viewModel != null) {
                viewModelCreateFilterBackground = viewModel.createFilterBackground();
            }

            if ((dirtyFlags & 0xa02L) != 0) {
                ObservableInt viewModelCategoryTextColor = ((viewModel != null) ? viewModel.categoryTextColor : null);
                updateRegistration(9, viewModelCategoryTextColor);
                if (viewModelCategoryTextColor != null) {
                    viewModelCategoryTextColorGet = viewModelCategoryTextColor.get();
                }
            }
        }

        long initialFlags = dirtyFlags & 0x800L;
        int themeSortTextColor = 0;
        if (initialFlags != 0) {
            // The theme colour is read only on a full rebind. A theme change alone does not reach
            // these views until invalidateAll runs.
            themeSortTextColor = ThemeManager.getInstance().getSortTextColor();
        }

        boolean viewModelTotalProductVisibleGet = false;
        if ((dirtyFlags & 0x2000L) != 0) {
            ObservableBoolean viewModelTotalProductVisible = ((viewModel != null) ? viewModel.totalProductVisible : null);
            // totalProductVisible is registered in slot 10 only while the text is non-blank, so a
            // blank text leaves whatever slot-10 registration an earlier pass made.
            updateRegistration(10, viewModelTotalProductVisible);
            if (viewModelTotalProductVisible != null) {
                viewModelTotalProductVisibleGet = viewModelTotalProductVisible.get();
            }
        }

        long totalProductFlags = dirtyFlags & 0xc42L;
        // Visible only when a total-product update is due, the text is non-blank and the flag
        // reads true. For example, text "12 items" with the flag true shows the title, and text "
        // " hides it whatever the flag says.
        boolean tvTitleVisible = totalProductFlags != 0 && viewModelIsAllNotBlankTotalProductText ? viewModelTotalProductVisibleGet : false;

        if ((dirtyFlags & 0x80aL) != 0) {
            // setImageTintList needs API 21, so older devices keep the untinted icon while the
            // text colour below is still applied.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.avatarImage.setImageTintList(Converters.convertColorToColorStateList(viewModelBrandTextColorGet));
            }
            ColorBindingAdapters.setTextColor(this.titleText, viewModelBrandTextColorGet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.backImage.setImageTintList(Converters.convertColorToColorStateList(viewModelCategoryTextColorGet));
            }
            ColorBindingAdapters.setTextColor(this.subtitleText, viewModelCategoryTextColorGet);
        }
        // Listeners and the theme colour are applied only on a full rebind. The listeners are
        // final and do not change with the view model, so setting them once is enough.
        if (initialFlags != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.closeImage.setImageTintList(Converters.convertColorToColorStateList(themeSortTextColor));
            }
            this.menuImage.setOnClickListener(mCallback5);
            this.topLayout.setOnClickListener(mCallback2);
            this.middleLayout.setOnClickListener(mCallback3);
            this.bottomLayout.setOnClickListener(mCallback4);
            this.footerLayout.setOnClickListener(mCallback1);
            this.hintText.setTextColor(themeSortTextColor);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.menuImage, viewModelFilterIconVisibleGet);
        }
        if ((dirtyFlags & 0x812L) != 0) {
            ViewBindingAdapters.setSelected(this.topLayout, viewModelBrandSelectedGet);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            ViewBindingAdapters.setSelected(this.middleLayout, viewModelCategorySelectedGet);
        }
        if ((dirtyFlags & 0x822L) != 0) {
            ViewBindingAdapters.setSelected(this.footerLayout, viewModelSortSelectedGet);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            // tvTitle takes a background from the view model, and the total-product rules below
            // decide its visibility and text.
            ViewBindingAdapter.setBackground(this.tvTitle, viewModelCreateFilterBackground);
        }
        if (totalProductFlags != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.tvTitle, tvTitleVisible);
        }
        // 0x842 leaves out 0x400, so a change only to the visibility flag toggles the title
        // without resetting its text.
        if ((dirtyFlags & 0x842L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTotalProductTextGet);
        }
        if ((dirtyFlags & 0x806L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelSortTextGet);
        }
        // The included binding is updated last, in the same pass, so both layouts reflect one
        // snapshot.
        executeBindingsOn(toolbarBinding);
    }

    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids 1–5 come from the constructor's listeners: 5 is menuImage, 2 topLayout, 3
        // middleLayout, 4 bottomLayout and 1 footerLayout. A tap is dropped when no view model is
        // set.
        switch (sourceId) {
            case 4: {
                BrandDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFilterClick();
                }
                break;
            }
            case 5: {
                BrandDetailViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = (viewModel1 != null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.showResults();
                }
                break;
            }
            case 1: {
                BrandDetailViewModel viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = (viewModel2 != null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.onSortClick();
                }
                break;
            }
            case 2: {
                BrandDetailViewModel viewModel3 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = (viewModel3 != null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel3.onBrandClick();
                }
                break;
            }
            case 3: {
                BrandDetailViewModel viewModel4 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull4 = (viewModel4 != null);
                if (viewModelJavaLangObjectNull4) {
                    viewModel4.onCategoryClick();
                }
                break;
            }
        }
    }

    public void setViewModel(@androidx.annotation.Nullable BrandDetailViewModel viewModel) {
        // Slot 1 now watches the new model. Its whole-object changes arrive as localFieldId 1 and
        // set 0x2.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x2 appears in every observable mask, so a new model causes every value to be
            // re-read and re-registered on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner, so both layouts follow one lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the view-model variable is accepted. Any other id returns false so the caller knows
        // the variable was not set.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((BrandDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
