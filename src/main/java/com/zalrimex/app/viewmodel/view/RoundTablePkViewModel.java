/*
 * Presents a two-option vote as observables for the PK layout: titles, percentages, a participant
 * summary and two bar widths. The constructor copies the first two vote items and the voted and
 * finished flags from the round-table entity. updateDisplay then derives every text and width
 * once, and nothing here calls it again.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.AppContext;
import com.zalrimex.app.binding.RoundTablePkBinding;
import com.zalrimex.app.entity.RoundTableEntity;
import com.zalrimex.app.entity.VoteItemEntity;
import com.zalrimex.app.util.ScreenUtils;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;

import java.util.List;

public class RoundTablePkViewModel extends BaseViewModel<BindingHolder<RoundTablePkBinding>> {
    public ObservableInt firstBarWidth = new ObservableInt();
    public ObservableInt secondBarWidth = new ObservableInt();

    public ObservableField<String> voteSummary = new ObservableField<>();
    public ObservableField<VoteItemEntity> firstItem = new ObservableField<>();
    public ObservableField<VoteItemEntity> secondItem = new ObservableField<>();
    public ObservableBoolean voted = new ObservableBoolean();
    public ObservableBoolean finished = new ObservableBoolean();

    public ObservableField<String> firstTitle = new ObservableField<>();
    public ObservableField<String> secondTitle = new ObservableField<>();
    public ObservableField<String> firstPercent = new ObservableField<>();
    public ObservableField<String> secondPercent = new ObservableField<>();
    RoundTableEntity roundTable;
    public RoundTablePkViewModel(RoundTableEntity roundTable) {
        this.roundTable = roundTable;
        List<VoteItemEntity> items = roundTable.getVoteItemEntityList();
        // The entity must carry at least two vote items, because updateDisplay reads both without
        // null checks.
        if (items.size() >= 2) {
            firstItem.set(items.get(0));
            secondItem.set(items.get(1));
        }
        // Status 1 means open and 2 means finished; any other status leaves finished at its
        // default of false.
        if (roundTable.getVote_status() == 1){
            finished.set(false);
        }else if (roundTable.getVote_status() == 2){
            finished.set(true);
        }
        voted.set(roundTable.is_vote());
        updateDisplay();
    }

    private void updateDisplay() {
        // The participant count is the sum of both items' votes, so 12 and 8 give 20.
        int count = firstItem.get().getVote_count() + secondItem.get().getVote_count();
        if (finished.get()) {
            voteSummary.set(getFormattedString(R.string.str_vote_join_people_had_finish, count));
        } else {
            voteSummary.set(getFormattedString(R.string.str_vote_join_people_and_end_time, count, roundTable.getVote_remaining_time()));
        }
        // An item the user voted for gets the "selected" format around its title.
        if (firstItem.get().is_vote()) {
            firstTitle.set(getFormattedString(R.string.str_had_select, firstItem.get().getTitle()));
        } else {
            firstTitle.set(firstItem.get().getTitle());
        }
        if (secondItem.get().is_vote()) {
            secondTitle.set(getFormattedString(R.string.str_had_select, secondItem.get().getTitle()));
        } else {
            secondTitle.set(secondItem.get().getTitle());
        }
        firstPercent.set(getFormattedString(R.string.str_percent, firstItem.get().getVote_percent()));
        secondPercent.set(getFormattedString(R.string.str_percent, secondItem.get().getVote_percent()));

        // With no votes, each bar gets 110dp of the 220dp total. Otherwise the first bar is its
        // percent times 2.2dp and the second takes the rest, so 30% gives 66dp and 154dp.
        if (firstItem.get().getVote_percent() == 0 && secondItem.get().getVote_percent() == 0) {
            firstBarWidth.set(ScreenUtils.dpToPx(AppContext.get(), 110));
            secondBarWidth.set(ScreenUtils.dpToPx(AppContext.get(), 110));
        } else {
            firstBarWidth.set(ScreenUtils.dpToPx(AppContext.get(), (float) (firstItem.get().getVote_percent()  * 2.2)));
            // The second width comes from the first item's percent, not its own, so the two bars
            // always add up to 220dp even when the two percentages don't sum to 100.
            secondBarWidth.set(ScreenUtils.dpToPx(AppContext.get(), (float) ((100 - firstItem.get().getVote_percent() ) * 2.2)));
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_round_table_list_pk;
    }

    @Override
    public void onViewBound(View view) {

    }

}
