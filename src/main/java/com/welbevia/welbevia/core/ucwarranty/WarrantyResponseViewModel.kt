/*
 * Gson model for the warranty response that WarrantyActivity reads for header, features, CTA and
 * terms; the private setters leave outside code read-only access, and equality covers all four
 * fields.
 */
package com.welbevia.welbevia.core.ucwarranty

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.warranty.TermsAndConditionModel
import com.welbevia.welbevia.ucshared.models.warranty.WarrantyCta
import java.util.ArrayList

/**
 * Silences the lint check for a Parcelable without a CREATOR field.
 */
@SuppressLint("ParcelCreator")
class WarrantyResponseViewModel: ResponseBaseModel() {

    @SerializedName("header")
    var header: WarrantyHeader? = null
        private set

    /**
     * The JSON key is singular "feature" while the property is plural.
     */
    @SerializedName("feature")
    var features: ArrayList<WarrantyFeature>? = null
        private set

    @SerializedName("cta")
    var cta: WarrantyCta? = null
        private set

    @SerializedName("terms_condition")
    var termsCondition: TermsAndConditionModel? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WarrantyResponseViewModel) return false

        if (header != other.header) return false
        if (features != other.features) return false
        if (cta != other.cta) return false
        if (termsCondition != other.termsCondition) return false

        return true
    }

    /**
     * A null field hashes as 0, and each field is folded in with 31, so field order changes the
     * result.
     */
    override fun hashCode(): Int {
        var result = header?.hashCode() ?: 0
        result = 31 * result + (features?.hashCode() ?: 0)
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + (termsCondition?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels feature, warrantyCta and tncModel differ from the property names.
     */
    override fun toString(): String {
        return "WarrantyResponseViewModel(header=$header, feature=$features, warrantyCta=$cta, tncModel=$termsCondition)"
    }
}
