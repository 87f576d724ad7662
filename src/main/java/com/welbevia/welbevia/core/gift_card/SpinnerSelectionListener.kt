/*
 * Copies the text of whichever item a spinner selects into the title of the NameData it was built
 * with, so that shared object tracks the choice.
 */
package com.welbevia.welbevia.core.gift_card

import android.view.View
import android.widget.AdapterView
import com.welbevia.welbevia.ucshared.models.NameData

class SpinnerSelectionListener(val data: NameData) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val value = parent?.getItemAtPosition(position).toString()
        data.title = value
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
