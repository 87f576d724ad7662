/*
 * Gson target for the offers and coupons screen response, extending ResponseBaseModel with an
 * optional title, an OffersDataStore and a list of Template entries, each null when its key is
 * absent.
 */
package com.welbevia.welbevia.checkout.offers.models

import android.annotation.SuppressLint
import app.core.checkout.offers.data.store.OffersDataStore
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.checkout.summary.models.response.Template
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.TextModel

/**
 * Lint's missing-CREATOR check is silenced here, since this class declares no CREATOR of its own.
 */
@SuppressLint("ParcelCreator")
data class OffersAndCouponsResponseModel(
    @SerializedName("title")
    private val screenTitle: TextModel? = null,

    @SerializedName("data_store")
    val dataStore: OffersDataStore? = null,

    @SerializedName("templates")
    val templates: List<Template>? = null

) : ResponseBaseModel()
