/*
 * Checks that DataBindingUtil resolves layouts of both the core and payments modules to their
 * generated binding classes through DataBinderMapperImpl. It also checks that every layout id in
 * the mapper's layoutIdLookup inflates to a non-null binding under the app theme, and that
 * getDataBinder refuses a view whose layout tag names a different layout.
 */
package com.welbevia.welbevia.core

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welbevia.welbevia.core.databinding.PlaceholderBinding
import com.welbevia.welbevia.payments.LayoutIds
import com.welbevia.welbevia.payments.databinding.ViewOnlyBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun dataBindingUtilFindsTheBindingOfCoresAndPaymentsLayouts() {
        // A LayoutRes2 layout must map to core's PlaceholderBinding and a payments LayoutIds
        // layout to ViewOnlyBinding, so lookups reach more than one module's mapper.
        val divider = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutRes2.homescreen_item_divider_container, null, false)
        assertTrue(divider is PlaceholderBinding)
        val separator = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.activity_payments_options_seperator, null, false)
        assertTrue(separator is ViewOnlyBinding)
        // every layout core's mapper lists inflates to a binding (its tag matches, its views are where the binding looks)
        val themed = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val lookup = DataBinderMapperImpl.layoutIdLookup
        // Walks the lookup by index from 0 to size() - 1, with keyAt(i) giving each layout id.
        for (i in 0 until lookup.size()) {
            assertNotNull(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(themed), lookup.keyAt(i), FrameLayout(themed), false))
        }
    }

    @Test(expected = IllegalArgumentException::class)
    fun aViewTaggedForAnotherLayoutIsRefused() {
        // The tag names the space container layout with suffix _0 while the divider container is
        // asked for, so the mapper must throw IllegalArgumentException instead of binding the
        // view.
        val view = View(RuntimeEnvironment.getApplication()).apply { tag = "layout/homescreen_item_space_container_0" }
        DataBinderMapperImpl().getDataBinder(null, view, LayoutRes2.homescreen_item_divider_container)
    }
}
