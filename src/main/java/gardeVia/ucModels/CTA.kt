/*
 * A call-to-action button parsed by Gson from snake_case keys: required title text plus an
 * optional border colour, background colour and tap action, parcelable for passing between
 * components.
 */
package gardeVia.ucModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.extras.TapAction
import com.welbevia.welbevia.ucshared.models.TextModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CTA constructor(
    @SerializedName("title")
    val title: TextModel,
    @SerializedName("border_color")
    val borderColor: String?,
    @SerializedName("bg_color")
    val backgroundColor: String?,
    @SerializedName("tap_action")
    val tapAction: TapAction?
) : Parcelable
