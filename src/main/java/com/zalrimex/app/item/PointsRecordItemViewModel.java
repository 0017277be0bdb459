/*
 * Turns one points-history record into a signed, coloured amount for display and opens the related
 * order on tap. The constructor stores the context and record and then runs bindRecord, so the
 * context must be non-null because colours are read through it.
 */
package com.zalrimex.app.item;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.PointsRecordEntity;
import com.zalrimex.app.view.activity.OrderDetailActivity;

public class PointsRecordItemViewModel {

    public PointsRecordEntity.PointsRecordsDTO record;
    public ObservableField<String> pointsText = new ObservableField<>();
    public ObservableField<Integer> pointsColor = new ObservableField<>();
    private final Context context;

    public PointsRecordItemViewModel(PointsRecordEntity.PointsRecordsDTO record,Context context) {
        this.context = context;
        this.record = record;
        bindRecord(record);
    }

    /**
     * Action 1 gives a "+" prefix in the theme secondary colour, action 2 a "-" prefix in dark
     * grey, and any other code the bare number in dark grey; e.g. action 2 with 50 points shows
     * "-50".
     */
    private void bindRecord(PointsRecordEntity.PointsRecordsDTO record) {
        switch (record.getAction()) {
            case 1:
                pointsText.set("+"+record.getChangePoints());
                pointsColor.set(ThemeManager.getInstance().getSecondaryColor());
                break;
            case 2:
                pointsText.set("-"+record.getChangePoints());
                pointsColor.set(context.getColor(R.color.color_333333));
                break;
            default:
                pointsText.set(record.getChangePoints()+"");
                pointsColor.set(context.getColor(R.color.color_333333));
                break;
        }

    }

    public void openRelatedOrder(){
        String relationId = record.getRelationId();
        // Opens order detail only for relation type 1 with a non-empty relation id; other records
        // ignore the tap.
        if (!TextUtils.isEmpty(relationId)&&record.getRelationType()==1){

        OrderDetailActivity.start(context,relationId);
        }
    }
}
