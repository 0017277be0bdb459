/*
 * Holds a single points total, read by Gson from the "points" key; it is 0 when the key is absent.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

public class VipUserIndexEntity {
    @SerializedName("points")
    public int points;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
