/*
 * Request body naming a call-back request and the chosen button key, plus device id and app
 * version fields passed on to BodyBaseModel. Equality, hashing and toString all cover the same
 * five fields, so two requests with equal values compare equal and hash equal.
 */
package models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

class RequestCallBackStatusRequestModel(
        @Expose @SerializedName("request_id") private val requestId: String,
        @Expose @SerializedName("callback_cta") private val callbackCtaKey: String,
        val mDeviceId: String = CodeUtil.getDeviceId(),
        val mVersionName: String = CodeUtil.getAppVersionName(),
        val mVersionCode: String = CodeUtil.getAppVersionCode()
) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestCallBackStatusRequestModel) return false

        if (requestId != other.requestId) return false
        if (callbackCtaKey != other.callbackCtaKey) return false
        if (mDeviceId != other.mDeviceId) return false
        if (mVersionName != other.mVersionName) return false
        if (mVersionCode != other.mVersionCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestId.hashCode()
        // Each step multiplies the running result by 31 and then adds the next hash, so hashes 1
        // and 2 give 31 * 1 + 2 = 33.
        result = 31 * result + callbackCtaKey.hashCode()
        result = 31 * result + mDeviceId.hashCode()
        result = 31 * result + mVersionName.hashCode()
        result = 31 * result + mVersionCode.hashCode()
        return result
    }

    /**
     * The printed text includes the device id.
     */
    override fun toString(): String {
        return "RequestCallBackStatusRequestModel(" +
                "requestId=$requestId, " +
                "callbackCtaKey=$callbackCtaKey, " +
                "mDeviceId=$mDeviceId, " +
                "mVersionName=$mVersionName, " +
                "mVersionCode=$mVersionCode)"
    }
}
