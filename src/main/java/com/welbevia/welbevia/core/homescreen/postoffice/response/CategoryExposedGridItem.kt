/*
 * Carries a list of body data items plus shared body data as one home screen row tagged
 * CATEGORY_EXPOSED_GRID.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem

class CategoryExposedGridItem(

    var bodyDataItems: ArrayList<BodyDataItem>,

    id: String?,

    parentPosition: Int,

    val bodyData: HomeScreenItemBodyData, flatItemIndex: Int) : HomeScreenListItem.CategoryExposedGrid(id, parentPosition, "CATEGORY_EXPOSED_GRID", flatItemIndex) {
 }
