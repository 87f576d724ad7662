/*
 * Declares what the login presenter can ask of its screen: show country choices, errors,
 * missing-field markers, loading state, toasts and the phone number, read back the phone number
 * and login model, supply a LoginManager, and send analytics events. It extends ContextProvider
 * typed to a nullable UcLoginPresenter.
 */
package com.welbevia.welbevia.login

import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.login.login_managers.LoginManager
import com.welbevia.welbevia.login.model.response_objects.MissingFieldType
import com.welbevia.welbevia.ucshared.base.ContextProvider
import com.welbevia.welbevia.ucshared.extras.CountriesData
import com.welbevia.welbevia.ucshared.models.LoginSignUpActivityModel

interface UcLoginView : ContextProvider<UcLoginPresenter?> {
    fun showCountries(ucLoginCountries: ArrayList<CountriesData>?)
    fun showError(errorTitle: String?, errorMessage: String?)
    fun hideError()
    fun getLoginManager(): LoginManager
    fun showMissingFields(validationFailures: List<MissingFieldType?>)
    fun getLoginModel(): LoginSignUpActivityModel?
    fun showLoading()
    fun hideLoading()
    fun showToast(message : String)
    fun showPhoneNumber(phone : String?)
    fun getPhoneNumber():String?
    fun trackEvent(eventScreenName: AnalyticsTrigger, eventParams: AnalyticsProps)
}
