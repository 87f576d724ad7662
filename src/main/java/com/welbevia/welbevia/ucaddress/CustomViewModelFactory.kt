/*
 * Builds an AddressViewModel from the factory's address, editable flag and map info when the type
 * is NEW_ADD_ADDRESS, which is the only Type constant.
 */
package com.welbevia.welbevia.ucaddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welbevia.welbevia.ucaddress.models.MapAddressInfo
import com.welbevia.welbevia.ucshared.models.UcAddress
import shared.platform.app.address.add.viewmodel.AddressViewModel

class CustomViewModelFactory(
    val type: Type,
    val address: Any?,
    val editable: Boolean,
    val mapAddressInfo: MapAddressInfo?
) :
    ViewModelProvider.NewInstanceFactory() {

    enum class Type {
        NEW_ADD_ADDRESS,
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (type) {
            Type.NEW_ADD_ADDRESS -> {
                // address must be null or a UcAddress, or the cast throws ClassCastException;
                // modelClass is never checked before the result is cast to T.
                AddressViewModel(address as UcAddress?, editable, mapAddressInfo) as T
            }
        }
    }
}
