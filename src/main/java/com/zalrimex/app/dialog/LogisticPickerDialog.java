/*
 * Shows a single-choice list of strings in a bottom sheet and reports the chosen string to a
 * callback on confirm. The public constructor inflates the layout, binds this dialog as its
 * view-model variable, and wraps each value in an ActionItem whose tap handler is onItemSelected.
 * The preselect loop and that handler share selectedItem and selectedValue, so at most one item is
 * checked at a time.
 */
package com.zalrimex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.DialogPostSaleLogisticBinding;
import com.zalrimex.app.item.ActionItem;
import com.zalrimex.app.recycler.RecyclerConfig;

import io.pritatec.viewmodel.BindingIds;
import io.reactivex.functions.Consumer;

import java.util.List;

public class LogisticPickerDialog extends Dialog {

    private Consumer<String> callback;

    private ActionItem selectedItem;

    public RecyclerConfig adapter;
    /**
     * Set by a tap or by the row preselected through selectIndex; null while no row is checked.
     */
    private String selectedValue;
    public ObservableArrayList<ActionItem> items = new ObservableArrayList<>();

    public LogisticPickerDialog(Context context, int selectIndex, List<String> values, Consumer<String> callback) {
        this(context, R.style.Dialog_Loading);
        this.callback = callback;
        DialogPostSaleLogisticBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_post_sale_logistic, null, false);
        binding.setVariable(BindingIds.VIEW_MODEL, this);
        setContentView(binding.getRoot());
        adapter = new RecyclerConfig(context, R.layout.item_post_sale_logistic);

        // Example: with three values and selectIndex 1, only the second item starts checked and
        // selectedValue takes its label; with -1 or 3 no item is checked, and selectedValue stays
        // null until a tap.
        for (int i = 0; i < values.size(); i++) {
            ActionItem item = new ActionItem(values.get(i), selectIndex == i, this::onItemSelected);
            if (selectIndex == i) {
                selectedItem = item;
                selectedValue = item.label;
            }
            items.add(item);
        }
    }

    private void onItemSelected(ActionItem item) throws Exception {
        // Unchecking the previous item first keeps at most one row checked; the null check covers
        // a first tap when nothing was preselected.
        if (selectedItem != null) {
            selectedItem.checked.set(false);
        }
        item.checked.set(true);
        selectedItem = item;
        selectedValue = item.label;
    }

    protected void setBottomLayout() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    public void dismissDialog() {
        this.dismiss();
    }

    public void confirm() {
        try {
            // accept runs before dismiss inside the same try, so a callback that throws has its
            // exception printed and leaves the dialog open.
            if (callback != null) {
                callback.accept(selectedValue);
            }
            this.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBottomLayout();
    }

    private LogisticPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
