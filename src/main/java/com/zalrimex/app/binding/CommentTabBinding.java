/*
 * Binds a comment list layout to a RoundTableCommentListViewModel. Two TextViews act as a sort
 * toggle whose colours follow the view model's sortDescending field, and an included
 * swipe-recycler layout is bound as a nested binding. Changes arrive through setItemViewModel,
 * setVariable or onFieldChange; each ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views they select: 0x1 is
 * the sortDescending field, 0x2 the view model, 0x4 the recycler include and 0x8 a full
 * invalidation. Every read and write of mDirtyFlags happens while synchronized on this.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.page.RoundTableCommentListViewModel;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;

public class CommentTabBinding extends RoundTableCommentListBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8, so the
     * first executeBindings does a full bind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Six slots: the recycler include goes in slot 4 inside the root (slot 0), and the
        // iv_all_comment image is found by id into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_hf_swipe_recycler"}, new int[]{4}, new int[]{R.layout.include_hf_swipe_recycler});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_all_comment, 5);
    }

    /**
     * Resolves the root's tagged views and includes into a six-slot array: slots 0–3 are the bound
     * layouts and texts, 4 the recycler include and 5 the image.
     */
    public CommentTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CommentTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local field ids used with updateRegistration and onFieldChange: 0
        // for sortDescending, 1 for the view model and 2 for the recycler binding.
        super(bindingComponent, root, 3
                , (HFSRecyclerBinding) bindings[4]
                , (ImageView) bindings[5]
                );
        // Marks the include as nested, so it is rebound through this binding.
        setContainedBinding(this.listContainer);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a whole-object notification (BindingIds.ALL) sets 0x2, which recomputes the colours and
     * the click listener; any other property id returns false and triggers nothing.
     */
    private boolean onChangeItemViewModel(RoundTableCommentListViewModel ItemViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x1, which recolours the two texts. Because 0x1 lies outside the 0xa mask, this does
     * not rebuild the click listener.
     */
    private boolean onChangeItemViewModelSortDescending(ObservableField<Boolean> ItemViewModelSortDescending, int fieldId) {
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

    private boolean onChangeRecyclerBinding(HFSRecyclerBinding RecyclerBinding, int fieldId) {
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

    /**
     * Registers the new view model under local id 1 so that its notifications reach
     * onChangeItemViewModel, then stores it, marks 0x2 and schedules a rebind. A null model
     * produces the ascending colours and a null click listener on the next bind.
     */
    public void setItemViewModel(@Nullable RoundTableCommentListViewModel ItemViewModel) {
        updateRegistration(1, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change that arrives while binding
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ItemViewModel
        RoundTableCommentListViewModel itemViewModel = mItemViewModel;
        int mboundView2BackgroundColor = 0;
        View.OnClickListener itemViewModelCreateSortToggleListenerItemViewModel;
        int mboundView3TextColor;
        int mboundView3BackgroundColor;
        int mboundView2TextColor;

        // 0xb is 0x1 | 0x2 | 0x8: the sort field, the view model or a full invalidation.
        if ((dirtyFlags & 0xbL) != 0) {



            // read ItemViewModel.sortDescending
            ObservableField<Boolean> itemViewModelSortDescending1 = null;
            if ((itemViewModel) != (null)) {

                // read ItemViewModel.sortDescending
                itemViewModelSortDescending1 = itemViewModel.sortDescending;
            }
            // Re-registers local id 0 on the current view model's field, so replacing the view
            // model moves the listener to the new field.
            updateRegistration(0, itemViewModelSortDescending1);


            // ItemViewModel.sortDescending?.get() ?: false
            boolean itemViewModelSortDescendingGet = safeUnbox(itemViewModelSortDescending1 != null ? itemViewModelSortDescending1.get() : null);
            if((dirtyFlags & 0xbL) != 0) {
                if(itemViewModelSortDescendingGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            // Example: with sortDescending true, mboundView2 gets a white background and 333333
            // text, and mboundView3 gets an F6F6F6 background and aaaaaa text. False swaps the
            // two, so exactly one text looks selected.
            mboundView2BackgroundColor = itemViewModelSortDescendingGet ? getColorFromResource(this.mboundView2, R.color.white) : getColorFromResource(this.mboundView2, R.color.color_F6F6F6);
            boolean itemViewModelSortAscending = !itemViewModelSortDescendingGet;
            mboundView2TextColor = itemViewModelSortDescendingGet ? getColorFromResource(this.mboundView2, R.color.color_333333) : getColorFromResource(this.mboundView2, R.color.color_aaaaaa);
            if ((dirtyFlags & 0xbL) != 0) {
                if(itemViewModelSortAscending) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if (itemViewModelSortAscending) {
                mboundView3TextColor = getColorFromResource(this.mboundView3, R.color.color_333333);
            }
            else {
                mboundView3TextColor = getColorFromResource(this.mboundView3, R.color.color_aaaaaa);
            }
            mboundView3BackgroundColor = itemViewModelSortAscending ? getColorFromResource(this.mboundView3, R.color.white) : getColorFromResource(this.mboundView3, R.color.color_F6F6F6);
            // 0xa is 0x2 | 0x8, so a new toggle listener is created only when the view model
            // changes or everything is invalidated, not on each sort flip.
            if ((dirtyFlags & 0xaL) != 0 && itemViewModel != null) {

                // read ItemViewModel.createSortToggleListener()
                itemViewModelCreateSortToggleListenerItemViewModel = itemViewModel.createSortToggleListener();
            } else {
                itemViewModelCreateSortToggleListenerItemViewModel = null;
            }
        } else {
            // These zeros are never applied, because the setters below run under the 0xa and 0xb
            // masks, which this branch has already found clear.
            mboundView2TextColor = 0;
            mboundView3BackgroundColor = 0;
            mboundView3TextColor = 0;
            itemViewModelCreateSortToggleListenerItemViewModel = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null listener here removes the previous one, which happens when the view model is
            // null.
            this.mboundView1.setOnClickListener(itemViewModelCreateSortToggleListenerItemViewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ViewBindingAdapters.setBgColor(this.mboundView2, mboundView2BackgroundColor);
            ColorBindingAdapters.setTextColor(this.mboundView2, mboundView2TextColor);
            ViewBindingAdapters.setBgColor(this.mboundView3, mboundView3BackgroundColor);
            ColorBindingAdapters.setTextColor(this.mboundView3, mboundView3TextColor);
        }
        // The recycler include runs its own pending bindings as part of this pass.
        executeBindingsOn(listContainer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already selects every update in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        listContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local id given to updateRegistration back to its handler; ids without a case
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModelSortDescending((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeItemViewModel((RoundTableCommentListViewModel) object, fieldId);
            case 2:
                return onChangeRecyclerBinding((HFSRecyclerBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setItemViewModel((RoundTableCommentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
