package com.braderia.orion.plugins.impl

import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.SmsPlugin
import com.welbevia.plugins.utils.SmsListener
import com.welbevia.reactnative.sms.SmsReceiver
import com.welbevia.reactnative.sms.SmsRetrieverListener

/**
 * SMS plugin that listens for OTP messages through an SmsReceiver.
 */
object SmsPluginImpl : SmsPlugin() {
    /**
     * Assigned only by startListening. setTimeout or getListener called earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var smsReceiver: SmsReceiver
    private lateinit var smsListener: SmsListener
    /**
     * Nullable, so OTP results that arrive before a listener is set are dropped.
     */
    private var capabilityListener: PluginCallback<String, String>? = null

    /**
     * This method is used to set a capability listener for the SMS plugin.
     * The listener will be notified when an OTP is received or an error occurs.
     * @param iPluginCapabilityListener The capability listener to set
     */
    override fun setCallback(iPluginCapabilityListener: PluginCallback<String, String>)
            = run {
        capabilityListener = iPluginCapabilityListener
    }
    /**
     * This method is used to get the current SMS listener.
     * @return The current SMS listener
     */
    override fun getListener(): SmsListener = smsListener

    /**
     * This method is used to start listening for SMS.
     * It initializes the SmsReceiver and sets the SmsRetrieverListener.
     */
    override fun startListening()  {
        // Each call replaces the receiver, and later setTimeout calls go to the newest one.
        smsReceiver = SmsReceiver(SmsOtpCallback())
        this.setSmsListener(SmsRetrieverListener(smsReceiver))
    }

   /**
     * This method is used to set the timeout for the SMS receiver.
     * @param timeout The timeout value to set
     */
    override fun setTimeout(timeout: Int) {
        // Applies only to the receiver from the latest startListening call.
        smsReceiver.setTimeout(timeout)
    }

    /**
     * Forwards OTP results to the capability listener.
     */
    private class SmsOtpCallback : SmsReceiver.OtpCallback {
        override fun onOtpReceived(otp: String) {
             // Reads capabilityListener when the OTP arrives, not when the callback was built, so
             // a listener swapped in later still gets it.
             capabilityListener?.success(otp)
        }

        override fun onOtpError(error: String) {
            capabilityListener?.error(error)
        }
    }
    /**
     * This method is used to internally set the SMS listener.
     * @param listener The SMS listener to set
     */
    private fun setSmsListener(listener: SmsListener) {
        this.smsListener = listener
    }
}
