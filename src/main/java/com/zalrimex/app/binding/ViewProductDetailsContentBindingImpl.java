/*
 * Binds a ProductDetailsContentViewModel to the product-details content layout. It shows or hides
 * four divider-and-label pairs by which parts of the view model's product have content, and
 * applies the view model's bottomPadding value as a margin on leftFrame. setViewModel and the two
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object's lock and refreshes only the views the bits cover.
 * Observable slot 0 follows bottomPadding and slot 1 follows the view model itself.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.entity.SpecificationEntity;
import com.zalrimex.app.viewmodel.view.ProductDetailsContentViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

import java.util.List;

public class ViewProductDetailsContentBindingImpl extends ViewProductDetailsContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three frames without binding expressions are found by id and given array slots 10 to
        // 12; the constructor takes slots 0 to 9 from the same 13-entry array that mapBindings
        // fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flProductSpecification, 10);
        sViewsWithIds.put(R.id.flProductNutrition, 11);
        sViewsWithIds.put(R.id.flProductCommonProblem, 12);
    }

    public ViewProductDetailsContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewProductDetailsContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[12] (flProductCommonProblem) becomes topFrame, bindings[11]
        // (flProductNutrition) becomes centerFrame, bindings[10] (flProductSpecification) becomes
        // rightFrame and bindings[4] becomes leftFrame. The 2 is the number of observable slots
        // that updateRegistration(0) and updateRegistration(1) use.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[12]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[11]
            , (FrameLayout) bindings[10]
            , (View) bindings[9]
            , (View) bindings[5]
            , (View) bindings[7]
            , (View) bindings[2]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        // Clears the binding tags on the views that were found by tag; topFrame, centerFrame and
        // rightFrame were found by id and are not in this list.
        this.leftFrame.setTag(null);
        this.dividerFirst.setTag(null);
        this.dividerSecond.setTag(null);
        this.dividerThird.setTag(null);
        this.dividerFourth.setTag(null);
        this.scrollView.setTag(null);
        this.labelFirst.setTag(null);
        this.labelSecond.setTag(null);
        this.labelThird.setTag(null);
        this.labelFourth.setTag(null);
        setRootTag(root);
        // Forces the first full bind, because the 0x4 bit that invalidateAll sets is inside both
        // read masks of executeBindings.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than OR-ing it in, which discards the all-ones starting
     * value. Because 0x4 sits in both the 0x7 and 0x6 masks, the next pass reads bottomPadding and
     * the whole product.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is waiting in mDirtyFlags, including a model change whose pass has not
     * run yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BindingIds.VIEW_MODEL is accepted; any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ProductDetailsContentViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable ProductDetailsContentViewModel ViewModel) {
        // Registering the model in slot 1 lets its notifications reach onChangeViewModel through
        // onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model as replaced, so the next pass re-reads both bottomPadding (mask
            // 0x7) and the product (mask 0x6).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Routes a notification by observable slot. Slot 0 is the bottomPadding ObservableInt, which
     * the handler calls Count, and slot 1 is the view model; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((ProductDetailsContentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        // Only whole-object notifications (BindingIds.ALL) mark the binding dirty; any other field
        // id returns false and causes no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    // 0x1 falls only inside mask 0x7, so a padding change re-applies the margin
                    // without re-reading the product or touching visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ProductDetailsContentViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bit set during this pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stringUtilsIsAllNotBlankViewModelProductNutrition = false;
        boolean stringUtilsIsAllNotBlankViewModelProductDetailFaq = false;
        boolean collectionUtilsIsNotEmptyViewModelProductSpecifications = false;
        boolean stringUtilsIsAllNotBlankViewModelProductDesc = false;
        boolean stringUtilsIsAllNotBlankViewModelProductDetailPageData = false;
        boolean descriptionVisible = false;
        List<SpecificationEntity> viewModelProductSpecifications = null;
        java.lang.String viewModelProductNutrition = null;
        java.lang.String viewModelProductDesc = null;
        java.lang.String viewModelProductDetailFaq = null;
        ObservableInt viewModelBottomPadding = null;
        int countGet = 0;
        ProductDetailsContentViewModel viewModel = mViewModel;
        ProductDetailEntity viewModelProduct = null;

        // 0x7 covers any of the three external bits. bottomPadding is re-read and re-registered in
        // slot 0 on every such pass, so the slot follows the current model's ObservableInt. With
        // no model or no ObservableInt, countGet stays 0.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.bottomPadding
                    viewModelBottomPadding = viewModel.getBottomPadding();
                }
                updateRegistration(0, viewModelBottomPadding);


                if (viewModelBottomPadding != null) {
                    // read ViewModel.bottomPadding.get()
                    countGet = viewModelBottomPadding.get();
                }
            // Product fields are read only when the model was replaced or everything was
            // invalidated (0x2 or 0x4). A null model or null product leaves all four values null
            // before the checks below.
            if (((dirtyFlags & 0x6L) != 0)) {

                if (viewModel != null) {
                    // read ViewModel.product
                    viewModelProduct = viewModel.getProduct();
                }

                if (viewModelProduct != null) {
                    // read ViewModel.product.nutrition
                    viewModelProductNutrition = viewModelProduct.getNutrition();
                    // read ViewModel.product.detailFaq
                    viewModelProductDetailFaq = viewModelProduct.getDetailFaq();
                    // read ViewModel.product.specifications
                    viewModelProductSpecifications = viewModelProduct.getSpecifications();
                    // read ViewModel.product.desc
                    viewModelProductDesc = viewModelProduct.getDesc();
                }


                stringUtilsIsAllNotBlankViewModelProductNutrition = StringUtils.isAllNotBlank(viewModelProductNutrition);
                stringUtilsIsAllNotBlankViewModelProductDetailFaq = StringUtils.isAllNotBlank(viewModelProductDetailFaq);
                collectionUtilsIsNotEmptyViewModelProductSpecifications = CollectionUtils.isNotEmpty(viewModelProductSpecifications);
                stringUtilsIsAllNotBlankViewModelProductDesc = StringUtils.isAllNotBlank(viewModelProductDesc);
                // detailPageData is only checked when the description is blank
                if(stringUtilsIsAllNotBlankViewModelProductDesc) {
                        // 0x10 and 0x8 are local bits that never reach mDirtyFlags; they record
                        // the description branch. When desc passes the check, 0x10 is set,
                        // detailPageData is never read and descriptionVisible becomes true.
                        // Otherwise 0x8 makes the next step read detailPageData.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read StringUtils.isAllNotBlank(ViewModel.product.detailPageData)
                stringUtilsIsAllNotBlankViewModelProductDetailPageData = StringUtils.isAllNotBlank(viewModelProduct != null ? viewModelProduct.getDetailPageData() : null);
        }
        // descriptionVisible is true when the description check passed. Otherwise it takes the
        // detailPageData result, which stays false unless 0x8 caused it to be read.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (StringUtils.isAllNotBlank(ViewModel.product.desc) ? true : StringUtils.isAllNotBlank(ViewModel.product.detailPageData))
                descriptionVisible = (stringUtilsIsAllNotBlankViewModelProductDesc) ? (true) : (stringUtilsIsAllNotBlankViewModelProductDetailPageData);
        }
        // Each divider shares its condition with the label of the same ordinal: first goes with a
        // non-empty specifications list, second with descriptionVisible, third with nutrition, and
        // fourth with detailFaq.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.dividerFirst, collectionUtilsIsNotEmptyViewModelProductSpecifications);
            ViewBindingAdapters.setVisibilityBoolean(this.dividerSecond, descriptionVisible);
            ViewBindingAdapters.setVisibilityBoolean(this.dividerThird, stringUtilsIsAllNotBlankViewModelProductNutrition);
            ViewBindingAdapters.setVisibilityBoolean(this.dividerFourth, stringUtilsIsAllNotBlankViewModelProductDetailFaq);
            ViewBindingAdapters.setVisibilityBoolean(this.labelFirst, collectionUtilsIsNotEmptyViewModelProductSpecifications);
            ViewBindingAdapters.setVisibilityBoolean(this.labelSecond, descriptionVisible);
            ViewBindingAdapters.setVisibilityBoolean(this.labelThird, stringUtilsIsAllNotBlankViewModelProductNutrition);
            ViewBindingAdapters.setVisibilityBoolean(this.labelFourth, stringUtilsIsAllNotBlankViewModelProductDetailFaq);
        }
        // Runs when any of the three bits is set; countGet goes in as the second of the four
        // margin arguments, and the other three are fixed at 0.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapters.setMargins(this.leftFrame, 0
                , countGet, 0
                , 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
