/*
 * Backs one selectable reason row in an account logout reason list. A tap reports the row's
 * position through a static consumer that every instance shares, so the list owner sets
 * clickConsumer once and updates each row through setChecked. The row also exposes an observable
 * reason text, a flag for showing the input, and a state-list background for the normal and
 * selected states.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemImageBinding;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.ui.DrawableFactory;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.functions.Consumer;

import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class LogoutReasonItemViewModel extends BaseViewModel<ViewInterface<ItemImageBinding>> {

    public int position;

    /**
     * This field is static and shared by all rows, and it stays null until something sets it;
     * while it is null, a tap is only tracked.
     */
    public static Consumer<Integer> clickConsumer;

    public ObservableBoolean checked = new ObservableBoolean();

    public ObservableField<String> reasonText = new ObservableField<>();

    /**
     * It starts as true, so the input shows until hideInput is called.
     */
    public ObservableBoolean showInput = new ObservableBoolean(true);

    public LogoutReasonItemViewModel(int position, String reason) {
        this.position = position;
        reasonText.set(reason);
    }

    @SensorsDataInstrumented
    private void onItemClick(View view) {
        // Any exception from the consumer is caught and printed, so the click-tracking call below
        // still runs.
        if (LogoutReasonItemViewModel.clickConsumer != null) {
            try {
                LogoutReasonItemViewModel.clickConsumer.accept(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public View.OnClickListener  getClickListener() {
        return  v -> {
            onItemClick(v);
        };

    }

    @Override
    public void onViewBound(View bindingRoot) {

    }

    public void setChecked(boolean checked) {
        this.checked.set(checked);
    }

    public Drawable createBackground() {

        // The normal state gets a stroke in color_dddddd and the selected state is filled with the
        // theme's promotion color, so the view's selected state decides which drawable shows.
        StateListDrawableBuilder builder = new StateListDrawableBuilder();
        builder.normal(DrawableFactory.createStrokeDrawable(ResourceHelper.getColor(R.color.color_dddddd)));
        builder.selected(DrawableFactory.createSolidDrawable(ThemeManager.getInstance().getPromotionColor()));
        return builder.build();
    }

    public void hideInput() {
        showInput.set(false);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_logout_account_reason;
    }
}
