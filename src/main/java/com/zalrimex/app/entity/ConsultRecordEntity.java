/*
 * Holds a list of consult records that Gson parses from the list key. @Parcel on the outer class
 * and on both nested classes lets Parceler wrap the whole tree for passing between Android
 * components. Each ListDTO entry carries its creation time and type as strings, a list of
 * ConsultDTO name/value pairs, two lists of image strings and an int operation user type. The
 * nested classes are static, so entries can be built without an outer instance.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ConsultRecordEntity {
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
         * Kept as the raw JSON string with no date parsing here, so sorting or comparing by time
         * must parse it first.
         */
        @SerializedName("create_time")
        String createTime;
        @SerializedName("create_type")
        String createType;
        /**
         * Generic name/value pairs rather than fixed fields, so the set of pairs depends entirely
         * on what the JSON holds.
         */
        @SerializedName("consult")
        List<ConsultDTO> consult;
        /**
         * oldImage and newImage are separate keys, and no rule ties their sizes or order together.
         */
        @SerializedName("old_image")
        List<String> oldImage;
        @SerializedName("new_image")
        List<String> newImage;
        @SerializedName("operation_user_type")
        int operationUserType;

        public List<ConsultDTO> getConsult() {
            return consult;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateType() {
            return createType;
        }

        public List<String> getNewImage() {
            return newImage;
        }

        public List<String> getOldImage() {
            return oldImage;
        }

        public int getOperationUserType() {
            return operationUserType;
        }

        public void setConsult(List<ConsultDTO> consult) {
            this.consult = consult;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateType(String createType) {
            this.createType = createType;
        }

        public void setNewImage(List<String> newImage) {
            this.newImage = newImage;
        }

        public void setOldImage(List<String> oldImage) {
            this.oldImage = oldImage;
        }

        public void setOperationUserType(int operationUserType) {
            this.operationUserType = operationUserType;
        }

        @Parcel
        public static class ConsultDTO {
            @SerializedName("name")
            String name;
            @SerializedName("value")
            String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
