/*
 * Runs Play in-app updates through AppUpdateManager, driven by the shared
 * BottomNavigationBaseActivity.updateInfoDialogModel. registerForUpdate registers this object as
 * the install listener, fetches update info, and starts an immediate flow for FORCE_UPDATE or a
 * flexible flow for SOFT_UPDATE when an update is available. The host activity must forward its
 * results to onActivityResult, which tells the two flows apart by request code.
 * checkAppUpdateOnStart relaunches a forced flow that Play still reports as running. A finished
 * download, seen either there or through onStateUpdate, raises a restart snackbar whose action
 * installs the update and unregisters the listener.
 */
package com.welbevia.welbevia.core.appUpgrade

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.welbevia.welbevia.core.ColorResources
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.UCApplication
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.ucshared.base.SingletonHolder
import com.welbevia.welbevia.ucshared.extras.UpdateType
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import java.lang.ref.WeakReference

class AppUpdater private constructor(private val context: Context) :
    InstallStateUpdatedListener {

    /**
     * Created once from the constructor context and shared by every call on the singleton.
     */
    private var appUpdateManager: AppUpdateManager? = AppUpdateManagerFactory.create(context)
    /**
     * A weak reference, so holding it does not keep an activity alive; startUpdateFlow silently
     * does nothing once it is null or cleared.
     */
    private var activityReference: WeakReference<Activity>? = null

    /**
     * Called when an optional update is cancelled and after the restart action, so install states
     * stop arriving at onStateUpdate.
     */
    fun unregisterInstallListener() {
        appUpdateManager?.unregisterListener(this)
    }

    /**
     * True only when Play reports a developer-triggered update still running and the saved config
     * asks for FORCE_UPDATE, so only forced flows are relaunched.
     */
    private fun isForcedUpdateInProgress(appUpdateInfo: AppUpdateInfo): Boolean {
        return (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) && (BottomNavigationBaseActivity.updateInfoDialogModel!!.updateType == UpdateType.FORCE_UPDATE)
    }

    /**
     * The request code picks the flow and the response code is matched against the ACTIVITY_RESULT
     * constants; unknown codes and a null response match no branch and are ignored.
     */
    fun onActivityResult(activityContext: WeakReference<Activity>, requestCode: Int, responseCode: Int?) {
        when (requestCode) {
            OPTIONAL_UPDATE_REQUEST_CODE -> {
                when (responseCode) {
                    ACTIVITY_RESULT_OK -> {
                        // do nothing
                    }

                    ACTIVITY_RESULT_CANCELED -> {
                        // Clearing the model makes hasNoUpdateConfig true, so later
                        // registerForUpdate calls return early until a new model is set.
                        BottomNavigationBaseActivity.updateInfoDialogModel = null
                        AppUpdater.getInstance().unregisterInstallListener()
                    }

                    ACTIVITY_RESULT_FAILED -> {
                        Toast.makeText(
                            activityContext.get(),
                            StringResources.update_failed,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            FORCED_UPDATE_REQUEST_CODE -> {
                when (responseCode) {
                    ACTIVITY_RESULT_OK -> {
                        // do nothing
                    }

                    ACTIVITY_RESULT_CANCELED -> {
                        // Declining a forced update closes every activity in the task, so the app
                        // cannot be used without updating.
                        activityContext.get()?.finishAffinity()
                    }

                    ACTIVITY_RESULT_FAILED -> {
                        Toast.makeText(
                            activityContext.get(),
                            StringResources.update_failed,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * For example, a model with both appUpdateModel and infoAlertModel null gives true, while a
     * model with either one set gives false.
     */
    private fun hasNoUpdateConfig(): Boolean {
        val model = BottomNavigationBaseActivity.updateInfoDialogModel
        return model == null || (model.appUpdateModel == null && BottomNavigationBaseActivity.updateInfoDialogModel!!.infoAlertModel == null)
    }

    fun registerForUpdate() {

        if (hasNoUpdateConfig())
            return

        // Captured before the asynchronous info request, because startUpdateFlow later launches
        // from this activity.
        activityReference = UCApplication.getCurrentActivityReference()
        appUpdateManager?.let {
            // Registered before any flow starts, so download progress from a flexible update
            // reaches onStateUpdate.
            it.registerListener(this)

            val appUpdateInfoTask = it.appUpdateInfo

            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->

                BottomNavigationBaseActivity.updateInfoDialogModel?.also {
                    when (it.updateType) {
                        UpdateType.FORCE_UPDATE -> {
                            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                                startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
                            }
                        }

                        UpdateType.SOFT_UPDATE -> {
                            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                                startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE)
                            }
                        }

                        else -> {

                            // Any other update type starts no flow; it only offers the restart
                            // when a download has already finished.
                            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                showRestartSnackbar()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike registerForUpdate, this does not check hasNoUpdateConfig or refresh
     * activityReference, so any relaunch uses the last captured activity.
     */
    fun checkAppUpdateOnStart() {
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            BottomNavigationBaseActivity.updateInfoDialogModel?.also {

                if (isForcedUpdateInProgress(appUpdateInfo)) {
                    try {
                        startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }

                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showRestartSnackbar()
                }
            }
        }
    }

    /**
     * FLEXIBLE uses the optional request code and every other type uses the forced one, which is
     * how onActivityResult routes the result back.
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        try {
            activityReference?.get()?.also {
                when (updateType) {
                    AppUpdateType.FLEXIBLE -> {
                        appUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo,
                            updateType,
                            it,
                            OPTIONAL_UPDATE_REQUEST_CODE
                        )
                    }

                    else -> {
                        appUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo,
                            updateType,
                            it,
                            FORCED_UPDATE_REQUEST_CODE
                        )
                    }
                }
            }
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
            // Besides printing the trace, the failure is reported through the shared logger.
            UcSharedLogger.reportException(e)
        }
    }

    private fun showRestartSnackbar() {
        // Re-read here because the snackbar can be raised long after registerForUpdate captured an
        // activity.
        activityReference = UCApplication.getCurrentActivityReference()
        // No snackbar appears if the current activity lacks the app_parent view.
        activityReference?.get()?.findViewById<View>(ViewIds.app_parent)?.also { view ->
            Snackbar.make(
                view,
                StringResources.restart_to_update,
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction(StringResources.action_restart) {
                    appUpdateManager?.let {
                        // Asks Play to install the downloaded update; the listener is then dropped
                        // because no further install states are needed.
                        it.completeUpdate()
                        it.unregisterListener(this@AppUpdater)
                    }
                }
                .setActionTextColor(ColorResources.notification_text_color)
                .show()
        }
    }

    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            // Only DOWNLOADED is acted on; all other install states are ignored.
            InstallStatus.DOWNLOADED -> showRestartSnackbar()

            else -> {
            }
        }
    }

    // Create a singleton instance of this class
    companion object : SingletonHolder<AppUpdater, Context>(::AppUpdater) {
        // Request code used when launching a flexible update
        private const val OPTIONAL_UPDATE_REQUEST_CODE = 17362

        // Request code used when launching an immediate update
        private const val FORCED_UPDATE_REQUEST_CODE = 17363

        /**
         * These values are compared with the response code in onActivityResult.
         */
        private const val ACTIVITY_RESULT_OK = -1
        private const val ACTIVITY_RESULT_CANCELED = 0
        private const val ACTIVITY_RESULT_FAILED = 1
    }
}
