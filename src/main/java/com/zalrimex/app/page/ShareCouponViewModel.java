/*
 * Shows a share-to-get-coupon activity: it loads the activity detail for activityId, fills the
 * header and footer frames with child view models chosen by the activity status, and renders the
 * HTML description. When an activity in progress ends within the hour, a timer checks every two
 * seconds and switches the page to the ended state once time is up. A login event on the bus
 * reloads the detail, and a share dialog appears at most once per activity id when the team status
 * is done.
 */
package com.zalrimex.app.page;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableBoolean;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.HtmlCardBinding;
import com.zalrimex.app.entity.ShareCouponDetailEntity;
import com.zalrimex.app.api2.ShareRepository;
import com.zalrimex.app.viewmodel.view.ShareCouponAssistViewModel;
import com.zalrimex.app.viewmodel.view.ShareCouponEndViewModel;
import com.zalrimex.app.viewmodel.view.ShareCouponInviteViewModel;
import com.zalrimex.app.dialog.CouponShareDialog;

import com.f2prateek.rx.preferences2.Preference;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.ui.base.ActivityViewInterface;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.RxSharedPreference;
import io.pritatec.rx.event.EventBus;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;

import org.jetbrains.annotations.NotNull;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

//领取优惠券
public class ShareCouponViewModel extends BaseViewModel<ActivityViewInterface<HtmlCardBinding>> {
    /**
     * Set true when a detail request finishes, whether it succeeded or failed.
     */
    public ObservableBoolean loaded=new ObservableBoolean();
    /**
     * True only while the assist footer is shown.
     */
    public ObservableBoolean hasJoinUsers = new ObservableBoolean();

    /**
     * Current countdown subscription, kept so a reload or the end of time can dispose it.
     */
    Disposable countdownTimer;
    /**
     * Starts as an empty entity and is replaced by each loaded result; the tick handler marks this
     * instance's activity ended.
     */
    ShareCouponDetailEntity detail=new ShareCouponDetailEntity();
    public int activityId =0;//活动id

    public ShareCouponViewModel(int activityId) {
        this.activityId = activityId;
    }
    @NotNull
    private FrameLayout getHeaderContainer(){
        return  getViewInterface().getBinding().rightFrame;
    }
    private HtmlTextView getDescriptionView(){
        return getViewInterface().getBinding().htmlContent;
    }
    private void loadDetail() {
        // Errors are only printed; doFinally still marks the page loaded, so the loading state
        // ends either way.
        addDisposable(ShareRepository.getInstance().getShareCoupon(activityId,0)
                        .compose(RxVMLifecycle.bindToLifecycle(ShareCouponViewModel.this))
                        .doFinally(()->hideLoading())
                        .subscribe(c->onDetailLoaded(c)
                                ,t->t.printStackTrace()));
    }
    private void observeLogin(){
        addDisposable(EventBus.getInstance().observe(String.class,"rx_event_login")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s->onLoginEvent(s), ErrorConsumers.errorConsumerWithTag(ShareCouponViewModel.class.getSimpleName()+"_initLoginObserver_")));
    }
    private void hideLoading(){
        loaded.set(true);
    }
    private void onDetailLoaded(HttpResult<ShareCouponDetailEntity> result)throws Exception{

        // Steps run in order: status views are rebuilt, the countdown restarts for the new data,
        // the description is rendered with network images, and the share dialog is checked last.
        detail = result.getResult();
        final ShareCouponDetailEntity.Activity activity = detail.getActivity();
        bindStatus(detail);
        startCountdown(activity);
        getDescriptionView().setHtml(activity.getDescription(), new HtmlHttpImageGetter(getDescriptionView()));
        if (detail.teamStatusDone()) {
            showShareDialog(detail);
        }
    }
    private void onLoginEvent(String s)throws Exception{
        // Reloads only while the view model is attached.
        if (isAttached()){
            loadDetail();
        }
    }


    private void onCountdownTick(ShareCouponDetailEntity.Activity activity, Long s) throws Exception{
        // Each tick recomputes the time left from the clock instead of counting ticks, so a
        // delayed tick does not skew the end.
        final long t = remainingSeconds(activity);
        if (t <= 0) {
            // The timer disposes itself once time has run out, so the ended state is bound a
            // single time.
            this.countdownTimer.dispose();
            detail.getActivity().setActivityEnd();
            bindStatus(detail);
        }
    }
    private IncludeHeaderModel createTitleBar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();

        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_share_get_costly_couple)));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return builder.build();
    }
    private void startCountdown(ShareCouponDetailEntity.Activity activity) {
        // A countdown runs only for activities in progress that end within an hour, 0 < t <= 3600
        // seconds. For example, 90 minutes left starts no timer.
        // The old timer is disposed first so reloads, such as after login, don't stack
        // timers.
        if (this.countdownTimer != null) {
            this.countdownTimer.dispose();
        }
        if (activity.isStatusProgress()) {
            final long t = remainingSeconds(activity);
            if (t > 0 && t <= 3600) {
                addDisposable(this.countdownTimer = Flowable.interval(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s->onCountdownTick(activity,s),e1->e1.printStackTrace()));
            }
        }
    }
    private void bindStatus(ShareCouponDetailEntity detail) {
        // Both frames are emptied first so a rebind replaces views instead of adding to them.
        getHeaderContainer().removeAllViews();
        getFooterContainer().removeAllViews();
        // Status 4 shows only the ended header with no footer; any other status shows the invite
        // header.
        if (detail.getActivity().getStatus() == 4) {
            ShareCouponEndViewModel endVM = new ShareCouponEndViewModel();
            ViewPagerBinder.bind(getHeaderContainer(), endVM);
            hasJoinUsers.set(false);
        } else {
            ShareCouponInviteViewModel inviteVM = new ShareCouponInviteViewModel(detail,getViewInterface().getActivity());
            ViewPagerBinder.bind(getHeaderContainer(), inviteVM);

            // The assist footer appears only for first-order activities that already have at least
            // one joined user.
            if (detail.getActivity().isTypeFirstOrder() && detail.getJoinUsersNum() > 0) {
                ShareCouponAssistViewModel assistVM = new ShareCouponAssistViewModel(detail);
                ViewPagerBinder.bind(getFooterContainer(), assistVM);
                hasJoinUsers.set(true);
            }else {
                hasJoinUsers.set(false);
            }
        }
    }
    private void showShareDialog(ShareCouponDetailEntity detail) {
        if (detail.teamStatusDone()) {
            // The key includes the activity id, so each activity has its own flag; it is set
            // before showing, so the dialog appears at most once per activity even when the detail
            // loads again.
            Preference<Boolean> rx =  RxSharedPreference.getInstance().getBoolean("share_coupon_dialog_show" + detail.getActivity().getId(), false);
            if (!rx.get()) {
                rx.set(true);
                new CouponShareDialog(this.getContext(), detail.getCoupon()).show();
            }
        }
    }
    private long remainingSeconds(ShareCouponDetailEntity.Activity activity) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        // Dashes are turned into dots so both dash- and dot-separated end times fit the pattern,
        // which is read in the device's default time zone.
        String endedAt = activity.getEndedAt().replaceAll("-",".");
        Date endTime = new Date();
        try {
            endTime = formatter.parse(endedAt);
        } catch (ParseException parseException) {
            parseException.printStackTrace();
        }
        // Integer division truncates, e.g. 1500 ms left gives 1 second; a past end time gives a
        // negative number.
        return (endTime.getTime() - System.currentTimeMillis()) / 1000;
    }
    @NotNull
    private FrameLayout getFooterContainer(){
        return  getViewInterface().getBinding().leftFrame;
    }
    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void onViewBound(View view) {
        AutoSizeConfig.getInstance().stop(getViewInterface().getActivity());
        ViewPagerBinder.bind(getViewInterface().getBinding().dataModel,
                this,
                createTitleBar());
        // The login observer is registered before the first load, so a login during that load
        // still causes a reload.
        observeLogin();
        loadDetail();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_share_coupon;
    }
}
