/*
 * Binds a multi-ad home view model to a layout of five image views on a colored background. Each
 * image loads its own URL and sends clicks to its own ad handler. Setting the view model marks bit
 * 0x1 and requests a rebind. executeBindings then reads every URL, the item margin and the
 * content's blank color, and applies them together. Click listeners are created once in the
 * constructor and attached only on a full invalidation (bit 0x2). Each click reads the current
 * view model at that moment, so swapping view models needs no new listeners.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.ColorParser;
import com.zalrimex.app.viewmodel.view.HomeMultiAdsViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

public class ImageGridItemBinding extends FiveImageBinding implements PositionClickListener.ClickCallback2  {

    /**
     * There are no included layouts and no id-only views, so mapBindings fills just the six tagged
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during this pass set
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeMultiAdsViewModel viewModel = mViewModel;
        java.lang.String viewModelFirstImageUrl = null;
        java.lang.String viewModelFifthImageUrl = null;
        HomeContentEntity viewModelContent = null;
        int viewModelContentBlankColor = 0;
        java.lang.String viewModelThirdImageUrl = null;
        java.lang.String viewModelFourthImageUrl = null;
        Drawable viewModelContentBgDrawable = null;
        java.lang.String viewModelSecondImageUrl = null;
        int viewModelItemMargin = 0;
        Drawable placeholderDrawable = null;

        // Bit 0x1 (new view model) or 0x2 (full invalidation) rereads every value. With a null
        // view model the URLs stay null, the margin stays 0 and the color is parsed from null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read ThemeManager.getInstance().getPlaceholderDrawable()
                placeholderDrawable = ThemeManager.getInstance().getPlaceholderDrawable();
                // Re-registers the current view model at local id 0 on each such pass, so
                // whole-object changes keep reaching onFieldChange.
                updateRegistration(0, viewModel);

                if (viewModel != null) {
                    // read viewModel.itemMargin
                    viewModelItemMargin = viewModel.itemMargin;
                    // read viewModel.fifthImageUrl
                    viewModelFifthImageUrl = viewModel.fifthImageUrl;
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                    // read viewModel.thirdImageUrl
                    viewModelThirdImageUrl = viewModel.thirdImageUrl;
                    // read viewModel.firstImageUrl
                    viewModelFirstImageUrl = viewModel.firstImageUrl;
                    // read viewModel.secondImageUrl
                    viewModelSecondImageUrl = viewModel.secondImageUrl;
                    // read viewModel.fourthImageUrl
                    viewModelFourthImageUrl = viewModel.fourthImageUrl;
                }

                // Built from the item margin alone and used only for the first image.
                viewModelContentBgDrawable = DrawableFactory.createGradientDrawable(viewModelItemMargin);

                // read ColorParser.parseColor(viewModel.content.blankColor)
                viewModelContentBlankColor = ColorParser.parseColor(viewModelContent != null ? viewModelContent.getBlankColor() : null);
        }
        // The listener fields are final and do not depend on the view model, so they are attached
        // only on a full invalidation and not when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageOne.setOnClickListener(mCallback1);
            this.imageTwo.setOnClickListener(mCallback3);
            this.imageThree.setOnClickListener(mCallback2);
            this.imageFour.setOnClickListener(mCallback5);
            this.imageFive.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each image is paired with its data by click id. For example, imageTwo is slot 3,
            // shows fourthImageUrl, and its listener id 3 calls onFourthAdClick; the same match
            // holds for all five images. The item margin is the rounding value for every image.
            // The first image passes the margin-built drawable in both drawable arguments, where
            // the others pass the theme placeholder.
            ImageBindingAdapter.setImageRoundUrl(this.imageOne, viewModelFirstImageUrl, viewModelItemMargin, viewModelContentBgDrawable, viewModelContentBgDrawable, null);
            ImageBindingAdapter.setImageRoundUrl(this.imageTwo, viewModelFourthImageUrl, viewModelItemMargin, placeholderDrawable, placeholderDrawable, null);
            ImageBindingAdapter.setImageRoundUrl(this.imageThree, viewModelSecondImageUrl, viewModelItemMargin, placeholderDrawable, placeholderDrawable, null);
            ImageBindingAdapter.setImageRoundUrl(this.imageFour, viewModelFifthImageUrl, viewModelItemMargin, placeholderDrawable, placeholderDrawable, null);
            ImageBindingAdapter.setImageRoundUrl(this.imageFive, viewModelThirdImageUrl, viewModelItemMargin, placeholderDrawable, placeholderDrawable, null);
            // The parsed blank color is wrapped as a drawable and fills the root layout behind the
            // images.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(viewModelContentBlankColor));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        HomeMultiAdsViewModel viewModel = mViewModel;



        // sourceId is the id each PositionClickListener received in the constructor. The view
        // model is read when the click happens, and a click while it is null does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFirstAdClick();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onThirdAdClick();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFifthAdClick();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFourthAdClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSecondAdClick();
                }
                break;
            }
        }
    }
    // Property setters
    public void setViewModel(@Nullable HomeMultiAdsViewModel ViewModel) {
        // Attaches the change listener at local id 0 to this view model and detaches it from the
        // previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    public ImageGridItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageGridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single local observer id, used for the view model. Slot order differs from view
        // order: images three and two come from slots 2 and 3, and images five and four from slots
        // 4 and 5.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            );
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.imageFive.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        // Replaces the all-ones start with 0x2, which both attaches the listeners and, through the
        // 0x3 mask, binds all images.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingIds.VIEW_MODEL == variableId) {
                setViewModel((HomeMultiAdsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HomeMultiAdsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HomeMultiAdsViewModel ViewModel, int fieldId) {
        // Only whole-object notifications mark the view model dirty; a single-property id returns
        // false because no property is observed by itself.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
