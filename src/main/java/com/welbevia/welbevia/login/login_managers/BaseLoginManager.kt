package com.welbevia.welbevia.login.login_managers

import android.content.Context
import com.welbevia.welbevia.ucshared.base.StartStopListener
import com.welbevia.welbevia.ucshared.extras.CountriesData

/**
 * One way of logging in (the login screens keep them by name, "phone"): it takes what the screen
 * hands it in handleData and tells the presenter, its callback, what to do next.
 */
abstract class BaseLoginManager(val context: Context, val callback: ManagerCallback) : StartStopListener {

    interface ManagerCallback {
        fun submitSignUpData(formData: Map<String, Any?>?)
        fun showError(phoneNumber: String?)
        fun onCountriesLoaded(countries: ArrayList<CountriesData>)
        fun onError(error: String)
    }

    abstract fun handleData(data: Any)

    override fun onStart() {}

    override fun onStop() {}
}
