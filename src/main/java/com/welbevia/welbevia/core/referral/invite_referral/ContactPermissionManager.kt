/*
 * Runs the contacts-read permission flow for a fragment activity and reports results to a
 * listener. fetchContactPermission takes one of four paths: a go-to-settings dialog, an immediate
 * granted callback, a rationale dialog, or a direct system request. The host must route its
 * permission and activity results into onRequestPermissionsResult and onActivityResult; both call
 * fetchContactPermission again once the permission is held, which then fires
 * contactPermissionGranted. Most calls reach the activity through the weak reference.
 */
package com.welbevia.welbevia.core.referral.invite_referral

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.welbevia.welbevia.compass.AppSettingsIntents
import com.welbevia.welbevia.compass.LocationPermissionManager
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import java.lang.ref.WeakReference

class ContactPermissionManager(context: FragmentActivity, listener: ContactPermissionListener) : ActivityCompat.OnRequestPermissionsResultCallback {
    companion object {
        /**
         * Passed to requestPermissions and matched in onRequestPermissionsResult; results with any
         * other code are ignored.
         */
        const val REQUEST_READ_CONTACTS = 1234

        /**
         * Request code for the app settings screen; onActivityResult reacts only to this code.
         */
        const val CONTACT_APP_SETTING_RESPONSE = 3
    }

    val context: FragmentActivity
    val listener: ContactPermissionListener
    private val mContext: WeakReference<FragmentActivity>
    val ARG_READ_CONTACTS = Manifest.permission.READ_CONTACTS
    val ARG_PERMISSION_REQUEST = "Permission Request"
    val ARG_ALLOW = "allow"
    val ARG_DENY = "deny"
    init {
        this.context = context
        this.listener = listener
        mContext = WeakReference(context)
    }

    interface ContactPermissionListener {
        fun contactPermissionGranted()
        fun triggerPermissionEvent(result: String)
    }

    private fun requestPermission(vararg permissions: String) {
        mContext.get()?.let { ActivityCompat.requestPermissions(it, permissions, REQUEST_READ_CONTACTS) }
    }

    fun fetchContactPermission() {
        // The settings check comes first; it is false whenever the permission is held, so a
        // granted permission still reaches the next branch.
        if (shouldShowDeniedDialog(ARG_READ_CONTACTS)) {
            UcAlertDialog.showMessageDialog(mContext.get(), SettingDialogResponse(), context.getString(StringResources.enable_the_permission_in_settings), ARG_PERMISSION_REQUEST)
        } else if (hasAllPermission(ARG_READ_CONTACTS)) {
            listener.contactPermissionGranted()
        } else {
            if (shouldShowPermissionDialog(ARG_READ_CONTACTS)) {
                UcAlertDialog.showMessageDialog(mContext.get(), PermissionDialogResponse(), context.getString(StringResources.we_need_you_to_grant_permission_for_contact), ARG_PERMISSION_REQUEST)
            } else {
                LocationPermissionManager.PermissionState.PERMISSION_STATE_NEW.name
                requestPermission(ARG_READ_CONTACTS)
            }
        }
    }

    /**
     * Stops at the first missing permission; with no arguments it returns true.
     */
    fun hasAllPermission(vararg permissions: String): Boolean {
        for (perm in permissions) {
            if (!hasPermission(perm)) {
                return false
            }
        }
        return true
    }

    fun hasPermission(perm: String): Boolean {
        // If the activity has been collected the left side is null, which never equals
        // PERMISSION_GRANTED, so the result is false.
        return mContext.get()?.let { ContextCompat.checkSelfPermission(it, perm) } == PackageManager.PERMISSION_GRANTED
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // resultCode is not used; the flow resumes only if the permission is now held, so
        // returning from settings without granting does nothing.
        if (CONTACT_APP_SETTING_RESPONSE == requestCode && hasAllPermission(ARG_READ_CONTACTS)) {
            fetchContactPermission()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_READ_CONTACTS) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The permission is now held, so this call fires contactPermissionGranted before
                // the allow event is sent.
                fetchContactPermission()
                listener.triggerPermissionEvent(ARG_ALLOW)
            } else {
                listener.triggerPermissionEvent(ARG_DENY)
            }
        }
    }

    fun shouldShowPermissionDialog(permission: String): Boolean {
        // Throws if the activity has already been collected.
        return ActivityCompat.shouldShowRequestPermissionRationale(mContext.get()!!, permission)
    }


    inner class SettingDialogResponse : BasePermissionDialogReceiver() {
        override fun positiveClicked() {
            val appSettingsIntent = AppSettingsIntents.createAppSettingsIntent(mContext.get())
            if (appSettingsIntent != null) {
                // The result comes back through onActivityResult with
                // CONTACT_APP_SETTING_RESPONSE.
                mContext.get()!!.startActivityForResult(appSettingsIntent, CONTACT_APP_SETTING_RESPONSE)
            }
        }
    }

    inner class PermissionDialogResponse : BasePermissionDialogReceiver() {
        override fun positiveClicked() {
            requestPermission(ARG_READ_CONTACTS)
        }
    }

    /**
     * True when the preference flag says the permission was asked for before, it is not held, and
     * Android shows no rationale; a system request would not show a prompt in that state.
     */
    fun shouldShowDeniedDialog(permission: String): Boolean {
        return PrefsUtil.isPermissionRequested(permission)
                && !hasPermission(permission) && !shouldShowPermissionDialog(permission)
    }

    /**
     * The negative button does nothing, so dismissing either dialog ends the flow with no listener
     * event.
     */
    open inner class BasePermissionDialogReceiver : UcAlertDialog.UcDialogReceiver() {
        override fun negativeClicked() {
        }
    }
}
