/*
 * Binds a flash-sale section header layout to a FlashSaleSectionViewModel. Observable fields of
 * the view model drive a title, a header text, a margin, a padding, a progress bar, a "more" image
 * and the background of four countdown text views, and the included include_recycler layout is
 * bound as a child binding. Each observable is registered under a local field id, and its change
 * handler sets one bit in mDirtyFlags. requestRebind later runs executeBindings, which snapshots
 * and clears those bits and recomputes only the views whose mask overlaps them. Bit 128 marks a
 * full refresh set by invalidateAll, so every mask contains it, and clicks on the more image end
 * in onShowMoreClick.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.HomeTabOnlyMoreEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.flashsale.FlashSaleSectionViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class HomeTabMoreBinding extends HomeTabMoreBindingBase implements PositionClickListener.ClickCallback2 {

    /**
     * Thirteen binding slots are mapped from the layout, and slot 10 is filled by the included
     * layout's binding rather than by a view.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Maps ids of views that carry no binding expression to their slots, so mapBindings can still
     * place them.
     */
    private static final SparseIntArray viewIdMap;
    private final FrameLayout rootFrame;
    private final ConstraintLayout container;
    private final View.OnClickListener clickListener;
    private final TextView titleText;
    private final ImageView moreImage;
    /**
     * One bit per observable plus bit 128 for a full refresh; the -1 only lasts until the
     * constructor's invalidateAll sets it to 128.
     */
    private long mDirtyFlags = -1L;

    static {
        // The container in slot 1 holds the include_recycler layout. Its binding goes into slot 10
        // and reaches super as recyclerContainer.
        includedLayouts.setIncludes(1, new String[]{"include_recycler"}, new int[]{10}, new int[]{R.layout.include_recycler});
        viewIdMap = new SparseIntArray();
        // rlTime and tvColon land in slots 11 and 12 and are passed to super as the RelativeLayout
        // and the TextView that follow the progress bar.
        viewIdMap.put(R.id.rlTime, 11);
        viewIdMap.put(R.id.tvColon, 12);
    }

    public HomeTabMoreBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root once and returns the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private HomeTabMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local field ids this binding can observe, matching cases 0 to 6
        // in onFieldChange.
        super(bindingComponent, root, 7
            , (HeaderViewModel) bindings[10]
            , (MaterialProgressBar) bindings[2]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        // Attaches the included binding as a child of this binding.
        setContainedBinding(this.recyclerContainer);
        this.rootFrame = (FrameLayout) bindings[0];
        // Removes the marker tag the layout used to locate this view during mapping; the same is
        // done for each bound view below.
        this.rootFrame.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.moreImage = (ImageView) bindings[9];
        this.moreImage.setTag(null);
        this.progressBar.setTag(null);
        this.dayText.setTag(null);
        this.hourText.setTag(null);
        this.minuteText.setTag(null);
        this.headerText.setTag(null);
        this.secondText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        // Sets bit 128 and schedules the first pass, so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128;
        }
        recyclerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingField((HeaderViewModel) object, fieldId);
            case 1 :
                return onChangeCountField((ObservableInt) object, fieldId);
            case 2 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((FlashSaleSectionViewModel) object, fieldId);
            case 4 :
                return onChangeFlagField((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeIndexField((ObservableInt) object, fieldId);
            case 6 :
                return onChangeSubtitleField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BindingIds.ALL) sets a bit, and any other property id returns
     * false; the handlers below follow the same pattern with bits 2, 4, 8, 0x10, 0x20 and 0x40.
     */
    private boolean onChangeLoadingField(HeaderViewModel LoadingField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCountField(ObservableInt CountField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(FlashSaleSectionViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFlagField(ObservableBoolean FlagField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIndexField(ObservableInt IndexField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitleField(ObservableField<String> SubtitleField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the observer to the new view model under id 3 before storing it, then sets bit 8 so
     * every view that reads the view model is refreshed; a null view model leaves null texts and
     * zero margin and padding.
     */
    public void setViewModel(FlashSaleSectionViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so the included binding observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.recyclerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((FlashSaleSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under the lock, so a change arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTitleTextColorGet = 0;
        ObservableField<String> viewModelSubtitleText = null;
        ObservableInt viewModelTitleTextColor = null;
        boolean viewModelMoreEntityStatus = false;
        boolean viewModelLoadedNot = false;
        String viewModelSubtitleTextGet = null;
        FlashSaleSectionViewModel viewModel = this.viewModel;
        String viewModelTitleTextGet = null;
        ObservableField<String> viewModelTitleText = null;
        ObservableInt viewModelSubtitleTextColor = null;
        Drawable viewModelCreateTagBackground = null;
        ObservableBoolean viewModelLoaded = null;
        HomeTabOnlyMoreEntity viewModelMoreEntity = null;
        String viewModelMoreEntityShowMoreImgUrl = null;
        int viewModelSubtitleTextColorGet = 0;

        // 254 is every bit except 1, and no read here depends on the registration under id 0, so
        // that bit alone skips all reads and view updates.
        if ((dirtyFlags & 254) != 0) {

            // 140 = 128 + 8 + 4: a full refresh, a new view model or a change in the field
            // registered under id 2 reloads the subtitle text.
            if ((dirtyFlags & 140) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitleText
                    viewModelSubtitleText = viewModel.subtitleText;
                }
                // Re-registering on every pass points id 2 at the current field object, or drops
                // the old observer when the field is null.
                updateRegistration(2, viewModelSubtitleText);

                if (viewModelSubtitleText != null) {
                    viewModelSubtitleTextGet = viewModelSubtitleText.get();
                }
            }
            // 138 = 128 + 8 + 2, for the field registered under id 1.
            if ((dirtyFlags & 138) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleTextColor
                    viewModelTitleTextColor = viewModel.titleTextColor;
                }
                updateRegistration(1, viewModelTitleTextColor);

                if (viewModelTitleTextColor != null) {
                    viewModelTitleTextColorGet = viewModelTitleTextColor.get();
                }
            }
            // 168 = 128 + 32 + 8, for the field registered under id 5.
            if ((dirtyFlags & 168) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitleTextColor
                    viewModelSubtitleTextColor = viewModel.subtitleTextColor;
                }
                updateRegistration(5, viewModelSubtitleTextColor);

                if (viewModelSubtitleTextColor != null) {
                    viewModelSubtitleTextColorGet = viewModelSubtitleTextColor.get();
                }
            }
            // 136 = 128 + 8: moreEntity and the tag background are plain reads, so only a full
            // refresh or a view-model change reloads them.
            if ((dirtyFlags & 136) != 0) {
                if (viewModel != null) {
                    // read viewModel.moreEntity
                    viewModelMoreEntity = viewModel.moreEntity;
                    // read viewModel.createTagBackground()
                    viewModelCreateTagBackground = viewModel.createTagBackground();
                }

                if (viewModelMoreEntity != null) {
                    viewModelMoreEntityStatus = viewModelMoreEntity.isStatus();
                    viewModelMoreEntityShowMoreImgUrl = viewModelMoreEntity.getShowMoreImgUrl();
                }
            }
            // 200 = 128 + 64 + 8, for the field registered under id 6.
            if ((dirtyFlags & 200) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.titleText;
                }
                updateRegistration(6, viewModelTitleText);

                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
            }
            // 152 = 128 + 16 + 8. Example: if only loaded fires, dirtyFlags is 0x10, so 0x10 & 152
            // is non-zero and loaded is re-read, while 0x10 & 140 is zero and the title text is
            // left alone.
            if ((dirtyFlags & 152) != 0) {
                if (viewModel != null) {
                    // read viewModel.loaded
                    viewModelLoaded = viewModel.loaded;
                }
                updateRegistration(4, viewModelLoaded);

                // The progress bar's visibility flag is the inverse of loaded, and a null field
                // counts as false, giving true.
                viewModelLoadedNot = !(viewModelLoaded != null ? viewModelLoaded.get() : false);
            }
        }
        if ((dirtyFlags & 168) != 0) {
            // The subtitle colour value is applied as the root frame's bottom padding.
            ViewBindingAdapters.setPadding(this.rootFrame, 0, 0, 0, viewModelSubtitleTextColorGet);
        }
        if ((dirtyFlags & 138) != 0) {
            // The title colour value is applied as the container's top margin.
            ViewBindingAdapters.setMargins(this.container, 0, viewModelTitleTextColorGet, 0, 0);
        }
        if ((dirtyFlags & 140) != 0) {
            // The field registered under id 2 fills titleText, while the one under id 6 fills
            // headerText further down.
            TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleTextGet);
        }
        if ((dirtyFlags & 136) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.moreImage, viewModelMoreEntityStatus);
            ImageBindingAdapter.setImageUrl(this.moreImage, viewModelMoreEntityShowMoreImgUrl, null, null);
            // All four countdown text views share the one Drawable returned by
            // createTagBackground.
            ViewBindingAdapter.setBackground(this.dayText, viewModelCreateTagBackground);
            ViewBindingAdapter.setBackground(this.hourText, viewModelCreateTagBackground);
            ViewBindingAdapter.setBackground(this.minuteText, viewModelCreateTagBackground);
            ViewBindingAdapter.setBackground(this.secondText, viewModelCreateTagBackground);
        }
        if ((dirtyFlags & 128) != 0) {
            // The listener object never changes, so it is attached only on a full refresh.
            this.moreImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 152) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.progressBar, viewModelLoadedNot);
        }
        if ((dirtyFlags & 200) != 0) {
            TextViewBindingAdapter.setText(this.headerText, viewModelTitleTextGet);
        }
        // Runs the included binding's pending work in the same pass, after this binding's own
        // views.
        ViewDataBinding.executeBindingsOn(recyclerContainer);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        FlashSaleSectionViewModel viewModel = this.viewModel;
        // sourceId is not checked because this binding creates only one listener; the view model
        // is read once so that the null check and the call use the same reference.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onShowMoreClick();
        }
    }
}
