/*
 * Walks the modes array in order and appends each mode's rows to one list, so the list follows the
 * server's mode order and, within a card mode, saved cards come before the add-card row. Each mode
 * object is parsed whole into Modes with a single Gson instance. A card mode's stored_cards array
 * is parsed again on its own into Card objects.
 */
package com.welbevia.welbevia.payments.paymentsnew.models

import app.client.consumer.payments.options.models.CodPayment
import app.core.feature.payments.options.items.EmiOption
import app.core.feature.payments.options.items.Netbanking
import app.core.feature.payments.options.items.UpiOption
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welbevia.welbevia.payments.models.Modes
import com.welbevia.welbevia.payments.models.PaymentModes
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card
import com.welbevia.welbevia.payments.paymentsnew.other_models.CodOptions
import org.json.JSONArray

/**
 * The options list's rows from the modes of a getPaymentOptions answer (payment_options.modes): a card mode gives its
 * saved cards and the add-card row, UPI its apps row (when apps are offered) and the UPI id row, net banking its banks
 * row, a wallet mode one row per wallet, EMI its row, cash its cash options (or the mode itself as the one option).
 */
object PaymentOptionRows {

    fun fromModes(modes: JSONArray?): ArrayList<PaymentOption> {
        val rows = ArrayList<PaymentOption>()
        val gson = Gson()
        // A null array gives a range of 0 until 0, so the loop body, and with it the !! on the
        // next line, runs only when modes is non-null; otherwise the result is an empty list.
        for (i in 0 until (modes?.length() ?: 0)) {
            val json = modes!!.getJSONObject(i)
            val mode = gson.fromJson(json.toString(), Modes::class.java)
            // A disabled mode adds no row at all, not even a disabled one.
            if (mode.isDisabled) continue
            // A paymentMode that matches no branch adds nothing; EMI is matched by
            // PaymentOptionsCoreTemplateTypes.EMI.key, the other modes by PaymentModes values.
            when (mode.paymentMode) {
                PaymentModes.card.value -> {
                    // A mode without stored_cards parses "[]", so only the add-card row follows.
                    val cards: List<Card> = gson.fromJson(json.optJSONArray("stored_cards")?.toString() ?: "[]",
                        object : TypeToken<List<Card>>() {}.type)
                    cards.forEach {
                        rows.add(StoredCard(PaymentOptionsTemplateTypes.STORED_CARD, mode.paymentMode, mode.gatewayId, mode.pgName, it,
                            title = it.cardName))
                    }
                    rows.add(AddCard(PaymentOptionsTemplateTypes.ADD_CARD, mode.paymentMode, mode.gatewayId, mode.pgName,
                        title = mode.title, cardSaveInfoText = mode.subtitle))
                }
                PaymentModes.upi.value -> {
                    if (!mode.upiApps.isNullOrEmpty()) {
                        // rows.size is the index this row will take: after two saved cards and the
                        // add-card row it is 3.
                        rows.add(UpiApp(PaymentOptionsTemplateTypes.UPI_APPS, mode.paymentMode, rows.size, mode.title, mode.upiApps,
                            mode.pgName, mode.gatewayId))
                    }
                    rows.add(UpiOption(PaymentOptionsTemplateTypes.ADD_UPI, mode.paymentMode, mode.gatewayId, mode.pgName, mode.title))
                }
                PaymentModes.netbanking.value -> rows.add(Netbanking(PaymentOptionsTemplateTypes.NETBANKING, mode.paymentMode,
                    mode.gatewayId, mode.pgName, mode.title, mode.activeBanks, rows.size))
                PaymentModes.wallet.value -> mode.options?.forEach {
                    rows.add(Wallet(PaymentOptionsTemplateTypes.WALLET, mode.paymentMode, it))
                }
                PaymentOptionsCoreTemplateTypes.EMI.key -> rows.add(EmiOption(PaymentOptionsTemplateTypes.EMI, mode.paymentMode,
                    mode.gatewayId, mode.pgName, mode.title))
                PaymentModes.cod.value -> {
                    // Null or empty codOptions give one option built from the mode's own title and
                    // key.
                    val cash = mode.codOptions.takeUnless { it.isNullOrEmpty() } ?: listOf(CodOptions(title = mode.title, key = mode.paymentMode))
                    cash.forEach { rows.add(CodPayment(PaymentOptionsTemplateTypes.COD, mode.paymentMode, it)) }
                }
            }
        }
        return rows
    }
}
