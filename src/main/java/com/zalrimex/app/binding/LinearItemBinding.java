/*
 * Binds a ProductDesTitle to a row whose title model type chooses between two inherited layouts:
 * type 3 shows firstLayout, types 1 and 2 show secondLayout, and type 2 also shows the subtitle.
 * Texts, colors, sizes, gravity, start padding and an image URL come from the view model, and the
 * divider follows its showUnderline observable. Bit 1 of mDirtyFlags tracks the view model, bit 2
 * that observable and bit 4 a full invalidation. executeBindings clears the flags under the lock
 * and updates each view group whose mask matches. Clicks on the image go through a
 * PositionClickListener back to _internalCallbackOnClick.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

import com.zalrimex.app.entity.Image;
import com.zalrimex.app.entity.TitleModel;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.ProductDesTitle;

public class LinearItemBinding extends DualLinearBinding implements PositionClickListener.ClickCallback2 {
    
    private static final IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    /**
     * Begins with every bit set, so a pending bind is reported before the first pass; the
     * constructor replaces it with 4.
     */
    private long mDirtyFlags = -1;
    
    private final LinearLayout layoutRoot;
    
    private final TextView titleView;
    
    private final TextView subtitleView;
    
    private final View divider;
    
    private final ImageView imageView;
    
    /**
     * Fixed for the binding's lifetime and attached only on full invalidation, since it never
     * changes with the view model.
     */
    private final View.OnClickListener clickListener;
    public LinearItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Only whole-object changes mark the view model dirty; notifications with any other field id
     * are ignored and return false.
     */
    private boolean onChangeViewModel(ProductDesTitle ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks the showUnderline observable registered in slot 1; a change sets bit 2, which matches
     * only the 0x7 divider update.
     */
    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Called by the PositionClickListener built with id 1, the only one here, so sourceId is not
     * checked. The model is read once into a local, and a null model makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        com.zalrimex.app.viewmodel.view.ProductDesTitle viewModel = model;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.openImageLink();
        }
    }
    /**
     * Registers the model in slot 0 before storing it. Passing null hides both layouts, the
     * subtitle and the divider, and clears the texts and image on the next pass, since every value
     * then keeps its default.
     */
    public void setViewModel(@Nullable ProductDesTitle ViewModel) {
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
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
        com.zalrimex.app.viewmodel.view.ProductDesTitle viewModel = this.model;
        int viewModelGetTextSize = 0;
        int viewModelGetSecondTextSize = 0;
        int viewModelGetStartMargin = 0;
        int viewModelGetGravity = 0;
        int viewModelGetTextColor = 0;
        TitleModel viewModelTitleModel = null;
        java.lang.String viewModelGetContent = null;
        java.lang.String viewModelGetSecondContent = null;
        boolean enabledGet = false;
        int viewModelGetSecondTextColor = 0;
        java.lang.String viewModelTitleModelImageUrl = null;
        boolean isNormal2 = false;
        boolean isSpecial2 = false;
        boolean isSelect2 = false;
        Image viewModelTitleModelImage = null;
        ObservableBoolean enabled = null;
        int viewModelTitleModelType = 0;

        // 0x7 is any of the three bits. The inner 0x5 block rereads the view model's values only
        // for bit 1 or bit 4, so an underline change alone skips them.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelGetContent = viewModel.getContent();
                        // read viewModel.startMargin
                        viewModelGetStartMargin = viewModel.getStartMargin();
                        // read viewModel.secondContent
                        viewModelGetSecondContent = viewModel.getSecondContent();
                        // read viewModel.textSize
                        viewModelGetTextSize = viewModel.getTextSize();
                        // read viewModel.secondTextSize
                        viewModelGetSecondTextSize = viewModel.getSecondTextSize();
                        // read viewModel.titleModel
                        viewModelTitleModel = viewModel.getTitleModel();
                        // read viewModel.gravity
                        viewModelGetGravity = viewModel.getGravity();
                        // read viewModel.secondTextColor
                        viewModelGetSecondTextColor = viewModel.getSecondTextColor();
                        // read viewModel.textColor
                        viewModelGetTextColor = viewModel.getTextColor();
                    }

                    // A missing title model leaves type 0 and a null image URL, so none of the
                    // three type checks is true.
                    if (viewModelTitleModel != null) {
                        // read viewModel.titleModel.image
                        viewModelTitleModelImage = viewModelTitleModel.getImage();
                        // read viewModel.titleModel.type
                        viewModelTitleModelType = viewModelTitleModel.getType();
                    }
                    // The URL stays null when the title model has no image, and setImageUrl below
                    // still runs with that null.
                    if (viewModelTitleModelImage != null) {
                        // read viewModel.titleModel.image.image_url
                        viewModelTitleModelImageUrl = viewModelTitleModelImage.getImage_url();
                    }

                    // read viewModel.titleModel.type == 2
                    isSpecial2 = (viewModelTitleModelType) == (2);
                    // read viewModel.titleModel.type == 1
                    isSelect2 = (viewModelTitleModelType) == (1);
                    // read viewModel.titleModel.type == 3
                    isNormal2 = (viewModelTitleModelType) == (3);
                    if((dirtyFlags & 0x5L) != 0) {
                        if(isSelect2) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
            }
                // Read on every pass with any bit set, so slot 1 is re-registered to the current
                // view model's observable even when only the underline flag changed. With no view
                // model, the registration is dropped and the divider hides.
                if (viewModel != null) {
                    // read viewModel.enabled
                    enabled = viewModel.getShowUnderline();
                }

                updateRegistration(1, enabled);

                if (enabled != null) {
                    // read viewModel.enabled.get()
                    enabledGet = enabled.get();
                }
        }

        // type == 1 || type == 2
        boolean isSelectOrSpecial = ((dirtyFlags & 0x5L) != 0) ? (isSelect2 ? true : isSpecial2) : false;

        // Example for type 2: isSpecial2 and isSelectOrSpecial are true, so firstLayout hides
        // while secondLayout and subtitleView show. For type 1 the subtitle stays hidden, and for
        // type 3 only firstLayout shows.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.firstLayout, isNormal2);

            ViewBindingAdapters.setViewGravity(this.secondLayout, viewModelGetGravity);
            ViewBindingAdapters.setVisibilityBoolean(this.secondLayout, isSelectOrSpecial);

            // The start margin is applied as left padding of secondLayout, with the other three
            // sides set to 0.
            ViewBindingAdapters.setPadding(this.secondLayout, viewModelGetStartMargin, 0, 0, 0);
            ColorBindingAdapters.setTextColor(this.titleView, viewModelGetTextColor);
            TextViewBindingAdapter.setText(this.titleView, viewModelGetContent);
            ColorBindingAdapters.setTextSize(this.titleView, 0, viewModelGetTextSize);
            ColorBindingAdapters.setTextColor(this.subtitleView, viewModelGetSecondTextColor);
            ViewBindingAdapters.setVisibilityBoolean(this.subtitleView, isSpecial2);

            TextViewBindingAdapter.setText(this.subtitleView, viewModelGetSecondContent);
            ColorBindingAdapters.setTextSize(this.subtitleView, 0, viewModelGetSecondTextSize);
            ImageBindingAdapter.setImageUrl(this.imageView, viewModelTitleModelImageUrl, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Divider visibility is refreshed for any dirty bit, including a view model change
            // that may swap the observable.
            ViewBindingAdapters.setVisibilityBoolean(this.divider, enabledGet);
        }
        // Bit 4 is set only by invalidateAll, so the constant listener is attached once per full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 alone; it lies in both 0x5 and 0x7, so a full invalidation rebinds every
            // view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration: 0 is the view model, 1 the underline observable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductDesTitle) object, fieldId);
            case 1 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ProductDesTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private LinearItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 equals the registration slots in use. bindings[5] and bindings[1] become the
        // inherited layouts, and the rest are cast into the fields below.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            );
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.imageView = (ImageView) bindings[6];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // The click listener field is assigned above, before the first full bind is requested
        // here.
        invalidateAll();
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;    
    }
    
}
