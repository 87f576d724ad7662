/*
 * Response model for the invite referral screen, read by Gson: a title, a list of templates, the
 * section data store and optional blocker bottom sheet data.
 */
package com.welbevia.welbevia.core.referral.models

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import java.util.ArrayList

/**
 * The lint suppression covers the ParcelCreator check, since this class declares no CREATOR of its
 * own.
 */
@SuppressLint("ParcelCreator")
data class InviteReferralResponseModel(
    @SerializedName("title")
  val title: String?,
    @SerializedName("templates")
  val templates: ArrayList<InviteReferralTemplate>,
    @SerializedName("data_store")
  val dataStore: InviteReferralDataStore?,
    @SerializedName("bottom_sheet")
  val bottomSheetData: ReferralBlockerBottomSheetData?
) : ResponseBaseModel()
