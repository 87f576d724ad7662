package platform.core.network.callbacks

/**
 * Why a NetworkRequest failed: the HTTP status (0 when no answer came) and the server's message.
 */
open class ErrorModel(val errorCode: Int, val message: String?)
