/*
 * Hosts a WebViewViewModel page whose title, content and WebContentType arrive as extras under the
 * public key constants. onPause() records whether the user is logged out, and onResume() uses that
 * flag. If the user left while logged out and comes back logged in, the activity relaunches itself
 * from its own Intent extras and finishes, so the page is rebuilt for the new session.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.page.WebViewViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

import io.pritatec.viewmodel.common.base.BaseWebViewModel;
import io.pritatec.vmodel.BaseViewModel;

public class WebViewActivity extends BaseSensorsDataVModelActivity {

    /**
     * Set on each pause to whether the user was logged out, so only a resume after a fresh login
     * restarts the page.
     */
    private boolean paused;

    @Override
    public void onViewAttached(BaseViewModel baseViewModel) {

    }

    @Override
    public BaseViewModel createViewModel() {
        return new WebViewViewModel();
    }

    /**
     * Shared by start() and onResume(). onResume() reads these keys back from the current Intent
     * to rebuild an identical launch.
     */
    public static String EXTRA_KEY_TITLE = "title";
    public static String EXTRA_KEY_CONTENT = "content";
    public static String EXTRA_KEY_WEB_CONTENT_TYPE = "webContentType";

    public static void start(Context context, String title, String content, BaseWebViewModel.WebContentType type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_CONTENT, content);
        intent.putExtra(EXTRA_KEY_WEB_CONTENT_TYPE, type);
        context.startActivity(intent);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Set again on every pause, so a later pause while logged in clears an earlier true value.
        paused = !UserSession.getInstance().isLoggedIn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopen the page once the user comes back logged in
        if (paused) {
            if (UserSession.getInstance().isLoggedIn()) {
                // The content type is read back with getSerializableExtra and a cast, matching how
                // start() stored the enum value.
                start(this, getIntent().getStringExtra(EXTRA_KEY_TITLE), getIntent().getStringExtra(EXTRA_KEY_CONTENT),(BaseWebViewModel.WebContentType) getIntent().getSerializableExtra(EXTRA_KEY_WEB_CONTENT_TYPE));
                // Finishing this instance after starting the copy leaves only the fresh page on
                // the back stack.
                finish();
            }
        }
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
