/*
 * Tests the two EMI screens together. The plans screen lists the credit plans from the parsed
 * response and, once one is picked, starts the cards screen for a result. The cards screen shows
 * only the stored cards of the plan's bank and returns the one picked. The test hands that result
 * back to the plans screen, which sets its own result holding both plan and card. The second test
 * opens the cards screen directly and checks that continuing without a card keeps it open.
 */
package com.welbevia.welbevia.payments.emi

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welbevia.welbevia.payments.R
import com.welbevia.welbevia.payments.manage_payment_options.model.EmiPlansResponseModel
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Paying by EMI: a credit plan is picked, then a stored card of the plan's bank; both go back to the payment screen. */
@RunWith(RobolectricTestRunner::class)
class EmiPlansActivityTest {
    /**
     * The debit plan hdfc9d is the one plan the list must leave out; the disclaimer belongs only
     * to the first bank.
     */
    private val plans = Gson().fromJson("""{"banks":[
        {"bank_code":"HDFC","bank_name":"HDFC Bank","disclaimer":"Interest is refunded as cashback","emi_options":{
          "no_cost_emis":[{"id":"hdfc3","description":"3 months","subtitle":"₹333/month","card_type":"credit","tenure":"3"}],
          "standard_emis":[{"id":"hdfc9d","description":"9 months","card_type":"debit","tenure":"9"}]}},
        {"bank_code":"ICICI","bank_name":"ICICI Bank","emi_options":{
          "standard_emis":[{"id":"icici6","description":"6 months","card_type":"credit","tenure":"6"}]}}]}""",
        EmiPlansResponseModel::class.java)
    /**
     * One stored card per bank, told apart by issuing_bank_code, the field the cards screen
     * filters on.
     */
    private val cards = Gson().fromJson("""[
        {"gatewayId":1,"storedCard":{"card_bin":"411111","issuing_bank_code":"HDFC","name_on_card":"Asha"}},
        {"gatewayId":1,"storedCard":{"card_bin":"522222","issuing_bank_code":"ICICI","name_on_card":"Ravi"}}]""",
        Array<StoredCard>::class.java).toCollection(ArrayList())

    @Test
    fun aPlanAndACardOfItsBankGoBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EmiPlansActivity::class.java)
            .putExtra("INTENT_EMI_PLANS", plans).putParcelableArrayListExtra("INTENT_STORED_CARDS", cards)
        val screen = Robolectric.buildActivity(EmiPlansActivity::class.java, intent).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount) // credit plans only: HDFC's no-cost and ICICI's standard

        // Proceeding before a plan is chosen only shows the select-a-plan toast.
        screen.get().findViewById<LinearLayout>(R.id.proceed_button).performClick()
        assertEquals(screen.get().getString(R.string.select_emi_plan), ShadowToast.getTextOfLatestToast())
        // Picking hdfc3 shows its bank's disclaimer.
        screen.get().onEmiPlanSelected("hdfc3")
        assertEquals("Interest is refunded as cashback", screen.get().findViewById<android.widget.TextView>(R.id.disclaimer_text).text)
        screen.get().findViewById<LinearLayout>(R.id.proceed_button).performClick()

        // Proceeding with a plan starts the cards screen for a result; its intent is reused to
        // build that screen.
        val cardsIntent = shadowOf(screen.get()).nextStartedActivityForResult
        val cardsScreen = Robolectric.buildActivity(EmiCardsActivity::class.java, cardsIntent.intent).setup().get()
        val rows = cardsScreen.findViewById<LinearLayout>(R.id.cards_container)
        assertEquals(1, rows.childCount) // only the HDFC card
        // The single row is the card issued by the plan's bank, the one named Asha.
        rows.getChildAt(0).performClick()
        cardsScreen.findViewById<LinearLayout>(R.id.llContinue).performClick()
        val picked = shadowOf(cardsScreen).resultIntent

        // Delivers the cards screen's result to the plans screen as onActivityResult would, under
        // the request from the started intent.
        shadowOf(screen.get()).receiveResult(cardsIntent.intent, Activity.RESULT_OK, picked)
        val result = shadowOf(screen.get()).resultIntent
        val plan = result.getParcelableExtra<EmiPlan>("RESULT_SELECTED_EMI_PLAN")!!
        assertEquals("hdfc3" to "HDFC", plan.planId to plan.bankCode)
        // NO_COST, because hdfc3 is listed under no_cost_emis.
        assertEquals(EmiType.NO_COST, plan.emiType)
        assertEquals("Asha", result.getParcelableExtra<StoredCard>("RESULT_STORED_CARD")!!.storedCard!!.nameOnCard)
    }

    @Test
    fun continueWithoutACardKeepsTheCardsScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EmiCardsActivity::class.java)
            .putExtra("INTENT_EMI_PLANS", plans).putParcelableArrayListExtra("INTENT_STORED_CARDS", cards)
            .putExtra("INTENT_SELECTED_EMI_PLAN", EmiPlan("icici6", "6 months", null, null, null, null, null, "ICICI", "6", null, null, EmiType.STANDARD))
        val cardsScreen = Robolectric.buildActivity(EmiCardsActivity::class.java, intent).setup().get()
        cardsScreen.findViewById<LinearLayout>(R.id.llContinue).performClick()
        assertFalse(cardsScreen.isFinishing)
        assertEquals(cardsScreen.getString(R.string.payment_select_error), ShadowToast.getTextOfLatestToast())
        // No result is set, so the payment screen would get nothing back.
        assertNull(shadowOf(cardsScreen).resultIntent)
    }
}
