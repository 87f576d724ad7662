package gardeVia.ucModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, so any key may be missing from the JSON. Both buttons reuse the CTA
 * model.
 */
@Parcelize
data class HSNotificationDialogModel constructor(
    @SerializedName("img")
    private val image: PictureObject?,
    @SerializedName("title")
    private val title: String?,
    @SerializedName("body")
    private val body: String?,
    @SerializedName("primary_cta")
    private val primaryCta: CTA?,
    @SerializedName("secondary_cta")
    private val secondaryCta: CTA?,
    @SerializedName("is_cancelable")
    private val isCancelable: Boolean?,
    @SerializedName("popup_type")
    private val popupType: String?
) : Parcelable
