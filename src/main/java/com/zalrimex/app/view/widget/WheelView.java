/*
 * Subclass of the library's wheel picker that applies project defaults after each superclass
 * constructor: not cyclic, text size 14, centre and outer text colours from resources, and a line
 * spacing multiplier of 2.5.
 */
package com.zalrimex.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.azoya.cecsfn.R;
import io.pritatec.utils.core.ResourceHelper;

public class WheelView extends com.contrarywind.view.WheelView {

    public WheelView(Context context) {
        super(context);
        initDefaults();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    private void initDefaults() {
        this.setCyclic(false);
        this.setTextSize(14);
        this.setTextColorCenter(ResourceHelper.getColor(R.color.color_333333));
        this.setTextColorOut(ResourceHelper.getColor(R.color.color_999999));
        this.setLineSpacingMultiplier(2.5f);
    }
}
