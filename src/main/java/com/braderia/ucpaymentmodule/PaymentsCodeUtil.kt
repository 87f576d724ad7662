/*
 * Empty holder class whose companion object declares no members.
 */
package com.braderia.ucpaymentmodule

class PaymentsCodeUtil {

    companion object
}
