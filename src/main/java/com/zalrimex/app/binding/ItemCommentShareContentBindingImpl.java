/*
 * Binds a comment share item inside a card: a product image and name, a tag and a badge, each
 * filled from a CommentShareItemViewModel. setViewModel registers the view model as local field 0
 * and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings takes and clears those bits
 * under the lock, reads the view model once and pushes its values to the views. Three
 * PositionClickListener instances with source ids 1, 2 and 3 route clicks back through
 * _internalCallbackOnClick to the view model's navigation methods.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.CommentEntity;
import com.zalrimex.app.item.CommentShareItemViewModel;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

public class ItemCommentShareContentBindingImpl extends ItemCommentShareContentBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The card view has no binding expression but still gets slot 5 in the mapBindings array, so
     * six views are mapped while only slots 0 to 4 are bound.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 5);
    }

    /**
     * Bit 0x1 means the view model changed and 0x2 means a full invalidate; the constructor's
     * invalidateAll replaces the starting value of -1.
     */
    private long mDirtyFlags = -1L;
    private final TextView productTag;
    private final TextView productBadge;
    private final ImageView productImage;
    private final TextView productName;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;

    public ItemCommentShareContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.zalrimex.app.item.CommentShareItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BindingIds.ALL) marks bit 0x1; other field ids return false and
     * cause no rebind.
     */
    private boolean onChangeViewModel(final com.zalrimex.app.item.CommentShareItemViewModel ViewModel, final int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each source id maps to one listener: 1 on the content layout opens product detail, 2 on the
     * tag opens comment submit, and 3 on the badge opens comment detail. The view model is read at
     * click time, so a click with none bound does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CommentShareItemViewModel viewModel = this.viewModel;
        switch (sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openProductDetail();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openCommentSubmit();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openCommentDetail();
                }
                break;
            }
        }
    }
    /**
     * Swaps the observed view model in local field 0, marks bit 0x1 and requests a rebind; with
     * null, the next bind sets null text, a null image URL and null backgrounds.
     */
    public void setViewModel(CommentShareItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentProductImage = null;
        android.graphics.drawable.Drawable picassoPlaceholder = null;
        boolean productTagVisibleGoneStringUtilsIsAllNotBlankViewModelOrderId = false;
        boolean productBadgeVisibleGoneStringUtilsHasBlankViewModelOrderId = false;
        java.lang.String commentProductName = null;
        com.zalrimex.app.entity.CommentEntity comment = null;
        com.zalrimex.app.api3.ThemeManager themeManager = null;
        android.graphics.drawable.Drawable selectedBackground = null;
        android.graphics.drawable.Drawable normalBackground = null;
        com.zalrimex.app.item.CommentShareItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelOrderId = null;

        // Either bit re-reads every view model value, so there is no partial update per field; the
        // view model is also re-registered here as local field 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // read ThemeManager.getInstance()
            themeManager = ThemeManager.getInstance();
            // read themeManager.getPlaceholderDrawable()
            picassoPlaceholder = themeManager.getPlaceholderDrawable();
            updateRegistration(0, viewModel);

                if (viewModel != null) {
                    // read viewModel.comment
                    comment = viewModel.comment;
                    // read viewModel.selectedBackground
                    selectedBackground = viewModel.selectedBackground;
                    // read viewModel.normalBackground
                    normalBackground = viewModel.normalBackground;
                    // read viewModel.orderId
                    viewModelOrderId = viewModel.orderId;
                }


                if (comment != null) {
                    // read comment.productImage
                    commentProductImage = comment.getProductImage();
                    // read comment.productName
                    commentProductName = comment.getProductName();
                }
            // read StringUtils.isAllNotBlank(viewModel.orderId)
            productTagVisibleGoneStringUtilsIsAllNotBlankViewModelOrderId = StringUtils.isAllNotBlank(viewModelOrderId);
            // read StringUtils.hasBlank(viewModel.orderId)
            productBadgeVisibleGoneStringUtilsHasBlankViewModelOrderId = StringUtils.hasBlank(viewModelOrderId);
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers once. A
        // view model change alone does not re-attach them, and it need not, because they read the
        // view model at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.contentLayout.setOnClickListener(mCallback1);
            this.productTag.setOnClickListener(mCallback2);
            this.productBadge.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The theme placeholder drawable is passed for both drawable arguments of the image
            // loader.
            ImageBindingAdapter.setImageUrl(this.productImage, commentProductImage, picassoPlaceholder, picassoPlaceholder);
            TextViewBindingAdapter.setText(this.productName, commentProductName);
            ViewBindingAdapter.setBackground(this.productTag, selectedBackground);
            ViewBindingAdapters.setVisibilityBoolean(this.productTag, productTagVisibleGoneStringUtilsIsAllNotBlankViewModelOrderId);
            ViewBindingAdapter.setBackground(this.productBadge, normalBackground);
            ViewBindingAdapters.setVisibilityBoolean(this.productBadge, productBadgeVisibleGoneStringUtilsHasBlankViewModelOrderId);
        }
    }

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
     * Sets only bit 0x2, which still passes the 0x3 check, so a full invalidate both attaches the
     * listeners and rebinds every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Accepts only BindingIds.VIEW_MODEL; any other id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((CommentShareItemViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The superclass receives the card from slot 5 and the content layout from slot 0, and 1 is
     * the number of observed local fields. Tags are cleared on the bound views before the click
     * listeners are built, and invalidateAll then starts the first bind.
     */
    private ItemCommentShareContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CardView) bindings[5], (ConstraintLayout) bindings[0]);
        this.contentLayout.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productName = (TextView) bindings[2];
        this.productName.setTag(null);
        this.productTag = (TextView) bindings[3];
        this.productTag.setTag(null);
        this.productBadge = (TextView) bindings[4];
        this.productBadge.setTag(null);
        setRootTag(root);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 3);
        invalidateAll();
    }
}
