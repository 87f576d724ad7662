/*
 * Defines what every header stories view must support: taking story data as JSON objects and
 * switching swipe handling, swipe events and on-page visibility.
 */
package com.welbevia.reactnative.viewManager

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads
import org.json.JSONObject

/**
 * JvmOverloads emits the one-, two- and three-argument constructors Android uses to build views
 * from code or XML.
 */
abstract class BaseHeaderStories @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun setStories(stories: List<JSONObject>)

    abstract fun setStorySwipeEventEnabled(isEnabled: Boolean)

    abstract fun setIsSwipeEnabled(isEnabled: Boolean)

    abstract fun setVisibilityInPage(visible: Boolean)
}
