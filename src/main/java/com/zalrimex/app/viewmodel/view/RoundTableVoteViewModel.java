/*
 * Runs a vote panel that shows the options from a detail entity, enforces the vote limit while the
 * user picks, and submits the chosen option ids. The constructor derives the finished and voted
 * flags and the title texts. Each bind builds a non-scrolling list and one VoteItemViewModel per
 * option, and each option's click goes through onOptionClick, which requires login and respects
 * vote_limit. Submit sends the selected ids only when canSubmit is set. On success it posts a
 * refresh event, tracks the choice, and updates the counts in place. An API error with status
 * 400406 instead marks the vote as finished.
 */
package com.zalrimex.app.viewmodel.view;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.AppContext;
import com.zalrimex.app.item.VoteItemViewModel;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.SaleReasonBinding;
import com.zalrimex.app.entity.RoundTableDetailEntity;
import com.zalrimex.app.entity.VoteItemEntity;
import com.zalrimex.app.api2.RoundTableApi;
import com.zalrimex.app.sensorsdata.SensorsTracker;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.exception.BaseException;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RoundTableVoteViewModel extends BaseViewModel<BindingHolder<SaleReasonBinding>> {
    public ObservableField<String> voteTitle = new ObservableField<>();
    public ObservableField<String> voteDescription = new ObservableField<>();
    public ObservableBoolean canSubmit = new ObservableBoolean();
    public Consumer<Integer> finishListener;
    /**
     * Updated in place by resetAfterVote, which increases vote_count after a successful vote.
     */
    RoundTableDetailEntity detail;
    /**
     * Holds the option rows in display order; every selection, count and id method scans this
     * list, and each bind rebuilds it.
     */
    List<VoteItemViewModel> optionItems = new ArrayList<>();
    private RecyclerViewModel voteList;
    List<VoteItemEntity> voteItems;
    public ObservableBoolean isVoteFinished = new ObservableBoolean();
    public ObservableBoolean hasVoted = new ObservableBoolean();

    public RoundTableVoteViewModel(Consumer<Integer> finishListener, RoundTableDetailEntity detail) {
        this.finishListener = finishListener;
        this.detail = detail;
        voteItems = detail.getVoteItemEntityList();
        // vote_status 1 means the vote is open and 2 means it is finished; any other value leaves
        // isVoteFinished false.
        if (detail.getVote_status() == 1) {
            isVoteFinished.set(false);
        } else if (detail.getVote_status() == 2) {
            isVoteFinished.set(true);
        }
        hasVoted.set(detail.is_vote());
        refreshTitle();
    }

    private RecyclerViewModel createOptionList() {
        RecyclerViewModel model = new RecyclerViewModel(getContext());
        model.setRefreshable(false);
        model.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            // Vertical scrolling is turned off so the option list does not scroll on its own and
            // is laid out within its parent.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        return model;
    }

    private void refreshTitle() {
        String title1 = getFormattedString(R.string.str_vote_limit_desc_1, detail.getVote_title());
        String title = title1;
        // With a limit of 2 or more, the title uses str_vote_limit_desc_2 and includes the limit,
        // for example 3; otherwise it uses str_vote_limit_desc_1 with the title only.
        if (detail.getVote_limit() >= 2) {
            title = getFormattedString(R.string.str_vote_limit_desc_2, detail.getVote_title(), detail.getVote_limit());
        }
        voteTitle.set(title);
        if (isVoteFinished.get()) {
            voteDescription.set(getFormattedString(R.string.str_vote_join_people_had_finish, detail.getVote_count()));
        } else {
            voteDescription.set(getFormattedString(R.string.str_vote_join_people_and_end_time, detail.getVote_count(), detail.getVote_remaining_time()));
        }
        // canSubmit is reset to hasVoted here; later selection changes recompute it in
        // updateSubmitState.
        canSubmit.set(hasVoted.get());
    }

    private void onVoteSuccess(HttpResult result) throws Exception {
        ToastUtils.showText(getString(R.string.str_vote_success));
        EventBus.getInstance().post("", "rx_event_round_table_vote");
        // The selected titles must be read before resetAfterVote clears the selections, or the
        // tracked value would be empty.
        String popupTitle = getSelectedTitles();
        trackVote(popupTitle, detail.getId(), detail.getTitle());
        resetAfterVote();
        refreshTitle();
    }

    private void onVoteError(Throwable it) throws Exception {
        it.printStackTrace();
        // Errors other than an ApiException with status 400406 are only printed, and the current
        // selection stays as it is.
        if (it instanceof ApiException) {
            if (TextUtils.equals(((ApiException) it).getStatus(), "400406")) {
                // 状态码 400406：发送刷新事件并将投票标记为已结束
                EventBus.getInstance().post("", "rx_event_round_table_vote");
                onVoteLimitReached();
                refreshTitle();
            }
        }
    }

    private void onOptionClick(VoteItemViewModel v) throws Exception {
        // When requireLogin returns true, the click is ignored and the selection does not change.
        if (UserSession.getInstance().requireLogin(AppContext.get())) {
            return;
        }
        // With a limit of 2 and two options already selected, clicking a third one shows the
        // max-selection toast and leaves it unselected; clicking a selected option always
        // deselects it.
        if (!v.selected.get()) {
            // 单选 清空所有已选择 只选择当前点击一项
            if (isSingleChoice()) {
                clearSelection();
                v.selected.set(true);
            } else {
                // 判断选中项 是否小于上限
                if (canSelectMore()) {
                    v.selected.set(true);
                } else {
                    ToastUtils.showText(getFormattedString(R.string.str_max_select_option, detail.getVote_limit()));
                }
            }
        } else {
            v.selected.set(false);
        }

        // 刷新提交按钮状态
        updateSubmitState();
    }

    public View.OnClickListener getCloseListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (finishListener != null) {
                    try {
                        // Passes 1 to the owner's listener; listener exceptions are printed.
                        finishListener.accept(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public View.OnClickListener getSubmitListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With nothing selected, only a toast is shown and no request is sent.
                if (!canSubmit.get()) {
                    ToastUtils.showText(getString(R.string.str_please_select_your_standpoint));
                    return;
                }
                submitVote();
            }
        };
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_round_table_detail_vote;
    }

    public void clearSelection() {
        for (int i = 0; i < optionItems.size(); i++) {
            optionItems.get(i).selected.set(false);
        }
    }

    @Override
    public void onViewBound(View view) {
        voteList = createOptionList();
        // Binds the new list into the binding's toolbar container.
        ViewPagerBinder.bind(getViewInterface().getBinding().toolbar, this, voteList);
        voteList.getAdapter().clear();
        // Clears the rows from any previous bind so the adapter and optionItems do not collect
        // duplicates; earlier selections are lost.
        optionItems.clear();

        List<VoteItemEntity> items = detail.getVoteItemEntityList();
        for (int i = 0; i < items.size(); i++) {
            // Each option gets its index, the total vote count, and the voted and finished flags
            // as they are at bind time.
            VoteItemViewModel option = new VoteItemViewModel(i, detail.getVote_count(), hasVoted.get(), isVoteFinished.get(), items.get(i));
            // Routes the option's onCancelAction through onOptionClick so login, the limit and the
            // submit state are all checked on each tap.
            option.onCancelAction = () -> onOptionClick(option);
            optionItems.add(option);
        }

        // 设置选项
        voteList.getAdapter().addAll(optionItems);
        voteList.getAdapter().notifyDataSetChanged();
    }

    /**
     * The total goes up by one per submitted vote, and each selected option gains one vote and is
     * deselected. With a total of 10 and a selected option at 4, the total becomes 11 and that
     * option becomes 5. Every option then gets the new total and redraws its progress.
     */
    public void resetAfterVote() {
        hasVoted.set(true);
        detail.setVote_count(detail.getVote_count() + 1);
        for (int i = 0; i < optionItems.size(); i++) {
            VoteItemViewModel option = optionItems.get(i);
            option.totalVotes.set(detail.getVote_count());
            option.anonymous.set(true);
            if (option.selected.get()) {
                option.selected.set(false);
                option.voted.set(hasVoted.get());
                option.voteCount.set(option.voteCount.get() + 1);
            }
            option.updateProgress(true);
        }
    }

    public int countSelected() {
        int count = 0;
        for (int i = 0; i < optionItems.size(); i++) {
            if (optionItems.get(i).selected.get()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Joins the selected ids with commas in list order and without a leading comma, so ids 3 and 7
     * give "3,7". With no selection the result is an empty string.
     */
    public String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < optionItems.size(); i++) {
            if (optionItems.get(i).selected.get()) {
                if (StringUtils.isAllNotBlank(ids.toString())) {
                    ids.append(",");
                }
                ids.append(optionItems.get(i).vote.get().getId());
            }
        }
        return ids.toString();
    }

    /**
     * Builds the same comma-joined form as getSelectedIds, using option titles; it is used only
     * for tracking.
     */
    public String getSelectedTitles() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < optionItems.size(); i++) {
            if (optionItems.get(i).selected.get()) {
                if (StringUtils.isAllNotBlank(ids.toString())) {
                    ids.append(",");
                }
                ids.append(optionItems.get(i).vote.get().getTitle());
            }
        }
        return ids.toString();
    }

    /**
     * canSubmit becomes true when at least one option is selected and false when none are.
     */
    public void updateSubmitState() {
        int count = 0;
        for (int i = 0; i < optionItems.size(); i++) {
            if (optionItems.get(i).selected.get()) {
                count++;
            }
        }
        if (count > 0) {
            canSubmit.set(true);
        } else {
            canSubmit.set(false);
        }
    }

    public boolean canSelectMore() {
        // With vote_limit 0 or less, this is always false, so no option can be selected in
        // multi-choice mode.
        return countSelected() < detail.getVote_limit();
    }

    public boolean isSingleChoice() {
        return detail.getVote_limit() == 1;
    }

    public void submitVote() {
        // The loading dialog is dismissed in doOnNext, that is, when a response arrives and before
        // onVoteSuccess runs. The subscription is tied to this view model's lifecycle and stored
        // with addDisposable.
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_voting);
        addDisposable(RoundTableApi.getInstance().blogVote(detail.getId(), getSelectedIds()).compose(RxVMLifecycle.bindToLifecycle(this))
                .doOnNext(__ -> {
                    LoadingDialog.INSTANCE.dismiss();
                })
                .subscribe(it -> {
                            onVoteSuccess(it);
                        },
                        it -> {
                            onVoteError(it);
                        }));
    }

    /**
     * Marks the vote as finished, highlights every option and clears all selections. canSubmit is
     * not recomputed here; the refreshTitle call that follows sets it from hasVoted.
     */
    public void onVoteLimitReached() {
        isVoteFinished.set(true);
        for (int i = 0; i < optionItems.size(); i++) {
            VoteItemViewModel option = optionItems.get(i);
            option.highlighted.set(isVoteFinished.get());
            option.selected.set(false);
        }
    }

    private void trackVote(String popupTitle, int tableId, String tableTitle) {
        try {
            //神策统计数据埋点
            JSONObject data = new JSONObject();
            // Sends the selected titles, the table id and the table title as one JSON event; JSON
            // or tracking exceptions are printed and do not affect the vote result.
            data.put("vote_viewpoint", popupTitle);
            data.put("table_id", tableId);
            data.put("table_title", tableTitle);
            SensorsTracker.trackVote(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
