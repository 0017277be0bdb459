/*
 * Backs one round-table card in a feed, wrapping a RoundTableEntity held in the table field. The
 * constructor copies counts and flags from the entity into observable fields, and bindVariables
 * and onViewBound attach the PK or vote sub-view and the featured comment. The click listeners
 * route to detail, comment, collect and share flows. Collect and share requests go through
 * RoundTableApi, and their success callbacks change the entity's counters locally before
 * refreshing the texts. The entity is dereferenced without null checks in most methods, so a
 * non-null entity is required from construction on.
 */
package com.zalrimex.app.item;

import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.RoundTableBaseBinding;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.entity.RoundTableEntity;
import com.zalrimex.app.entity.UserIndexEntity;
import com.zalrimex.app.api2.RoundTableApi;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.RouteUrls;
import com.zalrimex.app.util.WechatShareHelper;
import com.zalrimex.app.view.activity.RoundTableCommentSubmitActivity;
import com.zalrimex.app.view.activity.RoundTableDetailActivity;
import com.zalrimex.app.view.widget.FilledTagSpan;
import com.zalrimex.app.viewmodel.view.RoundTablePkViewModel;
import com.zalrimex.app.viewmodel.view.RoundTableListVoteViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.library.diff.DiffItem;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.pritatec.vmodel.view.ViewInterface;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class RoundTableItemViewModel extends BaseViewModel<ViewInterface<RoundTableBaseBinding>> implements DiffItem<RoundTableItemViewModel> {

    public ObservableField<String> commentCountText = new ObservableField<>();
    /**
     * True only when the entity carries a comment object and a non-zero has_comment flag.
     */
    public ObservableField<Boolean> hasComment = new ObservableField<>(false);
    public ObservableField<String> collectCountText = new ObservableField<>();
    public ObservableField<Boolean> collected = new ObservableField<>(false);
    public ObservableField<String> shareCountText = new ObservableField<>();
    public ObservableField<RoundTableEntity> table = new ObservableField<>();
    /**
     * False for PK and vote cards, and for cards whose image URL is blank.
     */
    public ObservableBoolean showImage = new ObservableBoolean();
    public ObservableBoolean pk = new ObservableBoolean();
    public ObservableBoolean vote = new ObservableBoolean();

    /**
     * refreshCounts reads the entity at once, so a null table fails here.
     */
    public RoundTableItemViewModel(RoundTableEntity table) {
        this.table.set(table);
        refreshCounts();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_round_table_list_content;
    }

    /**
     * Clears flyVote first so a recycled view never keeps a previous card's sub-view. When both
     * flags are set, PK wins over vote.
     */
    @Override
    public void bindVariables() {
        super.bindVariables();
        getViewInterface().getBinding().flyVote.removeAllViews();
        if (pk.get()) {
            ViewPagerBinder.bind(
                    getViewInterface().getBinding().flyVote,
                    this,
                    new RoundTablePkViewModel(table.get())
            );
        } else if (vote.get()) {
            RoundTableListVoteViewModel voteViewModel = new RoundTableListVoteViewModel(table.get());
            // When a vote completes, the detail screen opens.
            voteViewModel.reloadAction = this::onVoteComplete;
            ViewPagerBinder.bind(
                    getViewInterface().getBinding().flyVote,
                    this,
                    voteViewModel
            );
        }
    }

    @Override
    public void onViewBound(View v) {
        bindComments();
    }

    /**
     * Always true.
     */
    public boolean hasActions() {
        return true;
    }

    /**
     * Sends the table id and title to SensorsTracker; JSON or tracking errors are printed and
     * ignored.
     */
    private void reportTableView() {
        if (table.get() == null) {
            return;
        }
        try {
            JSONObject tableContentJson = new JSONObject();
            tableContentJson.put("table_id", this.table.get().getId());
            tableContentJson.put("table_title", this.table.get().getTitle());
            SensorsTracker.trackClickTableContent(tableContentJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NotNull
    private FrameLayout getCommentContainer() {
        return this.getViewInterface().getBinding().flyComment;
    }

    /**
     * Bracketed type prefix that getShareListener puts in front of the shared title, chosen with
     * PK before vote before plain round table.
     */
    private String getTypeTag() {
        return pk.get() ? getString(R.string.str_pk_brackets) :
                vote.get() ? getString(R.string.str_vote_brackets) :
                        getString(R.string.str_round_table_brackets);
    }

    /**
     * Tag colour in the same priority order: fixed colours for PK and vote, theme main colour
     * otherwise.
     */
    private int getTypeColor() {
        return pk.get() ? ResourceHelper.getColor(R.color.color_ff5672) :
                vote.get() ? ResourceHelper.getColor(R.color.color_606cfd) :
                        ThemeManager.getInstance().getMainColor();
    }

    private String getTypeLabel() {
        return pk.get() ? getString(R.string.str_pk) :
                vote.get() ? getString(R.string.str_vote) :
                        getString(R.string.str_round_table);
    }

    /**
     * A zero count shows a label string instead of a number, e.g. comments_count 0 gives
     * str_table_comment, while 12 gives "12".
     */
    private void refreshCounts() {
        if (table.get().getComments_count() == 0) {
            commentCountText.set(getString(R.string.str_table_comment));
        } else {
            commentCountText.set(String.valueOf(table.get().getComments_count()));
        }

        if (table.get().getShare_count() == 0) {
            shareCountText.set(getString(R.string.str_share));
        } else {
            shareCountText.set(String.valueOf(table.get().getShare_count()));
        }

        updateCollectState();

        if (table.get().getComment() == null ||
                table.get().getHas_comment() == 0) {
            hasComment.set(false);
        } else {
            hasComment.set(true);
        }

        // pk and vote must be set before showImage is computed, because that computation reads
        // them.
        pk.set(table.get().isPk());
        vote.set(table.get().isVote());

        if (pk.get() || vote.get() || !StringUtils.isAllNotBlank(table.get().getImage_url())) {
            showImage.set(false);
        } else {
            showImage.set(true);
        }
    }

    /**
     * Always clears the container, then binds a comment item only when hasComment is true, so
     * cards without comments stay empty after recycling.
     */
    private void bindComments() {
        getCommentContainer().removeAllViews();
        if (hasComment.get()) {
            ViewPagerBinder.bind(getCommentContainer(),
                    new RoundTableCommentItemViewModel(table.get().getComment()));
        }
    }

    /**
     * The response body is not read; success alone flips the local collect state.
     */
    private void onCollectResult(HttpResult httpResult) throws Exception {
        toggleCollect();
    }

    private void onVoteComplete() throws Exception {
        openDetail();
    }

    private void onShareSuccess(HttpResult httpResult) throws Exception {
        incrementShare();
    }

    private void openDetail() {
        RoundTableDetailActivity.start(getContext(), table.get().getId());
        reportTableView();
    }

    /**
     * Any is_collect other than 1 counts as not collected and becomes 1. Example: is_collect 1
     * with collect_count 5 becomes 0 with 4; is_collect 0 with 5 becomes 1 with 6.
     */
    public void toggleCollect() {
        int collectCount = table.get().getCollect_count();
        if (table.get().getIs_collect() == 1) {
            table.get().setIs_collect(0);
            collectCount -= 1;
        } else {
            table.get().setIs_collect(1);
            collectCount += 1;
        }
        table.get().setCollect_count(collectCount);
        updateCollectState();
    }

    /**
     * Sets the text straight to the new number, e.g. share_count 0 becomes 1 and shows "1".
     */
    public void incrementShare() {
        int shareCount = table.get().getShare_count() + 1;
        table.get().setShare_count(shareCount);
        shareCountText.set(String.valueOf(shareCount));
    }

    /**
     * Stops when requireLogin returns true. is_collect 0 sends addCollect and any other value
     * sends delCollect; the request is tied to this model's lifecycle and errors are only printed.
     */
    public void requestCollect() {
        if (UserSession.getInstance().requireLogin(getContext())) {
            return;
        }
        addDisposable(
                (table.get().getIs_collect() == 0
                        ? RoundTableApi.getInstance().addCollect(table.get().getId())
                        : RoundTableApi.getInstance().delCollect(table.get().getId()))
                        .compose(RxVMLifecycle.bindToLifecycle(this))
                        .subscribe(this::onCollectResult,
                                throwable -> throwable.printStackTrace())
        );
    }

    /**
     * Tries the signed-in user's avatar, then the theme's placeholder, then an empty string.
     */
    @Bindable
    public String getAvatar() {
        UserIndexEntity userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null && StringUtils.isAllNotBlank(userInfo.getAvatar())) {
            return userInfo.getAvatar();
        }
        ThemeTable theme = ThemeManager.getInstance().getTheme();
        return (theme != null && StringUtils.isAllNotBlank(theme.avatarPlaceHolder))
                ? theme.avatarPlaceHolder : "";
    }

    /**
     * Title is the type label in a filled tag coloured by getTypeColor, followed by the bold table
     * title.
     */
    public text.span.builder.CouponText buildTitle() {
        text.span.builder.CouponText coupon = new text.span.builder.CouponText();
        coupon.append(getTypeLabel(), new FilledTagSpan(getTypeColor()));
        coupon.append(table.get().getTitle(), new StyleSpan(Typeface.BOLD));
        return coupon;
    }

    /**
     * Shows str_table_collect instead of a zero count, and sets collected only when is_collect is
     * exactly 1.
     */
    public void updateCollectState() {
        if (table.get().getCollect_count() == 0) {
            collectCountText.set(getString(R.string.str_table_collect));
        } else {
            collectCountText.set(String.valueOf(table.get().getCollect_count()));
        }

        if (table.get().getIs_collect() == 1) {
            collected.set(true);
        } else {
            collected.set(false);
        }
    }

    /**
     * Diffing compares the view model instance itself, and data equality is delegated to equals.
     */
    @Override
    public Object getDiffCompareObject() {
        return getSelf();
    }

    @Override
    public boolean isDataEquals(RoundTableItemViewModel other) {
        return other.equals(this);
    }

    public RoundTableItemViewModel getSelf() {
        return this;
    }

    public View.OnClickListener getCollectListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                requestCollect();
            }

        };
    }

    /**
     * With zero comments this requires login and opens the comment submit screen. Otherwise it
     * opens the detail screen with its flag set and reports the view.
     */
    public View.OnClickListener getCommentListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (table.get().getComments_count() == 0) {
                    if (UserSession.getInstance().requireLogin(getContext())) {
                        return;
                    }
                    RoundTableCommentSubmitActivity.start(getContext(), table.get().getId(), true);
                } else {
                    RoundTableDetailActivity.start(getContext(), table.get().getId(), true);
                    reportTableView();
                }
            }
        };
    }

    /**
     * Shares the article URL with the type tag prefixed to the title; once the share helper calls
     * back, requestShare records the share on the server.
     */
    public View.OnClickListener getShareListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String wmpOriginalId = ThemeManager.getInstance().getWmpOriginalId();
                String typeTag = getTypeTag();
                String shareTitle = table.get().getTitle();
                String webUrl = RouteUrls.articleDetailUrl(table.get().getId());
                String description = table.get().getDesc();
                String image = table.get().getImage_url();
                WechatShareHelper.shareToWechat(getContext(), wmpOriginalId,
                        webUrl, typeTag + shareTitle, description, image, new Action() {
                            @Override
                            public void call() {
                                requestShare();
                            }
                        });
            }
        };
    }

    public View.OnClickListener getCommentSubmitListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (UserSession.getInstance().requireLogin(getContext())) {
                    return;
                }
                RoundTableCommentSubmitActivity.start(getContext(), table.get().getId(), true);
            }
        };
    }

    public View.OnClickListener getDetailListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openDetail();
            }
        };
    }

    /**
     * On success, onShareSuccess raises the local share count by one; errors are only printed.
     */
    public void requestShare() {
        addDisposable(
                RoundTableApi.getInstance().shareAdd(table.get().getId())
                        .compose(RxVMLifecycle.bindToLifecycle(this))
                        .subscribe(this::onShareSuccess,
                                throwable -> throwable.printStackTrace())
        );
    }
}
