/*
 * Builds the display state for one consult record: text colours, a party label and lists of
 * inflated tag and image views that a layout can read from the observable fields. All the work
 * happens in the constructor, which inflates one tag view per consult entry and one image view per
 * image, each with its own view model.
 */
package com.zalrimex.app.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ActionBaseBinding;
import com.zalrimex.app.binding.ConsultRecordTagBinding;
import com.zalrimex.app.entity.ConsultRecordEntity;
import com.zalrimex.app.api3.ThemeManager;

import io.pritatec.utils.core.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class ConsultRecordItem {

    public ObservableInt titleColor = new ObservableInt();

    public ObservableInt dividerColor = new ObservableInt();

    public ConsultRecordEntity.ListDTO record;

    public ObservableField<String> typeText = new ObservableField<>();

    public ObservableField<List<View>> tagViews = new ObservableField<>();

    public ObservableField<List<View>> imageViews = new ObservableField<>();

    public boolean readOnly;

    /**
     * topItem picks the darker title colour and the theme's main colour for the divider, otherwise
     * grey tones are used; hideDivider is stored as readOnly. record must not be null, because its
     * fields are read before the try block.
     */
    public ConsultRecordItem(Context context, boolean topItem, boolean hideDivider, ConsultRecordEntity.ListDTO record) {
        this.record = record;
        this.readOnly = hideDivider;
        titleColor.set(ResourceHelper.getColor(topItem ? R.color.color_333333 : R.color.color_999999));
        dividerColor.set(topItem ? ThemeManager.getInstance().getMainColor() : ResourceHelper.getColor(R.color.color_dddddd));
        // An operation user type of 1 shows the business label; any other value shows the customer
        // label.
        typeText.set(ResourceHelper.getString(record.getOperationUserType() == 1 ? R.string.consult_business : R.string.consult_customer));
        List<ConsultRecordEntity.ListDTO.ConsultDTO> consultDTOS = record.getConsult();

        try {

            //标签
            if (consultDTOS != null) {
                List<View> views = new ArrayList<>();
                for (int i = 0; i < consultDTOS.size(); i++) {
                    ConsultRecordEntity.ListDTO.ConsultDTO consultDTO = consultDTOS.get(i);
                    // A null or empty name becomes an empty title, while the value is passed
                    // through as is.
                    String title = TextUtils.isEmpty(consultDTO.getName()) ? "" : consultDTO.getName();
                    String value = consultDTO.getValue();
                    // Inflated with no parent, so the root view can be added to any container
                    // later.
                    ConsultRecordTagBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_consult_record_tag, null, false);
                    binding.setViewModel(new GoodsViewModel(title, value, topItem));
                    views.add(binding.getRoot());
                }
                tagViews.set(views);
            }

            //图片
            List<String> images = record.getNewImage();
            // tagViews is set whenever the consult list is non-null, even when it is empty, but
            // imageViews stays unset for a null or empty image list.
            if (images != null && images.size() > 0) {
                List<View> views = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    ActionBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_consult_record_image, null, false);
                    // Each click handler gets the whole list plus its own index, so a preview can
                    // start at that image; the list must be an ArrayList for the cast to succeed.
                    binding.bindViewModel(new ImagePreviewClick(images.get(i), (ArrayList<String>) images, i));
                    views.add(binding.getRoot());
                }
                imageViews.set(views);
            }
        } catch (Exception e) {
            // An exception from inflating or casting stops the remaining steps, and any field not
            // yet set keeps its unset value.
            e.printStackTrace();
        }
    }
}
