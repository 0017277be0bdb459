/*
 * Keeps a brand info card in step with a BrandInfoViewModel: the view model and four of its
 * observables (expanded, brandInfo, multiLine, topMargin) each own one bit in mDirtyFlags. Change
 * callbacks, setViewModel and invalidateAll only set bits and ask for a rebind. executeBindings
 * later takes a snapshot of those bits and re-reads and re-registers only the groups they touch,
 * then writes just the matching views. A tap on the expand row comes back through
 * PositionClickListener into _internalCallbackOnClick, which calls toggleExpanded on the current
 * view model.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

public class BrandInfoItemBindingImpl extends ViewBrandInfoBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit map: 0x1 expanded, 0x2 brandInfo, 0x4 view model, 0x8 multiLine, 0x10 topMargin, 0x20
     * full refresh. It starts with every bit set, but the constructor's invalidateAll replaces
     * that with 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    private final android.widget.LinearLayout detailContainer;
    @NonNull
    private final android.widget.LinearLayout expandContainer;
    @NonNull
    private final android.widget.TextView expandText;
    @NonNull
    private final android.widget.ImageView expandArrow;
    // listeners
    private final android.view.View.OnClickListener mCallback38;

    /**
     * Finds the eight tagged views under root and hands them, in array order, to the private
     * constructor.
     */
    public BrandInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewBrandInfoBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BrandInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable slots, matching local ids 0 to 4 in onFieldChange; indices
        // 0, 3 and 1 fill the inherited rootLayout, summaryText and brandImage.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Each setTag(null) clears the tag that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.brandImage.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.detailContainer = (android.widget.LinearLayout) bindings[4];
        this.detailContainer.setTag(null);
        this.expandContainer = (android.widget.LinearLayout) bindings[5];
        this.expandContainer.setTag(null);
        this.expandText = (android.widget.TextView) bindings[6];
        this.expandText.setTag(null);
        this.expandArrow = (android.widget.ImageView) bindings[7];
        this.expandArrow.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new PositionClickListener(this, 1);
        // Schedules the first full pass; without it the click listener on expandContainer, which
        // is set only under bit 0x20, would never be attached.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x20 instead of OR-ing. Every mask tested in executeBindings
     * contains 0x20, so this one bit refreshes every view on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit, including the full-refresh bit, is still waiting for executeBindings to
     * clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only BindingIds.VIEW_MODEL; any other id returns false, which tells the caller this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.BrandInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model itself as local id 2 and marks bit 0x4. That bit lies in every group
     * mask (0x25, 0x26, 0x2c, 0x34), so a new model re-reads and re-registers all four
     * observables.
     */
    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.BrandInfoViewModel viewModel) {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Routes a change by the local id given to updateRegistration: 0 expanded, 1 brandInfo, 2 view
     * model, 3 multiLine, 4 topMargin. True means a rebind is needed; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onExpandedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onBrandChanged((androidx.databinding.ObservableField<com.zalrimex.app.entity.BrandInfoEntity>) object, fieldId);
            case 2 :
                return onViewModelChanged((com.zalrimex.app.viewmodel.view.BrandInfoViewModel) object, fieldId);
            case 3 :
                return onDetailVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onMaxLinesChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its bit only when fieldId equals BindingIds.ALL; any other field id
     * returns false and leaves the flags alone.
     */
    private boolean onExpandedChanged(androidx.databinding.ObservableBoolean Expanded, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBrandChanged(androidx.databinding.ObservableField<com.zalrimex.app.entity.BrandInfoEntity> Brand, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.zalrimex.app.viewmodel.view.BrandInfoViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailVisibleChanged(androidx.databinding.ObservableBoolean DetailVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onMaxLinesChanged(androidx.databinding.ObservableInt MaxLines, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on a rebind request. For each group whose mask hits the snapshot, it reads values
     * through null checks and writes the matching views; views outside those groups are left
     * untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTopMargin = 0;
        java.lang.String viewModelExpandedText = null;
        android.graphics.drawable.Drawable viewModelExpandedArrow = null;
        int viewModelExpandedMaxLines = 0;
        com.zalrimex.app.entity.BrandInfoEntity viewModelBrandInfoGet = null;
        com.zalrimex.app.viewmodel.view.BrandInfoViewModel viewModel = this.viewModel;
        java.lang.String viewModelBrandInfoImageUrl = null;
        boolean viewModelExpanded = false;
        boolean viewModelBrandInfoImageUrlNotBlank = false;
        boolean viewModelMultiLine = false;
        androidx.databinding.ObservableBoolean viewModelMultiLineGet = null;
        androidx.databinding.ObservableInt viewModelTopMargin3 = null;
        androidx.databinding.ObservableField<com.zalrimex.app.entity.BrandInfoEntity> viewModelBrandInfo = null;
        java.lang.String viewModelBrandInfoShortDescription = null;
        androidx.databinding.ObservableBoolean viewModelExpanded5 = null;

        // 0x3f covers all six source bits; when none is set, the locals keep their defaults and no
        // group is read.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expanded
                        viewModelExpanded5 = viewModel.expanded;
                    }
                    // Re-registering local id 0 on each pass moves the listener to the current
                    // model's expanded field, or drops it when that field is null.
                    updateRegistration(0, viewModelExpanded5);


                    if (viewModelExpanded5 != null) {
                        // read viewModel.expanded.get()
                        viewModelExpanded = viewModelExpanded5.get();
                    }
                // Bits 0x40 to 0x800 record in this local copy only which branch was taken; they
                // are never stored back into mDirtyFlags.
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelExpanded) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
            // Example: expanded true gives the shrink text, the up arrow and 12 lines. False,
            // which includes a null model or field, gives the expand text, the down arrow and 3
            // lines.
            viewModelExpandedText = expandText.getResources().getString((viewModelExpanded) ? (R.string.str_shrink) : (R.string.str_expand));
            viewModelExpandedArrow = ((viewModelExpanded) ? (AppCompatResources.getDrawable(expandArrow.getContext(), R.drawable.ic_arrow_up_30x30)) : (AppCompatResources.getDrawable(expandArrow.getContext(), R.drawable.ic_arrow_down_30x30)));
            // read viewModel.expanded.get() ? 12 : 3
            viewModelExpandedMaxLines = ((viewModelExpanded) ? (12) : (3));
                }


                // Brand group (0x26 = brandInfo, view model, full refresh). A null model, field or
                // entity leaves both the URL and the description null.
                if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandInfo
                        viewModelBrandInfo = viewModel.brandInfo;
                    }
                    updateRegistration(1, viewModelBrandInfo);


                    if (viewModelBrandInfo != null) {
                        // read viewModel.brandInfo.get()
                        viewModelBrandInfoGet = viewModelBrandInfo.get();
                    }


                    if (viewModelBrandInfoGet != null) {
                        viewModelBrandInfoImageUrl = viewModelBrandInfoGet.getImageUrl();
                        viewModelBrandInfoShortDescription = viewModelBrandInfoGet.getShortDescription();
                    }
            // The not-blank result for the image URL decides the visibility of both the card root
            // and the image.
            viewModelBrandInfoImageUrlNotBlank = StringUtils.isAllNotBlank(viewModelBrandInfoImageUrl);
                }


                // MultiLine group (0x2c). Its field is local id 3, whose changes arrive through
                // onDetailVisibleChanged as bit 0x8.
                if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLine
                        viewModelMultiLineGet = viewModel.multiLine;
                    }
                    updateRegistration(3, viewModelMultiLineGet);


                    if (viewModelMultiLineGet != null) {
                        // read viewModel.multiLine.get()
                        viewModelMultiLine = viewModelMultiLineGet.get();
                    }
                }


                // Top margin group (0x34). Its field is local id 4, reported through
                // onMaxLinesChanged as bit 0x10; a missing field leaves the margin at 0.
                if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topMargin
                        viewModelTopMargin3 = viewModel.topMargin;
                    }
                    updateRegistration(4, viewModelTopMargin3);


                    if (viewModelTopMargin3 != null) {
                        // read viewModel.topMargin.get()
                        viewModelTopMargin = viewModelTopMargin3.get();
                    }
                }
        }

        // The same short description fills both descriptionText and summaryText.
        if ((dirtyFlags & 0x26L) != 0) {
            ViewBindingAdapters.setVisible(this.rootLayout, viewModelBrandInfoImageUrlNotBlank);
            ViewBindingAdapters.setVisible(this.brandImage, viewModelBrandInfoImageUrlNotBlank);
            ImageBindingAdapter.setImageUrl(this.brandImage, viewModelBrandInfoImageUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelBrandInfoShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewModelBrandInfoShortDescription);
        }
        // Max lines, label and arrow always change together, because all three come from the one
        // expanded read.
        if ((dirtyFlags & 0x25L) != 0) {
            this.descriptionText.setMaxLines(viewModelExpandedMaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandText, viewModelExpandedText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.expandArrow, viewModelExpandedArrow);
        }
        // Only the fourth margin argument carries the model value; the other three are fixed at 0.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapters.setMargins(this.descriptionText, 0, 0, 0, viewModelTopMargin);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            ViewBindingAdapters.setVisible(this.detailContainer, viewModelMultiLine);
        }
        // Set only on a full refresh: mCallback38 is created once and never replaced, so later
        // passes have no need to set it again.
        if ((dirtyFlags & 0x20L) != 0) {
            this.expandContainer.setOnClickListener(mCallback38);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zalrimex.app.viewmodel.view.BrandInfoViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model bound, the tap is ignored. sourceId is not checked, since the only
        // listener created here, mCallback38, uses id 1.
        if (viewModelJavaLangObjectNull) {

            // callback method call
            viewModel.toggleExpanded();

        }
    }
}
