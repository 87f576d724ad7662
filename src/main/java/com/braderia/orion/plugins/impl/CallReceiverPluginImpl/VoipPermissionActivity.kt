/*
 * Asks for the camera and microphone before a call screen opens, and opens it through
 * CallReceiverUtil once both are granted or the bypass extra is set. A refusal or an interrupted
 * request closes the screen without opening the call.
 */
package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for the camera and microphone that a video call needs, then opens the call screen on the
 * route CallReceiverUtil recorded. "BYPASS_PERM_CHECK" skips the asking; a refusal opens nothing.
 */
class VoipPermissionActivity : AppCompatActivity() {
    private val callPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ringing notification is removed as soon as this screen starts, whatever the
        // permission outcome.
        CallReceiverUtil.destroyCallNotificationService(this)
        val granted = callPermissions.all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
        // The extra only skips asking, so the call opens even without the permissions.
        if (granted || intent.getBooleanExtra("BYPASS_PERM_CHECK", false)) {
            openCall()
        } else {
            ActivityCompat.requestPermissions(this, callPermissions, REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are ignored.
        if (requestCode != REQUEST_CODE) return
        // An empty result, which Android gives when the request is interrupted, counts as a
        // refusal.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            openCall()
        } else {
            finish()
        }
    }

    private fun openCall() {
        CallReceiverUtil.navigateOnVoip(this)
        // Closes this screen after navigating so it doesn't stay in the back stack.
        finish()
    }

    companion object {
        private const val REQUEST_CODE = 3401
    }
}
