/*
 * Connects a HomeNoticeViewModel to a LinearLayout that holds an image and a ViewFlipper; the only
 * bound value is the container's background color. executeBindings reads the view model's content
 * entity, parses its blank color with ColorParser and wraps the resulting int as a color drawable.
 * Bit 0x1 marks a view model change and bit 0x2, set by invalidateAll, a full rebind; either bit
 * triggers the background update.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

public class ViewHomeNoticeBindingImpl extends FlipperBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // The image and the flipper are found by id at indexes 1 and 2; the container at index 0
        // is found by its tag.
        viewIds.put(R.id.iv_image, 1);
        viewIds.put(R.id.view_flipper, 2);
    }
    private final android.widget.LinearLayout container;

    public ViewHomeNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private ViewHomeNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the observed view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ViewFlipper) bindings[2]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setBannerViewModel((com.zalrimex.app.viewmodel.view.HomeNoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBannerViewModel(com.zalrimex.app.viewmodel.view.HomeNoticeViewModel BannerViewModel) {
        // Observes the new view model in slot 0 and drops the old one; its change events come back
        // through onFieldChange.
        updateRegistration(0, BannerViewModel);
        this.viewModel = BannerViewModel;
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
                return onBannerChanged((com.zalrimex.app.viewmodel.view.HomeNoticeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onBannerChanged(com.zalrimex.app.viewmodel.view.HomeNoticeViewModel Banner, int fieldId) {
        switch (fieldId) {
            // Only BindingIds.ALL marks the view model dirty; any other field id returns false and
            // causes no rebind.
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Snapshot and clear under the lock, so changes that arrive during the bind set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorparseColorContentNullBlackTransContentBlankColor = 0;
        java.lang.String contentBlankColor = null;
        com.zalrimex.app.viewmodel.view.HomeNoticeViewModel bannerViewModel = viewModel;
        com.zalrimex.app.entity.HomeContentEntity content = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                        if (bannerViewModel != null) {
                            // A null view model or null content leaves contentBlankColor null, and
                            // that null is still passed to ColorParser.parseColor.
                            content = bannerViewModel.content;
                        }
                        if (content != null) {
                            contentBlankColor = content.getBlankColor();
                        }
                        colorparseColorContentNullBlackTransContentBlankColor = com.zalrimex.app.util.ColorParser.parseColor(contentBlankColor);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Converters.convertColorToDrawable turns the parsed color int into a drawable before
            // it is set as the container background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(colorparseColorContentNullBlackTransContentBlankColor));
        }
    }
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
