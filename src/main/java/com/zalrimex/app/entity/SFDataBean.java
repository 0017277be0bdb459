/*
 * Carries six string fields that Gson reads from JSON keys starting with "sf_". The Parceler
 * @Parcel annotation lets the app pass this object through Android Parcels without a hand-written
 * writeToParcel. Each field has a matching getter and setter, and none of them checks or converts
 * its value.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Parceler generates the Parcelable wrapper at build time and needs a no-arg constructor, which
 * the implicit default supplies.
 */
@Parcel
public class SFDataBean {

    @SerializedName("sf_audience_id")
    String sf_audience_id;
    /**
     * Kept as a plain string; nothing here parses or checks it as a link.
     */
    @SerializedName("sf_link_url")
    String sf_link_url;
    @SerializedName("sf_msg_id")
    String sf_msg_id;
    @SerializedName("sf_plan_strategy_id")
    String sf_plan_strategy_id;
    @SerializedName("sf_plan_type")
    String sf_plan_type;
    @SerializedName("sf_strategy_unit_id")
    String sf_strategy_unit_id;

    public String getSf_audience_id() {
        return sf_audience_id;
    }

    public String getSf_link_url() {
        return sf_link_url;
    }

    public String getSf_msg_id() {
        return sf_msg_id;
    }

    public String getSf_plan_strategy_id() {
        return sf_plan_strategy_id;
    }

    public String getSf_plan_type() {
        return sf_plan_type;
    }

    public String getSf_strategy_unit_id() {
        return sf_strategy_unit_id;
    }

    public void setSf_audience_id(String sf_audience_id) {
        this.sf_audience_id = sf_audience_id;
    }

    public void setSf_link_url(String sf_link_url) {
        this.sf_link_url = sf_link_url;
    }

    public void setSf_msg_id(String sf_msg_id) {
        this.sf_msg_id = sf_msg_id;
    }

    public void setSf_plan_strategy_id(String sf_plan_strategy_id) {
        this.sf_plan_strategy_id = sf_plan_strategy_id;
    }

    public void setSf_plan_type(String sf_plan_type) {
        this.sf_plan_type = sf_plan_type;
    }

    public void setSf_strategy_unit_id(String sf_strategy_unit_id) {
        this.sf_strategy_unit_id = sf_strategy_unit_id;
    }
}
