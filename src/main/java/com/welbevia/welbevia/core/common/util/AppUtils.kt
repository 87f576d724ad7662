/*
 * Helpers that assemble bundles from the current location and login state, look up country data,
 * derive deeplink keys and item sizes, and launch the customer request journey in React Native.
 * launchCustomerRequest merges a caller bundle over buildCategoryBundle's output. It then picks
 * the launch type from NavigationUtil's trigger source before handing off to ReactNativeLauncher.
 */
package com.welbevia.welbevia.core.common.util

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.core.os.bundleOf

import com.welbevia.plugins.enums.NotificationLaunchType
import com.welbevia.reactnative.views.ReactNativeLauncher
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.core.bottomnavigation.orion.TabLandingCoordinator
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.common.ScreenName
import com.welbevia.welbevia.ucshared.extras.CountriesData
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.BodyItemDecoration
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl

import java.util.Locale

object AppUtils {

    /**
     * Reads location and user values at call time, so the bundle reflects whatever
     * LocationUtilImpl holds then. Coordinates use the key lng under dimensions but long under
     * dataPoints, and addressId is null when no address is set.
     */
    fun buildCategoryBundle(categoryKey: String?) : Bundle {
        return bundleOf(
            "dimensions" to bundleOf(
                "cityKey" to LocationUtilImpl.cityKey,
                "categoryKey" to categoryKey,
                "coordinates" to bundleOf(
                    "lat" to LocationUtilImpl.lat,
                    "lng" to LocationUtilImpl.long
                ),
                "customerId" to LoginUtilImpl.getUserId()
            ),
            "triggerSource" to bundleOf(
                "type" to "category",
                "details" to bundleOf()
            ),
            "dataPoints" to bundleOf(
                "placeId" to LocationUtilImpl.placeId,
                "coordinates" to bundleOf(
                    "lat" to LocationUtilImpl.lat,
                    "long" to LocationUtilImpl.long
                ),
                "geoProofingLocality" to LocationUtilImpl.geoproofingLocality,
                "homescreenAddress" to bundleOf("addressId" to LocationUtilImpl.ucAddress?._id)
            )
        )
    }

    /**
     * Returns the first entry whose country id equals the code, or null for an empty code or when
     * nothing matches.
     */
    fun findCountryData(countryCode: String): CountriesData? {
        var countryData: CountriesData? = null

        if (TextUtils.isEmpty(countryCode)) {
            return null
        }

        val countriesListData = LocationCodeUtilImpl.countriesDataList

        for (i in countriesListData.indices) {
            if (countryCode == countriesListData[i].getCountryId()) {
                countryData = countriesListData[i]
                break
            }
        }

        return countryData
    }

    fun buildDeeplinkBundle(uri: Uri): Bundle {
        val bundle = Bundle()
        bundle.putString("trigger_source", "source_old_deeplink")
        bundle.putString("deeplink_url", uri.toString())
        bundle.putString("deeplink_config_key", getDeeplinkConfigKey(uri))
        return bundle
    }

    /**
     * The scheme is lowercased so HTTPS also matches. Web URIs are keyed by path, so a path of
     * /offers/list gives that path. Custom-scheme or scheme-less URIs are keyed by host, or an
     * empty string when there is none.
     */
    private fun getDeeplinkConfigKey(dlURL: Uri) : String {
        return when (dlURL.scheme?.lowercase(Locale.ROOT)) {
            "http", "https" -> {
                dlURL.path.toString()
            }
            else -> {
                dlURL.host?.toString() ?: ""
            }
        }
    }

    @Suppress("MagicNumber")
    fun getBodyItemDecoration(bodyDataItemSize: Int) : BodyItemDecoration? {
        // With at most one item the container spans the screen minus 32dp, e.g. 1080px minus 96px
        // at density 3 gives 984. With more items it is a scaled fraction of the screen width.
        // Each item width is that container divided by the high scale factor.
        val containerWidth = if (bodyDataItemSize <= 1) {
            AppUtil.getScreenWidth(UcSharedApplication.appContext) - AppUtil.dpToPx(32)
        } else {
            (AppUtil.getScreenWidth(UcSharedApplication.appContext) * BodyItemDecoration.scaleFactorLow).toInt()
        }

        val defaultItemWidth = (containerWidth / BodyItemDecoration.scaleFactorHigh).toInt()
        return BodyItemDecoration(containerWidth, 0, BodyItemDecoration(containerWidth, defaultItemWidth))
    }

    fun isTabLandingActive() = TabLandingCoordinator.getInstance() != null

    @Suppress("UNUSED_PARAMETER")
    fun openPage(context: Context?, categoryKey: String?, source: String?, bundle: Bundle? = null) {
        launchCustomerRequest(context, categoryKey, bundle)
    }

    @Suppress("MagicNumber")
    fun launchCustomerRequest(context: Context?, categoryKey: String?, bundle: Bundle?) {
        // Caller keys overwrite top-level keys of the built bundle, so passing dimensions replaces
        // the whole built dimensions bundle.
        val bundleJson = buildCategoryBundle(categoryKey)
        bundle?.let {
            bundleJson.putAll(it)
        }
        // Only the trigger sources notification and deeplink select the deeplink launch type; any
        // other value, including null, gives DEFAULT.
        val notificationLaunchType : NotificationLaunchType = NavigationUtil.triggerSource.let {
            if (it == "notification" || it == "deeplink")
                NotificationLaunchType.NOTIFICATION_DEEPLINK
            else
                NotificationLaunchType.DEFAULT
        }

        ReactNativeLauncher.launch(context!!, ScreenName.CUSTOMER_REQUEST_JOURNEY.value, bundleJson, notificationLaunchType)
    }
}
