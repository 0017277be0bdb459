/*
 * Backs a single-action dialog built from an ActionDialog.Builder. The constructor copies the
 * builder's text into an observable title and keeps the builder's action. The confirm listener
 * runs that action but does not close the dialog; closing goes through dismissDialog.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.DialogGoCheckBinding;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.dialog.ActionDialog;

import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.reactivex.functions.Action;

public class GoCheckDialogViewModel extends BaseRecyclerBindingVModel<DialogGoCheckBinding> {

    public ObservableField<String> titleText;
    public Action confirmAction;

    public GoCheckDialogViewModel(ActionDialog.Builder builder){
        // An ObservableField, so the bound title refreshes if the text is set again.
        titleText = new ObservableField<>();
        this.titleText.set(builder.getText());
        this.confirmAction = builder.getAction();
    }

    public View.OnClickListener getConfirmListener() {
        // SingleClickListener filters repeated clicks before onSingleClick runs. Any exception
        // from the action is printed and swallowed. confirmAction is not null-checked, so the
        // builder must supply one.
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                try {
                    confirmAction.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public void onCancel(){
    }

    // 隐藏dialog
    public void dismissDialog() {
        getViewInterface().getDialog().dismiss();
    }

    /**
     * The top panel is white with dp_10 corners. The bottom part uses the theme's promotion colour
     * with dp_29 corners.
     */
    public Drawable createTopBackground() {
        int corner = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
        return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.white), corner);
    }


    public Drawable createBottomBackground() {
        int corner = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_29);
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor(),corner);
    }


    @Override
    public void onViewBound(View view) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_go_check;
    }
}
