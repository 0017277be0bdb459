/*
 * Backs a two-option "PK" vote on a round-table detail page. The constructor takes the entity's
 * first two vote items, sets the closed flag from vote_status and calls refreshVoteState. That
 * method derives the summary line, option labels, percent texts and bar widths from the items.
 * vote sends the choice through RoundTableApi. On success, recordVote updates the items locally;
 * an ApiException with status "400406" instead marks the vote closed. Both paths end in
 * refreshVoteState.
 */
package com.zalrimex.app.viewmodel.view;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.AppContext;
import com.zalrimex.app.binding.RoundTableDetailPkBinding;
import com.zalrimex.app.entity.RoundTableDetailEntity;
import com.zalrimex.app.entity.VoteItemEntity;
import com.zalrimex.app.api2.RoundTableApi;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.util.ScreenUtils;
import com.zalrimex.app.sensorsdata.SensorsTracker;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.exception.BaseException;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONObject;

public class RoundTableDetailPkViewModel extends BaseViewModel<BindingHolder<RoundTableDetailPkBinding>> {
    /**
     * Shared by every method. recordVote changes its vote_count in place.
     */
    RoundTableDetailEntity roundTable;
    public ObservableInt optionOneWidth = new ObservableInt();
    public ObservableInt optionTwoWidth = new ObservableInt();
    public ObservableField<String> voteSummary = new ObservableField<>();
    public ObservableField<VoteItemEntity> optionOne = new ObservableField<>();
    public ObservableField<VoteItemEntity> optionTwo = new ObservableField<>();
    public ObservableBoolean hasVoted = new ObservableBoolean();
    public ObservableBoolean isVoteClosed = new ObservableBoolean();

    public ObservableField<String> optionOneLabel = new ObservableField<>();
    public ObservableField<String> optionTwoLabel = new ObservableField<>();

    public ObservableField<String> optionOnePercent = new ObservableField<>();
    public ObservableField<String> optionTwoPercent = new ObservableField<>();
    public Consumer<Integer> onVoteDone;

    public RoundTableDetailPkViewModel(Consumer<Integer> onVoteDone, RoundTableDetailEntity roundTable) {
        this.onVoteDone = onVoteDone;
        this.roundTable = roundTable;
        List<VoteItemEntity> pkList = roundTable.getVoteItemEntityList();
        // Only the first two items are used, and any further entries are ignored.
        if (pkList.size() >= 2) {
            optionOne.set(pkList.get(0));
            optionTwo.set(pkList.get(1));
        }
        // A vote_status other than 1 or 2 leaves isVoteClosed at its default of false.
        if (roundTable.getVote_status() == 1) {
            isVoteClosed.set(false);
        } else if (roundTable.getVote_status() == 2) {
            isVoteClosed.set(true);
        }
        hasVoted.set(roundTable.is_vote());
        refreshVoteState();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_round_table_detail_pk;
    }

    @Override
    public void onViewBound(View root) {
    }

    public View.OnClickListener createOptionTwoClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                vote(false);
            }
        };
    }

    public View.OnClickListener createOptionOneClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                vote(true);
            }
        };
    }

    public View.OnClickListener createDoneClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (onVoteDone != null) {
                    try {
                        // Always passes 1 to onVoteDone. Exceptions from the consumer are printed
                        // and swallowed.
                        onVoteDone.accept(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * 投票
     */
    public void vote(boolean isOptionOne) {
        // When requireLogin returns true nothing else happens: no dialog opens and no request is
        // sent.
        if (UserSession.getInstance().requireLogin(getContext())) {
            return;
        }

        int itemId;
        int idx;

        if (isOptionOne) {
            itemId = optionOne.get().getId();
            // idx is the option's 1-based position, later reported as pk_viewpoint.
            idx = 1;
        } else {
            itemId = optionTwo.get().getId();
            idx = 2;
        }

        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_voting);
        int finalIdx = idx;
        // The loading dialog is dismissed in doOnNext, when the response item arrives and before
        // onVoteSuccess runs.
        addDisposable(
                RoundTableApi.getInstance()
                        .blogPk(roundTable.getId(), itemId)
                        .compose(RxVMLifecycle.bindToLifecycle(this))
                        .doOnNext(it -> LoadingDialog.INSTANCE.dismiss())
                        .subscribe(
                                it -> onVoteSuccess(finalIdx, isOptionOne, it),
                                e -> onVoteError(e))
        );
    }

    private void onVoteSuccess(int idx, boolean isOptionOne, HttpResult result) throws Exception {
        ToastUtils.showText(getString(R.string.str_vote_success));
        EventBus.getInstance().post("", "rx_event_round_table_vote");
        // recordVote has to run before refreshVoteState so that the refreshed labels, percents and
        // widths include this vote.
        reportVoteEvent(idx, roundTable.getId(), roundTable.getTitle());
        recordVote(isOptionOne);
        refreshVoteState();
    }

    private void onVoteError(Throwable e) throws Exception {
        e.printStackTrace();
        if (e instanceof ApiException) {
            // Only this status string is handled. It posts the same event as a success, closes the
            // vote and switches the summary to its finished text. Any other error is only printed.
            if (TextUtils.equals(((ApiException) e).getStatus(), "400406")) {
                EventBus.getInstance().post("", "rx_event_round_table_vote");
                markClosed();
                refreshVoteState();
            }
        }
    }

    public void markClosed() {
        isVoteClosed.set(true);
    }

    /**
     * 保存投票结果
     */
    private void recordVote(boolean isOptionOne) {
        hasVoted.set(true);
        if (isOptionOne) {
            optionOne.get().set_vote(true);
            optionOne.get().setVote_count(optionOne.get().getVote_count() + 1);
        } else {
            optionTwo.get().set_vote(true);
            optionTwo.get().setVote_count(optionTwo.get().getVote_count() + 1);
        }
        // The table total rises together with the chosen option, so the percentage below is taken
        // over the new total.
        roundTable.setVote_count(roundTable.getVote_count() + 1);

        // Only option one's percent is computed, rounded half up; option two gets the remainder,
        // so the pair always sums to 100. Example: counts 3 and 1 plus a vote for option one give
        // 4 of 5, so 80.0 becomes 80 and 20. Two votes of 3 give 66.67, so 67 and 33.
        float percent = (float) (optionOne.get().getVote_count() * 100) / roundTable.getVote_count();
        int intPercent = (int) (percent + 0.5);
        optionOne.get().setVote_percent(intPercent);
        optionTwo.get().setVote_percent(100 - intPercent);
    }

    /*查看投票*/
    private void refreshVoteState() {
        // The participant count is the sum of the two options' vote counts, not the table's
        // vote_count.
        int count = optionOne.get().getVote_count() + optionTwo.get().getVote_count();

        if (isVoteClosed.get()) {
            voteSummary.set(getFormattedString(R.string.str_vote_join_people_had_finish, count));
        } else {
            voteSummary.set(getFormattedString(R.string.str_vote_join_people_and_end_time, count, roundTable.getVote_remaining_time()));
        }

        // An option flagged is_vote gets its title wrapped in the str_had_select pattern.
        if (optionOne.get().is_vote()) {
            optionOneLabel.set(getFormattedString(R.string.str_had_select, optionOne.get().getTitle()));
        } else {
            optionOneLabel.set(optionOne.get().getTitle());
        }

        if (optionTwo.get().is_vote()) {
            optionTwoLabel.set(getFormattedString(R.string.str_had_select, optionTwo.get().getTitle()));
        } else {
            optionTwoLabel.set(optionTwo.get().getTitle());
        }

        optionOnePercent.set(getFormattedString(R.string.str_percent, optionOne.get().getVote_percent()));
        optionTwoPercent.set(getFormattedString(R.string.str_percent, optionTwo.get().getVote_percent()));

        // Bars scale at 2.2 dp per percent, and option two's width is taken from 100 minus option
        // one's percent rather than its own value. So the widths always total 220 dp: 80 percent
        // gives 176 dp and 44 dp. When both percents are 0, each bar gets 110 dp.
        if (optionOne.get().getVote_percent() == 0 && optionTwo.get().getVote_percent() == 0) {
            optionOneWidth.set(ScreenUtils.dpToPx(AppContext.get(), 110.0F));
            optionTwoWidth.set(ScreenUtils.dpToPx(AppContext.get(), 110.0F));
        } else {
            optionOneWidth.set(ScreenUtils.dpToPx(AppContext.get(), (float) (optionOne.get().getVote_percent() * 2.2)));
            optionTwoWidth.set(ScreenUtils.dpToPx(AppContext.get(), (float) ((100 - optionOne.get().getVote_percent()) * 2.2)));
        }
    }

    private void reportVoteEvent(int idx, int tableId, String tableTitle) {
        try {
            // JSONObject.put declares JSONException. That, or any failure in trackPk, is printed
            // and does not affect the vote.
            JSONObject object = new JSONObject();
            object.put("pk_viewpoint", idx);
            object.put("table_id", tableId);
            object.put("table_title", tableTitle);
            SensorsTracker.trackPk(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
