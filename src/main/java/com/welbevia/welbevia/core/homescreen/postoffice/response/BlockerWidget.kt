/*
 * Holds a Gson-parsed blocker widget, an optional initTemplate string and a map of Template values
 * keyed by string, parcelable through Parcelize.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class BlockerWidget(@SerializedName("initTemplate") private val initTemplate: String?,
                    @SerializedName("templates") private val templates: Map<String, Template>) : Parcelable
