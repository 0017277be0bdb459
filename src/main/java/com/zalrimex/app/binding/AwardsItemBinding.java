/*
 * Binds a PrizeViewModel to a prize row. The row's icon is a rounded image from the award's image
 * URL, the first and second texts show the award name and draw time, and a divider's visibility
 * follows isSelectable. The third text acts as a button: it shows the model's observable button
 * text in the theme main color, uses the model's background drawable, and forwards clicks to
 * onItemClick. Two sources are observed: slot 1 is the view model and slot 0 is its buttonText
 * field, and their change callbacks set bits 0x2 and 0x1. invalidateAll sets bit 0x4.
 * executeBindings clears the mask and runs each group only where its bit mask overlaps it.
 */
package com.zalrimex.app.binding;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.viewmodel.BindingIds;

public class AwardsItemBinding extends ImageTextsBinding implements PositionClickListener.ClickCallback2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View divider;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public AwardsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 6 views, indices 0 to 5, all cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AwardsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed sources and matches registration slots 0 and 1; views 1
        // to 4 become the superclass fields iconImage, firstText, secondText and thirdText.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[5];
        this.divider.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone overlaps the 0x6 and 0x7 masks, so every group runs, including the
                // theme text color and the click listener, which only 0x4 triggers.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.item.PrizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.zalrimex.app.item.PrizeViewModel ViewModel) {
        // Slot 1 is pointed at the new model, so its property changes reach onViewModelChange
        // through onFieldChange.
        updateRegistration(1, ViewModel);
        this.itemViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reloads the icon, texts, divider, background and button text through the 0x6
            // and 0x7 groups, but leaves the text color and the listener untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the buttonText field and 1 is the view
        // model; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onStatusChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelChange((com.zalrimex.app.item.PrizeViewModel) object, fieldId);
        }
        return false;
    }
    
    private boolean onStatusChange(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
        switch (fieldId) {
            // Only a notification for all properties marks the binding dirty; any other field id
            // returns false, so no rebind follows.
            case BindingIds.ALL: {
                synchronized(this) {
                    // A buttonText change sets only 0x1, so the next executeBindings runs just the
                    // 0x7 group and resets the third text, leaving the icon and other texts alone.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChange(com.zalrimex.app.item.PrizeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelButtonTextGet = null;
        java.lang.String ViewModelAwardsActicvityName = null;
        com.zalrimex.app.entity.Awards ViewModelAwards = null;
        com.zalrimex.app.item.PrizeViewModel ViewModel = itemViewModel;
        boolean ViewModelSelectable = false;
        java.lang.String ViewModelAwardsActivityAwardImage = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelButtonText = null;
        java.lang.String ViewModelAwardsDrawTime = null;
        android.graphics.drawable.Drawable appMainTextColorViewmodelBackgroundDrawable = null;
        int appMainTextColorGet = 0;
        android.graphics.drawable.Drawable appMainPlaceHolder = null;

        // The placeholder is read when the model changed or on a full invalidation; a change to
        // buttonText alone skips this read.
        if ((dirtyFlags & 0x6L) != 0) {

                // read app.mainPlaceHolder
                appMainPlaceHolder = com.zalrimex.app.api3.ThemeManager.getInstance().getPlaceHolder();
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // read app.mainTextColor
                appMainTextColorGet = com.zalrimex.app.api3.ThemeManager.getInstance().getMainColor();
        }
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, ViewModelButtonText stays null and the third text is set to
                // null.
                if (ViewModel != null) {
                    // read ViewModel.buttonText
                    ViewModelButtonText = ViewModel.getButtonText();
                }
                // Slot 0 is re-pointed at the buttonText field read from the current model, so
                // after a model swap it is the new field's set() calls that reach onStatusChange.
                updateRegistration(0, ViewModelButtonText);


                if (ViewModelButtonText != null) {
                    // read ViewModel.buttonText.get()
                    ViewModelButtonTextGet = ViewModelButtonText.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With no view model, the background drawable and the awards stay null and
                // selectable stays false, and those values are applied below.
                if (ViewModel != null) {
                    // read ViewModel.backgroundDrawable
                    appMainTextColorViewmodelBackgroundDrawable = ViewModel.getBackgroundDrawable();
                    // read ViewModel.awards
                    ViewModelAwards = ViewModel.getAwards();
                    // read ViewModel.selectable
                    ViewModelSelectable = ViewModel.isSelectable();
                }


                // A model with no awards leaves the image URL, name and draw time null.
                if (ViewModelAwards != null) {
                    // read ViewModel.awards.activity_award_image
                    ViewModelAwardsActivityAwardImage = ViewModelAwards.getActivity_award_image();
                    // read ViewModel.awards.draw_time
                    ViewModelAwardsDrawTime = ViewModelAwards.getDraw_time();
                    // read ViewModel.awards.activity_award_name
                    ViewModelAwardsActicvityName = ViewModelAwards.getActivity_award_name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The corner radius is the R.dimen.dp_10 resource read in pixels by getDimension; the
            // placeholder fills both drawable arguments and the last argument is null.
            io.pritatec.library.imagebinding.ImageBindingAdapter.setRoundedImageUrl(this.iconImage, ViewModelAwardsActivityAwardImage, this.iconImage.getResources().getDimension(R.dimen.dp_10), appMainPlaceHolder, appMainPlaceHolder, null);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.divider, ViewModelSelectable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, ViewModelAwardsActicvityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, ViewModelAwardsDrawTime);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.thirdText, appMainTextColorViewmodelBackgroundDrawable);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // These run only on 0x4, so the listener and the text color are set once after
            // construction and not on model changes.
            this.thirdText.setOnClickListener(clickListener);
            this.thirdText.setTextColor(appMainTextColorGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The button text is set whenever any of the three bits is set, for example 0x1 alone
            // after a buttonText change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, ViewModelButtonTextGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        com.zalrimex.app.item.PrizeViewModel ViewModel = itemViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // The model is read at click time, and a click with no model set does nothing.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            ViewModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
