/*
 * Stacks three text views. setUpConfig fills the change label and, when one is given, the title;
 * update then replaces the title or subtitle as the address fields arrive, ignoring other keys and
 * the mode. Taps on the change label go to the listener and do nothing before one is set.
 */
package app.core.platform.address.components

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.core.platform.address.AddressCacheKeys
import com.welbevia.welbevia.ucaddress.models.MapAddressInfo

/** The sheet's location row: the picked place's title and subtitle, and a "change" action that opens location search. */
class InteractionSheetView(context: Context?) : LinearLayout(context), SheetComponent {

    interface InteractionListener {
        fun onChangeLocationClicked()
    }

    val title = TextView(context)
    val subtitle = TextView(context)
    val change = TextView(context)
    private var listener: InteractionListener? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        addView(change)
        change.setOnClickListener { listener?.onChangeLocationClicked() }
    }

    fun setUpConfig(data: MapAddressInfo.SheetItemData) {
        change.text = data.ctaText
        // A null title leaves the current text in place, so a title that update has already set is
        // kept.
        data.title?.let { title.text = it }
    }

    fun setUpInteractionListener(listener: InteractionListener) { this.listener = listener }

    override fun update(value: String?, key: String, mode: String) {
        when (key) {
            // A null value is set as it comes, which clears the line.
            AddressCacheKeys.keyAddressTitle() -> title.text = value
            AddressCacheKeys.keyAddressSubtitle() -> subtitle.text = value
        }
    }
}
