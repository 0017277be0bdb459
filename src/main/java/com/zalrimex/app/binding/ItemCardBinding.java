/*
 * Binds a card view to a RoundTablePicItemViewModel. The setter and the change callbacks only
 * store the model and set bits in mDirtyFlags under a lock on this object. executeBindings later
 * snapshots those bits, reads just the model values whose bits are set, and writes them into the
 * four views. The model's imageSize and click listener size the cover and wire the badge, its
 * title observable feeds the icon image, and its subtitle observable sets the text and visibility
 * of tvTitle.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import io.pritatec.viewmodel.BindingIds;

public class ItemCardBinding extends ItemFooterBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-to-slot table, and the
     * binding array holds only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout flBadge;
    @NonNull
    private final android.widget.FrameLayout flCover;
    @NonNull
    private final android.widget.ImageView ivIcon;
    @NonNull
    private final android.widget.TextView tvTitle;

    public ItemCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-slot array, indices 0 to 3, which the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves the local observation ids 0 to 2 that updateRegistration and onFieldChange
        // use below.
        super(bindingComponent, root, 3);
        this.flBadge = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view once the view has been
        // captured.
        this.flBadge.setTag(null);
        this.flCover = (android.widget.FrameLayout) bindings[1];
        this.flCover.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.ivIcon.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, which no observable owns; every mask in executeBindings (0xa,
                // 0xb, 0xe) includes it, so this one bit forces all view groups to refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings to consult, so any set bit means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the VIEW_MODEL id is accepted, and any other id returns false. A value of
            // another type fails the cast with ClassCastException.
            if (BindingIds.VIEW_MODEL == variableId) {
                setItem((com.zalrimex.app.item.RoundTablePicItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(@Nullable com.zalrimex.app.item.RoundTablePicItemViewModel Item) {
        // Re-points local id 1 at the new model and drops the listener on the previous one, so
        // later change events from this model arrive as localFieldId 1.
        updateRegistration(1, Item);
        this.viewModel = Item;
        synchronized(this) {
            // Bit 0x2 is in all three group masks, so a new model refreshes every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change event by the local id it was registered under: 0 is the title
        // observable, 1 the model and 2 the subtitle observable. Returning true lets the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onItemChanged((com.zalrimex.app.item.RoundTablePicItemViewModel) object, fieldId);
            case 2 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // Only BR._all, the id an ObservableField reports when its value is set, marks the
            // title dirty; any other property id returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemChanged(com.zalrimex.app.item.RoundTablePicItemViewModel ViewModelItem, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        boolean viewModelLabelIsAllNotBlank = false;
        java.lang.String viewModelLabelGet = null;
        android.graphics.drawable.Drawable viewModelPlaceholderBackground = null;
        int viewModelImageSize = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.zalrimex.app.item.RoundTablePicItemViewModel viewModelItem = viewModel;
        android.view.View.OnClickListener viewModelClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xa is the model bit 0x2 or the full refresh 0x8. imageSize and the click listener
            // are plain reads, so a title or subtitle change alone (0x1 or 0x4) skips this block.
            if ((dirtyFlags & 0xaL) != 0) {

                if (viewModelItem != null) {
                    // read viewModel.imageSize
                    viewModelImageSize = viewModelItem.imageSize;
                    // read viewModel.clickListener
                    viewModelClickListener = viewModelItem.getClickListener();
                }
            }
            // 0xb adds the title bit 0x1. For example, flags 0x1 after a title set give 0x1 & 0xb
            // = 1, so only the icon is re-bound, while 0x1 & 0xa and 0x1 & 0xe are both 0.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModelItem != null) {
                    // read viewModel.title
                    viewModelTitle = viewModelItem.title;
                    // read viewModel.placeholderBackground
                    viewModelPlaceholderBackground = viewModelItem.getPlaceholderBackground();
                }


                // Registers the current title observable under id 0, or drops the registration
                // when the model or its title is null, so events from a replaced observable stop
                // arriving.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0xe is the subtitle bit 0x4, the model bit 0x2 or the full refresh 0x8; the value is
            // read from the model's subtitle field.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModelItem != null) {
                    // read viewModel.label
                    viewModelLabel = viewModelItem.subtitle;
                }


                updateRegistration(2, viewModelLabel);


                if (viewModelLabel != null) {
                    // read viewModel.label.get()
                    viewModelLabelGet = viewModelLabel.get();
                }


                // read StringUtils.isAllNotBlank(viewModel.label.get())
                viewModelLabelIsAllNotBlank = io.pritatec.utils.util.StringUtils.isAllNotBlank(viewModelLabelGet);
            }
        }

        // Each write block reuses the mask of the read block that produced its values. With a null
        // model the defaults, a null listener and a size of 0, are applied.
        if ((dirtyFlags & 0xaL) != 0) {

            this.flBadge.setOnClickListener(viewModelClickListener);
            io.pritatec.library.binding.ViewBindingAdapters.setViewHeight(this.flCover, viewModelImageSize);
            io.pritatec.library.binding.ViewBindingAdapters.setViewWidth(this.flCover, viewModelImageSize);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Passes the title string to setImageUrl for ivIcon, with the placeholder drawable in
            // both drawable arguments.
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.ivIcon, viewModelTitleGet, viewModelPlaceholderBackground, viewModelPlaceholderBackground);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // tvTitle shows the subtitle observable's value, and its visibility follows
            // isAllNotBlank of that same value.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.tvTitle, viewModelLabelIsAllNotBlank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelLabelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.label
        flag 3 (0x8L): null
    flag mapping end*/
}
