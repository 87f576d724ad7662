/*
 * Describes how a deeplink path resolves, read by Gson and passed between Android components as a
 * Parcelable.
 */
package com.welbevia.reactnative.core.deeplink.enums

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

/**
 * All properties are nullable and default to null; nativeParams reads the "features" key, params
 * reads "queryParams" and alias reads "pageAlias".
 */
@Parcelize
data class DeeplinkMetaData(
    @SerializedName("deeplinkPath") val deeplinkPath: String? = null,
    @SerializedName("features") val nativeParams: NativeParamsModel? = null,
    @SerializedName("pageType") val pageType: PageType? = null,
    @SerializedName("route") val route: String? = null,
    @SerializedName("queryParams") val params: List<ParamsModel>? = null,
    @SerializedName("pageAlias") val alias: String? = null
) : Parcelable
