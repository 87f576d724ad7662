/*
 * Checks how UcSharedApplication picks and applies its language. An explicit language reaches the
 * shared context's configuration, and a device language it does not support ends up as English.
 * LocaleContextWrapper leaves a context untouched when it is given no language.
 */
package com.welbevia.welbevia.ucshared

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.welbevia.welbevia.ucshared.language.LocaleContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UcSharedApplicationTest {

    @Test
    fun setLanguageSwitchesTheSharedContextsLocale() {
        UcSharedApplication.setLanguage("ar")

        assertEquals("ar", UcSharedApplication.language)
        assertEquals("ar", UcSharedApplication.context.resources.configuration.locales[0].language)
    }

    @Test
    @Config(qualifiers = "fr")
    fun anUnsupportedDeviceLanguageFallsBackToEnglish() {
        assertEquals("en", UcSharedApplication.language)
        assertEquals("en", Locale.getDefault().language)
    }

    @Test
    fun wrappingWithoutALanguageKeepsTheContext() {
        val context: Context = RuntimeEnvironment.getApplication()

        // A null language returns the very same instance, not a wrapper around it.
        assertSame(context, LocaleContextWrapper.wrapContext(context, null))
    }
}
