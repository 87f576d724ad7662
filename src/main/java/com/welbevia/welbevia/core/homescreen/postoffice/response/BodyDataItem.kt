/*
 * Describes one item in a home-screen body: Gson fills it from JSON, and Parcelize lets it travel
 * between Android components as a Parcelable. Almost every property is nullable with a null
 * default, so a JSON object with any subset of keys gives a usable instance. Only analytics has no
 * default, so Kotlin emits no no-argument constructor. Gson therefore allocates instances without
 * running a constructor, and missing keys stay null instead of taking declared defaults. The
 * result is the same here because every default is null.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.extras.TapAction
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.models.BodyItemDecoration
import com.welbevia.welbevia.ucshared.models.Icon
import com.welbevia.welbevia.ucshared.models.Margin
import com.welbevia.welbevia.ucshared.models.OfferInfoModel
import com.welbevia.welbevia.ucshared.models.ProgressInfoModel
import com.welbevia.welbevia.ucshared.models.TagModel
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.ucshared.models.VideoDetailModel
import com.welbevia.welbevia.ucshared.models.create_request.common.IconModel
import kotlinx.android.parcel.Parcelize

/**
 * Either the "image" or the "image_url" key fills image; if both appear, Gson keeps whichever
 * comes last in the JSON. bodyItemDecoration and margin carry no SerializedName, so Gson matches
 * them to keys spelled exactly as the property names. Because they are constructor properties,
 * they are parceled and take part in equality. equals and hashCode cover every constructor
 * property, including the mutable displaySize, title, bodyItemDecoration and margin. Changing one
 * of those after the item is stored in a hash-based set or map changes its hash code, and a lookup
 * may then miss it.
 */
@Parcelize
data class BodyDataItem(
    @SerializedName("display_data")
    val displayData: DisplayData? = null,
    @SerializedName("display_type")
    val displayType: String? = null,
    @SerializedName("media")
    val media: String? = null,
    @SerializedName(value = "image", alternate = ["image_url"])
    val image: PictureObject? = null,
    @SerializedName("image_shape")
    val imageShape: String? = null,
    @SerializedName("video")
    val video: VideoDetailModel? = null,
    @SerializedName("display_size")
    var displaySize: String? = null,
    @SerializedName("icon")
    val icon: PictureObject? = null,
    @SerializedName("icon_font")
    val iconFont: Icon? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("subtext")
    val subText: String? = null,
    @SerializedName("image_aspect_ratio")
    val imageAspectRatio: Number? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("category_name")
    val categoryName: String? = null,
    @SerializedName("user_rating")
    val userRating: Float? = null,
    @SerializedName("provider")
    val provider: ProviderData? = null,

    @SerializedName("type")
    val oldSubscriptionType: ContentType2? = null,
    @SerializedName("text_color")
    val textColor: String? = null,
    @SerializedName("ribbon_text")
    val ribbonText: String? = null,
    @SerializedName("text_size")
    val textSize: Int? = null,
    @SerializedName("expiry_text")
    val expiryText: String? = null,
    @SerializedName("expiry_text_color")
    val expiryTextColor: String? = null,
    @SerializedName("expiry_text_size")
    val expiryTextSize: String? = null,
    @SerializedName("bg_color")
    val bgColor: String? = null,
    @SerializedName("heading")
    val heading: TextModel? = null,
    @SerializedName("sub_heading")
    val subHeading: TextModel? = null,
    @SerializedName("suffix_box")
    val suffixBox: SuffixBox? = null,
    @SerializedName("cta")
    val ctaData: CTAData? = null,

    @SerializedName("tiles")
    val tiles: ArrayList<SubscriptionTilesData>? = null,

    @SerializedName("bg_color_list")
    val bgColorList: List<String>? = null,

    @SerializedName("header")
    val header: String? = null,
    @SerializedName("message")
    val message: TagModel? = null,
    @SerializedName("description")
    val description: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("subtitle_2")
    val subtitle2: String? = null,

    @SerializedName("subtitles")
    val subtitles: List<String>? = null,

    @SerializedName("tap_action")
    val tapAction: TapAction? = null,
    @SerializedName("tracking_data")
    val trackingData: TrackingData? = null,

    @SerializedName("overlay")
    val overlay: Overlay? = null,
    var bodyItemDecoration: BodyItemDecoration? = null,
    var margin: Margin? = null,
    @SerializedName("offer_data")
    val offerData: OfferData? = null,
    @SerializedName("cust_profile_pic")
    val custProfilePic: String? = null,
    @SerializedName("cust_name")
    val custName: String? = null,
    @SerializedName("city_name")
    val cityName: String? = null,
    @SerializedName("display_date")
    val displayDate: String? = null,
    @SerializedName("rating")
    val rating: Float? = null,
    @SerializedName("cust_review_text")
    val custReviewText: String? = null,
    @SerializedName("right_icon")
    val rightIcon: IconModel? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("tag")
    val tag: TagModel? = null,
    @SerializedName("tags")
    val tags: ArrayList<LabelModel>? = null,

    @SerializedName("amount")
    val amount: String? = null,

    @SerializedName("offer_info")
    val offerInfo: OfferInfoModel? = null,

    @SerializedName("progress_info")
    val progressInfo: ProgressInfoModel? = null,

    @SerializedName("analytics")
    val analytics: Analytics?,

    @SerializedName("separator_color")
    val separatorColor: String? = null,

    // An old subscription card's entries: image size, plan texts, the kind of button and the
    // link the image or plan opens.
    @SerializedName("image_width")
    val imageWidth: Int? = null,
    @SerializedName("image_height")
    val imageHeight: Int? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null,
    @SerializedName("cta_type")
    val ctaType: String? = null,
    @SerializedName("plan_title")
    val planTitle: String? = null,
    @SerializedName("plan_price")
    val planPrice: String? = null,
    @SerializedName("plan_duration")
    val planDuration: String? = null
) : Parcelable {
    // The shape of the media carousel the item is in, copied from its body when the list is built.
    var shapeType: String? = null
    // Kept out of equals, hashCode, toString and parceling.
    var trackingLabel: String? = null
    // Like trackingLabel, this value is not written to the Parcel, so an item that has crossed a
    // Parcel comes back with it null and it must be set again on the new instance.
    var trackingSubLabel: String? = null
}
