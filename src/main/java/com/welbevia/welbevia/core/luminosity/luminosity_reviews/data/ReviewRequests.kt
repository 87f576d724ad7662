/*
 * Builds the request body for one page of reviews. The page number is sent as a string, next to
 * the city and category keys, along with the device id and the app version name and code.
 */
package com.welbevia.welbevia.core.luminosity.luminosity_reviews.data

import com.welbevia.welbevia.core.luminosity.models.reviews.ReviewListRequestModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

fun buildRequest(pageNumber: Int, cityKey: String, categoryKey: String): BodyBaseModel = ReviewListRequestModel(
    cityKey = cityKey ,
    categoryKey = categoryKey,
    pageNo = pageNumber.toString(),
    mDeviceId = CodeUtil.getDeviceId(UcSharedApplication.appContext),
    mVersionName = CodeUtil.getAppVersionName(),
    mVersionCode = CodeUtil.getAppVersionCode())
