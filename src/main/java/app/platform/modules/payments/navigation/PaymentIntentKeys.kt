package app.platform.modules.payments.navigation

import app.core.consumer.payments.navigation.ExtraKeys

/** The extra a payment screen takes its PaymentsActivityModel under (the payment screens' one model key). */
object PaymentIntentKeys {
    @JvmStatic
    fun activityModelKey(): String = ExtraKeys.extraKey
}
