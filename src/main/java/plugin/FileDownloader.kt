/*
 * Implements DownloadPlugin through two independent paths. The two-argument download blocks its
 * thread until CodeUtil.downloadImageAsync finishes with IMAGE_CALLBACK, which queues a
 * DownloadTask listener on RequestManager. The five-argument download sends the URL to Kryonet and
 * reports bytes or the Volley error back through the caller's PluginCallback.
 */
package plugin

import android.content.Context
import com.android.volley.VolleyError
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.DownloadPlugin
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.common.ByteResponseListener
import com.welbevia.welbevia.ucshared.common.web.createResponseListener
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.persistance.download_task.DownloadMetaData
import com.welbevia.welbevia.ucshared.models.persistance.download_task.DownloadTask
import com.braderia.kryonet.Kryonet
import com.braderia.kryonet.downloader.DownloadListener
import engine.RequestManager
import kotlinx.coroutines.runBlocking

object FileDownloader: DownloadPlugin() {
    /**
     * The single ImageDownloadAction object, typed as a plain function so it can be passed to
     * downloadImageAsync.
     */
    private val IMAGE_CALLBACK: (imageUrl: String) -> Unit = ImageDownloadAction

    override fun download(url: String?, fileType: String) {
        // runBlocking makes this call synchronous: the calling thread waits on await() until the
        // async download completes or throws.
        runBlocking {
            CodeUtil.downloadImageAsync(url, IMAGE_CALLBACK).await()
        }
    }

    private object ImageDownloadAction : (String) -> Unit {
        override fun invoke(imageUrl: String) {
            // Each URL gets its own DownloadTask, with metadata holding the fixed type
            // "image-jpeg" and the URL.
            val responseListener: ByteResponseListener = createResponseListener(
                UcSharedApplication.getInstance(),
                DownloadTask(DownloadMetaData("image-jpeg", imageUrl)))
            RequestManager.getInstance()
                .enqueueFontDownload(imageUrl, responseListener)
        }
    }

    private fun getResourceDownloadListener(
        iPluginCapabilityListener: PluginCallback<Any, Any>,
        context: Context,
        fileName: String
    ): DownloadListener {
        // Every call creates a fresh listener, so each download reports only to its own
        // PluginCallback.
        return FileDownloader.ResourceDownloadCallback(iPluginCapabilityListener)
    }

    class ResourceDownloadCallback(private val referencedCallback: PluginCallback<Any, Any>) :
        DownloadListener {
        override fun onDownloaded(responseHeaders: Map<String, String>, byteArray: ByteArray) {
            // Response headers are dropped, and only the body bytes reach success.
            referencedCallback.success(byteArray)
        }

        override fun onErrorResponse(error: VolleyError?) {
            UcSharedLogger.logDebug(this, "Download error $error")
            referencedCallback.error(error as Exception)
            error.printStackTrace()
        }
    }

    override fun download(
        url: String?,
        fileType: String,
        fileName: String,
        context: Context,
        iPluginCapabilityListener: PluginCallback<Any, Any>
    ) {
        if (url != null) {
            UcSharedLogger.logDebug(this, "Download Started for url -> $url")
            Kryonet.getInstance()
                .download(url, getResourceDownloadListener(iPluginCapabilityListener, context, fileName))
        } else {
            // With a null URL no request is made, and the PluginCallback receives neither success
            // nor error.
            UcSharedLogger.logDebug(this, "Download not started because url is null")
        }
    }
}
