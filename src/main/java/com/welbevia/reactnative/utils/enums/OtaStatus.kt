/*
 * Names the outcomes an OTA update step can report: eight failure kinds and one success, each
 * carrying a readable label in type.
 */
package com.welbevia.reactnative.utils.enums

enum class OtaStatus(val type: String) {
    OTA_TIMEOUT_EXCEPTION("OTA Timeout Exception"),
    OTA_ZIP_CHECKSUM_EXCEPTION("OTA Zip Checksum Exception"),
    OTA_BUNDLE_CHECKSUM_EXCEPTION("OTA Bundle Checksum Exception"),
    OTA_EXCEPTION("OTA Exception"),
    OTA_CREATE_DIRECTORY_EXCEPTION("OTA Create Directory Exception"),
    OTA_DOWNLOAD_EXCEPTION("OTA Download Exception"),
    OTA_CONFIG_PARSE_EXCEPTION("OTA Remote Config Parse Exception"),
    /**
     * This is the only value here that reports success.
     */
    OTA_DOWNLOAD_SUCCESS("OTA Download Success"),
    OTA_UNZIP_EXCEPTION("OTA Unzip Exception")
}
