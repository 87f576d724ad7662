package com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots

import com.welbevia.welbevia.checkout.summary.models.response.nextAndInit.ScreenData

/** Hears a date's slots fetched page by page: the screen data for the clicked date, or the backend's message. */
interface SlotsFetchListener {
    fun onScreenDataLoaded(paginatedtData: ScreenData, clickedDate: String)
    fun onMessage(message: String)
}
