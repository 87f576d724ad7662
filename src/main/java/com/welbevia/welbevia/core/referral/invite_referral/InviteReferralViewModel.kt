/*
 * Drives the invite-and-refer screen by asking InviteReferralDataSource for data and passing
 * itself as the InviteReferralListener that receives the results. Each request method checks the
 * network (and, for the page fetch, the login state), raises the waiting flag and calls the data
 * source. The listener methods then clear the waiting flag and set or reset the error flag. A
 * successful page fetch that carries templates is flattened into a list for the UI, logged to
 * analytics and published through LiveData. The companion builds the callback holders that forward
 * network results back to a listener, and ViewModelFactory constructs the view model from its four
 * dependencies.
 */
package com.welbevia.welbevia.core.referral.invite_referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsSink
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.core.referral.basemodels.InviteReferralItemBaseModel
import com.welbevia.welbevia.core.referral.models.InviteReferralResponseModel
import com.welbevia.welbevia.core.referral.models.ReferralBlockerBottomSheetData
import com.welbevia.welbevia.core.referral.repository.InviteReferralDataSource
import com.welbevia.welbevia.core.referral.repository.InviteReferralListener
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder
import com.welbevia.welbevia.ucshared.NetworkChecker
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.utils.LoginUtil

internal class InviteReferralViewModel(
    private val inviteReferralDataSource: InviteReferralDataSource,
    private val networkUtils: NetworkChecker,
    private val loginUtil: LoginUtil,
    private val analyticsHandler: AnalyticsSink
) : ViewModel(), InviteReferralListener {

    /**
     * Starts at false so observers see a not-loading state before any request is made.
     */
    private val _isWaitingForResponse = MutableLiveData<Boolean>().apply { value = false }
    val isWaitingForResponse: LiveData<Boolean>
        get() = _isWaitingForResponse

    /**
     * Set true when there is no network, on any fetch or reminder error, and on a null success
     * model; only a success response resets it to false.
     */
    private val _isNetworkOrResponseError = MutableLiveData<Boolean>().apply { value = false }
    val isNextworkOrResponseError: LiveData<Boolean>
        get() = _isNetworkOrResponseError

    /**
     * Holds null until the first successful fetch whose model has templates, so observers must
     * handle a null list.
     */
    private val _inviteReferralTemplatesList =
        MutableLiveData<ArrayList<InviteReferralItemBaseModel>>().apply { value = null }
    val inviteReferralTemplatesList: LiveData<ArrayList<InviteReferralItemBaseModel>>
        get() = _inviteReferralTemplatesList

    /**
     * Like every listener method here it writes LiveData through value, which LiveData allows only
     * on the main thread, so the data source must deliver callbacks there.
     */
    override fun onInviteReferralErrorResponse() {
        _isWaitingForResponse.value = false
        _isNetworkOrResponseError.value = true
    }

    /**
     * Replaced only when a response carries templates, so a later response without templates keeps
     * the earlier sheet data.
     */
    var blockerBottomSheetData: ReferralBlockerBottomSheetData? = null

    /**
     * A null model is handled exactly like an error. A non-null model with null templates clears
     * both flags but leaves the list and the bottom sheet data as they were.
     */
    override fun onInviteReferralSuccessResponse(model: InviteReferralResponseModel?) {
        if (model == null) {
            _isWaitingForResponse.value = false
            _isNetworkOrResponseError.value = true
        } else {
            model.templates?.let {
                // The event value is each category title wrapped in single quotes and joined with
                // the default ", " separator: titles A and B give "'A', 'B'". It is null when any
                // link of the dataStore chain is null.
                analyticsHandler.dispatchProps(
                    AnalyticsTrigger.ReferralPageLoaded,
                    AnalyticsProps.create()
                        .setEventValue(model.dataStore?.inviteSection?.referCategoriesArray?.joinToString { "'${it.title}'" })
                )

                // A new converter is created for each response with templates and kept in the
                // public field below.
                inviteReferralFlatUIConverter = InviteReferralFlatUIConverter()
                inviteReferralFixedResponse =
                    (inviteReferralFlatUIConverter as InviteReferralFlatUIConverter).getFlattenedTemplateArray(
                        model
                    )
                // The same list instance is kept in inviteReferralFixedResponse and posted to
                // observers.
                _inviteReferralTemplatesList.value = inviteReferralFixedResponse
                blockerBottomSheetData = model.bottomSheetData
            }
            _isWaitingForResponse.value = false
            _isNetworkOrResponseError.value = false
        }
    }

    override fun onReminderErrorResponse() {
        _isWaitingForResponse.value = false
        _isNetworkOrResponseError.value = true
    }

    override fun onReminderSuccessResponse() {
        _isWaitingForResponse.value = false
        _isNetworkOrResponseError.value = false
    }

    override fun onScratchedErrorResponse() {

    }

    override fun onScratchedSuccessResponse() {

    }


    var inviteReferralFlatUIConverter: InviteReferralFlatUIConverter? = null

    var inviteReferralFixedResponse: ArrayList<InviteReferralItemBaseModel>? = null

    /**
     * When the user is logged out nothing happens and no flag changes. When offline the error flag
     * is raised without the waiting flag ever being set.
     */
    fun getInviteReferralData() {
        if (loginUtil.isUserLoggedIn()) {
            if (networkUtils.isConnected()) {
                _isWaitingForResponse.value = true

                inviteReferralDataSource.fetchInviteAndRefer(this)
            } else {
                _isNetworkOrResponseError.value = true
            }
        }
    }

    /**
     * Unlike the page fetch, this does not check the login state; the result arrives through
     * onReminderSuccessResponse or onReminderErrorResponse.
     */
    fun getReminderReferralData(cardId: String) {
        if (networkUtils.isConnected()) {
            _isWaitingForResponse.value = true

            inviteReferralDataSource.sendReminder(cardId, this)
        } else {
            _isNetworkOrResponseError.value = true
        }
    }

    /**
     * This does not set the waiting flag, and the scratch callbacks above leave all state
     * unchanged, so only the offline branch is visible to observers.
     */
    fun apiCallOnCardScratched(cardId: String) {
        if (networkUtils.isConnected()) {
            inviteReferralDataSource.submitScratchedCard(cardId, null, this)
        } else {
            _isNetworkOrResponseError.value = true
        }
    }

    companion object {
        /**
         * Each factory function wraps the given listener in the matching holder, which then
         * reaches it through listenerRef.
         */
        fun inviteReferralResponseCallback(inviteReferralVieeModel: InviteReferralListener): ResponseCallbackHolder<InviteReferralListener, InviteReferralResponseModel> {
            return InviteReferralResponseCallback(
                inviteReferralVieeModel
            )
        }

        fun reminderCallback(inviteReferralVieeModel: InviteReferralListener): ResponseCallbackHolder<InviteReferralListener, ResponseBaseModel> {
            return ReminderCallback(
                inviteReferralVieeModel
            )
        }

        fun scratchCallback(inviteReferralVieeModel: InviteReferralListener): ResponseCallbackHolder<InviteReferralListener, ResponseBaseModel> {
            return ScratchCallback(
                inviteReferralVieeModel
            )
        }

        /**
         * Each callback reaches the listener through listenerRef.get(). If that returns null,
         * the result is dropped.
         */
        class InviteReferralResponseCallback(inviteReferralVieeModel: InviteReferralListener) :
            ResponseCallbackHolder<InviteReferralListener, InviteReferralResponseModel>(
                inviteReferralVieeModel
            ) {
            override fun onSuccess(responseModel: InviteReferralResponseModel) {
                listenerRef.get()?.onInviteReferralSuccessResponse(responseModel)
            }

            override fun onError(errorModel: ResponseErrorModel) {
                listenerRef.get()?.onInviteReferralErrorResponse()
            }
        }

        class ReminderCallback(inviteReferralVieeModel: InviteReferralListener) :
            ResponseCallbackHolder<InviteReferralListener, ResponseBaseModel>(
                inviteReferralVieeModel
            ) {
            override fun onSuccess(responseModel: ResponseBaseModel) {
                listenerRef.get()?.onReminderSuccessResponse()
            }

            override fun onError(errorModel: ResponseErrorModel) {
                listenerRef.get()?.onReminderErrorResponse()
            }
        }

        class ScratchCallback(inviteReferralVieeModel: InviteReferralListener) :
            ResponseCallbackHolder<InviteReferralListener, ResponseBaseModel>(
                inviteReferralVieeModel
            ) {
            override fun onSuccess(responseModel: ResponseBaseModel) {
                listenerRef.get()?.onScratchedSuccessResponse()
            }

            override fun onError(errorModel: ResponseErrorModel) {
                listenerRef.get()?.onScratchedErrorResponse()
            }
        }
    }

    /**
     * create ignores modelClass and always builds an InviteReferralViewModel, cast unchecked to T,
     * so it must only be requested for that class.
     */
    class ViewModelFactory(
        val inviteReferralDataSource: InviteReferralDataSource,
        val networkUtils: NetworkChecker,
        val loginUtil: LoginUtil,
        val analyticsHandler: AnalyticsSink
    ) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return InviteReferralViewModel(
                inviteReferralDataSource,
                networkUtils,
                loginUtil,
                analyticsHandler
            ) as T
        }
    }
}
