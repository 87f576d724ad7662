package lib.base.app.common.network

import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import java.lang.ref.WeakReference

/**
 * A response callback that holds its target weakly; an error arrives as onFailure.
 */
abstract class WeakRefCallback<T, R>(target: T) : ResponseCallback<R> {
    val weakReferenceTo = WeakReference(target)

    abstract fun onFailure(error: ResponseErrorModel)

    override fun onError(errorModel: ResponseErrorModel) = onFailure(errorModel)
}
