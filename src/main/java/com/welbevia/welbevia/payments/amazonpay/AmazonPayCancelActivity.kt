/*
 * Has no screen of its own: on creation it reports an Amazon Pay cancellation to local listeners
 * and closes.
 */
package com.welbevia.welbevia.payments.amazonpay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welbevia.welbevia.ucshared.base.UcBaseActivity as BaseActivity

class AmazonPayCancelActivity : BaseActivity() {

  override fun onCreate(oSavedInstance: Bundle?) {
    super.onCreate(oSavedInstance)
    sendCancelBroadcast(this)
  }

  fun sendCancelBroadcast(oContext: Context) {
    val intent = Intent()
    intent.action = "com.welbevia.welbevia.payments.PaymentsActivity.AmazonPayCancelBroadcastReceiver" // PaymentsActivity listens under its receiver's name
    LocalBroadcastManager.getInstance(oContext).sendBroadcast(intent)
    // The same Intent is sent again under the receiver class's full name, so receivers registered
    // under either action get the cancel.
    intent.action = AmazonPayCancelBroadcastReceiver::class.java.canonicalName
    LocalBroadcastManager.getInstance(oContext).sendBroadcast(intent)
    finish()
  }

}
