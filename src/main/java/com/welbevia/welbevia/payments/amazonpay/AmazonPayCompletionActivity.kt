/*
 * Completes an Amazon Pay charge. It reads the charge result from the launching intent and, when
 * the charge completed, requests a payload, key and iv from the backend. It then queries the
 * charge status with those values and reports the outcome. Each outcome it handles goes through
 * sendFailureBroadcast or sendResultBroadcast, which send the result over LocalBroadcastManager
 * under two action names and then finish the activity. A pending status starts the same status
 * query again, and pendingCount records how many pending answers this instance has seen.
 */
package com.welbevia.welbevia.payments.amazonpay

import amazonpay.silentpay.APayError
import amazonpay.silentpay.GetChargeStatusResponse
import amazonpay.silentpay.ProcessChargeResponse
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welbevia.welbevia.ucshared.models.postbox.request_models.amazon_generate_signature.response.AmazonGenerateSignatureResponseModel
import org.json.JSONObject
import r.a.c
import platform.core.network.callbacks.ErrorModel
import lib.core.app.feature.Layouts
import lib.core.app.feature.PaymentHelper
import platform.core.modules.payments.parsers.DataResponseParser
import com.welbevia.welbevia.ucshared.base.UcBaseActivity as BaseActivity
import lib.core.app.common.callback.WeakCallback
import platform.core.modules.common.network.request.NetworkRequest as ApiRequest
import lib.core.app.common.api.request.models.payments.amazon.AmazonSignatureRequest

class AmazonPayCompletionActivity : BaseActivity() {

  /**
   * Used only for logging and starts at zero for each activity, so the first pending answer logs
   * frequency 1 and the second logs 2.
   */
  private var pendingCount = 0

  companion object {

    /**
     * The activity is passed in twice: owner is held directly and used as the Context, while o
     * goes to WeakCallback, whose weakRef must still resolve before either handler acts.
     */
    class SignatureCallback(
      private val owner: AmazonPayCompletionActivity,
      o: AmazonPayCompletionActivity) : WeakCallback<AmazonPayCompletionActivity, AmazonGenerateSignatureResponseModel>(o) {

      override fun onSuccess(oResponseModel: AmazonGenerateSignatureResponseModel) {
        weakRef.get()?.run {
          // All three fields are URL-decoded as UTF-8 before use, so percent escapes become
          // characters and '+' becomes a space.
          val payload = java.net.URLDecoder.decode(oResponseModel.payload, "UTF-8")
          val key = java.net.URLDecoder.decode(oResponseModel.key, "UTF-8")
          val iv = java.net.URLDecoder.decode(oResponseModel.iv, "UTF-8")
          checkChargeStatus(owner, payload, key, iv)
        }
      }

      override fun onError(oErrorModel: ErrorModel) {
        weakRef.get()?.sendFailureBroadcast(owner)
      }
    }

    private fun buildCallback(
        owner: AmazonPayCompletionActivity
    ): WeakCallback<AmazonPayCompletionActivity, AmazonGenerateSignatureResponseModel> =
            SignatureCallback(owner, owner)
  }

  private fun reportPendingStatus() {
    // Pre-increments, so the logged value also counts this pending answer.
    PaymentHelper.logEvent(
        //key
        "amazon_pay_get_charge_status_pending",
        "frequency", (++pendingCount).toString()
    )
  }

  /**
   * Copies a string map into a JSONObject; an entry with a null value ends up absent, because
   * JSONObject.put with a null value removes the key.
   */
  private fun mapToJson(json: Map<String, String?>): JSONObject {
    val o = JSONObject()
    json.entries.forEach {
      o.put(it.key, it.value)
    }
    return o
  }

  override fun onCreate(oSavedInstance: Bundle?) {
    super.onCreate(oSavedInstance)
    setContentView(Layouts.amazonPayCompletion)

    // A missing response, a null g(), or any value other than COMPLETED leads to the failure
    // broadcast without a network call.
    val oProcessChargeResponse = ProcessChargeResponse.f(intent)
    if (null != oProcessChargeResponse && null != oProcessChargeResponse.g()) {
      if (ProcessChargeResponse.Status.COMPLETED == oProcessChargeResponse.g()) {
        fetchSignature(this, oProcessChargeResponse.transactionId)
      } else {
        sendFailureBroadcast(this)
      }
    } else {
      sendFailureBroadcast(this)
    }

  }

  /**
   * Posts the transaction id with the device id, app version and platform to the base URL; the
   * answer arrives at SignatureCallback, which either goes on to checkChargeStatus or sends a
   * failure.
   */
  private fun fetchSignature(oContext: Context, pTransactionId: String) {
    ApiRequest.Builder<AmazonGenerateSignatureResponseModel>().apply {
      parser(DataResponseParser(AmazonGenerateSignatureResponseModel::class.java))
      body(AmazonSignatureRequest(
          pTransactionId,
          PaymentHelper.deviceId(oContext),
          PaymentHelper.appVersion(),
          PaymentHelper.platform()
      ))
      url(PaymentHelper.baseUrl())
      callback(buildCallback(this@AmazonPayCompletionActivity))
      build().execute()
    }
  }

  /**
   * Get Charge status api
   */
  fun checkChargeStatus(
      oContext: Context, payload: String, key: String, iv: String) {
      r.a.b.d(
          oContext,
          c(payload, key, iv, false),
          object : r.a.a {

              override fun onSuccess(oBundle: Bundle?) {
                  val oGetChargeStatusResponse = GetChargeStatusResponse.d(oBundle)

                  // A null response or a null g() counts as failure, and the return keeps the when
                  // below from running.
                  if (null == oGetChargeStatusResponse || null == oGetChargeStatusResponse.g()) {
                      sendFailureBroadcast(oContext)
                      return
                  }

                  when (oGetChargeStatusResponse.g()) {
                      GetChargeStatusResponse.TransactionStatus.SUCCESS -> {
                          // On success the verification parameters are passed on as a JSON string,
                          // so the receiver gets them in the raw_response extra.
                          sendResultBroadcast(
                              oContext,
                              oGetChargeStatusResponse.transactionId,
                              oGetChargeStatusResponse.merchantTransactionId,
                              oGetChargeStatusResponse.transactionStatusDescription,
                              mapToJson(oGetChargeStatusResponse.verificationParameters).toString()
                          )
                      }
                      GetChargeStatusResponse.TransactionStatus.FAILURE -> {
                          sendFailureBroadcast(oContext)
                      }
                      GetChargeStatusResponse.TransactionStatus.PENDING -> {
                          reportPendingStatus()
                          checkChargeStatus(oContext, payload, key, iv)
                      }
                      else -> {
                      }
                  }
              }

              override fun onError(oAPayError: APayError?) {
                  sendFailureBroadcast(oContext)
              }
          })
  }

  /**
   * Sends an empty transactionId under both action names; AmazonPayCompletionBroadcastReceiver
   * reads an empty id as failed, so no separate status extra is needed.
   */
  fun sendFailureBroadcast(oContext: Context) {
    val intent = Intent()
    intent.action = "com.welbevia.welbevia.payments.PaymentsActivity.AmazonPayCompletionBroadcastReceiver" // PaymentsActivity listens under its receiver's name
    intent.putExtra("transactionId", "")
    LocalBroadcastManager.getInstance(oContext).sendBroadcast(intent)

    val anotherIntent = Intent()
    anotherIntent.action = AmazonPayCompletionBroadcastReceiver::class.java.canonicalName
    anotherIntent.putExtra("transactionId", "")
    LocalBroadcastManager.getInstance(oContext).sendBroadcast(anotherIntent)
    finish()
  }

  /**
   * Sends the four result values under both action names so either registered receiver gets the
   * same extras, then finishes; the receiver marks the result as success when transactionId is not
   * empty.
   */
  private fun sendResultBroadcast(
      oContext: Context,
      transactionId: String,
      merchantTransactionId: String,
      transactionStatusDescription: String,
      rawResponse: String
  ) {
    val intent = Intent()
    intent.action = "com.welbevia.welbevia.payments.PaymentsActivity.AmazonPayCompletionBroadcastReceiver" // PaymentsActivity listens under its receiver's name
    intent.putExtra("transactionId", transactionId)
    intent.putExtra("merchantTransactionId", merchantTransactionId)
    intent.putExtra("transactionStatusDescription", transactionStatusDescription)
    intent.putExtra("raw_response", rawResponse)
    LocalBroadcastManager.getInstance(oContext).sendBroadcast(intent)

    val anotherIntent = Intent()
    anotherIntent.action = AmazonPayCompletionBroadcastReceiver::class.java.canonicalName
    anotherIntent.putExtra("transactionId", transactionId)
    anotherIntent.putExtra("merchantTransactionId", merchantTransactionId)
    anotherIntent.putExtra("transactionStatusDescription", transactionStatusDescription)
    anotherIntent.putExtra("raw_response", rawResponse)
    LocalBroadcastManager.getInstance(oContext).sendBroadcast(anotherIntent)

    finish()
  }
}
