/*
 * Profile values that Gson fills from their keys. Only nickname and birthday have setters, so only
 * those two can be changed locally. Gender, cellphone and email stay as received.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * The profile of the user (/v1/user/profile).
 */
@Parcel
public class UserEntity {

    @SerializedName("nickname")
    String nickname;

    /**
     * An int that is 0 when the key is absent. This class gives no meaning to its values.
     */
    @SerializedName("gender")
    int gender;

    /**
     * Kept as the raw JSON string, with no date parsing here.
     */
    @SerializedName("birthday")
    String birthday;

    @SerializedName("cellphone")
    String cellphone;

    @SerializedName("email")
    String email;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getEmail() {
        return email;
    }

}
