package com.welbevia.welbevia.widgetstore.add_button_2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

/**
 * The add button of a catalogue item: a toggle (type 0) that selects the item once, or a stepper
 * (type 1) that counts it up and down. Taps only go to the callbacks; the owner sets the quantity
 * that shows. While disabled, taps go nowhere.
 */
class AddButton2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TYPE_TOGGLE = 0
        const val TYPE_STEPPER = 1
    }

    private val toggle = QuantityToggle(context)
    private val stepper = QuantityStepper(context)
    private var incrementCallback: () -> Unit = {}
    private var decrementCallback: () -> Unit = {}
    private var disabled = false

    init {
        addView(toggle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(stepper, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The toggle reports whether it was selected before the tap.
        toggle.setSelectionCallback { wasSelected ->
            if (!disabled) {
                if (wasSelected) decrementCallback() else incrementCallback()
            }
        }
        stepper.incrementCallback = { if (!disabled) incrementCallback() }
        stepper.decrementCallback = { if (!disabled) decrementCallback() }
        setButtonType(TYPE_STEPPER)
    }

    fun setButtonType(type: Int) {
        toggle.visibility = if (type == TYPE_TOGGLE) VISIBLE else GONE
        stepper.visibility = if (type == TYPE_TOGGLE) GONE else VISIBLE
    }

    /** Single (0) or multi (1) select labels of the toggle; the next setQuantity redraws them. */
    fun setSelectionType(type: Int) = toggle.setSelectionType(type)

    fun setQuantity(quantity: Int) {
        stepper.quantity = quantity
        toggle.setSelection(quantity > 0)
    }

    fun setIncrementCallback(callback: () -> Unit) {
        incrementCallback = callback
    }

    fun setDecrementCallback(callback: () -> Unit) {
        decrementCallback = callback
    }

    fun setSelectButtonText(selected: String?, deselected: String?) {
        toggle.setSelectButtonText(selected, deselected)
    }

    fun showDisabledState() {
        disabled = true
        toggle.disable()
        stepper.alpha = 0.5f
    }

    fun hideDisabledState() {
        disabled = false
        toggle.enable()
        stepper.alpha = 1f
    }
}
