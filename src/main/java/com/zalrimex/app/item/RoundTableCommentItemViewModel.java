/*
 * Backs one comment row in a round-table discussion: author avatar, quoted parent comment, favour
 * state with count, and up to three image thumbnails in a grid. The constructor copies the favour
 * count into text, subscribes to favour-success events and syncs the favoured flag. Tapping favour
 * calls the API, and on success toggleFavor flips the entity's flag and count locally. The same
 * toggle runs when an event reports the id of this comment. Images are added only in onViewBound,
 * because the grid has to be bound into the row's view first.
 */
package com.zalrimex.app.item;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api2.RoundTableApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.WalletRowBinding;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.entity.RoundTableCommentEntity;
import com.zalrimex.app.view.activity.ImagePreviewActivity;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.GridUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.functions.Consumer;

public class RoundTableCommentItemViewModel extends BaseViewModel<BindingHolder<WalletRowBinding>> {

    public ObservableField<RoundTableCommentEntity> comment = new ObservableField<>();

    public ObservableField<String> favorCountText = new ObservableField<>();
    public ObservableField<Boolean> favored = new ObservableField<>();
    private RecyclerViewModel imageAdapter;
    /**
     * Shared by every thumbnail item, so a tap on image n opens the preview at index n with the
     * comment's full image list.
     */
    private Consumer<Integer> imagePreviewConsumer = index -> openImagePreview(index);

    public RoundTableCommentItemViewModel(RoundTableCommentEntity comment) {
        this.comment.set(comment);
        this.favorCountText.set(String.valueOf(this.comment.get().getFavor_count()));
        subscribeFlavorEvents();
        refreshFavorState();
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_round_table_list_comment;
    }

    /**
     * A three-column grid that cannot scroll vertically and cannot be refreshed, so the thumbnails
     * lay out inside the row and do not scroll on their own.
     */
    private RecyclerViewModel buildImageAdapter() {
        RecyclerViewModel recyclerViewModel = new RecyclerViewModel(getContext());
        recyclerViewModel.setRefreshable(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewModel.setItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int parentPosition = parent.getChildAdapterPosition(view);

                // Each cell gets a 10dp top gap. The first column pads its right side by 2dp, the
                // last column its left side, and the middle column both sides, so the gaps between
                // the three cells are even.
                outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                if (GridUtils.isFirstColumn(parentPosition, 3)) {
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                } else if (GridUtils.isLastColumn(parentPosition, 3)) {
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                } else {
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                }
            }
        });

        recyclerViewModel.setLayoutManager(layoutManager);
        return recyclerViewModel;
    }

    private void subscribeFlavorEvents() {
        // Receives comment ids on the main thread; the subscription is added to the view model's
        // disposables.
        addDisposable(EventBus.getInstance().observe(Integer.class, "rx_event_flavor_success")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onFlavorSuccess, ErrorConsumers.errorConsumerWithTag(RoundTableCommentItemViewModel.class.getSimpleName() + "initFlavorObserver")));
    }

    private void setupImages() {
        imageAdapter = buildImageAdapter();
        ViewPagerBinder.bind(getViewInterface().getBinding().wallet, this, imageAdapter);
        bindImages();
    }

    private void onFavorResult(HttpResult result) throws Exception {
        toggleFavor();
    }

    private void onFlavorSuccess(Integer value) throws Exception {
        // Ignored while detached or for other comments; e.g. event 42 toggles only the row whose
        // comment id is 42.
        if (isAttached() && value.intValue() == comment.get().getId()) {
            toggleFavor();

        }
    }

    private void openImagePreview(Integer index) throws Exception {

        ImagePreviewActivity.start(getContext(), index, comment.get().getImages());
    }

    /**
     * Shows at most three thumbnails. With more images, the third one gets a subtitle built from
     * the hidden count; e.g. 7 images put the count 4 on the third thumbnail. A null image list
     * leaves the grid empty.
     */
    private void bindImages() {
        if (comment.get().getImages() == null) return;
        int count = comment.get().getImages().size();
        for (int i = 0; i < count && i < 3; i++) {
            String subtitle = "";
            if (i == 2 && count > 3) {
                subtitle = getFormattedString(R.string.str_table_round_photo_num_tip, (count - 3));

            }
            imageAdapter.getAdapter().add(new RoundTablePicItemViewModel(i, comment.get().getImages().get(i), subtitle, imagePreviewConsumer));
        }
        imageAdapter.getAdapter().notifyDataChanged();
    }

    @Bindable
    public String getAvatarUrl() {
        // Uses the theme placeholder when the comment has no avatar, and an empty string when the
        // theme or its placeholder is missing.
        String avatarUrl = "";
        if (StringUtils.isAllNotBlank(comment.get().getCustomer_avatar())) {
            avatarUrl = comment.get().getCustomer_avatar();
        } else {
            ThemeTable theme = ThemeManager.getInstance().getTheme();
            if (theme != null && StringUtils.isAllNotBlank(theme.avatarPlaceHolder)) {
                avatarUrl = theme.avatarPlaceHolder;
            }
        }
        return avatarUrl;
    }

    @Bindable
    public String getParentContentText() {
        // A visible parent gives "name：content", with a generic image description in place of
        // blank content. A parent that is not visible gives the deleted-reference message.
        // Requires getParentComment to return a parent.
        StringBuilder sb = new StringBuilder();
        RoundTableCommentEntity parentComment = comment.get().getParentComment();

        if (parentComment.isVisible()) {
            sb.append(parentComment.getCustomer_name());
            sb.append("：");
            if (StringUtils.isAllNotBlank(parentComment.getContent())) {
                sb.append(parentComment.getContent());
            } else {
                sb.append(getString(R.string.str_image_desc));
            }
        } else {
            sb.append(getString(R.string.str_reference_content_delete));
        }

        return sb.toString();
    }

    public void refreshFavorState() {
        favored.set(comment.get().is_favor());
    }

    public View.OnClickListener createFavorClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                requestFavor();
            }
        };

    }

    @Override
    public void onViewBound(View view) {
        setupImages();
    }

    /**
     * Changes only local state, with no server call: a favoured comment with count 5 becomes
     * unfavoured with count 4. The flag field and count text are then refreshed from the entity.
     */
    public void toggleFavor() {
        long count = comment.get().getFavor_count();
        if (comment.get().is_favor()) {
            comment.get().set_favor(false);
            count = count - 1;
        } else {
            comment.get().set_favor(true);
            count = count + 1;
        }
        comment.get().setFavor_count(count);
        refreshFavorState();
        favorCountText.set(String.valueOf(count));
    }

    public void requestFavor() {
        // requireLogin returning true ends the call here, before any request is sent.
        if (UserSession.getInstance().requireLogin(getContext())) return;

        // Type 1 adds a favour and 0 removes it, chosen from the current flag.
        int type = !comment.get().is_favor() ? 1 : 0;
        // Tied to the view-model lifecycle; the local state is toggled only when the request
        // succeeds.
        addDisposable(RoundTableApi.getInstance().commentFavor(comment.get().getId(), type)
                .doOnNext(result -> LoadingDialog.INSTANCE.dismiss())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(result -> onFavorResult(result), e -> {
                    e.printStackTrace();
                    // An API error with status "400404" means the comment no longer exists, so the
                    // user is asked to refresh; all other errors are only printed.
                    if (e instanceof ApiException) {
                        if (TextUtils.equals(((ApiException) e).getStatus(), "400404")) {
                            //已经删除了
                            ToastUtils.showResText(R.string.str_round_table_comment_delete_please_refresh);
                        }
                    }

                }));
    }
}
