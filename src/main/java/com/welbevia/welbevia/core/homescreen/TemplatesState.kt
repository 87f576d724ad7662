/*
 * Models template loading as loading, failed or succeeded, and Success holds a mutable list of
 * home-screen items.
 */
package com.welbevia.welbevia.core.homescreen

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import java.util.ArrayList

sealed class TemplatesState {
    object Loading : TemplatesState()
    object Failure : TemplatesState()
    data class Success(
        val templates: ArrayList<HomeScreenListItem>
    ) : TemplatesState()
}
