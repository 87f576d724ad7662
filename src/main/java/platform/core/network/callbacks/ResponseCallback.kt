package platform.core.network.callbacks

/**
 * Receives the outcome of a NetworkRequest on the main thread: the parsed answer or the error.
 */
abstract class ResponseCallback<T> {
    abstract fun onSuccess(responseModel: T)

    abstract fun onError(errorModel: ErrorModel)
}
