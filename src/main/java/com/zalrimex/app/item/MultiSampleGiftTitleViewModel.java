/*
 * Builds the title row of a sample or gift list and, when it is tapped, navigates away and then
 * runs an optional callback. A non-empty keyword is passed to PageRouter.openLink; otherwise the
 * add-ons search screen opens for categoryId. Only finishAction is left unset by the constructor,
 * so callers assign it after construction.
 */
package com.zalrimex.app.item;

import android.text.TextUtils;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.SingleTextBinding;
import com.zalrimex.app.entity.MultiSampleListModel;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.view.activity.AddonsSearchResultActivity;

import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.BindingView;
import io.reactivex.functions.Action;

public class MultiSampleGiftTitleViewModel extends BaseViewModel<BindingView<SingleTextBinding>> {

    public MultiSampleListModel sampleListModel;
    public boolean showAll;
    public String keyword;
    public int categoryId;
    /**
     * Run after each navigation in openSearchResult; while it is null, nothing runs.
     */
    public Action finishAction;

    public MultiSampleGiftTitleViewModel(
            MultiSampleListModel sampleListModel,
            boolean showAll,
            String keyword,
            String title,
            int categoryId
    ) {

        this.sampleListModel = sampleListModel;
        this.showAll = showAll;
        this.keyword = keyword;
        this.categoryId = categoryId;
    }

    @Override
    public void onViewBound(View view) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_multi_sample_gift_title;
    }

    private void runFinishAction() {
        if (finishAction != null) {

            // An exception from the callback is printed and swallowed, so the screen that was
            // already opened stays open.
            try {

                finishAction.run();

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    public void openSearchResult() {

        // The keyword wins whenever it is non-empty; a null or empty keyword falls back to the
        // category, passed as a string (categoryId 12 becomes "12").
        if (!TextUtils.isEmpty(keyword)) {

            PageRouter.openLink(getContext(), keyword);

        } else {

            AddonsSearchResultActivity.start(getContext(), "" + categoryId);
        }

        // Reached from both branches, so the callback follows every navigation.
        runFinishAction();
    }
}
