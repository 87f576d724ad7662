/*
 * Shows the footer row of the review list for a paging network state. The retry button appears
 * only when the status is FAILED and the progress bar only while it is RUNNING, so any other
 * status hides both. Tapping retry calls the supplied callback when a network is connected, and
 * otherwise shows a short toast.
 */
package com.welbevia.welbevia.core.luminosity.luminosity_reviews

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.common.util.pagination.NetworkState
import com.welbevia.welbevia.core.common.util.pagination.NetworkStatus
import com.welbevia.welbevia.ucshared.viewholder.BindableViewHolder
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.NetworkUtils

class ReviewRetryViewHolder(
    private val rootView: View,
    private val retryCallback: () -> Unit,
    ) : BindableViewHolder(rootView) {

    override fun bind(data: Any) {
        // The cast throws if the bound item is not a NetworkState.
        with(data as NetworkState) {
            rootView.findViewById<UCTextView>(ViewIds.retryLoadingButton).visibility =
                    if (data.status == NetworkStatus.FAILED) View.VISIBLE else View.GONE

            rootView.findViewById<ProgressBar>(ViewIds.loadingProgressBar).visibility =
                    if (data.status == NetworkStatus.RUNNING) View.VISIBLE else View.GONE

            // The click listener is set again on every bind, which replaces the one left from the
            // previous bind of a recycled row.
            rootView
                .findViewById<UCTextView>(ViewIds.retryLoadingButton)
                .setOnClickListener {
                    if (NetworkUtils.isAnyNetworkConnected(rootView.context)) {
                        retryCallback.invoke()
                    } else {
                        Toast.makeText(rootView.context, rootView.context.getString(StringResources.kindly_check_your_internet), Toast.LENGTH_SHORT).show()
                    }
                }
        }
    }

}
