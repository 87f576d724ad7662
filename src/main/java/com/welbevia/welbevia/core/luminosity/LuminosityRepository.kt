/*
 * Builds and sends the two page requests of this package: a category landing page keyed by
 * category and city, and a page detail keyed by page id and city. Both methods fill the common
 * request builder the same way. Each sets a request contract, the shared request manager's
 * headers, and a body carrying the key, the city, the current latitude and longitude, the device
 * id, and the app version name and code. Each method suspends until the request completes and
 * returns its result, which may be null.
 */
package com.welbevia.welbevia.core.luminosity

import com.welbevia.welbevia.core.homescreen.postoffice.DiscoveryLocation
import com.welbevia.welbevia.core.luminosity.models.CategoryLandingPageBodyModel
import com.welbevia.welbevia.core.luminosity.models.CategoryLandingPageResponseModel
import com.welbevia.welbevia.core.luminosity.models.PageDetailBodyModel
import com.welbevia.welbevia.core.luminosity.models.PageDetailResponseModel
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade
import com.welbevia.welbevia.ucshared.models.postbox.ApiResult
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import engine.RequestManager

object LuminosityRepository {

    suspend fun fetchCategoryLandingPage(
        categoryKey: String,
        cityKey: String
    ): ApiResult<out CategoryLandingPageResponseModel>? {
        // Location, device id and version are read when the body is built, so each call sends the
        // values current at that moment; fetchPageDetail differs only in contract and body type.
        return UcCommonRequestModel.Builder<CategoryLandingPageResponseModel>()
            .withRequestContract(RequestContract.CategoryLandingPage())
            .setHeaders(RequestManager.getInstance().headers)
            .setBody(
                CategoryLandingPageBodyModel(
                    categoryKey,
                    cityKey,
                    DiscoveryLocation(LocationUtilFacade.lat, LocationUtilFacade.long),
                    CodeUtil.getDeviceId(),
                    CodeUtil.getAppVersionName(),
                    CodeUtil.getAppVersionCode()
                )
            )
            .build()
            .executeAsCoroutine()
    }

    suspend fun fetchPageDetail(
        pageId: String,
        cityKey: String
    ): ApiResult<out PageDetailResponseModel>? {
        return UcCommonRequestModel.Builder<PageDetailResponseModel>()
            .withRequestContract(RequestContract.PageDetailRequest())
            .setHeaders(RequestManager.getInstance().headers)
            .setBody(
                PageDetailBodyModel(
                    pageId,
                    cityKey,
                    DiscoveryLocation(LocationUtilFacade.lat, LocationUtilFacade.long),
                    CodeUtil.getDeviceId(),
                    CodeUtil.getAppVersionName(),
                    CodeUtil.getAppVersionCode()
                )
            )
            .build()
            .executeAsCoroutine()
    }
}
