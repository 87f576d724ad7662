/*
 * Shows a home popup built from an HSNotificationDialogModel: title, body, image and up to two CTA
 * buttons, each view hidden with GONE when the model leaves it null. The instance registers as an
 * observer of the owner's lifecycle when it is built. showDialog builds and shows the AlertDialog
 * and then sends a view event. A CTA tap runs the CTA's tap action through
 * DiscoveryItemsClickHandlerImpl, dismisses the dialog and sends a selection event. ON_DESTROY
 * detaches the observer and dismisses a dialog that is still open. HomePopupTrackingConfig is a
 * set of home-screen triggers that callers can pass to showDialog for those tap actions.
 */
package com.welbevia.welbevia.core.bottomnavigation

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger as AnalyticsTriggers
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.homescreen.DiscoveryItemsClickHandlerImpl
import com.welbevia.welbevia.core.homescreen.HomeScreenTrackingConfig as DiscoveryItemsAnalyticsTriggers
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl

import gardeVia.ucModels.CTA
import gardeVia.ucModels.HSNotificationDialogModel

class HSNotificationDialog(
    private val lifecycleOwner: LifecycleOwner,
    private val model: HSNotificationDialogModel
) : LifecycleObserver {

    /**
     * Key and value names used in the analytics properties of the view and selection events.
     */
    private val popupTypeKey = "popup_type"
    private val ctaTitleKey = "cta_title"
    private val ctaTypeKey = "cta_type"
    private val primaryCtaType = "Primary"
    private val secondaryCtaType = "Secondary"
    /**
     * Set by the first showDialog and cleared only by onDestroy, not by dismissal, so each
     * instance builds at most one dialog during its life.
     */
    private var alertDialog: AlertDialog? = null

    init {
        // Registering at construction means onDestroy is reached even if showDialog is never
        // called or returns early.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun showDialog(
        context: Context?,
        activity: FragmentActivity?,
        discoveryItemsAnalyticsTriggers: DiscoveryItemsAnalyticsTriggers
    ) {
        // Returns without showing anything if either argument is null or this instance already
        // built a dialog.
        if (context == null || activity == null || alertDialog != null) return

        alertDialog = AlertDialog.Builder(context).create()
        val view: View = LayoutInflater.from(context).inflate(R.layout.hs_notification_dialog, null)
        alertDialog?.setView(view)
        // Only an explicit false makes the dialog non-cancelable; a null or true isCancelable
        // leaves it cancelable.
        alertDialog?.setCancelable(model.isCancelable != false)


        // Title
        val titleTextView = view.findViewById<UCTextView>(R.id.title)
        // Each optional section follows the same pattern: fill the view when the model value is
        // present, otherwise set it to GONE so it takes no space in the layout.
        model.title?.let {
            titleTextView.text = it
        } ?: run {
            titleTextView.visibility = View.GONE
        }

        // SubTitle
        val subTitleTextView = view.findViewById<UCTextView>(R.id.subtitle)
        model.body?.let {
            subTitleTextView.text = it
        } ?: run {
            subTitleTextView.visibility = View.GONE
        }

        // Image
        val imageCachedImageView = view.findViewById<CachedImageView>(R.id.image)
        model.image?.let { pictureObject ->
            CodeUtil.setImage(
                imageCachedImageView,
                pictureObject
            )
        } ?: run {
            imageCachedImageView.visibility = View.GONE
        }

        // Primary CTA
        val primaryCtaTextView = view.findViewById<UCTextView>(R.id.primary_cta)
        model.primaryCta?.let {
            // The ctaType string is passed along so the selection event can tell which of the two
            // buttons was tapped.
            this.bindCta(context, activity, discoveryItemsAnalyticsTriggers, primaryCtaTextView, it, primaryCtaType)
        } ?: run {
            primaryCtaTextView.visibility = View.GONE
        }

        // Secondary CTA
        val secondaryCtaTextView = view.findViewById<UCTextView>(R.id.secondary_cta)
        model.secondaryCta?.let {
            this.bindCta(context, activity, discoveryItemsAnalyticsTriggers, secondaryCtaTextView, it, secondaryCtaType)
        } ?: run {
            secondaryCtaTextView.visibility = View.GONE
        }

        // Dismissal by any route detaches this observer, so onDestroy will not run afterwards,
        // while alertDialog keeps its reference.
        alertDialog?.setOnDismissListener {
            this.lifecycleOwner.lifecycle.removeObserver(this)
        }

        alertDialog?.show()
        // Sent only after show succeeds, carrying the model's popup type and the current city key.
        AnalyticsHandler.send(
            AnalyticsTriggers.HomescreenViewPopup,
            AnalyticsProps.create()
                .setEventKey1(popupTypeKey, model.popupType)
                .setCity(LocationUtilImpl.cityKey)
        )
    }

    /**
     * Styles the button from the CTA's title, background colour and border colour. On a tap with a
     * tap action, that action goes to a new DiscoveryItemsClickHandlerImpl built from the triggers
     * given to showDialog, and then the dialog is dismissed. On a tap without one, the tap only
     * dismisses. In both cases the selection event with the CTA title text and ctaType is sent
     * after the dismissal.
     */
    private fun bindCta(
        context: Context,
        activity: FragmentActivity,
        discoveryItemsAnalyticsTriggers: DiscoveryItemsAnalyticsTriggers,
        ctaTextView: UCTextView,
        cta: CTA,
        ctaType: String
    ) {
        CodeUtil.setTextWithFontAndWeight(ctaTextView, cta.title)

        CodeUtil.setTextBackGroundColor(cta.backgroundColor, ctaTextView)
        CodeUtil.setTextBackGroundStrokeColor(cta.borderColor, ctaTextView)

        ctaTextView.setOnClickListener {
            cta.tapAction?.let {
                DiscoveryItemsClickHandlerImpl(
                    context,
                    activity,
                    discoveryItemsAnalyticsTriggers
                ).onTapAction(
                    it,
                    null,
                    false,
                    0,
                    0
                )
                alertDialog?.dismiss()
            } ?: run { alertDialog?.dismiss() }
            AnalyticsHandler.send(
                AnalyticsTriggers.HomescreenSelectedPopup,
                AnalyticsProps.create()
                    .setEventKey1(ctaTitleKey, cta.title.text)
                    .setEventKey2(ctaTypeKey, ctaType)
                    .setCity(LocationUtilImpl.cityKey)
            )
        }
    }

    /**
     * Dismissing here also fires the dismiss listener, which removes the observer a second time;
     * alertDialog is then set to null.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
        alertDialog?.let {
            it.dismiss()
            alertDialog = null
        }
    }
}

/** The home's popup taps tracked as home-screen blocks (a CTA opens its tap action from the home). */
object HomePopupTrackingConfig : DiscoveryItemsAnalyticsTriggers {
    override val screenVersion: String get() = ""
    override val blockViewTrigger: AnalyticsTriggers get() = AnalyticsTriggers.HomeScreenBlockItemViewed
    override val blockClickTrigger: AnalyticsTriggers get() = AnalyticsTriggers.HomeScreenBlockItemClicked
    /**
     * Source screen name reported for tap actions started from the popup.
     */
    override val sourceScreenName: String get() = "homescreen"
}
