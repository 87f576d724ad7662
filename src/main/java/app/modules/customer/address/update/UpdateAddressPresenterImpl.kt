/*
 * Opens the editor from the launch intent once per presenter. On each update tap it posts the
 * edited address as a JSON body. Success shows a message and finishes with a result, and failure
 * shows an error. SaveAddress fixes the request as an asynchronous POST whose URL is rebuilt from
 * the secondary API base on each read.
 */
package app.modules.customer.address.update

import android.content.Intent
import com.google.gson.JsonObject
import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.RequestMethod
import com.welbevia.postoffice.client.RequestType
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.welbevia.ucaddress.models.UpdateAddressActivityModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.models.create_request.AddressFlowTypes
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.EnvConstants

/**
 * Opens the editor on the address the screen was started with ("data": UpdateAddressActivityModel), and saves the
 * edited address to the backend (/v2/growth/address/saveAddress under the address's id). A saved address that is the
 * user's current one is kept as the current address too.
 */
class UpdateAddressPresenterImpl(private val intent: Intent, private val view: UpdateAddressView) : UpdateAddressPresenter {

    /**
     * Set only after the intent yields a model, so a start without one tries again on the next
     * start.
     */
    private var editorOpened = false
    private var started = false

    override fun onStart() {
        started = true
        if (editorOpened) return
        val model = intent.getParcelableExtra<UpdateAddressActivityModel>("data") ?: return
        val address = model.address
        editorOpened = true
        // A missing flow type falls back to MAP_FORM; the model's distance goes in as the locality
        // threshold and its notes as the other nickname.
        view.openAddressEditor(false, address?.name, address?.address, address, model.distance, model.notes,
            model.flowType ?: AddressFlowTypes.MAP_FORM)
    }

    override fun onStop() { started = false }

    override fun onUpdateClicked(address: UcAddress?) {
        // A null address is ignored without feedback.
        address ?: return
        view.showProgress()
        val point = address.point
        UcCommonRequestModel.Builder<JsonObject>()
            .withRequestContract(SaveAddress())
            .setHeaders(UcSharedModuleInteractor.getHeaders())
            .setBodyMap(mapOf(
                "address_id" to address._id,
                "house_number" to address.address,
                "locality" to address.locality,
                "label" to address.name,
                "name" to address.nameData?.name,
                "phone" to address.addressPhoneNumber,
                "coordinate" to mapOf("latitude" to point?.getOrNull(1), "longitude" to point?.getOrNull(0))
            ))
            .setResponseListener(object : ResponseCallback<JsonObject> {
                override fun onSuccess(responseModel: JsonObject) {
                    // The local copy is replaced only when the saved id is non-null and equals the
                    // current address's id, so two null ids never match.
                    if (address._id != null && address._id == LocationUtilImpl.ucAddress?._id) CodeUtil.saveAddress(address)
                    view.showMessage()
                    view.finishWithResult()
                }

                override fun onError(errorModel: ResponseErrorModel) = view.showError()
            })
            .build()
            .execute()
    }

    class SaveAddress : RequestContractBaseModel<JsonObject>() {
        override val responseClass: Class<JsonObject> = JsonObject::class.java
        override val identifier: String = "SAVE_ADDRESS"
        override val method: RequestMethod = RequestMethod.POST
        override val requestType: RequestType = RequestType.ASYNCHRONOUS
        override val url: String get() = "${EnvConstants.apiBaseUrlSecondary}/v2/growth/address/saveAddress"
    }
}
