/*
 * Checks the server's version record, offers an update dialog, downloads the APK to external
 * storage and opens the system package installer, showing status in notifications along the way.
 * Control runs from checkUpdateInfo (or checkUpdate) through the dialog's confirm action to
 * startDownload. The download listener there calls showDownloadStarted and showDownloadProgress,
 * and on completion onDownloadComplete followed by installApk. All notification methods share the
 * static notificationManager, which is assigned only in createNotificationChannels;
 * checkUpdateInfo calls that first, so it has run before any download can start.
 */
package com.zalrimex.app.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.azoya.cecsfn.R;
import com.zalrimex.app.AppContext;
import com.zalrimex.app.api2.AppVersionRepository;
import com.zalrimex.app.entity.VersionEntity;
import com.zalrimex.app.dialog.MessageDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.log.Logger;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.action.Action1;
import io.pritatec.utils.util.Permissions;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.reactivex.Observable;
import io.reactivex.functions.Action;

import java.io.File;

/**
 * 版本升级 助手类
 */
public class AppUpdater {

    /**
     * Channel ids, also used as the channel names shown on Android O and later.
     */
    private static String completedChannelId = "download_completed";
    private static String downloadingChannelId = "downloading";
    /**
     * Separate ids let completion and in-progress notifications be cancelled independently;
     * started and progress share 101, so each update replaces the last.
     */
    private static int completedNotificationId = 100;
    private static int progressNotificationId = 101;


    /**
     * Posts the tap-to-install notification; the listener then calls installApk, so the installer
     * opens at once and the notification can reopen it later.
     */
    static void onDownloadComplete(String filePath) {
        showCompleteNotification(filePath);
    }


    private static void cancelCompletedNotification() {
        notificationManager.cancel(completedNotificationId);
    }


    /**
     * Clears both ids so the start, failure and completion phases don't leave an earlier phase's
     * notification showing.
     */
    private static void cancelAllNotifications() {
        cancelCompletedNotification();
        cancelProgressNotification();
    }


    private static void cancelProgressNotification() {
        notificationManager.cancel(progressNotificationId);
    }


    /**
     * The dialog logic runs in doOnNext, only as results pass through, so the caller must
     * subscribe. A non-blank updateInfo replaces the server's text, and the two flags control the
     * up-to-date toast and the new-version line.
     */
    public static Observable<HttpResult<VersionEntity>> checkUpdateInfo(Activity activity, String updateInfo, boolean showToastIfLatest, boolean showNewVersionTitle) {
        // Assigns notificationManager, which every notification method dereferences, before any
        // download can start.
        createNotificationChannels();
        return AppVersionRepository.getInstance()
                .getAppVersion()
                .doOnNext(entityHttpResult -> {
                        final VersionEntity versionEntity = entityHttpResult.getResult();
                        if (StringUtils.isAllNotBlank(updateInfo)) {
                            versionEntity.setUpdateInfo(updateInfo);
                        }
                        // Dismissed before either branch, so the loading dialog closes whether or
                        // not an update is found.
                        LoadingDialog.INSTANCE.dismiss();
                        boolean isNew = false;
                        // Any exception, such as a NumberFormatException on a non-numeric segment
                        // or a null current version, leaves isNew false, so a malformed record is
                        // treated as no update.
                        try {
                            // Compares the server's version with the fixed 3.0.0;
                            // VersionComparator returns 1, -1 or 0, so 3.1.0 gives 1 and 2.9 gives
                            // -1 before NumberChecks.isPositive decides.
                            isNew = NumberChecks.isPositive(VersionComparator.compareVersions(versionEntity.getCurrentVersion(), "3.0.0"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (isNew) {
                            MessageDialog.Builder builder = new MessageDialog.Builder(activity);
                            // When NumberChecks.isPositive accepts the force value, setCancelable
                            // and setShowCancel both get false, leaving confirm as the only
                            // choice.
                            builder.setStyledMessage(versionEntity.getUpdateInfo())//设置显示的内容
                                    .setCancelText(R.string.str_update_later)
                                    .setCancelable(!NumberChecks.isPositive(versionEntity.getForce()))
                                    .setShowCancel(!NumberChecks.isPositive(versionEntity.getForce()))
                                    .setConfirmText(R.string.str_update_now)
                                    .setConfirmAction(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            startDownload(activity, versionEntity);
                                        }
                                    });
                            if (showNewVersionTitle) {
                                builder.setMessage(R.string.str_new_version_update);
                            }
                            builder.build().show();
                        } else {
                            // With showToastIfLatest false, the no-update case shows nothing.
                            if (showToastIfLatest) {
                                ToastUtils.showResText(R.string.str_already_up_to_date);
                            }
                        }
                });
    }

    /**
     * The empty updateInfo fails the not-blank test, so the server's text is kept, and the
     * new-version title is always shown.
     */
    public static Observable<HttpResult<VersionEntity>> checkUpdate(Activity activity, boolean showToastIfLatest) {
        return checkUpdateInfo(activity, "", showToastIfLatest, true);
    }


    private static void startDownload(Activity activity, final VersionEntity versionEntity) {
        // The download starts only if all requested permissions are granted; otherwise a hint
        // toast is the only effect.
        Permissions.requestStorageAndCamera(activity, new Action1<Boolean>() {

            @Override
            public void call(Boolean allGranted) {
                if (allGranted) {
                    // Fixed path, so each download overwrites the same file;
                    // setForceReDownload(true) makes the downloader fetch again instead of reusing
                    // a file already there.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/shopapp" + "/shopapp.apk";
                    FileDownloader.getImpl().create(versionEntity.getUpdateUrl())
                            .setPath(path)
                            .setForceReDownload(true)
                            .setListener(new FileDownloadSampleListener() {

                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    super.completed(task);
                                    // The notification is posted before the installer is launched.
                                    String downloadPath = task.getTargetFilePath();
                                    onDownloadComplete(downloadPath);
                                    installApk(downloadPath);
                                }


                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    super.error(task, e);
                                    e.printStackTrace();
                                    ToastUtils.showResText(R.string.str_download_failed);
                                    // Clears the ongoing notification so a failed download leaves
                                    // none behind.
                                    cancelAllNotifications();
                                }


                                @Override
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    super.progress(task, soFarBytes, totalBytes);
                                    // A zero or unknown total would make the division throw or
                                    // mean nothing, so such callbacks are skipped.
                                    if (totalBytes <= 0) {
                                        return;
                                    }
                                    // Long arithmetic avoids int overflow: 30,000,000 × 100
                                    // exceeds Integer.MAX_VALUE, while 5,000,000 of 20,000,000
                                    // bytes gives 25.
                                    int percent = (int) (Long.valueOf(soFarBytes).longValue() * 100 / Long.valueOf(totalBytes).longValue());
                                    Logger.e("soFarBytes:" + soFarBytes + ", totalBytes: " + totalBytes + " , progress:" + percent);
                                    showDownloadProgress(percent);
                                }


                                @Override
                                protected void started(BaseDownloadTask task) {
                                    super.started(task);
                                    ToastUtils.showText(ResourceHelper.getString(R.string.str_download_started));
                                    // Posts the 0% ongoing notification that later progress
                                    // callbacks update.
                                    showDownloadStarted();
                                }
                            }).start();
                } else {
                    ToastUtils.showResText(R.string.str_storage_permission_failed_hint);
                }
            }
        });
    }


    private static Intent createInstallIntent(String downloadPath) {
        Intent intent = new Intent("android.intent.action.VIEW");
        File file = new File(downloadPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(AppContext.get(), AppContext.get().getPackageName() + ".fileprovider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        return intent;
    }


    private static NotificationManager notificationManager;


    /**
     * Gets the system NotificationManager and, on Android O and later, registers both channels at
     * high importance; creating an existing channel again does not duplicate it.
     */
    private static void createNotificationChannels() {
        notificationManager = (NotificationManager) AppContext.get().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(completedChannelId, completedChannelId, NotificationManager.IMPORTANCE_HIGH));
            notificationManager.createNotificationChannel(new NotificationChannel(downloadingChannelId, downloadingChannelId, NotificationManager.IMPORTANCE_HIGH));
        }
    }


    /**
     * If the intent can't be built or no activity handles it, a toast shows the file path instead
     * of the exception propagating.
     */
    private static void installApk(String downloadPath) {
        try {
            AppContext.get().startActivity(createInstallIntent(downloadPath));
        } catch (Exception e) {
            ToastUtils.showText(ResourceHelper.getFormattedString(R.string.str_install_failed_hint, downloadPath));
            e.printStackTrace();
        }
    }


    /**
     * The tap opens the install intent via a PendingIntent, and auto-cancel removes the
     * notification. Exceptions are logged and swallowed, so a notification failure doesn't stop
     * installApk from running next.
     */
    private static void showCompleteNotification(String downloadPath) {
        try {
            cancelAllNotifications();
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(AppContext.get(), completedChannelId);
            AppContext context = AppContext.get();
            Intent intent = createInstallIntent(downloadPath);
            // Each PushAutoTrackHelper call receives the same arguments as the adjacent
            // getActivity or notify call.
            PushAutoTrackHelper.hookIntentGetActivity(context, 0, intent, 0);
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
            PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, context, 0, intent, 0);
            mBuilder.setContentTitle(ResourceHelper.getString(R.string.str_download_completed));
            mBuilder.setChannelId(completedChannelId);
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setContentText(ResourceHelper.getString(R.string.str_click_to_install));
            mBuilder.setOngoing(false);
            mBuilder.setProgress(100, 100, false);
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(contentIntent);
            Notification status = mBuilder.build();
            notificationManager.notify(completedNotificationId, status);
            PushAutoTrackHelper.onNotify(notificationManager, completedNotificationId, status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * setOnlyAlertOnce keeps the DEFAULT_ALL sound and vibration from repeating on each update
     * under id 101.
     */
    private static void showDownloadProgress(int progress) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(AppContext.get(), downloadingChannelId);
        mBuilder.setProgress(100, progress, false);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentText(ResourceHelper.getFormattedString(R.string.str_download_progress, progress));
        mBuilder.setChannelId(downloadingChannelId);
        mBuilder.setOngoing(true);
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        mBuilder.setOnlyAlertOnce(true);
        Notification status = mBuilder.build();
        notificationManager.notify(progressNotificationId, status);
        PushAutoTrackHelper.onNotify(notificationManager, progressNotificationId, status);
    }


    /**
     * Clears both ids first, then posts the ongoing downloading notification under the progress id
     * with the bar at 0.
     */
    private static void showDownloadStarted() {
        try {
            cancelAllNotifications();
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(AppContext.get(), downloadingChannelId);
            mBuilder.setContentTitle(ResourceHelper.getString(R.string.str_downloading));
            mBuilder.setChannelId(downloadingChannelId);
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setAutoCancel(false);
            mBuilder.setOngoing(true);
            mBuilder.setProgress(100, 0, false);
            mBuilder.setContentText(ResourceHelper.getFormattedString(R.string.str_download_progress, 0));
            Notification status = mBuilder.build();
            notificationManager.notify(progressNotificationId, status);
            PushAutoTrackHelper.onNotify(notificationManager, progressNotificationId, status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
