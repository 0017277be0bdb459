/*
 * Carries a compact points summary parsed by Gson: a point count and the id of the current level.
 * Both are ints that stay 0 when their JSON keys are absent.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

public class SimplePointsEntity {

    @SerializedName("current_level_id")
    int currentLevelId;

    @SerializedName("points")
    int points;

    public int getCurrentLevelId() {
        return currentLevelId;
    }

    public int getPoints() {
        return points;
    }

    public void setCurrentLevelId(int currentLevelId) {
        this.currentLevelId = currentLevelId;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
