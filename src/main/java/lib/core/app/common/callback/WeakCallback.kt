package lib.core.app.common.callback

import platform.core.network.callbacks.ResponseCallback
import java.lang.ref.WeakReference

/**
 * A request's callback that holds its owner (a screen) weakly: a screen gone by the time the
 * answer comes is not kept alive for it.
 */
abstract class WeakCallback<O, T>(owner: O) : ResponseCallback<T>() {
    protected val weakRef: WeakReference<O> = WeakReference(owner)
}
