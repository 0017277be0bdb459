/*
 * Login screen backed by OneKeyLoginViewModel that closes on touch: onResume() records the time,
 * and onTouchEvent() finishes the activity once more than two seconds have passed since then.
 * start() uses NEW_TASK with CLEAR_TOP, so a non-Activity Context can launch it.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import com.zalrimex.app.page.OneKeyLoginViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class SYLoginActivity extends BaseSensorsDataVModelActivity<OneKeyLoginViewModel> {

    /**
     * 页面恢复显示的时间点
     */
    protected long lastResumeTime;

    public static void start(Context context) {
        Intent intent = new Intent(context, SYLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so the window restarts each time: resumed at t=0, a touch at 1500
        // ms keeps the screen open, while one at 2500 ms finishes it.
        lastResumeTime = System.currentTimeMillis();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 恢复显示超过两秒后，触摸即关闭页面
        if (System.currentTimeMillis() - lastResumeTime > 2000) {
            finish();
        }
        // The event still reaches super even after finish() is called.
        return super.onTouchEvent(event);
    }

    @Override
    public void onViewAttached(OneKeyLoginViewModel viewModel) {

    }

    @Override
    public OneKeyLoginViewModel createViewModel() {
        return new OneKeyLoginViewModel();
    }
}
