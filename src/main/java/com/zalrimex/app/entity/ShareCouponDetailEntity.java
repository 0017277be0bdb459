/*
 * Holds the server's detail for a shared-coupon team: the activity, the coupon, the leader, and
 * two lists of users. Each field is bound from a JSON key by Gson's @SerializedName, and @Parcel
 * lets Parceler pass the whole tree between Android components. The outer class and its three
 * nested classes are data holders. Apart from plain accessors, their methods only derive counts or
 * yes/no answers from stored fields, treating a missing user list as empty and comparing a stored
 * string or int against one fixed value. Activity.setActivityEnd is the only method that writes a
 * fixed value instead of a passed one.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ShareCouponDetailEntity {

    @SerializedName("activity")
    Activity activity;

    @SerializedName("assist_status")
    int assistStatus;

    @SerializedName("assist_users")
    List<UserInfo> assistUsers;

    @SerializedName("coupon")
    Coupon coupon;

    @SerializedName("coupon_title")
    String couponTitle;

    @SerializedName("join_users")
    List<UserInfo> joinUsers;

    @SerializedName("leader")
    UserInfo leader;

    @SerializedName("sc_team_id")
    int scTeamId;

    @SerializedName("team_status")
    String teamStatus;

    public Activity getActivity() {
        return activity;
    }

    public int getAssistStatus() {
        return assistStatus;
    }

    public List<UserInfo> getAssistUsers() {
        return assistUsers;
    }

    /**
     * Returns the size of assistUsers, or 0 when the list was never set or assist_users was absent
     * from the JSON, so callers can show a count without their own null check. For example, three
     * assist users give 3, and an empty array also gives 0.
     */
    public int getAssistUsersNum() {
        List<UserInfo> userInfos = getAssistUsers();
        if (userInfos == null) {
            return 0;
        }
        return userInfos.size();
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public List<UserInfo> getJoinUsers() {
        return joinUsers;
    }

    /**
     * Uses the same null-as-empty counting as getAssistUsersNum, applied to joinUsers; a missing
     * join_users key gives 0.
     */
    public int getJoinUsersNum() {
        List<UserInfo> userInfos = getJoinUsers();
        if (userInfos == null) {
            return 0;
        }
        return userInfos.size();
    }

    public UserInfo getLeader() {
        return leader;
    }

    public int getScTeamId() {
        return scTeamId;
    }

    public String getTeamStatus() {
        return teamStatus;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAssistStatus(int assistStatus) {
        this.assistStatus = assistStatus;
    }

    public void setAssistUsers(List<UserInfo> assistUsers) {
        this.assistUsers = assistUsers;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public void setJoinUsers(List<UserInfo> joinUsers) {
        this.joinUsers = joinUsers;
    }

    public void setLeader(UserInfo leader) {
        this.leader = leader;
    }

    public void setScTeamId(int scTeamId) {
        this.scTeamId = scTeamId;
    }

    public void setTeamStatus(String teamStatus) {
        this.teamStatus = teamStatus;
    }

    /**
     * Compares teamStatus exactly and case-sensitively with "done", so "Done" or " done" yields
     * false. teamStatus must have been set, because equals is invoked on it rather than on the
     * literal.
     */
    public boolean teamStatusDone() {
        if (teamStatus.equals("done")) {
            return true;
        }

        return false;
    }


    /**
     * A minimal profile used for the leader and for every entry in assistUsers and joinUsers. Both
     * values are kept exactly as received, with no formatting or defaults applied.
     */
    @Parcel
    public static class UserInfo {

        @SerializedName("avatar")
        String avatar;

        @SerializedName("nickname")
        String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * Describes the coupon attached to the team. couponValue and expiredAt are stored as unparsed
     * strings, so any arithmetic or date comparison needs parsing by the caller.
     */
    @Parcel
    public static class Coupon {

        @SerializedName("coupon_type")
        String couponType;

        @SerializedName("coupon_type_name")
        String couponTypeName;

        @SerializedName("coupon_value")
        String couponValue;

        @SerializedName("currency_symbol")
        String currencySymbol;

        @SerializedName("discount_type")
        String discountType;

        @SerializedName("expired_at")
        String expiredAt;

        /**
         * An int id, unlike Activity.id, which is bound as a string even though both come from an
         * "id" key.
         */
        @SerializedName("id")
        int id;

        @SerializedName("label")
        String label;

        @SerializedName("short_title")
        String shortTitle;

        @SerializedName("sign")
        String sign;

        @SerializedName("status")
        String status;

        public String getCouponType() {
            return couponType;
        }

        public String getCouponTypeName() {
            return couponTypeName;
        }

        public String getCouponValue() {
            return couponValue;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public String getDiscountType() {
            return discountType;
        }

        public String getExpiredAt() {
            return expiredAt;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getShortTitle() {
            return shortTitle;
        }

        public String getSign() {
            return sign;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The three discount-type checks each compare discountType with one literal, so at most
         * one of them is true, and a value outside amount, free and percentage makes all three
         * false. discountType must be non-null before any of them is called, since equals runs on
         * the field.
         */
        public boolean isTypeAmount() {
            return discountType.equals("amount");
        }

        public boolean isTypeFree() {
            return discountType.equals("free");
        }

        public boolean isTypePercentage() {
            return discountType.equals("percentage");
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public void setCouponTypeName(String couponTypeName) {
            this.couponTypeName = couponTypeName;
        }

        public void setCouponValue(String couponValue) {
            this.couponValue = couponValue;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public void setExpiredAt(String expiredAt) {
            this.expiredAt = expiredAt;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setShortTitle(String shortTitle) {
            this.shortTitle = shortTitle;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Describes the campaign that the coupon belongs to. Its status and type are plain ints that
     * the is-methods below test against fixed values.
     */
    @Parcel
    public static class Activity {

        @SerializedName("assist_limit")
        int assistLimit;

        @SerializedName("description")
        String description;

        @SerializedName("ended_at")
        String endedAt;

        /**
         * Bound as a string, so a JSON number under "id" is read into text by Gson rather than
         * into an int.
         */
        @SerializedName("id")
        String id;

        @SerializedName("share_image_url")
        String shareImageUrl;

        @SerializedName("share_title")
        String shareTitle;

        @SerializedName("started_at")
        String startedAt;

        @SerializedName("status")
        int status;

        @SerializedName("title")
        String title;

        @SerializedName("type")
        int type;

        public int getAssistLimit() {
            return assistLimit;
        }

        public String getDescription() {
            return description;
        }

        public String getEndedAt() {
            return endedAt;
        }

        public String getId() {
            return id;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getStartedAt() {
            return startedAt;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        /**
         * Only the exact value 2 counts. Any other status, including the default 0 left by a
         * missing status key, yields false.
         */
        public boolean isStatusProgress() {
            return status == 2;
        }

        /**
         * Each type check tests type against one literal: 3 here, 1 and 2 in the next two methods.
         * At most one can be true, and the default 0 from a missing type key matches none of them.
         */
        public boolean isTypeFirstOrder() {
            return type == 3;
        }

        public boolean isTypeNoThreshold() {
            return type == 1;
        }

        public boolean isTypeRegister() {
            return type == 2;
        }

        /**
         * Writes 4 into status instead of a passed value. Afterwards isStatusProgress returns
         * false because 4 is not 2, and getStatus reports 4 until setStatus replaces it.
         */
        public void setActivityEnd() {
            this.status = 4;
        }

        public void setAssistLimit(int assistLimit) {
            this.assistLimit = assistLimit;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndedAt(String endedAt) {
            this.endedAt = endedAt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShareImageUrl(String shareImageUrl) {
            this.shareImageUrl = shareImageUrl;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setStartedAt(String startedAt) {
            this.startedAt = startedAt;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
