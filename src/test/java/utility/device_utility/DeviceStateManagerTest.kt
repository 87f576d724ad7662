package utility.device_utility

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backendstub.StandInServer
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.models.appconfig.FeatureFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceStateManagerTest {
    companion object {
        init { StandInServer.shared() }
    }

    /**
     * get() blocks until WorkManager answers, so the state read is current when the assertion
     * runs.
     */
    private fun reportWork() = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        .getWorkInfosForUniqueWork("UpdateDeviceStateWorker").get()

    /**
     * commit() writes synchronously, so the flag is in place before scheduleDeviceStateUpdate
     * runs.
     */
    private fun configSays(enabled: Boolean) = ConfigUtil.getInstance().preferences.edit()
        .putBoolean(FeatureFlag.FEATURE_FLAG_IS_DEVICE_STATE_WORK_MANAGER_ENABLED.key, enabled).commit()

    @Test
    fun theAppConfigSchedulesThePeriodicReportAndCancelsIt() {
        configSays(true)
        DeviceStateManager.scheduleDeviceStateUpdate()
        assertEquals(WorkInfo.State.ENQUEUED, reportWork().single().state)

        configSays(false)
        DeviceStateManager.scheduleDeviceStateUpdate()
        // The cancelled work stays listed under the same unique name, so single() still finds
        // exactly one entry.
        assertEquals(WorkInfo.State.CANCELLED, reportWork().single().state)
    }

    @Test
    fun theReportGoesToTheBackendThroughTheNetworkPlugin() {
        ConfigUtil.getInstance().preferences.edit()
            .putBoolean(FeatureFlag.FEATURE_FLAG_IS_DEVICE_STATE_UPDATE_ENABLED.key, true).commit()
        val store = StandInServer.shared().store
        val sent = System.currentTimeMillis()
        // Reads the store under its lock. A device not in the store yet counts as 0, which is
        // never >= sent, so an older record cannot pass.
        fun reported() = synchronized(store) { (store.devices[CodeUtil.getDeviceId()]?.updatedAt ?: 0) >= sent }
        DeviceStateManager.reportDeviceState()
        // Waits up to 60 seconds. Each round drains the main looper so callbacks queued there can
        // run, then sleeps 10 ms.
        val end = System.currentTimeMillis() + 60_000
        while (!reported() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // Asserts again after the loop, so running out of time fails the test instead of passing
        // quietly.
        assertTrue(reported())
    }
}
