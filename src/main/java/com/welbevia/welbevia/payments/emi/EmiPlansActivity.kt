/*
 * Shows the EMI plans delivered in the launching intent, filtered to the chosen credit or debit
 * card type, and lets the user pick one plan before moving on to EmiCardsActivity. Each adapter is
 * built from filterBanks, which reads selectedCardType, so the card-type toggles set that field
 * and then rebuild the adapter. The adapter reports taps through onEmiPlanSelected, which fills
 * selectedEmiPlan and flips isSelected on the plan models. The proceed button needs that plan,
 * starts request 606, and onActivityResult hands the plan and the returned card back to this
 * screen's caller before finishing.
 */
package com.welbevia.welbevia.payments.emi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.payments.manage_payment_options.model.CardType
import com.welbevia.welbevia.payments.manage_payment_options.model.EmiBankModel
import com.welbevia.welbevia.payments.manage_payment_options.model.EmiPlansResponseModel
import com.welbevia.welbevia.payments.manage_payment_options.model.NoCostEmiModel
import com.welbevia.welbevia.payments.manage_payment_options.model.StandardEmiModel
import com.welbevia.welbevia.payments.paymentsnew.models.AddCard
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.welbevia.ucshared.CodeUtil as DimenUtils
import com.welbevia.welbevia.ucshared.base.UcBaseActivity as BaseActivity
import com.welbevia.welbevia.payments.R
import common.app.feature.payments.emi.EmiPlansAdapter
import com.welbevia.welbevia.ucshared.toast.ToastManager

class EmiPlansActivity : BaseActivity(), EmiPlansAdapter.EmiPlanSelectionListener {
    /**
     * Read on first access, which happens in setupListeners during onCreate; the !! throws there
     * if the launching intent lacks the extra.
     */
    private val emiPlansResponseLazy: EmiPlansResponseModel by lazy {
        intent.getParcelableExtra<EmiPlansResponseModel>("INTENT_EMI_PLANS")!!
    }
    /**
     * May be null when the extra is absent; it is only forwarded to EmiCardsActivity, never read
     * here.
     */
    private val storedCardsLazy: ArrayList<StoredCard>? by lazy {
        intent.getParcelableArrayListExtra("INTENT_STORED_CARDS")
    }

    /**
     * Only assigned in onEmiPlanSelected and not cleared when the card type changes, so a plan
     * picked under one type survives a switch.
     */
    private var selectedEmiPlan: EmiPlan? = null
    /**
     * Starts as CREDIT so that the first adapter built in setupListeners shows credit plans before
     * any toggle is tapped.
     */
    private var selectedCardType: CardType = CardType.CREDIT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emi_plans)
        setToolbar(findViewById(R.id.toolbar))

        findViewById<UCTextView>(R.id.toolbar_header_text).text = "EMI"

        setupListeners()
    }

    private fun setupListeners() {
        // The field is set before the adapter is rebuilt because filterBanks reads
        // selectedCardType; the restyle calls mark one toggle selected and the other unselected.
        findViewById<UcFrameLayout>(R.id.card_type_credit_container).setOnClickListener {
            updateCardTypeColors(findViewById(R.id.card_type_credit_container), findViewById(R.id.card_type_credit_text), true)
            updateCardTypeColors(findViewById(R.id.card_type_debit_container), findViewById(R.id.card_type_debit_text), false)
            selectedCardType = CardType.CREDIT
            findViewById<RecyclerView>(R.id.recycler_view).adapter = EmiPlansAdapter(
                this,
                filterBanks(getEmiPlansResponse()),
                getEmiPlansResponse().noCostEmiDescription,
                this
            )
        }

        findViewById<UcFrameLayout>(R.id.card_type_debit_container).setOnClickListener {
            updateCardTypeColors(findViewById(R.id.card_type_debit_container), findViewById(R.id.card_type_debit_text), true)
            updateCardTypeColors(findViewById(R.id.card_type_credit_container), findViewById(R.id.card_type_credit_text), false)
            selectedCardType = CardType.DEBIT
            findViewById<RecyclerView>(R.id.recycler_view).adapter = EmiPlansAdapter(
                this,
                filterBanks(getEmiPlansResponse()),
                getEmiPlansResponse().noCostEmiDescription,
                this
            )
        }

        // The layout manager is set once, while each card-type tap swaps in a new adapter.
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = EmiPlansAdapter(
            this,
            filterBanks(getEmiPlansResponse()),
            getEmiPlansResponse().noCostEmiDescription,
            this
        )

        findViewById<LinearLayout>(R.id.proceed_button).setOnClickListener {
            // Without a chosen plan there is nothing to pass on, so a toast asks the user to pick
            // one.
            if (selectedEmiPlan != null) {
                // Request code 606 is the one onActivityResult checks for.
                Intent(this@EmiPlansActivity, EmiCardsActivity::class.java).apply {
                    putExtra("INTENT_EMI_PLANS", getEmiPlansResponse())
                    putParcelableArrayListExtra("INTENT_STORED_CARDS", getStoredCards())
                    putExtra("INTENT_SELECTED_EMI_PLAN", selectedEmiPlan)
                    // Copies the add-card extra from this screen's own launching intent, or puts
                    // null if it had none.
                    putExtra("INTENT_ADD_CARD", intent.getParcelableExtra<Parcelable>("INTENT_ADD_CARD"))
                }.let { startActivityForResult(it, 606) }
            } else {
                ToastManager.getInstance().show(
                    this@EmiPlansActivity.getString(R.string.select_emi_plan)
                )
            }
        }

    }

    /**
     * Both states draw a 1 dp stroke; only the background, stroke and text colours differ.
     */
    private fun updateCardTypeColors(
        container: UcFrameLayout,
        textView: UCTextView,
        selected: Boolean
    ) {
        if (selected) {
            container.setBackgroundColor(resources.getColor(R.color.card_type_selected_background))
            container.setStrokeColorAndWidth(resources.getColor(R.color.card_type_selected), DimenUtils.dpToPx(1).toFloat())
            textView.setTextColor(resources.getColor(R.color.card_type_selected))
        } else {
            container.setBackgroundColor(resources.getColor(R.color.card_type_unselected_background))
            container.setStrokeColorAndWidth(resources.getColor(R.color.card_type_unselected_border), DimenUtils.dpToPx(1).toFloat())
            textView.setTextColor(resources.getColor(R.color.card_type_unselected_text))
        }
    }

    /**
     * Builds per-bank copies holding only plans of selectedCardType, dropping banks left with
     * none. Example with CREDIT: a bank with no-cost plans [CREDIT, DEBIT] and standard plans
     * [DEBIT] keeps no-cost [CREDIT] and standard null; a bank with only DEBIT plans is dropped.
     * The filtered lists hold the same plan objects as the response, so isSelected changes made in
     * onEmiPlanSelected show up in the adapter's lists.
     */
    private fun filterBanks(response: EmiPlansResponseModel): List<EmiBankModel> {
        val filteredBankContent: ArrayList<EmiBankModel> = arrayListOf()

        // A null bank list gives an empty result.
        response.banks?.forEach { emiBankModel ->
            val bankNoCost: ArrayList<NoCostEmiModel>? =
                if (emiBankModel.emiOptions.noCostEmis?.any { it.cardType == selectedCardType } == true) {
                    // A list is set to null rather than empty when no plan matches.
                    emiBankModel.emiOptions.noCostEmis?.filterTo(arrayListOf()) {
                        it.cardType == selectedCardType
                    }
                } else {
                    null
                }

            val bankStandard: ArrayList<StandardEmiModel>? =
                if (emiBankModel.emiOptions.standardEmis?.any { it.cardType == selectedCardType } == true) {
                    emiBankModel.emiOptions.standardEmis?.filterTo(arrayListOf()) {
                        it.cardType == selectedCardType
                    }
                } else {
                    null
                }

            // The two lists are passed positionally, so they follow the order of emiOptions'
            // constructor parameters.
            val bankContentModel =
                emiBankModel.emiOptions.copy(bankNoCost, bankStandard)
            // A bank stays if either list has at least one plan.
            if (bankNoCost.isNullOrEmpty().not() || bankStandard.isNullOrEmpty().not()) {
                val filteredBankModel = emiBankModel.copy(emiOptions = bankContentModel)
                filteredBankContent.add(filteredBankModel)
            }
        }

        return filteredBankContent
    }

    /**
     * Looks up the id in every bank of the unfiltered response, not only the shown card type. If
     * the id matches nothing, selectedEmiPlan keeps its earlier value. If it matches both a
     * no-cost and a standard plan, the standard branch runs second and its plan wins.
     */
    override fun onEmiPlanSelected(id: String) {
        // Find the selected EMI plan across all banks
        val emiPlans = getEmiPlansResponse().banks
        // Flatten the plans of all banks
        val allNoCostPlans = ArrayList<NoCostEmiModel>().apply {
            emiPlans?.forEach { addAll(it.emiOptions.noCostEmis ?: emptyList()) }
        }
        val allStandardPlans = ArrayList<StandardEmiModel>().apply {
            emiPlans?.forEach { addAll(it.emiOptions.standardEmis ?: emptyList()) }
        }

        // The !! lookup cannot fail here, since the plan was just found inside one of the banks it
        // searches.
        allNoCostPlans.find { it.id == id }?.let { selectedPlan ->
            selectedEmiPlan = EmiPlan(
                selectedPlan.id,
                selectedPlan.description,
                selectedPlan.subtitle,
                selectedPlan.offerText,
                selectedPlan.emiDetail,
                selectedPlan.cardType,
                selectedPlan.icon,
                emiPlans?.find { bank -> bank.emiOptions.noCostEmis?.any { it.id == id } == true }!!.bankCode,
                selectedPlan.tenure,
                selectedPlan.moreDetail,
                selectedPlan.warning,
                EmiType.NO_COST
            )
        }

        // Standard plans have no offer text, so that slot is filled with null.
        allStandardPlans.find { it.id == id }?.let { selectedPlan ->
            selectedEmiPlan = EmiPlan(
                selectedPlan.id,
                selectedPlan.description,
                selectedPlan.subtitle,
                null,
                selectedPlan.emiDetail,
                selectedPlan.cardType,
                selectedPlan.icon,
                emiPlans?.find { bank -> bank.emiOptions.standardEmis?.any { it.id == id } == true }!!.bankCode,
                selectedPlan.tenure,
                selectedPlan.moreDetail,
                selectedPlan.warning,
                EmiType.STANDARD
            )
        }

        // Update selected state in the models
        allNoCostPlans.forEach { it.isSelected = false }
        // Every plan of both types is cleared first, so a selection made under the other card type
        // does not stay marked.
        allStandardPlans.forEach { it.isSelected = false }

        allNoCostPlans.find { it.id == id }?.isSelected = true
        // Only the matching plan is marked; the shared objects make this visible to the adapter
        // after the refresh below.
        allStandardPlans.find { it.id == id }?.isSelected = true

        // Update the adapter to reflect selection
        findViewById<RecyclerView>(R.id.recycler_view).adapter?.notifyDataSetChanged()

        // Show/hide disclaimer based on selected plan
        val disclaimerContainer = findViewById<LinearLayout>(R.id.disclaimer_text_container)
        val disclaimerText = findViewById<UCTextView>(R.id.disclaimer_text)

        // Hidden first so the previous bank's disclaimer does not linger when the new bank has
        // none.
        disclaimerContainer.visibility = View.GONE

        // Show the disclaimer of the bank that offers the selected plan
        val selectedBankModel = emiPlans?.find { bank ->
            bank.emiOptions.noCostEmis?.any { it.id == id } == true ||
            bank.emiOptions.standardEmis?.any { it.id == id } == true
        }

        // TextUtils.isEmpty treats both null and an empty string as no disclaimer.
        if (selectedBankModel != null && !TextUtils.isEmpty(selectedBankModel.disclaimer)) {
            disclaimerContainer.visibility = View.VISIBLE
            disclaimerText.text = selectedBankModel.disclaimer
        }
    }

    /**
     * With null data it returns without setting a result or finishing, so the user stays on this
     * screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null) return

        // A stored card takes priority over an added card. If neither is present, the screen
        // finishes without calling setResult, so the caller gets the default cancelled result.
        if (requestCode == 606) {
            // Handle selection from EmiCardsActivity
            val selectedCard = data.getParcelableExtra<StoredCard?>("RESULT_STORED_CARD")
            val addCard = data.getParcelableExtra<AddCard?>("RESULT_ADD_CARD")
            
            if (selectedCard != null) {
                // Pass back both the selected plan and the stored card
                val resultIntent = Intent().apply {
                    putExtra("RESULT_SELECTED_EMI_PLAN", selectedEmiPlan)
                    putExtra("RESULT_STORED_CARD", selectedCard)
                }
                setResult(Activity.RESULT_OK, resultIntent)
            } else if (addCard != null) {
                // Pass back both the selected plan and the add card
                val resultIntent = Intent().apply {
                    putExtra("RESULT_SELECTED_EMI_PLAN", selectedEmiPlan)
                    putExtra("RESULT_ADD_CARD", addCard)
                }
                setResult(Activity.RESULT_OK, resultIntent)
            }
            finish()
        }
    }

    /**
     * Both getters go through the lazy fields, so their first call is what reads the intent
     * extras.
     */
    fun getEmiPlansResponse(): EmiPlansResponseModel = emiPlansResponseLazy
    fun getStoredCards(): ArrayList<StoredCard>? = storedCardsLazy
}
