/*
 * Binds a bar of three icon cards with count labels to a view model, turning observable booleans,
 * ints and an entity field into drawables, a text colour, visibility and click listeners. Each
 * observable the model exposes is registered as a numbered local field; a change sets one bit in
 * mDirtyFlags, while setViewModel and invalidateAll set the model bit or the full-refresh bit.
 * executeBindings snapshots and clears those bits, reads only the observables whose mask is dirty,
 * derives labels (counts above 999 show a fixed max-value string) and writes only to the views
 * tied to those bits.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.RoundTableDetailEntity;
import com.zalrimex.app.viewmodel.view.RoundTableDetailFooterViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class RoundTableActionBarBinding extends CardIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.cardview.widget.CardView collectCard;
    @NonNull
    private final android.widget.TextView collectCountText;
    @NonNull
    private final androidx.cardview.widget.CardView commentCard;
    @NonNull
    private final android.widget.TextView commentCountText;
    @NonNull
    private final androidx.cardview.widget.CardView likeCard;
    @NonNull
    private final android.widget.TextView likeCountText;

    public RoundTableActionBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of tagged views; mapBindings returns them in an array indexed by tag,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RoundTableActionBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable local fields, matching cases 0 to 6 of onFieldChange. The superclass takes
        // a CardView from index 1 and ImageViews from indices 5, 2 and 8, in that order.
        super(bindingComponent, root, 7
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            );
        // Tags are cleared once mapBindings has used them to locate the views.
        this.card.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        // The remaining views come from fixed indices of the same array: 0 root, 3 and 4 comment
        // card and text, 6 and 7 collect card and text, 9 and 10 like card and text; any change to
        // the layout's tagging must update these indices.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.likeCountText = (android.widget.TextView) bindings[10];
        this.likeCountText.setTag(null);
        this.commentCard = (androidx.cardview.widget.CardView) bindings[3];
        this.commentCard.setTag(null);
        this.commentCountText = (android.widget.TextView) bindings[4];
        this.commentCountText.setTag(null);
        this.collectCard = (androidx.cardview.widget.CardView) bindings[6];
        this.collectCard.setTag(null);
        this.collectCountText = (android.widget.TextView) bindings[7];
        this.collectCountText.setTag(null);
        this.likeCard = (androidx.cardview.widget.CardView) bindings[9];
        this.likeCard.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs every view keeps its inflated state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and is part of every mask tested in
                // executeBindings, so all views are rewritten on the next pass.
                mDirtyFlags = 0x80L;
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
        // Only the view-model id is accepted; any other id returns false so the caller knows it
        // was not set here.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.RoundTableDetailFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.RoundTableDetailFooterViewModel ViewModel) {
            // Moves the slot-1 listener to the new model, or drops it for null, before storing it,
            // so later whole-object changes of this model set bit 0x2.
            updateRegistration(1, ViewModel);
            this.model = ViewModel;
            synchronized(this) {
                // 0x2 is part of every mask in executeBindings, so a new model re-reads every
                // observable and rewrites every view.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BindingIds.VIEW_MODEL);
            super.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateRegistration: 0 isCollected, 1 the view
        // model, 2 roundTableDetail, 3 commentsCount, 4 collectCount, 5 hasProducts, 6
        // productCount.
        switch (localFieldId) {
            case 0 :
                return onChangeCollected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.zalrimex.app.viewmodel.view.RoundTableDetailFooterViewModel) object, fieldId);
            case 2 :
                return onChangeEntity((androidx.databinding.ObservableField<com.zalrimex.app.entity.RoundTableDetailEntity>) object, fieldId);
            case 3 :
                return onChangeCommentCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeShareCount((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeHasProduct((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeLikeCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its own bit only for a whole-value change (BindingIds.ALL) and returns
     * true so a rebind is scheduled; other ids return false and change nothing. Bits run 0x1 here,
     * then 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40 for slots 1 to 6.
     */
    private boolean onChangeCollected(androidx.databinding.ObservableBoolean Collected, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.view.RoundTableDetailFooterViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls in masks 0x86 and 0x8e, so an entity change updates both commentCard's
     * visibility and the comment label.
     */
    private boolean onChangeEntity(androidx.databinding.ObservableField<com.zalrimex.app.entity.RoundTableDetailEntity> Entity, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls only in mask 0x8e, which rebuilds the comment label.
     */
    private boolean onChangeCommentCount(androidx.databinding.ObservableInt CommentCount, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 (collectCount) is read through mask 0x92, which rebinds collectCard's visibility
     * and collectCountText.
     */
    private boolean onChangeShareCount(androidx.databinding.ObservableInt ShareCount, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 (hasProducts) reaches only mask 0xa2, which sets iconThree's drawable.
     */
    private boolean onChangeHasProduct(androidx.databinding.ObservableBoolean HasProduct, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 (productCount) is read through mask 0xc2, which rebinds likeCard's visibility and
     * likeCountText.
     */
    private boolean onChangeLikeCount(androidx.databinding.ObservableInt LikeCount, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a change that lands while views are
        // being written sets fresh bits for the following pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so every branch of this pass works on the same
        // instance.
        RoundTableDetailFooterViewModel viewModel = model;
        // Locals default to null, false or 0, and that is what the views receive when the model or
        // an observable is null: listeners are cleared, the collect icon uses the not-collected
        // drawable and every count reads 0.
        Drawable collectDrawable = null;
        int collectTextColor = 0;
        Drawable productDrawable = null;
        View.OnClickListener viewModelCommentClickListener = null;
        View.OnClickListener viewModelProductsClickListener = null;
        View.OnClickListener viewModelActionClickListener = null;
        View.OnClickListener viewModelCollectClickListener = null;
        ObservableBoolean viewModelIsCollected = null;
        boolean viewModelIsCollectedGet = false;
        ObservableField<RoundTableDetailEntity> viewModelEntity = null;
        RoundTableDetailEntity viewModelEntityGet = null;
        int viewModelEntityGetCommentsCount = 0;
        boolean viewModelEntityCommentsCountPositive = false;
        ObservableInt viewModelCommentsCount = null;
        int viewModelCommentsCountGet = 0;
        boolean viewModelCommentsCountOverMax = false;
        ObservableInt viewModelCollectCount = null;
        int viewModelCollectCountGet = 0;
        boolean viewModelCollectCountOverMax = false;
        boolean viewModelCollectCountPositive = false;
        ObservableBoolean viewModelHasProducts = null;
        boolean viewModelHasProductsGet = false;
        ObservableInt viewModelProductCount = null;
        int viewModelProductCountGet = 0;
        boolean viewModelProductCountOverMax = false;
        boolean viewModelProductCountPositive = false;
        java.lang.String collectCountString = null;
        java.lang.String productCountString = null;
        java.lang.String entityCommentsCountString = null;
        java.lang.String productCountLabel = null;
        java.lang.String collectCountLabel = null;
        java.lang.String commentCountLabel = null;

        // 0xff covers all eight source bits; when none is set nothing is read and no view is
        // written.
        if ((dirtyFlags & 0xffL) != 0) {

            // Mask 0x83: full refresh, new view model or an isCollected change.
            if ((dirtyFlags & 0x83L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isCollected
                        viewModelIsCollected = viewModel.isCollected;
                    }
                    // Re-registered on each pass so the listener follows whichever observable the
                    // model currently holds; a null clears slot 0.
                    updateRegistration(0, viewModelIsCollected);

                    if (viewModelIsCollected != null) {
                        // read viewModel.isCollected.get()
                        viewModelIsCollectedGet = viewModelIsCollected.get();
                    }
                if ((dirtyFlags & 0x83L) != 0) {
                    if (viewModelIsCollectedGet) {
                            dirtyFlags |= 0x800L | 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L | 0x10000L;
                    }
                }

                    // The collect icon and the collect count colour follow the same boolean: true
                    // gives ic_round_table_collect_had and color_ff6666, false gives
                    // ic_round_table_collect_not and color_333333.
                    collectDrawable = AppCompatResources.getDrawable(iconOne.getContext(),
                            viewModelIsCollectedGet ? R.drawable.ic_round_table_collect_had : R.drawable.ic_round_table_collect_not);
                    collectTextColor = ViewDataBinding.getColorFromResource(collectCountText,
                            viewModelIsCollectedGet ? R.color.color_ff6666 : R.color.color_333333);
            }

            // Listeners are requested from the model only on a full refresh or a model change
            // (0x82), never when an observable value changes.
            if ((dirtyFlags & 0x82L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createCommentClickListener()
                        viewModelCommentClickListener = viewModel.createCommentClickListener();
                        // read viewModel.createProductsClickListener()
                        viewModelProductsClickListener = viewModel.createProductsClickListener();
                        // read viewModel.createActionClickListener()
                        viewModelActionClickListener = viewModel.createActionClickListener();
                        // read viewModel.createCollectClickListener()
                        viewModelCollectClickListener = viewModel.createCollectClickListener();
                    }
            }

            // Mask 0x86 adds the entity bit; only whether the entity's comments_count is above 0
            // is kept here, for commentCard's visibility, and a null entity counts as 0.
            if ((dirtyFlags & 0x86L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.roundTableDetail;
                    }
                    updateRegistration(2, viewModelEntity);

                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }

                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().getComments_count()
                        viewModelEntityGetCommentsCount = viewModelEntityGet.getComments_count();
                    }

                    viewModelEntityCommentsCountPositive = viewModelEntityGetCommentsCount > 0;
            }

            // Mask 0x8e: the comment label depends on commentsCount for the over-999 test and on
            // the entity for the number shown, so either bit triggers it.
            if ((dirtyFlags & 0x8eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commentsCount
                        viewModelCommentsCount = viewModel.commentsCount;
                    }
                    updateRegistration(3, viewModelCommentsCount);

                    if (viewModelCommentsCount != null) {
                        // read viewModel.commentsCount.get()
                        viewModelCommentsCountGet = viewModelCommentsCount.get();
                    }

                    // Strictly greater: 999 still shows as a number, while 1000 switches the label
                    // to the max-value string.
                    viewModelCommentsCountOverMax = viewModelCommentsCountGet > 999;
                if ((dirtyFlags & 0x8eL) != 0) {
                    // Bit 0x40000, set when within the limit, is what later enables reading the
                    // entity's count as text; above the limit that read is skipped.
                    if (viewModelCommentsCountOverMax) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }

            if ((dirtyFlags & 0x92L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.collectCount
                        viewModelCollectCount = viewModel.collectCount;
                    }
                    updateRegistration(4, viewModelCollectCount);

                    if (viewModelCollectCount != null) {
                        // read viewModel.collectCount.get()
                        viewModelCollectCountGet = viewModelCollectCount.get();
                    }

                    // Example: 0 gives the label "0" and passes false to the visibility adapter;
                    // 1500 gives the max-value string and passes true.
                    viewModelCollectCountOverMax = viewModelCollectCountGet > 999;
                    viewModelCollectCountPositive = viewModelCollectCountGet > 0;
                // 0x1000 (within the limit) later enables building collectCountString; above the
                // limit the string is never built and the label uses the resource text.
                if ((dirtyFlags & 0x92L) != 0) {
                    if (viewModelCollectCountOverMax) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }

            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasProducts
                        viewModelHasProducts = viewModel.hasProducts;
                    }
                    updateRegistration(5, viewModelHasProducts);

                    if (viewModelHasProducts != null) {
                        // read viewModel.hasProducts.get()
                        viewModelHasProductsGet = viewModelHasProducts.get();
                    }
                if ((dirtyFlags & 0xa2L) != 0) {
                    if (viewModelHasProductsGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // iconThree's drawable follows hasProducts: true gives
                    // ic_round_table_had_product, while false or a null observable gives
                    // ic_round_table_not_product.
                    productDrawable = AppCompatResources.getDrawable(iconThree.getContext(),
                            viewModelHasProductsGet ? R.drawable.ic_round_table_had_product : R.drawable.ic_round_table_not_product);
            }

            // productCount drives likeCountText and likeCard's visibility; hasProducts separately
            // drives iconThree.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productCount
                        viewModelProductCount = viewModel.productCount;
                    }
                    updateRegistration(6, viewModelProductCount);

                    if (viewModelProductCount != null) {
                        // read viewModel.productCount.get()
                        viewModelProductCountGet = viewModelProductCount.get();
                    }

                    viewModelProductCountOverMax = viewModelProductCountGet > 999;
                    viewModelProductCountPositive = viewModelProductCountGet > 0;
                // 0x100 (within the limit) enables building productCountString below.
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelProductCountOverMax) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // Number strings are built only for the within-limit case, selected by the bits set in the
        // branches above.
        if ((dirtyFlags & 0x1000L) != 0) {
            collectCountString = java.lang.String.valueOf(viewModelCollectCountGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            productCountString = java.lang.String.valueOf(viewModelProductCountGet);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // the comment text shows the entity's own count while it stays within the maximum
            if (viewModel != null) {
                // Read again because a commentsCount-only change (bit 0x8) reaches this point
                // without the 0x86 branch having loaded the entity; the slot-2 registration is
                // refreshed the same way.
                viewModelEntity = viewModel.roundTableDetail;
            }
            updateRegistration(2, viewModelEntity);

            if (viewModelEntity != null) {
                viewModelEntityGet = viewModelEntity.get();
            }
            if (viewModelEntityGet != null) {
                viewModelEntityGetCommentsCount = viewModelEntityGet.getComments_count();
            }
            // Example: commentsCount 10 with entity comments_count 7 gives the label "7";
            // commentsCount 1200 gives the max-value string whatever the entity holds.
            entityCommentsCountString = java.lang.String.valueOf(viewModelEntityGetCommentsCount);
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            // Above 999 the label is str_round_table_max_value, read through likeCountText's
            // resources; otherwise it is the number string.
            productCountLabel = viewModelProductCountOverMax
                    ? likeCountText.getResources().getString(R.string.str_round_table_max_value)
                    : productCountString;
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // Same rule for the collect count, using collectCountText's resources for the
            // max-value string.
            collectCountLabel = viewModelCollectCountOverMax
                    ? collectCountText.getResources().getString(R.string.str_round_table_max_value)
                    : collectCountString;
        }
        if ((dirtyFlags & 0x8eL) != 0) {
            // Same rule for comments, with the over-limit test on commentsCount but the shown
            // number taken from the entity.
            commentCountLabel = viewModelCommentsCountOverMax
                    ? commentCountText.getResources().getString(R.string.str_round_table_max_value)
                    : entityCommentsCountString;
        }
        // batch finished
        if ((dirtyFlags & 0x82L) != 0) {

            // card gets the comment listener, iconOne and collectCountText the collect listener,
            // iconTwo and commentCountText the action listener, and iconThree the products
            // listener; a null model clears them all.
            this.card.setOnClickListener(viewModelCommentClickListener);
            this.iconOne.setOnClickListener(viewModelCollectClickListener);
            this.iconTwo.setOnClickListener(viewModelActionClickListener);
            this.iconThree.setOnClickListener(viewModelProductsClickListener);
            this.commentCountText.setOnClickListener(viewModelActionClickListener);
            this.collectCountText.setOnClickListener(viewModelCollectClickListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            ImageBindingAdapter.setImageDrawable(this.iconOne, collectDrawable);
            this.collectCountText.setTextColor(collectTextColor);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            ImageBindingAdapter.setImageDrawable(this.iconThree, productDrawable);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, productCountLabel);
            // likeCard's visibility is driven by productCount > 0 and its text by the product
            // label.
            ViewBindingAdapters.setVisibilityBoolean(this.likeCard, viewModelProductCountPositive);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // commentCard's visibility follows the entity's comments_count, not the commentsCount
            // observable.
            ViewBindingAdapters.setVisibilityBoolean(this.commentCard, viewModelEntityCommentsCountPositive);
        }
        if ((dirtyFlags & 0x8eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, commentCountLabel);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // collectCard's visibility is collectCount > 0, and its text is the collect label.
            ViewBindingAdapters.setVisibilityBoolean(this.collectCard, viewModelCollectCountPositive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectCountText, collectCountLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
