/*
 * Runs as the periodic WorkManager job that DeviceStateManager schedules, and sends one device
 * state report per run. reportDeviceState catches its own exceptions, so the failure branch here
 * is reached only by exceptions that escape it.
 */
package utility.device_utility.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import utility.device_utility.DeviceStateManager

class UpdateDeviceStateWorker(
    appContext: Context,
    workerParams: WorkerParameters
): CoroutineWorker(appContext, workerParams) {

    companion object {}

    override suspend fun doWork(): Result {
        return try {
            UcSharedLogger.logInfo("UpdateDeviceStateWorker" , "Device State Update using Work Manager")
            DeviceStateManager.reportDeviceState()
            Result.success()
        }catch (e:Exception){
            UcSharedLogger.reportException(e)
            // For periodic work, failure ends only this run, and the job runs again at the next
            // period.
            Result.failure()
        }
    }
}
