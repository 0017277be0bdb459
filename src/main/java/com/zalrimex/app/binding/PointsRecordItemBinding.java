/*
 * Binds a points-record row view model to a row layout made of a clickable root, an order icon, a
 * value text and four texts held by the parent binding. Dirty bits drive every update: 0x1 comes
 * from the model's color field, 0x2 from its text field, 0x4 from setting a view model and 0x8
 * from invalidateAll. executeBindings takes and clears these bits under the lock and re-reads only
 * the model parts whose bits are set. It registers the two observable fields so later changes come
 * back through onFieldChange, then writes the views. A click on the root calls the model's
 * openRelatedOrder when a model is present.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.entity.PointsRecordEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.PointsRecordItemViewModel;

import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implements ClickCallback2 so the PositionClickListener built in the constructor can call back
 * into _internalCallbackOnClick with source id 1.
 */
public class PointsRecordItemBinding extends QuadTextBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id lookup for this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView iconView;

    @NonNull
    private final TextView valueView;
    @NonNull
    private final View.OnClickListener mCallback;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PointsRecordItemBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots that the private constructor unpacks: 0 the root, 1 to 4
        // the parent's texts, 5 the icon and 6 the value text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PointsRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable ids this binding uses, matching cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[5];
        this.iconView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[6];
        this.valueView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        // Each captured view's tag is cleared first, then the root is tagged with this binding.
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Runs last so the first pass sees bit 0x8, the only bit that attaches the root click
        // listener.
        invalidateAll();
    }

    /**
     * Only a whole-object change (BindingIds.ALL) marks bit 0x2 and returns true, which asks the
     * base class to rebind; any other field id is ignored.
     */
    private boolean onTextFieldChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the text field, but it marks bit 0x1, so only the value text's color is
     * rewritten.
     */
    private boolean onColorFieldChanged(ObservableField<Integer> observable, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        PointsRecordItemViewModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;


        // The model is read once into a local, so a null model makes the click do nothing instead
        // of failing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.openRelatedOrder();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, yet 0x8 alone is enough: it is part of every mask in
            // executeBindings, e.g. 0x8 & 0xc is non-zero, so every view is rewritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1, so a fresh binding reports pending work until its first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than BindingIds.VIEW_MODEL returns false so the caller knows the variable is
     * not held here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((PointsRecordItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PointsRecordItemViewModel ViewModel) {
        // The model itself is not registered, only its two observable fields, so changes to
        // model.record show up only after setViewModel or invalidateAll.
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // pointsColor, 1 for pointsText.
        switch (localFieldId) {
            case 0:
                return onColorFieldChanged((ObservableField<Integer>) object, fieldId);
            case 1:
                return onTextFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PointsRecordItemViewModel model = this.model;
        boolean relatedToOrder = false;
        boolean remarkVisible = false;
        int pointsColor = 0;
        String pointsText = null;
        String createdAt = null;
        String pointsType = null;
        String remark = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc covers 0x4 and 0x8; record fields are plain values, so they are re-read only
            // when the model is set or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {
                // read model.record
                PointsRecordEntity.PointsRecordsDTO record = model != null ? model.record : null;
                int relationType = 0;

                if (record != null) {
                    remark = record.getRemark();
                    createdAt = record.getCreatedAt();
                    relationType = record.getRelationType();
                    pointsType = record.getPointsType();
                }

                remarkVisible = StringUtils.isAllNotBlank(remark);
                // With no record relationType stays 0 and the icon is hidden; only a relation type
                // of 1 shows it.
                relatedToOrder = relationType == 1;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Integer> modelPointsColor = model != null ? model.pointsColor : null;
                // Moves slot 0's listener onto the current field; passing null drops the
                // registration.
                updateRegistration(0, modelPointsColor);
                // safeUnbox turns a null field or null value into 0, which then becomes the text
                // color.
                pointsColor = ViewDataBinding.safeUnbox(modelPointsColor != null ? modelPointsColor.get() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> modelPointsText = model != null ? model.pointsText : null;
                updateRegistration(1, modelPointsText);
                pointsText = modelPointsText != null ? modelPointsText.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // mCallback never changes, so it is attached only on a full invalidate.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.iconView, relatedToOrder);
            TextViewBindingAdapter.setText(this.firstText, createdAt);
            TextViewBindingAdapter.setText(this.secondText, pointsType);
            TextViewBindingAdapter.setText(this.thirdText, remark);
            ViewBindingAdapters.setVisibilityBoolean(this.fourthText, remarkVisible);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.valueView, pointsText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.valueView.setTextColor(pointsColor);
        }
    }

}
