/*
 * Shows a full-screen pager of images, one page per URL, and opens it at a given index. The
 * constructor stores the index and URLs, and seeds indexText. onViewBound then builds the pager,
 * binds it, and jumps to the stored index. After that, every page change rewrites indexText. Every
 * page shares one close action, and that action finishes the host activity.
 */
package com.zalrimex.app.page;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ImagePreviewBinding;
import io.pritatec.library.base.view.ActivityInterface;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.common.ReusableViewPagerModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ImagePreviewViewModel extends BaseViewModel<ActivityInterface<ImagePreviewBinding>> {

    private int currentIndex;
    private List<String> imageUrls;
    /**
     * Starts as position 1 of 1 so the label is never blank. The constructor replaces it only when
     * the URL list is non-empty, so a null or empty list keeps this value.
     */
    public ObservableField<String> indexText = new ObservableField<>(getFormattedString(R.string.str_image_index, 1, 1));
    private Action closeAction = new Action() {
        @Override
        public void run() throws Exception {
            onCloseClick();
        }
    };

    public ImagePreviewViewModel(int currentIndex, @Nullable List<String> imageUrls) {
        this.currentIndex = currentIndex;
        if (CollectionUtils.isNotEmpty(imageUrls)) {
            // The label is one-based. For example, currentIndex 2 with five URLs formats the
            // arguments 3 and 5.
            indexText.set(getFormattedString(R.string.str_image_index, currentIndex + 1, imageUrls.size()));
        }
        this.imageUrls = imageUrls;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void onViewBound(View view) {
        ReusableViewPagerModel viewPagerModel = createPager();
        ViewPagerBinder.bind(getViewInterface().getBinding().pager, this, viewPagerModel);
        // The jump happens after bind so that the pager already has its pages. Passing false skips
        // the scroll animation.
        viewPagerModel.setCurrentItem(currentIndex, false);
    }

    private ReusableViewPagerModel createPager() {
        List imagePages = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(imageUrls)) {
            for (String url : imageUrls) {
                // Every page receives the same closeAction, so a tap routed through it on any page
                // finishes the whole activity.
                com.zalrimex.app.flashsale.ImagePreviewViewModel page = new com.zalrimex.app.flashsale.ImagePreviewViewModel(url, closeAction);
                imagePages.add(page);
            }
        }
        ReusableViewPagerModel pagerModel = new ReusableViewPagerModel(imagePages);
        pagerModel.setPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the label in step with swipes by using the same one-based scheme as the
                // constructor.
                indexText.set(getFormattedString(R.string.str_image_index, position + 1, imageUrls.size()));
            }
        });
        return pagerModel;
    }

    public void onCloseClick() {
        getViewInterface().getActivity().finish();
    }

}
