/*
 * Two rendering modes; category detail is the activity model's default.
 */
package com.welbevia.welbevia.core.luminosity

enum class PageRenderType {
    CATEGORY_DETAIL,
    PAGE_DETAIL
}
