/*
 * Binds a HomeBannerVModel to a banner card. A frame container is shown or hidden by the model's
 * indicatorVisible flag, and a text view takes the model's placeholder drawable as background and
 * indexText as text. An included layout is driven through its own child binding. Change callbacks
 * and setViewModel only set bits in dirtyFlags and request a rebind; executeBindings later takes
 * and clears those bits under the lock and updates only the views whose masks match. Bits 1, 2, 4,
 * 8 and 16 stand for the visible field, the title field, the view model, the included binding and
 * a full invalidation.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.viewmodel.view.HomeBannerVModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.IncludedViewModel;

public class BannerCardBinding extends HomeBannerBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout clBanner;
    private long dirtyFlags;
    private final TextView tvBanner;

    static {
        sIncludes = new IncludedLayouts(4);
        // The root (index 0) includes one layout whose binding lands in slot 3 of the bindings
        // array; the 4 is that array's size.
        sIncludes.setIncludes(0, new String[]{"include_banner_view_model"}, new int[]{3}, new int[]{R.layout.include_banner_view_model});
        sViewsWithIds = null;
    }

    public BannerCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BannerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the frame container and slot 3 the included binding; the 4 is the number of
        // observable slots this binding registers.
        super(bindingComponent, root, 4, (FrameLayout) bindings[1], (IncludedViewModel) bindings[3]);
        // invalidateAll at the end of the constructor replaces this, leaving only bit 16 set.
        this.dirtyFlags = -1;
        this.frameContainer.setTag(null);
        this.clBanner = (ConstraintLayout) bindings[0];
        this.clBanner.setTag(null);
        this.tvBanner = (TextView) bindings[2];
        this.tvBanner.setTag(null);
        // Registers the included binding as contained in this one, so its rebinds are handled
        // along with this binding's.
        setContainedBinding(this.includedViewModel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 indicatorVisible, 1 indexText, 2
        // the view model, 3 the included binding.
        switch (localFieldId) {
            case 0:
                return onVisibleChange((ObservableBoolean) object, fieldId);
            case 1:
                return onTitleChange((ObservableField) object, fieldId);
            case 2:
                return onViewModelChange((HomeBannerVModel) object, fieldId);
            case 3:
                return onIncludedChange((IncludedViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChange(HomeBannerVModel ViewModel, int fieldId) {
        // Only a whole-object notification (BindingIds.ALL) counts; a notification for one named
        // property returns false and marks nothing, so no rebind follows.
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onTitleChange(ObservableField<String> Title, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onVisibleChange(ObservableBoolean Visible, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onIncludedChange(IncludedViewModel Included, int fieldId) {
        // Bit 8 touches none of this binding's own views; the included binding is forwarded to on
        // every pass anyway.
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change arriving during the update sets fresh
        // bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeBannerVModel viewModel = this.viewModel;
        ObservableField<String> titleField = null;
        boolean showTitle = false;
        boolean visible;
        boolean hidden;
        Drawable bg;
        String title;
        // Mask 23 is 16|4|2|1, so this block runs for every change except one that comes only from
        // the included binding.
        if ((dirtyFlags & 23) != 0) {
            // Mask 20 (16|4): the background is re-read only on full invalidation or a new view
            // model, never when an observable field fires.
            if ((dirtyFlags & 20) != 0 && viewModel != null) {
                bg = viewModel.getPlaceholderDrawable();
            } else {
                bg = null;
            }
            ObservableBoolean visibleField;
            if (viewModel != null) {
                visibleField = viewModel.indicatorVisible;
            } else {
                visibleField = null;
            }
            // Re-registering slot 0 each pass moves the listener to the current model's field, or
            // drops it when model or field is null.
            updateRegistration(0, visibleField);
            if (visibleField != null) {
                visible = visibleField.get();
            } else {
                visible = false;
            }
            // Bit 64 marks the hidden case and 32 the visible one; only 64 leads on to the blank
            // check below.
            hidden = !visible;
            if ((dirtyFlags & 23) != 0) {
                if (hidden) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // Mask 22 (16|4|2): a change of only the visible field skips the title, and the text
            // is then not written either.
            if ((dirtyFlags & 22) != 0) {
                if (viewModel != null) {
                    titleField = viewModel.indexText;
                } else {
                    titleField = null;
                }
                updateRegistration(1, titleField);
                title = titleField != null ? titleField.get() : null;
            } else {
                title = null;
            }
        } else {
            visible = false;
            hidden = false;
            title = null;
            bg = null;
        }
        boolean hasTitle;
        // On the hidden path the title is fetched again even when bit 2 was clear. Example:
        // dirtyFlags 1, indicatorVisible now false, indexText non-blank: 64 is set, hasTitle
        // becomes true, the frame is hidden and tvBanner shown.
        if ((dirtyFlags & 64) != 0) {
            if (viewModel != null) {
                titleField = viewModel.indexText;
            }
            updateRegistration(1, titleField);
            if (titleField != null) {
                title = titleField.get();
            }
            hasTitle = StringUtils.isAllNotBlank(title);
        } else {
            hasTitle = false;
        }
        // The title only shows while the banner itself is hidden.
        if ((dirtyFlags & 23) != 0 && hidden) {
            showTitle = hasTitle;
        }
        // Mask 21 (16|4|1): a title-only change leaves the frame's visibility as it is.
        if ((dirtyFlags & 21) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.frameContainer, visible);
        }
        if ((dirtyFlags & 20) != 0) {
            ViewBindingAdapter.setBackground(this.tvBanner, bg);
        }
        if ((dirtyFlags & 23) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.tvBanner, showTitle);
        }
        if ((dirtyFlags & 22) != 0) {
            TextViewBindingAdapter.setText(this.tvBanner, title);
        }
        // Runs on every pass, so the included layout applies its own pending changes even when no
        // bit here was set.
        executeBindingsOn(this.includedViewModel);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies in every view mask above, so one pass redraws everything; the included
            // binding is invalidated as well.
            this.dirtyFlags = 16;
        }
        this.includedViewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedViewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL != variableId) {
            variableSet = false;
        } else {
            setViewModel((HomeBannerVModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(HomeBannerVModel ViewModel) {
        // Slot 2 listens to the model object itself; its whole-object notifications return through
        // onViewModelChange as bit 4.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedViewModel.setLifecycleOwner(lifecycleOwner);
    }
}
