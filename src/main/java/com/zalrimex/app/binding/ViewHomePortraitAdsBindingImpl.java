/*
 * Connects a PortraitAdsViewModel to three rounded ad images on a ConstraintLayout whose
 * background comes from the content's blank color. When bit 0x1 (view model changed) or bit 0x2
 * (full rebind) is set, executeBindings reads the three URLs, a radius and the content. It builds
 * one gradient drawable from that radius and passes each image with its URL to
 * ImageBindingAdapter.setImageRoundUrl. Click listeners are attached only on a full rebind, and
 * each carries an id that _internalCallbackOnClick maps to one of the view model's ad click
 * methods.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.ColorParser;
import com.zalrimex.app.viewmodel.view.PortraitAdsViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

public class ViewHomePortraitAdsBindingImpl extends TripleImageBinding implements PositionClickListener.ClickCallback2 {


    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full rebind; the -1 start value is replaced
     * by 0x2 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;
    /**
     * Listener ids are 1 for mCallback6, 2 for mCallback7 and 3 for mCallback8; these are the
     * sourceId values switched on in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    public ViewHomePortraitAdsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views, all located by their binding tags since no includes or id map are given: the
        // root at index 0 and the images at indexes 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ViewHomePortraitAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the images from indexes 3, 1 and 2, in that order; its parameter
        // order decides which becomes firstImage, secondImage and thirdImage.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                );
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback6 = new PositionClickListener(this, 1);
        mCallback8 = new PositionClickListener(this, 3);
        mCallback7 = new PositionClickListener(this, 2);
        // Sets 0x2 and schedules the first bind, so the click listeners are attached even when no
        // view model is set.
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
        // 6 is the id of the viewModel variable
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((PortraitAdsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PortraitAdsViewModel ViewModel) {
        // Observes the new view model in slot 0 and stops observing the old one; a BindingIds.ALL
        // change from it then sets 0x1 through onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((PortraitAdsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(PortraitAdsViewModel ViewModel, int fieldId) {
        // Single-property change ids return false and do not trigger a rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so any change during the bind sets fresh bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelFirstImageUrl = null;
        HomeContentEntity viewModelContent = null;
        String viewModelSecondImageUrl = null;
        String viewModelThirdImageUrl = null;
        int viewModelCornerRadius = 0;
        Drawable viewModelShapeDrawable = null;
        PortraitAdsViewModel viewModel = model;
        int viewModelContentGetBlankColorColorInt = 0;

        // The radius passed to the gradient drawable and to every image is read from the view
        // model's itemMargin field. With a null view model, the URLs and content stay null and the
        // radius stays 0, yet the drawable is still built with radius 0 and parseColor still
        // receives a null blank color.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cornerRadius
                    viewModelCornerRadius = viewModel.itemMargin;
                    // read viewModel.thirdImageUrl
                    viewModelThirdImageUrl = viewModel.thirdImageUrl;
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                    // read viewModel.firstImageUrl
                    viewModelFirstImageUrl = viewModel.firstImageUrl;
                    // read viewModel.secondImageUrl
                    viewModelSecondImageUrl = viewModel.secondImageUrl;
                }
                // read DrawableFactory.createGradientDrawable(viewModel.cornerRadius)
                viewModelShapeDrawable = DrawableFactory.createGradientDrawable(viewModelCornerRadius);

                // read ColorParser.parseColor(viewModel.content.blankColor)
                viewModelContentGetBlankColorColorInt = ColorParser.parseColor(viewModelContent != null ? viewModelContent.getBlankColor() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // firstImage gets mCallback8, id 3, which case 3 routes to onFirstAdClick. Keep
            // this pairing if you renumber the ids.
            this.firstImage.setOnClickListener(mCallback8);
            // secondImage gets mCallback6, id 1, which case 1 routes to onSecondAdClick.
            this.secondImage.setOnClickListener(mCallback6);
            // thirdImage gets mCallback7, id 2, which case 2 routes to onThirdAdClick.
            this.thirdImage.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three images share the same radius and the same gradient drawable instance,
            // passed in both drawable slots; only the URL differs.
            ImageBindingAdapter.setImageRoundUrl(this.firstImage, viewModelFirstImageUrl, viewModelCornerRadius, viewModelShapeDrawable, viewModelShapeDrawable, null);
            ImageBindingAdapter.setImageRoundUrl(this.secondImage, viewModelSecondImageUrl, viewModelCornerRadius, viewModelShapeDrawable, viewModelShapeDrawable, null);
            ImageBindingAdapter.setImageRoundUrl(this.thirdImage, viewModelThirdImageUrl, viewModelCornerRadius, viewModelShapeDrawable, viewModelShapeDrawable, null);
            // The blank color int is wrapped as a drawable and set as the root background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelContentGetBlankColorColorInt));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Example: a tap on secondImage arrives with sourceId 1 and calls onSecondAdClick. Each
        // case copies model into a local before its null check so the check and the call use the
        // same object, and a tap with no view model does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                PortraitAdsViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecondAdClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PortraitAdsViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onThirdAdClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                PortraitAdsViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFirstAdClick();
                }
                break;
            }
        }
    }
}
