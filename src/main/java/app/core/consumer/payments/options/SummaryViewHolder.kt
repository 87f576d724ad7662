/*
 * Builds the summary rows in code on each bind and sends changes to the credits switch to the
 * listener.
 */
package app.core.consumer.payments.options

import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.ucshared.models.PaymentSummary

/** The payment summary: one line per row (title and amount); the credits row carries the switch that applies them. */
class SummaryViewHolder(private val root: LinearLayout, private val listener: Listener) : RecyclerView.ViewHolder(root) {
    interface Listener {
        fun onCreditsToggled(applyCredits: Boolean)
        fun onWalletDeductionToggled(isWalletOn: Boolean)
    }

    init {
        root.orientation = LinearLayout.VERTICAL
    }

    fun bind(rows: List<PaymentSummary>?) {
        // The views are rebuilt on every bind, so the old rows and their check listeners are
        // dropped.
        root.removeAllViews()
        // Hidden rows are skipped, and a null list leaves the summary empty.
        rows.orEmpty().filter { !it.isHidden }.forEach { row ->
            if (row.key == "uc_credits") {
                root.addView(CheckBox(root.context).apply {
                    text = "${row.name}  ${row.valueText.orEmpty()}"
                    // The check is set before the listener is attached, so binding the stored
                    // state does not fire onCreditsToggled.
                    isChecked = row.isApplied
                    setOnCheckedChangeListener { _, checked -> listener.onCreditsToggled(checked) }
                })
            } else {
                root.addView(TextView(root.context).apply { text = "${row.name}  ${row.valueText.orEmpty()}" })
            }
        }
    }
}
