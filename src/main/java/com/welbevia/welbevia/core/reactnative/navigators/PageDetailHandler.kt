/*
 * Opens a page detail screen in PAGE_DETAIL render mode for the page and category named in the
 * payload.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.luminosity.PageRenderType
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class PageDetailHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return "PAGE_DETAIL"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // Missing keys become empty strings instead of throwing.
        val pageId = jsonObject.optString("pageId", "")
        val categoryKey = jsonObject.optString("categoryKey", "")
        // With no source in the payload, the page is tagged as opened from "react".
        val source = jsonObject.optString("source", "react")
        NavigationUtil.openPageDetailActivity(
            context = activity,
            categoryKey = categoryKey,
            sourceScreenName = source,
            pageRenderType = PageRenderType.PAGE_DETAIL,
            pageKey = pageId
        )
    }
}
