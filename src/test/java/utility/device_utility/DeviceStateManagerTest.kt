package utility.device_utility

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.models.appconfig.FeatureFlag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceStateManagerTest {

    private fun reportWork() = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        .getWorkInfosForUniqueWork("UpdateDeviceStateWorker").get()

    private fun configSays(enabled: Boolean) = ConfigUtil.getInstance().preferences.edit()
        .putBoolean(FeatureFlag.FEATURE_FLAG_IS_DEVICE_STATE_WORK_MANAGER_ENABLED.key, enabled).commit()

    @Test
    fun theAppConfigSchedulesThePeriodicReportAndCancelsIt() {
        configSays(true)
        DeviceStateManager.scheduleDeviceStateUpdate()
        assertEquals(WorkInfo.State.ENQUEUED, reportWork().single().state)

        configSays(false)
        DeviceStateManager.scheduleDeviceStateUpdate()
        assertEquals(WorkInfo.State.CANCELLED, reportWork().single().state)
    }
}
