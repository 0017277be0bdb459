/*
 * Binds a CouponShareHeadItem to a layout of four views: a card, two images and a row. It listens
 * to the item itself and to its title and checked fields, recording each change as a bit in
 * mDirtyFlags. executeBindings later refreshes only the views tied to the changed bits. Slot 0
 * (title) sets 0x1, slot 1 (the item) sets 0x2 and slot 2 (checked) sets 0x4, while invalidateAll
 * sets 0x8, which every refresh mask contains.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.azoya.cecsfn.R;
import com.zalrimex.app.item.CouponShareHeadItem;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class RoundTableUserBinding extends PlainItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no includes and no id-only views, mapBindings fills bindings[0] to bindings[3] from the
     * layout's bound views alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * mboundView4 is taken from bindings[0], and the other three come from the index in their
     * names.
     */
    private final androidx.cardview.widget.CardView mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    /**
     * Starting at -1 marks everything dirty until invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public RoundTableUserBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RoundTableUserBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root, Object[] bindings) {
        // 3 is the number of observable slots, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
        );
        this.mboundView4 = (android.widget.LinearLayout) bindings[0];
        this.mboundView4.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone triggers a full pass because every mask in executeBindings contains it.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the binding id of the view model variable
        if (BindingIds.VIEW_MODEL == variableId) {
            // Other ids return false; a value of the wrong type for the view model id fails the
            // cast.
            setViewModel((CouponShareHeadItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CouponShareHeadItem ViewModel) {
        // Slot 1 watches the item itself. After the item is stored, bit 0x2 makes the next pass
        // re-read title, checked and the click listener.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the item's title field and slot 2 its checked flag, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModel((CouponShareHeadItem) object, fieldId);
            case 2:
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> NameObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CouponShareHeadItem ViewModel, int fieldId) {
        // Any property id other than BindingIds.ALL on the item is ignored and refreshes nothing.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(androidx.databinding.ObservableBoolean LoadingObservableBoolean, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are taken and cleared under the lock, so changes made during the pass
        // are kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        boolean viewModelLoadingNot;
        boolean viewModelLoadingToBoolean;
        android.view.View.OnClickListener viewModelCreateClickListener;
        CouponShareHeadItem viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb covers a full refresh, a new item or a title change. The title string, or null
            // when there is no item, is later passed as the image URL for mboundView2.
            if ((dirtyFlags & 0xbL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelName1 = null;
                if (viewModel != null) {
                    viewModelName1 = viewModel.title;
                }
                updateRegistration(0, viewModelName1);
                if (viewModelName1 != null) {
                    viewModelName = viewModelName1.get();
                } else {
                    viewModelName = null;
                }
            } else {
                viewModelName = null;
            }

            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.checked;
                }
                updateRegistration(2, viewModelLoading);
                // A missing checked field counts as false. mboundView1 then gets visibility false
                // and mboundView3 gets true; whenever they are written, the two always receive
                // opposite values.
                if (viewModelLoading != null) {
                    viewModelLoadingToBoolean = viewModelLoading.get();
                } else {
                    viewModelLoadingToBoolean = false;
                }
                viewModelLoadingNot = !viewModelLoadingToBoolean;
            } else {
                viewModelLoadingNot = false;
                viewModelLoadingToBoolean = false;
            }

            // createClickListener is called again on each item change or full refresh. A null item
            // yields null, which clears the old listener on mboundView3.
            viewModelCreateClickListener = (dirtyFlags & 0xaL) != 0 && viewModel != null
                    ? viewModel.createClickListener() : null;
        } else {
            viewModelCreateClickListener = null;
            viewModelLoadingNot = false;
            viewModelLoadingToBoolean = false;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapters.setVisibility(this.mboundView1, viewModelLoadingToBoolean);
            ViewBindingAdapters.setVisibility(this.mboundView3, viewModelLoadingNot);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // ic_avatar is passed for both drawable arguments, each resolved separately from
            // mboundView2's context.
            ImageBindingAdapter.setImageUrl(this.mboundView2, viewModelName,
                    AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_avatar),
                    AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_avatar));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView3.setOnClickListener(viewModelCreateClickListener);
        }
    }

}
