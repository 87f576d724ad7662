/*
 * Lists the checkout actions; each constant carries a string key, such as INCREMENT_PACKAGE with
 * "incrementPackage", so an action can be named by its key.
 */
package com.welbevia.welbevia.checkout.summary.helpers

enum class CheckoutActionType(val key: String) {
    INIT("init"),
    NEXT("next"),
    REFRESH("refresh"),
    // ITEM OPERATIONS
    INCREMENT_PACKAGE("incrementPackage"),
    DECREMENT_PACKAGE("decrementPackage"),
    // SUBSCRIPTION OPERATIONS
    ADD_SUBSCRIPTION("addSubscription"),
    REMOVE_SUBSCRIPTION("removeSubscription"),
    GET_SLOTS("getSlots"),
    GET_PAYMENT_INFO("getPaymentInfo"),
    UPDATE_PACKAGE("updatePackage"),
    UPDATE_TIP("updateTip")
}
