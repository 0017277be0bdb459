/*
 * Binds a product comment card to a PhotoUploadViewModel. The card holds the product image and
 * name, an editable comment box, a score tip text and an included title bar. Changes to the view
 * model or to its hint and tipText observables set bits in dirtyFlags, and executeBindings then
 * redraws only the matching views. Text typed into the comment box is written back into
 * viewModel.hint by an inverse listener, so the field and the EditText stay in step. The included
 * HeaderViewModel binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.CommentEntity;
import com.zalrimex.app.item.PhotoUploadViewModel;
import com.zalrimex.app.api3.ThemeManager;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;
import text.span.builder.CouponText;

public class ProductCommentBinding extends RatingItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        // Nine views in all. View 1 (contentLayout) holds one include of include_recycler at index
        // 6, which the superclass receives as the title bar binding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        String[] layoutNames = new String[]{"include_recycler"};
        int[] layoutIndexes = new int[]{6};
        int[] layoutIds = new int[]{R.layout.include_recycler};
        includedLayouts.setIncludes(1, layoutNames, layoutIndexes, layoutIds);
        viewIds = new SparseIntArray();
        // These views are looked up by id and placed at indexes 7 and 8, which the constructor
        // passes to the superclass.
        viewIds.put(R.id.card_view, 7);
        viewIds.put(R.id.ratingbar_score, 8);
    }

    private final CardView cardView;
    private final LinearLayout contentLayout;
    private final EditText commentInput;
    private final TextView scoreText;
    private final ImageView productImage;
    private final TextView productName;
    /**
     * Installed as the EditText's text watcher so that user edits are pushed into viewModel.hint.
     */
    private androidx.databinding.InverseBindingListener commentInputListener;
    /**
     * Bits of pending work: 0x1 title bar, 0x2 hint, 0x4 tipText, 0x8 view model, 0x10 full
     * refresh.
     */
    private long dirtyFlags;

    public ProductCommentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ProductCommentBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    private ProductCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots handled in onFieldChange.
        super(bindingComponent, root, 4, (CardView) bindings[7], (HeaderViewModel) bindings[6], (RatingBar) bindings[8]);
        commentInputListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into viewModel.hint
                String comment = TextViewBindingAdapter.getTextString(commentInput);
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelHintJavaLangObjectNull = false;

                // With no view model or no hint field the edit is dropped. Setting hint fires
                // onCommentTextChanged and the next pass writes the same text back, and
                // TextViewBindingAdapter.setText skips text equal to what is shown.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelHintJavaLangObjectNull = (viewModel.hint) != (null);
                    if (viewModelHintJavaLangObjectNull) {
                        viewModel.hint.set(comment);
                    }
                }
            }
        };
        dirtyFlags = -1L;

        // Ties the included title bar to this binding so that it is bound along with the host.
        this.setContainedBinding(this.titleBar);
        this.cardView = ((CardView) bindings[0]);
        this.cardView.setTag(null);
        this.contentLayout = ((LinearLayout) bindings[1]);
        this.contentLayout.setTag(null);
        this.commentInput = ((EditText) bindings[4]);
        this.commentInput.setTag(null);
        this.productImage = ((ImageView) bindings[2]);
        this.productImage.setTag(null);
        this.productName = ((TextView) bindings[3]);
        this.productName.setTag(null);
        this.scoreText = ((TextView) bindings[5]);
        this.scoreText.setTag(null);
        this.setRootTag(root);
        // Sets only bit 0x10 and also invalidates the title bar, so the first pass fills every
        // view and attaches the text watcher.
        this.invalidateAll();
    }

    public void setViewModel(PhotoUploadViewModel ViewModel) {
        // Slot 3 receives the view model's ALL notifications. Bit 8 (0x8) appears in the 0x18,
        // 0x1a and 0x1c masks, so a new view model refreshes the product views, the comment text
        // and the tip text.
        this.updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, even when this binding's own flags
        // are clear.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included title bar, 1 viewModel.hint, 2 viewModel.tipText and 3 the view
        // model. Each handler reacts only to BindingIds.ALL.
        switch (localFieldId) {
            case 0:
                return this.onRecyclerChanged((HeaderViewModel) object, fieldId);
            case 1:
                return this.onCommentTextChanged((ObservableField<String>) object, fieldId);
            case 2:
                return this.onLevelChanged((ObservableField<CouponText>) object, fieldId);
            case 3:
                return this.onViewModelChanged((PhotoUploadViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onRecyclerChanged(HeaderViewModel recycler, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    private boolean onCommentTextChanged(ObservableField<String> commentText, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    private boolean onLevelChanged(ObservableField<CouponText> level, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    private boolean onViewModelChanged(PhotoUploadViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so bits set while this method runs wait for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelProductImage = null;
        String viewModelProductName = null;
        Drawable bindingAdapterDrawable0 = null;
        final PhotoUploadViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelHint = null;
        ObservableField<CouponText> viewModelTipText = null;
        CommentEntity viewModelComment = null;
        java.lang.String viewModelHintGet = null;
        CouponText viewModelTipTextGet = null;

        // The placeholder drawable is fetched only when the product views will be redrawn, that is
        // when the view model is set or on a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            bindingAdapterDrawable0 = ThemeManager.getInstance().getPlaceholderDrawable();
        }
        if ((dirtyFlags & 0x1eL) != 0) {


            // comment is read as a plain field with no registration, so the product image and name
            // refresh only under bits 0x8 or 0x10.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.comment
                    viewModelComment = viewModel.comment;
                }
                if (viewModelComment != null) {
                    viewModelProductImage = viewModelComment.getProductImage();
                    viewModelProductName = viewModelComment.getProductName();
                }
            }


            // Example: typing sets hint and onCommentTextChanged sets 0x2. 0x2 & 0x18 and 0x2 &
            // 0x1c are 0, so only the hint is re-read and the EditText updated.
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.hint;
                }
                this.updateRegistration(1, viewModelHint);


                if (viewModelHint != null) {
                    // read viewModel.hint.get()
                    viewModelHintGet = viewModelHint.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.tipText
                    viewModelTipText = viewModel.tipText;
                }
                // tipText is registered in slot 2. A null view model or an empty field leaves the
                // score text null.
                this.updateRegistration(2, viewModelTipText);


                if (viewModelTipText != null) {
                    // read viewModel.tipText.get()
                    viewModelTipTextGet = viewModelTipText.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The same placeholder is passed for both drawable arguments of the image adapter.
            ImageBindingAdapter.setImageUrl(this.productImage, viewModelProductImage, bindingAdapterDrawable0, bindingAdapterDrawable0);
            TextViewBindingAdapter.setText(this.productName, viewModelProductName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.commentInput, viewModelHintGet);
        }
        // The watcher is attached once, on a full refresh, and later passes leave it in place.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, commentInputListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, viewModelTipTextGet);
        }
        // Runs on every pass whatever the flags; the title bar's own state decides what it
        // redraws.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same lifecycle owner as the host.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than BindingIds.VIEW_MODEL is refused with false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((PhotoUploadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
