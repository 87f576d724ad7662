/*
 * Sends FAQ creation requests to the backend through the shared request builder and suspends until
 * the call completes. createFaq builds the body from the caller's question, category and package,
 * plus the country id and the device and app version details read at call time.
 * createFaqForPackage is a shortcut that leaves the category null.
 */
package com.welbevia.welbevia.ucshared.faq

import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.UcSharedRequestContract
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.postbox.ApiResult
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel

object FaqRequestSender {

    /**
     * Returns whatever executeAsCoroutine yields, which may be null.
     */
    suspend fun createFaq(question: RequestQuestion, categoryKey: String?, packageId: String?): ApiResult<CreateFAQResponseModel>? {
        return UcCommonRequestModel.Builder<CreateFAQResponseModel>()
                .withRequestContract(UcSharedRequestContract.CreateFAQ())
                .setHeaders(UcSharedModuleInteractor.getHeaders())
                .setBody(CreateFAQRequestModel(question, LocationUtilImpl.countryId, categoryKey, packageId, CodeUtil.getDeviceId(), CodeUtil.getAppVersionName(), CodeUtil.getAppVersionCode()))
                .build()
                .executeAsCoroutine()
    }

    suspend fun createFaqForPackage(question: RequestQuestion, packageId: String): ApiResult<CreateFAQResponseModel>? {
        return createFaq(question, null, packageId)
    }


}
