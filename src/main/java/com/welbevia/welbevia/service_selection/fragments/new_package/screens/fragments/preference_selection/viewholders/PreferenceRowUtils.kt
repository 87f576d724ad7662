/*
 * Clears the selected flag on catalogue items and splits a list into rows of n, stamping each
 * item's position as it goes; the public functions only delegate to the private ones that hold the
 * logic.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection.viewholders

import com.welbevia.welbevia.service_selection.fragments.new_package.models.CatalogueItem

internal object PreferenceRowUtils {
    fun clearSelections(catalogueItemList: List<CatalogueItem>?) {
        deselectAll(catalogueItemList)
    }

    /*
	 *	Returns a batch of chunks/rows each of n CatalogueItems
	 *
	 *	Input : [item1, item2, item3, item4, item5, item6, item7] and n = 3
	 *	Output : returnValue[][] =	[
	 * [item1, item2, item3],
	 * [item4, item5, item6],
	 * [item7]
	 * ]
	 */
    fun chunkIntoRows(catalogueItemList: List<CatalogueItem>, n: Int): ArrayList<List<CatalogueItem>> {
        return groupIntoRows(catalogueItemList, n)
    }

    /**
     * Null is ignored; otherwise each item is deselected in place.
     */
    private fun deselectAll(catalogueItemList: List<CatalogueItem>?) {
        if (catalogueItemList == null)
            return
        for (catalogueItem in catalogueItemList) {
            catalogueItem.isSelected = false
        }
    }


    /**
     * n must be positive: with n = 0 and a non-empty list, i % n throws ArithmeticException; an
     * empty list yields no rows.
     */
    private fun groupIntoRows(catalogueItemList: List<CatalogueItem>, n: Int): ArrayList<List<CatalogueItem>> {
        val list: ArrayList<List<CatalogueItem>> = ArrayList<List<CatalogueItem>>()
        var rowList: ArrayList<CatalogueItem> = ArrayList<CatalogueItem>()
        for (i in 0 until catalogueItemList.size) {
            catalogueItemList[i].index = i
            if (i % n == 0) {
                rowList = ArrayList<CatalogueItem>()
            }
            rowList.add(catalogueItemList[i])
            // A row closes when it holds n items or the list ends; for 7 items and n = 3, i = 6
            // starts a new row and, being the last index, closes it at once as [item7].
            if (i % n == n - 1 || i == catalogueItemList.size - 1) {
                list.add(rowList)
            }
        }
        // Only a one-item list has its selected item marked as highlighted.
        if (catalogueItemList.size == 1 && catalogueItemList[0].isSelected == true) {
            catalogueItemList[0].highlighted = true
        }
        return list
    }
}
