/*
 * Coroutine that reports its own failure through its context's exception handling.
 */
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

open class l1(
        parentContext: CoroutineContext,
        active: Boolean
) : AbstractCoroutine<Unit>(parentContext, true, active) {
    public override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        // Returning true tells the job machinery that the exception has been handled.
        return true
    }
}
