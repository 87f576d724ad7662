/*
 * Binds a scheduled-booking note into two text views of a given container, hiding the container
 * when the note is null.
 */
package com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welbevia.welbevia.checkout.R
import com.welbevia.welbevia.ucshared.models.ScheduledBookingInfoModel

/** The scheduled-booking note strip (title and subtitle) in [container]; hidden without a note. */
class ScheduledBookingInfoStrip(private val container: ViewGroup) {
    fun bind(model: ScheduledBookingInfoModel?) {
        container.visibility = if (model == null) View.GONE else View.VISIBLE
        // With a null model both texts become null; a view missing from the container is skipped
        // by the ?. call.
        container.findViewById<TextView>(R.id.scheduled_booking_info_title)?.text = model?.title
        container.findViewById<TextView>(R.id.scheduled_booking_info_subtitle)?.text = model?.subtitle
    }
}
