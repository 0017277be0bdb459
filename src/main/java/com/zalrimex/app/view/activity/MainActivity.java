/*
 * Hosts the main tabbed screen and runs a one-shot, delayed page jump. Other code stores an action
 * with setPageJumpAction. When the view attaches or a new intent arrives, scheduleJump waits one
 * second and then calls the action on the main thread and clears it; with no action pending, it
 * tracks an app start unless a new intent has arrived. finish and onDestroy cancel the timer and
 * drop the action.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.azoya.cecsfn.R;
import com.zalrimex.app.page.MainViewModel;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.RxUtils;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.action.Action1;
import io.pritatec.utils.util.AppExitUtils;
import io.pritatec.utils.util.StatusBarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseSensorsDataVModelActivity<MainViewModel> {

    /**
     * Static, so an action set before the activity exists is still there when the activity
     * attaches.
     */
    private static Action1<Context> pageJumpAction;

    private static Disposable jumpDisposable;

    // Set once the activity has received a new intent
    public static boolean onNewIntent = false;

    // Runs the pending page jump action after one second, otherwise tracks the app start
    private void scheduleJump() {
        if (pageJumpAction != null) {

            // Disposing the previous timer first means two quick calls give one jump, not two.
            RxUtils.disposeQuietly(jumpDisposable);
            jumpDisposable = Observable.timer(1, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(this::runPageJumpAction)
                    .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer());
        } else {
            // Once a new intent has set the flag, this path tracks nothing.
            if (!onNewIntent)
                SensorsTracker.trackAppStartSimple(1, 1);
        }
    }

    private static void reportLaunch() {

        try {
            // Closes every other activity so MainActivity is left on its own; any error is printed
            // and swallowed.
            ActivityUtils.finishAllActivitiesExcept(MainActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void runPageJumpAction(Long ignore) throws Exception {
        try {
            pageJumpAction.call(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when the action threw, so a failing jump runs only once.
        resetPageJumpAction();
    }

    public static void resetPageJumpAction() {
        pageJumpAction = null;
    }

    public static void setPageJumpAction(Action1<Context> action) {
        pageJumpAction = action;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        RxUtils.disposeQuietly(jumpDisposable);
        resetPageJumpAction();
    }

    public void onViewAttached(MainViewModel viewModel) {
        StatusBarUtils.setTranslucentStatus(this);
        scheduleJump();
    }

    @Override
    public MainViewModel createViewModel() {
        int data = getIntent().getIntExtra("data", 0);
        // An index outside 0 to 4 falls back to tab 0; for example, 7 or -1 becomes 0.
        if (data < 0 || data > 4) {
            data = 0;
        }
        return new MainViewModel(data);
    }

    @Override
    public void onBackPressed() {
        AppExitUtils.exitOnBackPress(getContext(), getString(R.string.str_exit_press_message,
                getString(com.allpayx.sdk.R.string.app_name)));
    }

    public static void start(Context context, int data) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("data", data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        // Runs after startActivity and closes every activity except MainActivity.
        reportLaunch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.disposeQuietly(jumpDisposable);
        resetPageJumpAction();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onNewIntent = true;
        // The default of -1 marks a missing extra. Like any value outside 0 to 4, it leaves the
        // current tab unchanged.
        int savedIndex = intent.getIntExtra("data", -1);
        if (savedIndex >= 0 && savedIndex <= 4) {
            getViewModel().setCurrentTab(savedIndex);
            getViewModel().selectPage(savedIndex);
        }
        scheduleJump();
    }

    /**
     * Left empty, so this activity sends no page-view event of its own here.
     */
    @Override
    public void trackPageView() {
    }

    @Override
    public int getSensorsDataPageId() {
        // The id follows the selected tab, so it changes as the user switches tabs.
        return getViewModel().getCurrentTabCode();
    }

    @Override
    public int getSensorsDataReferPageId() {
        return getViewModel().getPreviousTabCode();
    }
}
