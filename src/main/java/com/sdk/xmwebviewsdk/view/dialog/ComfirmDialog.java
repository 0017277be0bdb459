/*
 * Shows a modal confirmation dialog with a title, a message and two buttons, whose texts are fixed
 * at construction and applied only when the dialog is first created. onCreate sets the layout and
 * then initView finds the four text views, fills them and wires the buttons to the listener's left
 * and right callbacks. Each callback receives this dialog, and each click is also reported to the
 * analytics helper after the callback runs.
 */
package com.sdk.xmwebviewsdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sdk.xmwebviewsdk.R;
import com.sdk.xmwebviewsdk.interf.OnComfirmDialogClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 确认对话框 例如点击退出登录
 */
public class ComfirmDialog extends Dialog {

    /**
     * May be null; both click handlers check it, so with no listener the buttons only record the
     * click.
     */
    private OnComfirmDialogClickListener listener;
    private String title;
    private String content;
    private String leftButtonName;
    private String rightButtonName;

    public ComfirmDialog(Context context, String title, String content, String leftButtonName,
                         String rightButtonName, OnComfirmDialogClickListener listener) {
        // Uses the library's no-title dialog style instead of the default dialog theme.
        super(context, R.style.CaltaVex_NoTitleDialog);
        this.title = title;
        this.content = content;
        this.leftButtonName = leftButtonName;
        this.rightButtonName = rightButtonName;
        this.listener = listener;
    }

    private void initView() {
        // 控件初始化
        TextView mTv_title_ComfirmDialog = (TextView) findViewById(R.id.tv_title_ComfirmDialog);
        TextView mTv_content_ComfirmDialog = (TextView) findViewById(R.id.tv_content_ComfirmDialog);
        TextView mTv_leftButton_ComfirmDialog = (TextView) findViewById(R.id.tv_leftButton_ComfirmDialog);
        TextView mTv_rightButton_ComfirmDialog = (TextView) findViewById(R.id.tv_rightButton_ComfirmDialog);
        //控件赋值
        mTv_title_ComfirmDialog.setText(title);
        mTv_content_ComfirmDialog.setText(content);
        mTv_leftButton_ComfirmDialog.setText(leftButtonName);
        mTv_rightButton_ComfirmDialog.setText(rightButtonName);
        // 监听事件
        mTv_leftButton_ComfirmDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View arg0) {
                // A click does not dismiss the dialog by itself; the listener gets the dialog and
                // must close it if that is wanted.
                if (listener != null) {
                    listener.onLeftClick(ComfirmDialog.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
            }
        });
        mTv_rightButton_ComfirmDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.onRightClick(ComfirmDialog.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, otherwise findViewById returns null and the
        // setText calls fail.
        setContentView(R.layout.dialog_comfirm);
        initView();
    }


}
