/*
 * Fetches which reward screen to show and publishes progress as LiveData. loadRewardType posts
 * Loading and sends a request carrying city, country, device and app version. The callback routes
 * the result into handleSuccess or handleError, which post Success or Error. lastResponse is
 * written before Success is posted, so an observer reading it on Success sees that response.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.projects.reward

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.DefaultNetworkChecker
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import engine.RequestManager

class RewardFragmentViewModel : ViewModel() {

    private val mutableState: MutableLiveData<RewardState> = MutableLiveData()
    val state: MutableLiveData<RewardState> = mutableState

    /**
     * Only handleSuccess writes it. After an error it still holds the previous successful
     * response.
     */
    var lastResponse: RewardTypeResponseModel? = null
        private set

    companion object {
        /**
         * Private and nested in the companion, so it carries only what it is given. When
         * listenerRef.get() returns null, the response is ignored.
         */
        private class RewardTypeCallback(listener: RewardFragmentViewModel) : ResponseCallbackHolder<RewardFragmentViewModel, RewardTypeResponseModel>(
            listener) {
            override fun onSuccess(responseModel: RewardTypeResponseModel) {
                listenerRef.get()?.handleSuccess(responseModel)
            }

            override fun onError(errorModel: ResponseErrorModel) {
                listenerRef.get()?.handleError(errorModel)
            }
        }
    }

    fun loadRewardType() {
        // Offline, it posts Error at once and sends nothing, with no Loading first. Setting value
        // must happen on the main thread, both here and when the callback delivers.
        if (DefaultNetworkChecker.isConnected()) {
            mutableState.value = RewardState.LoadingState
            UcCommonRequestModel.Builder<RewardTypeResponseModel>()
                .withRequestContract(RequestContract.RewardType())
                .setBody(
                    RewardTypeRequestModel(
                        cityKey = LocationUtilImpl.cityKey,
                        countryId = LocationUtilImpl.countryId,
                        mDeviceId = CodeUtil.getDeviceId(),
                        mVersionName = CodeUtil.getAppVersionName(),
                        mVersionCode = CodeUtil.getAppVersionCode()
                    )
                )
                .setHeaders(RequestManager.getInstance().headers)
                .setResponseListener(RewardTypeCallback(this))
                .build()
                .execute()
        } else mutableState.value = RewardState.ErrorState
    }

    private fun handleError(errorModel: ResponseErrorModel) {
        mutableState.value = RewardState.ErrorState
    }

    private fun handleSuccess(result: RewardTypeResponseModel?) {
        // A null result counts as an error and leaves lastResponse untouched.
        if (result == null) mutableState.value = RewardState.ErrorState else {
            lastResponse = result
            mutableState.value = RewardState.SuccessState
        }
    }
}
