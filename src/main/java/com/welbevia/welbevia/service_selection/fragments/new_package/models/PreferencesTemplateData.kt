/*
 * Carries the payload of one preference template, filled by Gson from snake_case JSON keys and
 * passed between Android components through Parcelize. This covers its title, questions, icon,
 * grid position, separator, catalogue items and call to action.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import kotlinx.parcelize.Parcelize

/**
 * The questions field is a var, so its list can be swapped after parsing. The row and column
 * fields are non-null Int, so when those keys are absent they stay at 0.
 */
@Parcelize
class PreferencesTemplateData(
    @SerializedName("service_type") val serviceType: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("questions") var questions: ArrayList<Question>?,
    @SerializedName("icon_img") val iconImg: ImageObject?,
    @SerializedName("row") val row: Int,
    @SerializedName("column") val column: Int,
    @SerializedName("is_separator") val isSeperator: Boolean?,
    @SerializedName("separator_text") val seperatorText: String?,
    @SerializedName("catalogue_items") val catalogueItem: CatalogueItems?,
    @SerializedName("alternate_obj") val alternateObj : AlternateObj?,
    @SerializedName("other_preferences") val otherPreferences : OtherPreferences?,
    @SerializedName("cta") val cta : PreferenceTemplateCta?,
    @SerializedName("key") val key: String?,
    @SerializedName("preference_id") val preferenceId : String?,
    @SerializedName("image") val image: PictureObject?,
    @SerializedName("aspect_ratio") val aspectRatio: Float?
) : Parcelable
