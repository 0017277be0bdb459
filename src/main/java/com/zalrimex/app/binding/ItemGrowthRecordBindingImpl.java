/*
 * Fills a growth-record row from a GrowthRecordsDTO. The creation time, growth type and remark go
 * into three text views, and a signed, coloured growth amount goes into a separate action text
 * view. A fourth text view is shown only when the remark is not blank. No observable is
 * registered, so only setGrowthRecord and invalidateAll mark the binding dirty. When either bit is
 * set, executeBindings reads every value in one pass.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.entity.GrowthRecordEntity;
import com.zalrimex.app.util.ProductSpans;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

public class ItemGrowthRecordBindingImpl extends GrowthRecordItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;

    private final LinearLayout layoutRoot;
    private final TextView actionText;
    private long dirtyFlags;

    public ItemGrowthRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the 6 bound views; the private constructor picks them out by index.
        this(bindingComponent, root, ItemGrowthRecordBindingImpl.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private ItemGrowthRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered (count 0). Index 0 is the root layout and index 5
        // the action text. Indices 2, 1, 4 and 3 go to the parent constructor in that order, so
        // its parameter order must stay matched.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        // Replaced by invalidateAll at the end of this constructor.
        dirtyFlags = -1L;
        layoutRoot = ((LinearLayout) bindings[0]);
        layoutRoot.setTag(null);
        actionText = ((TextView) bindings[5]);
        actionText.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so there is no field change to handle. Edits made inside the
        // record show only after setGrowthRecord or invalidateAll.
        return false;
    }

    public void setGrowthRecord(GrowthRecordEntity.GrowthRecordsDTO growthRecord) {
        this.growthRecord = growthRecord;
        synchronized (this) {
            // Bit 0x1 stands for a new record and 0x2 for invalidateAll; executeBindings treats
            // both the same through mask 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int growthRecordChangeGrowth = 0;
        String growthRecordGrowthType = null;
        final GrowthRecordEntity.GrowthRecordsDTO growthRecord = this.growthRecord;
        java.lang.String growthRecordRemark = null;
        int actionColor = 0;
        int growthRecordAction = 0;
        boolean remarkNotBlank = false;
        String growthRecordCreatedAt = null;
        java.lang.String formattedGrowth = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null record the strings stay null and action and growth stay 0, so
            // colorForType and formatSigned still run, with 0 and with (0, 0).
            if (growthRecord != null) {
                // read growthRecord.growthType
                growthRecordGrowthType = growthRecord.getGrowthType();
                // read growthRecord.remark
                growthRecordRemark = growthRecord.getRemark();
                // read growthRecord.changeGrowth
                growthRecordChangeGrowth = growthRecord.getChangeGrowth();
                // read growthRecord.createdAt
                growthRecordCreatedAt = growthRecord.getCreatedAt();
                // read growthRecord.action
                growthRecordAction = growthRecord.getAction();
            }


            // The remark itself goes to valueText, while this blank check drives the visibility of
            // unitText.
            remarkNotBlank = StringUtils.isAllNotBlank(growthRecordRemark);
            actionColor = ProductSpans.colorForType(growthRecordAction);
            formattedGrowth = ProductSpans.formatSigned(growthRecordAction, growthRecordChangeGrowth);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, formattedGrowth);
            this.actionText.setTextColor(actionColor);
            TextViewBindingAdapter.setText(this.titleText, growthRecordCreatedAt);
            TextViewBindingAdapter.setText(this.contentText, growthRecordGrowthType);
            TextViewBindingAdapter.setText(this.valueText, growthRecordRemark);
            ViewBindingAdapters.setVisibilityBoolean(this.unitText, remarkNotBlank);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BindingIds.VIEW_MODEL is accepted and its value must be a GrowthRecordsDTO; other
        // ids return false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setGrowthRecord((GrowthRecordEntity.GrowthRecordsDTO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
