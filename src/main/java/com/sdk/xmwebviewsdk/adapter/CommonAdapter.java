package com.sdk.xmwebviewsdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that inflates one row layout and lets the subclass fill it through setView.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> datas;
    private final int itemLayoutResId;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutResId) {
        this.context = context;
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.itemLayoutResId = itemLayoutResId;
    }

    public abstract void setView(CommonViewHolder holder, int position, T data);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = convertView == null
                ? new CommonViewHolder(LayoutInflater.from(context).inflate(itemLayoutResId, parent, false))
                : (CommonViewHolder) convertView.getTag();
        setView(holder, position, getItem(position));
        return holder.getConvertView();
    }
}
