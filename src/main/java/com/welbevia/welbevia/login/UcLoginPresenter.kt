/*
 * Declares what the login screen calls on its presenter: input changes, country choice, submit,
 * init and response handling, plus an exposed login model and an observable, nullable selected
 * country.
 */
package com.welbevia.welbevia.login

import androidx.lifecycle.LiveData
import com.welbevia.welbevia.ucshared.base.StartStopListener
import com.welbevia.welbevia.ucshared.extras.CountriesData
import com.welbevia.welbevia.ucshared.models.LoginSignUpActivityModel

interface UcLoginPresenter : StartStopListener {
    fun setCountry(country: CountriesData)
    fun onPhoneNumberChanged(phoneNumber: String)
    val loginModel: LoginSignUpActivityModel
    fun onSubmitClicked()
    fun init()
    val countryLiveData: LiveData<CountriesData?>
    fun handleResponse(response: Any, apiName: String)
    fun onNameChanged(text: String)
    fun findCountryByCode(countryCode: String?): CountriesData?
}
