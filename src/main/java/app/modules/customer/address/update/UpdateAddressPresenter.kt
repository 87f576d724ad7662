/*
 * Lifecycle hooks and the update tap carrying the edited address.
 */
package app.modules.customer.address.update

import com.welbevia.welbevia.ucshared.models.UcAddress

interface UpdateAddressPresenter {
    fun onStart()
    fun onStop()
    fun onUpdateClicked(address: UcAddress?)
}
