/*
 * Caches downloaded web resources as files under the app cache directory. The listener from
 * createResponseListener copies a task's response bytes into a file and records its content type
 * in contentTypes. It then saves the task key, file name and content type through
 * WebResourceRepository.
 */
package com.welbevia.welbevia.ucshared.common.web

import android.content.Context
import com.android.volley.VolleyError
import com.welbevia.welbevia.ucshared.common.ByteResponseListener
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.persistance.download_task.DownloadTask
import com.welbevia.welbevia.ucshared.models.persistance.web_resources.WebResourceRepository
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Content type of each cached resource, keyed by its file name
val contentTypes : HashMap<String,String> = hashMapOf()

fun createResponseListener(context: Context, downloadTask: DownloadTask): ByteResponseListener {
  return object : ByteResponseListener {
    override fun onResponse(responseHeaders: Map<String, String>, response: ByteArray) {
      try {
        // Keeps only the media type before any parameters, so "text/html; charset=utf-8" becomes
        // "text/html"; a missing header gives the string "null".
        val contentType = responseHeaders["Content-Type"].toString().split(";")[0]
        val iStream = ByteArrayInputStream(response)
        val outputDir = context.webResourcesCacheFilePath()
        // Hashing the URL gives a stable name, so a repeat download of the same URL overwrites its
        // file; the name may start with a minus sign.
        val fileName = downloadTask.getTaskMetaData()!!.getFileUrl().hashCode().toString()
        contentTypes[fileName] = contentType
        val outputFile = File(outputDir, fileName)

        val oStream = BufferedOutputStream(FileOutputStream(outputFile))
        val buf = ByteArray(1024)
        var len = iStream.read(buf)
        while (len != -1) {
          oStream.write(buf, 0, len)
          len = iStream.read(buf)
        }
        oStream.flush()
        oStream.close()
        iStream.close()

        // Runs only after the file is fully written and closed.
        GlobalScope.launch(Dispatchers.IO) {
          WebResourceRepository.getInstance().saveResource(downloadTask.getTaskMetaData()!!.getKey(), fileName, contentType)
        }

      } catch (e: IOException) {
        UcSharedLogger.reportException(e)
      }
    }

    override fun onErrorResponse(error: VolleyError?) {}
  }
}

/**
 * Makes the folder on first use.
 */
fun Context.webResourcesCacheFilePath(): File {
  val file = File(cacheDir, "web_resources_cache")
  if (!file.exists()) {
    file.mkdir()
  }
  return file
}
