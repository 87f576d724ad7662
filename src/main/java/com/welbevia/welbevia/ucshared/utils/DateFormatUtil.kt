package com.welbevia.welbevia.ucshared.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatUtil {

    // Rewrites a date from one pattern into another; a date that doesn't parse is returned as given
    @JvmStatic
    fun convertDateFormat(date: String?, fromFormat: String, toFormat: String): String? {
        if (date == null) return null
        return try {
            val parsed = SimpleDateFormat(fromFormat, Locale.ENGLISH).parse(date) ?: return date
            SimpleDateFormat(toFormat, Locale.ENGLISH).format(parsed)
        } catch (e: ParseException) {
            date
        }
    }
}
