/*
 * Carries a shipment's tracking data in two lists. One holds carrier entries with a link, title,
 * description and tracking number. The other holds tracking events with a section code and name, a
 * description and an update time. Gson fills both lists, and the nested classes are @Parcel, so
 * Parceler can pass the whole object.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * @params 物流
 */
@Parcel
public class LogisticsEntity {

    @SerializedName("track_info")
    List<TrackInfo> trackInfo;
    /**
     * Both lists are null when their keys are absent, and track_list keeps whatever order the JSON
     * gives, since nothing here sorts it.
     */
    @SerializedName("track_list")
    List<Track> trackList;

    public List<TrackInfo> getTrackInfo() {
        return trackInfo;
    }

    public List<Track> getTrackList() {
        return trackList;
    }

    public void setTrackList(List<Track> trackList) {
        this.trackList = trackList;
    }

    @Parcel
    public static class TrackInfo {
        @SerializedName("carriers_link")
        String carriers_link;
        @SerializedName("carriers_title")
        String carriers_title;
        @SerializedName("description")
        String description;
        @SerializedName("track_number")
        String track_number;

        public String getCarriers_link() {
            return carriers_link;
        }

        public String getCarriers_title() {
            return carriers_title;
        }

        public String getDescription() {
            return description;
        }

        public String getTrack_number() {
            return track_number;
        }
    }

    @Parcel
    public static class Track {
        /**
         * A boxed Integer, so it is null when is_show_section_code is missing, and unboxing it
         * directly throws.
         */
        @SerializedName("is_show_section_code")
        Integer isShowSectionCode;
        @SerializedName("section_code")
        String sectionCode;
        @SerializedName("section_name")
        String sectionName;
        @SerializedName("track_desc")
        String trackDesc;
        /**
         * updated_at is kept as the string that was sent, with no parsing into a time.
         */
        @SerializedName("updated_at")
        String updatedAt;

        public Integer getIsShowSectionCode() {
            return isShowSectionCode;
        }

        public String getSectionCode() {
            return sectionCode;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getTrackDesc() {
            return trackDesc;
        }


        public String getUpdatedAt() {
            return updatedAt;
        }

        /**
         * Track has setters only for its description and update time, and Gson sets the other
         * fields.
         */
        public void setTrackDesc(String trackDesc) {
            this.trackDesc = trackDesc;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
