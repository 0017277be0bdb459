/*
 * Card that shows a round-table vote: a hint with the vote count and either the time left or an
 * ended notice, result and voted flags, and up to four options in a nested list. onViewBound first
 * derives the observable state from the entity, then rebuilds the option models from that state.
 * Every option click or cancel runs reloadAction, so any change after a vote reaches the card
 * through a reload rather than through a local update.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.RecyclerCardBindingBase;
import com.zalrimex.app.entity.RoundTableEntity;
import com.zalrimex.app.entity.VoteItemEntity;
import com.zalrimex.app.item.VoteItemViewModel;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

public class RoundTableListVoteViewModel extends BaseViewModel<BindingHolder<RecyclerCardBindingBase>> {

    public ObservableField<String> voteHint = new ObservableField<>();  //投票人数提示
    public ObservableBoolean showResult = new ObservableBoolean();      //显示结果
    public ObservableBoolean voteFinished = new ObservableBoolean();    //投票结束
    public ObservableBoolean userVoted = new ObservableBoolean();       //用户已投票
    public ObservableBoolean hasMoreItems = new ObservableBoolean();    //是否更多选项

    /**
     * Must be set before any option is clicked, because onVoteAction and onRefreshAction call it
     * without a null check.
     */
    public io.reactivex.functions.Action reloadAction;
    RoundTableEntity roundTable;
    List<VoteItemEntity> voteItemEntities;
    List<VoteItemViewModel> voteItems = new ArrayList<>();

    private RecyclerViewModel recyclerModel;

    public RoundTableListVoteViewModel(RoundTableEntity roundTable) {
        this.roundTable = roundTable;
        voteItemEntities = roundTable.getVoteItemEntityList();
    }

    /**
     * Status 1 clears voteFinished and status 2 sets it; any other status leaves the previous
     * value, which starts false. The hint text is built last because it reads voteFinished.
     */
    private void updateVoteState() {
        if (roundTable.getVote_status() == 1) {//进行中
            voteFinished.set(false);
        } else if (roundTable.getVote_status() == 2) {//已结束
            voteFinished.set(true);
        }
        userVoted.set(roundTable.is_vote());
        updateVoteText();
    }

    private void updateVoteText() {
        if (voteFinished.get()) {//结束
            voteHint.set(getFormattedString(R.string.str_vote_join_people_had_finish, roundTable.getVote_count()));
        } else {//进行中
            voteHint.set(getFormattedString(R.string.str_vote_join_people_and_end_time, roundTable.getVote_count(), roundTable.getVote_remaining_time()));
        }
        // Results are shown exactly when the user has voted.
        showResult.set(userVoted.get());
        // True only with five or more options, since the list shows at most four.
        hasMoreItems.set(roundTable.getVoteItemEntityList().size() <= 4 ? false : true);
    }

    private void onVoteAction() throws Exception {
        reloadAction.run();
    }

    private void onRefreshAction() throws Exception {
        reloadAction.run();
    }

    private RecyclerViewModel createRecycler() {
        RecyclerViewModel recyclerModel = new RecyclerViewModel<>(getContext());
        recyclerModel.setRefreshable(false);
        // Vertical scrolling is turned off so the nested list does not scroll on its own inside
        // the card.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerModel.setLayoutManager(layoutManager);
        return recyclerModel;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_round_table_list_vote;
    }

    @Override
    public void onViewBound(View view) {
        // State must be updated first, because each option model copies userVoted and voteFinished
        // when it is created. Clearing both the adapter and voteItems keeps a rebind from
        // duplicating options.
        updateVoteState();
        recyclerModel = createRecycler();
        ViewPagerBinder.bind(getViewInterface().getBinding().recyclerInclude, this, recyclerModel);
        recyclerModel.getAdapter().clear();
        voteItems.clear();
        List<VoteItemEntity> options = roundTable.getVoteItemEntityList();
        // Stops at four options. With two options i runs over 0 and 1; with seven it runs from 0
        // to 3, and hasMoreItems is true.
        for (int i = 0; i < options.size() && i < 4; i++) {
            VoteItemViewModel model = new VoteItemViewModel(i, roundTable.getVote_count(), userVoted.get(), voteFinished.get(), options.get(i));
            model.onClickAction = () -> {
                onVoteAction();
            };
            model.onCancelAction = () -> {
                onRefreshAction();
            };
            voteItems.add(model);
        }
        recyclerModel.getAdapter().addAll(voteItems);
        recyclerModel.getAdapter().notifyDataSetChanged();
    }

    public void runReloadAction() {
        // Public entry for the host. Unlike the option callbacks, any exception here, including
        // one from an unset action, is printed instead of thrown.
        try {
            reloadAction.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
