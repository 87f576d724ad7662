/*
 * Gson fills this holder from JSON by field name; every field is nullable, so absent keys stay
 * null.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import com.google.gson.annotations.SerializedName

/**
 * Only version is public; the private fields still count in equals and toString.
 */
data class ReactConfig(
    @SerializedName("min_app_version")
    private val minAppVersion: String?,
    @SerializedName("version")
    val version: Int?,
    @SerializedName("url")
    private val url: String?,
    @SerializedName("zip_checksum_info")
    private val zipCheckSumInfo: CheckSumInfo?,
    @SerializedName("bundle_checksum_info")
    private val bundleCheckSumInfo: CheckSumInfo?,
    @SerializedName("corrupt_bundle_versions")
    private val corruptBundleVersions: List<Int>?
)
