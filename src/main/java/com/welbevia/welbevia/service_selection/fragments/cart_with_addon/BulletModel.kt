/*
 * Pairs a bullet's heading text with the sub-texts that are joined beneath it.
 */
package com.welbevia.welbevia.service_selection.fragments.cart_with_addon

import java.util.ArrayList

data class BulletModel(val bulletMainText: String, val bulletSubTextList: ArrayList<String>)
