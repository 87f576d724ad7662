/*
 * Maps a nested React Native request into CheckEligibilityPluginData. The input is read as data,
 * then payload, then data again, and the innermost map holds apps, cards and wallets arrays that
 * are each turned into a list of typed entries. Each nested map is reached through safe calls, so
 * a null level leaves the fields beneath it null and the three lists empty.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.CheckEligibilityApps
import com.welbevia.plugins.data.impl.CheckEligibilityCards
import com.welbevia.plugins.data.impl.CheckEligibilityData
import com.welbevia.plugins.data.impl.CheckEligibilityPayload
import com.welbevia.plugins.data.impl.CheckEligibilityPayloadWrapper
import com.welbevia.plugins.data.impl.CheckEligibilityPluginData
import com.welbevia.plugins.data.impl.CheckEligibilityWallets

class CheckEligibilityDataProcessor {
    fun processData(data: ReadableMap): CheckEligibilityPluginData {
        val dataWrapperMap = data.getMap("data");
        val payloadWrapperMap  = dataWrapperMap?.getMap("payload");
        val payloadDataMap  = payloadWrapperMap?.getMap("data");
        val appsArray = payloadDataMap?.getArrayOrNull("apps");
        val apps = arrayListOf<CheckEligibilityApps>();
        // Elements that are not HashMap instances are skipped, so only map entries become
        // CheckEligibilityApps.
        appsArray?.toArrayList()?.forEach {
            if(it is HashMap<*,*>)  {
                // checkType and mobile are cast directly; a missing key gives null, while a value
                // of another type throws ClassCastException at the cast.
                apps.add(
                        CheckEligibilityApps(
                                checkType = it["checkType"] as ArrayList<String>?,
                                mobile = it["mobile"] as String?
                        )
                )
            } }
        val cardsArray = payloadDataMap?.getArrayOrNull("cards");
        val cards = arrayListOf<CheckEligibilityCards>();
        // Cards follow the same pattern, reading checkType, cardAlias and cardBin from each map
        // element.
        cardsArray?.toArrayList()?.forEach {
            if(it is HashMap<*,*>)  {
                cards.add(
                        CheckEligibilityCards(
                                checkType = it["checkType"] as ArrayList<String>?,
                                cardAlias = it["cardAlias"] as String?,
                                cardBin= it["cardBin"] as String?
                        )
                )
            } }

        val walletsArray = payloadDataMap?.getArrayOrNull("wallets");
        val wallets = arrayListOf<CheckEligibilityWallets>();
        // Wallets follow the same pattern, reading checkType, customerId and mobile.
        walletsArray?.toArrayList()?.forEach {
            if(it is HashMap<*,*>)  {
                wallets.add(
                        CheckEligibilityWallets(
                                checkType = it["checkType"] as ArrayList<String>?,
                                customerId = it["customerId"] as String?,
                                mobile= it["mobile"] as String?
                        )
                )
            } }
        // gateway comes from the outer map, requestId and service from the data level, and action,
        // amount and clientAuthToken from the payload level; the three lists are passed in even
        // when empty.
        return CheckEligibilityPluginData(
                gateway = data.getStringOrNull("gateway"),
                data = CheckEligibilityPayloadWrapper(
                        requestId = dataWrapperMap?.getStringOrNull("requestId"),
                        service = dataWrapperMap?.getStringOrNull("service"),
                        payload = CheckEligibilityPayload(
                                action = payloadWrapperMap?.getStringOrNull("action"),
                                amount = payloadWrapperMap?.getStringOrNull("amount"),
                                clientAuthToken = payloadWrapperMap?.getStringOrNull("clientAuthToken"),
                                data = CheckEligibilityData(
                                        apps = apps,
                                        cards = cards,
                                        wallets = wallets
                                )

                        )
                )
        )
    }
}
