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

import com.welbevia.analytics_client.ucanalytics.AnalyticsTriggers
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

import app.shared.analytics.tracking.AnalyticsProps
import app.shared.analytics.tracking.AnalyticsTracker

import app.shared.core.base.R
import app.shared.core.base.actions.CtaActionHandler
import app.shared.core.base.actions.DiscoveryItemsAnalyticsTriggers
import app.shared.core.text.applyText
import app.shared.core.utils.UIMethodHelper
import app.shared.core.utils.location.impl.LocationUtilImpl

import gardeVia.ucModels.CTA
import gardeVia.ucModels.HSNotificationDialogModel

/**
 * Shows one popup built from model. It observes lifecycleOwner so that the dialog is dismissed and
 * released when the owner is destroyed.
 */
class HSNotificationDialog(
    private val lifecycleOwner: LifecycleOwner,
    private val model: HSNotificationDialogModel
) : LifecycleObserver {

    private val popupTypeKey = "popup_type"
    private val ctaTitleKey = "cta_title"
    private val ctaTypeKey = "cta_type"
    private val primaryCtaType = "Primary"
    private val secondaryCtaType = "Secondary"
    private var alertDialog: AlertDialog? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun showDialog(
        context: Context?,
        activity: FragmentActivity?,
        discoveryItemsAnalyticsTriggers: DiscoveryItemsAnalyticsTriggers
    ) {
        // Returns early when either host is missing or a dialog already exists. Dismissal keeps
        // alertDialog set, so each instance shows at most once until onDestroy clears it.
        if (context == null || activity == null || alertDialog != null) return

        alertDialog = AlertDialog.Builder(context).create()
        val view: View = LayoutInflater.from(context).inflate(R.layout.hs_notification_dialog, null)
        alertDialog?.setView(view)
        // Only an explicit false makes the popup non-cancelable. A null flag counts as cancelable.
        alertDialog?.setCancelable(model.cancelable != false)


        // Title
        val titleTextView = view.findViewById<UCTextView>(R.id.title)
        // Each optional part below is hidden when its model field is null, so the layout collapses
        // around whatever is missing.
        model.title?.let {
            titleTextView.applyText(it)
        } ?: run {
            titleTextView.visibility = View.GONE
        }

        // SubTitle
        val subTitleTextView = view.findViewById<UCTextView>(R.id.subtitle)
        model.subtitle?.let {
            subTitleTextView.applyText(it)
        } ?: run {
            subTitleTextView.visibility = View.GONE
        }

        // Image
        val imageCachedImageView = view.findViewById<CachedImageView>(R.id.image)
        model.image?.let { pictureObject ->
            UIMethodHelper.loadPicture(
                imageCachedImageView,
                pictureObject
            )
        } ?: run {
            imageCachedImageView.visibility = View.GONE
        }

        // Primary CTA
        val primaryCtaTextView = view.findViewById<UCTextView>(R.id.primary_cta)
        model.primaryCta?.let {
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

        // Once the user closes the popup, the ON_DESTROY callback is no longer needed, so the
        // observer is removed early.
        alertDialog?.setOnDismissListener {
            this.lifecycleOwner.lifecycle.removeObserver(this)
        }

        alertDialog?.show()
        // The view event fires only after show(), tagged with the model's popup type and the
        // current city key.
        AnalyticsTracker.track(
            AnalyticsTriggers.HomescreenViewPopup,
            AnalyticsProps.create()
                .putProperty(popupTypeKey, model.popupType)
                .setCity(LocationUtilImpl.getCityKey())
        )
    }

    private fun bindCta(
        context: Context,
        activity: FragmentActivity,
        discoveryItemsAnalyticsTriggers: DiscoveryItemsAnalyticsTriggers,
        ctaTextView: UCTextView,
        cta: CTA,
        ctaType: String
    ) {
        UIMethodHelper.bindText(ctaTextView, cta.title)

        UIMethodHelper.applyCtaStyle(
            cta.styleType,
            cta.styleVariant,
            "4",
            ctaTextView
        )

        ctaTextView.setOnClickListener {
            // With a deeplink, the CTA action runs before the dialog is dismissed. Without one,
            // the tap only dismisses. In both cases the tap is then tracked with the CTA title and
            // whether it was Primary or Secondary.
            cta.deeplink?.let {
                CtaActionHandler(
                    context,
                    activity,
                    discoveryItemsAnalyticsTriggers
                ).handle(
                    it,
                    null,
                    false,
                    0,
                    0
                )
                alertDialog?.dismiss()
            } ?: run { alertDialog?.dismiss() }
            AnalyticsTracker.track(
                AnalyticsTriggers.HomescreenSelectedPopup,
                AnalyticsProps.create()
                    .putProperty(ctaTitleKey, cta.title.text)
                    .putString(ctaTypeKey, ctaType)
                    .setCity(LocationUtilImpl.getCityKey())
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Removing the observer and dismissing here keeps the dialog from outliving its owner.
        // Nulling alertDialog lets a later showDialog build a new dialog.
        lifecycleOwner.lifecycle.removeObserver(this)
        alertDialog?.let {
            it.dismiss()
            alertDialog = null
        }
    }
}
