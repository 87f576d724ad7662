package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** How a category is shown (CategoryQuestions' "display"): its title, which takes the place of the plain title. */
@Parcelize
class Display(@SerializedName("title") val title: String? = null) : Parcelable
