package com.welbevia.welbevia.payments.manage_payment_options

import android.app.Application
import android.os.Looper
import backendstub.StandInServer
import com.welbevia.postoffice.client.PostOfficeClient
import com.welbevia.postoffice.client.Request2
import com.welbevia.postoffice.client.RequestWatcher
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.postoffice.client.ResponseHandler
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.CardPaymentItemModel
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.HeaderItemModel
import com.welbevia.welbevia.payments.manage_payment_options.model.DelinkOrRemoveRequest
import com.welbevia.welbevia.payments.manage_payment_options.model.ManagePaymentOptionRequest
import com.welbevia.welbevia.payments.manage_payment_options.model.RemovePaymentModeRequestBody
import com.welbevia.welbevia.payments.manage_payment_options.repository.ManagePaymentOptionDataSource
import com.welbevia.welbevia.payments.manage_payment_options.repository.ManagePaymentOptionResponseListener
import com.welbevia.welbevia.ucshared.NetworkChecker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Managing saved payment options: the list the backend stand-in holds for the customer is read
 * into rows through the app's contract, request, parser and converter, and removing the card row
 * leaves the wallet and UPI id. (The requests are sent as ManagePaymentOptionDataSourceImpl sends
 * them; it reads its headers from the UcPaymentsInteractor listener and the device from
 * UcSharedModuleInteractor, which app init does not register yet.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManagePaymentOptionsViewModelTest {
    companion object {
        /**
         * One server is shared by every test in the class, so users and sessions persist across
         * tests; each test therefore creates its own user.
         */
        val server = StandInServer.shared()
    }

    /**
     * On success the response string goes through the request's own parseResponse, so each request
     * type decodes its body. On error the code and body are dropped and an empty message is
     * reported, so tests can only observe the failure state.
     */
    private object Handler : ResponseHandler {
        override fun <T> handleSuccess(identifier: String, response: String?, request: Request2<T>, responseCallback: ResponseCallback<T>) =
            responseCallback.onSuccess(request.parseResponse(response))

        override fun <T> handleError(identifier: String, errorCode: Int, response: String?, request: Request2<T>, responseCallback: ResponseCallback<T>) =
            responseCallback.onError(object : ResponseErrorModel() {
                override var message = ""
                override var detail: String? = null
            })
    }

    /**
     * A no-op watcher, passed to PostOfficeClient.init next to the handler.
     */
    private object Watcher : RequestWatcher {
        override fun <T> onRequestStarted(request: Request2<T>) {}
        override fun <T> onRequestFailed(request: Request2<T>, errorDetails: String?, errorCode: Int) {}
        override fun <T> onRequestSucceeded(request: Request2<T>, response: String?) {}
    }

    private val headers = mutableMapOf("Authorization" to "Bearer tok_manage")

    /**
     * Only the request building lives here. Each method hands its result to a static callback from
     * ManagePaymentOptionsViewModel, so the view model's real parsing and state updates run.
     */
    private val dataSource = object : ManagePaymentOptionDataSource {
        override fun fetchPaymentOptions(responseListener: ManagePaymentOptionResponseListener) {
            PostOfficeClient.execute(
                ManagePaymentOptionRequest(headers, JSONObject(), UcPaymentsRequestContract.ManagePaymentOptionsSignature()),
                ManagePaymentOptionsViewModel.paymentOptionsCallback(responseListener))
        }

        override fun removePaymentMode(paymentMode: String?, upiId: ArrayList<Int>?, gatewayId: Int?, cardToken: String?,
                                       walletId: String?, customerId: String?, responseListener: ManagePaymentOptionResponseListener) {
            // The argument order of RemovePaymentModeRequestBody differs from this method's
            // parameters: gateway id comes before wallet id, card token and customer id, and the
            // UPI ids follow them. The last three values are fixed device and version strings.
            PostOfficeClient.execute(
                DelinkOrRemoveRequest(RemovePaymentModeRequestBody(paymentMode, gatewayId, walletId, cardToken, customerId, upiId,
                    "device_manage", "1.0", "1"), headers, UcPaymentsRequestContract.RemovePaymentModeSignature()),
                ManagePaymentOptionsViewModel.delinkCallback(responseListener))
        }
    }

    private fun waitFor(viewModel: ManagePaymentOptionsViewModel, state: ManagePaymentOptionsState) {
        val end = System.currentTimeMillis() + 60_000
        // Polls until the state matches. If the minute runs out, the final assertEquals reports
        // the last state that was actually reached.
        while (viewModel.state.value != state && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(state, viewModel.state.value)
    }

    @Test
    fun savedOptionsListedThenCardRemoved() {
        val user = server.store.newUser("+91", "9800000042")
        // The sessions map goes from token to user id, which ties the headers' bearer token to
        // this user.
        server.store.sessions["tok_manage"] = user.id
        user.paymentModes["card_4242"] = true
        user.paymentModes["wallet_paytm"] = true
        user.paymentModes["upi_me@okbank"] = true
        // Clearing the private static instance field by reflection means the client is set up
        // afresh below with this test's Handler and Watcher.
        PostOfficeClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) // the app may have set up its own client first
        PostOfficeClient.init(RuntimeEnvironment.getApplication(), Handler, Watcher)
        val viewModel = ManagePaymentOptionsViewModel(object : NetworkChecker {
            override fun isConnected() = true
        }, dataSource)

        viewModel.loadPaymentOptions()
        waitFor(viewModel, ManagePaymentOptionsState.Success)
        // Nine rows come from the three seeded modes, headers included; the card row sits at index
        // 1, right under its header at 0.
        val items = viewModel.items!!
        assertEquals(9, items.size)
        val card = items[1] as CardPaymentItemModel
        assertEquals("Card ending 4242", card.cardOption?.title)

        // The card row sends what ManagePaymentOptionsActivity.onItemClicked sends for it.
        viewModel.removePaymentMode(card.paymentMode, null, card.cardOption?.cardId, card.cardOption?.cardNumber, null, card.cardOption?.cardToken)
        waitFor(viewModel, ManagePaymentOptionsState.DelinkCompleted)
        assertEquals("Payment option removed", viewModel.delinkDialogModel?.title)
        // Three of the nine rows go with the card, and the linked-wallets header becomes the first
        // row.
        assertEquals(6, viewModel.items!!.size)
        assertTrue(viewModel.items!!.none { it is CardPaymentItemModel })
        assertEquals("Linked wallets", (viewModel.items!![0] as HeaderItemModel).header)
    }

    @Test
    fun offlineLoadFailsWithoutACall() {
        val viewModel = ManagePaymentOptionsViewModel(object : NetworkChecker {
            override fun isConnected() = false
        }, dataSource)
        viewModel.loadPaymentOptions()
        // No waiting is needed: the state is already Failure when loadPaymentOptions returns,
        // because the network check comes before any request is sent.
        assertEquals(ManagePaymentOptionsState.Failure, viewModel.state.value)
    }
}
