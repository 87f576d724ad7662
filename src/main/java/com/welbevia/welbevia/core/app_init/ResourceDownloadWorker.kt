/*
 * Runs as a WorkManager coroutine job that downloads each pending download task, saves the file in
 * the app cache under a hash of its URL, records it as a web resource and removes the task. doWork
 * handles tasks one at a time: downloadFile suspends until DownloadCallback resumes it with the
 * task key or an exception, and an exception propagates out of doWork. Afterwards the repository
 * is queried again, and any remaining task makes the work ask for a retry.
 */
package com.welbevia.welbevia.core.app_init

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.android.volley.VolleyError
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import com.braderia.kryonet.Kryonet
import com.braderia.kryonet.downloader.DownloadListener
import com.welbevia.welbevia.ucshared.common.web.contentTypes
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.persistance.download_task.DownloadTask
import com.welbevia.welbevia.ucshared.models.persistance.download_task.TaskRepository
import com.welbevia.welbevia.ucshared.models.persistance.web_resources.WebResourceRepository

class ResourceDownloadWorker(appContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(
        appContext,
        workerParameters
    ) {

    override suspend fun doWork(): Result =
        when {
            // runAttemptCount starts at 0, so runs 0, 1 and 2 do work and the fourth run fails at
            // once without downloading.
            runAttemptCount == 3 -> Result.failure()
            else -> {
                // Tasks without metadata are skipped but never removed, so they keep the later
                // check non-empty and lead to retries until the attempt limit.
                TaskRepository.getInstance().getDownloadTasks()?.forEach { resource ->
                    if (resource.getTaskMetaData() == null)
                        return@forEach
                    downloadFile(resource)
                }

                // A null or empty list after the downloads counts as success.
                if (TaskRepository.getInstance().getDownloadTasks()
                        .let { it.isNullOrEmpty().not() }
                )
                    Result.retry()
                else
                    Result.success()
            }
        }

    /**
     * suspendCoroutine turns the listener-based download into a suspending call that returns the
     * task key, which keeps downloads sequential.
     */
    suspend fun downloadFile(resource: DownloadTask): String =
        suspendCoroutine { continuation ->
            Kryonet.getInstance().download(
                resource.getTaskMetaData()!!.getFileUrl(),
                DownloadCallback(continuation = continuation, resource = resource, worker = this)
            )
        }

    private class DownloadCallback(
        private val continuation: Continuation<String>,
        private val worker: ResourceDownloadWorker,
        private val resource: DownloadTask
    ) : DownloadListener {
        override fun onDownloaded(responseHeaders: Map<String, String>, byteArray: ByteArray) {
            try {
                // Keeps only the media type, so "text/html; charset=utf-8" becomes "text/html"; a
                // missing header becomes the text "null" through toString.
                val contentType = responseHeaders["Content-Type"].toString().split(";")[0]
                val inputStream =
                    ByteArrayInputStream(byteArray)
                val cacheDirectory = worker.applicationContext.cacheDir
                //save the downloaded file to internal storage
                val key: String = resource.getTaskMetaData()!!.getFileUrl().hashCode().toString()
                contentTypes.put(
                    key, contentType
                )
                val outputFile = File(cacheDirectory, key
                )
                val out =
                    BufferedOutputStream(FileOutputStream(outputFile))
                //Transfer bytes from response to the new file
                val buffer = ByteArray(1024)
                // Copies in 1024-byte chunks until read returns -1 at the end of the byte array.
                var size = inputStream.read(buffer)
                while (size != -1) {
                    out.write(buffer, 0, size)
                    size = inputStream.read(buffer)
                }
                out.flush()
                out.close()
                inputStream.close()

                // The repository calls run on the IO dispatcher in a scope built from the
                // continuation's context, and resume comes only after saveResource and removeTask
                // return.
                CoroutineScope(continuation.context).launch(Dispatchers.IO) {
                    WebResourceRepository.getInstance().saveResource(
                        resourceKey = resource.getTaskMetaData()!!.getKey(),
                        fileHash = key, mimeType = contentType
                    )
                    TaskRepository.getInstance()
                        .removeTask(resource.getTaskMetaData()!!.getKey(), resource)
                    continuation.resume(resource.getTaskMetaData()!!.getKey())
                }

            } catch (exception: IOException) {
                // Only IOException is caught here; it is reported and then raised in the suspended
                // downloadFile.
                UcSharedLogger.reportException(exception)
                continuation.resumeWithException(exception)
            }
        }

        override fun onErrorResponse(exception: VolleyError?) {
            // A null VolleyError is replaced with a generic Exception, so the continuation is
            // always resumed with a non-null throwable.
            val error = exception ?: Exception("Some error occurred while downloading")
            UcSharedLogger.reportException(error)
            continuation.resumeWithException(error)
        }

    }
}
