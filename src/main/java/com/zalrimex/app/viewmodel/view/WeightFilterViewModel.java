/*
 * A weight range filter with minimum and maximum text inputs. onViewBound gives both input
 * containers the same rounded border background and, once per instance, starts listening for the
 * soft keyboard. When the keyboard hides, focus is cleared and the two values are swapped if the
 * minimum is larger. getWeightRange returns the pair as "min,max", and reset empties both.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ViewAdvanceFilterWeightBinding;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.keyboard.SoftKeyboardObserver;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;

public class WeightFilterViewModel extends BaseViewModel<BindingHolder<ViewAdvanceFilterWeightBinding>> {

    public ObservableField<String> defaultWeight = new ObservableField<>("");

    public ObservableField<String> minWeight = new ObservableField<>("");

    public ObservableField<String> maxWeight = new ObservableField<>("");
    /**
     * Stops a second keyboard listener from being registered when the view is bound again.
     */
    private boolean keyboardListening;


    public WeightFilterViewModel(String defaultWeight) {
        this.defaultWeight.set(defaultWeight);
    }

    private Drawable createBackground() {
        // Each call makes a new drawable, so the two containers get separate instances.
        return DrawableFactory.createBorderPressDrawableWidth(
                ResourceHelper.getColor(R.color.color_dddddd),
                ResourceHelper.getColor(R.color.white),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0_5),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_16)
        );
    }

    private LinearLayout getMinWeightContainer() {
        return getViewInterface().getBinding().titleLayout;
    }

    private EditText getMinWeightInput() {
        return getViewInterface().getBinding().inputTitle;
    }

    private LinearLayout getMaxWeightContainer() {
        return getViewInterface().getBinding().contentLayout;
    }

    private EditText getMaxWeightInput() {
        return getViewInterface().getBinding().inputContent;
    }

    private void registerKeyboardListener() {
        if (keyboardListening) {
            return;
        }
        keyboardListening = true;
        SoftKeyboardObserver.create(ActivityUtils.getTopActivity(), new SoftKeyboardObserver.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // The observer is created on the top activity and may fire after this view model
                // is detached, so attachment is checked first.
                if (!isAttached()) return;
                normalizeRange();
                getMaxWeightInput().clearFocus();
                getMinWeightInput().clearFocus();
            }
        });
    }

    private void normalizeRange() {
        getMaxWeightInput().clearFocus();
        getMinWeightInput().clearFocus();
        // The values are compared only when both fields have text; if either is blank, nothing is
        // swapped.
        if (!StringUtils.hasBlank(minWeight.get()) && !StringUtils.hasBlank(maxWeight.get())) {

            double minValue;
            double maxValue;
            try {
                // After the guard above, neither blank check can be true. Text such as "abc" fails
                // to parse and leaves both fields unchanged.
                minValue = StringUtils.hasBlank(minWeight.get()) ? 0 : Double.parseDouble(minWeight.get());
                maxValue = StringUtils.hasBlank(maxWeight.get()) ? 0 : Double.parseDouble(maxWeight.get());
            } catch (NumberFormatException e) {
                return;
            }

            // For example, min "80" and max "50" become min "50" and max "80". Equal values stay
            // as they are.
            if (minValue > maxValue) {
                String temp = maxWeight.get();
                maxWeight.set(minWeight.get());
                minWeight.set(temp);
            }
        }
    }

    public String getWeightRange() {
        // A blank field gives an empty part; for example, only a maximum of 60 yields ",60".
        return minWeight.get() + "," + maxWeight.get();
    }

    public void reset() {
        minWeight.set("");
        maxWeight.set("");
    }

    @Override
    public void onViewBound(View view) {
        getMaxWeightContainer().setBackground(createBackground());
        getMinWeightContainer().setBackground(createBackground());
        registerKeyboardListener();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_advance_filter_weight;
    }
}
