package app.core.consumer.payments.apps

/** UPI apps the payment screen does not offer even when installed (they resolve upi:// but can't pay a merchant). */
object PhoneUtils {
    val excludedUpiPackages: List<String> = listOf("com.android.chrome", "com.google.android.apps.maps")
}
