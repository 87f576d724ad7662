package app.modules.customer.address

import android.content.Context
import app.modules.customer.address.edit.state.AddressState
import com.welbevia.welbevia.core.R

/** Button titles of the address screens. */
object AddressFormatter {

    /** An incomplete address's button names the first thing it lacks: "Update address · add house/flat no.". */
    @JvmStatic
    fun formatTitle(context: Context, title: String, state: AddressState): String {
        val first = state.missing.firstOrNull() ?: return title
        val hint = context.getString(when (first) {
            AddressState.Field.LOCATION -> R.string.address_missing_location
            AddressState.Field.HOUSE -> R.string.address_missing_house
            AddressState.Field.NAME -> R.string.address_missing_name
        })
        return "$title · $hint"
    }
}
