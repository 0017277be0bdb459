/*
 * Holds the points offer for a checkout: points needed, points held, discount text, tips, help
 * text, rules and a status flag. Gson fills it from JSON, and Parceler can wrap it. One method
 * derives whether the discount can be offered.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import io.pritatec.utils.util.StringUtils;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AvailablePointsInfoEntity {
    /**
     * Points the discount needs, as compared in isCanPointsDiscountAmount.
     */
    @SerializedName("points")
    int points;
    /**
     * Kept as text from the JSON; it is never parsed as a number here.
     */
    @SerializedName("points_discount_amount")
    String pointsDiscountAmount;
    @SerializedName("tips")
    String tips;
    @SerializedName("help_tips")
    String helpTips;
    @SerializedName("points_rules")
    List<String> pointsRules;
    @SerializedName("available_points")
    int availablePoints;
    @SerializedName("status")
    boolean status;

    public AvailablePointsInfoEntity() {
    }

    public int getAvailablePoints() {
        return this.availablePoints;
    }

    public String getHelpTips() {
        return this.helpTips;
    }

    public int getPoints() {
        return this.points;
    }

    public String getPointsDiscountAmount() {
        return this.pointsDiscountAmount;
    }

    public List<String> getPointsRules() {
        return this.pointsRules;
    }

    public String getTips() {
        return this.tips;
    }

    /**
     * True only when availablePoints is at least points and tips passes StringUtils.isNotBlank.
     * For example, 500 available against 300 needed with tips set gives true, while 200 against
     * 300 gives false. When both are 0, the answer rests on tips alone.
     */
    public boolean isCanPointsDiscountAmount() {
        return availablePoints >= points && StringUtils.isNotBlank(tips);
    }

    public boolean isStatus() {
        return this.status;
    }

    public void setAvailablePoints(int availablePoints) {
        this.availablePoints = availablePoints;
    }

    /**
     * The parameter is named helpPoints, but it sets helpTips.
     */
    public void setHelpTips(String helpPoints) {
        this.helpTips = helpPoints;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setPointsDiscountAmount(String pointsDiscountAmount) {
        this.pointsDiscountAmount = pointsDiscountAmount;
    }

    public void setPointsRules(List<String> pointsRules) {
        this.pointsRules = pointsRules;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
