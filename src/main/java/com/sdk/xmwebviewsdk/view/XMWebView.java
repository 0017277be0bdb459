package com.sdk.xmwebviewsdk.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;

import com.sdk.xmwebviewsdk.interf.HttpResponseCallBack;
import com.sdk.xmwebviewsdk.interf.OnComfirmDialogClickListener;
import com.sdk.xmwebviewsdk.interf.OnFinishListener;
import com.sdk.xmwebviewsdk.interf.OnItemSelectListener;
import com.sdk.xmwebviewsdk.interf.WebviewCallBack;
import com.sdk.xmwebviewsdk.manager.RecorderManager;
import com.sdk.xmwebviewsdk.utils.CommonUtils;
import com.sdk.xmwebviewsdk.utils.HttpUtils;
import com.sdk.xmwebviewsdk.view.dialog.ComfirmDialog;
import com.sdk.xmwebviewsdk.view.dialog.ListViewDialog;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * webview
 */

public class XMWebView extends WebView {

    //自定义H5打开文件选择回调常量
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 0xFFFE;
    /**
     * Request code for the camera photo-capture intent; the host's onActivityResult must match it
     * to answer the pending file callback.
     */
    public static final int HTML_PHOTO_PICTURE_ANDROID_5 = 0xFFFC;
    /**
     * Request code for the video-capture intent started from the video chooser dialog.
     */
    public static final int HTML_CAMERA_ANDROID_5 = 0xFFFA;

    /**
     * Set by casting the constructor Context, so building this view from a non-Activity Context
     * throws ClassCastException; it is needed for startActivityForResult and requestPermissions.
     */
    private Activity context;

    /**
     * Page file-input callback waiting for an activity result; it is set just before each chooser
     * or capture activity starts and set to null here only when starting a capture intent throws.
     */
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;

    /**
     * Only one progress dialog is kept; showProgress replaces it only when there is none or it is
     * no longer showing.
     */
    private ProgressDialog dialog;

    /**
     * Optional host hooks; while null, bridge messages and WebRTC events are dropped and main-page
     * load errors fall back to the error view.
     */
    private WebviewCallBack mWebviewCallBack;

    private LocationManager mLocationManager;
    private MyLocationListener mLocationListener;
    /**
     * Bound to the Looper of the thread that runs the constructor; it carries the 60-second
     * recording timer and the upload and init results.
     */
    private Handler mHandler;
    /**
     * Non-null only between the recorder reporting it is prepared and the recording being stopped,
     * cancelled or timed out; recordStop and recordCancel act only while it is set.
     */
    private MyTimerTaskRunnable myTimerTaskRunnable;

    /**
     * Singleton obtained for the app's audio directory; onDestory cancels it and sets this field
     * to null.
     */
    private RecorderManager mRecorderManager;

    /**
     * Error view placed in the parent by setNetErrorView and shown in place of this view when the
     * main document fails to load.
     */
    private View mNetErrorView;

    /**
     * Both constructors run initView, so either one requires an Activity context.
     */
    public XMWebView(Context context) {
        super(context);
        initView(context);
    }

    public XMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The context field must be assigned first, because initLocation and initRecord both read it.
     */
    private void initView(Context context){
        this.context = (Activity) context;
        mHandler = new Handler();

        initLocation();
        initRecord();

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);

        // Every load goes to the network instead of reading from the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭缓存模式
        webSettings.setDefaultFontSize(18);//设置默认字体大小尺寸
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setDomStorageEnabled(true);//使用localStorage则必须打开

        webSettings.setGeolocationEnabled(true);

        webSettings.setMediaPlaybackRequiresUserGesture(false);//不需要手势（例如点击某个按钮）就能播放音频

        webSettings.setUseWideViewPort(true);//打开此开关，才能调整屏幕大小，才能通过设置浏览器默认比例调整初始图片大小
        webSettings.setLoadWithOverviewMode(true);//自适应屏幕

        //设置webChromeClient
        setWebChromeClient(new MyWebChromeClient());
        //设置webViewClient
        setWebViewClient(new MyWebViewClient());
        //设置Java与js相互调用
        addJavascriptInterface(new JavaScriptFunction(),"AndroidXM");

        // This static switch applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(true);//开启谷歌远程调试

        //设置可下载数据
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not fetched in-app; the URL is handed to whatever app handles
                // ACTION_VIEW, and any failure to start it, such as no matching app, is ignored.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    XMWebView.this.context.startActivity(intent);
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Only looks up the service and builds the listener; no updates are requested until the page
     * calls getLocation.
     */
    private void initLocation(){
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mLocationListener = new MyLocationListener();
    }
    
    /**
     * Recording start is asynchronous: recordStart only prepares the recorder, and this listener
     * reports the start to the page once the recorder says it is ready.
     */
    private void initRecord(){
        mRecorderManager = RecorderManager.getInstance(CommonUtils.getAudioDir(context));
        mRecorderManager.setOnAudioStateListener(new RecorderManager.AudioStateListener() {
            @Override
            public void wellPrepared() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        loadUrl("javascript:hollyRecordStart()");
                        JSHookAop.loadUrl(XMWebView.this, "javascript:hollyRecordStart()");
                        myTimerTaskRunnable = new MyTimerTaskRunnable();
                        // 60 * 1000 = 60000 ms, so a recording stops and uploads on its own after
                        // one minute unless recordStop or recordCancel removes this runnable
                        // first.
                        mHandler.postDelayed(myTimerTaskRunnable, 60 * 1000);
                    }
                });
            }
        });
    }

    /**
     * On API 23 and later it asks for all seven permissions at once with request code 1; the
     * result arrives in the host Activity's onRequestPermissionsResult.
     */
    private void initRequestPermissions(){
        //请求所需权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE}, 1);
        }
    }

    /**
     * The host Activity reads the pending callback here in onActivityResult, passes the chosen
     * Uris or null, and should then clear it with the setter.
     */
    public ValueCallback<Uri[]> getmUploadMessageForAndroid5() {
        return mUploadMessageForAndroid5;
    }

    public void setmUploadMessageForAndroid5(ValueCallback<Uri[]> mUploadMessageForAndroid5) {
        this.mUploadMessageForAndroid5 = mUploadMessageForAndroid5;
    }

    /**
     * When a dialog is already showing, the call does nothing, so the new message and cancel flag
     * are ignored.
     */
    protected void showProgress(String message, boolean cancel) {

        if (dialog == null || !dialog.isShowing()){
            dialog = new ProgressDialog(context);
            dialog.setCancelable(cancel);
            dialog.setMessage(message);
            dialog.show();
        }
    }

    /**
     * Does nothing when no dialog was ever shown or it is already gone.
     */
    protected void dismissProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Tears down the web content first (child views, the bridge, the WebView itself), then stops
     * location updates and cancels the recorder, setting both fields to null.
     */
    public void onDestory() {
        removeAllViews();
        removeJavascriptInterface("AndroidXM");
        destroy();
        if (mLocationManager != null) {
            removeLocationUpdatesListener();
            mLocationManager = null;
        }
        if (mRecorderManager != null){
            mRecorderManager.cancel();
            mRecorderManager = null;
        }
    }

    /**
     * removeUpdates is only reached when the location permission check passes; without it the
     * method returns at once.
     */
    private void removeLocationUpdatesListener() {
        if (!CommonUtils.checkPermission(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
            return;
        }
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    /**
     * resumeTimers and pauseTimers act on JavaScript timers and layout for every WebView in the
     * process, not only this instance.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseTimers();
    }


    /**
     * Routes link clicks and reports main-page load failures.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 其他站点的链接交给系统打开，不在带 AndroidXM 的页面里加载
            if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")
                    || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(String.valueOf(view.getUrl())).getHost())) {
                // Failures to start an external app, such as no app handling the scheme, are
                // ignored, so the click does nothing.
                try {
                    XMWebView.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {

                }
            } else {
                view.loadUrl(url);
                JSHookAop.loadUrl(view, url);
            }
            return true;
        }

        /**
         * Only an error whose request URL equals the current page URL swaps in the error view;
         * failed sub-resources such as images leave the page visible. A host callback returning
         * true marks the error handled and the view is left alone.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (mWebviewCallBack == null) {
                if (request.getUrl().toString().equals(view.getUrl()) && mNetErrorView != null) {
                    mNetErrorView.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                }
            } else {
                if (!mWebviewCallBack.onReceivedError(request.getUrl().toString(), error.getErrorCode())) {
                    if (request.getUrl().toString().equals(view.getUrl()) && mNetErrorView != null) {
                        mNetErrorView.setVisibility(View.VISIBLE);
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        /**
         * The user's choice is passed with retain=false, so the origin is asked again on the next
         * request.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            new ComfirmDialog(context, "提示", origin + " 请求获取您的位置", "拒绝", "允许", new OnComfirmDialogClickListener() {
                @Override
                public void onLeftClick(Dialog dialog) {
                    callback.invoke(origin, false, false);
                    dialog.dismiss();
                }

                @Override
                public void onRightClick(Dialog dialog) {
                    callback.invoke(origin, true, false);
                    dialog.dismiss();
                }
            }).show();
        }

        //使用Android5用这个方法
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            openFileChooserImplForAndroid5(filePathCallback, fileChooserParams);
            // Returning true takes ownership of filePathCallback, which must then get exactly one
            // onReceiveValue call, either Uris or null, or the page's file input stays blocked.
            return true;
        }

        //使用Android5用这个方法
        private void openFileChooserImplForAndroid5(final ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {

            if (fileChooserParams.getAcceptTypes().length == 0){
                mUploadMessageForAndroid5 = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT); //android.intent.action.GET_CONTENT
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                context.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            }else {
                String mimeType = fileChooserParams.getAcceptTypes()[0];
                if(mimeType.startsWith("image")){
                    List<String> datas = new ArrayList<>();
                    datas.add("图片");
                    datas.add("拍照");
                    new ListViewDialog.Builder(context)
                            .setTitle("请选择以下操作")
                            .setDatas(datas)
                            .setOnItemClickListener(new OnItemSelectListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Position 0 picks from existing images, position 1 takes a
                                    // new photo; the callback is stored only once an activity is
                                    // actually started.
                                    if (position == 0){
                                        mUploadMessageForAndroid5 = uploadMsg;
                                        Intent i = new Intent(Intent.ACTION_GET_CONTENT); //android.intent.action.GET_CONTENT
                                        i.addCategory(Intent.CATEGORY_OPENABLE);
                                        i.setType("image/*");
                                        context.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
                                    }else if (position == 1){
                                        // Permissions are checked here, not requested; on a
                                        // missing one the page callback gets null at once so the
                                        // file input is released.
                                        if (!CommonUtils.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            CommonUtils.showToast(context, "没有写入存储权限");
                                            uploadMsg.onReceiveValue(null);
                                            return;
                                        }

                                        if (!CommonUtils.checkPermission(context, Manifest.permission.CAMERA)) {
                                            CommonUtils.showToast(context, "没有相机权限");
                                            uploadMsg.onReceiveValue(null);
                                            return;
                                        }

                                        // If building or starting the capture intent throws, the
                                        // page gets null and the stored callback is cleared, so
                                        // the host never answers it a second time.
                                        try {
                                            mUploadMessageForAndroid5 = uploadMsg;
                                            context.startActivityForResult(CommonUtils.getPhotoIntent(context, CommonUtils.getPhotoPicturePath(context)), HTML_PHOTO_PICTURE_ANDROID_5);
                                        } catch (Exception e) {
                                            uploadMsg.onReceiveValue(null);
                                            mUploadMessageForAndroid5 = null;
                                            CommonUtils.showToast(context, e.getMessage());
                                        }
                                    }
                                }
                            })
                            .setOnFinishListener(new OnFinishListener() {
                                @Override
                                public void onFinish() {
                                    // When the choice dialog finishes, the page callback is given
                                    // null.
                                    uploadMsg.onReceiveValue(null);
                                }
                            })
                            .onCreate().show();
                }else if (mimeType.startsWith("video")){
                    List<String> datas = new ArrayList<>();
                    datas.add("视频文件");
                    datas.add("录像");
                    new ListViewDialog.Builder(context)
                            .setTitle("请选择以下操作")
                            .setDatas(datas)
                            .setOnItemClickListener(new OnItemSelectListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Same two-option layout as the image branch: position 0 picks
                                    // a video file, position 1 records one with the camera under
                                    // HTML_CAMERA_ANDROID_5.
                                    if (position == 0) {
                                        mUploadMessageForAndroid5 = uploadMsg;
                                        Intent i = new Intent(Intent.ACTION_GET_CONTENT); //android.intent.action.GET_CONTENT
                                        i.addCategory(Intent.CATEGORY_OPENABLE);
                                        i.setType("video/*");
                                        context.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
                                    }else if (position == 1){
                                        if (!CommonUtils.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            CommonUtils.showToast(context, "没有写入存储权限");
                                            uploadMsg.onReceiveValue(null);
                                            return;
                                        }

                                        if (!CommonUtils.checkPermission(context, Manifest.permission.CAMERA)) {
                                            CommonUtils.showToast(context, "没有相机权限");
                                            uploadMsg.onReceiveValue(null);
                                            return;
                                        }

                                        try {
                                            mUploadMessageForAndroid5 = uploadMsg;
                                            context.startActivityForResult(CommonUtils.getVideoIntent(context), HTML_CAMERA_ANDROID_5);
                                        } catch (Exception e) {
                                            uploadMsg.onReceiveValue(null);
                                            mUploadMessageForAndroid5 = null;
                                            CommonUtils.showToast(context, e.getMessage());
                                        }
                                    }
                                }
                            })
                            .setOnFinishListener(new OnFinishListener() {
                                @Override
                                public void onFinish() {
                                    uploadMsg.onReceiveValue(null);
                                }
                            })
                            .onCreate().show();
                }else {
                    // Any other first type, such as audio or documents, opens the unfiltered
                    // chooser.
                    mUploadMessageForAndroid5 = uploadMsg;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT); //android.intent.action.GET_CONTENT
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    context.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
                }
            }

        }

        /**
         * Grants every resource the page asked for when the user taps allow; deny refuses the
         * whole request.
         */
        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            new ComfirmDialog(context, "提示", request.getOrigin() + " 请求使用相机或麦克风", "拒绝", "允许", new OnComfirmDialogClickListener() {
                @Override
                public void onLeftClick(Dialog dialog) {
                    request.deny();
                    dialog.dismiss();
                }

                @Override
                public void onRightClick(Dialog dialog) {
                    request.grant(request.getResources());
                    dialog.dismiss();
                }
            }).show();
        }
    }

    private class JavaScriptFunction {

        @JavascriptInterface
        public void message(String json) {
            if (mWebviewCallBack != null) {
                mWebviewCallBack.message(json);
            }
        }

        /**
         * Asks for one fix and sends it to hollyGetLocation; each failure path calls
         * hollyGetLocationFailed with a reason instead.
         */
        @JavascriptInterface
        public void getLocation() {
            if (!CommonUtils.checkPermission(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
                myLoadUrl("javascript:hollyGetLocationFailed('没有定位权限')");
                return;
            }

            // getProviders(true) lists only enabled providers; network is preferred over GPS, and
            // with neither enabled the page is told that no provider is available.
            List<String> providers = mLocationManager.getProviders(true);
            String locationProvider = "";
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                locationProvider = LocationManager.NETWORK_PROVIDER;
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                locationProvider = LocationManager.GPS_PROVIDER;
            } else {
                myLoadUrl("javascript:hollyGetLocationFailed('没有可用的位置提供器')");
                return;
            }

            try {
                // A minimum time of 0 and distance of 0 ask for updates as fast as possible;
                // MyLocationListener unregisters after the first fix, so each call yields one
                // location.
                mLocationManager.requestLocationUpdates(locationProvider, 0, 0, mLocationListener);
            } catch (Exception e) {
                myLoadUrl("javascript:hollyGetLocationFailed('定位失败,可能没有定位权限')");
            }
        }

        @JavascriptInterface
        public void recordStart() {
            if (!CommonUtils.checkPermission(context, Manifest.permission.RECORD_AUDIO)){
                myLoadUrl("javascript:hollyRecordFailed('没有录音权限')");
                return;
            }

            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                myLoadUrl("javascript:hollyRecordFailed('当前暂无内存卡')");
                return;
            }

            try {
                mRecorderManager.prepareAudio();
            } catch (Exception e) {
                mRecorderManager.release();
                myLoadUrl("javascript:hollyRecordFailed('没有录音权限')");
            }
        }

        @JavascriptInterface
        public void recordStop(){
            post(new Runnable() {
                @Override
                public void run() {
                    myLoadUrl("javascript:hollyRecordStop()");
                    if (myTimerTaskRunnable != null) {
                        mHandler.removeCallbacks(myTimerTaskRunnable);
                        myTimerTaskRunnable = null;
                        uploadRecord();
                    }
                }
            });
        }

        @JavascriptInterface
        public void recordCancel(){
            post(new Runnable() {
                @Override
                public void run() {
                    myLoadUrl("javascript:hollyRecordCancel()");
                    if (myTimerTaskRunnable != null) {
                        mHandler.removeCallbacks(myTimerTaskRunnable);
                        myTimerTaskRunnable = null;
                        mRecorderManager.cancel();
                    }
                }
            });
        }

        @JavascriptInterface
        public void getHollyPermission(final String permissionType){
            post(new Runnable() {
                @Override
                public void run() {
                    if ("location".equals(permissionType)){
                        getPermission(permissionType, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                    } else if ("record_audio".equals(permissionType)){
                        getPermission(permissionType, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    } else if ("camera".equals(permissionType)){
                        getPermission(permissionType, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    } else if ("call_phone".equals(permissionType)){
                        getPermission(permissionType, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.MODIFY_AUDIO_SETTINGS});
                    }
                }
            });
        }

        @JavascriptInterface
        public void webrtcEvent(final String json){
            post(new Runnable() {
                @Override
                public void run() {
                    if (mWebviewCallBack != null){
                        mWebviewCallBack.onWebrtcEvent(json);
                    }
                }
            });
        }

        /**
         * Below API 23 permissions come from install time, so the page gets true. On 23 and later,
         * if any permission is missing, the first one for which Android suggests a rationale opens
         * a dialog that leads to app settings; if there is none, the system request dialog is
         * shown with code 1. Example: location with fine location denied once shows the settings
         * dialog for 定位权限.
         */
        private void getPermission(final String permissionType, String[] permissions){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                if (!CommonUtils.checkPermission(context, permissions)) {
                    String deniedPermission = "";
                    int length = permissions.length;
                    for (int i = 0; i < length; i++){
                        if (ActivityCompat.shouldShowRequestPermissionRationale(context, permissions[i])) {
                            deniedPermission = permissions[i];
                            break;
                        }
                    }

                    if (!TextUtils.isEmpty(deniedPermission)){
                        final String finalDeniedPermission = deniedPermission;
                        CommonUtils.mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showPermissionDialog(finalDeniedPermission);
                            }
                        });
                    } else {
                        context.requestPermissions(permissions, 1);
                    }

                    // The page gets false at once; the user's later answer in the settings dialog
                    // or system request is not reported back through this callback.
                    myLoadUrl("javascript:hollyPermissionCallback('" + permissionType + "'," + "false" + ")");
                } else {
                    myLoadUrl("javascript:hollyPermissionCallback('" + permissionType + "'," + "true" + ")");
                }
            } else {
                myLoadUrl("javascript:hollyPermissionCallback('" + permissionType + "'," + "true" + ")");
            }
        }

        /**
         * Labels the first rationale permission for the dialog text; a permission not listed, such
         * as MODIFY_AUDIO_SETTINGS, leaves the label empty.
         */
        private void showPermissionDialog(final String deniedPermission){
            String permission = "";
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(deniedPermission) || Manifest.permission.ACCESS_COARSE_LOCATION.equals(deniedPermission)){
                permission = "定位权限";
            }else if (Manifest.permission.RECORD_AUDIO.equals(deniedPermission)){
                permission = "麦克风权限";
            }else if (Manifest.permission.CAMERA.equals(deniedPermission)){
                permission = "相机权限";
            }else if (Manifest.permission.CALL_PHONE.equals(deniedPermission)){
                permission = "电话权限";
            }else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(deniedPermission)){
                permission = "存储权限";
            }

            new ComfirmDialog(context, "提示", "未获得" + permission + "," + "要使用此功能,请前往设置系统里面开启权限", "取消", "确定", new OnComfirmDialogClickListener() {
                @Override
                public void onLeftClick(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightClick(Dialog dialog) {
                    // Opens this app's details screen in system Settings, where the user can grant
                    // the permission by hand.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", XMWebView.this.context.getPackageName(), null);
                    intent.setData(uri);
                    XMWebView.this.context.startActivity(intent);
                    dialog.dismiss();
                }
            }).show();
        }

    }

    /**
     * One-shot listener: the first fix is sent to the page and the listener removes itself.
     */
    private class MyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(final Location location) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Longitude is passed before latitude, both as quoted strings.
                    String url = "javascript:hollyGetLocation('" + location.getLongitude() + "','" + location.getLatitude() + "')";
                    loadUrl(url);
                    JSHookAop.loadUrl(XMWebView.this, url);
                    removeLocationUpdatesListener();
                }
            });
        }

        /**
         * Only fixes matter here, so provider status changes are ignored.
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    /**
     * Runs one minute after the recorder is prepared and moves the work onto the view's thread
     * with post.
     */
    private class MyTimerTaskRunnable implements Runnable{
        @Override
        public void run() {
            post(new Runnable() {
                @Override
                public void run() {
                    // Clearing the field first makes a later recordStop or recordCancel skip its
                    // timer branch and not upload or cancel again.
                    myTimerTaskRunnable = null;
                    loadUrl("javascript:hollyRecordStop()");
                    JSHookAop.loadUrl(XMWebView.this, "javascript:hollyRecordStop()");
                    uploadRecord();
                }
            });
        }
    }

    /**
     * The file path is read before release, and the file is uploaded as multipart through
     * HttpUtils. The network callbacks are posted to mHandler before any loadUrl. A reply needs a
     * boolean Succeed plus VoiceUrl and VoiceTimelength strings. Example:
     * {"Succeed":true,"VoiceUrl":"u","VoiceTimelength":"5"} sends both fields to hollyRecordUpload
     * as a JSON string.
     */
    private void uploadRecord(){
        String filePath = mRecorderManager.getCurrentFilePath();
        mRecorderManager.release();
        HttpUtils.getInstance().upLoadFile("https://im.voice-upload.example/open_platform/uploadVoiceFile", filePath, new HttpUtils.HttpResponseFileCallback() {
            @Override
            public void onFailure() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadUrl("javascript:hollyRecordFailed('上传失败')");
                        JSHookAop.loadUrl(XMWebView.this, "javascript:hollyRecordFailed('上传失败')");
                    }
                });
            }

            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("Succeed")){
                                Map<String, String> data = new HashMap<String, String>();
                                // getString throws JSONException when a key is absent, which is
                                // caught below and reported as an upload failure.
                                data.put("VoiceUrl", TextUtils.isEmpty(jsonObject.getString("VoiceUrl")) ? "" : jsonObject.getString("VoiceUrl"));
                                data.put("VoiceTimelength", TextUtils.isEmpty(jsonObject.getString("VoiceTimelength")) ? "" : jsonObject.getString("VoiceTimelength"));
                                String json = new JSONObject(data).toString();
                                String url = "javascript:hollyRecordUpload('" + new JSONObject(data) + "')";
                                loadUrl(url);
                                JSHookAop.loadUrl(XMWebView.this, url);
                            }else {
                                loadUrl("javascript:hollyRecordFailed('上传失败')");
                                JSHookAop.loadUrl(XMWebView.this, "javascript:hollyRecordFailed('上传失败')");
                            }
                        } catch (JSONException e) {
                            loadUrl("javascript:hollyRecordFailed('上传失败')");
                            JSHookAop.loadUrl(XMWebView.this, "javascript:hollyRecordFailed('上传失败')");
                        }
                    }
                });
            }

            // Upload progress is not reported to the page.
            @Override
            public void onProcess(long total, long current) {

            }
        });
    }

    /**
     * Works only once this view is attached to a ViewGroup parent; otherwise the call is ignored
     * and any earlier error view stays. The view is added as the parent's last child and hidden
     * until a main-page load error.
     */
    public void setNetErrorView(View view){
        if (view != null){
            if (getParent() != null && getParent() instanceof ViewGroup){
                ViewGroup parent = (ViewGroup) getParent();
                parent.addView(view, parent.getChildCount());
                view.setVisibility(View.GONE);
                mNetErrorView = view;
            }
        }
    }

    /**
     * Reverses the swap done on a load error, hiding the error view and showing this one, then
     * reloads the current URL.
     */
    public void setNetNormalView(){
        setVisibility(View.VISIBLE);
        if (mNetErrorView != null){
            mNetErrorView.setVisibility(View.GONE);
        }
        reload();
    }

    public void setWebviewCallback(WebviewCallBack webviewCallBack){
        mWebviewCallBack = webviewCallBack;
    }

    /**
     * Shows a non-cancelable progress dialog while CommonUtils resolves the start URL from the
     * server type, token, key and params. On success it waits 100 ms on mHandler, dismisses the
     * dialog and loads the URL. On failure it dismisses the dialog and calls onInitFailure. Call
     * it from a thread with a Looper, typically the UI thread.
     */
    public void initWebView(int serverType, String vipSdkToken, String vipSdkKey, final Map<String, String> params, final InitCallBack callBack){
        showProgress("请稍后...", false);
        CommonUtils.initCloudUrl(serverType, vipSdkToken, vipSdkKey, params, new HttpResponseCallBack<String>() {
            @Override
            public void onSuccess(final String url) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        loadUrl(url);
                        JSHookAop.loadUrl(XMWebView.this, url);
                    }
                }, 100);
            }

            @Override
            public void onFailUre(String msg) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        callBack.onInitFailure();
                    }
                });
            }
        });
    }

    /**
     * Only failure is reported; success shows up as the start page loading.
     */
    public interface InitCallBack {
        void onInitFailure();
    }

    /**
     * Lets bridge-thread code run a "javascript:" URL by posting the load to CommonUtils.mHandler,
     * and also passes the same URL to JSHookAop.loadUrl.
     */
    private void myLoadUrl(final String url){
        CommonUtils.mHandler.post(new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
                JSHookAop.loadUrl(XMWebView.this, url);
            }
        });
    }
}
