/*
 * Backs one rating-and-photo row: it keeps the attached photos, reads the star rating from the
 * bound rating bar, and shows a tip counting uploaded and remaining photos out of six. Photos
 * enter through setPhotos or addPhoto and leave through each photo item's remove listener, and
 * every change goes through refreshItems, which rebuilds the three-column grid once onViewBound
 * has created the adapter. Tapping the add button reports this row's position to the callback.
 */
package com.zalrimex.app.item;

import android.graphics.Rect;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.RatingItemBinding;
import com.zalrimex.app.entity.CommentEntity;
import com.zalrimex.app.entity.PhotoBean;
import com.zalrimex.app.viewmodel.view.UploadPhotoViewModel;
import com.zalrimex.app.viewmodel.view.CommentPhotoViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import text.span.builder.CouponText;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoUploadViewModel extends BaseViewModel<ViewInterface<RatingItemBinding>> {
    public ObservableField<String> hint = new ObservableField<>();
    public CommentEntity comment;
    public List<PhotoBean> photos = new ArrayList<>();
    public ObservableField<CouponText> tipText = new ObservableField<>();
    /**
     * Null until onViewBound, so photo changes made before binding only update photos and are
     * drawn later by the rebuild in onViewBound.
     */
    private RecyclerViewModel adapter;
    public int position;
    private Consumer<Integer> callback;
    /**
     * Handed to every photo item; it removes that bean from photos and rebuilds the grid.
     */
    private Consumer<PhotoBean> removeListener = bean -> {
        removePhoto(bean);
    };

    public PhotoUploadViewModel(CommentEntity comment, int position, Consumer<Integer> callback) {
        this.comment = comment;
        this.position = position;
        this.callback = callback;
    }

    /**
     * Rebuilds the grid from photos: photo items first, the add button last, then notifies and
     * updates the tip. Does nothing before onViewBound, which creates adapter and rebuilds.
     */
    private void refreshItems() {
        if (adapter == null) {
            return;
        }
        adapter.getAdapter().clear();
        for (int i = 0; i < photos.size(); i++) {
            adapter.getAdapter().add(new CommentPhotoViewModel(photos.get(i), removeListener));
        }
        addAddButton();
        adapter.getAdapter().notifyDataChanged();
        tipText.set(buildTipText());
    }

    private CouponText buildTipText() {
        // At six photos only the total is shown; otherwise both counts appear, e.g. 4 photos gives
        // uploaded 4 and remaining 2, each number coloured in the text.
        if (photos.size() == 6) {
            CouponText text = new CouponText(getFormattedString(R.string.str_had_upload_photo_num_tip, 6));
            text.applySpan(String.valueOf(6), () -> new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_2a2a2a)));
            return text;
        } else {
            int uploaded = photos.size();
            int remaining = 6 - photos.size();
            CouponText text = new CouponText(getFormattedString(R.string.str_upload_photo_num_tip, uploaded, remaining));
            text.applySpan(String.valueOf(uploaded), () -> new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_2a2a2a)));
            text.applySpan(String.valueOf(remaining), () -> new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_2a2a2a)));
            return text;
        }
    }

    private RecyclerViewModel createAdapter() {
        RecyclerViewModel vm = new RecyclerViewModel<>(getContext());
        vm.setRefreshable(false);
        // Three columns with vertical scrolling disabled, so the grid itself never scrolls inside
        // the row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        vm.setItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the bottom offset is set, which leaves a fixed gap under each item and so
                // between grid rows.
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12);
            }
        });
        vm.setLayoutManager(layoutManager);
        return vm;
    }

    private void removePhoto(PhotoBean bean) throws Exception {
        // Removes just the first entry equal to bean, then redraws so the add button and tip
        // reflect the new count.
        photos.remove(bean);
        refreshItems();
    }

    // The add button is shown only while fewer than 6 photos are attached.
    private void addAddButton() {
        if (photos.size() == 6) {
            return;
        }
        adapter.getAdapter().add(new UploadPhotoViewModel(() -> {
            notifyCallback();
        }));
    }

    public void setPhotos(List<PhotoBean> photos) {
        this.photos.clear();
        // Copies into the existing list, so later changes to the caller's list don't reach this
        // row.
        this.photos.addAll(photos);
        refreshItems();
    }

    public int getRatingValue() {
        // With no bound view there is no bar and 5 is reported; otherwise the float rating is
        // truncated, e.g. 3.5 becomes 3.
        return getRatingBar() == null ? 5 : (int) getRatingBar().getRating();
    }

    public RatingBar getRatingBar() {
        if (getViewInterface() == null || getViewInterface().getBinding() == null) {
            return null;
        } else {
            return getViewInterface().getBinding().ratingBar;
        }
    }

    @Override
    public void onViewBound(View itemView) {
        // Must be created before refreshItems, which returns early while the adapter is null.
        this.adapter = createAdapter();
        ViewPagerBinder.bind(getViewInterface().getBinding().titleBar, this, adapter);
        refreshItems();
        getRatingBar().setOnRatingBarChangeListener((r, rating, fromUser) -> {
            // Ratings under one are set back to one, so zero stars can't be chosen.
            if (rating < 1)
                r.setRating(1);
            // Records the rating change as a view click for analytics tracking.
            SensorsDataAutoTrackHelper.trackViewOnClick(r);
        });
        // Drag gestures are consumed so the rating only changes on tap.
        getRatingBar().setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_comment_submit;
    }

    /**
     * Wraps the file's path in a new bean and appends it, so after the rebuild the new photo sits
     * just before the add button.
     */
    public void addPhoto(File file) {
        String path = file.getPath();
        PhotoBean photoBean = new PhotoBean();
        photoBean.setPhotoPath(path);
        photos.add(photoBean);
        refreshItems();
    }

    /**
     * Exceptions thrown by the callback are printed and swallowed, so a failing handler doesn't
     * break the click.
     */
    private void notifyCallback() {
        if (callback != null) {
            try {
                callback.accept(position);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
