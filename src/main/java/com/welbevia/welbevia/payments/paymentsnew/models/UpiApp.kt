package com.welbevia.welbevia.payments.paymentsnew.models

import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps

/**
 * The UPI apps row (pay through an installed UPI app): the apps, the row's position and gateway.
 * UpiAppOption, UpiAppOptionItem, IntentUpi and UpiIntent stand for this class.
 */
class UpiApp(
    val type: PaymentOptionsTemplateTypes?,
    val paymentMode: String?,
    val index: Int,
    override val title: String?,
    val appList: ArrayList<UpiApps>?,
    val pgName: String?,
    val gatewayId: Int = 0
) : PaymentOption()
