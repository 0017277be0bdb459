/*
 * Binds a ProductCommentViewModel to a pack item row made of a comment row, a card, a badge and
 * two texts. Each observable change or view-model swap sets a bit in dirtyFlags through the
 * onChange handlers or setViewModel, and requestRebind leads to executeBindings. executeBindings
 * reads the flags once, fetches only the values whose bits are set, and pushes them into the
 * views. Clicks on the comment row and the card come back through _internalCallbackOnClick with
 * the id each PositionClickListener was built with.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.material.card.MaterialCardView;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.ProductCommentViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class PackItemBinding extends LinearDividerBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The two id-only views land at slots 6 and 7 of the array from mapBindings, and the
        // private constructor hands them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_comment, 6);
        sViewsWithIds.put(R.id.view_divider_pack, 7);
    }

    /**
     * Bit layout: 0x1 view model, 0x2 countText, 0x4 fiveStarText, 0x8 view-model property 23,
     * 0x10 view-model property 22, 0x20 full invalidate; the constructor's invalidateAll replaces
     * the starting -1 with 0x20.
     */
    private long dirtyFlags = -1L;

    // views
    private final LinearLayout rootLayout;
    private final LinearLayout commentLayout;
    private final TextView titleText;
    private final TextView contentText;
    private final TextView badgeText;
    private final MaterialCardView cardView;

    // listeners
    private final View.OnClickListener cardClickListener;
    private final View.OnClickListener commentClickListener;

    public PackItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the length of the binding array: slots 0 to 5 hold tagged views and slots 6 and 7
        // hold the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Property 23 sets only 0x8, which is read only by the badge step (mask 0x29), and property 22
     * sets only 0x10, read only by the card-visibility step (mask 0x31); any other id is ignored
     * and returns false.
     */
    private boolean onChangeViewModel(ProductCommentViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 23) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 22) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> countText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> fiveStarText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids 1 and 2 match the PositionClickListener instances from the constructor (comment row
        // and card); both run onViewAllClick, and nothing happens while no view model is set.
        switch(sourceId) {
            case 1: {
                ProductCommentViewModel viewModel = itemViewModel;
                if (viewModel != null) {
                    viewModel.onViewAllClick();
                }
                break;
            }
            case 2: {
                ProductCommentViewModel viewModel = itemViewModel;
                if (viewModel != null) {
                    viewModel.onViewAllClick();
                }
                break;
            }
        }
    }

    public void setViewModel(ProductCommentViewModel viewModel) {
        // Slot 0 is registered before the field is assigned, so later changes on the new view
        // model reach onChangeViewModel; bit 0x1 is in every mask below, so every bound value is
        // refreshed.
        updateRegistration(0, viewModel);
        this.itemViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductCommentViewModel viewModel = itemViewModel;
        boolean viewModelCommentsEmpty = false;
        boolean viewModelHasComments = false;
        String viewModelCountText = null;
        String viewModelFiveStarText = null;

        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x29L) != 0L && viewModel != null) {
                viewModelCommentsEmpty = viewModel.isCommentsEmpty();
            }
            if ((dirtyFlags & 0x31L) != 0L && viewModel != null) {
                viewModelHasComments = viewModel.hasComments();
            }
            // Example: if only countText changes, the flags are 0x2; 0x2 & 0x23 is nonzero, so the
            // title is refetched and set, while masks 0x25, 0x29 and 0x31 give zero and leave the
            // other views untouched.
            if ((dirtyFlags & 0x23L) != 0L) {
                // With no view model the field is null, so slot 1 is registered with null and the
                // title text is set to null.
                ObservableField<String> countTextField = viewModel != null ? viewModel.countText : null;
                updateRegistration(1, countTextField);
                if (countTextField != null) {
                    viewModelCountText = countTextField.get();
                }
            }
            if ((dirtyFlags & 0x25L) != 0L) {
                ObservableField<String> fiveStarTextField = viewModel != null ? viewModel.fiveStarText : null;
                updateRegistration(2, fiveStarTextField);
                if (fiveStarTextField != null) {
                    viewModelFiveStarText = fiveStarTextField.get();
                }
            }
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers, and
        // not on ordinary data changes.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.commentLayout.setOnClickListener(this.commentClickListener);
            this.cardView.setOnClickListener(this.cardClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelCountText);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, viewModelFiveStarText);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.badgeText, viewModelCommentsEmpty);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.cardView, viewModelHasComments);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x20 is part of every mask in
                // executeBindings.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 view model, 1 countText, 2
        // fiveStarText; a true return means the change set a dirty bit.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((ProductCommentViewModel) object, fieldId);
        case 1 :
            return onChangeTitle((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable is accepted; any other id returns false and changes
        // nothing.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ProductCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private PackItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots (0 to 2) used by updateRegistration.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[6]
            , (View) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each tag is cleared once its view has been mapped into a field.
        this.rootLayout.setTag(null);
        this.commentLayout = (LinearLayout) bindings[1];
        this.commentLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.badgeText = (TextView) bindings[4];
        this.badgeText.setTag(null);
        this.cardView = (MaterialCardView) bindings[5];
        this.cardView.setTag(null);
        setRootTag(root);
        this.cardClickListener = new PositionClickListener(this, 2);
        this.commentClickListener = new PositionClickListener(this, 1);
        // Sets 0x20 and requests the first bind, which attaches the listeners and fills every
        // view.
        invalidateAll();
    }

}
