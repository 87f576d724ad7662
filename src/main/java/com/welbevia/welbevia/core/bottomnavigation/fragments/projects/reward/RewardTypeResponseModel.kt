package com.welbevia.welbevia.core.bottomnavigation.fragments.projects.reward

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

/**
 * Response holding the screen to show. Gson maps an unknown screen_type to null despite the
 * non-null type, and the fragment's else branch ignores it.
 */
@SuppressLint("ParcelCreator")
data class RewardTypeResponseModel(
    @SerializedName("screen_type") val screenType: RewardTypeEnum,
) : ResponseBaseModel()
