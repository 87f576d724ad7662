/*
 * Gson model for the invite section: title, subtitle, a list of refer categories and an optional
 * footer, plus the category type enum.
 */
package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class InviteSectionData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("refer_categories")
    val referCategoriesArray: ArrayList<ReferCategoriesItemData>,
    @SerializedName("footer")
    val footerData: FooterData?
)

/**
 * An empty JSON string maps to NONE, while a value matching no constant is read by Gson as null.
 */
enum class CategoryType {
    @SerializedName("SERVICE")
    SERVICE,
    @SerializedName("SHOP")
    SHOP,
    @SerializedName("HYPERLOCAL")
    HYPERLOCAL,
    @SerializedName("")
    NONE
}
