package app.core.features.common.login

/** A login flow's host: told when the OTP is sent for checking, when it fails, and when the user is in. */
interface BaseLoginListener {
    fun onFlowStarted()
    fun onFlowReset()
    fun onContinue()
}
