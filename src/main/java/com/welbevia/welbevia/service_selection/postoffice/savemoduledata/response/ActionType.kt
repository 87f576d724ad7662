/*
 * Kinds of action a response can ask for. Gson maps each JSON string to its constant, so
 * "survey_submitted" becomes SURVEY_SUBMIT.
 */
package com.welbevia.welbevia.service_selection.postoffice.savemoduledata.response

import com.google.gson.annotations.SerializedName

enum class ActionType {
    @SerializedName("checkout")
    CHECKOUT,

    @SerializedName("survey_submitted")
    SURVEY_SUBMIT,

    @SerializedName("modify_scheduled_booking")
    MODIFY_SCHEDULED_BOOKING,

    @SerializedName("whatsapp_optin_dialog")
    WHATSAPP_OPTIN_DIALOG
}
