/*
 * Request body for the area price summary call. The five annotated fields carry @Expose and
 * snake_case SerializedName keys for Gson. Device id and app version are passed to the
 * BodyBaseModel constructor instead. Equality, hashing and toString are written out by hand and
 * cover all eight constructor values.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel
import java.util.ArrayList

/**
 * userId is the only nullable value; the three unannotated values exist here only to be passed on
 * to the base class.
 */
class AreaPriceSummaryRequestModel(@field:Expose
                                   @field:SerializedName("city_key")
                                   private val cityKey: String,
                                   @field:Expose
                                   @field:SerializedName("category_key")
                                   private val categoryKey: String,
                                   @field:Expose
                                   @field:SerializedName("category_questions_id")
                                   private val categoryQuestionId: String,
                                   @field:Expose
                                   @field:SerializedName("user_id")
                                   private val userId: String?,
                                   @field:Expose
                                   @field:SerializedName("requirements")
                                   private val answeredQuestions: ArrayList<QuestionBaseModel>,
                                   private val mDeviceId: String,
                                   private val mVersionName: String,
                                   private val mVersionCode: String) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using is means a subclass instance never equals an
        // instance of this class.
        if (javaClass != other?.javaClass) return false

        other as AreaPriceSummaryRequestModel

        if (cityKey != other.cityKey) return false
        if (categoryKey != other.categoryKey) return false
        if (categoryQuestionId != other.categoryQuestionId) return false
        if (userId != other.userId) return false
        // List equality goes element by element, so two requests match only when their answers are
        // equal in the same order under QuestionBaseModel's equals.
        if (answeredQuestions != other.answeredQuestions) return false
        if (mDeviceId != other.mDeviceId) return false
        if (mVersionName != other.mVersionName) return false
        if (mVersionCode != other.mVersionCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same eight values as equals with the usual multiplier of 31, so equal
        // requests hash equally. A null userId adds 0, and integer overflow simply wraps.
        var result = cityKey.hashCode()
        result = 31 * result + categoryKey.hashCode()
        result = 31 * result + categoryQuestionId.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + answeredQuestions.hashCode()
        result = 31 * result + mDeviceId.hashCode()
        result = 31 * result + mVersionName.hashCode()
        result = 31 * result + mVersionCode.hashCode()
        return result
    }

    override fun toString(): String {
        // Every constructor value is printed, including device id and version, so logging this
        // string exposes them as well.
        return "AreaPriceSummaryRequestModel(cityKey=" + cityKey + ", categoryKey=" + categoryKey +
                ", categoryQuestionId=" + categoryQuestionId + ", userId=" + userId + ", answeredQuestions=" +
                answeredQuestions + ", mDeviceId=" + mDeviceId + ", mVersionName=" + mVersionName +
                ", mVersionCode=" + mVersionCode + ")"
    }
}
