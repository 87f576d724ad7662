/*
 * Gson request body holding question text and the optional page and city where it was asked.
 */
package com.welbevia.welbevia.ucshared.faq

import com.google.gson.annotations.SerializedName

class RequestQuestion(
    @SerializedName("text") private val text: String,
    @SerializedName("page_asked") private val pageAsked: String?,
    @SerializedName("city_asked") private val cityAsked: String?
)
