/*
 * Copies the "cityKey" extra into activity.cityKey; throws if missing.
 */
package com.welbevia.welbevia.core.search_v2

import androidx.annotation.Keep

@Keep
class SearchV2ActivityBinder(activity: SearchV2Activity) {
    init {
        activity.cityKey = activity.intent.extras?.get("cityKey") as String
    }
}
