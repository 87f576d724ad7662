/*
 * Builds the address-edit screen in a Robolectric FragmentActivity: a host fragment with the
 * address-edit layout, an AddressViewModel scoped to it, and the details sheet added as its child.
 * The sheet is driven by a MapAddressInfo holding one interaction item and one content item. The
 * test reads the rows the sheet adds to sheet_data_container and types into the content row. After
 * each test the sheet's location observers are removed.
 */
package com.welbevia.welbevia.ucaddress.add_address.address_details

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.core.platform.address.components.ContentSheetView
import app.core.platform.address.components.InteractionSheetView
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucaddress.AddressEntityNew
import com.welbevia.welbevia.ucaddress.CustomViewModelFactory
import com.welbevia.welbevia.ucaddress.models.MapAddressInfo
import com.welbevia.welbevia.ucaddress.models.MapAddressInfo.SheetItem
import com.welbevia.welbevia.ucaddress.models.MapAddressInfo.SheetItemData
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.utils.LocationResultHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shared.platform.app.address.add.viewmodel.AddressViewModel

/** The server-driven map address sheet: its rows show the address and an edited flat number reaches the view model. */
@RunWith(RobolectricTestRunner::class)
class NewCustomAddressDetailsFragmentTest {
    private lateinit var sheet: NewCustomAddressDetailsFragment

    /** The sheet observes the app-wide LocationResultHolder (its activity is never destroyed): a later test's location result must not reach it. */
    @After
    fun stopObservingLocationResults() = LocationResultHolder.getLocationResults().removeObservers(sheet)

    @Test
    fun theSheetShowsTheAddressAndTakesTheFlatNumber() {
        ReactTestHost.context
        val info = MapAddressInfo(MapAddressInfo.MapInfo("Move the pin", false), listOf(
            SheetItem("interaction", SheetItemData(ctaText = "Change")),
            SheetItem("content", SheetItemData(key = "flat_details", title = "House/flat"))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before any fragment view inflates, since Material components need a
        // MaterialComponents theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = Fragment(R.layout.fragment_address_edit)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val address = UcAddress(_id = "ad_1", address = "12 Lake Road", locality = "Indiranagar", point = arrayListOf(77.59, 12.97))
        // The view model is scoped to the host fragment. The final assertion depends on the child
        // sheet updating this same instance.
        val viewModel = ViewModelProvider(host, CustomViewModelFactory(CustomViewModelFactory.Type.NEW_ADD_ADDRESS, address, true, info))
            .get(AddressViewModel::class.java)
        val entity = AddressDetailsFragmentEntity(AddressEntityNew(false, 2.0, "MAP_FORM", null, null), "test")
        // also stores the new sheet in the field at the moment it is created.
        host.childFragmentManager.beginTransaction()
            .replace(R.id.address_edit_container, NewCustomAddressDetailsFragment.newInstance(entity, "edit", info).also { sheet = it }).commitNow()

        val rows = activity.findViewById<LinearLayout>(R.id.sheet_data_container)
        // Rows follow the order of the info's items: the interaction row shows the locality as its
        // title, and the content row is prefilled with the address line.
        assertEquals("Indiranagar", (rows.getChildAt(0) as InteractionSheetView).title.text.toString())
        val flat = rows.getChildAt(1) as ContentSheetView
        assertEquals("12 Lake Road", flat.input.text.toString())
        // Editing the input updates the view model's address, and the new value is readable at
        // once, with no looper idle.
        flat.input.setText("Flat 9, 12 Lake Road")
        assertEquals("Flat 9, 12 Lake Road", viewModel.getAddress().value)
    }
}
