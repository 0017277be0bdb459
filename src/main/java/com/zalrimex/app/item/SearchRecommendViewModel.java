/*
 * Builds the search-result hint that recommends a shop for a keyword. The formatted hint string
 * gets bold spans on the shop name and the keyword, and is exposed through an observable field.
 * Nothing happens when the view is bound.
 */
package com.zalrimex.app.item;

import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.AbstractAvatarTitleBinding;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.BindingView;
import text.span.builder.CouponText;

public class SearchRecommendViewModel extends BaseViewModel<BindingView<AbstractAvatarTitleBinding>> {

    public ObservableField<CouponText> searchHint;

    public SearchRecommendViewModel(String recommendShop, String keyword) {
        this.searchHint = new ObservableField<>();
        this.searchHint.set(buildHintText(recommendShop, keyword));
    }

    private CouponText buildHintText(String recommendShop, String keyword) {
        String text = ResourceHelper.getFormattedString(R.string.str_search_result_recommend_hint, recommendShop, keyword);
        CouponText couponText = new CouponText(text);
        // Marks the shop name and the keyword inside the formatted text as bold. Each call gets
        // its own span from the factory.
        couponText.addSpan(recommendShop, createBoldSpan());
        couponText.addSpan(keyword, createBoldSpan());
        return couponText;
    }

    private CouponText.SpanFactory createBoldSpan() {
        // The factory returns a new StyleSpan every time, because one span object attached twice
        // to the same text would be moved, not copied.
        return () -> new StyleSpan(Typeface.BOLD);
    }

    @Override
    public void onViewBound(View view) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_recommend;
    }
}
