/*
 * Wraps the "rights_interests" array. Gson turns each element into a RightsInterestsDTO, and that
 * nested class is annotated for Parceler too, so the whole list can be parceled. Only status has a
 * setter, so a right's status can be changed in place while its other fields stay as received.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.parceler.Parcel;

/**
 * The rights and interests of the member centre.
 */
@Parcel
public class RightInterestEntity {

    /**
     * Null when the key is absent. The getter returns this list itself.
     */
    @SerializedName("rights_interests")
    List<RightsInterestsDTO> rightsInterests;

    public List<RightsInterestsDTO> getRightsInterests() {
        return rightsInterests;
    }

    /**
     * A right or interest of the member level.
     */
    @Parcel
    public static class RightsInterestsDTO {

        @SerializedName("id")
        int id;

        @SerializedName("type")
        String type;

        @SerializedName("title")
        String title;

        @SerializedName("icon_url")
        String iconUrl;

        /**
         * Read from "status" as an int, 0 when absent. The only field that setStatus can change.
         */
        @SerializedName("status")
        int status;

        /**
         * Text from "popup_window_content", null when absent.
         */
        @SerializedName("popup_window_content")
        String popupWindowContent;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPopupWindowContent() {
            return popupWindowContent;
        }

    }

}
