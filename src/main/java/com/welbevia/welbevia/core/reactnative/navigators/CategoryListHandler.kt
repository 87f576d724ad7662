/*
 * Handles "CATEGORY_LIST" by copying the category keys from the launch JSON into a list. It then
 * opens the view-all-categories screen with that list and a title.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import com.welbevia.reactnative.R
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class CategoryListHandler : BaseScreenHandler() {
      override val screenName: String get() {
         return "CATEGORY_LIST"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        val categoryKeys = jsonObject.getJSONArray("category_keys")
        val categoryKeysArrayList = ArrayList<String>()
        var count = 0
        // Keys are copied in array order, and an empty array gives an empty list. getString turns
        // a non-string element into text, e.g. 5 becomes "5".
        while (count < categoryKeys.length()) {
            categoryKeysArrayList.add(categoryKeys.getString(count++))
        }

        val defaultelectAServiceString = activity.getString(R.string.select_a_service)
        // The localised select-a-service string is used only when the launch JSON has no title
        // key.
        val title = if(jsonObject.has("title"))  jsonObject.getString("title")  else  defaultelectAServiceString
        NavigationUtil.startViewAllCategoriesActivity(activity, categoryKeysArrayList, title)
    }

    companion object
}
