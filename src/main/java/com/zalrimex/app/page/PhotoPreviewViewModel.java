/*
 * Backs a full-screen pager that previews a list of photos and lets the user choose which ones to
 * keep. Each photo becomes an ImagePreviewViewModel page, and selectionMap holds one flag per page
 * index, all true at the start. The page listener copies the current page's flag into selected.
 * Toggling updates the map and the confirm button's text and enabled state, and confirming posts
 * the chosen photos on the event bus and closes the activity.
 */
package com.zalrimex.app.page;

import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ImagePairBinding;
import com.zalrimex.app.entity.PhotoBean;
import com.zalrimex.app.flashsale.ImagePreviewViewModel;

import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.common.ReusableViewPagerModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhotoPreviewViewModel extends BaseViewModel<io.pritatec.vmodel.view.ViewInterface<ImagePairBinding>> {

    public ObservableField<String> confirmText = new ObservableField<>();
    public ObservableBoolean selected = new ObservableBoolean(true);
    public ObservableBoolean confirmEnabled = new ObservableBoolean();

    /**
     * Keys are page indexes 0..n-1 filled by initSelection. The counting loops read it by
     * position, so the keys must stay contiguous.
     */
    private Map<Integer, Boolean> selectionMap = new ArrayMap<>();

    /**
     * Index of the page last reported by the pager; it starts at 0, the first page.
     */
    private int currentPage;
    private List<PhotoBean> photos;

    /**
     * Given to every preview page as its dismiss callback; it does nothing.
     */
    private Action dismissAction = this::doNothing;

    public PhotoPreviewViewModel(List<PhotoBean> data) {
        this.photos = data;
    }

    /**
     * Counts the true flags. With none selected the button is disabled and shows the accept text;
     * with 3 of 5 kept, the confirm string is formatted with 3 and 9.
     */
    private void updateConfirmState() {
        int selectedNum = 0;
        for (int i = 0; i < selectionMap.size(); i++) {
            if (selectionMap.get(i)) {
                selectedNum++;
            }
        }

        if (selectedNum == 0) {
            confirmEnabled.set(false);
            confirmText.set(getString(R.string.str_accept));
        } else {
            confirmEnabled.set(true);
            confirmText.set(getFormattedString(R.string.str_confirm_image_num, selectedNum, 9));
        }
    }


    private ReusableViewPagerModel buildPagerAdapter() {
        List<ImagePreviewViewModel> items = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(photos)) {
            for (PhotoBean data : photos) {
                items.add(new ImagePreviewViewModel(data.getPhotoPath(), dismissAction));
            }
        }

        ReusableViewPagerModel pagerModel = new ReusableViewPagerModel(items);
        pagerModel.setPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPage = position;
                // The flag is unboxed into selected, so the entry must already have been filled by
                // initSelection.
                Boolean selection = selectionMap.get(position);
                selected.set(selection);
            }
        });
        return pagerModel;
    }

    private void initSelection() {
        for (int i = 0; i < photos.size(); i++) {
            selectionMap.put(i, true);
        }
    }

    /**
     * Flips the flag of the current page only, then refreshes the confirm state.
     */
    public void toggleCurrentSelection() {
        selected.set(!selected.get());

        selectionMap.put(currentPage, selected.get());

        updateConfirmState();
    }

    public SingleClickListener createConfirmListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Keeps photos in page order: flags true, false, true give photos 0 and 2.
                List<PhotoBean> selectedPhotos = new ArrayList<>();
                for (int i = 0; i < selectionMap.size(); i++) {
                    if (selectionMap.get(i)) {
                        PhotoBean photosBean = photos.get(i);
                        selectedPhotos.add(photosBean);
                    }
                }

                // Receivers subscribe with this tag to get the list, and the activity closes right
                // after posting.
                EventBus.getInstance().post(selectedPhotos, "rx_event_select_preview_photo");

                getViewInterface().getActivity().finish();
            }
        };
    }


    public void onCancel() {
        getViewInterface().getActivity().finish();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_photo_multi_preview;
    }

    @Override
    public void onViewBound(final View view) {

        ReusableViewPagerModel pagerModel = buildPagerAdapter();

        ViewPagerBinder.bind(
                getViewInterface().getBinding().viewPager,
                this,
                pagerModel
        );

        // Runs after the pager is bound, so every index is set to true before the user can toggle.
        initSelection();

        updateConfirmState();
    }

    public void doNothing() {

    }
}
