/*
 * Holds CDN locations for an uploaded photo and builds image URLs from them. Each URL is baseUrl,
 * then a path part from the medium or thumb resolution set, then ",f_webp", then s3Path. isValid
 * is fixed at construction, and the object is restored from a Parcel in the order writeToParcel
 * writes it.
 */
package models.upload

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class PhotoCdnModel : Cloneable, Parcelable, Serializable {
    @SerializedName("base_url")
    @Expose
    private val baseUrl: String?

    @SerializedName("s3_path")
    @Expose
    val s3Path: String?

    @SerializedName("thumb")
    @Expose
    private val thumb: PhotoResUrlsModel?

    @SerializedName("medium")
    @Expose
    private val medium: PhotoResUrlsModel?

    @SerializedName("large")
    @Expose
    private val large: PhotoResUrlsModel?

    val isValid: Boolean

    /**
     * Object.clone gives a shallow copy, so the clone shares the same PhotoResUrlsModel instances.
     */
    public override fun clone(): PhotoCdnModel {
        return super.clone() as PhotoCdnModel
    }

    /**
     * sizeFull selects the medium set and any other size string selects the thumb set; large is
     * never read here, and an unknown res yields an empty result. Example: baseUrl "b/",
     * medium.highRes "h" and s3Path "/x" with (sizeFull, resHigh) give "b/h,f_webp/x".
     */
    fun buildUrl(size: String, res: String): String {
        var imgUrlPostBaseUrl: String?
        imgUrlPostBaseUrl = if (size == sizeFull) {
            when (res) {
                resHigh -> medium?.highRes ?: null
                resMedium -> medium?.mediumRes ?: null
                resLow -> medium?.lowRes ?: null
                else -> null
            }
        } else {
            when (res) {
                resHigh -> thumb?.highRes ?: null
                resMedium -> thumb?.mediumRes ?: null
                resLow -> thumb?.lowRes ?: null
                else -> null
            }
        }

        // A null or empty path part returns "" rather than a partial URL.
        if (TextUtils.isEmpty(imgUrlPostBaseUrl)) {
            return ""
        }
        return baseUrl + imgUrlPostBaseUrl + ",f_webp" + s3Path
    }

    constructor(baseUrl: String?, s3Path: String?, thumb: PhotoResUrlsModel?, medium: PhotoResUrlsModel?, large: PhotoResUrlsModel?) {
        this.baseUrl = baseUrl
        this.s3Path = s3Path
        this.thumb = thumb
        this.medium = medium
        this.large = large
        // Stored rather than derived, so it reflects the values at construction; a null or empty
        // s3Path or baseUrl makes it false.
        isValid = !s3Path.isNullOrEmpty() && !baseUrl.isNullOrEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in the Parcel constructor below.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.baseUrl)
        dest.writeString(this.s3Path)
        dest.writeParcelable(this.thumb, 0)
        dest.writeParcelable(this.medium, 0)
        dest.writeParcelable(this.large, 0)
    }

    constructor(source: Parcel) : this(source.readString(), source.readString(), source.readParcelable<PhotoResUrlsModel>(PhotoResUrlsModel::class.java.classLoader), source.readParcelable<PhotoResUrlsModel>(PhotoResUrlsModel::class.java.classLoader), source.readParcelable<PhotoResUrlsModel>(PhotoResUrlsModel::class.java.classLoader))

    companion object {

        @JvmField
        val sizeFull = "full"
        @JvmField
        val sizeThumb = "thumb"

        @JvmField
        val resHigh = "high"
        @JvmField
        val resMedium = "medium"
        @JvmField
        val resLow = "low"

        @JvmField
        val CREATOR: Parcelable.Creator<PhotoCdnModel> = object : Parcelable.Creator<PhotoCdnModel> {
            override fun createFromParcel(source: Parcel): PhotoCdnModel {
                return PhotoCdnModel(source)
            }

            override fun newArray(size: Int): Array<PhotoCdnModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
