/*
 * Binds a BrandsIndexViewModel to a row made of a linear layout holding one text view. The text
 * view shows the title and a text color, and its background is the theme's main color while
 * highlighted and a transparent color resource otherwise. The row's click listener is attached
 * with its clickable state taken from the observable selected flag, and a click calls runClick on
 * the view model. setViewModel and observable changes set bits in dirtyFlags and request a rebind.
 * The bits are 1 for the highlighted flag, 2 for the selected flag, 4 for the view model, 8 for
 * view-model property 15, and 16 for a full rebind.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.BrandsIndexViewModel;
import io.pritatec.viewmodel.BindingIds;

public class ItemBrandsIndexBindingImpl extends SimpleItemBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    private final LinearLayout rootLayout;

    private final TextView textView;

    private final View.OnClickListener clickListener;

    // Each bit marks a bound expression that needs to be evaluated again.
    private long dirtyFlags = -1L;

    public ItemBrandsIndexBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the root linear layout and index 1 is the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    /**
     * A whole-object change marks bit 4, which refreshes everything. Property id 15 marks only bit
     * 8, which mask 28 ties to the text color alone.
     */
    private boolean onViewModelChange(BrandsIndexViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles slot 0, which executeBindings registers with the highlighted flag; only a
     * whole-object change counts, and it marks bit 1.
     */
    private boolean onEnabledChange(ObservableBoolean enabled, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles slot 1, the selected flag, and marks bit 2 under the same rule.
     */
    private boolean onSelectedChange(ObservableBoolean selected, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs for clicks on the root: with no view model nothing happens, otherwise runClick is
     * called.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        BrandsIndexViewModel viewModel1 = this.viewModel;
        boolean variable = true;
        if (!(viewModel1 != null ? variable : false)) {
            return;
        }

        	viewModel1.runClick();
    }

    public void setViewModel(BrandsIndexViewModel viewModel) {
        // Slot 2 watches the view model so that onViewModelChange sees its changes; the
        // registration moves before the field is replaced.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int textColor = 0;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copies and clears the mask under the lock, so a change during binding marks fresh
            // bits for the next pass.
            this.dirtyFlags = 0L;
        }
        BrandsIndexViewModel viewModel = this.viewModel;
        int colorHighlight = 0;
        boolean isHighlighted = false;
        String title = null;
        boolean isSelected = false;
        // 31 covers bits 1 through 16. The masks are 28 (4, 8, 16) for the text color, 21 (1, 4,
        // 16) for the highlight, 22 (2, 4, 16) for the selected flag and 20 (4, 16) for the title.
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 28L) != 0L && viewModel != null) {
                // With no view model the color stays 0 and is still applied further down.
                textColor = viewModel.getTextColor();
            }
            if ((dirtyFlags & 21L) != 0L) {
                ObservableBoolean highlighted = viewModel != null ? viewModel.highlighted : null;
                this.updateRegistration(0, highlighted);
                if (highlighted != null) {
                    isHighlighted = highlighted.get();
                }

                if ((dirtyFlags & 21L) != 0L) {
                    // Adds the local bit 64 when highlighted (32 otherwise), and only bit 64 makes
                    // the main color get fetched from ThemeManager. For example, if highlighted
                    // turns true the mask goes from 1 to 65 and the background becomes the main
                    // color; if it turns false the transparent color resource is used.
                    dirtyFlags |= (isHighlighted ? 64L : 32L);
                }
            }
            if ((dirtyFlags & 22L) != 0L) {
                ObservableBoolean selected = viewModel != null ? viewModel.selected : null;
                this.updateRegistration(1, selected);
                if (selected != null) {
                    isSelected = selected.get();
                }
            }
            if ((dirtyFlags & 20L) != 0L && viewModel != null) {
                title = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 64L) != 0L) {
            colorHighlight = ThemeManager.getInstance().getMainColor();
        }
        if ((dirtyFlags & 21L) != 0L) {
            // Picks either the main color fetched above or the transparent color resource, read
            // through the text view's context.
            colorHighlight = (isHighlighted ? colorHighlight : ViewDataBinding.getColorFromResource(this.textView, R.color.transparent));
        }
        if ((dirtyFlags & 22L) != 0L) {
            // isSelected becomes the root's clickable state, so the listener is always attached
            // but the row is clickable only while selected.
            ViewBindingAdapter.setOnClick(this.rootLayout, this.clickListener, isSelected);
        }
        if ((dirtyFlags & 20L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, title);
        }
        if ((dirtyFlags & 28L) != 0L) {
            // A change of property 15 (bit 8) reaches this line without touching the title or the
            // background.
            this.textView.setTextColor(textColor);
        }
        if ((dirtyFlags & 21L) != 0L) {
            // The chosen color is wrapped in a ColorDrawable and set as the text view's
            // background.
            ViewBindingAdapter.setBackground(this.textView, Converters.convertColorToDrawable(colorHighlight));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask with 16, which is part of every mask in executeBindings.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * The slot order matches the registrations: 0 is the highlighted flag, 1 the selected flag and
     * 2 the view model.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object bindingInstance, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onEnabledChange(((ObservableBoolean)bindingInstance), fieldId);
            case 1:
                return this.onSelectedChange(((ObservableBoolean)bindingInstance), fieldId);
            case 2:
                return this.onViewModelChange(((BrandsIndexViewModel)bindingInstance), fieldId);
            default:
                return false;
        }
    }

    /**
     * Only the view-model id is taken; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            this.setViewModel(((BrandsIndexViewModel)variable));
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private ItemBrandsIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots. The views come from mapBindings at indexes 0 and 1,
        // and their layout tags are cleared once they are found.
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.setRootTag(root);
        // The listener holds this binding as its callback with source id 1, which
        // _internalCallbackOnClick ignores.
        this.clickListener = new PositionClickListener(this, 1);
        // Requests the first full rebind, so every view is filled on the first pass.
        this.invalidateAll();
    }
}
