package platform.shared.app.utils.callbacks

import com.welbevia.postoffice.client.ResponseCallback
import java.lang.ref.WeakReference

/**
 * A response callback that holds the object it reports to weakly (weakReference()).
 */
abstract class WeakResponseCallback<T, R>(obj: Any?) : ResponseCallback<R> {
    @Suppress("UNCHECKED_CAST")
    private val reference = WeakReference(obj as T?)

    fun weakReference(): WeakReference<T?> = reference
}
