/*
 * Holds the payload of a push message. Gson maps JSON keys onto the constructor properties through
 * @SerializedName, and the object can be written to and rebuilt from an Android Parcel. equals,
 * hashCode and toString are hand-written over the same twenty properties. writeToParcel and
 * CREATOR must write and read those properties in one fixed order, with each nullable number
 * preceded by a presence flag. A property added to the constructor has to be added in all five
 * places, or equality, hashing or unparcelling will go out of step.
 */
package io.pritatec.push.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PushEntity(
        //通知相关字段
        @SerializedName("content") private var content: String? = "",
        @SerializedName("message") private var message: String? = "",

        //自定义字段
        @SerializedName("link_type")
        val linkType: Int? = 0,
        @SerializedName("link_id")
        val linkId: String? = "",
        @SerializedName(value = "category_name")
        val categoryName: String? = "",
        @SerializedName(value = "title")
        val title: String? = "",
        @SerializedName(value = "comment_id")
        val commentId: Int? = 0,


        //神策分析相关字段
        val messageId: String? = "",
        @SerializedName("\$sf_msg_id") val sfMsgId: String? = "",
        @SerializedName("\$sf_link_url") val sfLinkUrl: String? = "",
        @SerializedName("\$sf_plan_audience_id") val sfPlanAudienceId: String? = "",
        @SerializedName("\$sf_plan_strategy_id") val sfPlanStrategyId: String? = "",
        @SerializedName("\$sf_strategy_unit_id") val sfStrategyUnitId: String? = "",
        @SerializedName("\$sf_plan_type") val sfPlanType: String? = "",
        @SerializedName("\$sf_plan_id") val sfPlanId: String? = "",
        @SerializedName("\$sf_enter_plan_time") val sfEnterPlanTime: Long? = 0,
        @SerializedName("\$sf_channel_id") val sfChannelId: String? = "",
        @SerializedName("\$sf_channel_category") val sfChannelCategory: String? = "",
        @SerializedName("\$sf_channel_service_name") val sfChannelServiceName: String? = "",
        @SerializedName("sf_data") val sfData: String? = "") : Parcelable {
    // Zero declares that the parcel holds no special contents such as file descriptors.
    override fun describeContents() = 0

    // Compares all twenty properties by value, including the private content and message, so two
    // pushes that differ only in sfData are unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushEntity) return false
        if (content != other.content) return false
        if (message != other.message) return false
        if (linkType != other.linkType) return false
        if (linkId != other.linkId) return false
        if (categoryName != other.categoryName) return false
        if (title != other.title) return false
        if (commentId != other.commentId) return false
        if (messageId != other.messageId) return false
        if (sfMsgId != other.sfMsgId) return false
        if (sfLinkUrl != other.sfLinkUrl) return false
        if (sfPlanAudienceId != other.sfPlanAudienceId) return false
        if (sfPlanStrategyId != other.sfPlanStrategyId) return false
        if (sfStrategyUnitId != other.sfStrategyUnitId) return false
        if (sfPlanType != other.sfPlanType) return false
        if (sfPlanId != other.sfPlanId) return false
        if (sfEnterPlanTime != other.sfEnterPlanTime) return false
        if (sfChannelId != other.sfChannelId) return false
        if (sfChannelCategory != other.sfChannelCategory) return false
        if (sfChannelServiceName != other.sfChannelServiceName) return false
        if (sfData != other.sfData) return false
        return true
    }

    // A standard 31-multiplier fold over the same twenty properties that equals uses, with null
    // contributing 0, so equal objects hash alike. For example, an entity whose only non-null
    // property is sfData hashes to sfData.hashCode(), since every earlier step stays 0.
    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (linkType?.hashCode() ?: 0)
        result = 31 * result + (linkId?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (commentId?.hashCode() ?: 0)
        result = 31 * result + (messageId?.hashCode() ?: 0)
        result = 31 * result + (sfMsgId?.hashCode() ?: 0)
        result = 31 * result + (sfLinkUrl?.hashCode() ?: 0)
        result = 31 * result + (sfPlanAudienceId?.hashCode() ?: 0)
        result = 31 * result + (sfPlanStrategyId?.hashCode() ?: 0)
        result = 31 * result + (sfStrategyUnitId?.hashCode() ?: 0)
        result = 31 * result + (sfPlanType?.hashCode() ?: 0)
        result = 31 * result + (sfPlanId?.hashCode() ?: 0)
        result = 31 * result + (sfEnterPlanTime?.hashCode() ?: 0)
        result = 31 * result + (sfChannelId?.hashCode() ?: 0)
        result = 31 * result + (sfChannelCategory?.hashCode() ?: 0)
        result = 31 * result + (sfChannelServiceName?.hashCode() ?: 0)
        result = 31 * result + (sfData?.hashCode() ?: 0)
        return result
    }

    // Some labels differ from the property names: linkType prints as type, linkId as id, and
    // sfPlanAudienceId as sf_audience_id.
    override fun toString(): String {
        return "PushEntity(content=$content, message=$message, type=$linkType, id=$linkId, categoryName=$categoryName, title=$title, commentId=$commentId, messageId=$messageId, sf_msg_id=$sfMsgId, sf_link_url=$sfLinkUrl, sf_audience_id=$sfPlanAudienceId, sf_plan_strategy_id=$sfPlanStrategyId, sf_strategy_unit_id=$sfStrategyUnitId, sf_plan_type=$sfPlanType, sf_plan_id=$sfPlanId, sf_enter_plan_time=$sfEnterPlanTime, sf_channel_id=$sfChannelId, sf_channel_category=$sfChannelCategory, sf_channel_service_name=$sfChannelServiceName, sfData=$sfData)"
    }

    // The write order is the read order in CREATOR, so changing either one alone shifts every
    // later value. Strings go through writeString, which handles null itself.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(content)
        writeString(message)
        // Nullable numbers get a presence flag: linkType 5 writes 1 and then 5, while null writes
        // a lone 0 and no value.
        if (linkType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(linkType)
        }
        writeString(linkId)
        writeString(categoryName)
        writeString(title)
        if (commentId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(commentId)
        }
        writeString(messageId)
        writeString(sfMsgId)
        writeString(sfLinkUrl)
        writeString(sfPlanAudienceId)
        writeString(sfPlanStrategyId)
        writeString(sfStrategyUnitId)
        writeString(sfPlanType)
        writeString(sfPlanId)
        // Same flag scheme, but the value is a long, so the reader must call readLong after a flag
        // of 1.
        if (sfEnterPlanTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(sfEnterPlanTime)
        }
        writeString(sfChannelId)
        writeString(sfChannelCategory)
        writeString(sfChannelServiceName)
        writeString(sfData)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PushEntity> = object : Parcelable.Creator<PushEntity> {
            override fun createFromParcel(parcel: Parcel) =
                    with(parcel) {
                        // Arguments are positional and evaluated left to right, so the twenty
                        // reads must follow the exact constructor order, which is also the order
                        // writeToParcel used.
                        PushEntity(readString(),
                                readString(),
                                if (readInt() == 0) null else readInt(),
                                readString(),
                                readString(),
                                readString(),
                                if (readInt() == 0) null else readInt(),
                                readString(),
                                readString(),
                                readString(),
                                readString(),
                                readString(),
                                readString(),
                                readString(),
                                readString(),
                                if (readInt() == 0) null else readLong(),
                                readString(),
                                readString(),
                                readString(),
                                readString())
                    }

            // Array slots start as null for the caller to fill.
            override fun newArray(size: Int) = arrayOfNulls<PushEntity>(size)
        }
    }
}
