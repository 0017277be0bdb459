package io.pritatec.library.ui.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The pull-to-refresh and load-more layout of the framework's list pages.
 */
public class WrapSmartRefreshLayout extends SmartRefreshLayout {

    public WrapSmartRefreshLayout(Context context) {
        super(context);
    }

    public WrapSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
