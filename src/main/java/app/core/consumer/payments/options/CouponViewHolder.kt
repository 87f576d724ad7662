/*
 * Builds the coupon row in code: a weighted code field that fills the width, and a button whose
 * label shows whether a coupon is applied.
 */
package app.core.consumer.payments.options

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.payments.models.CouponCommunication
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText

/** The coupon row: the code field and one button that applies the typed code or removes the applied one. */
class CouponViewHolder(private val root: LinearLayout, private val listener: Listener) : RecyclerView.ViewHolder(root) {
    interface Listener {
        fun onApplyCouponClicked(gatewayId: Int, couponCodeString: String)
        fun onCouponRefresh()
        fun scrollToCouponInput(position: Int, editText: UCEditText)
    }

    val codeInput = UCEditText(root.context).apply { hint = "Coupon code" }
    val applyButton = Button(root.context)

    init {
        root.orientation = LinearLayout.HORIZONTAL
        root.addView(codeInput, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(applyButton)
        // Both labels make the same call, with gateway id 0 and the trimmed text, so the listener
        // has to tell apply from remove.
        applyButton.setOnClickListener { listener.onApplyCouponClicked(0, codeInput.text.toString().trim()) }
        // While the row is unbound, the position passed is RecyclerView.NO_POSITION.
        codeInput.setOnFocusChangeListener { _, focused -> if (focused) listener.scrollToCouponInput(bindingAdapterPosition, codeInput) }
    }

    fun bind(coupon: CouponCommunication?, couponCode: String?) {
        // The field is rewritten only when its text differs, so a rebind does not reset the cursor
        // while the user's text already matches.
        if ((codeInput as EditText).text.toString() != couponCode.orEmpty()) codeInput.setText(couponCode.orEmpty())
        applyButton.text = if (coupon != null) "Remove" else "Apply"
    }
}
