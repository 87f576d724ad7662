/*
 * Holds the URL fragments of one picture (a base URL, low, medium and high resolution segments and
 * an S3 path) as read by Gson from the JSON keys in the annotations. It joins them into delivery
 * URLs. The builder methods join base, chosen resolution segment, optional width, quality, format
 * and S3 path in that fixed order. The getters come in two kinds: one returns an empty string
 * instead of an empty or null field, the other returns the field exactly as stored.
 */
package com.welbevia.reactnative.core.nativeComponents.imageview.models

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.welbevia.reactnative.core.nativeComponents.imageview.utils.ImageUrlQuality
import kotlin.math.max

data class PictureObject (

    @field:SerializedName("base_url")
    private val baseUrl: String = "",

    @field:SerializedName("low_res")
    private val lowRes: String = "",

    @field:SerializedName("medium_res")
    private val mediumRes: String = "",

    @field:SerializedName("high_res")
    private val highRes: String = "",

    @field:SerializedName("s3_path")
    private val s3Path: String = "",

    @get:JvmName("getExternalUrl")
    @SerializedName("url")
    val externalUrl: String? = null
)
{

    /**
     * TextUtils.isEmpty is true for both null and "", so a null that Gson wrote into the field
     * comes back as "" here, whereas the raw getters below return the stored value untouched.
     */
    fun getBaseUrl(): String = if(!TextUtils.isEmpty(baseUrl)) baseUrl else ""

    fun getHighRes(): String = if(!TextUtils.isEmpty(highRes)) highRes else ""

    fun getLowRes(): String = if(!TextUtils.isEmpty(lowRes)) lowRes else ""

    fun getMediumRes(): String = if(!TextUtils.isEmpty(mediumRes)) mediumRes else ""

    fun getS3Path(): String = if(!TextUtils.isEmpty(s3Path)) s3Path else ""

    fun getRawBaseUrl() = baseUrl

    fun getRawHighRes(): String = highRes

    /**
     * Uses the raw fields and adds no width or quality, only the WebP format segment between
     * resolution and S3 path.
     */
    fun getWebpHighRes(): String = baseUrl + highRes + ",f_webp" + s3Path

    /**
     * For example, base "B", high "H", width 300, density 2.625 and quality "q_80" with S3 path
     * "/p.jpg" give "BH/w_300,dpr_2.625,q_80,f_webp/p.jpg".
     */
    fun buildDprUrl(width: Int, devicePixelDensity: Float, quality: String?): String {
        StringBuilder().apply {
            append(getBaseUrl())
            append(getHighRes())
            // A width of zero or less leaves out the width segment entirely.
            if (width > 0) {
                append("/w_")
                append(width)
            }
            // Densities below 1 are raised to 1, so 0.75 is written as "dpr_1.0" because a Float
            // prints with its decimal part.
            append(",dpr_").append(max(1f, devicePixelDensity))
            append(",").append(quality)
            append(",f_webp")
            append(getS3Path())
            return toString()
        }
    }

    /**
     * Same layout as buildDprUrl but without a dpr segment and with c_limit added. The resolution
     * segment follows imageUrlQuality: for example MED_RES, width 0 and quality "q_60" give base +
     * medium + ",q_60,c_limit,f_webp" + S3 path.
     */
    fun buildUrl(width: Int, quality: String?, imageUrlQuality: ImageUrlQuality): String {
        StringBuilder().apply {
            append(getBaseUrl())
            when (imageUrlQuality) {
                ImageUrlQuality.HIGH_RES -> {
                    append(getHighRes())
                }
                ImageUrlQuality.MED_RES -> {
                    append(getMediumRes())
                }
                ImageUrlQuality.LOW_RES ->{
                    append(getLowRes())
                }
                else -> {
                }
            }
            if (width > 0) {
                append("/w_").append(width)
            }
            append(",").append(quality)
            append(",c_limit,f_webp")
            append(getS3Path())
            return toString()
        }
    }

    fun getRawLowRes(): String = lowRes

    fun getRawMediumRes(): String = mediumRes

    fun getWebpMediumRes(): String = baseUrl + mediumRes + ",f_webp" + s3Path

    fun getRawS3Path(): String = s3Path

    /**
     * True only when all five URL fragments are non-empty. externalUrl is not checked.
     */
    fun hasAllUrls(): Boolean {
        return !TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(s3Path) &&
                !TextUtils.isEmpty(mediumRes) && !TextUtils.isEmpty(highRes) && !TextUtils.isEmpty(lowRes)
    }
}
