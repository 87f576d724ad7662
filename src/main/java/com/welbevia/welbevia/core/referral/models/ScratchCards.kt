/*
 * Holds one scratch card as Gson reads it from JSON. It pairs the card's state with the texts and
 * images shown for it and an optional action button.
 */
package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

/**
 * Every field is nullable, so any key missing from the JSON simply reads as null.
 */
data class ScratchCards(
    @SerializedName("card_id")
    val cardId: String?,
    @SerializedName("state")
    val state: ScratchCardStateEnum?,
    @SerializedName("locked_text")
    val lockedText: String?,
    @SerializedName("bg_image")
    val bg_image: PictureObject?,
    @SerializedName("fg_image")
    val fg_image: PictureObject?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("info_text")
    val infoText: String?,
    @SerializedName("success_message")
    val successMessage: String?,
    @SerializedName("cta")
    val cta: ActionCta?,
)
