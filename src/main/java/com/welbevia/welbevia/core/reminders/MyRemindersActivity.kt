/*
 * Drives the reminders screen entirely from three LiveData streams on MyRemindersViewModel.
 * onCreate inflates the layout, titles the toolbar, subscribes the observers and sends a
 * page-loaded analytics event. The loader and error observers each show their own view and hide
 * the other, but only when their value is true. A reminders emission hides both views, shows the
 * list, and shows or hides a WhatsApp consent switch wired to WhatsappToggleListener.
 */
package com.welbevia.welbevia.core.reminders

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.widgetstore.SpacingItemDecoration
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.widgetstore.UcProgressBar
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class MyRemindersActivity : UcBaseActivity() {

    /**
     * Created on first access through ViewModelProvider scoped to this activity, so the same
     * instance is returned across configuration changes.
     */
    private val viewModel: MyRemindersViewModel by lazy {
        ViewModelProvider(this).get(MyRemindersViewModel::class.java)
    }

    private fun observeViewState() {
        // A false or null emission does nothing here; the progress bar is hidden only by an error
        // or reminders emission.
        viewModel.loaderState().observe(this, Observer { showLoading ->
            if (showLoading == true) {
                findViewById<UcProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.error_state).visibility = View.GONE
            }
        })

        viewModel.errorState().observe(this, Observer { isError ->
            if (isError == true) {
                findViewById<LinearLayout>(R.id.error_state).visibility = View.VISIBLE
                findViewById<UcProgressBar>(R.id.progress_bar).visibility = View.GONE
            }
        })

        // Any reminders emission, even a null one, clears both the loading and error views; a null
        // state hides the WhatsApp block and falls through to an empty list.
        viewModel.remindersState().observe(this, Observer { uiState ->
            findViewById<UcProgressBar>(R.id.progress_bar).visibility = View.GONE
            findViewById<LinearLayout>(R.id.error_state).visibility = View.GONE

            if (uiState?.showWhatsappPermission == true) {
                findViewById<FrameLayout>(R.id.whatsapp_permission_layout).visibility = View.VISIBLE
                findViewById<UCTextView>(R.id.whatsapp_permission_text).text = getString(R.string.whatsapp_access_details_text)
                // A null whatsappEnabled is shown as off.
                findViewById<SwitchCompat>(R.id.whatsapp_toggle).isChecked = (uiState.whatsappEnabled ?: false)
                // On first display the listener is attached after isChecked is set, so that
                // initial value does not trigger a permission request or click event.
                findViewById<SwitchCompat>(R.id.whatsapp_toggle).setOnCheckedChangeListener(WhatsappToggleListener)

                AnalyticsHandler.track(AnalyticsTrigger.ProfileReminderPageWhatsappAccessViewed)
            } else {
                findViewById<FrameLayout>(R.id.whatsapp_permission_layout).visibility = View.GONE
            }

            findViewById<RecyclerView>(R.id.my_reminders_recycler_view).visibility = View.VISIBLE

            // The layout manager and a new adapter are created on every emission, replacing the
            // previous list rather than updating it.
            findViewById<RecyclerView>(R.id.my_reminders_recycler_view).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.my_reminders_recycler_view).adapter =
                RemindersAdapter(this, uiState?.reminders ?: ArrayList())

            findViewById<RecyclerView>(R.id.my_reminders_recycler_view).addItemDecoration(
                SpacingItemDecoration(
                    28,
                    16
                )
            )
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reminders_layout)
        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.my_reminders)
        // Observers are registered after setContentView so that the findViewById calls inside them
        // can resolve their views.
        observeViewState()

        // Sent with no trigger source, once per onCreate, so again whenever the activity is
        // recreated.
        AnalyticsHandler.send(
            AnalyticsTrigger.ProfileReminderPageLoaded,
            AnalyticsProps.create().setTriggerSource(null)
        )
    }
}
