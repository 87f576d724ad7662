/*
 * Holds a template body's "data" object as Gson reads it: the item list, grid and carousel layout
 * numbers, first-question data, colours, texts and images. stickyBody is itself a full
 * HomeScreenItemBody, so one body can carry a second body with its own type and data.
 * questionCollection stays a raw JsonElement for the caller to interpret. Four fields are private
 * and are read only through getter functions. One of those functions turns a missing animation
 * list into an empty one.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriberAnimationDetail

/**
 * The data of a template's body. Most fields belong to one or two body types only (columns to
 * grids, carouselConfig to carousels, typeOfQuestion and questionCollection to first questions,
 * stickyBody to sticky carousels); the others leave them out.
 */
class HomeScreenItemBodyData(
    @SerializedName("items")
    val bodyDataItems: ArrayList<BodyDataItem> = ArrayList(),
    @SerializedName("no_of_columns")
    val noOfColumns: Int? = null,
    @SerializedName("items_per_column")
    val itemsPerColumn: Int? = null,
    @SerializedName("carousel_config")
    val carouselConfig: CarouselConfig? = null,
    @SerializedName("shape_type")
    val shapeType: String? = null,
    @SerializedName("dimensions")
    val dimensions: Dimensions? = null,
    @SerializedName("type_of_question")
    val typeOfQuestion: String? = null,
    @SerializedName("question_collection")
    val questionCollection: JsonElement? = null,
    @SerializedName("question_data")
    val questionData: HomeScreenItemBodyQuestionData = HomeScreenItemBodyQuestionData(),
    @SerializedName("rate_card_url")
    val rateCardUrl: String? = null,
    @SerializedName("bg_color_list")
    val backgroundColors: List<String>? = null,
    @SerializedName("is_expanded")
    val isExpanded: Boolean = false,
    @SerializedName("subscription_card_corner_radius")
    val subscriptionCardCornerRadius: String? = null,
    @SerializedName("show_reviews_placeholder")
    val showReviewsPlaceholder: Boolean? = null,
    @SerializedName("sticky_body")
    val stickyBody: HomeScreenItemBody? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("image")
    val image: PictureObject? = null,
    @SerializedName("picture")
    val picture: PictureObject? = null,
    @SerializedName("title_text")
    private val titleTextModel: TextModel? = null,
    @SerializedName("subtitle_text")
    private val subtitleTextModel: TextModel? = null,
    @SerializedName("subscriber_animation_details")
    private val subscriberAnimationDetails: List<SubscriberAnimationDetail>? = null,
    @SerializedName("gradient_background")
    private val gradientBackgroundData: List<String>? = null,
    @SerializedName("analytics")
    val analytics: Analytics? = null
) {
    // The backing property is private, so Kotlin generates no getter for it, which lets this
    // function use the JVM name getTitleTextModel without a clash. It returns null when
    // "title_text" is absent and does not fall back to the plain title string.
    fun getTitleTextModel(): TextModel? = titleTextModel
    // Returns null when "subtitle_text" is absent; subtitle is not used in its place.
    fun getSubtitleTextModel(): TextModel? = subtitleTextModel
    // Returns an empty list when "subscriber_animation_details" is absent or null, so callers can
    // iterate without a null check.
    fun getSubscriberAnimationDetails(): List<SubscriberAnimationDetail> = subscriberAnimationDetails ?: emptyList()
    // Unlike the animation details, this returns the stored value as is, so it is null when
    // "gradient_background" is absent.
    fun getGradientBackgroundData(): List<String>? = gradientBackgroundData

    /**
     * Width share of the screen and aspect ratio of a "dynamic" carousel's cards.
     */
    class Dimensions(
        @SerializedName("width_factor")
        val widthFactor: Double = 0.0,
        @SerializedName("aspect_ratio")
        val aspectRatio: Double? = null
    )
}
