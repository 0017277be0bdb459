/*
 * Holds a list of growth change records and a count parsed by Gson. @Parcel sits on the outer
 * class and on the nested GrowthRecordsDTO, so Parceler can wrap both. Each record has an int
 * change amount, an int action, a type string, a remark and a creation time kept as a raw string.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class GrowthRecordEntity {
    @SerializedName("growth_records")
    List<GrowthRecordsDTO> growthRecords;
    /**
     * Read from its own key, so it may differ from the size of growthRecords; it is 0 when the key
     * is missing.
     */
    @SerializedName("count")
    int count;

    public int getCount() {
        return count;
    }

    public List<GrowthRecordsDTO> getGrowthRecords() {
        return growthRecords;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGrowthRecords(List<GrowthRecordsDTO> growthRecords) {
        this.growthRecords = growthRecords;
    }

    @Parcel
    public static class GrowthRecordsDTO {
        /**
         * Stored exactly as parsed with no sign or range check, and action and growthType come
         * from separate keys with no check that they agree.
         */
        @SerializedName("change_growth")
        int changeGrowth;
        @SerializedName("remark")
        String remark;
        @SerializedName("action")
        int action;
        @SerializedName("growth_type")
        String growthType;
        @SerializedName("created_at")
        String createdAt;

        public int getAction() {
            return action;
        }

        public int getChangeGrowth() {
            return changeGrowth;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getGrowthType() {
            return growthType;
        }

        public String getRemark() {
            return remark;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setChangeGrowth(int changeGrowth) {
            this.changeGrowth = changeGrowth;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setGrowthType(String growthType) {
            this.growthType = growthType;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
