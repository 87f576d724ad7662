/*
 * Models the sections that make up the body of a package item details screen as a closed family of
 * value classes, each variant holding the payload for one kind of section: media carousel, SKU
 * summary, offers, ratings, videos, bullets, reviews, images, point highlights, add-ons, header
 * stories and FAQs. Gson's SerializedName annotations bind each property to its JSON key, and
 * Parcelize generates the Parcelable code so a section can travel in a Bundle or Intent. Because
 * the base is sealed, a when expression over its subclasses can be exhaustive without an else
 * branch, so adding a variant stops such expressions compiling until it is handled.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.extras.TapAction
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.faq.FAQItemModel
import com.welbevia.welbevia.ucshared.models.OfferInfoModel
import com.welbevia.welbevia.ucshared.models.ProgressInfoModel
import com.welbevia.welbevia.ucshared.models.VideoDetailModel
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.common.IconModel
import kotlinx.android.parcel.Parcelize

/**
 * The base declares no members, so readers must match on or cast to a concrete subclass to reach
 * any data; being Parcelable lets a mixed list of sections be parcelled under the base type.
 */
sealed class PackageItemDetailsBodyBaseModel : Parcelable {
  /**
   * Each tile may lack an image but always has a non-null title.
   */
  @Parcelize
  data class MediaCarouselModel
  (
      @SerializedName("items")
      val items: List<ItemModel>
  ) : PackageItemDetailsBodyBaseModel() {
    // Every nested ItemModel is scoped to its own variant, so MediaCarouselModel.ItemModel and
    // OfferModel.ItemModel are unrelated types despite the shared simple name; qualify them when
    // one file uses several.
    @Parcelize
    data class ItemModel
    (
        @SerializedName("image")
        val image: PictureObject?,

        @SerializedName("title")
        val title: String
    ) : Parcelable
  }

  /**
   * sku_info is required while strip is nullable, so a SKU section can render without its strip.
   */
  @Parcelize
  data class SKUDetailsModel
  (
      @SerializedName("sku_info")
      val sku_info: SKUInfoModel,

      @SerializedName("strip")
      val strip: StripModel?
  ) : PackageItemDetailsBodyBaseModel() {

    @Parcelize
    data class SKUInfoModel
    (
        @SerializedName("title")
        val title: String,

        @SerializedName("rating")
        val rating: Double?,

        @SerializedName("reviews_text")
        val reviews_text: String?,

        @SerializedName("subtitle")
        val subtitle: String?
    ) : Parcelable

    // trackingData defaults to null, so Kotlin code building a strip by hand may leave it out,
    // whereas icon and text must be given.
    @Parcelize
    data class StripModel
    (
        @SerializedName("icon")
        val icon: PictureObject,

        @SerializedName("text")
        val text: String,

        @SerializedName("tracking_data")
        val trackingData: TrackingData? = null
    ) : Parcelable
  }

  @Parcelize
  data class OfferModel
  (
      @SerializedName("items")
      val items: List<ItemModel>
  ) : PackageItemDetailsBodyBaseModel() {
    // Every field is nullable and the last four default to null, so a Kotlin-built item can be as
    // small as ItemModel(image, text).
    @Parcelize
    data class ItemModel
    (
        @SerializedName("image")
        val image: PictureObject?,

        @SerializedName("text")
        val text: String?,

        @SerializedName("offer_info")
        val offerInfo: OfferInfoModel? = null,

        @SerializedName("progress_info")
        val progressInfo: ProgressInfoModel? = null,

        @SerializedName("tap_action")
        val tapAction: TapAction? = null,

        @SerializedName("tracking_data")
        val trackingData: TrackingData? = null
    ) : Parcelable
  }

  /**
   * reviews is required, but each block inside it is nullable, so a section may carry a rating
   * split without averages or the reverse.
   */
  @Parcelize
  data class RatingsModel
  (
      @SerializedName("reviews")
      val reviews: Reviews,

      @SerializedName("image")
      val image: PictureObject?

  ) : PackageItemDetailsBodyBaseModel() {

    @Parcelize
    data class Reviews(
        @SerializedName("rating_split")
        val ratingSplit: List<RatingSplit>?,

        @SerializedName("rating_data")
        val ratingData: RatingData?,

        @SerializedName("hygiene_rating_data")
        val hygieneRatingData: HygieneRatingData?
    ) : Parcelable {
      /**
       * count defaults to 0 when a Kotlin caller omits it.
       */
      @Parcelize
      data class RatingSplit(
          @SerializedName("text")
          val text: String?,

          @SerializedName("color")
          val color: String?,

          @SerializedName("count")
          val count: Int = 0
      ) : Parcelable

      /**
       * The three numeric fields default to zero, but tagText has no default and must always be
       * passed, even as null.
       */
      @Parcelize
      data class RatingData(
          @SerializedName("avg_value")
          val avgValue: Double = 0.0,

          @SerializedName("num_reviews")
          val numReviews: Int = 0,

          @SerializedName("num_ratings")
          val numRatings: Int = 0,

          @SerializedName("tag_text")
          val tagText: String?
      ) : Parcelable

      /**
       * The JSON key avg_value is read into a property named rating here, while the same key feeds
       * avgValue in RatingData; information_data lands in info.
       */
      @Parcelize
      data class HygieneRatingData
      (
          @SerializedName("avg_value")
          val rating: Double = 0.0,

          @SerializedName("tag_text")
          val tagText: String?,

          @SerializedName("information_data")
          val info: InformationData?
      ) : Parcelable

      /**
       * Declared inside Reviews rather than inside HygieneRatingData, so it is referenced as
       * Reviews.InformationData.
       */
      @Parcelize
      data class InformationData(
          @SerializedName("heading")
          val heading: String?,

          @SerializedName("sub_heading")
          val subHeading: String?,

          @SerializedName("image")
          val image: PictureObject?
      ) : Parcelable
    }
  }

  @Parcelize
  data class VideoModel
  (
      @SerializedName("items")
      val items: List<ItemModel>

  ) : PackageItemDetailsBodyBaseModel() {
    @Parcelize
    data class ItemModel
    (
        @SerializedName("video")
        val video: VideoItemModel

    ) : Parcelable {

      // Both the video id and the thumbnail URL are non-null strings.
      @Parcelize
      data class VideoItemModel
      (
          @SerializedName("youtube_video_id")
          val youtube_video_id: String,

          @SerializedName("thumbnail_url")
          val thumbnail_url: String

      ) : Parcelable
    }
  }

  @Parcelize
  data class BulletsModel
  (
      @SerializedName("items")
      val items: List<ItemModel>
  ) : PackageItemDetailsBodyBaseModel() {
    // The icon comes from the shared IconModel under the key icon_font, next to a required text.
    @Parcelize
    data class ItemModel
    (
        @SerializedName("icon_font")
        val icon_font: IconModel,

        @SerializedName("text")
        val text: String
    ) : Parcelable
  }

    /**
     * Both fields are nullable, so callers reading has_more_reviews need an explicit comparison
     * such as == true, since a Boolean? cannot drive an if directly.
     */
    @Parcelize
    data class ReviewsModel
    (
        @SerializedName("items")
        val items: List<ReviewData>?,

        @SerializedName("has_more_reviews")
        val has_more_reviews: Boolean?
    ) : PackageItemDetailsBodyBaseModel() {
    // Every field is nullable, and rating is a Float where the other rating fields in this file
    // use Double.
    @Parcelize
    data class ReviewData
    (
        @SerializedName("cust_profile_pic")
        val cust_profile_pic: String?,

        @SerializedName("cust_name")
        val cust_name: String?,

        @SerializedName("city_name")
        val city_name: String?,

        @SerializedName("display_date")
        val display_date: String?,

        @SerializedName("rating")
        val rating: Float?,

        @SerializedName("cust_review_text")
        val cust_review_text: String?
    ) : Parcelable
    }

  @Parcelize
  data class ImageModel
  (
      @SerializedName("items")
      val items: List<ItemModel>
  ) : PackageItemDetailsBodyBaseModel() {
    @Parcelize
    data class ItemModel
    (
        @SerializedName("image")
        val image: PictureObject,

        @SerializedName("tap_action")
        val tap_action: TapAction?,

        @SerializedName("image_aspect_ratio")
        val image_aspect_ratio: Number?
    ) : Parcelable
  }


  /**
   * Both the header image and the list of highlights are nullable.
   */
  @Parcelize
  data class PointHighlightModel
  (
      @SerializedName("image")
      val image: PictureObject?,
      @SerializedName("items")
      val items: List<ItemModel>?
  ) : PackageItemDetailsBodyBaseModel() {

    @Parcelize
    data class ItemModel
    (
        @SerializedName("image")
        val image: PictureObject,


        @SerializedName("text")
        val text: String
    ) : Parcelable
  }

  @Parcelize
  data class AddOnsCarouselModel
  (
      @SerializedName("items")
      val items: List<ItemModel>?
  ) : PackageItemDetailsBodyBaseModel() {

    // id and price are required; quantity defaults to 0 and maxQuantity to Int.MAX_VALUE, so a
    // Kotlin-built item with maxQuantity omitted carries 2147483647. The JSON key maxQuantity is
    // camelCase, unlike the snake_case keys used elsewhere, so the payload must match that exact
    // spelling.
    @Parcelize
    data class ItemModel
    (
        @SerializedName("id")
        val id: String,

        @SerializedName("image")
        val image: PictureObject?,

        @SerializedName("title")
        val title: String?,

        @SerializedName("price")
        val price: NewPackageItemModel.PriceModel,

        @SerializedName("quantity")
        val quantity: Int = 0,

        @SerializedName("maxQuantity")
        val maxQuantity: Int = Int.MAX_VALUE,

        @SerializedName("variants")
        val variants: List<Variant>?
    ) : Parcelable {
      // A variant pairs its own id with a required quantity.
      @Parcelize
      data class Variant(
          @SerializedName("id")
          val id: String,

          @SerializedName("quantity")
          val quantity: Int
      ) : Parcelable
    }
  }

  /**
   * Unlike most item models here, all three fields are non-null.
   */
  @Parcelize
  data class DetailsMediaTextModel
  (
      @SerializedName("items")
      val items: List<ItemModel>
  ) : PackageItemDetailsBodyBaseModel() {
    @Parcelize
    data class ItemModel
    (
        @SerializedName("image")
        val image: PictureObject,

        @SerializedName("title")
        val title: String,

        @SerializedName("subtitle")
        val subtitle: String
    ) : Parcelable
  }

  @Parcelize
  data class HeaderStoriesModel
  (
      @SerializedName("items")
      val items: List<ItemModel>?
  ) : PackageItemDetailsBodyBaseModel() {
    // media names which of the two nullable payloads, image or video, the story refers to;
    // duration is a required Int whose unit is not stated here.
    @Parcelize
    data class ItemModel
    (
        @SerializedName("media")
        val media: MediaType,

        @SerializedName("image")
        val image: PictureObject?,

        @SerializedName("video")
        val video: VideoDetailModel?,

        @SerializedName("duration")
        val duration: Int
    ) : Parcelable {
      // The SerializedName annotations map the lowercase JSON strings image and video onto these
      // constants.
      enum class MediaType {
        @SerializedName("image") IMAGE,
        @SerializedName("video") VIDEO
      }
    }
  }

  /**
   * items is a concrete ArrayList rather than a List, packageId is required, and maxVisibleItems
   * defaults to 4 when a Kotlin caller omits it.
   */
  @Parcelize
  data class FAQWidgetModel
  (
      @SerializedName("items")
      val items: ArrayList<FAQItemModel>,

      @SerializedName("package_id")
      val packageId: String,

      @SerializedName("max_visible_items")
      val maxVisibleItems: Int = 4
  ) : PackageItemDetailsBodyBaseModel()

  /**
   * A separate FAQ variant built from its own question and answer pairs instead of the shared
   * FAQItemModel.
   */
  @Parcelize
  data class FAQsModel
  (
      @SerializedName("items")
      val items: List<ItemModel>
  ) : PackageItemDetailsBodyBaseModel() {
    // Both question and answer are required strings.
    @Parcelize
    data class ItemModel
    (
        @SerializedName("question")
        val question: String,

        @SerializedName("answer")
        val answer: String
    ) : Parcelable
  }
}
