/*
 * Holds one page of after-sale reasons as Gson parses them, each with an id, an index, a name and
 * two further int fields, paginated with the shared PaginationDTO.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import com.zalrimex.app.entity.points.ExchangeRecordEntity.PaginationDTO;

import java.util.List;

public class PostSaleReasonEntity {
    @SerializedName("list")
    List<ListDTO> list;
    @SerializedName("pagination")
    PaginationDTO pagination;

    public List<ListDTO> getList() {
        return list;
    }

    public PaginationDTO getPagination() {
        return pagination;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setPagination(PaginationDTO pagination) {
        this.pagination = pagination;
    }

    /**
     * Plain data with no logic. Nothing sorts the list by index, so the list keeps the order of
     * the JSON array.
     */
    public static class ListDTO {

        /**
         * Primitive int, so a missing id reads as 0 and cannot be told apart from a real id of 0.
         */
        @SerializedName("id")
        int id;
        @SerializedName("index")
        int index;
        @SerializedName("name")
        String name;
        /**
         * Kept as an int rather than a boolean, and a missing key reads as 0.
         */
        @SerializedName("show_frontend")
        int showFrontend;
        @SerializedName("website_id")
        int websiteId;

        public int getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public int getShowFrontend() {
            return showFrontend;
        }

        public int getWebsiteId() {
            return websiteId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShowFrontend(int showFrontend) {
            this.showFrontend = showFrontend;
        }

        public void setWebsiteId(int websiteId) {
            this.websiteId = websiteId;
        }
    }
}
