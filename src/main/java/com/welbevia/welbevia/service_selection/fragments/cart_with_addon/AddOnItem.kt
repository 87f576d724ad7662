/*
 * Holds one add-on option's label, optional icon and mutable selection flag.
 */
package com.welbevia.welbevia.service_selection.fragments.cart_with_addon

data class AddOnItem(var isSelected: Boolean, val iconText: String?, val text: String)
