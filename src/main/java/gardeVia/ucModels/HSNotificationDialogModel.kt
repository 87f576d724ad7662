/*
 * The content of a notification popup, parsed by Gson: image, title, body, up to two CTA buttons,
 * a cancelable flag and a popup type string. Every field is nullable, so a missing key leaves that
 * field null.
 */
package gardeVia.ucModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HSNotificationDialogModel constructor(
    @SerializedName("img")
    val image: PictureObject?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("primary_cta")
    val primaryCta: CTA?,
    @SerializedName("secondary_cta")
    val secondaryCta: CTA?,
    @SerializedName("is_cancelable")
    val isCancelable: Boolean?,
    @SerializedName("popup_type")
    val popupType: String?
) : Parcelable
