/*
 * Binds one PicPreviewItem to a four-view layout: a clickable frame, an image, a card and a text
 * view. setViewModel, and change notices from the item and its two observable string fields, set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. The bits are 0x1 for the title field, 0x2 for the
 * view model, 0x4 for the subtitle field and 0x8 for a full invalidation. Observer slots 0, 1 and
 * 2 hold the title field, the item and the subtitle field.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.PicPreviewItem;
import io.pritatec.viewmodel.BindingIds;

public class ItemPicPreviewBindingImpl extends ItemPicPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding runs. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout container;
    private final ImageView avatarView;
    private final CardView cardView;
    private final TextView titleView;

    public ItemPicPreviewBindingImpl(DataBindingComponent bindingComponent, View root){
        // mapBindings collects the four tagged views of the root into an array, which the private
        // constructor casts index by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludedViews, sViewsWithIds));
    }

    /**
     * Handles notices from observer slot 1, the bound item. Only the whole-object notice ALL marks
     * it dirty; other field ids return false and cause no rebind.
     */
    private boolean onPageChange(PicPreviewItem pageVM, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles slot 0, the item's title field. The bit 0x1 on its own reruns only the image update
     * in executeBindings.
     */
    private boolean onTextChange(ObservableField<String> title, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles slot 2, the subtitle field. The bit 0x4 reruns only the card visibility and text
     * updates.
     */
    private boolean onStatusChange(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(@Nullable PicPreviewItem viewModel) {
        // Moves observer slot 1 to the new item so that its ALL notices reach onPageChange; a null
        // item leaves the slot empty.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }

        // 6 is the id of the bound view model variable
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // Only requests a rebind; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while views
        // update sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.PicPreviewItem pageVM = viewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelSubtitleGet = null;
        boolean androidDatabindingBasicUtilsUtilStringUtilsIsAllNotBlankViewModelSubtitleGet = false;
        android.view.View.OnClickListener pageVMOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        android.graphics.drawable.Drawable pageVMBackground = null;

        // 0xf covers every bit, so when nothing is dirty no value is read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb = 0x1 | 0x2 | 0x8: the title or the item changed, or everything was invalidated.
            // For example, a title change leaves only 0x1, which passes this test but fails 0xe
            // and 0xa.
            if ((dirtyFlags & 0xbL) != 0) {

                if (pageVM != null) {
                    // read viewModel != null ? viewModel.title : null
                    viewModelTitle = pageVM.title;
                    // read viewModel != null ? viewModel.getBackground() : null
                    pageVMBackground = pageVM.getBackground();
                }
                // Re-points slot 0 at the current title field even when it is null, so a replaced
                // item's old field stops reporting changes.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }

            // 0xe = 0x2 | 0x4 | 0x8: the item or the subtitle changed, or everything was
            // invalidated.
            if ((dirtyFlags & 0xeL) != 0) {

                if (pageVM != null) {
                    // read viewModel != null ? viewModel.subtitle : null
                    viewModelSubtitle = pageVM.subtitle;
                }
                updateRegistration(2, viewModelSubtitle);

                // With no item or no subtitle field, viewModelSubtitleGet stays null, and that
                // null is what isAllNotBlank and the text view receive.
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
                // read StringUtils.isAllNotBlank(viewModel.subtitle.get())
                androidDatabindingBasicUtilsUtilStringUtilsIsAllNotBlankViewModelSubtitleGet = io.pritatec.utils.util.StringUtils.isAllNotBlank(viewModelSubtitleGet);
            }

            // 0xa = 0x2 | 0x8: the listener is read again only when the item is replaced or
            // everything is invalidated, not on field changes.
            if ((dirtyFlags & 0xaL) != 0) {

                if (pageVM != null) {
                    // read viewModel.getOnClickListener()
                    pageVMOnClickListener = pageVM.getOnClickListener();
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // When the item is null the listener is null, which replaces any earlier listener on
            // the frame.
            this.container.setOnClickListener(pageVMOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The title text is the image source here, and the item's background drawable is
            // passed for both drawable arguments.
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.avatarView, viewModelTitleGet, pageVMBackground, pageVMBackground);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The card shows or hides by the isAllNotBlank result, while titleView displays the
            // subtitle string itself.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.cardView, androidDatabindingBasicUtilsUtilStringUtilsIsAllNotBlankViewModelSubtitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelSubtitleGet);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Stays true from any notice or invalidation until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x8 on its own passes every mask in
            // executeBindings.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 is the title, 1 the item and 2
        // the subtitle. Any other slot returns false.
        switch(localFieldId) {
            case 0 :
                return onTextChange((ObservableField<String>) object, fieldId);
            case 1 :
                return onPageChange((PicPreviewItem) object, fieldId);
            case 2 :
                return onStatusChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id is refused with false and nothing changes.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((PicPreviewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private ItemPicPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots that updateRegistration uses.
        super(bindingComponent, root, 3
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[2];
        this.cardView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before
        // setViewModel is called. With no item, every value is null or false.
        invalidateAll();
    }


}
