/*
 * A comment row in a round-table detail list. It shows the commenter's name prefix and the comment
 * text as one span, lays the comment's images out in a three-column grid that does not scroll, and
 * decides whether an expand button is needed. When the view is bound, the grid adapter is created
 * and attached to the included title view, the images are loaded into it, and a posted check
 * measures the text at the laid-out width. Tapping an image opens the preview screen at that
 * index, and toggleExpanded switches the line limit between 3 and unlimited.
 */
package com.zalrimex.app.item;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.LinearTextBaseBinding;
import com.zalrimex.app.entity.RoundTableCommentEntity;
import com.zalrimex.app.view.activity.ImagePreviewActivity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.GridUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public class RoundTableCommentItem extends BaseViewModel<BindingHolder<LinearTextBaseBinding>> {

    public ObservableField<RoundTableCommentEntity> comment = new ObservableField<>();
    public ObservableField<String> favorCount = new ObservableField<>();
    /**
     * Line limit read by the layout. It is 3 while expanded is true and Integer.MAX_VALUE while
     * expanded is false. The two start in step: true and 3.
     */
    public ObservableInt collapsedCount = new ObservableInt(3);
    public ObservableBoolean expanded = new ObservableBoolean(true);
    public ObservableBoolean showExpandButton = new ObservableBoolean(false);
    public ObservableField<SpannableString> contentSpan = new ObservableField<>();
    private RecyclerViewModel adapter;
    /**
     * Wraps onImageClick so it can be handed to each image item as a Consumer. The integer it
     * receives is the image's index in the comment's image list.
     */
    private Consumer<Integer> imageClickListener = integer -> onImageClick(integer);

    public RoundTableCommentItem(RoundTableCommentEntity comment) {
        this.comment.set(comment);
        // Needs a non-null entity. The favor count is stored as text, so 12 becomes "12".
        this.favorCount.set(String.valueOf(this.comment.get().getFavor_count()));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_round_table_detail_comment_ref;
    }

    @Override
    public void onViewBound(View view) {
        // The adapter and images are built only here because initImageList reads views from the
        // binding, which exists only once the view is bound.
        initImageList();
    }

    private void initImageList() {
        adapter = createAdapter();
        // The adapter must exist before bindImages, which fills it.
        ViewPagerBinder.bind(getViewInterface().getBinding().includeTitle, this, adapter);
        bindImages();
    }

    private RecyclerViewModel createAdapter() {
        RecyclerViewModel recyclerViewModel = new RecyclerViewModel(getContext());
        recyclerViewModel.setRefreshable(false);
        recyclerViewModel.enableScroll = false;
        // Three vertical columns. Vertical scrolling is turned off so the grid grows with its
        // content inside the list row instead of scrolling on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewModel.setItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets an 8dp top gap. Horizontal gaps follow the 3-column checks in
                // GridUtils: the first column gets 2dp on the right, the last column 2dp on the
                // left, and the middle column 2dp on both sides, so adjacent cells end up 4dp
                // apart.
                int itemPosition = parent.getChildAdapterPosition(view);
                outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8);
                if (GridUtils.isFirstColumn(itemPosition, 3)) {
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                } else if (GridUtils.isLastColumn(itemPosition, 3)) {
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                } else {
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                }
            }
        });
        recyclerViewModel.setLayoutManager(gridLayoutManager);
        return recyclerViewModel;
    }

    private void bindImages() {
        this.contentSpan.set(buildContentText());
        // With no image list, this runs the line check and returns before the adapter is
        // cleared. The content span is still set.
        if (comment.get().getImages() == null) {
            checkContentLines();
            return;
        }
        int size = comment.get().getImages().size();
        // Clearing first stops a rebind from appending a second copy of the images.
        adapter.getAdapter().clear();
        for (int i = 0; i < size; i++) {
            // Each item keeps its own index i. That index comes back through imageClickListener to
            // pick the image to preview.
            RoundTablePicItemViewModel picItemViewModel = new RoundTablePicItemViewModel(i, comment.get().getImages().get(i), imageClickListener);
            picItemViewModel.setImageSize(R.dimen.dp_85);
            adapter.getAdapter().add(picItemViewModel);
        }
        adapter.getAdapter().notifyDataSetChanged();
        //图片绑定完成后，检测是否需要展开
        checkContentLines();
    }

    private void onImageClick(Integer position) throws Exception {
        // Opens the preview at the tapped index over this comment's full image list.
        ImagePreviewActivity.start(getContext(), position, comment.get().getImages());
    }

    public void toggleExpanded() {
        // Flips expanded, then passes the new value on. True gives a 3-line limit and false gives
        // Integer.MAX_VALUE, so the first toggle from the initial true removes the limit.
        expanded.set(!expanded.get());
        setCollapsed(expanded.get());
    }

    private void setCollapsed(boolean expanded) {
        this.collapsedCount.set(expanded ? 3 : Integer.MAX_VALUE);
    }

    private SpannableString buildContentText() {
        // The name comes from a format string filled with the customer name. Only that prefix,
        // from index 0 to its length, is colored black, and the content follows it directly with
        // no separator added here.
        String name = getFormattedString(R.string.str_round_table_parent_name, comment.get().getCustomer_name());
        String content = name + comment.get().getContent();
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @NotNull
    private TextView getContentView() {
        return getViewInterface().getBinding().valueText;
    }

    /**
     * Posted so the width is read after layout; before layout it is 0. The content is
     * measured together with the name prefix. More than 3 lines shows the button, and it is never
     * hidden again here.
     */
    private void checkContentLines() {
        getContentView().post(new Runnable() {
            @Override
            public void run() {
                TextPaint textPaint = getContentView().getPaint();
                int widdth = getContentView().getWidth();
                // Measures the same span with the view's own paint and width, with no extra line
                // spacing, so the count matches what the text view would draw without a limit. For
                // example, text that wraps to 5 lines at this width shows the button, and text of
                // 3 lines does not.
                StaticLayout staticLayout = new StaticLayout(contentSpan.get(), textPaint, widdth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                int lineNum = staticLayout.getLineCount();
                if (lineNum > 3) {
                    showExpandButton.set(true);
                }
            }
        });
    }
}
