/*
 * Binds one rights-interest row (an icon and a title inside a LinearLayout) to a
 * RightsInterestViewModel. Setting the view model, or a whole-value change in any of its three
 * observables (rightsInterest, color, status), sets a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views tied to them. Bit
 * 0x10 stands for a full refresh and is the only case that attaches the click listeners. Taps on
 * the icon or the title reach _internalCallbackOnClick through PositionClickListener.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.entity.LevelEntity;
import com.zalrimex.app.item.RightsInterestViewModel;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class LevelRightsItemBinding extends SimpleLinearBinding implements PositionClickListener.ClickCallback2 {

    /**
     * No included layouts and no id-to-index map, so mapBindings is given only the view count of
     * three (container, icon, title).
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;

    private final ImageView iconView;
    private final TextView titleView;
    private final View.OnClickListener titleClickListener;
    private final View.OnClickListener iconClickListener;
    /**
     * Bits of pending work: 0x1 rightsInterest, 0x2 color, 0x4 status, 0x8 view model, 0x10 full
     * refresh. After construction it is read and written only inside synchronized(this).
     */
    private long dirtyFlags;

    public LevelRightsItemBinding(DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, LevelRightsItemBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private LevelRightsItemBinding(DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // The 4 is the number of observable slots (local field ids 0 to 3) handled in
        // onFieldChange; bindings[0] is the root LinearLayout.
        super(bindingComponent, root, 4, (LinearLayout) bindings[0]);

        // Overwritten by invalidateAll at the end of the constructor, which leaves only the
        // full-refresh bit 0x10.
        dirtyFlags = -1L;
        this.container.setTag(null);
        this.iconView = ((ImageView) bindings[1]);
        this.iconView.setTag(null);
        this.titleView = ((TextView) bindings[2]);
        this.titleView.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 come back as sourceId in _internalCallbackOnClick; both listeners are
        // built once here and attached in executeBindings under bit 0x10.
        titleClickListener = new PositionClickListener(this, 2);
        iconClickListener = new PositionClickListener(this, 1);
        // Sets 0x10 so the first executeBindings pass fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both ids lead to the same action, so a tap on the icon (1) or the title (2) calls
        // openDetail; with no view model bound the tap does nothing.
        switch (sourceId) {
            case 1: {


                boolean rightsViewModelJavaLangObjectNull = (rightsViewModel) != (null);

                if (rightsViewModelJavaLangObjectNull) {
                    rightsViewModel.openDetail();
                }
                break;
            }
            case 2: {


                boolean rightsViewModelJavaLangObjectNull = (rightsViewModel) != (null);

                if (rightsViewModelJavaLangObjectNull) {
                    rightsViewModel.openDetail();
                }
                break;
            }
        }
    }

    /**
     * Registering the view model in slot 3 routes its later ALL notifications to
     * onRightsViewModelChanged. Bit 0x8 is part of the 0x19, 0x1a and 0x1c masks, so one call
     * re-reads rightsInterest, color and status from the new object.
     */
    public void setRightsViewModel(RightsInterestViewModel RightsViewModel) {
        this.updateRegistration(3, RightsViewModel);
        this.rightsViewModel = RightsViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including the lone 0x10 left by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots: 0 rightsInterest, 1 color and 2 status
        // (all registered in executeBindings), and 3 the view model (registered in
        // setRightsViewModel). Unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onRightsInfoChanged((ObservableField<LevelEntity.LevelsDTO.RightsInterestsDTO>) object, fieldId);
            case 1:
                return onColorChanged((ObservableInt) object, fieldId);
            case 2:
                return onVisibilityChanged((ObservableInt) object, fieldId);
            case 3:
                return onRightsViewModelChanged((RightsInterestViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onRightsInfoChanged(ObservableField<LevelEntity.LevelsDTO.RightsInterestsDTO> rightsInfo, int fieldId) {
        // Only a whole-value change (BindingIds.ALL) marks bit 0x1; any other fieldId returns
        // false and the row is left as it is.
        switch (fieldId) {
            case BindingIds.ALL:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onColorChanged(ObservableInt color, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onVisibilityChanged(ObservableInt visibility, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onRightsViewModelChanged(RightsInterestViewModel RightsViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means a change arriving while views are
        // being set adds fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String rightsViewModelRightsInterestIconUrl = null;
        final RightsInterestViewModel rightsViewModel = this.rightsViewModel;
        java.lang.String rightsViewModelRightsInterestTitle = null;
        int colorGet = 0;
        int visibilityGet = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers rightsInterest, the view model and full refresh. Registering slot 0 with
            // the current field, or with null when there is no view model, moves the listener, so
            // an old field no longer marks this row.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<LevelEntity.LevelsDTO.RightsInterestsDTO> rightsViewModelRightsInterest = null;

                if (rightsViewModel != null) {
                    // read rightsViewModel.rightsInterest
                    rightsViewModelRightsInterest = rightsViewModel.rightsInterest;
                }
                this.updateRegistration(0, rightsViewModelRightsInterest);

                LevelEntity.LevelsDTO.RightsInterestsDTO rightsViewModelRightsInterestGet = null;


                if (rightsViewModelRightsInterest != null) {
                    // read rightsViewModel.rightsInterest.get()
                    rightsViewModelRightsInterestGet = rightsViewModelRightsInterest.get();
                }


                // With no view model or an empty rightsInterest, the url and title stay null, and
                // the icon and title are then set from null.
                if (rightsViewModelRightsInterestGet != null) {
                    // read rightsViewModel.rightsInterest.get().iconUrl
                    rightsViewModelRightsInterestIconUrl = rightsViewModelRightsInterestGet.getIconUrl();
                    // read rightsViewModel.rightsInterest.get().title
                    rightsViewModelRightsInterestTitle = rightsViewModelRightsInterestGet.getTitle();
                }
            }
            // Example: color.set on the view model fires onColorChanged and the flags become 0x2.
            // 0x2 & 0x19 and 0x2 & 0x1c are 0 while 0x2 & 0x1a is 0x2, so only this block and the
            // text color update run.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableInt rightsViewModelColor = null;

                if (rightsViewModel != null) {
                    // read rightsViewModel.color
                    rightsViewModelColor = rightsViewModel.color;
                }
                this.updateRegistration(1, rightsViewModelColor);


                if (rightsViewModelColor != null) {
                    // read rightsViewModel.color.get()
                    colorGet = rightsViewModelColor.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableInt rightsViewModelVisibility = null;

                // The value comes from the view model's status field; without a view model it
                // stays 0.
                if (rightsViewModel != null) {
                    // read rightsViewModel.visibility
                    rightsViewModelVisibility = rightsViewModel.status;
                }
                this.updateRegistration(2, rightsViewModelVisibility);


                if (rightsViewModelVisibility != null) {
                    // read rightsViewModel.visibility.get()
                    visibilityGet = rightsViewModelVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The number read from status is handed to setViewWidth for the container.
            ViewBindingAdapters.setViewWidth(this.container, visibilityGet);
        }
        // The listeners are final and never replaced, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.iconView.setOnClickListener(iconClickListener);
            this.titleView.setOnClickListener(titleClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageBindingAdapter.setImageUrl(this.iconView, rightsViewModelRightsInterestIconUrl, null, null);
            TextViewBindingAdapter.setText(this.titleView, rightsViewModelRightsInterestTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ColorBindingAdapters.setTextColor(this.titleView, colorGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BindingIds.VIEW_MODEL is accepted and any other id returns false; a value that is
        // not a RightsInterestViewModel throws ClassCastException here.
        if (BindingIds.VIEW_MODEL == variableId) {
            setRightsViewModel((RightsInterestViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
