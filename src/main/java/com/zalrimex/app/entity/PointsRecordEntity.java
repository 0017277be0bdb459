/*
 * Models one page of points history as Gson parses it: a count next to a list of record DTOs, each
 * a flat set of values with getters and setters and no logic.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointsRecordEntity {

    /**
     * Read as sent; nothing checks it against the size of pointsRecords, so index the list by its
     * own size, not by count.
     */
    @SerializedName("count")
    int count;
    /**
     * Null, not empty, when the key is absent from the JSON.
     */
    @SerializedName("points_records")
    List<PointsRecordsDTO> pointsRecords;

    public int getCount() {
        return count;
    }

    public List<PointsRecordsDTO> getPointsRecords() {
        return pointsRecords;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPointsRecords(List<PointsRecordsDTO> pointsRecords) {
        this.pointsRecords = pointsRecords;
    }


    public static class PointsRecordsDTO {
        /**
         * action and relationType arrive as numeric codes, and this class attaches no meaning to
         * them; a missing key reads as 0.
         */
        @SerializedName("action")
        int action;
        /**
         * Plain int taken as sent; nothing here checks its sign against action.
         */
        @SerializedName("change_points")
        int changePoints;
        /**
         * Kept as the raw string; no date parsing is done here.
         */
        @SerializedName("created_at")
        String createdAt;
        @SerializedName("points_type")
        String pointsType;
        @SerializedName("relation_id")
        String relationId;
        @SerializedName("relation_type")
        int relationType;
        @SerializedName("remark")
        String remark;

        public int getAction() {
            return action;
        }

        public int getChangePoints() {
            return changePoints;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getPointsType() {
            return pointsType;
        }

        public String getRelationId() {
            return relationId;
        }

        public int getRelationType() {
            return relationType;
        }

        public String getRemark() {
            return remark;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setChangePoints(int changePoints) {
            this.changePoints = changePoints;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setPointsType(String pointsType) {
            this.pointsType = pointsType;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public void setRelationType(int relationType) {
            this.relationType = relationType;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
