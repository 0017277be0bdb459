/*
 * Renders the share-coupon assist view from one ShareCouponDetailEntity given at construction.
 * When the view binds, it exposes the activity and coupon as observable fields and builds a
 * non-scrolling grid of joined users' avatars in the searchInput slot. It also builds a sentence
 * with the join count set off in a colored span. The grid's column count comes from
 * getJoinUsersNum, capped at 5, while the sentence and the avatars come from the join-user list.
 * The two counts can differ.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ViewShareCouponAssistBinding;
import com.zalrimex.app.entity.ShareCouponDetailEntity;
import com.zalrimex.app.item.CouponShareHeadItem;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.List;

public class ShareCouponAssistViewModel extends BaseViewModel<BindingHolder<ViewShareCouponAssistBinding>> {
    /**
     * Must be non-null, because onViewBound and the helper methods call get() on it without a
     * check.
     */
    public ObservableField<ShareCouponDetailEntity> shareCouponDetail = new ObservableField<>();
    public ObservableField<ShareCouponDetailEntity.Coupon> coupon = new ObservableField<>();
    public ObservableField<ShareCouponDetailEntity.Activity> activity = new ObservableField<>();

    public ObservableField<Spanned> assistText = new ObservableField<>();

    private RecyclerViewModel joinUsersModel;

    public ShareCouponAssistViewModel(ShareCouponDetailEntity shareCouponDetailEntity) {
        shareCouponDetail.set(shareCouponDetailEntity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_share_coupon_assist;
    }

    /**
     * The column count is the join-user number capped at 5, and it must be at least 1 because
     * GridLayoutManager rejects a span count below 1. Vertical scrolling is disabled and the
     * height wraps its content, so every row shows. For example, 8 users give 5 columns, and the 8
     * avatars fill two rows of 5 and 3.
     */
    private RecyclerViewModel createAvatarList(int joinUserSum) {
        if (joinUserSum > 5) {
            joinUserSum = 5;
        }
        RecyclerViewModel recyclerViewModel = new RecyclerViewModel(getContext());
        recyclerViewModel.setRefreshable(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), joinUserSum, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
            }
        };
        recyclerViewModel.setItemDecoration(itemDecoration);
        recyclerViewModel.setLayoutManager(layoutManager);
        recyclerViewModel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        return recyclerViewModel;
    }

    private void fillAvatars() {

        // One avatar is added per user entry, with no cap. A null list adds nothing and skips the
        // adapter refresh.
        List<ShareCouponDetailEntity.UserInfo> existCouponList = shareCouponDetail.get().getJoinUsers();
        if (existCouponList == null) {
            return;
        }
        for (int i = 0; i < existCouponList.size(); i++) {
            joinUsersModel.getAdapter().add(new CouponShareHeadItem(true, existCouponList.get(i).getAvatar()));
        }
        joinUsersModel.getAdapter().refresh();
    }

    private int getJoinUserCount() {
        // Counts the list entries, not getJoinUsersNum, so a null list gives 0.
        List<ShareCouponDetailEntity.UserInfo> existCouponList = shareCouponDetail.get().getJoinUsers();
        if (existCouponList == null) {
            return 0;
        }
        return existCouponList.size();
    }

    @Override
    public void onViewBound(View view) {
        // The avatar model must exist before fillAvatars runs, which is why fillAvatars is called
        // last.
        activity.set(shareCouponDetail.get().getActivity());
        coupon.set(shareCouponDetail.get().getCoupon());
        joinUsersModel = createAvatarList(shareCouponDetail.get().getJoinUsersNum());
        ViewPagerBinder.bind(getViewInterface().getBinding().searchInput, this, joinUsersModel);
        // Formats the "friends joined" string with the list count. The count's text is then given
        // a ForegroundColorSpan using the color_fa4f4f resource.
        text.span.builder.CouponText couponText = new text.span.builder.CouponText(getFormattedString(R.string.str_had_num_friend_get, getJoinUserCount()));
        couponText.spanText(String.valueOf(getJoinUserCount()), () -> new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_fa4f4f)));
        assistText.set(couponText);

        fillAvatars();
    }

}
