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
import j2.b.y0
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import network.FileDownloader
import platform.commons.base.util.logging.Logger
import platform.commons.base.util.persistence.download.files.CachedFileRepository
import platform.commons.base.util.persistence.download.tasks.DownloadTask
import platform.commons.base.util.persistence.download.tasks.DownloadTaskRepository
import platform.commons.base.util.services.ContentTypeCache
import platform.commons.base.util.services.DownloadListener

class ResourceDownloadWorker(appContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(
        appContext,
        workerParameters
    ) {

    override suspend fun doWork(): Result =
        when {
            // runAttemptCount starts at 0, so the worker gives up on its fourth run, after three
            // retries.
            runAttemptCount == 3 -> Result.failure()
            else -> {
                // Tasks without metaData have no URL and are skipped. Downloads run one after
                // another, each suspending until its callback resumes it. A failed download throws
                // out of doWork and ends the loop.
                DownloadTaskRepository.getInstance().getPendingTasks()?.forEach { resource ->
                    if (resource.metaData == null)
                        return@forEach
                    downloadFile(resource)
                }

                // Pending tasks are queried again. Any still left, such as skipped ones, make
                // WorkManager retry.
                if (DownloadTaskRepository.getInstance().getPendingTasks()
                        .let { it.isNullOrEmpty().not() }
                )
                    Result.retry()
                else
                    Result.success()
            }
        }

    /**
     * Resumes with the task's version on success and throws the download error otherwise.
     */
    suspend fun downloadFile(resource: DownloadTask): String =
        suspendCoroutine { continuation ->
            FileDownloader.getInstance().download(
                resource.metaData!!.url,
                DownloadCallback(continuation = continuation, resource = resource, worker = this)
            )
        }

    private class DownloadCallback(
        private val continuation: Continuation<String>,
        private val worker: ResourceDownloadWorker,
        private val resource: DownloadTask
    ) : DownloadListener {
        override fun onResponse(responseHeaders: Map<String, String>, byteArray: ByteArray) {
            try {
                // Keeps only the media type: "text/html; charset=utf-8" gives "text/html". A
                // missing header becomes the string "null".
                val contentType = responseHeaders["Content-Type"].toString().split(";")[0]
                val inputStream =
                    ByteArrayInputStream(byteArray)
                val cacheDirectory = worker.applicationContext.cacheDir
                //save the downloaded file to internal storage
                val key: String = resource.metaData!!.url.hashCode().toString()
                ContentTypeCache.contentTypes().put(
                    key, contentType
                )
                val outputFile = File(cacheDirectory, key
                )
                val out =
                    BufferedOutputStream(FileOutputStream(outputFile))
                //Transfer bytes from response to the new file
                val buffer = ByteArray(1024)
                // Copies 1 KB at a time. read returns -1 once the byte array is used up.
                var size = inputStream.read(buffer)
                while (size != -1) {
                    out.write(buffer, 0, size)
                    size = inputStream.read(buffer)
                }
                out.flush()
                out.close()
                inputStream.close()

                // The caller resumes only after both repository writes have run.
                j2.b.f.d(CoroutineScope(continuation.context), y0.b()) {
                    CachedFileRepository.getInstance().saveCachedFile(
                        version = resource.metaData!!.version,
                        cacheFilePath = key, contentType = contentType
                    )
                    DownloadTaskRepository.getInstance()
                        .onTaskDownloaded(resource.metaData!!.version, resource)
                    continuation.resume(resource.metaData!!.version)
                }

            } catch (exception: IOException) {
                // Only an IOException resumes the caller with an error here.
                Logger.logException(exception)
                continuation.resumeWithException(exception)
            }
        }

        override fun onError(exception: VolleyError?) {
            // A null VolleyError is replaced so the caller still gets an exception.
            val error = exception ?: Exception("Some error occurred while downloading")
            Logger.logException(error)
            continuation.resumeWithException(error)
        }

    }
}
