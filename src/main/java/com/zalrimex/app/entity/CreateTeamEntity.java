/*
 * Wraps one int id that Gson parses from sc_team_id, left at 0 when the key is absent; @Parcel
 * makes it parcelable.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CreateTeamEntity {
    @SerializedName("sc_team_id")
    int scTeamId;

    public int getScTeamId() {
        return scTeamId;
    }

    public void setScTeamId(int scTeamId) {
        this.scTeamId = scTeamId;
    }

}
