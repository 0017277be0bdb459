/*
 * Builds a list-picker dialog with a title, a list of strings and a cancel text, sized to five
 * sevenths of the screen width. Callers set values on the Builder and then call Builder.onCreate,
 * which inflates the layout, binds the strings through the inner adapter and creates the dialog.
 * Title and data are read once in onCreate, while both listeners are read from the Builder fields
 * at click time. Picking a row reports its position and dismisses; cancel calls the finish
 * listener and dismisses.
 */
package com.sdk.xmwebviewsdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sdk.xmwebviewsdk.R;
import com.sdk.xmwebviewsdk.adapter.CommonAdapter;
import com.sdk.xmwebviewsdk.adapter.CommonViewHolder;
import com.sdk.xmwebviewsdk.interf.OnFinishListener;
import com.sdk.xmwebviewsdk.interf.OnItemSelectListener;
import com.sdk.xmwebviewsdk.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 带标题和取消按钮的列表选择对话框
 */
public class ListViewDialog extends Dialog {

    public ListViewDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The Builder creates dialogs through this constructor, so they get the default dialog theme.
     */
    public ListViewDialog(Context context) {
        super(context);
    }

    /**
     * 根据选择的列表来控制其他UI
     */
    public static class Builder {


        private OnFinishListener finishListener;
        private Context context;
        private List<String> datas;
        private String title;
        private OnItemSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Scales by screen density and adds 0.5 so the int cast rounds to nearest; for example 15
         * dp at density 2.75 gives 41.25 + 0.5 = 41.75, which becomes 41.
         */
        private int dip2px(float dipValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dipValue * scale + 0.5f);
        }

        public ListViewDialog onCreate() {
            // 将该组件加载进来
            View layout = View.inflate(context, R.layout.dialog_listview, null);
            // 控件初始化
            TextView mTv_title_ListViewDialog = (TextView) layout.findViewById(R.id.tv_title_ListViewDialog);
            ListView mListView_ListViewDialogs = (ListView) layout.findViewById(R.id.mListView_ListViewDialogs);
            TextView mTv_cancel_ListViewDialog = (TextView) layout.findViewById(R.id.tv_cancel_ListViewDialog);
            // 修改标题
            mTv_title_ListViewDialog.setText(title);
            // 设置adapter
            mListView_ListViewDialogs.setAdapter(new MyListViewAdapter(context, datas, R.layout.item_tv_40));
            // 创建dialog并设置自定义布局
            final ListViewDialog dialog = new ListViewDialog(context);
            // Sets the already inflated view, so the view references above stay valid for the
            // listeners below.
            dialog.setContentView(layout);

            // The back key and outside touches do not close the dialog, so picking a row or
            // tapping cancel are the built-in ways out.
            dialog.setCancelable(false);

            // 控制window宽度为屏幕宽度的七分之五
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                int float_width = context.getResources().getDisplayMetrics().widthPixels;
                // Division happens before multiplication in integer math; a 1080 pixel wide screen
                // gives 1080 / 7 = 154, then 154 * 5 = 770 pixels.
                params.width = (0 + float_width / 7 * 5);
                dialogWindow.setAttributes(params);
            }

            /**
             * 当选中listview的单个item时，会自动调用
             */
            mListView_ListViewDialogs.setOnItemClickListener( new AdapterView.OnItemClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    // pos is the zero-based row index, which matches the index in the data list;
                    // the dialog is dismissed after the callback, whether or not a listener is
                    // set.
                    if (listener != null) {
                        listener.onItemClick(pos);
                    }
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackListView(parent, view, pos);
                }
            } );

            // 设置点击取消的监听
            mTv_cancel_ListViewDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Called before dismissing, so the listener sees the dialog still showing.
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return dialog;
        }

        /**
         * Must be set before onCreate, because the adapter is built from this list at that point.
         */
        public Builder setDatas(List<String> datas) {
            this.datas = datas;
            return this;
        }

        public Builder setOnFinishListener(OnFinishListener finishListener) {
            this.finishListener = finishListener;
            return this;
        }

        /**
         * 为listview选择条目指定一个监听
         */
        public Builder setOnItemClickListener(OnItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 该类可以设置listview每一个item的控件参数
         */
        private class MyListViewAdapter extends CommonAdapter<String> {

            public MyListViewAdapter(Context context, List<String> datas, int itemLayoutResId) {
                super(context, datas, itemLayoutResId);
            }

            @Override
            public void setView(CommonViewHolder holder, int position, String data) {
                // Runs each time the adapter binds a row; the text and the deep blue color are
                // both applied on every bind, using the Builder's context.
                TextView mCb_title_item_tv_40 = (TextView) holder.getView(R.id.tv_title_item_tv_40);
                mCb_title_item_tv_40.setText(data);
                mCb_title_item_tv_40.setTextColor(CommonUtils.getColor(Builder.this.context, R.color.caltavex_deepblue));

            }
        }


    }

}
