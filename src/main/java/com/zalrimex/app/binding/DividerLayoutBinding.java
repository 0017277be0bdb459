/*
 * Binds a product-detail header view model to a header layout that has a normal set and a floating
 * set of icons plus two tab labels. It pushes the model's listeners, drawables, screen width, tab
 * flags and indicator color onto those views. Setters and observable-change callbacks only set
 * bits in a dirty mask and request a rebind. executeBindings later takes and clears the mask and
 * refreshes just the views whose inputs changed. Four fixed click callbacks route back through
 * _internalCallbackOnClick to hide, collapse or expand actions on whichever view model is current
 * when the click happens.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.ProductDetailHeaderViewModel;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * Acts as its own click target: each PositionClickListener built in the constructor carries a
 * small source id and calls back into _internalCallbackOnClick with that id.
 */
public class DividerLayoutBinding extends DividerLayoutBindingBase implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two divider view ids to binding slots 12 and 13, so mapBindings places those views
     * in the array even though no expression reads or writes them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_divider, 12);
        sViewsWithIds.put(R.id.view_divider_bottom, 13);
    }

    /**
     * Bit mask of stale inputs: 0x1 view model, 0x2 showTabs, 0x4 isProductTab, 0x8
     * indicatorColor, 0x10 full rebind. It is read and written only inside synchronized(this)
     * blocks, and the constructor's invalidateAll replaces the initial -1 with 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public DividerLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 14 views of the inflated layout into an array indexed by binding slot;
        // slots 12 and 13 come from sViewsWithIds and the rest from the layout's own tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DividerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields this binding tracks, matching ids 0 to 3
        // used with updateRegistration and handled in onFieldChange.
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[11]
                , (ImageView) bindings[4]
                , (ImageView) bindings[10]
                , (ImageView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (View) bindings[12]
                , (View) bindings[13]
                , (View) bindings[7]
        );
        // Clearing the tags removes the markers mapBindings used to locate these views, leaving
        // each view's tag free.
        this.headerLayout.setTag(null);
        this.floatingHeaderLayout.setTag(null);
        this.backIcon.setTag(null);
        this.floatingBackIcon.setTag(null);
        this.firstIcon.setTag(null);
        this.floatingFirstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.floatingSecondIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondTabText.setTag(null);
        this.productTabText.setTag(null);
        this.headerBackground.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // The ids given here are the cases of _internalCallbackOnClick: 1 floating back icon, 2
        // back icon, 3 product tab text, 4 second tab text, as wired in executeBindings.
        mCallback34 = new PositionClickListener(this, 4);
        mCallback32 = new PositionClickListener(this, 2);
        mCallback33 = new PositionClickListener(this, 3);
        mCallback31 = new PositionClickListener(this, 1);
        // Sets only the 0x10 bit, which every mask in executeBindings includes, so the first pass
        // binds all views even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR, because the 0x10 bit alone already selects every
            // branch and makes any earlier bits redundant.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial full-rebind bit, means executeBindings has
            // not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BindingIds.VIEW_MODEL. Any other id is ignored and reported as not
        // set, so the caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ProductDetailHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProductDetailHeaderViewModel ViewModel) {
        // Local field 0 is the view model itself; registering it routes whole-object change
        // notifications to onFieldChange case 0, and passing null drops the previous registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every mask of executeBindings except the constant click wiring. A
            // new model therefore refreshes listeners, drawables, width, tab state and colors, and
            // re-registers its observable fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 view model, 1 showTabs, 2
        // isProductTab, 3 indicatorColor. The handler names for 1 to 3 differ from the fields, but
        // the bit each one sets matches the mask that reads that field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductDetailHeaderViewModel) object, fieldId);
            case 1 :
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSelectedFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCountValue((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProductDetailHeaderViewModel ViewModel, int fieldId) {
        // Only a BindingIds.ALL notification marks the model dirty; a change reported for any
        // single property id returns false and schedules no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedFlag(ObservableBoolean SelectedFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountValue(ObservableInt CountValue, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the mask and zeroing it in one locked step means a change arriving during
            // this pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every expression in this pass works on the same model even if
        // setViewModel runs meanwhile.
        ProductDetailHeaderViewModel viewModel = mViewModel;
        boolean viewModelShowTabsGet;
        int viewModelIsProductTabGet;
        int notProductTabStyle;
        int productTabSelected;
        View.OnClickListener viewModelFirstClickListener;
        View.OnClickListener viewModelSecondClickListener;
        Drawable viewModelCreateIndicatorDrawable;
        int viewModelScreenWidth;
        Drawable viewModelCreateBackgroundDrawable;
        int notProductTabSelected;
        int viewModelIndicatorColorGet;

        // 0x1f covers all five input bits; when none is set, every derived value falls to its
        // default and the checks below touch no view.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Values read straight from the model change only with the model itself (0x1) or a
            // full rebind (0x10). With a null model, listeners and drawables become null and the
            // width 0, which clears those views.
            if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                viewModelFirstClickListener = viewModel.getFirstClickListener();
                viewModelSecondClickListener = viewModel.getSecondClickListener();
                viewModelCreateIndicatorDrawable = viewModel.createIndicatorDrawable();
                viewModelScreenWidth = viewModel.getScreenWidth();
                viewModelCreateBackgroundDrawable = viewModel.createBackgroundDrawable();
            } else {
                viewModelFirstClickListener = null;
                viewModelSecondClickListener = null;
                viewModelCreateIndicatorDrawable = null;
                viewModelScreenWidth = 0;
                viewModelCreateBackgroundDrawable = null;
            }
            // Runs for a showTabs change (0x2), a new model or a full rebind. It re-registers
            // local field 1 on the current model's showTabs so later toggles set 0x2, and a
            // missing model or field reads as false.
            if ((dirtyFlags & 0x13L) != 0) {
                ObservableBoolean showTabs = null;
                if (viewModel != null) {
                    showTabs = viewModel.showTabs;
                }
                updateRegistration(1, showTabs);
                if (showTabs != null) {
                    viewModelShowTabsGet = showTabs.get();
                } else {
                    viewModelShowTabsGet = false;
                }
            } else {
                viewModelShowTabsGet = false;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableBoolean isProductTab = null;
                if (viewModel != null) {
                    isProductTab = viewModel.isProductTab;
                }
                updateRegistration(2, isProductTab);
                if (isProductTab != null) {
                    // Turns the flag into 0 or 1 so the tab states can be formed by XOR. For true,
                    // productTabSelected is 1 and notProductTabSelected and notProductTabStyle are
                    // both 1^1 = 0; for false, the reverse.
                    viewModelIsProductTabGet = isProductTab.get() ? 1 : 0;
                } else {
                    viewModelIsProductTabGet = 0;
                }
                if (viewModelIsProductTabGet != 0) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                notProductTabSelected = viewModelIsProductTabGet ^ 1;
                notProductTabStyle = viewModelIsProductTabGet ^ 1;
                productTabSelected = viewModelIsProductTabGet;
            } else {
                viewModelIsProductTabGet = 0;
                productTabSelected = 0;
                notProductTabStyle = 0;
                notProductTabSelected = 0;
            }
            // Bit 0x8 tracks indicatorColor through local field 3; a missing model or field gives
            // color 0.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableInt viewModelIndicatorColor = null;
                if (viewModel != null) {
                    viewModelIndicatorColor = viewModel.indicatorColor;
                }
                updateRegistration(3, viewModelIndicatorColor);
                if (viewModelIndicatorColor != null) {
                    viewModelIndicatorColorGet = viewModelIndicatorColor.get();
                } else {
                    viewModelIndicatorColorGet = 0;
                }
            } else {
                viewModelIndicatorColorGet = 0;
            }
        } else {
            notProductTabSelected = 0;
            viewModelCreateBackgroundDrawable = null;
            viewModelFirstClickListener = null;
            viewModelSecondClickListener = null;
            viewModelIsProductTabGet = 0;
            productTabSelected = 0;
            viewModelShowTabsGet = false;
            notProductTabStyle = 0;
            viewModelScreenWidth = 0;
            viewModelIndicatorColorGet = 0;
            viewModelCreateIndicatorDrawable = null;
        }

        // Screen width goes in as the second of four margin values on headerLayout and the second
        // of four padding values on floatingHeaderLayout, with the other three zero. One
        // createBackgroundDrawable result is given to all three floating icons, while the
        // indicator drawable backs headerBackground.
        if ((dirtyFlags & 0x11L) != 0) {
                ViewBindingAdapters.setMargins(this.headerLayout, 0, viewModelScreenWidth, 0, 0);
                ViewBindingAdapters.setPadding(this.floatingHeaderLayout, 0, viewModelScreenWidth, 0, 0);
                ViewBindingAdapter.setBackground(this.floatingBackIcon, viewModelCreateBackgroundDrawable);
                this.firstIcon.setOnClickListener(viewModelFirstClickListener);
                ViewBindingAdapter.setBackground(this.floatingFirstIcon, viewModelCreateBackgroundDrawable);
                this.floatingFirstIcon.setOnClickListener(viewModelFirstClickListener);
                this.secondIcon.setOnClickListener(viewModelSecondClickListener);
                ViewBindingAdapter.setBackground(this.floatingSecondIcon, viewModelCreateBackgroundDrawable);
                this.floatingSecondIcon.setOnClickListener(viewModelSecondClickListener);
                ViewBindingAdapter.setBackground(this.headerBackground, viewModelCreateIndicatorDrawable);
        }
        // The four PositionClickListener callbacks are wired only on a full rebind. They read
        // mViewModel at click time, so swapping the model needs no rewiring.
        if ((dirtyFlags & 0x10L) != 0) {
                this.backIcon.setOnClickListener(mCallback32);
                this.floatingBackIcon.setOnClickListener(mCallback31);
                this.secondTabText.setOnClickListener(mCallback34);
                this.productTabText.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x13L) != 0) {
                // showTabs controls only the visibility of the regular and floating second icons.
                ViewBindingAdapters.setVisibilityBoolean(this.secondIcon, viewModelShowTabsGet);
                ViewBindingAdapters.setVisibilityBoolean(this.floatingSecondIcon, viewModelShowTabsGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // Example: isProductTab false gives secondTabText selected with style 1, and
                // productTabText unselected with style 0.
                ViewBindingAdapters.setSelected(this.secondTabText, notProductTabSelected != 0);
                ColorBindingAdapters.setTextStyle(this.secondTabText, notProductTabStyle);
                ViewBindingAdapters.setSelected(this.productTabText, productTabSelected != 0);
                ColorBindingAdapters.setTextStyle(this.productTabText, viewModelIsProductTabGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // Both tab labels take the same indicator color, 0 when no model or field is
                // present.
                ColorBindingAdapters.setTextColor(this.secondTabText, viewModelIndicatorColorGet);
                ColorBindingAdapters.setTextColor(this.productTabText, viewModelIndicatorColorGet);
        }
    }
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback32;

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The current view model is read at click time; if none is set, every case does nothing.
        switch(sourceId) {
            // Source 1 is floatingBackIcon and source 2 is backIcon; both ask the model to hide.
            case 1: {
                ProductDetailHeaderViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.invokeHideAction();
                }
                break;
            }
            case 2: {
                ProductDetailHeaderViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.invokeHideAction();
                }
                break;
            }
            // Source 3 is productTabText, which collapses; source 4 below is secondTabText, which
            // expands.
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                ProductDetailHeaderViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.collapse();
                }
                break;
            }
            case 4: {
                boolean viewModelJavaLangObjectNull = false;
                ProductDetailHeaderViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.expand();
                }
                break;
            }
        }
    }
}
