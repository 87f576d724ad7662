/*
 * Plain JVM test of DateFormatUtil.convertDateFormat. A string that matches the input pattern is
 * rewritten in the output pattern, and one that does not parse comes back unchanged.
 */
package com.welbevia.welbevia.ucshared.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class DateFormatUtilTest {

    @Test
    fun convertsBetweenPatternsAndKeepsAnUnparseableDate() {
        assertEquals("05 Mar, 2024", DateFormatUtil.convertDateFormat("05/03/2024", "dd/MM/yyyy", "dd MMM, yyyy"))
        assertEquals("soon", DateFormatUtil.convertDateFormat("soon", "dd/MM/yyyy", "dd MMM, yyyy"))
    }
}
