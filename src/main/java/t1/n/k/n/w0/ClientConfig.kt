package t1.n.k.n.w0

/** This app as the payment gateway knows it. */
object ClientConfig {
    /** The gateway client id the app initiates the gateway SDK with (the payment plugin sends the same). */
    @JvmStatic
    fun clientId(): String = "welbevia_android"
}
