/*
 * Shows consultation records of one type. onViewBound adds a top gap for the first row, builds the
 * title bar and the RecyclerConfig, then calls loadRecords. loadRecords fetches records for
 * consultType and appends one ConsultRecordItem per entry to the observable records list that the
 * layout binds. onContactClick opens customer service for signed-in users and asks everyone else
 * to log in.
 */
package com.zalrimex.app.page;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ActivityConsultRecordBinding;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.entity.ConsultRecordEntity;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.item.ConsultRecordItem;
import com.zalrimex.app.recycler.RecyclerConfig;
import com.zalrimex.app.util.CustomerServiceLauncher;
import com.zalrimex.app.viewmodel.view.PostSaleTitleBarViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.viewmodel.base.viewmodel.BaseBindingVModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.List;

public class ConsultRecordViewModel extends BaseBindingVModel<ActivityConsultRecordBinding> {
    public RecyclerConfig adapter;
    /**
     * Items are only appended and never cleared, so each call to loadRecords adds to whatever is
     * already shown.
     */
    public ObservableArrayList<ConsultRecordItem> records = new ObservableArrayList<>();
    private int consultType;

    public ConsultRecordViewModel(int consultType) {
        this.consultType = consultType;
    }

    private void onRecordsLoaded(HttpResult<ConsultRecordEntity> response) throws Exception {
        ConsultRecordEntity result = response.getResult();
        // This local list is the server data; this.records is the bound item list.
        List<ConsultRecordEntity.ListDTO> records = result.getList();
        if (records != null) {
            for (int i = 0; i < records.size(); i++) {
                // Each item gets two flags: whether it is first, and whether another item follows
                // it. For 3 records the flags are (true,true), (false,true) and (false,false).
                ConsultRecordItem model = new ConsultRecordItem(getContext(),
                        i == 0,
                        i < records.size() - 1,
                        records.get(i)
                );
                this.records.add(model);
            }
        }
    }

    public void loadRecords() {
        addDisposable(UserApi.getInstance().fetchConsultRecord(this.consultType).subscribe(result -> {
            onRecordsLoaded(result);
        }, error -> {
            // A failure is only logged, and the list keeps its current items.
            Log.e("ConsultRecordViewModel", "Failed to load consult records", error);
        }));
    }

    public void onContactClick() {
        // The login check happens on every click, so a user who logs in later reaches customer
        // service on the next tap.
        if (UserSession.getInstance().isLoggedIn()) {
            CustomerServiceLauncher.launchCustomerService(getContext(), "");
        } else {
            UserSession.getInstance().requireLogin(getContext());
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_consult_record;
    }

    @Override
    public void onViewBound(View view) {
        ((ActivityConsultRecordBinding) getViewInterface().getBinding()).recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    // Only the first row is offset, by 20dp at the top; the other rows get no
                    // extra spacing.
                    outRect.set(0, getDimensionPixelOffset(R.dimen.dp_20), 0, 0);
                }
            }
        });
        PostSaleTitleBarViewModel model = new PostSaleTitleBarViewModel(getString(R.string.consult_record), getViewInterface().getActivity());
        // The adapter is created before loadRecords, so it exists by the time items arrive.
        adapter = new RecyclerConfig(getContext(), R.layout.item_consult_record);
        ViewPagerBinder.bind(((ActivityConsultRecordBinding) getViewInterface().getBinding()).toolbar, this, model);
        loadRecords();
    }
}
