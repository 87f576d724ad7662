package com.welbevia.welbevia.core.post_request.booking.rescheduler_v2

/** What the rescheduler shows: the slots are loading, loaded (in the view model's slotsResponse), or failed. */
sealed class ReschedulerV2State {
    object Loading : ReschedulerV2State()
    object Loaded : ReschedulerV2State()
    object Error : ReschedulerV2State()
}
