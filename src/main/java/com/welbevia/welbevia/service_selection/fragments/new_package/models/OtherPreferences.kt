/*
 * Groups a list of questions under a key, and the list may be null when the JSON has no questions
 * entry, so callers must check it.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class OtherPreferences (
    @SerializedName("key")
    val key : String,
    @SerializedName("questions")
    val questions : ArrayList<Question>?)
    : Parcelable
