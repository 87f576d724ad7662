/*
 * Copies the intent's "pageDetailActivityModel" extra into the activity's pageDetailActivityModel
 * when the binder is constructed.
 */
package com.welbevia.welbevia.core.luminosity

import androidx.annotation.Keep

@Keep
class PageDetailActivityBinder(activity: PageDetailActivity) {

    init {
        activity.run {
            pageDetailActivityModel = intent.extras?.get("pageDetailActivityModel") as PageDetailActivityModel
        }
    }
}
