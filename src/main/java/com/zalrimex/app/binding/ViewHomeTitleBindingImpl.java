/*
 * Pushes a HomeSectionTitleViewModel's fields into the row's views. Text, colors, weight, font
 * size and flags are first copied into locals. showMore then drives the visibility of both
 * leftIcon and titleText, showUnderline drives the divider, and imageUrl fills rightIcon.
 * textColor colors both texts and also tints leftIcon. Click listeners are attached only on a full
 * rebind and report ids 1 to 3 to _internalCallbackOnClick, which turns them into onImageClick or
 * onMoreClick calls.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a HomeSectionTitleViewModel to a title row with a label, a "more" text, left and right icons and
 * a divider. Dirty bits: 0x1 view model, 0x2 full rebind.
 */
public class ViewHomeTitleBindingImpl extends IconLabelBinding implements PositionClickListener.ClickCallback2 {

    /**
     * With no includes and no id map, all six views are found by their binding tags.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final android.widget.TextView titleText;

    // OnClickListener
    private final android.view.View.OnClickListener clickListener;
    /**
     * editClickListener reports id 3 and is attached to titleText; case 3 calls onMoreClick.
     */
    private final android.view.View.OnClickListener editClickListener;
    /**
     * deleteClickListener reports id 1 and is attached to rightIcon; case 1 calls onImageClick.
     */
    private final android.view.View.OnClickListener deleteClickListener;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewHomeTitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewHomeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the observed view model; the superclass gets the views at
        // indexes 3, 1 and 2, in its own parameter order.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.divider = (android.view.View) bindings[5];
        this.divider.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 2);
        this.editClickListener = new PositionClickListener(this, 3);
        this.deleteClickListener = new PositionClickListener(this, 1);
        // Sets 0x2 and schedules the first bind, so the listeners are attached even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.HomeSectionTitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.HomeSectionTitleViewModel viewModel) {
        // Observes the new view model in slot 0 and stops observing the old one; its change events
        // come back through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.zalrimex.app.viewmodel.view.HomeSectionTitleViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.view.HomeSectionTitleViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only BindingIds.ALL marks the view model dirty; any other field id returns false and
            // leaves the views unchanged.
            case BindingIds.ALL: {
                synchronized (this) {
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
        synchronized (this) {
            // Snapshot and clear under the lock, so a change during binding sets fresh bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFontSize = 0;
        java.lang.String viewModelText = null;
        java.lang.String viewModelMoreText = null;
        boolean viewModelShowUnderline = false;
        int viewModelTextColor = 0;
        com.zalrimex.app.viewmodel.view.HomeSectionTitleViewModel viewModel = this.viewModel;
        int viewModelBackgroundColor = 0;
        boolean viewModelShowMore = false;
        int viewModelBoldWeight = 0;
        java.lang.String viewModelImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model every local keeps its default: null texts, false flags, and 0
            // for colors, weight and size. The visibility adapters for leftIcon, titleText and the
            // divider therefore all receive false.
            if (viewModel != null) {
                // read viewModel.text
                viewModelText = viewModel.text;
                // read viewModel.moreText
                viewModelMoreText = viewModel.moreText;
                // read viewModel.showMore
                viewModelShowMore = viewModel.showMore;
                // read viewModel.imageUrl
                viewModelImageUrl = viewModel.imageUrl;
                // read viewModel.boldWeight
                viewModelBoldWeight = viewModel.boldWeight;
                // read viewModel.backgroundColor
                viewModelBackgroundColor = viewModel.backgroundColor;
                // read viewModel.textColor
                viewModelTextColor = viewModel.textColor;
                // read viewModel.showUnderline
                viewModelShowUnderline = viewModel.showUnderline;
                // read viewModel.fontSize
                viewModelFontSize = viewModel.fontSize;
            }


            // batch finished
            if ((dirtyFlags & 0x3L) != 0) {
                // leftIcon and titleText share showMore, so their visibility always changes
                // together.
                ViewBindingAdapters.setVisibilityBoolean(this.leftIcon, viewModelShowMore);
                ImageBindingAdapter.setImageUrlOriginal(this.rightIcon, viewModelImageUrl, null, null);
                ViewBindingAdapters.setBgColor(this.rootLayout, viewModelBackgroundColor);
                // titleText and label both take textColor, which also tints leftIcon further down.
                ColorBindingAdapters.setTextColor(this.titleText, viewModelTextColor);
                ViewBindingAdapters.setVisibilityBoolean(this.titleText, viewModelShowMore);
                TextViewBindingAdapter.setText(this.titleText, viewModelMoreText);
                ViewBindingAdapters.setVisibilityBoolean(this.divider, viewModelShowUnderline);
                ColorBindingAdapters.setTextColor(this.label, viewModelTextColor);
                ColorBindingAdapters.setFontWeight(this.label, viewModelBoldWeight);
                TextViewBindingAdapter.setText(this.label, viewModelText);
                ColorBindingAdapters.setTextSize(this.label, 0, viewModelFontSize);
                // setImageTintList needs API 21, so on older builds leftIcon keeps its untinted
                // image.
                if (ViewDataBinding.getBuildSdkInt() >= 21) {
                    this.leftIcon.setImageTintList(Converters.convertColorToColorStateList(viewModelTextColor));
                }
            }
        }
        // The listeners do not depend on the view model, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.leftIcon.setOnClickListener(clickListener);
            this.rightIcon.setOnClickListener(deleteClickListener);
            this.titleText.setOnClickListener(editClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zalrimex.app.viewmodel.view.HomeSectionTitleViewModel viewModel = this.viewModel;
        // viewModel
        com.zalrimex.app.viewmodel.view.HomeSectionTitleViewModel viewModel1 = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;


        // Both viewModel and viewModel1 are read from the same field before the switch. Example: a
        // tap on rightIcon arrives with sourceId 1 and calls onImageClick, while taps on leftIcon
        // (id 2) and titleText (id 3) both call onMoreClick. Every case does nothing when the view
        // model is null.
        switch (sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onImageClick();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel1.onMoreClick();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {


                    // This is the same call as case 2, so taps on titleText and on leftIcon behave
                    // alike.
                    viewModel.onMoreClick();
                }
                break;
            }
        }
    }
}
