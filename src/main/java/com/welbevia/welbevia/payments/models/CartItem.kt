/*
 * Holds one cart line: its id, quantity and item price, printed in snake_case.
 */
package com.welbevia.welbevia.payments.models

data class CartItem(val id: String?, val quantity: Int, val itemPrice: Int) {
    override fun toString(): String {
        return "CartItem(id=$id, quantity=$quantity, item_price=$itemPrice)"
    }
}
