/*
 * Registers a gift card from the number and PIN the user enters in a dialog. Tapping the register
 * button disables it and sends one request with the two field values. The request uses the default
 * headers. On success, the listener gets the response and the dialog dismisses itself. On error,
 * the button is enabled again and the error text view shows the server's message, so the user can
 * correct the fields and retry.
 */
package app.lib.modules.shared.giftcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucshared.UcSharedRequestContract
import com.welbevia.welbevia.ucshared.models.gift_card.RegisterGiftCardResponseModel
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import engine.RequestManager

/**
 * Asks for a gift card's number and PIN and registers it (registerGiftCard); the answer goes to
 * the listener, and the dialog closes. A request that fails shows its message and stays open.
 */
class RegisterGiftCardDialog : DialogFragment() {

    interface Listener {
        fun onRegisterGiftCardResponse(registerGiftCardResponseModel: RegisterGiftCardResponseModel)
    }

    /**
     * Set only by newInstance; when it is null, a success still closes the dialog but informs no
     * one.
     */
    private var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_register_gift_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fields are read when the button is tapped, not when the view is created, so the
        // latest input is sent.
        val number = view.findViewById<EditText>(R.id.et_gift_card_number)
        val pin = view.findViewById<EditText>(R.id.et_gift_card_pin)
        val error = view.findViewById<TextView>(R.id.tv_register_error)
        // The button is disabled first so that repeated taps cannot send a second request while
        // one is running.
        view.findViewById<View>(R.id.tv_register_gift_card).setOnClickListener { button ->
            button.isEnabled = false
            // The body map sends the card number and PIN as the text typed, with no trimming or
            // checks.
            UcCommonRequestModel.Builder<RegisterGiftCardResponseModel>()
                .withRequestContract(UcSharedRequestContract.RegisterGiftCard())
                .setHeaders(RequestManager.getInstance().defaultHeaders)
                .setBodyMap(mapOf("card_number" to number.text.toString(), "card_pin" to pin.text.toString()))
                .setResponseListener(object : ResponseCallback<RegisterGiftCardResponseModel> {
                    override fun onSuccess(responseModel: RegisterGiftCardResponseModel) {
                        listener?.onRegisterGiftCardResponse(responseModel)
                        // Allowing state loss lets the dialog close even if the response arrives
                        // after the host has saved its state.
                        dismissAllowingStateLoss()
                    }

                    override fun onError(errorModel: ResponseErrorModel) {
                        // Re-enabled so the user can retry. The earlier error text stays until it
                        // is replaced by the next error.
                        button.isEnabled = true
                        error.text = errorModel.message
                    }
                })
                .build()
                .execute()
        }
    }

    companion object {
        /**
         * Callers show the dialog under fragmentTag() so that it can be found again by that tag.
         */
        @JvmStatic
        fun newInstance(listener: Listener): RegisterGiftCardDialog = RegisterGiftCardDialog().also { it.listener = listener }

        @JvmStatic
        fun fragmentTag(): String = "RegisterGiftCardDialog"
    }
}
