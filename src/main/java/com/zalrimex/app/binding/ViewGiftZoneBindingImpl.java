/*
 * Binds a gift-zone card to a GiftZoneVModel. The title, description and time-range texts come
 * from the view model's observable fields, and the root background is the parsed blank color of
 * its content. liveStatusText gets a background built by the view model and a click that calls
 * openSearchResult. The included include_recycler layout, held as headerInclude, is invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this binding.
 * Change callbacks only set bits in mDirtyFlags; executeBindings then takes and clears them and
 * rewrites only the views whose bits were set.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.viewmodel.view.GiftZoneVModel;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.util.ColorParser;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public class ViewGiftZoneBindingImpl extends GiftZoneBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine views are mapped; the root at index 0 includes include_recycler, whose binding
        // lands at index 5 and is passed up as headerInclude.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_recycler"},
            new int[] {5},
            new int[] {com.azoya.cecsfn.R.layout.include_recycler});
        sViewsWithIds = new SparseIntArray();
        // clTop, line and cl have ids but no bound data; they take indexes 6 to 8, after the bound
        // TextViews at 1 to 4.
        sViewsWithIds.put(com.azoya.cecsfn.R.id.clTop, 6);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.line, 7);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.cl, 8);
    }

    /**
     * Bits: 0x1 description, 0x2 header, 0x4 time range, 0x8 title, 0x10 view model, 0x20 full
     * refresh; every access is made under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;
    /**
     * Listener for liveStatusText created with callback id 1 and routed to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback5;
    public ViewGiftZoneBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewGiftZoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are observed, ids 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[6]
                , (HeaderViewModel) bindings[5]
                , (View) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                );
        // Links the included binding to this one as its container.
        setContainedBinding(headerInclude);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        this.liveStatusText.setTag(null);
        this.timeRangeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        mCallback5 = new PositionClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings, so one full pass rewrites every view,
                // attaches the click listener and reruns the header.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full invalidate covers both layouts.
        headerInclude.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending work for this binding.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((GiftZoneVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GiftZoneVModel ViewModel) {
        // Registered as local field 4, so the view model's own notifications reach
        // onViewModelChanged.
        updateRegistration(4, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observers in the included layout follow the same lifecycle as this
        // binding.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onHeaderChanged((HeaderViewModel) object, fieldId);
            case 2 :
                return onTimeRangeChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onViewModelChanged((GiftZoneVModel) object, fieldId);
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableField<String> ViewModelDescription, int fieldId) {
        // Only a whole-object change (BindingIds.ALL) marks anything dirty; other property ids
        // return false, and each handler below follows the same rule.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(HeaderViewModel HeaderInclude, int fieldId) {
        // Sets 0x2, which no mask in executeBindings contains, so a header-only change rewrites no
        // view here and only reruns the included binding.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeRangeChanged(ObservableField<String> ViewModelTimeRange, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(GiftZoneVModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDescription = null;
        HomeContentEntity viewModelData = null;
        String viewModelTimeRange = null;
        Drawable viewModelLiveStatusBgDrawable = null;
        String viewModelTitle = null;
        GiftZoneVModel viewModel = model;
        int viewModelDataGetBlankColorColorInt = 0;

        // 0x3d is every bit except 0x2, so a header-only change skips all view-model reads.
        if ((dirtyFlags & 0x3dL) != 0) {
            // 0x31 is 0x20, 0x10 or 0x1. Example: a description change gives dirty 0x1; 0x1 & 0x31
            // is nonzero, so the description is reread and set, while the 0x34, 0x38 and 0x30
            // tests give zero and the time range, title and backgrounds stay untouched.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> viewModelDescriptionField = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescriptionField = viewModel.getDescription();
                }
                // Re-registered on each read, so if the view model now holds a different field
                // object, that object is the one observed under id 0.
                updateRegistration(0, viewModelDescriptionField);
                if (viewModelDescriptionField != null) {
                    viewModelDescription = viewModelDescriptionField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> viewModelTimeRangeField = null;
                if (viewModel != null) {
                    // read viewModel.timeRange
                    viewModelTimeRangeField = viewModel.getTimeRange();
                }
                updateRegistration(2, viewModelTimeRangeField);
                if (viewModelTimeRangeField != null) {
                    viewModelTimeRange = viewModelTimeRangeField.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> viewModelTitleField = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleField = viewModel.getTitle();
                }
                updateRegistration(3, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitle = viewModelTitleField.get();
                }
            }
            // Content and the live-status background have no observable field, so they change only
            // with the view model or on a full pass.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getContent();
                    // read viewModel.liveStatusBgDrawable
                    viewModelLiveStatusBgDrawable = viewModel.createAddButtonBackground();
                }
                // read ColorParser.parseColor(viewModel.data.blankColor)
                viewModelDataGetBlankColorColorInt = ColorParser.parseColor(viewModelData != null ? viewModelData.getBlankColor() : null);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelDataGetBlankColorColorInt));
            ViewBindingAdapters.setBackgroundDrawable(this.liveStatusText, viewModelLiveStatusBgDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
        }
        // Only the full-refresh bit attaches the listener; a new view model needs no reattachment
        // because the click reads model at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.liveStatusText.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.timeRangeText, viewModelTimeRange);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        // Runs on every pass, header-only ones included, so pending changes in the included layout
        // are applied together with this binding.
        executeBindingsOn(headerInclude);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        GiftZoneVModel viewModel = model;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a click on liveStatusText does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.openSearchResult();
        }
    }
}
