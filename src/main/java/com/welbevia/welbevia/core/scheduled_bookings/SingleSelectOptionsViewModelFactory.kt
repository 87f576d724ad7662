/*
 * Factory that ignores the requested class and always builds a new SingleSelectOptionsViewModel,
 * which is cast to the caller's type.
 */
package com.welbevia.welbevia.core.scheduled_bookings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/*
* Class for ViewModel Factory for
* SingleSelectOptionsViewModel
*/
class SingleSelectOptionsViewModelFactory:
    ViewModelProvider.NewInstanceFactory(){

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SingleSelectOptionsViewModel() as T
    }

}
