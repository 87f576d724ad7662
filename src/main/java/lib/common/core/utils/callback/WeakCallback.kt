package lib.common.core.utils.callback

import com.welbevia.postoffice.client.ResponseCallback
import java.lang.ref.WeakReference

/**
 * A response callback that holds its target weakly: a result arriving after the target is gone
 * finds weakTarget() empty.
 */
abstract class WeakCallback<T, R>(target: T) : ResponseCallback<R> {
    private val reference = WeakReference(target)

    fun weakTarget(): WeakReference<T> = reference
}
