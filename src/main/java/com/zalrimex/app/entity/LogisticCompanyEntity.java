/*
 * Wraps a list of logistics companies, each pairing an integer id with a company name, parsed by
 * Gson and passed by Parceler.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class LogisticCompanyEntity {

    /**
     * Null when the list key is missing, and getList returns the stored list itself.
     */
    @SerializedName("list")
    List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    @Parcel
    public static class ListDTO {

        /**
         * An int that defaults to 0 when absent, so 0 cannot be told apart from a missing id.
         */
        @SerializedName("id")
        int id;
        @SerializedName("logistics_company")
        String logisticsCompany;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }
    }
}
