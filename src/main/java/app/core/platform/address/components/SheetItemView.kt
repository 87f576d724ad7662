/*
 * A single-text row: setUpConfig shows the item's default value or, failing that, its title;
 * update replaces it with a non-empty address description; taps ask the listener for the action
 * sheet.
 */
package app.core.platform.address.components

import android.content.Context
import android.widget.TextView
import app.core.platform.address.AddressCacheKeys
import com.welbevia.welbevia.ucaddress.models.MapAddressInfo

/** A plain row of the sheet (the address's description); tapping it asks for the item's action sheet. */
class SheetItemView(context: Context?) : TextView(context), SheetComponent {

    interface InteractionListener {
        fun onActionSheetRequested()
    }

    private var listener: InteractionListener? = null

    init {
        setOnClickListener { listener?.onActionSheetRequested() }
    }

    fun setUpConfig(data: MapAddressInfo.SheetItemData) { text = data.defaultValue ?: data.title }

    fun setUpInteractionListener(listener: InteractionListener) { this.listener = listener }

    override fun update(value: String?, key: String, mode: String) {
        // Empty or null descriptions and every other key keep the current text; the mode is not
        // read.
        if (key == AddressCacheKeys.keyAddressDescription() && !value.isNullOrEmpty()) text = value
    }
}
