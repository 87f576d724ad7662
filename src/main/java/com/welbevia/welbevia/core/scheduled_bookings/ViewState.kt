/*
 * Lists the four states the options screen moves through. Because ViewState is sealed, a when over
 * Loading, Success, Error and Saved needs no else branch.
 */
package com.welbevia.welbevia.core.scheduled_bookings

import com.welbevia.welbevia.ucshared.models.CallToActionModel
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.ucshared.models.appconfig.UcInfoBottomSheetOrDialogModel

sealed class ViewState {

    /**
     * Each part is nullable and mirrors the response fields passed in by showSuccess.
     */
    data class Success(
        val header: TextModel?,
        val itemsList: ArrayList<SingleSelectOptionItem>?,
        val bottomCta: CallToActionModel?,
        val confirmationDailog: UcInfoBottomSheetOrDialogModel?
    ) : ViewState()

    object Error : ViewState()

    object Loading : ViewState()

    object Saved : ViewState()
}
