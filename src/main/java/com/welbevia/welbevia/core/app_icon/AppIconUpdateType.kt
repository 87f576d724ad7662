/*
 * Defines the two icon transitions. Each bundles a fragment tag, the dialog content, and the
 * analytics triggers and values that AppIconManager reads for that transition.
 */
package com.welbevia.welbevia.core.app_icon

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.core.DrawableIds

/**
 * value doubles as the fragment tag, and event supplies both the view and click triggers.
 */
enum class AppIconUpdateType(
    val value: String,
    val model: AppIconUpdateModel,
    val event: AppIconUpdateEventData
) {
    /**
     * Two CTAs are enabled here, in line with NormalToPlusDialogListener acting on its primary and
     * secondary actions.
     */
    NORMAL_TO_PLUS(
        value = "normal_to_plus",
        model = AppIconUpdateModel(
            image = DrawableIds.app_icon_change_to_plus,
            title = "New app icon unlocked!",
            description = "Update your app icon & enjoy exclusive benefits as a Plus member",
            isPositiveCtaEnabled = true,
            isNegativeCtaEnabled = true,
            isNeutralCtaEnabled = false
        ),
        event = AppIconUpdateEventData(
            clickEventTrigger = AnalyticsTrigger.SelectedPlusIconUpgradePopup,
            viewEventTrigger = AnalyticsTrigger.ViewedPlusIconUpgradePopup,
            viewValue1 = "app_icon_update_pitch",
            viewValue2 = "uc_plus_icon_pitch"
        )
    ),
    /**
     * Only the neutral CTA is enabled, the one action PlusToNormalDialogListener acts on besides
     * dismissal.
     */
    PLUS_TO_NORMAL(
        value = "plus_to_normal",
        model = AppIconUpdateModel(
            image = DrawableIds.app_icon_change_to_normal,
            title = "Your Plus membership has expired!",
            description = "We have changed your app icon. Renew today to keep enjoying Plus benefits",
            isPositiveCtaEnabled = false,
            isNegativeCtaEnabled = false,
            isNeutralCtaEnabled = true
        ),
        event = AppIconUpdateEventData(
            clickEventTrigger = AnalyticsTrigger.SelectedPlusIconExpiryPopup,
            viewEventTrigger = AnalyticsTrigger.ViewedPlusIconExpiryPopup,
            viewValue1 = "app_icon_expired_pitch",
            viewValue2 = "uc_expired_icon_pitch"
        )
    )
}
