/*
 * Binds an EmptyCartButtonViewModel to two clickable text views and two ShadowLayouts. A title
 * click calls showHomepage and a subtitle click calls goLogin. Backgrounds come from the model's
 * filled and outline drawables, and the theme's main color sets the subtitle text color and the
 * outer shadow. The inner ShadowLayout's visibility follows the model's notLoggedIn
 * ObservableBoolean. setViewModel watches the model at slot 0 and executeBindings watches
 * notLoggedIn at slot 1; changes set bits in dirtyFlags (0x1 model, 0x2 notLoggedIn, 0x4 full
 * rebind), which the next executeBindings reads to decide which steps to rerun.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.EmptyCartButtonViewModel;

import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ShadowTextBinding extends ShadowBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final IncludedLayouts includedLayouts =  null;
    @Nullable
    private static final SparseIntArray sparseIntArray =  null;
    // views
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final ShadowLayout shadowLayout2;
    @NonNull
    private final LinearLayout container;

    private long dirtyFlags = -1;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;

    public ShadowTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are 0 container root, 1 outer ShadowLayout (passed to super), 2 title, 3
        // inner ShadowLayout and 4 subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
    }
    private ShadowTextBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots this binding watches: the view model and its
        // notLoggedIn flag.
        super(bindingComponent, root, 2
        , (ShadowLayout) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.shadowLayout2 = (ShadowLayout) bindings[3];
        this.shadowLayout2.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.shadowLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        // Called last so the listeners already exist when the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 falls inside every mask executeBindings
                // tests, so all steps rerun.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((EmptyCartButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EmptyCartButtonViewModel) object, fieldId);
            case 1 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EmptyCartButtonViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported with ALL sets 0x2; it reruns only the 0x7 steps and never the background
     * (0x5) or color (0x4) steps.
     */
    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The field is read once into a local so the null check and the call see the same
                // model; with no model the click does nothing.
                EmptyCartButtonViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showHomepage();
                }
                break;
            }
            case 2: {
                EmptyCartButtonViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.goLogin();
                }
                break;
            }
        }
    }

    public void setViewModel(@Nullable EmptyCartButtonViewModel ViewModel) {
        // updateRegistration moves the slot 0 listener from the old model to the new one, so its
        // later ALL changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmptyCartButtonViewModel viewModel = this.viewModel;
        boolean enabled = false;
        Drawable subtitleBackground = null;
        int mainColor = 0;
        Drawable titleBackground = null;
        ObservableBoolean viewModelEnabled = null;

        if ((dirtyFlags & 0x4L) != 0) {
            // The main color is read only on a full rebind; a new view model leaves the color as
            // it is.
            mainColor = ThemeManager.getInstance().getMainColor();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Drawables are read again only when the model is replaced or everything is rebound; a
            // notLoggedIn change alone keeps the backgrounds.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    subtitleBackground = viewModel.getOutlineDrawable();
                    titleBackground = viewModel.getFilledDrawable();
                }
            }
            if (viewModel != null) {
                viewModelEnabled = viewModel.notLoggedIn;
            }
            // Runs on every pass with any bit set and watches the current model's notLoggedIn, or
            // null when there is no model, which leaves slot 1 with nothing to watch.
            updateRegistration(1, viewModelEnabled);
            if (viewModelEnabled != null) {
                // enabled stays false when the model or its flag is null.
                enabled = viewModelEnabled.get();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.titleView, titleBackground);
            ViewBindingAdapter.setBackground(this.subtitleView, subtitleBackground);
        }
        // Listeners are attached only on a full rebind; they read this.viewModel when clicked, so
        // a new model needs no new listeners.
        if ((dirtyFlags & 0x4L) != 0) {
                this.titleView.setOnClickListener(this.firstClickListener);
                ColorBindingAdapters.setTextColor(this.subtitleView, mainColor);
                this.subtitleView.setOnClickListener(this.secondClickListener);
                this.shadowLayout.setShadowColor(mainColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // For example, notLoggedIn turning false sets 0x2, and the next pass passes false
                // here while leaving the colors and backgrounds as they are.
                ViewBindingAdapters.setVisibilityBoolean(this.shadowLayout2, enabled);
        }
    }
}
