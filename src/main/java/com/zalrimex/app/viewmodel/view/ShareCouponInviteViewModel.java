/*
 * Drives a share-coupon invite screen built from one ShareCouponDetailEntity. It produces the
 * invite and hint texts, the coupon value text, a countdown or the activity time, a grid of assist
 * avatars, and the share dialog. onViewBound runs the steps in a fixed order: create and bind the
 * avatar grid, start the countdown, fill the texts and avatars, request share params, then listen
 * for login events. Share params come either from createTeam followed by requestShareParams (while
 * teamId is 0) or from requestShareParams directly. showSharePopup opens the dialog only after
 * shareParams is set. canShare is written by both the countdown and refreshInviteInfo, and it
 * gates loadShareParams.
 */
package com.zalrimex.app.viewmodel.view;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.DetailTextBinding;
import com.zalrimex.app.api2.ShareRepository;
import com.zalrimex.app.entity.CreateTeamEntity;
import com.zalrimex.app.entity.ShareCouponDetailEntity;
import com.zalrimex.app.entity.ShareParamEntity;
import com.zalrimex.app.item.CouponShareHeadItem;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.activity.MainActivity;
import com.zalrimex.app.dialog.ActivityShareDialog;

import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.date.DateUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

public class ShareCouponInviteViewModel extends BaseViewModel<BindingHolder<DetailTextBinding>> {
    public ObservableField<ShareCouponDetailEntity> shareDetail = new ObservableField<>();
    public ObservableField<ShareCouponDetailEntity.Activity> activityInfo = new ObservableField<>();
    public ObservableField<ShareCouponDetailEntity.Coupon> couponInfo = new ObservableField<>();
    /**
     * Number of avatar slots in the grid, copied from the activity's assist limit.
     */
    public ObservableInt assistLimit = new ObservableInt();
    /**
     * Zero means no team has been created yet, so loadShareParams calls createTeam first; a
     * successful creation stores the returned team id.
     */
    int teamId;
    /**
     * Stays null until onShareParamsLoaded receives non-null data; a null response never clears a
     * value already loaded.
     */
    private ShareParamEntity shareParams;
    public ObservableField<text.span.builder.CouponText> inviteText = new ObservableField<>();
    public ObservableField<String> claimText = new ObservableField<>();
    public ObservableField<text.span.builder.CouponText> couponValueText = new ObservableField<>();
    public ObservableField<String> timeText = new ObservableField<>();
    public ObservableField<String> timeLabel = new ObservableField<>();
    public ObservableField<text.span.builder.CouponText> friendsHintText = new ObservableField<>();
    public ObservableBoolean isFirstOrder = new ObservableBoolean();
    public ObservableBoolean canShare = new ObservableBoolean();
    public ObservableBoolean teamDone = new ObservableBoolean();
    /**
     * Created in onViewBound; refreshAssistAvatars reads it, so it must run only after onViewBound
     * has set it.
     */
    private RecyclerViewModel adapter;
    private Activity activity;

    /**
     * details and its activity must be non-null, because getAssistLimit is called on
     * details.getActivity() here.
     */
    public ShareCouponInviteViewModel(ShareCouponDetailEntity details, Activity context) {
        shareDetail.set(details);
        activityInfo.set(details.getActivity());
        couponInfo.set(details.getCoupon());
        assistLimit.set(details.getActivity().getAssistLimit());
        activity=context;
    }

    // invite avatars
    private void refreshAssistAvatars() {
        // Each of the assistLimit slots becomes one item: the first getAssistUsersNum slots show a
        // joined user's avatar, and the rest are empty items whose action starts an invite. For
        // example, a limit of 5 with 2 users gives 2 avatars and 3 invite slots; assistUsers is
        // indexed up to the smaller of the two counts minus one.
        List<ShareCouponDetailEntity.UserInfo> assistUsers = shareDetail.get().getAssistUsers();
        for (int i = 0; i < assistLimit.get(); i++) {
            if (i < shareDetail.get().getAssistUsersNum()) {
                adapter.getAdapter().add(new CouponShareHeadItem(true, assistUsers.get(i).getAvatar()));
            } else {
                CouponShareHeadItem couponShareHeadItem = new CouponShareHeadItem(false, "");
                couponShareHeadItem.action = () -> onInvite();
                adapter.getAdapter().add(couponShareHeadItem);
            }
        }
        // Items are only appended, so the grid updates once, after the whole loop.
        adapter.getAdapter().notifyDataChanged();
    }

    // invite
    private void onInvite() {
        // A true result from requireLogin ends the call without opening the popup.
        if (UserSession.getInstance().requireLogin(getContext())) {
            return;
        }
        showSharePopup();
    }

    // creates a share team, then requests the share params
    private void createTeam() {
        // On success the new scTeamId is stored before requestShareParams runs, so that request
        // sends the new team id; errors are only printed.
        addDisposable(ShareRepository.getInstance().createTeamById(activityInfo.get().getId())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(new Consumer<HttpResult<CreateTeamEntity>>() {
                    @Override
                    public void accept(HttpResult<CreateTeamEntity> createTeamEntityHttpResult) throws Exception {
                        CreateTeamEntity result = createTeamEntityHttpResult.getResult();
                        teamId = result.getScTeamId();
                        requestShareParams();
                    }
                }, Throwable::printStackTrace));
    }

    private long getRemainingSeconds() {
        Date startTime = parseStartTime();
        // Integer division truncates, so a start 90.5 seconds away gives 90; once the start has
        // passed the result is zero or negative.
        return (startTime.getTime() - System.currentTimeMillis()) / 1000;
    }

    private Date parseStartTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        // Hyphens are turned into dots so that hyphen-separated dates match the dotted pattern as
        // well; if parsing fails, startTime stays at the current time and the remaining seconds
        // come out at about zero.
        String startTimeStr = activityInfo.get().getStartedAt().replaceAll("-", ".");
        Date startTime = new Date();
        try {
            startTime = format.parse(startTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startTime;
    }

    // countdown
    @Nullable
    private String formatCountDown() {
        String[] timeUnits = new String[]{"", "", "", ""};
        return DateUtils.formatTimeUntil(parseStartTime(), timeUnits);
    }

    // avatars
    private RecyclerViewModel createAssistAdapter(int limit) {
        // The column count is capped at 5: a limit of 3 gives 3 columns, and a limit of 8 gives 5
        // columns over two rows. A limit of 0 gives a span count of 0, which GridLayoutManager
        // rejects.
        int spanCount = limit > 5 ? 5 : limit;
        RecyclerViewModel recyclerViewModel = new RecyclerViewModel<>(getContext());
        recyclerViewModel.setRefreshable(false);
        // Vertical scrolling is disabled and the height is WRAP_CONTENT, so the grid grows to fit
        // all its avatars inside the page.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewModel.setItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below every avatar cell.
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
            }
        });
        recyclerViewModel.setLayoutManager(layoutManager);
        recyclerViewModel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        return recyclerViewModel;
    }

    // request params
    private void loadShareParams() {
        // All three guards must pass: the user is logged in, sharing is allowed, and then either a
        // team is created or the params are requested directly.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        if (!canShare.get()) {
            return;
        }
        if (teamId == 0) {
            createTeam();
        } else {
            requestShareParams();
        }
    }

    private void requestShareParams() {
        String pagePath = "extra/mine/pages/share-coupon";
        int tid = teamId;
        String cid = "".concat(activityInfo.get().getId());
        // The request runs on the io scheduler and is delivered on the main thread; null results
        // are filtered out and the subscription is tied to the view model's lifecycle.
        addDisposable(ShareRepository.getInstance()
                .fetchShareParams(pagePath, tid, cid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onShareParamsLoaded,
                        ErrorConsumers.errorConsumerWithTag(ShareCouponInviteViewModel.class.getSimpleName() + "_shareParams_")));
    }

    private void observeLoginEvent() {
        // Each login event re-runs loadShareParams, so params can be fetched after a login started
        // from onInvite.
        addDisposable(EventBus.getInstance().observe(String.class, "rx_event_login")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginEvent,
                        ErrorConsumers.errorConsumerWithTag(ShareCouponInviteViewModel.class.getSimpleName() + "_initLoginObserver_")));
    }

    private void onShareParamsLoaded(HttpResult httpResult) throws Exception {
        // Unchecked cast: the result is expected to be an HttpResponse wrapping ShareParamEntity,
        // and any other type throws here.
        HttpResponse<ShareParamEntity> result = (HttpResponse<ShareParamEntity>) httpResult.getResult();
        ShareParamEntity param = result.getData();
        if (param != null) {
            shareParams = param;
        }
    }

    private void onLoginEvent(String event) throws Exception {
        // Events that arrive while detached or logged out are ignored.
        if (isAttached() && UserSession.getInstance().isLoggedIn()) {
            loadShareParams();
        }
    }

    // countdown
    private void startCountDown() {
        long remainingSeconds = getRemainingSeconds();
        // The ticker emits 0, 1, 2 and so on each second, and take(remainingSeconds) stops it
        // after that many ticks. For example, with 3 seconds left the ticks are 0, 1 and 2; at
        // tick 2 startCountDown runs again with a fresh remaining time. Once that time is no
        // longer positive, the else branch shows the activity period and enables sharing.
        if (remainingSeconds > 0) {
            timeLabel.set(getString(R.string.str_activity_start_count_down));
            timeText.set(formatCountDown());
            addDisposable(Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).take(remainingSeconds)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long time) throws Exception {
                            timeText.set(formatCountDown());
                            // cannot share before the activity starts
                            canShare.set(false);
                            // remainingSeconds here is the value captured when this round started,
                            // so the restart happens on the last tick of the round.
                            if (time == remainingSeconds - 1) {
                                startCountDown();
                            }
                        }
                    }, Throwable::printStackTrace));
        } else {
            timeLabel.set(getString(R.string.str_activity_time));
            timeText.set(getFormattedString(R.string.str_share_coupon_activity_time, activityInfo.get().getStartedAt(), activityInfo.get().getEndedAt()));
            canShare.set(true);
        }
    }

    // refresh UI
    private void refreshInviteInfo() {
        // The default invite text is replaced for register and first-order activity types; in each
        // case the digits of assistLimit are coloured with color_fa4f4f.
        String format = getFormattedString(R.string.str_invite_num_people_get, assistLimit.get());
        if (activityInfo.get().isTypeRegister()) {
            format = getFormattedString(R.string.str_invite_num_people_register_get, assistLimit.get());
        } else if (activityInfo.get().isTypeFirstOrder()) {
            format = getFormattedString(R.string.str_invite_num_people_order_get, assistLimit.get());
        }
        text.span.builder.CouponText couponText = new text.span.builder.CouponText(format);
        couponText.spanText(String.valueOf(assistLimit.get()), () -> new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_fa4f4f)));
        inviteText.set(couponText);
        // The hint is chosen by case. With no assists and no joins it is the generic friends text.
        // For the first-order type it is the no-assistance reminder when assists are 0, otherwise
        // the assist count. For any other type it is the count of friends who got the coupon. For
        // example, first-order with 0 assists and 2 joins gives the reminder.
        if (shareDetail.get().getAssistUsersNum() < 1 && shareDetail.get().getJoinUsersNum() < 1) {
            text.span.builder.CouponText couponText1 = new text.span.builder.CouponText(getString(R.string.str_friends_will_get));
            friendsHintText.set(couponText1);
        } else {
            if (activityInfo.get().isTypeFirstOrder()) {
                isFirstOrder.set(true);
                if (shareDetail.get().getAssistUsersNum() == 0) {
                    text.span.builder.CouponText couponText1 = new text.span.builder.CouponText(getString(R.string.str_not_friend_assistance_and_remind_friend_first_order));
                    friendsHintText.set(couponText1);
                } else {
                    text.span.builder.CouponText couponText1 = new text.span.builder.CouponText(getFormattedString(R.string.str_had_num_friend_assistance, shareDetail.get().getAssistUsersNum()));
                    couponText1.spanText(String.valueOf(shareDetail.get().getAssistUsersNum()), () -> new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_fa4f4f)));
                    friendsHintText.set(couponText1);
                }
            } else {
                isFirstOrder.set(false);
                text.span.builder.CouponText couponText1 = new text.span.builder.CouponText(getFormattedString(R.string.str_had_num_friend_get, shareDetail.get().getAssistUsersNum()));
                couponText1.spanText(String.valueOf(shareDetail.get().getAssistUsersNum()), () -> new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_fa4f4f)));
                friendsHintText.set(couponText1);
            }
        }
        refreshAssistAvatars();
        // In onViewBound this runs after startCountDown, so it replaces the canShare value the
        // countdown set immediately; ticks that arrive later set it back to false.
        if (activityInfo.get().getStatus() == 1) {
            // sharing is disabled while the activity status is 1
            canShare.set(false);
        } else {
            canShare.set(true);
        }
        claimText.set(getFormattedString(R.string.str_share_num_people_claim, assistLimit.get()));
        couponValueText.set(buildCouponValueText());
        // teamDone reflects the detail entity's team status and is not recomputed later.
        teamDone.set(shareDetail.get().teamStatusDone());
    }

    // share popup; requests the share params first if they are not loaded yet
    private void showSharePopup(){
        // Without params, this tap only starts loading them; the dialog appears on a later tap
        // once onShareParamsLoaded has stored them.
        if(shareParams==null){
            loadShareParams();
            return;
        }
        ActivityShareDialog shareDialog=new ActivityShareDialog(getContext(),activityInfo.get(),activity);
        shareDialog.setShareParam(shareParams);
        shareDialog.show();
    }

    // 创建button样式所使用的背景
    public Drawable getButtonBackground() {
        // Rounded rectangle in color_ffdd00 with dp_3 corners.
        return DrawableFactory.createRoundRectDrawable(ResourceHelper.getColor(R.color.color_ffdd00),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3));
    }

    // build coupon amount
    public text.span.builder.CouponText buildCouponValueText() {
        text.span.builder.CouponText couponText = new text.span.builder.CouponText();
        // For the percentage type, a value such as "8.5" becomes "8" at 2.2x size, ".5" at 1.3x,
        // then the discount label. A value without a dot adds only the integer part. The amount
        // type puts the currency symbol at 1.3x in front of the same split, and the free type
        // shows only the free-shipping string at 2x.
        if (couponInfo.get().isTypeFree()) {
            couponText.append(getString(R.string.str_free_shipping), new RelativeSizeSpan(2.0f));
        } else if (couponInfo.get().isTypePercentage()) {
            String[] valueTextArray = couponInfo.get().getCouponValue().split("\\.");
            if (valueTextArray.length >= 1) {
                couponText.append(valueTextArray[0], new RelativeSizeSpan(2.2f));
            }
            if (valueTextArray.length >= 2) {
                couponText.append(".".concat(valueTextArray[1]), new RelativeSizeSpan(1.3f));
            }
            couponText.append(getString(R.string.str_discount), new RelativeSizeSpan(1.3f));
        } else {
            couponText.append(couponInfo.get().getCurrencySymbol(), new RelativeSizeSpan(1.3f));
            String[] valueTextArray = couponInfo.get().getCouponValue().split("\\.");
            if (valueTextArray.length >= 1) {
                couponText.append(valueTextArray[0], new RelativeSizeSpan(2.2f));
            }
            if (valueTextArray.length >= 2) {
                couponText.append(".".concat(valueTextArray[1]), new RelativeSizeSpan(1.3f));
            }
        }
        return couponText;
    }

    // returns to MainActivity
    public View.OnClickListener getHomeClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                MainActivity.start(getContext(), 0);
            }
        };
    }

    // invite
    public View.OnClickListener getInviteClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onInvite();
            }
        };
    }

    @Override
    public void onViewBound(View view) {
        // The adapter must exist before refreshInviteInfo, which fills it through
        // refreshAssistAvatars. loadShareParams must follow refreshInviteInfo so that it reads the
        // canShare value set there.
        adapter = createAssistAdapter(assistLimit.get());
        ViewPagerBinder.bind(getViewInterface().getBinding().headerBar, this, adapter);
        startCountDown();
        refreshInviteInfo();
        loadShareParams();
        observeLoginEvent();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_share_coupon_invite;
    }
}
