/*
 * What the address update presenter drives: opening the editor, a progress indicator, error and
 * success messages, and finishing with a result.
 */
package app.modules.customer.address.update

import android.content.Context
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.models.create_request.AddressFlowTypes

interface UpdateAddressView {
    fun getViewContext(): Context
    fun openAddressEditor(hasAdditionalNickNames: Boolean, nickName: String?, address: String?, ucAddress: UcAddress?,
                          localityThreshold: Float, otherNickName: String?, addressFlowType: AddressFlowTypes)
    fun showProgress()
    fun showError()
    fun showMessage()
    fun finishWithResult()
}
