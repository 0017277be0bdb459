/*
 * Presents one round-table comment, with its favor state mirrored into observable text and flag
 * fields. Each instance subscribes to an EventBus channel at construction. When a favor request
 * succeeds, that instance toggles its entity and posts it. Every attached instance holding the
 * same comment id then copies the favor flag and counts and refreshes. Binding fills two frame
 * containers: one with the comment body and, for replies, one with the parent comment; the view
 * model itself is the diff object.
 */
package com.zalrimex.app.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.ItemRoundTableBinding;
import com.zalrimex.app.entity.RoundTableCommentEntity;
import com.zalrimex.app.api2.RoundTableApi;
import com.zalrimex.app.view.activity.RoundTableAllReplyActivity;
import com.zalrimex.app.view.activity.RoundTableCommentSubmitActivity;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.library.diff.DiffItem;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.holder.BindingViewHolder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

public class RoundTableCommentViewModel extends BaseViewModel<BindingViewHolder<ItemRoundTableBinding>> implements DiffItem {

    public ObservableField<RoundTableCommentEntity> comment = new ObservableField<>();
    public ObservableField<String> favorText = new ObservableField<>();
    public ObservableBoolean favored = new ObservableBoolean();
    /**
     * Defaults to true; only the three-argument constructor changes it.
     */
    public ObservableBoolean showReply = new ObservableBoolean(true);

    /**
     * Passed on unchanged to the submit and all-replies screens.
     */
    int commentType;

    public RoundTableCommentViewModel(int commentType, RoundTableCommentEntity comment) {
        this.comment.set(comment);
        this.commentType = commentType;
        initialize();
    }

    public RoundTableCommentViewModel(boolean showReply, int commentType, RoundTableCommentEntity comment) {
        this.comment.set(comment);
        this.commentType = commentType;
        this.showReply.set(showReply);
        initialize();
    }

    @NotNull
    private FrameLayout getAvatarView() {
        return getViewInterface().getBinding().leftCard;
    }

    @NotNull
    private FrameLayout getReplyContainer() {
        return getViewInterface().getBinding().rightCard;
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_round_table_detail_comment;
    }

    private void initialize() {
        subscribeFlavor();
        refreshFavor();
    }

    private void subscribeFlavor() {
        // The subscription is kept as a disposable of this view model and delivers on the main
        // thread; errors go to a tagged error consumer.
        addDisposable(EventBus.getInstance().observe(RoundTableCommentEntity.class, "rx_event_flavor_success")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onFlavorUpdated(response), ErrorConsumers.errorConsumerWithTag(RoundTableCommentViewModel.class.getSimpleName() + "initFlavorObserver")));
    }

    @Override
    public void onViewBound(View view) {
        bindViews();
    }

    private void bindViews() {
        // Both containers are cleared first so a rebound row does not keep children from its
        // previous comment.
        getReplyContainer().removeAllViews();
        getAvatarView().removeAllViews();
        // A positive parent id marks a reply, and only then is the parent comment shown in the
        // right card.
        if (comment.get().getParent_id() > 0) {
            ViewPagerBinder.bind(getReplyContainer(), new RoundTableCommentItem(comment.get().getParentComment()));
        }
        ViewPagerBinder.bind(getAvatarView(), new RoundTableCommentContentModel(comment.get()));
    }

    private void onFavorSuccess(HttpResult response) throws Exception {
        // The local entity is toggled before posting, so other instances receive the updated favor
        // flag and count.
        toggleFavor();
        EventBus.getInstance().post(comment.get(), "rx_event_flavor_success");
    }

    private void onFlavorUpdated(RoundTableCommentEntity entity) throws Exception {
        // The values are copied rather than toggled, so an instance that receives its own post
        // ends with the same state.
        if (isAttached() && comment.get().getId() == entity.getId()) {
            comment.get().set_favor(entity.is_favor());
            comment.get().setFavor_count(entity.getFavor_count());
            comment.get().setReply_count(entity.getReply_count());
            refreshFavor();
        }
    }

    @Bindable
    public String getAvatar() {
        // Falls back from the customer's avatar to the theme placeholder, and to an empty string
        // when there is no theme or its placeholder is blank.
        return StringUtils.isAllNotBlank(comment.get().getCustomer_avatar()) ?
                comment.get().getCustomer_avatar()
                : (
                ThemeManager.getInstance().getTheme() == null
                        || !StringUtils.isAllNotBlank(ThemeManager.getInstance().getTheme().avatarPlaceHolder)
                        ? "" : ThemeManager.getInstance().getTheme().avatarPlaceHolder
        );
    }

    public void refreshFavor() {
        // A count of zero shows the generic favor label instead of "0"; a count of 12 shows "12".
        if (comment.get().getFavor_count() == 0) {
            favorText.set(getString(R.string.str_favor));
        } else {
            favorText.set(String.valueOf(comment.get().getFavor_count()));
        }
        favored.set(comment.get().is_favor());
    }

    public boolean isDataEquals(RoundTableCommentViewModel diffCompareObject) {
        // Equality for diffing is delegated to equals on the view model itself.
        return diffCompareObject.equals(this);
    }

    public View.OnClickListener getFavorClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                requestFavor();
            }
        };
    }

    public View.OnClickListener getCommentClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // When requireLogin returns true the click goes no further.
                if (UserSession.getInstance().requireLogin(getContext())) return;
                RoundTableCommentSubmitActivity.start(getContext(), commentType, comment.get());
            }
        };
    }

    public View.OnClickListener getReplyClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                RoundTableAllReplyActivity.start(getContext(), commentType, comment.get());
            }
        };
    }

    @Override
    public Object getDiffCompareObject() {
        return asViewModel();
    }

    public RoundTableCommentViewModel asViewModel() {
        return this;
    }

    public void toggleFavor() {
        // Flips the favor flag and moves the count by one: favored with 5 becomes unfavored with
        // 4, and unfavored with 0 becomes favored with 1.
        long favor_count = comment.get().getFavor_count();
        if (comment.get().is_favor()) {
            comment.get().set_favor(false);
            --favor_count;
        } else {
            comment.get().set_favor(true);
            ++favor_count;
        }
        comment.get().setFavor_count(favor_count);
        refreshFavor();
    }

    public void requestFavor() {
        if (UserSession.getInstance().requireLogin(getContext())) return;
        // Sends 1 to add a favor and 0 to remove it, chosen from the current local state.
        int favor = comment.get().is_favor() ? 0 : 1;
        addDisposable(RoundTableApi.getInstance().
                commentFavor(comment.get().getId(), favor)
                .doOnNext(response -> LoadingDialog.INSTANCE.dismiss())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(response -> onFavorSuccess(response), throwable -> {
                    throwable.printStackTrace();
                    // Only API status "400404" gets a toast; other failures are just printed.
                    if (throwable instanceof ApiException
                            && TextUtils.equals(((ApiException) throwable).getStatus(), "400404")) {
                        ToastUtils.showResText(R.string.str_round_table_comment_delete_please_refresh);
                    }
                }));
    }

    @Override
    public boolean isDataEquals(Object diffCompareObject) {
        // Casts any diff object to this type, so callers must pass a RoundTableCommentViewModel.
        return isDataEquals((RoundTableCommentViewModel) diffCompareObject);
    }
}
