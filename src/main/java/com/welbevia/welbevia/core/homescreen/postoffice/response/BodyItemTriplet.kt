/*
 * Holds up to three nullable body data items, in top, middle and bottom slots, together with one
 * integer item position.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

class BodyItemTriplet constructor(
        val topItem: BodyDataItem?,
        val midItem: BodyDataItem?,
        val bottomItem: BodyDataItem?,
        val itemPosition: Int
)
