package app.core.features.payments.cardutils

import android.app.Activity
import android.view.View
import com.welbevia.welbevia.payments.models.CardUtil
import java.util.Calendar

/**
 * Card number rules of the add-card screen: brand, grouping, Luhn check, expiry and CVV length.
 */
object CardUtils {
    @JvmStatic
    fun stripSeparator(text: String, separator: String): String = text.replace(separator, "")

    /** The brand code (VISA, MAST, AMEX, ..., MAES); "" when none matches. */
    @JvmStatic
    fun getCardType(cardNumber: String?): String = CardUtil.getCardBrand(cardNumber)

    /** Digits in groups of four (at most 19 digits), joined by the separator. */
    @JvmStatic
    fun formatCardNumber(text: String, separator: String): String =
        text.filter { it.isDigit() }.take(19).chunked(4).joinToString(separator)

    @JvmStatic
    fun isValidCardNumber(cardNumber: String): Boolean {
        if (cardNumber.length !in 12..19 || !cardNumber.all { it.isDigit() }) return false
        val sum = cardNumber.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return sum % 10 == 0
    }

    /** A month 1-12 of a four-digit year, not before the current month. */
    @JvmStatic
    fun isValidExpiry(cardNumber: String, month: String, year: String): Boolean {
        val m = month.toIntOrNull() ?: return false
        val y = year.toIntOrNull() ?: return false
        if (m !in 1..12) return false
        val now = Calendar.getInstance()
        return y * 12 + m >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
    }

    /** Four digits for AMEX, three for the others. */
    @JvmStatic
    fun isValidCvv(cardNumber: String, cvv: String): Boolean =
        cvv.all { it.isDigit() } && cvv.length == if (getCardType(cardNumber) == "AMEX") 4 else 3

    /** Shows or hides a field's error (or an offer row); the field is marked while its error shows. */
    @JvmStatic
    fun setViewVisible(activity: Activity, view: View?, field: View?, visible: Boolean, animate: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
        field?.isActivated = visible
    }
}
