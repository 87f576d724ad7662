package com.welbevia.welbevia.service_selection.postoffice.savemoduledata.response

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import kotlinx.android.parcel.Parcelize

/**
 * Answer of submitQNA: what the app does next (its action type) and that action's data. It goes
 * back to the caller of the create-request screen as a Parcelable.
 */
@Parcelize
class SaveModuleDataQnaResponseModel(
    @SerializedName("action_type")
    val actionType: ActionType?,
    @SerializedName("action_data")
    val actionData: ActionData?
) : ResponseBaseModel()
