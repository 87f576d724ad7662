/*
 * Provides one shared switch listener: every change passes the new checked state to
 * AppUtil.requestWhatsAppPermission and then tracks a click analytics event.
 */
package com.welbevia.welbevia.core.reminders

import android.widget.CompoundButton
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger

object WhatsappToggleListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        AppUtil.requestWhatsAppPermission(isChecked)
        AnalyticsHandler.track(AnalyticsTrigger.ProfileReminderPageWhatsappAccessClicked)
    }
}
