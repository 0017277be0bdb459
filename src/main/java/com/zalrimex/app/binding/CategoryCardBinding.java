/*
 * Binds a CategoryInfoViewModel to a category card made of a banner image, a tags row, title and
 * subtitle texts, a description shown in the two inherited text views, and an expand/collapse row
 * with a label and an arrow. Five observables (expanded flag, view model, category field,
 * show-expand flag and top margin) each map to one bit of mDirtyFlags through onFieldChange.
 * executeBindings then re-reads only the groups whose mask includes a set bit before writing to
 * the views. Tapping the collapse row runs toggleExpanded on the view model, and the resulting
 * change to the expanded flag comes back through the same path to swap the arrow, the label and
 * the line limit.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

public class CategoryCardBinding extends FrameTextBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.ImageView arrowImage;
    @NonNull
    private final android.widget.ImageView bannerImage;
    @NonNull
    private final android.widget.LinearLayout collapseLayout;
    @NonNull
    private final android.widget.LinearLayout expandLayout;
    @NonNull
    private final android.widget.TextView expandText;
    @NonNull
    private final android.widget.TextView subtitleText2;
    @NonNull
    private final android.widget.LinearLayout tagsLayout;
    @NonNull
    private final android.widget.TextView titleText4;

    // OnClickListener
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits: 0x1 is the expanded flag, 0x2 the view model, 0x4 the category field, 0x8 the
     * show-expand flag, 0x10 the top margin, and 0x20 a full invalidate. -1L marks everything
     * pending until invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public CategoryCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots, 0 to 10. Slot 0 is the FrameLayout root, and slots 5 and 6
        // become the inherited titleText and subtitleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CategoryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of local observable ids, 0 to 4, that onFieldChange dispatches on.
        super(bindingComponent, root, 5
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.frameLayout.setTag(null);
        this.bannerImage = (android.widget.ImageView) bindings[1];
        this.bannerImage.setTag(null);
        this.arrowImage = (android.widget.ImageView) bindings[10];
        this.arrowImage.setTag(null);
        this.tagsLayout = (android.widget.LinearLayout) bindings[2];
        this.tagsLayout.setTag(null);
        this.titleText4 = (android.widget.TextView) bindings[3];
        this.titleText4.setTag(null);
        this.subtitleText2 = (android.widget.TextView) bindings[4];
        this.subtitleText2.setTag(null);
        this.expandLayout = (android.widget.LinearLayout) bindings[7];
        this.expandLayout.setTag(null);
        this.collapseLayout = (android.widget.LinearLayout) bindings[8];
        this.collapseLayout.setTag(null);
        this.expandText = (android.widget.TextView) bindings[9];
        this.expandText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone rebinds everything, because each group mask in executeBindings (0x23,
            // 0x26, 0x2a and 0x32) contains it. It is also the only bit that loads the promotion
            // color and attaches the click listener.
            mDirtyFlags = 0x20L;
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
            setViewModel((com.zalrimex.app.viewmodel.view.CategoryInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.CategoryInfoViewModel viewModel) {
        // Registering under id 1 lets view-model change events reach onChangeViewModel. Bit 0x2 is
        // in all four group masks, so a new view model re-reads every observable it exposes and
        // re-registers them under ids 0, 2, 3 and 4.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 is the expanded flag, 1 the view model
        // from setViewModel, 2 the category, 3 showExpand and 4 topMargin.
        switch (localFieldId) {
            case 0:
                return onChangeExpandedFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((com.zalrimex.app.viewmodel.view.CategoryInfoViewModel) object, fieldId);
            case 2:
                return onChangeCategoryField((androidx.databinding.ObservableField<com.zalrimex.app.entity.CategoryInfoModel>) object, fieldId);
            case 3:
                return onChangeSelectedFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeDisplayIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.view.CategoryInfoViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only the catch-all property id sets a bit; each onChange handler returns false for
            // any other id, so no rebind follows.
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCategoryField(androidx.databinding.ObservableField<com.zalrimex.app.entity.CategoryInfoModel> CategoryField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeExpandedFlag(androidx.databinding.ObservableBoolean ExpandedFlag, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSelectedFlag(androidx.databinding.ObservableBoolean SelectedFlag, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDisplayIndex(androidx.databinding.ObservableInt DisplayIndex, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.CategoryInfoViewModel viewModel = this.viewModel;
        int viewModelPromotionColor = 0;
        // The promotion color is read from ThemeManager only on a full invalidate, so partial
        // rebinds keep the color applied at that time.
        if ((dirtyFlags & 0x20L) != 0) {
            // read ThemeManager.getInstance().getPromotionColor()
            viewModelPromotionColor = ThemeManager.getInstance().getPromotionColor();
        }
        androidx.databinding.ObservableInt viewModelTopMargin = null;
        int viewModelTopMargin1 = 0;
        java.lang.String viewModelCategoryTitle = null;
        java.lang.String viewModelCategorySubtitle = null;
        java.lang.String viewModelExpandedFlagExpandText = null;
        boolean viewModelExpandedFlagBoolean1 = false;
        android.graphics.drawable.Drawable viewModelExpandedFlagArrowDrawable = null;
        int viewModelCategoryDisplay_mode = 0;
        int viewModelExpandedFlagMaxLines = 0;
        java.lang.String viewModelCategoryDescription = null;
        boolean viewModelCategoryDisplay_modeIsOne = false;
        boolean viewModelCategoryBannerNotEmpty = false;
        boolean viewModelCategoryDescriptionNotEmpty = false;
        java.lang.String viewModelCategoryBanner = null;
        androidx.databinding.ObservableBoolean viewModelExpandedFlag = null;
        androidx.databinding.ObservableField<com.zalrimex.app.entity.CategoryInfoModel> viewModelCategory = null;
        com.zalrimex.app.entity.CategoryInfoModel viewModelCategory1 = null;
        androidx.databinding.ObservableBoolean viewModelShowExpand = null;
        boolean viewModelShowExpand1 = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 means the expanded flag, the view model or a full invalidate changed. For
            // example, toggleExpanded changes the flag, onChangeExpandedFlag sets 0x1, and only
            // this group and its arrow, label and line-limit writes run, because 0x1 is not in
            // 0x26, 0x2a or 0x32.
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.expandedFlag
                    viewModelExpandedFlag = viewModel.expanded;
                }
                updateRegistration(0, viewModelExpandedFlag);


                if (viewModelExpandedFlag != null) {
                    // read viewModel.expandedFlag.get()
                    viewModelExpandedFlagBoolean1 = viewModelExpandedFlag.get();
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModelExpandedFlagBoolean1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                // Expanded shows the shrink label, the up arrow and at most 12 description lines;
                // collapsed shows the expand label, the down arrow and 3 lines. A null flag counts
                // as collapsed.
                viewModelExpandedFlagExpandText = viewModelExpandedFlagBoolean1 ? expandText.getResources().getString(R.string.str_shrink) : expandText.getResources().getString(R.string.str_expand);
                viewModelExpandedFlagArrowDrawable = AppCompatResources.getDrawable(arrowImage.getContext(), viewModelExpandedFlagBoolean1 ? R.drawable.ic_arrow_up_30x30 : R.drawable.ic_arrow_down_30x30);
                viewModelExpandedFlagMaxLines = viewModelExpandedFlagBoolean1 ? 12 : 3;
            }
            // 0x26 covers the category field, the view model or a full invalidate; every value of
            // the model is re-read even if only one of them changed.
            if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    // read viewModel.category
                    viewModelCategory = viewModel.category;
                }
                updateRegistration(2, viewModelCategory);


                if (viewModelCategory != null) {
                    // read viewModel.category.get()
                    viewModelCategory1 = viewModelCategory.get();
                }


                // With no category, every text stays null and display_mode stays 0, so the tags
                // row is hidden.
                if (viewModelCategory1 != null) {
                    // read viewModel.category.get().banner
                    viewModelCategoryBanner = viewModelCategory1.getBanner();
                    // read viewModel.category.get().title
                    viewModelCategoryTitle = viewModelCategory1.getTitle();
                    // read viewModel.category.get().subtitle
                    viewModelCategorySubtitle = viewModelCategory1.getSubtitle();
                    // read viewModel.category.get().display_mode
                    viewModelCategoryDisplay_mode = viewModelCategory1.getDisplay_mode();
                    // read viewModel.category.get().description
                    viewModelCategoryDescription = viewModelCategory1.getDescription();
                }
                // read StringUtils.isNotEmpty(viewModel.category.get().banner)
                viewModelCategoryBannerNotEmpty = StringUtils.isNotEmpty(viewModelCategoryBanner);
                // read viewModel.category.get().display_mode == 1
                viewModelCategoryDisplay_modeIsOne = viewModelCategoryDisplay_mode == 1;
                // read StringUtils.isNotEmpty(viewModel.category.get().description)
                viewModelCategoryDescriptionNotEmpty = StringUtils.isNotEmpty(viewModelCategoryDescription);
            }
            // 0x2a covers the show-expand flag, the view model or a full invalidate; a null
            // observable leaves the value false.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showExpand
                    viewModelShowExpand = viewModel.showExpand;
                }
                updateRegistration(3, viewModelShowExpand);


                if (viewModelShowExpand != null) {
                    // read viewModel.showExpand.get()
                    viewModelShowExpand1 = viewModelShowExpand.get();
                }
            }
            // 0x32 covers the top margin, the view model or a full invalidate; a null observable
            // leaves the margin 0.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.topMargin
                    viewModelTopMargin = viewModel.topMargin;
                }
                updateRegistration(4, viewModelTopMargin);


                if (viewModelTopMargin != null) {
                    // read viewModel.topMargin.get()
                    viewModelTopMargin1 = viewModelTopMargin.get();
                }
            }
        }


        // batch finished
        if ((dirtyFlags & 0x26L) != 0) {
            // Banner visibility and the image URL both come from the same banner string.
            ViewBindingAdapters.setVisibilityBoolean(this.bannerImage, viewModelCategoryBannerNotEmpty);
            ImageBindingAdapter.setImageUrl(this.bannerImage, viewModelCategoryBanner, null, null);
            ViewBindingAdapters.setVisibilityBoolean(this.tagsLayout, viewModelCategoryDisplay_modeIsOne);
            TextViewBindingAdapter.setText(this.titleText4, viewModelCategoryTitle);
            TextViewBindingAdapter.setText(this.subtitleText2, viewModelCategorySubtitle);
            // The description goes to both inherited text views, and only titleText has its
            // visibility tied to the description being non-empty.
            TextViewBindingAdapter.setText(this.titleText, viewModelCategoryDescription);
            ViewBindingAdapters.setVisibilityBoolean(titleText, viewModelCategoryDescriptionNotEmpty);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelCategoryDescription);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.subtitleText2.setTextColor(viewModelPromotionColor);
            // The listener is attached once, on a full invalidate, because clickListener itself
            // never changes.
            this.collapseLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.arrowImage, viewModelExpandedFlagArrowDrawable);
            TextViewBindingAdapter.setText(this.expandText, viewModelExpandedFlagExpandText);
            // The line limit applies to titleText, the view that shows the description.
            this.titleText.setMaxLines(viewModelExpandedFlagMaxLines);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(expandLayout, viewModelShowExpand1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The top margin value is passed to the margin adapter along with three zeros.
            ViewBindingAdapters.setMargins(this.titleText, 0, 0, 0, viewModelTopMargin1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zalrimex.app.viewmodel.view.CategoryInfoViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Reading the field once into a local keeps the null check and the toggleExpanded call on
        // the same object. With no view model the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleExpanded();
        }
    }
}
