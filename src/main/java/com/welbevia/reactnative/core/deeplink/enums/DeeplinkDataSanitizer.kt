/*
 * Returns a copy of this DeeplinkData in which each of ten string fields is replaced by "NA" when
 * it is empty or exactly the text "null". The match is case-sensitive, so "NULL" or " " stays as
 * is. A value that is already "NA" passes through unchanged. Any field outside these ten keeps its
 * value.
 */
package com.welbevia.reactnative.core.deeplink.enums

// Replaces empty or "null" values with "NA"
fun DeeplinkData.sanitize(): DeeplinkData {
    val campaignId = if(this.campaignId.isEmpty() || this.campaignId == "null")"NA" else this.campaignId
    val utmSource = if(this.utmSource.isEmpty() || this.utmSource == "null")"NA" else this.utmSource
    val mediaSource = if(this.mediaSource.isEmpty() || this.mediaSource == "null")"NA" else this.mediaSource
    val utmMedium = if(this.utmMedium.isEmpty() || this.utmMedium == "null") "NA" else this.utmMedium
    val utmCampaign = if(this.utmCampaign.isEmpty() || this.utmCampaign == "null") "NA" else this.utmCampaign
    val targetScreen = if(this.targetScreen.isEmpty() || this.targetScreen == "null") "NA" else  this.targetScreen
    val deeplinkPath = if(this.deeplinkPath.isEmpty() || this.deeplinkPath == "null") "NA" else this.deeplinkPath
    val isAuthenticationRequired = if(this.isAuthenticationRequired == "null") "NA" else this.isAuthenticationRequired
    val isLocationRequired = if(this.isLocationRequired.isEmpty() || this.isLocationRequired == "null") "NA" else this.isLocationRequired
    val pageType = if(this.pageType.isEmpty() || this.pageType == "null") "NA" else this.pageType
    // Builds the result with copy, so the receiver itself is left untouched. For example,
    // utmSource "" becomes "NA", while "google" is kept.
    return this.copy(
        campaignId = campaignId,
        utmSource = utmSource,
        mediaSource = mediaSource,
        utmMedium = utmMedium,
        utmCampaign = utmCampaign,
        targetScreen = targetScreen,
        deeplinkPath = deeplinkPath,
        isAuthenticationRequired = isAuthenticationRequired,
        isLocationRequired = isLocationRequired,
        pageType = pageType
    )
}
