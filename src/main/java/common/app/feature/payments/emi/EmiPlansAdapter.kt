/*
 * Shows one row per bank. onBindViewHolder clears the row's plan container and rebuilds it from
 * that bank's model, adding buttons through addPlan, with a text line between the no-cost and
 * standard groups. The buttons sit in a plain LinearLayout rather than a group. Their checked
 * state is set only from each model's isSelected at bind time, and a tap just reports the plan id.
 */
package common.app.feature.payments.emi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.payments.R
import com.welbevia.welbevia.payments.manage_payment_options.model.EmiBankModel
import com.welbevia.welbevia.payments.manage_payment_options.model.NoCostEmiDescriptionModel
import com.welbevia.welbevia.widgetstore.uc_font.UCRadioButton
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/**
 * The EMI plans bank by bank: each bank's no-cost plans (with the no-cost note) then its standard
 * plans, one radio each; tapping a plan tells the listener its id.
 */
class EmiPlansAdapter(
    private val context: Context,
    private val banks: List<EmiBankModel>,
    private val noCostEmiDescription: NoCostEmiDescriptionModel?,
    private val listener: EmiPlanSelectionListener
) : RecyclerView.Adapter<EmiPlansAdapter.BankHolder>() {

    /**
     * Implemented by the screen showing the plans. It receives the id of the tapped plan, which
     * this adapter does not store.
     */
    interface EmiPlanSelectionListener {
        fun onEmiPlanSelected(id: String)
    }

    /**
     * Keeps no view references, so each bind looks its views up with findViewById.
     */
    class BankHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
     * only so the layout's params apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BankHolder(LayoutInflater.from(context).inflate(R.layout.emi_bank_item, parent, false))

    override fun getItemCount() = banks.size

    override fun onBindViewHolder(holder: BankHolder, position: Int) {
        val bank = banks[position]
        holder.itemView.findViewById<UCTextView>(R.id.emi_bank_name).text = bank.bankName
        val plans = holder.itemView.findViewById<LinearLayout>(R.id.emi_plans_container)
        // Holders are recycled, so without this a reused row would keep the previous bank's plans
        // and add this bank's after them.
        plans.removeAllViews()
        bank.emiOptions.noCostEmis?.forEach { addPlan(plans, it.id, it.description, it.subtitle, it.isSelected) }
        // The note appears only when the bank has at least one no-cost plan and the description
        // has a subheading; an empty or null no-cost list adds neither plans nor note.
        if (!bank.emiOptions.noCostEmis.isNullOrEmpty() && noCostEmiDescription?.subheading != null) {
            plans.addView(UCTextView(context).apply { text = noCostEmiDescription.subheading })
        }
        bank.emiOptions.standardEmis?.forEach { addPlan(plans, it.id, it.description, it.subtitle, it.isSelected) }
    }

    private fun addPlan(plans: LinearLayout, id: String, description: String?, subtitle: String?, selected: Boolean) {
        plans.addView(UCRadioButton(context).apply {
            // With description "3 months" and subtitle "12% p.a." this gives "3 months · 12%
            // p.a."; with only the description it gives "3 months"; with both null the text is
            // empty.
            text = listOfNotNull(description, subtitle).joinToString(" · ")
            isChecked = selected
            tag = id
            // The id captured at bind time is passed on.
            setOnClickListener { listener.onEmiPlanSelected(id) }
        })
    }
}
