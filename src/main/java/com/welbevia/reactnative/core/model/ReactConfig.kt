/*
 * Gson-mapped config giving a bundle's URL, version, minimum app version, checksum details for the
 * zip and bundle, and versions listed as corrupt.
 */
package com.welbevia.reactnative.core.model

import com.google.gson.annotations.SerializedName

data class ReactConfig(
    @SerializedName("min_app_version") val minAppVersion: String?,
    @SerializedName("version") val version: Int?,
    @SerializedName("url") val url: String?,
    @SerializedName("zip_checksum_info") val zipCheckSumInfo: CheckSumInfo?,
    @SerializedName("bundle_checksum_info") val bundleCheckSumInfo: CheckSumInfo?,
    @SerializedName("corrupt_bundle_versions") val corruptBundleVersions: List<Int>?,
)
