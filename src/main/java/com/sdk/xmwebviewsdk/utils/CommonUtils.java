package com.sdk.xmwebviewsdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.sdk.xmwebviewsdk.interf.HttpResponseCallBack;

import java.io.File;
import java.util.Map;

/**
 * Helpers of the customer-service web view: permissions, toasts, camera intents, folders and the
 * chat address. The chat address comes from the vendor's customer-service cloud, which this
 * program cannot reach: initCloudUrl is a plain stand-in for that call and always answers
 * that the service is not available.
 */
public class CommonUtils {

    /** Main-thread handler for work posted from JavaScript threads. */
    public static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True only when every permission is granted. */
    public static boolean checkPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void showToast(final Context context, final String text) {
        mHandler.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static String getAudioDir(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "xm_audio").getAbsolutePath();
    }

    public static String getPhotoPicturePath(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "xm_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /** Camera intent that writes the photo to path, shared through the app's file provider. */
    public static Intent getPhotoIntent(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public static Intent getVideoIntent(Context context) {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    /** Stand-in for the customer-service cloud: answers 'not available' on a background thread. */
    public static void initCloudUrl(int serverType, String appId, String appSecret, Map<String, String> params,
                                    final HttpResponseCallBack<String> callBack) {
        new Thread(() -> callBack.onFailUre("客服服务暂不可用")).start();
    }
}
