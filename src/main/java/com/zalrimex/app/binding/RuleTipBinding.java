/*
 * Binds a MultiSampleGiftTitleViewModel to a row of three views: a root layout tinted with the
 * theme accent, the rule tip text and a clickable label. Bit 0x1 of dirtyFlags marks a model
 * change and 0x2 a full rebind. executeBindings takes and clears them under the lock and refreshes
 * the tip and the label's visibility for either bit, but sets the background colour and label
 * listener only on a full rebind. Clicking the label calls openSearchResult on the current model.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.MultiSampleListModel;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.MultiSampleGiftTitleViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * The superclass holds labelText and the model field; this class is also the label's click
 * callback.
 */
public class RuleTipBinding extends SingleTextBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView ruleTipText;
    /**
     * Built once with source id 1 and attached to labelText only during a full rebind.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RuleTipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root, 1 the rule tip and 2 the label passed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RuleTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable slots; only the model is watched, in slot 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
        );
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ruleTipText = (TextView) bindings[1];
        this.ruleTipText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is part of every mask in executeBindings, so this alone forces a complete
            // refresh.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setItem((MultiSampleGiftTitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 exists; any other slot returns false.
                return onDataChanged((MultiSampleGiftTitleViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onDataChanged(MultiSampleGiftTitleViewModel item, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setItem(@Nullable MultiSampleGiftTitleViewModel item) {
        // Moves the slot 0 listener to the new model, or drops it for null, before the field is
        // replaced.
        updateRegistration(0, item);
        this.model = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MultiSampleGiftTitleViewModel item = this.model;
        boolean labelVisible = false;
        // The accent colour is read from ThemeManager only on a full rebind, so a model change
        // alone keeps the colour set earlier.
        int colorAccent = (dirtyFlags & 0x2L) != 0 ? ThemeManager.getInstance().getColorAccent() : 0;
        String ruleTip = null;

        if ((dirtyFlags & 0x3L) != 0) {
            MultiSampleListModel sampleListModel = null;
            if (item != null) {
                // With a null model showAll stays false, so the label ends up visible and the tip
                // text null.
                labelVisible = item.showAll;
                sampleListModel = item.sampleListModel;
            }
            // the label is shown while not everything is shown
            labelVisible = !labelVisible;
            // A null sampleListModel leaves ruleTip null, which clears the tip text.
            if (sampleListModel != null) {
                ruleTip = sampleListModel.getRuleTip();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // 0x2 group: only a full rebind touches the background and the listener, since neither
            // depends on the model.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(colorAccent));
            this.labelText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.ruleTipText, ruleTip);
            // Runs for a model change or a full rebind, so a model notification updates both tip
            // and label together.
            ViewBindingAdapters.setVisibilityBoolean(this.labelText, labelVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        MultiSampleGiftTitleViewModel model = this.model;
        if (model != null) {
            model.openSearchResult();
        }
    }
}
