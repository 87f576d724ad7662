package app.core.platform.address.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.core.platform.address.AddressCacheKeys
import com.welbevia.welbevia.ucaddress.models.MapAddressInfo

/**
 * An editable field of the sheet (flat details or landmark, by its item's key): its label, its text, and an error
 * line. The field takes its first value from the address (initial mode) and reports every edit; an error-message
 * update shows the error while the field is empty.
 */
class ContentSheetView(context: Context?) : LinearLayout(context), SheetComponent {

    interface Listener {
        fun onComponentChanged(componentType: String, value: String?)
    }

    private val label = TextView(context)
    val input = EditText(context)
    private val error = TextView(context)
    private var key: String = AddressCacheKeys.keyFlatDetails()
    private var listener: Listener? = null
    private var filled = false

    init {
        orientation = VERTICAL
        addView(label)
        addView(input)
        addView(error)
        error.visibility = GONE
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) error.visibility = GONE
                listener?.onComponentChanged(key, s?.toString())
            }
        })
    }

    fun setUpConfig(data: MapAddressInfo.SheetItemData?) {
        data?.key?.let { key = it }
        label.text = data?.title
        input.hint = data?.hint
        error.text = data?.ctaText
        data?.defaultValue?.let { input.setText(it); filled = true }
    }

    fun setUpListener(listener: Listener) { this.listener = listener }

    override fun update(value: String?, key: String, mode: String) {
        if (key == AddressCacheKeys.keyErrorMessage()) {
            if (input.text.isNullOrEmpty()) error.visibility = VISIBLE
            return
        }
        if (key == this.key && mode == AddressCacheKeys.modeInitial() && !filled) {
            filled = true
            input.setText(value)
        }
    }
}
