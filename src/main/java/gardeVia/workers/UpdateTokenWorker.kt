/*
 * Runs as a WorkManager job that fetches the current Firebase Cloud Messaging token and passes it
 * to FireBaseMessagingService.syncToken, tagged with the WORK_MANAGER source. An Error thrown
 * while fetching or while syncing leads to Result.retry, so WorkManager runs the job again. A sync
 * that completes ends the job with success.
 */
package gardeVia.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import com.welbevia.welbevia.ucshared.log.LoggerImpl.logI
import kotlinx.coroutines.tasks.await
import gardeVia.FireBaseMessagingService

class UpdateTokenWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    companion object {
        const val TAG = "UpdateTokenWorker"
        private const val RETRY_LIMIT = 3
    }

    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so runs 0 to 2 try the fetch and the fourth run, at count
        // 3, fails at once without fetching.
        if (runAttemptCount == RETRY_LIMIT) return Result.failure()
        val token = try {
            logI(TAG, "Generate Token request from Work Manager")
            FirebaseMessaging.getInstance().token.await()
        } catch (e: Error) {
            return Result.retry()
        }
        try {
            FireBaseMessagingService.syncToken(
                token,
                FireBaseMessagingService.TokenSource.WORK_MANAGER
            )
            return Result.success()
        } catch (e: Error) {
            // falls through to a retry
        }
        return Result.retry()
    }
}
