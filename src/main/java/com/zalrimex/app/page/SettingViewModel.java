/*
 * Backs the settings screen: it shows a version label and the image disk cache size, runs an
 * update check, clears that cache and logs out. Measuring and clearing work on the
 * image_manager_disk_cache folder under the app cache directory. That work runs on an IO thread,
 * and the UI is updated on the main thread. Clearing deletes the folder's direct entries and then
 * recomputes the size. Each Rx chain is bound to the view model lifecycle and added to its
 * disposables.
 */
package com.zalrimex.app.page;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.ActivitySettingBinding;
import com.zalrimex.app.util.AppUpdater;

import io.pritatec.rx.ErrorConsumers;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;

public class SettingViewModel extends BaseViewModel<io.pritatec.vmodel.view.ViewInterface<ActivitySettingBinding>> {

    public ObservableField<String> versionName = new ObservableField<>(getFormattedString(R.string.str_version_name_value, "3.0.0"));
    public ObservableField<String> cacheSize = new ObservableField<>("0B");
    /**
     * Starts true only when a user session is logged in at creation.
     */
    public ObservableBoolean pushEnabled = new ObservableBoolean(UserSession.getInstance().isLoggedIn());

    /**
     * Shows a loading dialog while AppUpdater.checkUpdate runs for the current activity. doFinally
     * dismisses it on success, error or disposal, and errors go to the shared error consumer.
     */
    public void onQrCardClick() {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.loading);
        addDisposable(AppUpdater.checkUpdate(getViewInterface().getActivity(), true)
                .compose(RxVMLifecycle.<Object>bindToLifecycle(this))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        LoadingDialog.INSTANCE.dismiss();
                    }
                })
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer()));
    }

    /**
     * @brief get the total size of the image_manager_disk_cache
     */
    private void calculateCacheSize() {
        // Emits one size in megabytes, or 0.0 when the folder is missing, then completes.
        addDisposable(Observable.create(new ObservableOnSubscribe<Double>() {
            @Override
            public void subscribe(ObservableEmitter<Double> emitter) throws Exception {
                File file = new File(getContext().getCacheDir() + "/image_manager_disk_cache");
                if (file.exists()) {
                    // Converts bytes to MB. For example, 10,485,760 bytes is
                    // 10.0 MB, which is shown as 10.
                    double folderSize = getFolderSize(file) / 1024.0 / 1024.0;
                    emitter.onNext(folderSize);
                } else {
                    emitter.onNext(0.0);
                }
                emitter.onComplete();
            }
        })
                .compose(RxVMLifecycle.<Double>bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> updateCacheSizeText(s))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer()));
    }

    /**
     * @param file the file
     * @return the size of the whole folder
     */
    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Shows megabytes with at most one decimal, so 2.46 becomes "2.5M". Any positive value gets
     * the M suffix, so 0.04 shows "0M", while exactly zero shows "0B".
     */
    private void updateCacheSizeText(Double size) throws Exception {
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        if (size > 0) {
            cacheSize.set(decimalFormat.format(size) + "M");
        } else {
            cacheSize.set("0B");
        }
    }

    /**
     * Deletes each direct entry of the cache folder on an IO thread, recomputes the size, then
     * shows a toast on the main thread. When the folder does not exist nothing is emitted, so no
     * toast is shown and the size label is left as it is.
     */
    public void onActionClick() {
        addDisposable(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                File file = new File(getContext().getCacheDir() + "/image_manager_disk_cache");
                if (file.exists()) {
                    File[] fileList = file.listFiles();
                    for (int i = 0; i < fileList.length; i++) {
                        fileList[i].delete();
                    }
                    // Starts its own subscription, which updates cacheSize on the main thread
                    // independently of this chain.
                    calculateCacheSize();
                    emitter.onNext("");
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxVMLifecycle.<String>bindToLifecycle(this))
                .doOnNext(s -> {
                    ToastUtils.showResText(R.string.str_cache_cleared);
                })
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer()));
    }

    /**
     * Logs the session out and closes the settings activity.
     */
    public void onHeaderClick() {
        UserSession.getInstance().logout();
        getViewInterface().getActivity().finish();
    }

    /**
     * build the title bar
     */
    private IncludeHeaderModel buildTitleBar() {
        IncludeHeaderModel.HeaderBuilder headerBuilder = new IncludeHeaderModel.HeaderBuilder();
        headerBuilder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_settings)));
        headerBuilder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return headerBuilder.build();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Binds the title bar, then starts the cache size calculation so that its result replaces the
     * initial "0B".
     */
    @Override
    public void onViewBound(final View view) {
        ViewPagerBinder.bind(getViewInterface().getBinding().titleBar,
                this,
                buildTitleBar()
        );

        calculateCacheSize();
    }
}
