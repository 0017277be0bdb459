/*
 * Drives one search keyword chip. It shows the word, plus an icon in mode 1, and on tap either
 * follows the keyword's landing page or hands the word back to the owner. Owners wire the two
 * public callbacks: onLandingAction runs just before navigating to a landing page, and
 * fallbackAction receives the word when there is no landing URL. Keywords with a landing URL are
 * also recorded in the keyword table through the DAO looked up at construction.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ImageLabelBinding;
import com.zalrimex.app.database.table.KeyWordTable;
import com.zalrimex.app.entity.HotItemModel;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PageRouter;

import io.pritatec.ggcache.registry.HandlerRegistry;
import io.pritatec.image.ImageHelper;
import io.pritatec.library.diff.DiffItem;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;

public class SearchKeywordItem extends BaseViewModel<ViewInterface<ImageLabelBinding>> implements DiffItem<String> {
    public Action onLandingAction;
    public BiConsumer<String, Boolean> fallbackAction;
    public ObservableField<String> word = new ObservableField<>();
    public ObservableInt color = new ObservableInt(ResourceHelper.getColor(R.color.color_333333));
    public HotItemModel hotItem;
    public int mode;
    /**
     * Looked up from HandlerRegistry once per item at construction.
     */
    private KeyWordTable.KeyWordTableDao keyWordDao = HandlerRegistry.getHandler(KeyWordTable.KeyWordTableDao.class);

    public SearchKeywordItem(HotItemModel item, int mode) {
        // item is dereferenced here, so it must be non-null.
        this.word.set(item.getWord());
        this.mode = mode;
        this.hotItem = item;
    }

    @Override
    public boolean isDataEquals(String keyword) {
        // Identity for diffing is the keyword text alone, the same value getDiffCompareObject
        // returns.
        return StringUtils.equalsNotNull(keyword, word.get());
    }

    public void openLandingPage() {
        if (this.hotItem != null && !TextUtils.isEmpty(hotItem.getLanding_page_url())) {
            // The keyword is stored with the current time and its URL before any callback or
            // navigation runs.
            keyWordDao.saveKeyWord(word.get(), System.currentTimeMillis(), this.hotItem.getLanding_page_url());
            if (onLandingAction != null) {
                try {
                    // A failing callback is only printed, so the navigation below still happens.
                    onLandingAction.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            PageRouter.openLink(getContext(), this.hotItem.getLanding_page_url());
        } else {
            if (fallbackAction != null) {
                try {
                    // The false flag goes unchanged to the owner's handler; any error from it is
                    // printed and swallowed.
                    fallbackAction.accept(word.get(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_keyword;
    }

    @Override
    public void onViewBound(View view) {
        // Icons load only in mode 1 and only when the hot item has a non-empty icon URL; otherwise
        // the image view keeps what the layout gives it.
        if (hotItem != null && 1 == mode && !TextUtils.isEmpty(hotItem.getIcon())) {
            ImageHelper.getInstance().getImageLoader().displayImageUrl(getViewInterface().getBinding().imageView, this.hotItem.getIcon(), null, null);
        }
    }

    public Drawable createBackground() {
        return DrawableFactory.createSolidCornerPressDrawable(ResourceHelper.getColor(R.color.color_f4f4f4), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_32));
    }

    @Override
    public String getDiffCompareObject() {
        return word.get();
    }
}
