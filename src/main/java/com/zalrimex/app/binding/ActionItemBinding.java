/*
 * Keeps one action row's views in step with a LogoutReasonItemViewModel by tracking changes as
 * bits in mDirtyFlags and applying only the affected views in executeBindings. setViewModel and
 * invalidateAll set bits and request a rebind. The three observables read from the view model are
 * re-registered under local field ids 0 to 2 on each pass, so a later change to one of them lands
 * in onFieldChange and sets just its own bit. All access to mDirtyFlags is synchronized on the
 * binding, because notifications and the rebind can come from different threads.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrimex.app.item.LogoutReasonItemViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ActionItemBinding extends ItemImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 is the checked observable, 0x2 the reasonText observable, 0x4 the showInput
     * observable, 0x8 the view model and 0x10 a full invalidation; starting at -1 sets every bit,
     * so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    private final android.widget.TextView actionTitle;
    private final android.view.View actionIcon;

    public ActionItemBinding(DataBindingComponent bindingComponent, View root) {
        // The layout is mapped into four views, matching the four bindings[] indexes the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local ids must match the first argument of each updateRegistration call; any other
        // id returns false and no rebind is scheduled.
        switch (localFieldId) {
        case 0 :
            return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        case 3 :
            return onChangeViewModel((com.zalrimex.app.item.LogoutReasonItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(final com.zalrimex.app.item.LogoutReasonItemViewModel ViewModel, final int fieldId) {
        // Only a notification with BindingIds.ALL marks the view model dirty; any other fieldId
        // returns false, so a change to a single view-model property does not rebind through this
        // path.
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitle(final androidx.databinding.ObservableField<java.lang.String> Title, final int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEnabled(final androidx.databinding.ObservableBoolean Enabled, final int fieldId) {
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

    private boolean onChangeVisible(final androidx.databinding.ObservableBoolean Visible, final int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(LogoutReasonItemViewModel ViewModel) {
        // Registering under local id 3 lets the view model's own notifications reach
        // onChangeViewModel; setting the 0x8 bit then refreshes the background, click listener and
        // all three observables.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleGet = null;
        android.graphics.drawable.Drawable viewModelCreateBackground = null;
        boolean checkedGet = false;
        boolean visibleGetShowInputVisibleGone = false;
        com.zalrimex.app.item.LogoutReasonItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> Title = null;
        android.view.View.OnClickListener viewModelGetClickListener = null;
        androidx.databinding.ObservableBoolean Visible = null;
        androidx.databinding.ObservableBoolean checked = null;

        // 0x1f covers all five bits; when it is zero, nothing is read from the view model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The background and click listener depend only on the view model, so only bit 0x8 or
            // 0x10 re-reads them.
            if((dirtyFlags & 0x18L) != 0) {
                if(viewModel != null) {
                    // read viewModel.createBackground()
                    viewModelCreateBackground = viewModel.createBackground();
                    // read viewModel.getClickListener()
                    viewModelGetClickListener = viewModel.getClickListener();
                }
            }
            if((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.checked
                            checked = viewModel.checked;
                        }
                        // Registration runs even when checked is null, which drops the listener on
                        // any previous observable so that an old view model no longer marks this
                        // row dirty.
                        updateRegistration(0, checked);


                        if (checked != null) {
                            // read viewModel.checked.get()
                            checkedGet = checked.get();
                        }
            }
            if((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            Title = viewModel.reasonText;
                        }
                        updateRegistration(1, Title);


                        if (Title != null) {
                            // read viewModel.title.get()
                            titleGet = Title.get();
                        }
            }
            // For example, when only showInput changes, dirtyFlags is 0x4: the 0x18, 0x19 and 0x1a
            // tests fail and only this block runs, re-reading the flag and updating actionIcon's
            // visibility.
            if((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.visible
                            Visible = viewModel.showInput;
                        }
                        updateRegistration(2, Visible);


                        if (Visible != null) {
                            // read viewModel.visible.get()
                            visibleGetShowInputVisibleGone = Visible.get();
                        }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.setBackground(this.imageView, viewModelCreateBackground);
            this.actionLayout.setOnClickListener(viewModelGetClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapters.setSelected(this.imageView, checkedGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.actionTitle, titleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.actionIcon, visibleGetShowInputVisibleGone);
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is part of every mask used in executeBindings, so this single bit refreshes
            // every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Any variable id other than VIEW_MODEL is reported as not set, and the value is ignored.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((LogoutReasonItemViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is handed to the superclass as imageView; the other three views are kept
        // here, and clearing their tags removes the binding markers left in the layout.
        super(bindingComponent, root, 4, (ImageView) bindings[1]);
        this.imageView.setTag(null);
        this.actionLayout = (ConstraintLayout) bindings[0];
        this.actionLayout.setTag(null);
        this.actionTitle = (TextView) bindings[2];
        this.actionTitle.setTag(null);
        this.actionIcon = (View) bindings[3];
        this.actionIcon.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation, so a freshly inflated row binds once even
        // before a view model is set.
        invalidateAll();
    }
}
