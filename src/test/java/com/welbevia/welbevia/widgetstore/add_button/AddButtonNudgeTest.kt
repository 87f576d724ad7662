package com.welbevia.welbevia.widgetstore.add_button

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddButtonNudgeTest {

    @Test
    fun addAndSubtractReachTheFunctionListener_theCountNeverGoesBelowZero() {
        val button = AddButtonNudge(RuntimeEnvironment.getApplication()).apply { onFinishInflate() }
        val taps = mutableListOf<Boolean>()
        button.callBackListener = { taps.add(it) }

        button.addView.performClick()
        button.subtractView.performClick()
        button.setCounterAndAnimate(-2)

        assertEquals(listOf(true, false), taps)
        assertEquals(0, button.counter)
    }
}
