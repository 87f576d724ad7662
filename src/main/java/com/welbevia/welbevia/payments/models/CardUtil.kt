package com.welbevia.welbevia.payments.models

/**
 * Card numbers and BINs (IIN) read into the brand codes CardsHelper draws icons for.
 */
object CardUtil {

    /**
     * The brand of a card from its leading digits (a full number or a BIN): VISA, MAST, AMEX,
     * DINR, DISCOVER, JCB, RUPAY or MAES; "" when the digits match none of them.
     */
    @JvmStatic
    fun getCardBrand(bin: String?): String {
        val digits = bin?.filter { it.isDigit() } ?: return ""
        fun prefix(n: Int) = if (digits.length >= n) digits.substring(0, n).toInt() else -1
        return when {
            digits.startsWith("4") -> "VISA"
            prefix(2) in 51..55 || prefix(4) in 2221..2720 -> "MAST"
            prefix(2) == 34 || prefix(2) == 37 -> "AMEX"
            prefix(2) == 36 || prefix(2) == 38 || prefix(3) in 300..305 -> "DINR"
            prefix(4) == 6011 || prefix(2) == 65 || prefix(3) in 644..649 -> "DISCOVER"
            prefix(4) in 3528..3589 -> "JCB"
            prefix(2) == 60 || prefix(3) == 652 || prefix(3) == 508 -> "RUPAY"
            prefix(2) == 50 || prefix(2) in 56..69 -> "MAES"
            else -> ""
        }
    }
}
