/*
 * Keeps the launcher icon in line with the user's subscription by switching which of two
 * components, NormalUser or SubscribedUser, is enabled in the package manager.
 * checkIconUpdateState is the entry point: for a logged-in user it compares the subscription flag
 * with the SubscribedUser component state. On a mismatch it shows an upgrade or downgrade dialog
 * through the activity's fragment manager. The chosen dialog's listener then records analytics,
 * performs the component switch and clears currentDialog, the one piece of state shared by the
 * show methods, the listeners and dismissDialog. Failures at each stage are logged through
 * UcLoggerPlugin rather than thrown.
 */
package com.welbevia.welbevia.core.app_icon

import android.content.ComponentName
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import plugin.UcLoggerPlugin

object AppIconManager {

    /**
     * Resolved once, on first access to this object, so UcSharedApplication.context must already
     * be set by then.
     */
    private val appContext = UcSharedApplication.context.applicationContext
    private val packageManager = appContext.packageManager
    /**
     * The dialog currently being offered, if any; both show methods overwrite it, and the
     * listeners reset it to null when a flow ends.
     */
    private var currentDialog: AppIconUpdateDialog? = null

    /**
     * Makes NormalUser the enabled launcher component and disables SubscribedUser; DONT_KILL_APP
     * applies the change without the package manager stopping the running app. On failure it logs
     * a PLUS_TO_NORMAL manifest error and drops any open dialog.
     */
    private fun applyNormalIcon() {
        try {
            packageManager.setComponentEnabledSetting(
                    ComponentName(appContext, NormalUser::class.java), PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
            )

            packageManager.setComponentEnabledSetting(
                    ComponentName(appContext, SubscribedUser::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
            )
        } catch (e: Exception) {
            UcLoggerPlugin.logEvent(
                this, AppIconUpdateLog.ManifestUpdateError(AppIconUpdateType.PLUS_TO_NORMAL.name, e).toLoggerPluginData()
            )
            dismissDialog()
        }
        Toast.makeText(appContext, StringResources.updating_app_icon, Toast.LENGTH_LONG).show()
    }

    /**
     * Mirror of applyNormalIcon: SubscribedUser becomes the enabled component, with failures
     * logged under NORMAL_TO_PLUS.
     */
    private fun applyPlusIcon() {
        try {
            packageManager.setComponentEnabledSetting(
                    ComponentName(appContext, NormalUser::class.java), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
            )

            packageManager.setComponentEnabledSetting(
                    ComponentName(appContext, SubscribedUser::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
            )
        } catch (e: Exception) {
            UcLoggerPlugin.logEvent(
                this, AppIconUpdateLog.ManifestUpdateError(AppIconUpdateType.NORMAL_TO_PLUS.name, e).toLoggerPluginData()
            )
            dismissDialog()
        }
        Toast.makeText(appContext, StringResources.updating_app_icon, Toast.LENGTH_LONG).show()
    }

    /**
     * Sends the click trigger of the type's event data with the CTA value in the first key and
     * viewValue2 in the second, e.g. NORMAL_TO_PLUS with "update_icon" sends
     * SelectedPlusIconUpgradePopup carrying "update_icon" and "uc_plus_icon_pitch".
     */
    private fun trackCtaEvent(type: AppIconUpdateType, value: String) {
        AnalyticsHandler.send(
                type.event.clickEventTrigger,
                AnalyticsProps.create()
                        .setEventKey1("CTA", value)
                        .setEventKey2("", type.event.viewValue2)
        )
    }

    /**
     * Same shape as trackCtaEvent, but with the view trigger and viewValue1 in place of the CTA
     * value.
     */
    private fun trackViewEvent(type: AppIconUpdateType) {
        AnalyticsHandler.send(
                type.event.viewEventTrigger,
                AnalyticsProps.create()
                        .setEventKey1("", type.event.viewValue1)
                        .setEventKey2("", type.event.viewValue2)
        )
    }

    private fun dismissDialog() {
        currentDialog?.dismiss()
        currentDialog = null
    }

    /**
     * Builds the upgrade dialog with its listener; tagging it with type.value lets the
     * fragment-manager lookup skip showing when a dialog with that tag is already attached.
     */
    private fun showPlusUpgradeDialog(fragmentActivity: FragmentActivity) {
        val type = AppIconUpdateType.NORMAL_TO_PLUS
        currentDialog = AppIconUpdateDialog.newInstance(type)
        currentDialog?.setListener(NormalToPlusDialogListener())

        try {
            // Not cancelable, so back presses and outside taps do not close it and the user has to
            // pick a CTA.
            currentDialog?.isCancelable = false

            if (fragmentActivity.supportFragmentManager.findFragmentByTag(type.value) != null) return
            currentDialog?.show(
                    fragmentActivity.supportFragmentManager,
                    type.value
            )
        } catch (e: Exception) {
            UcLoggerPlugin.logEvent(
                this, AppIconUpdateLog.DialogShowError(type.name, e).toLoggerPluginData()
            )
            dismissDialog()
        }
    }

    /**
     * Same flow as showPlusUpgradeDialog for the expiry case, tagged "plus_to_normal".
     */
    private fun showNormalDowngradeDialog(fragmentActivity: FragmentActivity) {
        val type = AppIconUpdateType.PLUS_TO_NORMAL
        currentDialog = AppIconUpdateDialog.newInstance(type)
        currentDialog?.setListener(PlusToNormalDialogListener())

        try {
            currentDialog?.isCancelable = false

            if (fragmentActivity.supportFragmentManager.findFragmentByTag(type.value) != null) return
            currentDialog?.show(
                    fragmentActivity.supportFragmentManager,
                    type.value
            )
        } catch (e: Exception) {
            UcLoggerPlugin.logEvent(
                this, AppIconUpdateLog.DialogShowError(type.name, e).toLoggerPluginData()
            )
            dismissDialog()
        }
    }

    /**
     * Logged-out users get no dialog. getComponentEnabledSetting reports DEFAULT for a component
     * never toggled at runtime, which counts as not enabled here. A subscribed user whose icon was
     * never switched therefore sees the upgrade dialog unless they earlier deferred it. The two
     * checks need opposite subscription states, so at most one dialog is shown per call.
     */
    fun checkIconUpdateState(fragmentActivity: FragmentActivity) {
        try {
            if (!LoginUtilImpl.isUserLoggedIn()) {
                return
            }

            val isUserSubscribed = ConfigUtil.getInstance().isUserSubscribed()
            val isComponentEnabled = packageManager.getComponentEnabledSetting(
                    ComponentName(appContext, SubscribedUser::class.java)
            ) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED

            if (isUserSubscribed && !isComponentEnabled) {
                // The deny flag is written by the upgrade dialog's secondary action and cleared
                // after a downgrade.
                if (!(PrefsUtil.getBoolean("icon_change_denied", false))) {
                    showPlusUpgradeDialog(fragmentActivity)
                } else {
                    UcLoggerPlugin.logMessage(this, "<AppIconUpdateLog> Icon Change is denied")
                }
            }

            // The downgrade has no opt-out flag; it is offered whenever the subscription has
            // lapsed but the Plus icon is still enabled.
            if (!isUserSubscribed && isComponentEnabled) {
                showNormalDowngradeDialog(fragmentActivity)
            }
        } catch (e: Exception) {
            UcLoggerPlugin.logEvent(
                this, AppIconUpdateLog.IconUpdateDialogError("showIconUpdateDialog", e).toLoggerPluginData()
            )
            dismissDialog()
        }
    }

    /**
     * Handles the upgrade dialog's primary and secondary CTAs; nested in the object, it reaches
     * the private helpers directly.
     */
    class NormalToPlusDialogListener : AppIconUpdateDialog.Listener {
        override fun onPrimaryAction() {
            trackCtaEvent(AppIconUpdateType.NORMAL_TO_PLUS, "update_icon")
            applyPlusIcon()
            currentDialog = null
        }

        override fun onNeutralAction() {
            // Not used in case of Normal package
        }

        override fun onSecondaryAction() {
            trackCtaEvent(AppIconUpdateType.NORMAL_TO_PLUS, "maybe_later")
            // Stored so later checkIconUpdateState calls stop offering the upgrade.
            PrefsUtil.putBoolean("icon_change_denied", true)
            currentDialog = null
        }

        override fun onDialogShown() {
            trackViewEvent(AppIconUpdateType.NORMAL_TO_PLUS)
        }

        override fun onDismiss() {
            currentDialog = null
        }
    }

    /**
     * Both the neutral CTA and dismissal track "okay" and switch back to the normal icon, so the
     * downgrade goes ahead however the dialog closes.
     */
    class PlusToNormalDialogListener : AppIconUpdateDialog.Listener {
        override fun onPrimaryAction() {
            // Not used in case of Plus package
        }

        override fun onNeutralAction() {
            trackCtaEvent(AppIconUpdateType.PLUS_TO_NORMAL, "okay")
            applyNormalIcon()
            // Clearing the flag lets the upgrade dialog appear again if the user subscribes later.
            PrefsUtil.putBoolean("icon_change_denied", false)
            currentDialog = null
        }

        override fun onSecondaryAction() {
            // Not used in case of Plus package
        }

        override fun onDialogShown() {
            trackViewEvent(AppIconUpdateType.PLUS_TO_NORMAL)
        }

        override fun onDismiss() {
            trackCtaEvent(AppIconUpdateType.PLUS_TO_NORMAL, "okay")
            applyNormalIcon()
            currentDialog = null
        }
    }

}
