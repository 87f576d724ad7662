package core.app.features.payments.options.models

import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsTemplateTypes
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps

/** The "more UPI apps" row: every UPI app offered, the row's position (count of rows before it) and its gateway name. */
class MoreUpiOption(
    val type: PaymentOptionsTemplateTypes?,
    val paymentMode: String?,
    val count: Int,
    val gatewayId: String?,
    val upiList: ArrayList<UpiApps>?,
    override val title: String?
) : PaymentOption()
