/*
 * Starts SMS retrieval through Google Play services and registers the given receiver for its
 * retrieved-SMS broadcast. Only senders holding the retriever send permission can deliver that
 * broadcast. onStop unregisters that same receiver, so it must follow onReceive, because
 * unregistering a receiver that was never registered throws.
 */
package com.welbevia.reactnative.sms

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.welbevia.plugins.utils.SmsListener

class SmsRetrieverListener(val smsReceiver: SmsReceiver) : SmsListener() {
  override fun onStart(callingContext: Context) {
    SmsRetriever.getClient(callingContext).also {
      it.startSmsRetriever()
    }
  }

  override fun onReceive(callingContext: Context) {
    // From Android 13 an export flag can be passed, and it must be exported because the broadcast
    // comes from outside this app.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      callingContext.registerReceiver(
        smsReceiver,
        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
        SmsRetriever.SEND_PERMISSION,
        null,
        Context.RECEIVER_EXPORTED
      )
    } else {
      callingContext.registerReceiver(
        smsReceiver,
        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
        SmsRetriever.SEND_PERMISSION,
        null
      )
    }
  }

  override fun onStop(callingContext: Context) {
    callingContext.unregisterReceiver(smsReceiver)
  }

}
