/*
 * Holds a brand's info for a data-bound view and reacts to how tall the summary text renders.
 * After binding, a text watcher on the summary waits for layout, then sets multiLine and topMargin
 * by whether the summary runs past three lines, and the layout reads both observables. expanded
 * changes only through toggleExpanded, and updateImageVisibility shows or hides the brand image
 * from the current brandInfo.
 */
package com.zalrimex.app.viewmodel.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ViewBrandInfoBinding;
import com.zalrimex.app.entity.BrandInfoEntity;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;

public class BrandInfoViewModel extends BaseViewModel<BindingHolder<ViewBrandInfoBinding>> {
    public ObservableField<BrandInfoEntity> brandInfo = new ObservableField<>();
    public ObservableBoolean multiLine = new ObservableBoolean(false);

    public ObservableBoolean expanded = new ObservableBoolean(false);

    /**
     * Starts at dp_30 from the constructor and switches between dp_11 and dp_30 as the summary
     * crosses three lines.
     */
    public ObservableInt topMargin;


    public BrandInfoViewModel() {
        DrawableFactory.createDefaultBorderDrawable(getColor(R.color.color_dddddd),
               getDimensionPixelSize(R.dimen.dp_13));
        topMargin = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_30));
    }

    public void toggleExpanded() {
        expanded.set(!expanded.get());
    }

    @Override
    public void onViewBound(View view) {
        getViewInterface().getBinding().summaryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Posting runs the check after the text view has laid out the new text, because
                // getLineCount() may not reflect it yet inside afterTextChanged.
                getViewInterface().getBinding().summaryText.post(new Runnable() {
                    @Override
                    public void run() {
                        // Four or more lines counts as multi-line; exactly three keeps the
                        // single-line state with the larger dp_30 margin.
                        if (getViewInterface().getBinding().summaryText.getLineCount() > 3) {
                            multiLine.set(true);
                            topMargin.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_11));
                        } else {
                            multiLine.set(false);
                            topMargin.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_30));
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_brand_info;
    }

    public void setBrandInfo(BrandInfoEntity brandInfo) {
        this.brandInfo.set(brandInfo);
    }

    /**
     * The image is visible only when erased is true and the entity has a non-empty image URL.
     * brandInfo must already be set, because its value is read without a null check.
     */
    public void updateImageVisibility(boolean erased) {
        if (!erased || TextUtils.isEmpty(brandInfo.get().getImageUrl())) {
            getViewInterface().getBinding().brandImage.setVisibility(View.GONE);
        } else {
            getViewInterface().getBinding().brandImage.setVisibility(View.VISIBLE);
        }
    }
}
