/*
 * Sends the three referral requests through the shared UcCommonRequestModel builder. Each method
 * builds an InviteReferralRequestModel from the current city key, user country id, device id and
 * app version. It then attaches the RequestManager headers, wraps the listener in a callback from
 * InviteReferralViewModel and executes the request. The methods share no state, and every value is
 * read when the call is made.
 */
package com.welbevia.welbevia.core.referral.repository

import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.core.referral.invite_referral.InviteReferralViewModel
import com.welbevia.welbevia.core.referral.models.InviteReferralRequestModel
import com.welbevia.welbevia.core.referral.models.InviteReferralResponseModel
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import engine.RequestManager

class InviteReferralDataSourceImpl : InviteReferralDataSource{
    /**
     * Sends a reminder for a card: the card id fills the first body field, and the response is
     * parsed as a plain ResponseBaseModel.
     */
    override fun sendReminder(cardId: String, listener: InviteReferralListener) {
        val requestModel = UcCommonRequestModel.Builder<ResponseBaseModel>()
        requestModel.withRequestContract(RequestContract.ReminderReferralApiRequest()).setExposedBody(
                InviteReferralRequestModel(cardId, LocationUtilImpl.cityKey, LoginUtilImpl.getUserCountryId(), CodeUtil.getDeviceId(UcSharedApplication.appContext),
                        CodeUtil.getAppVersionName(), CodeUtil.getAppVersionCode())).setHeaders(RequestManager.getInstance().headers)
                .setResponseListener(InviteReferralViewModel.reminderCallback(listener)).build().execute()
    }

    /**
     * Loads the invite-and-refer data; no card is involved, so null fills the card id slot, and
     * the typed builder lets the callback receive an InviteReferralResponseModel.
     */
    override fun fetchInviteAndRefer(listener: InviteReferralListener) {
        val requestModel = UcCommonRequestModel.Builder<InviteReferralResponseModel>()
        requestModel.withRequestContract(RequestContract.InviteAndReferApiRequest()).setExposedBody(
                InviteReferralRequestModel(null, LocationUtilImpl.cityKey, LoginUtilImpl.getUserCountryId(), CodeUtil.getDeviceId(UcSharedApplication.appContext),
                        CodeUtil.getAppVersionName(), CodeUtil.getAppVersionCode())).setHeaders(RequestManager.getInstance().headers)
                .setResponseListener(InviteReferralViewModel.inviteReferralResponseCallback(listener)).build().execute()
    }

    /**
     * Submits a scratched card; the only body difference from sendReminder is scratchCode, passed
     * as the seventh argument, which may be null.
     */
    override fun submitScratchedCard(cardId: String, scratchCode: String?, listener: InviteReferralListener) {
        val requestModel = UcCommonRequestModel.Builder<ResponseBaseModel>()
        requestModel.withRequestContract(RequestContract.ScratchedCardRequest()).setExposedBody(
                InviteReferralRequestModel(cardId, LocationUtilImpl.cityKey, LoginUtilImpl.getUserCountryId(), CodeUtil.getDeviceId(UcSharedApplication.appContext),
                        CodeUtil.getAppVersionName(), CodeUtil.getAppVersionCode(), scratchCode)).setHeaders(RequestManager.getInstance().headers)
                .setResponseListener(InviteReferralViewModel.scratchCallback(listener)).build().execute()
    }
}
