/*
 * Handles an incoming scheme URI: it saves the query's promotion fields through ChannelCache, and
 * if the host carries a link_type, it stores a deferred jump on MainActivity that opens the target
 * page and records the app start. It then starts MainActivity and finishes itself.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.net.Uri;

import com.zalrimex.app.api3.ChannelCache;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.PageRouter;

import io.pritatec.library.ui.activity.BaseFragmentActivity;
import io.pritatec.log.Logger;
import io.pritatec.utils.action.Action1;
import io.pritatec.utils.util.NumberUtils;
import io.pritatec.utils.util.StringUtils;

import java.util.HashMap;

/**
 * 外链接Scheme
 */
public class SchemeActivity extends BaseFragmentActivity {

    @Override
    public void beforeInitView() {
        Uri data = getIntent().getData();
        if (data != null) {
            try {
                Logger.d("scheme uri: " + data.toString());
                // The host string goes through the same parser as the query, and link_type and
                // link_id are looked up in that result, not in the query.
                HashMap<String, String> paramsMap_data = PageRouter.parseQueryParams(data.getHost());
                HashMap<String, String> paramsMap_inviter = PageRouter.parseQueryParams(data.getQuery());
                String promotion_source = paramsMap_inviter.get("promotion_source");
                String track_code = paramsMap_inviter.get("track_code");
                String user_id = paramsMap_inviter.get("user_id");
                String w_tag = paramsMap_inviter.get("w_tag");
                // Always passed to saveChannel as an empty string; it is never read from the URI.
                String coupon_topic_id = "";
                // Promotion info is saved even when its keys are missing, passing along the value
                // ChannelCache already stores.
                ChannelCache.getInstance().saveChannel(promotion_source, track_code, user_id, w_tag, coupon_topic_id, ChannelCache.getInstance().getStoredValue());
                final String linkType = paramsMap_data.get("link_type");
                final String linkId = paramsMap_data.get("link_id");
                // Without a non-blank link_type, no jump is stored and MainActivity opens
                // normally.
                if (StringUtils.isAllNotBlank(linkType)) {
                    // The jump is not performed here; it is kept on MainActivity as an Action1
                    // that gets a Context when called, which is why linkType and linkId are final.
                    MainActivity.setPageJumpAction(new Action1<Context>() {
                        @Override
                        public void call(Context context) {
                            PageRouter.openPage(context, NumberUtils.toInt(linkType), linkId);
                            // The second tracking argument is 2 when MainActivity.onNewIntent is
                            // set and 1 otherwise; the other arguments are identical in both
                            // branches.
                            if (MainActivity.onNewIntent ) {
                                SensorsTracker.trackAppStartWithLink(3, 2, NumberUtils.toInt(linkType), NumberUtils.toInt(linkId));
                            }else {
                                SensorsTracker.trackAppStartWithLink(3, 1, NumberUtils.toInt(linkType), NumberUtils.toInt(linkId));
                            }
                        }
                    });
                }
                // MainActivity is started both here and in the catch below, so a link that throws
                // while parsing still lands on the main screen.
                MainActivity.start(this);
            } catch (Exception e) {
                MainActivity.start(this);
                e.printStackTrace();
            }
        }
        // Reached on every path; with a null URI, the activity closes without starting
        // MainActivity.
        finish();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
