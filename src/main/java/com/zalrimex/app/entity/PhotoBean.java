/*
 * Carries a single photo path as an Android Parcelable and as a Gson-mapped object. writeToParcel
 * and the Parcel constructor must write and read the same single string in the same order, or
 * unparcelled beans get the wrong value.
 */
package com.zalrimex.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PhotoBean implements Parcelable {

    @SerializedName("photoPath")
    String photoPath;

    public PhotoBean(String photoPath) {
        this.photoPath = photoPath;
    }

    /**
     * Rebuilds a bean from a parcel that writeToParcel filled; CREATOR calls it when unparcelling.
     */
    protected PhotoBean(Parcel in) {
        photoPath = in.readString();
    }

    public PhotoBean() {

    }

    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel in) {
            return new PhotoBean(in);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(photoPath);
    }

    /**
     * Overwrites the path of an existing bean with the parcel's next string, the same read the
     * Parcel constructor performs.
     */
    public void readFromParcel(Parcel parcel) {
        photoPath = parcel.readString();
    }

    /**
     * Equality rests only on the path, so two beans with null paths are equal, and because of the
     * getClass check a subclass instance never equals a PhotoBean.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PhotoBean photoBean = (PhotoBean) o;
        return Objects.equals(photoPath, photoBean.photoPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(photoPath);
    }
}
