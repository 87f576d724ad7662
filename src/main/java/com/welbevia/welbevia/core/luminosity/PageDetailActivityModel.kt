/*
 * Serializable screen arguments, sent as an intent extra; page id defaults to null, render type to
 * category detail.
 */
package com.welbevia.welbevia.core.luminosity

import java.io.Serializable

data class PageDetailActivityModel(
    val categoryKey: String?, val cityKey: String,
    val sourceCategoryKey: String?, val sourceScreenName: String?,
    val pageId: String? = null, val pageRenderType: PageRenderType = PageRenderType.CATEGORY_DETAIL
) : Serializable
