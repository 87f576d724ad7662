/*
 * Defines an abstract payment contract with no default implementations. Most operations take the
 * host Activity, a typed request object and a String-typed PluginCallback for the outcome. The
 * exceptions are initiateSDKByGateway with raw strings, shootThirdPartyEvent with no callback,
 * fireAppStartConfigCalls with nullable arguments, and handleBackPress and passActivityResult,
 * which take host events.
 */
package com.welbevia.plugins.type

import android.app.Activity
import android.content.Intent
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.CheckEligibilityForInAppPaymentData
import com.welbevia.plugins.data.impl.CheckEligibilityPluginData
import com.welbevia.plugins.data.impl.CreateWalletPluginData
import com.welbevia.plugins.data.impl.DeEnrollVSCPluginData
import com.welbevia.plugins.data.impl.DeleteVSCPluginData
import com.welbevia.plugins.data.impl.DelinkWalletPluginData
import com.welbevia.plugins.data.impl.GetAvailableUpiAppsPluginData
import com.welbevia.plugins.data.impl.GetCardInfoPluginData
import com.welbevia.plugins.data.impl.GetCardNetworkPARPluginData
import com.welbevia.plugins.data.impl.GetFireAppStartConfigPluginData
import com.welbevia.plugins.data.impl.GetPaymentMetaDataPluginData
import com.welbevia.plugins.data.impl.GetWalletPluginData
import com.welbevia.plugins.data.impl.InitiateSdkPluginData
import com.welbevia.plugins.data.impl.LinkWalletPluginData
import com.welbevia.plugins.data.impl.OpenPaymentOptionsProviderPluginData
import com.welbevia.plugins.data.impl.PrefetchOperationPluginData
import com.welbevia.plugins.data.impl.ProcessPaymentPluginData
import com.welbevia.plugins.data.impl.ThirdPartyEventPluginData

abstract class PaymentPlugin : BasePlugin() {

    /**
     * The request arrives as InitiateSdkPluginData, and both the success and failure sides of the
     * callback carry a String.
     */
    abstract fun initiateSDK(activity: Activity, callData: InitiateSdkPluginData, iPaymentSdkInitCallback: PluginCallback<String, String>)
    /**
     * The gateway, merchant id, access token and image URL come as plain strings with no callback,
     * so completion isn't reported back to the caller.
     */
    abstract fun initiateSDKByGateway(activity: Activity, paymentGateway: String, merchantId: String, accessToken: String, imageUrl: String)
    abstract fun prefetchOperations(activity: Activity, callData: PrefetchOperationPluginData, iPaymentPrefetchCallStatus: PluginCallback<String, String>)
    /**
     * Both the request data and the callback are nullable, so callers may invoke it with neither.
     */
    abstract fun fireAppStartConfigCalls(activity: Activity, callData: GetFireAppStartConfigPluginData?, iPaymentPrefetchCallStatus: PluginCallback<String, String>?)
    abstract fun getAvailableUpiApps(activity: Activity, callData: GetAvailableUpiAppsPluginData, iAppsCallStatus: PluginCallback<String, String>)
    abstract fun processPayment(activity: Activity, processPaymentCallData: ProcessPaymentPluginData, iPaymentTransactionStatusCallback: PluginCallback<String, String>)
    abstract fun openPaymentOptionsProvider(
        activity: Activity, callData: OpenPaymentOptionsProviderPluginData,
        iNativeCardTransactionProviderCallback: PluginCallback<String, String>
    )
    /**
     * This check and checkEligibilityForInAppPayment below are separate methods with different
     * request types, CheckEligibilityPluginData and CheckEligibilityForInAppPaymentData.
     */
    abstract fun checkEligibility(activity: Activity, callData: CheckEligibilityPluginData, iPaymentCheckEligibilityCallback: PluginCallback<String, String>)
    abstract fun checkEligibilityForInAppPayment(activity: Activity, callData: CheckEligibilityForInAppPaymentData, iPaymentInAppEligibilityCallback: PluginCallback<String, String>)
    /**
     * The wallet members createWallet, getWalletObject, linkWallet and delinkWallet each take
     * their own request type and a String-typed callback.
     */
    abstract fun createWallet(activity: Activity, callData: CreateWalletPluginData, iPaymentCreateWalletCallback: PluginCallback<String, String>)
    abstract fun getWalletObject(activity: Activity, callData: GetWalletPluginData, iPaymentGetWalletCallback: PluginCallback<String, String>)
    /**
     * getCardInfo and getCardNetworkPAR each answer through their own callback rather than a
     * return value.
     */
    abstract fun getCardInfo(activity: Activity, callData: GetCardInfoPluginData, iCardInfoCallStatus: PluginCallback<String, String>)
    abstract fun getCardNetworkPAR(activity: Activity, callData: GetCardNetworkPARPluginData, iCardNetworkPARCallStatus: PluginCallback<String, String>)
    /**
     * Apart from initiateSDKByGateway and the two host hooks, this is the only operation with no
     * callback, so its effect isn't reported back.
     */
    abstract fun shootThirdPartyEvent(activity: Activity, callData: ThirdPartyEventPluginData)
    abstract fun delinkWallet(activity: Activity, callData: DelinkWalletPluginData, iPaymentDelinkWalletCallback: PluginCallback<String, String>)
    abstract fun linkWallet(activity: Activity, callData: LinkWalletPluginData, iPaymentLinkWalletCallback: PluginCallback<String, String>)
    abstract fun getPaymentMetaData(activity: Activity, callData: GetPaymentMetaDataPluginData, iPaymentMetaDataCallback: PluginCallback<String, String>)
    /**
     * It gives a synchronous Boolean answer, and it is the only member here that returns a value.
     */
    abstract fun handleBackPress(): Boolean

    /**
     * It takes the requestCode, resultCode and nullable Intent of an Activity result, with no
     * Activity argument.
     */
    abstract fun passActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    /**
     * De-enroll and delete are distinct VSC operations with separate request types and callbacks.
     */
    abstract fun deEnrollVSC(activity: Activity, callData: DeEnrollVSCPluginData, iPaymentDeEnrollVscCallback: PluginCallback<String, String>)
    abstract fun deleteVSC(activity: Activity, callData: DeleteVSCPluginData, iPaymentDeleteVscCallback: PluginCallback<String, String>)
}
