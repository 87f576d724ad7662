/*
 * Sends the redeem request for a scratched card through the request client and leaves the outcome
 * to the caller's callback. The body combines the card id and type with values read when the call
 * is made: the current city key, the user's country id, the device id and the app version.
 */
package app.modules.consumer.core.data.repository

import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.core.referral.models.InviteReferralRequestModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import engine.RequestManager

/**
 * Redeems a scratched card on the backend: the referral rewards' redeem request (its card id and type).
 * Written from CrossSellingScratchCardDialog's view model (nobody held it).
 */
class ScratchCardRepository {
    /**
     * Returns at once; the callback's onSuccess or onError reports the result. The type argument
     * is sent as the body's last field. Each call builds and sends one new request.
     */
    fun redeem(cardId: String, type: String, callback: ResponseCallback<ResponseBaseModel>) {
        UcCommonRequestModel.Builder<ResponseBaseModel>().withRequestContract(RequestContract.ScratchedCardRequest())
            .setExposedBody(
                InviteReferralRequestModel(cardId, LocationUtilImpl.cityKey, LoginUtilImpl.getUserCountryId(),
                    CodeUtil.getDeviceId(UcSharedApplication.appContext), CodeUtil.getAppVersionName(),
                    CodeUtil.getAppVersionCode(), type)
            ).setHeaders(RequestManager.getInstance().headers)
            .setResponseListener(callback).build().execute()
    }
}
