/*
 * Shows freight details as HTML in a dialog. The constructor keeps the HTML string, and
 * onViewBound hands it to the layout's WrapHtmlTextView once the binding exists. The close
 * button's background uses the theme's main colour with a dp_23 radius, and dismissDialog closes
 * the hosting dialog.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.HtmlTextBinding;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.ui.widget.WrapHtmlTextView;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;

// 运费详情弹窗

public class FreightDetailDialogViewModel extends BaseRecyclerBindingVModel<HtmlTextBinding> {

    private String htmlContent;

    private WrapHtmlTextView getHtmlTextView() {
        return getViewInterface().getBinding().htmlText;
    }

    public FreightDetailDialogViewModel(String html) {
        this.htmlContent = html;
    }

    public void dismissDialog() {
        getViewInterface().getDialog().dismiss();
    }

    public Drawable createCloseBackground() {
        int radius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_23);
        return DrawableFactory.createSolidCornerPressDrawable(ThemeManager.getInstance().getMainColor(), radius);
    }

    @Override
    public void onViewBound(View view) {
        // This must wait until the view is bound, because getHtmlTextView reads through the
        // binding.
        getHtmlTextView().setHtml(htmlContent);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_freight_detail;
    }
}
