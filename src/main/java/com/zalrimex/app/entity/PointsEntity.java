/*
 * Holds a points summary that Gson fills from snake_case JSON keys, and is marked for Parceler,
 * which generates the parcel code from these package-private fields. Java field names can change,
 * but each annotation string and field type must keep matching the payload.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PointsEntity {


    /**
     * If a numeric key is absent from the JSON, Gson leaves the int at 0, so a missing value and a
     * real zero look the same; this holds for all three int fields here.
     */
    @SerializedName("available_points")
    int availablePoints;
    @SerializedName("block_url")
    String blockUrl;
    @SerializedName("frozen_points")
    int frozenPoints;
    /**
     * Stays null, not empty, when the key is missing, so callers must check it before iterating.
     */
    @SerializedName("frozen_points_rules")
    List<String> frozenPointsRules;
    @SerializedName("near_expired_points")
    int nearExpiredPoints;
    /**
     * Kept as the text sent; no date or time parsing is done here.
     */
    @SerializedName("near_expired_points_date_time_tips")
    String nearExpiredPointsDateTimeTips;

    public int getAvailablePoints() {
        return availablePoints;
    }

    public String getBlockUrl() {
        return blockUrl;
    }

    public int getFrozenPoints() {
        return frozenPoints;
    }

    public List<String> getFrozenPointsRules() {
        return frozenPointsRules;
    }

    public int getNearExpiredPoints() {
        return nearExpiredPoints;
    }

    public String getNearExpiredPointsDateTimeTips() {
        return nearExpiredPointsDateTimeTips;
    }

    public void setAvailablePoints(int availablePoints) {
        this.availablePoints = availablePoints;
    }

    public void setBlockUrl(String blockUrl) {
        this.blockUrl = blockUrl;
    }

    public void setFrozenPoints(int frozenPoints) {
        this.frozenPoints = frozenPoints;
    }

    public void setFrozenPointsRules(List<String> frozenPointsRules) {
        this.frozenPointsRules = frozenPointsRules;
    }

    public void setNearExpiredPoints(int nearExpiredPoints) {
        this.nearExpiredPoints = nearExpiredPoints;
    }

    public void setNearExpiredPointsDateTimeTips(String nearExpiredPointsDateTimeTips) {
        this.nearExpiredPointsDateTimeTips = nearExpiredPointsDateTimeTips;
    }
}
