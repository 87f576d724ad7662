package com.welbevia.welbevia.ucshared.models.create_request.blockerbottomsheet

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The sheet that blocks the create-request flow ("bottom_sheet" of the category questions
 * answer, CategoryQuestions.blockerSheet), shown by CrBottomSheet: a header, a body and one
 * primary CTA with an optional ribbon. A missing text hides its view.
 */
@Parcelize
data class BottomSheetEntity(
    @SerializedName("header")
    val header: Header?,
    @SerializedName("body")
    val body: Body?,
    @SerializedName("cta")
    val cta: Cta?
) : Parcelable {

    @Parcelize
    data class Header(
        @SerializedName("heading")
        val heading: String?,
        @SerializedName("sub_heading")
        val subHeading: String?
    ) : Parcelable

    @Parcelize
    data class Body(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle_bold")
        val subtitleBold: String?,
        @SerializedName("subtitle_regular")
        val subtitleRegular: String?
    ) : Parcelable

    @Parcelize
    data class Cta(
        @SerializedName("primary_cta")
        val primaryCta: PrimaryCta?
    ) : Parcelable

    @Parcelize
    data class PrimaryCta(
        @SerializedName("text")
        val text: String?,
        @SerializedName("ribbon_text")
        val ribbonText: String?
    ) : Parcelable
}
