/*
 * Binds a CommentCountHeaderViewModel to a review header made of a title text, two selectable
 * filter cards with labels, and a rating bar. Setting the view model, or a change in any of its
 * six observable fields, ORs one bit into mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits, reads only the view model fields whose bits are set, and writes
 * only the matching views. The view model bit and the invalidate-all bit belong to every mask, so
 * either one refreshes every view. mDirtyFlags is the shared state and is only touched while
 * synchronized on this.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.material.card.MaterialCardView;
import com.zalrimex.app.entity.CommentCountEntity;
import com.zalrimex.app.viewmodel.view.CommentCountHeaderViewModel;
import io.pritatec.library.binding.adapter.view.ViewAdapter;
import io.pritatec.viewmodel.BindingIds;

/**
 * Keeps the rating bar in the inherited tagFlow field and holds the other six views itself.
 */
public class ReviewItemBinding extends RatingBarBinding {

    /**
     * No included layouts are used, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found only by id; all seven views come back through the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor then replaces it through invalidateAll, so the
     * first pass refreshes all views.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root layout of the row, taken from bindings[0].
     */
    private final LinearLayout mboundView0;
    /**
     * Shows viewModel.starText and is refreshed under mask 0xb0.
     */
    private final TextView mboundView1;
    /**
     * First filter card; gets the filter-1 click listener and a stroke color that follows
     * allSelected.
     */
    private final MaterialCardView mboundView3;
    /**
     * Text of the first filter, showing allCountText, with text and background colors that follow
     * allSelected.
     */
    private final TextView mboundView4;
    /**
     * Second filter card; gets the filter-2 listener, an imageSelected stroke color, and a
     * visibility that follows whether any comment has images.
     */
    private final MaterialCardView mboundView5;
    /**
     * Text of the second filter, showing imageCountText, with colors that follow imageSelected.
     */
    private final TextView mboundView6;

    /**
     * mapBindings walks root and collects the seven tagged views into an array indexed 0 to 6,
     * which the private constructor then unpacks.
     */
    public ReviewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the RatingBar handed to the superclass, which keeps it as tagFlow; the count
        // 7 must match the one given to mapBindings.
        super(bindingComponent, root, 7
                , (RatingBar) bindings[2]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each setTag(null) clears the tag mapBindings used to find the view once the view has
        // been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (MaterialCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialCardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tagFlow.setTag(null);
        // Links the root view to this binding so the binding can be looked up from it.
        setRootTag(root);
        // Runs last so every view field is assigned before a bind can read it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate-all bit and sits in every mask tested in executeBindings
                // (0x90, 0x91, 0x92, 0x94, 0x98, 0xb0, 0xd0), so every block runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, means some view still holds a stale
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the view model id is accepted; any other id leaves the binding unchanged and
        // returns false so the caller can tell it was ignored.
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((CommentCountHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CommentCountHeaderViewModel ViewModel) {
        // Slot 4 ties this object to case 4 of onFieldChange, so a later BindingIds.ALL
        // notification from the view model marks it dirty again.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask of executeBindings, so a new view model, or null, makes every
            // field be read and registered again.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding's own VIEW_MODEL property, then schedules the bind.
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0–3, 5 and 6 are the
        // ObservableFields registered in executeBindings and 4 is the view model; any other slot
        // returns false so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstSelected((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeSecondSelected((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeFirstText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeSecondText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModel((CommentCountHeaderViewModel) object, fieldId);
            case 5 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeCommentCount((ObservableField<CommentCountEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstSelected(ObservableField<Boolean> ViewModelFirstSelected, int fieldId) {
        // Only a whole-object change (BindingIds.ALL) counts as dirty; any other field id returns
        // false and is ignored, while true tells the base binding a rebind is needed.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondSelected(ObservableField<Boolean> ViewModelSecondSelected, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                // 0x2 feeds mask 0x92, so only the second card's colors are recomputed.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstText(ObservableField<String> ViewModelFirstText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                // 0x4 feeds mask 0x94, refreshing only the first filter text.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondText(ObservableField<String> ViewModelSecondText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                // 0x8 feeds mask 0x98, refreshing only the second filter text.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CommentCountHeaderViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                // A change reported by the view model itself sets 0x10, which reruns every block
                // just as setViewModel does.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                // 0x20 feeds mask 0xb0, the title text.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentCount(ObservableField<CommentCountEntity> ViewModelCommentCount, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                // 0x40 feeds mask 0xd0, the rating and the second card's visibility.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving while views are
        // being written sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        CommentCountHeaderViewModel ViewModel = mViewModel;
        // These defaults stand when the view model or a field is null: texts null, colors 0,
        // rating 0 and the image card flag false.
        String firstText = null;
        String secondText = null;
        String titleText = null;
        View.OnClickListener firstClickListener = null;
        View.OnClickListener secondClickListener = null;
        int firstTextColor = 0;
        int firstBackgroundColor = 0;
        int firstStrokeColor = 0;
        int secondStrokeColor = 0;
        int secondTextColor = 0;
        int secondBackgroundColor = 0;
        int starNum = 0;
        boolean hasImageComments = false;

        // 0xff covers all eight flags; with none set nothing below is read.
        if ((dirtyFlags & 0xffL) != 0) {
                // 0x91 = allSelected 0x1 | viewModel 0x10 | invalidate-all 0x80; for example a
                // toggle of allSelected leaves dirtyFlags at 0x1, and 0x1 & 0x91 is nonzero, so
                // this block runs.
                if ((dirtyFlags & 0x91L) != 0) {
                        ObservableField<Boolean> ViewModelFirstSelected = null;
                        if (ViewModel != null) {
                            // read viewModel.allSelected
                            ViewModelFirstSelected = ViewModel.allSelected;
                        }
                        // Slot 0 registers the allSelected field now held by the view model, so
                        // later changes to it reach onChangeFirstSelected.
                        updateRegistration(0, ViewModelFirstSelected);

                        // A missing field or a null value unboxes to false, which picks the
                        // unselected colors.
                        boolean firstSelected = ViewDataBinding.safeUnbox(ViewModelFirstSelected != null ? ViewModelFirstSelected.get() : null);
                        if((dirtyFlags & 0x91L) != 0) {
                            if(firstSelected) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x4000L;
                            }
                        }

                        // read viewModel.allSelected.get() ? @color/color_fa3c3c : @color/color_666666
                        firstTextColor = firstSelected ? ViewDataBinding.getColorFromResource(mboundView4, R.color.color_fa3c3c)
                                : ViewDataBinding.getColorFromResource(mboundView4, R.color.color_666666);
                        // read viewModel.allSelected.get() ? @color/color_1afa3c3c : @color/white
                        firstBackgroundColor = firstSelected ? ViewDataBinding.getColorFromResource(mboundView4, R.color.color_1afa3c3c)
                                : ViewDataBinding.getColorFromResource(mboundView4, R.color.white);
                        // read viewModel.allSelected.get() ? @color/color_fa3c3c : @color/color_666666
                        firstStrokeColor = firstSelected ? ViewDataBinding.getColorFromResource(mboundView3, R.color.color_fa3c3c)
                                : ViewDataBinding.getColorFromResource(mboundView3, R.color.color_666666);
                }
                // 0x92 = imageSelected 0x2 | viewModel | invalidate-all; it mirrors the block
                // above for the second card and its text.
                if ((dirtyFlags & 0x92L) != 0) {
                        ObservableField<Boolean> ViewModelSecondSelected = null;
                        if (ViewModel != null) {
                            // read viewModel.imageSelected
                            ViewModelSecondSelected = ViewModel.imageSelected;
                        }
                        updateRegistration(1, ViewModelSecondSelected);

                        // As above, a missing field or null value gives false and the unselected
                        // colors.
                        boolean secondSelected = ViewDataBinding.safeUnbox(ViewModelSecondSelected != null ? ViewModelSecondSelected.get() : null);
                        if((dirtyFlags & 0x92L) != 0) {
                            if(secondSelected) {
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x40000L;
                            }
                        }

                        // read viewModel.imageSelected.get() ? @color/color_fa3c3c : @color/color_666666
                        secondStrokeColor = secondSelected ? ViewDataBinding.getColorFromResource(mboundView5, R.color.color_fa3c3c)
                                : ViewDataBinding.getColorFromResource(mboundView5, R.color.color_666666);
                        // read viewModel.imageSelected.get() ? @color/color_fa3c3c : @color/color_666666
                        secondTextColor = secondSelected ? ViewDataBinding.getColorFromResource(mboundView6, R.color.color_fa3c3c)
                                : ViewDataBinding.getColorFromResource(mboundView6, R.color.color_666666);
                        // read viewModel.imageSelected.get() ? @color/color_1afa3c3c : @color/white
                        secondBackgroundColor = secondSelected ? ViewDataBinding.getColorFromResource(mboundView6, R.color.color_1afa3c3c)
                                : ViewDataBinding.getColorFromResource(mboundView6, R.color.white);
                }
                // 0x94 = allCountText 0x4 plus the view model and invalidate-all bits.
                if ((dirtyFlags & 0x94L) != 0) {
                        ObservableField<String> ViewModelFirstText = null;
                        if (ViewModel != null) {
                            // read viewModel.allCountText
                            ViewModelFirstText = ViewModel.allCountText;
                        }
                        updateRegistration(2, ViewModelFirstText);

                        // With no field, firstText stays null, and that null is still written to
                        // the view below.
                        if (ViewModelFirstText != null) {
                            // read viewModel.allCountText.get()
                            firstText = ViewModelFirstText.get();
                        }
                }
                // 0x98 = imageCountText 0x8 plus the view model and invalidate-all bits.
                if ((dirtyFlags & 0x98L) != 0) {
                        ObservableField<String> ViewModelSecondText = null;
                        if (ViewModel != null) {
                            // read viewModel.imageCountText
                            ViewModelSecondText = ViewModel.imageCountText;
                        }
                        updateRegistration(3, ViewModelSecondText);

                        if (ViewModelSecondText != null) {
                            // read viewModel.imageCountText.get()
                            secondText = ViewModelSecondText.get();
                        }
                }
                // 0x90 holds only the view model and invalidate-all bits, because the listeners
                // depend on the view model instance, not on its fields, so field changes never
                // rebuild them.
                if ((dirtyFlags & 0x90L) != 0) {
                        if (ViewModel != null) {
                            // Filter 2 belongs to the second card and filter 1 to the first; with
                            // no view model both stay null and the cards get null listeners.
                            secondClickListener = ViewModel.createFilterClickListener(2);
                            firstClickListener = ViewModel.createFilterClickListener(1);
                        }
                }
                // 0xb0 = starText 0x20 | viewModel 0x10 | invalidate-all 0x80.
                if ((dirtyFlags & 0xb0L) != 0) {
                        ObservableField<String> ViewModelTitle = null;
                        if (ViewModel != null) {
                            // read viewModel.starText
                            ViewModelTitle = ViewModel.starText;
                        }
                        updateRegistration(5, ViewModelTitle);

                        if (ViewModelTitle != null) {
                            // read viewModel.starText.get()
                            titleText = ViewModelTitle.get();
                        }
                }
                // 0xd0 = commentCount 0x40 | viewModel 0x10 | invalidate-all 0x80.
                if ((dirtyFlags & 0xd0L) != 0) {
                        ObservableField<CommentCountEntity> ViewModelCommentCount = null;
                        if (ViewModel != null) {
                            // read viewModel.commentCount
                            ViewModelCommentCount = ViewModel.commentCount;
                        }
                        updateRegistration(6, ViewModelCommentCount);

                        CommentCountEntity commentCount = null;
                        if (ViewModelCommentCount != null) {
                            // read viewModel.commentCount.get()
                            commentCount = ViewModelCommentCount.get();
                        }

                        // Only a positive count sets hasImageComments: for example countWithImage
                        // 3 gives true, and 0 or less gives false.
                        int countWithImage = 0;
                        // A null entity keeps starNum and countWithImage at 0, so the rating
                        // becomes 0 and the second card's visible flag false.
                        if (commentCount != null) {
                            starNum = commentCount.getStarNum();
                            countWithImage = commentCount.getCountWithImage();
                        }

                        // read viewModel.commentCount.countWithImage > 0
                        hasImageComments = countWithImage > 0;
                }
        }
        // The write phase tests the same masks as the read phase, so a view is touched only when a
        // value it shows was just recomputed.
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Both listeners are set together because both come from the single 0x90 block.
            this.mboundView3.setOnClickListener(firstClickListener);
            this.mboundView5.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.mboundView3.setStrokeColor(firstStrokeColor);
            // The card gets only the stroke color; the background color is turned into a drawable
            // for the text view inside the filter.
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(firstBackgroundColor));
            this.mboundView4.setTextColor(firstTextColor);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, firstText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Visibility and rating share mask 0xd0 because both come from the same
            // CommentCountEntity read.
            ViewAdapter.setVisible(this.mboundView5, hasImageComments);
            RatingBarBindingAdapter.setRating(this.tagFlow, starNum);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // Same order as the first card: stroke on the card, then background and text color on
            // its text view.
            this.mboundView5.setStrokeColor(secondStrokeColor);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(secondBackgroundColor));
            this.mboundView6.setTextColor(secondTextColor);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, secondText);
        }
    }
}
/*
 flag mapping
    flag 0 (0x1L): viewModel.allSelected
    flag 1 (0x2L): viewModel.imageSelected
    flag 2 (0x4L): viewModel.allCountText
    flag 3 (0x8L): viewModel.imageCountText
    flag 4 (0x10L): viewModel
    flag 5 (0x20L): viewModel.starText
    flag 6 (0x40L): viewModel.commentCount
    flag 7 (0x80L): invalidate all
  flag mapping end*/
