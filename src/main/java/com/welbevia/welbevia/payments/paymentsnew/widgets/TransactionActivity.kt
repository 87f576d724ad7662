/*
 * Runs one Dortarix transaction and reports its outcome to the caller through this activity's own
 * intent. onCreate reads the payment details and the JSON payload, stops if the saved state comes
 * from another process, and starts the transaction. handleDortarixResult stores the charged flag
 * and the raw payload, sets the result, and either finishes or forwards blank, pending or
 * authorizing statuses to DelayedPaymentActivity. That screen's answer replaces the charged flag
 * in onActivityResult before finishing. onSaveInstanceState writes the process id that the restart
 * check in onCreate compares against.
 */
package com.welbevia.welbevia.payments.paymentsnew.widgets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Process

import androidx.appcompat.app.AppCompatActivity

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger as AnalyticsTriggers
import com.welbevia.welbevia.payments.dortarix.DortarixManager
import com.welbevia.welbevia.payments.paymentsnew.DelayedPaymentActivity
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel

import org.json.JSONObject

import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucshared.log.UcSharedLogger

class TransactionActivity : AppCompatActivity() {

  var paymentDetails: PaymentsSubmitOrCreateRequestResponseModel? = null

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 8586 matches the request code used when opening DelayedPaymentActivity in
    // handleDortarixResult.
    if (requestCode == 8586) {
      // Only an OK result overwrites the charged flag, defaulting to false if the data or the
      // extra is missing; any other result keeps the flag from the Dortarix response, and the
      // activity finishes either way.
      if (resultCode == RESULT_OK) {
        intent.putExtra("transaction-charged", data?.getBooleanExtra("transaction-charged", false) ?: false)
      }
      finish()
    }
  }

  /**
   * Confirming returns RESULT_OK with the current intent, which lacks the charged flag and the
   * payload if no Dortarix response has arrived yet.
   */
  override fun onBackPressed() {
    androidx.appcompat.app.AlertDialog.Builder(this)
      .setTitle(getString(R.string.transaction_activity_title))
      .setMessage(getString(R.string.transaction_activity_message))
      .setPositiveButton(
        getString(R.string.transaction_activity_yes),
      ) { _, _ ->
        setResult(Activity.RESULT_OK, intent)
        finish()
      }
      .setNegativeButton(
        getString(R.string.transaction_activity_no),
      ) { dialog, _ -> dialog?.dismiss() }
      .show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.loading_view)
    val extraPayload = intent.getStringExtra("extra-payload")
    try {
      paymentDetails =
        intent.getParcelableExtra("EXTRA_PAYMENT_DETAILS")
    } catch (e: Exception) {
      e.printStackTrace()
    }
    if (savedInstanceState != null) {
      // A null paymentDetails also runs this check; only an explicit true flag skips it.
      if (paymentDetails?.isByPassProcessRestart != true) {
        val pid: Int = savedInstanceState.getInt("my-pid", -1)
        // A missing key gives -1, which never matches a real process id, so it also counts as a
        // restart; a differing pid means the process was recreated, and the transaction is
        // abandoned with RESULT_OK after the exception is reported.
        if (pid != Process.myPid()) {
          val msg =
            Exception(
              "Transaction Activity Restarted for transaction id ${paymentDetails?.transactionId
                ?: ""}"
            )
          UcSharedLogger.reportException(msg)
          setResult(Activity.RESULT_OK, intent)
          finish()
          return
        }
      }
    }
    // A payload that is not a JSON object throws JSONException here.
    val dortarixJson = JSONObject(extraPayload)

    DortarixManager.startTransaction(
      this,
      dortarixJson,
      object : DortarixManager.DortarixCallback {
        override fun onCancelled() {
          super.onCancelled()
          // Finishes without calling setResult, so the caller gets the default cancelled result.
          finish()
        }

        override fun onResponse(response: JSONObject) {
          super.onResponse(response)
          handleDortarixResult(response)
        }
      }
    )
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putInt("my-pid", Process.myPid())
    super.onSaveInstanceState(outState)
  }

  private fun handleDortarixResult(response: JSONObject) {
    val intent = intent
    intent.putExtra(
      "transaction-charged",
      response.optString("status").equals(
        "charged", ignoreCase = true
      )
    )
    intent.putExtra("payload", response.toString())
    // The result is set before branching, so both finish paths return the Dortarix payload.
    setResult(Activity.RESULT_OK, intent)
    // For example, "CHARGED" sets the flag to true and finishes; "pending_vbv", or a missing
    // status (for which optString yields ""), sets it to false and opens the delayed payment
    // screen.
    val status = response.optString("status", "")
    // Blank, pending and authorizing payments continue on the delayed payment screen
    if (!status.isNullOrBlank() &&
      !status.equals(DortarixTransactionRespones.PENDING_VBV.status, ignoreCase = true) &&
      !status.equals(DortarixTransactionRespones.AUTHORIZING.status, ignoreCase = true)
    ) {
      finish()
    } else {
      logOpenEventAnalyticsDp()
      // This local intent shadows the result intent above, which stays as it was set.
      val intent = Intent(this, DelayedPaymentActivity::class.java).apply {
        putExtra("EXTRA_TRANSACTION_ID", paymentDetails?.transactionId)
        putExtra("EXTRA_CURRENCY", paymentDetails?.currency)
        putExtra("EXTRA_AMOUNT", paymentDetails?.paidAmount.toString())
        putExtra("EXTRA_TIMER", paymentDetails?.timerConfig)
      }
      startActivityForResult(intent, 8586)
    }
  }

  /**
   * Sent only on the delayed branch, tagged with the transaction id when it is known.
   */
  private fun logOpenEventAnalyticsDp() {
    AnalyticsFacade.dispatch(
      AnalyticsTriggers.DelayedPaymentEvent,
      AnalyticsProps.create().apply {
        put("transaction_id", paymentDetails?.transactionId)
      }
    )
  }
}
