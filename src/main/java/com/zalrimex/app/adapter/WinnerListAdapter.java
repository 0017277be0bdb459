/*
 * Shows winner records in a RecyclerView. Each row is inflated from item_winners with data
 * binding, and it shows the customer phone as its title and the award name as its subtitle.
 */
package com.zalrimex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.TwoTextBinding;
import com.zalrimex.app.entity.WinnerRecord;

import java.util.List;

public class WinnerListAdapter extends RecyclerView.Adapter<WinnerListAdapter.WinnerViewHolder> {

    private List<WinnerRecord> winners;
    private Context context;
    private TwoTextBinding binding;

    public WinnerListAdapter(List<WinnerRecord> winners, Context context) {
        this.winners = winners;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(WinnerViewHolder holder, int position) {
        // getBinding finds the binding because onCreateViewHolder inflated the row's root through
        // DataBindingUtil.
        TwoTextBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.titleText.setText(winners.get(position).getCustomer_phone());
        binding.subtitleText.setText(winners.get(position).getAward_name());
    }

    @Override
    public WinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is built from the constructor's context, not from the parent's context.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_winners, parent, false);
        return new WinnerViewHolder(binding.getRoot());
    }

    @Override
    public int getItemCount() {
        // A null winners list shows no rows instead of failing.
        return winners != null ? winners.size() : 0;
    }

    public class WinnerViewHolder extends RecyclerView.ViewHolder {

        public WinnerViewHolder(View itemView) {
            super(itemView);
        }

    }

}
