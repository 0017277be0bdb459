/*
 * Holds app update data parsed by Gson and wrappable by Parceler: the current version string, a
 * force flag, update text and an update url.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class VersionEntity {
    @SerializedName("current_version")
    String currentVersion;

    /**
     * Kept as the raw int from "force". Nothing here maps it to a boolean, so callers compare the
     * value themselves, and it is 0 when the key is absent.
     */
    @SerializedName("force")
    int force;
    @SerializedName("update_info")
    String updateInfo;
    @SerializedName("update_url")
    String updateUrl;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public int getForce() {
        return force;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
