/*
 * Gson deserializer that turns one JSON object into a PackageItemDetailsModel with an optional
 * header, body and footer section and an optional separator flag. Each section object carries a
 * "type" string, which the matching PackageItemDetailsTemplateType enum's fromString maps to an
 * enum value. That value picks the concrete subclass used to deserialize the section's "data"
 * object through the supplied context. The three sections are resolved independently, so a missing
 * section or a type that fromString maps to null leaves only that section null, and the model is
 * always returned.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.helpers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsBodyBaseModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFooterBaseModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsHeaderBaseModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsModel
import java.lang.reflect.Type

/**
 * The declared result type is nullable, but the shown path always returns a model object or
 * throws.
 */
class PackageItemDetailsDeserializer : JsonDeserializer<PackageItemDetailsModel?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ) : PackageItemDetailsModel? {

        // The input must be a JSON object; Gson's asJsonObject throws IllegalStateException for
        // arrays, primitives or JSON null.
        val jsonObject = json.asJsonObject

        // getAsJsonObject returns null when the key is absent, which the later let calls turn into
        // a null section; a present key holding a non-object value fails with a cast error
        // instead.
        val headerJsonObject = jsonObject.getAsJsonObject("header")
        val bodyJsonObject = jsonObject.getAsJsonObject("body")
        val footerJsonObject = jsonObject.getAsJsonObject("footer")

        val headerModel =
            headerJsonObject?.let {
                // Once a header object exists, its "type" member must be present and a string,
                // because get returns null for a missing key and asString is then called on it.
                // The when is exhaustive over the nullable enum, so adding a Header value means
                // adding a branch here.
                when (PackageItemDetailsTemplateType.Header.fromString(it.get("type").asString)) {
                    PackageItemDetailsTemplateType.Header.TITLE_SUBTITLE -> {
                        // The type argument is the base class so every branch yields the same
                        // type, while the Class argument decides which subclass Gson builds; for
                        // example, TITLE_SUBTITLE turns the "data" object into a
                        // TitleSubtitleModel.
                        context.deserialize<PackageItemDetailsHeaderBaseModel>(
                            it.getAsJsonObject("data"),
                            PackageItemDetailsHeaderBaseModel.TitleSubtitleModel::class.java
                        )
                    }
                    PackageItemDetailsTemplateType.Header.HEADER_BULLETS -> {
                        context.deserialize<PackageItemDetailsHeaderBaseModel>(
                            it.getAsJsonObject("data"),
                            PackageItemDetailsHeaderBaseModel.HeaderBulletsModel::class.java
                        )
                    }
                    // A type string that fromString returns null for drops the header silently
                    // instead of failing the whole parse.
                    null -> null
                }
            }

        val bodyModel =
            bodyJsonObject?.let {
                // The same "type" rule applies to the body: its "type" must be present, and each
                // Body enum value needs its own branch pairing it with one subclass.
                when (PackageItemDetailsTemplateType.Body.fromString(it.get("type").asString)) {
                    PackageItemDetailsTemplateType.Body.HEADER_STORIES -> {
                        context.deserialize<PackageItemDetailsBodyBaseModel>(
                            it.getAsJsonObject("data"),
                            PackageItemDetailsBodyBaseModel.HeaderStoriesModel::class.java
                        )
                    }
                    PackageItemDetailsTemplateType.Body.BULLETS -> {
                        context.deserialize<PackageItemDetailsBodyBaseModel>(
                            it.getAsJsonObject("data"),
                            PackageItemDetailsBodyBaseModel.BulletsModel::class.java
                        )
                    }
                    // FAQS and FAQ_WIDGET are distinct types that build different models,
                    // FAQsModel and FAQWidgetModel, from their "data" objects.
                    PackageItemDetailsTemplateType.Body.FAQS -> {
                        context.deserialize<PackageItemDetailsBodyBaseModel>(
                            it.getAsJsonObject("data"),
                            PackageItemDetailsBodyBaseModel.FAQsModel::class.java
                        )
                    }
                    PackageItemDetailsTemplateType.Body.FAQ_WIDGET -> {
                        context.deserialize<PackageItemDetailsBodyBaseModel>(
                            it.getAsJsonObject("data"),
                            PackageItemDetailsBodyBaseModel.FAQWidgetModel::class.java
                        )
                    }
                    PackageItemDetailsTemplateType.Body.RATINGS -> {
                        context.deserialize<PackageItemDetailsBodyBaseModel>(
                            it.getAsJsonObject("data"),
                            PackageItemDetailsBodyBaseModel.RatingsModel::class.java
                        )
                    }
                    PackageItemDetailsTemplateType.Body.REVIEWS -> {
                        context.deserialize<PackageItemDetailsBodyBaseModel>(
                            it.getAsJsonObject("data"),
                            PackageItemDetailsBodyBaseModel.ReviewsModel::class.java
                        )
                    }
                    PackageItemDetailsTemplateType.Body.POINT_HIGHLIGHT -> {
                        context.deserialize<PackageItemDetailsBodyBaseModel>(
                            it.getAsJsonObject("data"),
                            PackageItemDetailsBodyBaseModel.PointHighlightModel::class.java
                        )
                    }
                    PackageItemDetailsTemplateType.Body.DETAILS_MEDIA_TEXT -> {
                        context.deserialize<PackageItemDetailsBodyBaseModel>(
                            it.getAsJsonObject("data"),
                            PackageItemDetailsBodyBaseModel.DetailsMediaTextModel::class.java
                        )
                    }
                    PackageItemDetailsTemplateType.Body.VIDEO -> {
                        context.deserialize<PackageItemDetailsBodyBaseModel>(
                            it.getAsJsonObject("data"),
                            PackageItemDetailsBodyBaseModel.VideoModel::class.java
                        )
                    }
                    PackageItemDetailsTemplateType.Body.SKU_DETAILS -> {
                        context.deserialize<PackageItemDetailsBodyBaseModel>(
                            it.getAsJsonObject("data"),
                            PackageItemDetailsBodyBaseModel.SKUDetailsModel::class.java
                        )
                    }
                    PackageItemDetailsTemplateType.Body.ADDONS_CAROUSEL -> {
                        context.deserialize<PackageItemDetailsBodyBaseModel>(
                            it.getAsJsonObject("data"),
                            PackageItemDetailsBodyBaseModel.AddOnsCarouselModel::class.java
                        )
                    }
                    PackageItemDetailsTemplateType.Body.MEDIA_CAROUSEL -> {
                        context.deserialize<PackageItemDetailsBodyBaseModel>(
                            it.getAsJsonObject("data"),
                            PackageItemDetailsBodyBaseModel.MediaCarouselModel::class.java
                        )
                    }
                    PackageItemDetailsTemplateType.Body.IMAGE -> {
                        context.deserialize<PackageItemDetailsBodyBaseModel>(
                            it.getAsJsonObject("data"),
                            PackageItemDetailsBodyBaseModel.ImageModel::class.java
                        )
                    }
                    PackageItemDetailsTemplateType.Body.OFFER -> {
                        context.deserialize<PackageItemDetailsBodyBaseModel>(
                            it.getAsJsonObject("data"),
                            PackageItemDetailsBodyBaseModel.OfferModel::class.java
                        )
                    }
                    // When fromString returns null, the body is left null, and the header and
                    // footer are still parsed.
                    null -> null
                }
            }

        val footerModel =
            footerJsonObject?.let {
                // The footer follows the same scheme but has only one known template, so any type
                // fromString maps to null yields no footer.
                when (PackageItemDetailsTemplateType.Footer.fromString(it.get("type").asString)) {
                    PackageItemDetailsTemplateType.Footer.QUICK_TIP -> {
                        context.deserialize<PackageItemDetailsFooterBaseModel>(
                            it.getAsJsonObject("data"),
                            PackageItemDetailsFooterBaseModel.QuickTipModel::class.java
                        )
                    }
                    null -> null
                }
            }

        // The safe call covers only an absent key, which gives null; a JSON null value is a
        // JsonNull element, and calling asBoolean on it throws.
        val separatorBelow = jsonObject.get("show_separator_below")?.asBoolean

        // The model is built even when every section is null. For example, input holding only
        // "show_separator_below" set to true gives a model with null header, body and footer and
        // showSeparatorBelow true.
        return PackageItemDetailsModel(
            header = headerModel,
            body = bodyModel,
            footer = footerModel,
            showSeparatorBelow = separatorBelow
        )
    }
}
