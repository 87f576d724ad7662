/*
 * Models a bookings status fetch as loading, failed or succeeded, and only Success carries the
 * response model.
 */
package com.welbevia.welbevia.core.homescreen

import com.welbevia.welbevia.core.homescreen.postoffice.response.BookingsStatusResponseModel

sealed class BookingsStatusState {
    object Loading : BookingsStatusState()
    object Failure : BookingsStatusState()
    data class Success(
        val bookingsStatusResponseModel: BookingsStatusResponseModel
    ) : BookingsStatusState()
}
