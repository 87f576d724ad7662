/*
 * Sends the user's chosen language to the backend. The body carries the language together with the
 * device id and app version read at call time. Headers come from the shared module, and the
 * request runs through execute() with its result ignored.
 */
package com.welbevia.welbevia.ucshared.language

import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.UcSharedRequestContract
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel

object LanguageChangeRequester{

    @JvmStatic
    fun requestLanguageChange(language:String){
        UcCommonRequestModel.Builder<ResponseBaseModel>()
                .withRequestContract(UcSharedRequestContract.UcLanguageChange())
                .setBody(LanguageChangeRequestModel(language, CodeUtil.getDeviceId(), CodeUtil.getAppVersionName(), CodeUtil.getAppVersionCode()))
                .setHeaders(UcSharedModuleInteractor.getHeaders())
                .build()
                .execute()
    }
}
