/*
 * Backs one free-sample row in the shopping cart list. It keeps the sample entity in an observable
 * field for the layout, and isDataEquals decides when the diffing list must rebind the row. On
 * click it opens a SampleListDialog built from the entity's multi-sample data and the shared list
 * of selected items. The click path reads the entity at click time, so setting a new value in
 * sample changes what the next dialog shows.
 */
package com.zalrimex.app.item;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.SingleDataBinding;
import com.zalrimex.app.entity.ShopCartFreeSampleEntity;
import com.zalrimex.app.dialog.SampleListDialog;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.ViewInterface;

import java.util.List;

public class FreeSampleItem extends BaseViewModel<ViewInterface<SingleDataBinding>> implements DiffItem<ShopCartFreeSampleEntity> {
    /**
     * Observable so the bound layout follows set() calls; the click listener and the diff checks
     * read its current value.
     */
    public ObservableField<ShopCartFreeSampleEntity> sample;
    private List<String> selectedItems;
    private String title;

    public FreeSampleItem(ShopCartFreeSampleEntity sample, String title, List<String> selectedItems) {
        this.sample = new ObservableField<>(sample);
        this.title = title;
        this.selectedItems = selectedItems;
    }

    /**
     * isMulti picks the header, the select string when true and the show string otherwise, and the
     * same flag goes to setMultiple. getMultiFreeSample() is dereferenced with no null check, so
     * the entity must carry one.
     */
    private void showSampleDialog(boolean isMulti) {
        SampleListDialog.Builder dialogBuilder = new SampleListDialog.Builder(getContext());
        dialogBuilder.setHeader(isMulti ? R.string.str_select_free_sample : R.string.str_show_free_sample);
        dialogBuilder.setDescription(title);
        dialogBuilder.setItems(sample.get().getMultiFreeSample().getMultiSampleItems());
        dialogBuilder.setSelectedId(sample.get().getMultiFreeSample().getGiftLimit());
        dialogBuilder.setMaxCount(sample.get().getMultiFreeSample().getRuleId());
        dialogBuilder.setPosition(sample.get().getMultiFreeSample().getCheckedCount());
        dialogBuilder.setShowDivider(sample.get().getMultiFreeSample().getMultiItem());
        dialogBuilder.setFooter("free_sample");
        dialogBuilder.setMultiple(isMulti);
        dialogBuilder.setTags(selectedItems);
        dialogBuilder.build().show();
    }

    @Override
    public ShopCartFreeSampleEntity getDiffCompareObject() {
        return sample.get();
    }

    @Override
    public boolean isDataEquals(ShopCartFreeSampleEntity newValue) {
        // Only rule id, meet flag, buy limit and short name decide equality; a change in any other
        // field keeps the old row bound. TextUtils.equals treats two null names as equal.
        return newValue.getRuleId() == sample.get().getRuleId()
            && newValue.getIsMeet() == sample.get().getIsMeet()
            && newValue.getBuyLimit() == sample.get().getBuyLimit()
            && TextUtils.equals(newValue.getShortName(), sample.get().getShortName());
    }

    public View.OnClickListener createClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Guards showSampleDialog, which dereferences the entity.
                if (sample.get() == null) {
                    return;
                }
                // A met condition opens the dialog in multiple mode with the select header;
                // otherwise it opens in single mode with the show header.
                showSampleDialog(sample.get().isMeetCondition());
            }
        };
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_shop_cart_free_sample;
    }

    @Override
    public void onViewBound(View view) {
    }
}
