/*
 * Runs ResourceDownloadWorker through a freshly initialized WorkManager against StandInServer. A
 * download task is stored in TaskRepository, and then the worker is enqueued and polled until it
 * finishes. A successful download must record its url's hash under its key in
 * WebResourceRepository and clear its task. A failed download must fail the work and leave its
 * task stored.
 */
package com.welbevia.welbevia.core.app_init

import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backendstub.StandInServer
import com.welbevia.welbevia.ucshared.models.persistance.download_task.DownloadMetaData
import com.welbevia.welbevia.ucshared.models.persistance.download_task.DownloadTask
import com.welbevia.welbevia.ucshared.models.persistance.download_task.TaskRepository
import com.welbevia.welbevia.ucshared.models.persistance.web_resources.WebResourceRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResourceDownloadWorkerTest {

    /** Queues one resource download as the app config does and runs the worker until it ends. */
    private fun download(key: String, path: String): Pair<WorkInfo.State, String> {
        val url = StandInServer.shared().baseUrl() + path
        // The task is stored under key and holds the full url the worker fetches.
        runBlocking { TaskRepository.getInstance().insertTask(key, DownloadTask(DownloadMetaData(key, url))) }
        val request = OneTimeWorkRequest.from(ResourceDownloadWorker::class.java)
        // WorkManager outlives each test's app in this JVM: this app gets its own, as a new process's start gives it
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        work.enqueue(request)
        val end = System.currentTimeMillis() + 60_000
        // Polls the work's state every 20 ms for up to 60 seconds, running main looper tasks,
        // until it is finished (succeeded, failed or cancelled).
        while (!work.getWorkInfoById(request.id).get().state.isFinished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Returns the last state seen, which may still be unfinished after a timeout, paired with
        // the url used.
        return work.getWorkInfoById(request.id).get().state to url
    }

    @Test
    fun aQueuedResourceIsSavedUnderItsUrlsHashAndItsTaskDone() {
        val (state, url) = download("policies", "/v2/platform-gateway/consentManagement/getPoliciesForLogin")
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // The stored hash is the Java hashCode of the url string, written as decimal text.
        assertEquals(url.hashCode().toString(), runBlocking { WebResourceRepository.getInstance().findHash("policies") })
        assertEquals(0, runBlocking { TaskRepository.getInstance().getDownloadTasks() }!!.size)
    }

    @Test
    fun aFailedDownloadFailsTheWorkAndKeepsItsTask() {
        val (state, _) = download("missing", "/no/such/resource")
        assertEquals(WorkInfo.State.FAILED, state)
        // A remaining task count of 1 shows that the failed task was kept.
        assertEquals(1, runBlocking { TaskRepository.getInstance().getDownloadTasks() }!!.size)
    }
}
