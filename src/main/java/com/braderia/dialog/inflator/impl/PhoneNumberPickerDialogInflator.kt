/*
 * Launches the Google Play services phone-number hint picker, built to ask for phone-number
 * identifiers, from the given activity. It starts the picker for a result under the request code
 * read from the bundle, so the chosen number arrives through the activity's own result handling.
 */
package com.braderia.dialog.inflator.impl

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.api.GoogleApiClient
import com.braderia.dialog.inflator.BaseDialogInflator

class PhoneNumberPickerDialogInflator : BaseDialogInflator() {
    override fun inflateDialog(activity: AppCompatActivity, bundle: Bundle) {
        // getInt yields 0 when the bundle has no requestCode entry.
        val requestCode = bundle.getInt("requestCode")
        val mHintRequest = HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build()
        try {
            val googleApiClient = GoogleApiClient.Builder(activity)
                    .addApi(Auth.CREDENTIALS_API)
                    .build()
            val phoneNumberPendingIntent = Auth.CredentialsApi.getHintPickerIntent(googleApiClient, mHintRequest)
            activity.startIntentSenderForResult(
                    phoneNumberPendingIntent.intentSender,
                    requestCode, null, 0, 0, 0, Bundle())

        } catch (e: Exception) {
            // If building the client or getting the hint intent throws, only the activity's result
            // is set to canceled; the activity is not finished here.
            activity.setResult(Activity.RESULT_CANCELED)
        }
    }
}
