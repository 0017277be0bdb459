/*
 * Binds a consultation record row to a ConsultRecordItem. Two text views show the record's
 * creation type and time in the view model's title color. A divider's visibility follows readOnly,
 * a card takes dividerColor as its background, and a description text shows typeText. Two
 * containers are filled with lists of views from the view model. Five observables are registered
 * under local ids 0 to 4, and each change sets one dirty bit. Setting the view model sets 0x20 and
 * invalidateAll sets 0x40. executeBindings re-reads only the values whose own bit, view model bit
 * or invalidate bit is set, and updates only the matching views.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.item.ConsultRecordItem;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ConsultRecordItemBinding extends ItemConsultRecordBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;


    /**
     * Maps the included end-content layout's id to slot 8 of the bindings array. That FrameLayout
     * is handed to the parent class, while slots 0 to 7 are kept in this class's fields.
     */
    private static final SparseIntArray sparseIncludes = new SparseIntArray();

    static {
        sparseIncludes.put(R.id.layout_end_content, 8);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll overwrites this with 0x40.
     */
    private long dirtyFlags = -1L;

    private final androidx.cardview.widget.CardView cardView;

    private final View divider;

    private final TextView createTypeText;

    private final TextView createTimeText;

    private final LinearLayout imageContainer;

    private final TextView descriptionText;

    private final FlexboxLayout tagsLayout;

    private final RelativeLayout rootLayout;

    public ConsultRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sparseIncludes));
    }

    private ConsultRecordItemBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // 5 is the count of local observable ids, 0 to 4, that onFieldChange dispatches.
        super(bindingComponent, root, 5
                , (android.widget.FrameLayout) bindings[8]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createTypeText = (android.widget.TextView) bindings[1];
        this.createTypeText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[2];
        this.createTimeText.setTag(null);
        this.imageContainer = (android.widget.LinearLayout) bindings[3];
        this.imageContainer.setTag(null);
        this.tagsLayout = (com.google.android.flexbox.FlexboxLayout) bindings[4];
        this.tagsLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[5];
        this.cardView.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[6];
        this.descriptionText.setTag(null);
        this.divider = (android.view.View) bindings[7];
        this.divider.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ConsultRecordItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone triggers a full pass, because each mask in executeBindings includes it,
            // for example 0x61, 0x62 and 0x60.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * The view model itself is not registered here, so it reports no changes of its own. Its plain
     * fields record and readOnly are re-read only when this setter or invalidateAll runs.
     */
    public void setViewModel(ConsultRecordItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the first argument of an updateRegistration call in executeBindings,
        // and its handler sets bit 1 << n. For example, imageViews is registered as 3 and its
        // handler sets 0x8.
        switch (localFieldId) {
            case 0:
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onColorChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onImagesChanged((androidx.databinding.ObservableField<java.util.List<android.view.View>>) object, fieldId);
            case 4:
                return onTagsChanged((androidx.databinding.ObservableField<java.util.List<android.view.View>>) object, fieldId);
        }
        return false;
    }

    private boolean onCountChanged(androidx.databinding.ObservableInt Count, int fieldId) {
        // A notification with any other field id returns false and leaves the bits untouched.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewDataTitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onColorChanged(androidx.databinding.ObservableInt Color, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTagsChanged(androidx.databinding.ObservableField<java.util.List<android.view.View>> TagViews, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onImagesChanged(androidx.databinding.ObservableField<java.util.List<android.view.View>> ImageViews, int fieldId) {
        if (fieldId == BindingIds.ALL) {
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
        // Reading and clearing the bits in one locked step keeps changes flagged during binding
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelColor = 0;
        androidx.databinding.ObservableInt ViewDataCount1 = null;
        int color = 0;
        java.lang.String recordCreateTime = null;
        java.lang.String recordCreateType = null;
        boolean viewModelReadOnly = false;
        java.lang.String ViewDataTitle = null;
        androidx.databinding.ObservableField<java.lang.String> ViewDataTitle1 = null;
        java.util.List<android.view.View> ViewDataImageViews = null;
        java.util.List<android.view.View> ViewDataTagViews = null;
        androidx.databinding.ObservableInt ViewDataColor = null;
        com.zalrimex.app.entity.ConsultRecordEntity.ListDTO viewModelRecord = null;
        androidx.databinding.ObservableField<java.util.List<android.view.View>> ViewDataImageViews1 = null;
        androidx.databinding.ObservableField<java.util.List<android.view.View>> ViewDataTagViews1 = null;
        ConsultRecordItem viewModel = this.viewModel;

        // 0x7f covers all seven bits; if none is set, the read phase is skipped and every apply
        // mask below also gives 0.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Example: a dividerColor change leaves only 0x1 dirty. 0x1 & 0x61 is non-zero, so
            // this block re-reads it. Because 0x1 & 0x62, 0x64, 0x68, 0x70 and 0x60 are all 0,
            // only the card background is reset.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    ViewDataCount1 = viewModel.dividerColor;
                }
                // Registering a null observable drops the previous registration. With a null view
                // model the old fields stop being observed, and the defaults (0, null, false) are
                // bound.
                updateRegistration(0, ViewDataCount1);

                if (ViewDataCount1 != null) {
                    viewModelColor = ViewDataCount1.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    ViewDataTitle1 = viewModel.typeText;
                }
                updateRegistration(1, ViewDataTitle1);

                if (ViewDataTitle1 != null) {
                    ViewDataTitle = ViewDataTitle1.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    ViewDataColor = viewModel.titleColor;
                }
                updateRegistration(2, ViewDataColor);

                if (ViewDataColor != null) {
                    color = ViewDataColor.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    ViewDataImageViews1 = viewModel.imageViews;
                }
                updateRegistration(3, ViewDataImageViews1);

                if (ViewDataImageViews1 != null) {
                    ViewDataImageViews = ViewDataImageViews1.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    ViewDataTagViews1 = viewModel.tagViews;
                }
                updateRegistration(4, ViewDataTagViews1);

                if (ViewDataTagViews1 != null) {
                    ViewDataTagViews = ViewDataTagViews1.get();
                }
            }

            // record and readOnly are plain fields, so they are refreshed only under the view
            // model or invalidate bits (0x60).
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelRecord = viewModel.record;
                    viewModelReadOnly = viewModel.readOnly;
                }

                // With no record, both creation texts are set to null.
                if (viewModelRecord != null) {
                    recordCreateTime = viewModelRecord.getCreateTime();
                    recordCreateType = viewModelRecord.getCreateType();
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.createTypeText, recordCreateType);
            TextViewBindingAdapter.setText(this.createTimeText, recordCreateTime);
            // The divider's visibility is driven by readOnly.
            ViewBindingAdapters.setVisibilityBoolean(this.divider, viewModelReadOnly);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Both text views share the titleColor value, which is reapplied when titleColor or
            // the view model changes.
            this.createTypeText.setTextColor(color);
            this.createTimeText.setTextColor(color);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Each container is redrawn only when the list it receives is re-read. This linear
            // container gets tagViews under 0x70, and the flex layout below gets imageViews under
            // 0x68.
            com.zalrimex.app.util.BindingAdapters.bindLinearLayoutItems(this.imageContainer, ViewDataTagViews);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            com.zalrimex.app.util.BindingAdapters.bindFlexLayoutItems(this.tagsLayout, ViewDataImageViews);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The card background follows dividerColor; with no view model it becomes 0.
            this.cardView.setCardBackgroundColor(viewModelColor);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // descriptionText shows the current string held by typeText.
            TextViewBindingAdapter.setText(this.descriptionText, ViewDataTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.dividerColor
        flag 1 (0x2L): viewModel.typeText
        flag 2 (0x4L): viewModel.titleColor
        flag 3 (0x8L): viewModel.imageViews
        flag 4 (0x10L): viewModel.tagViews
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
