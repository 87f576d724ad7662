/*
 * Shows a quantity control built from quantity_stepper_layout. At 0 it shows a single
 * zero-quantity view; otherwise it shows a decrement/count/increment group. Clicks never change
 * `quantity` themselves. They pass the current value to incrementCallback or decrementCallback, so
 * the owner must assign `quantity` for the display to change. Each assignment reruns
 * updateQuantityViews.
 */
package com.welbevia.welbevia.widgetstore.add_button_2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.welbevia.welbevia.widgetstore.R
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class QuantityStepper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : UcFrameLayout(context,attrs, defStyleAttr) {

    private val rootContainerView by lazy {
        findViewById<View>(R.id.add_button_2_root_view)
    }

    /**
     * These lazy lookups must not run before init calls addView, or findViewById cannot find the
     * inflated children.
     */
    private val zeroQuantityView by lazy {
        findViewById<View>(R.id.zero_quantity_view)
    }

    private val nonZeroQuantityView by lazy {
        findViewById<View>(R.id.non_zero_quantity_view)
    }

    private val decrementTextView by lazy {
        findViewById<UCTextView>(R.id.decrement_icon)
    }

    private val incrementTextView by lazy {
        findViewById<UCTextView>(R.id.increment_icon)
    }

    private val quantityTextView by lazy {
        findViewById<UCTextView>(R.id.quantity_text)
    }

    var quantity: Int = 0
        set(value) {
            field = value
            updateQuantityViews()
        }

    /**
     * Both callbacks default to doing nothing and receive the quantity as it was at click time.
     */
    var incrementCallback: (Int) -> Unit = {

    }

    var decrementCallback: (Int) -> Unit = {

    }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with this parent but attachToRoot false gives layoutParams of FrameLayout
        // type, so the cast below holds and gravity can be set before addView.
        val view = inflater.inflate(R.layout.quantity_stepper_layout, this, false)

        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER

        view.layoutParams = params

        addView(view)

        zeroQuantityView.setOnClickListener {
            incrementCallback(quantity)
        }

        decrementTextView.setOnClickListener {
            // Zero or negative quantities never reach decrementCallback.
            if(quantity > 0){
                decrementCallback(quantity)
            }
        }

        incrementTextView.setOnClickListener {
            incrementCallback(quantity)
        }

        // Assigning to itself runs the setter once, so visibility matches the starting quantity of
        // 0.
        quantity = quantity
    }

    private fun updateQuantityViews(){
        if(quantity == 0){
            zeroQuantityView.visibility = View.VISIBLE
            nonZeroQuantityView.visibility = View.GONE
        }else{
            zeroQuantityView.visibility = View.GONE
            nonZeroQuantityView.visibility = View.VISIBLE
            // The text is only written for non-zero values, so quantityTextView keeps its last
            // count while quantity is 0.
            quantityTextView.text = quantity.toString()
        }
    }
}
