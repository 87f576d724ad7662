/*
 * Holds the YouTube API key read from the JSON youtube_api_key field.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import com.google.gson.annotations.SerializedName

data class YoutubeSdk(@SerializedName("youtube_api_key") val youtubeApiKey: String)
