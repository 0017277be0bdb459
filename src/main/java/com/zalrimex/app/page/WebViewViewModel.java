/*
 * Hosts a web page chosen by the launching intent. onViewBound reads the title, content and
 * content type, binds a header with back, title and share items, and hands the content to a bridge
 * web view model. URL content gets extra query parameters, with a session token added only for
 * shop URLs. The web view callbacks fill in a missing title, finish the activity on URL override,
 * and parse bridge messages. A "web_share" message with a numeric id loads the share data, which
 * the share button needs before it opens its dialog.
 */
package com.zalrimex.app.page;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.ActivityWebViewBindingBase;
import com.zalrimex.app.dialog.ShareDialog;
import com.zalrimex.app.entity.ScreenHotModel;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.view.activity.WebViewActivity;
import com.zalrimex.app.viewmodel.view.BridgeWebViewModel;
import com.tencent.smtt.sdk.WebView;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.base.holder.BaseBindingHolder;
import io.pritatec.utils.action.Action1;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.utils.util.UrlUtils;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.common.base.BaseWebViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import java.util.HashMap;

public class WebViewViewModel extends BaseViewModel<BaseBindingHolder<ActivityWebViewBindingBase>> {

    private IncludeHeaderModel toolbar;
    private TitleBarModel.NumberedTitleModel titleItem;
    private TitleBarModel shareItem;
    private String pageTitle;
    private String pageContent;
    private String shareId;
    private ScreenHotModel shareModel;

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_web_view;
    }

    /**
     * 给url添加公共参数（token 只给本站页面）
     */
    private String appendToken(String url) {
        // Example: a shop URL with query a=1 ends with a=1&token=<session id>&ws_code=sampleshop;
        // any other URL gets only the ws_code parameter.
        Uri.Builder urlBuilder = Uri.parse(url).buildUpon();
        if (BridgeWebViewModel.isShopUrl(url)) {
            urlBuilder.appendQueryParameter("token", UserSession.getInstance().getSessionId());
        }
        urlBuilder.appendQueryParameter("ws_code", "sampleshop");
        return urlBuilder.build().toString();
    }

    /**
     * 加载分享的内容
     */
    private void loadShareInfo(int shareId) {
        addDisposable(UserApi.getInstance().fetchActiveSnapshot(shareId)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onShareInfoLoaded, Throwable::printStackTrace));
    }

    private void onShareInfoLoaded(HttpResult result) throws Exception {
        // Stored as returned; the share click handler treats a null model as nothing to share.
        shareModel = (ScreenHotModel) result.getResult();
    }

    private void onTitleReceived(WebView view) {
        // 在有标题的情况下使用原标题
        if (titleItem != null && view != null && StringUtils.hasBlank(pageTitle)) {
            titleItem.setTitle(view.getTitle());
            pageTitle = view.getTitle();
        }
    }

    private void closeOnLoad(WebView view) {
        // Any overridden URL closes the activity, as long as the callback passes a web view.
        if (view != null) {
            getViewInterface().getActivity().finish();
        }
    }

    private void handleUrlScheme(String url) {
        if (!TextUtils.isEmpty(url)) {
            HashMap<String, String> q = PageRouter.parseQueryParams(url);
            String type = q.get("type");
            // Only messages whose query has type=web_share are acted on; all others are ignored.
            if ("web_share".equals(type)) {
                shareId = q.get("id");
                if (!TextUtils.isEmpty(shareId)) {
                    try {
                        // A non-numeric id such as "abc" is dropped: shareId becomes null, and
                        // neither the divider nor the share request is triggered.
                        int id = Integer.parseInt(shareId);
                        shareItem.setShowDivider(true);
                        loadShareInfo(id);
                    } catch (NumberFormatException e) {
                        shareId = null;
                    }
                }
            }
        }
    }

    private IncludeHeaderModel buildShareToolbar() {
        // Runs after onViewBound has read pageTitle from the intent; otherwise the title item
        // would be built from null.
        titleItem = new TitleBarModel.NumberedTitleModel(pageTitle);

        shareItem = new TitleBarModel();
        shareItem.setIcon(R.drawable.ic_share);
        shareItem.setShowDivider(false);
        shareItem.setIconPadding(R.color.color_333333);
        shareItem.setHeight(getDimensionPixelSize(R.dimen.dp_22));
        shareItem.setWidth(getDimensionPixelSize(R.dimen.dp_22));
        shareItem.setTitleMargin(getDimensionPixelSize(R.dimen.dp_12));
        shareItem.setClickCallback(new Action1<View>() {
            @Override
            public void call(View view) {
                // Clicks do nothing until share data has loaded. shareId is parsed again here and
                // is numeric whenever it is non-empty, because handleUrlScheme clears it on a
                // parse failure; an empty id becomes 0.
                if (shareModel != null) {
                    ShareDialog shareDialog = new ShareDialog(
                            getContext(),
                            getViewInterface().getActivity(),
                            TextUtils.isEmpty(shareId) ? 0 : Integer.parseInt(shareId),
                            pageTitle,
                            shareModel.getScreen_hot_img_src(),
                            shareModel.getWechat_share_img_src(),
                            shareModel.getUrl_path(),
                            pageContent
                    );
                    shareDialog.show();
                }
            }
        });

        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.addRightItem(titleItem);

        // The context is cast to Activity here and in onViewBound, so this view model must be
        // bound inside an activity.
        TitleBarModel backItem = new TitleBarModel.BackButtonModel((Activity) getContext());
        backItem.setIcon(R.drawable.ic_back);
        builder.addLeftItem(backItem);
        builder.addCenterItem(shareItem);
        toolbar = builder.build();
        return toolbar;
    }

    @Override
    public void onViewBound(View view) {
        Intent intent = ((Activity) getContext()).getIntent();
        pageTitle = intent.getStringExtra(WebViewActivity.EXTRA_KEY_TITLE);
        pageContent = intent.getStringExtra(WebViewActivity.EXTRA_KEY_CONTENT);
        // The type is null when the extra is absent; the URL branch is then skipped and the
        // content passes through unchanged.
        BaseWebViewModel.WebContentType contentType = (BaseWebViewModel.WebContentType) intent.getSerializableExtra(WebViewActivity.EXTRA_KEY_WEB_CONTENT_TYPE);
        ViewPagerBinder.bind(getViewInterface().getBinding().contentVModel, buildShareToolbar());
        String content = pageContent;
        if (contentType == BaseWebViewModel.WebContentType.URL) {
            // Only content that UrlUtils accepts as a URL gets the extra parameters; anything else
            // is loaded exactly as given.
            if (UrlUtils.isUrl(pageContent)) {
                content = appendToken(pageContent);
            }
        }
        BridgeWebViewModel webViewModel = new BridgeWebViewModel(contentType, content);
        webViewModel.setOnLoadFinished(this::onTitleReceived);
        webViewModel.setOnUrlOverride(this::closeOnLoad);
        webViewModel.setOnMessageReceived(this::handleUrlScheme);
        ViewPagerBinder.bind(getViewInterface().getBinding().linearContent, webViewModel);
    }

}
