/*
 * Downloads a React Native bundle zip through the registered download plugin and stores it on
 * disk. When metadata JSON is present, the zip's checksum is verified before anything is written.
 * When it is absent, the version is read from the URL. The bytes go to
 * filesDir/react_bundles/<version>/react-native-bundle.zip and are then handed to ResourceHandler
 * with the UNZIP action. Failures along this path reach the caller through
 * DownloadCallback.onFailure with an OtaStatus that names the stage.
 */
package com.welbevia.reactnative.core.downloader

import android.content.Context
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.PluginType2
import com.welbevia.plugins.type.DownloadPlugin
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.resourceviewer.ResourceHandler
import com.welbevia.reactnative.utils.ChecksumValidator
import com.welbevia.reactnative.utils.isExistingDirectory
import com.welbevia.reactnative.utils.enums.OtaStatus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONObject

/**
 * Downloader class is responsible for initating the downloading of the file
 * Downloading is done via downloader plugin.
 * After download, file is passed on to [ResourceHandler].
 *
 * @property context Context to be used for creating directory
 */
class Downloader(val context: Context) : DownloaderProvider {
    /**
     * A getter, so the logger is looked up on the application instance on every access rather than
     * stored.
     */
    val loggerPlugin: LoggerPlugin
        get() = UcReactApplication.getInstance().loggerPlugin

    /**
     * Verifies the checksum of the downloaded zip before creating the bundle files.
     */
    @Throws(IOException::class)
    private fun calculateAndVerifyZipChecksum(
        fileData: ByteArray?,
        callback: DownloadCallback?,
        jsonObject: JSONObject,
        bundleUrl: String
    ) {
        // Get zipChecksumInfo json data from jsonObject
        val zipchecksuminfo = jsonObject.optJSONObject("zip_checksum_info")
        this.loggerPlugin.logInfo(
            this,
            "saveResource: zipchecksuminfo is " + zipchecksuminfo + " "
        )
        // With org.json, optString on a missing key yields an empty string, not null. So these
        // values are null only when zip_checksum_info itself is absent.
        val zipChecksum = zipchecksuminfo?.optString("checksum")
        val checksumType = zipchecksuminfo?.optString("checksum_type")
        this.loggerPlugin.logInfo(
            this,
            "saveResource: zipChecksum is " + zipChecksum + " and checksumType is " + checksumType + "  "
        )
        // The checks run in this order, and only the first one that fails is reported. Every
        // failure here carries OTA_ZIP_CHECKSUM_EXCEPTION.
        when {
            zipChecksum == null -> {
                logZipOTAError("checksum value for zip is null", callback)
            }
            checksumType == null -> {
                logZipOTAError("checksumType value for zip is null", callback)
            }
            fileData == null -> {
                logZipOTAError("OTA zip file is null", callback)
            }
            else -> {
                // Calculate the checksum
                val checksumValidator = ChecksumValidator()
                // The checksum_type string from the metadata picks the algorithm. A null result is
                // treated as a failure below.
                val calculatedZipChecksum =
                    checksumValidator.calculateChecksum(fileData, checksumType)
                if (calculatedZipChecksum != null) {
                    val isZipChecksumValid =
                        checksumValidator.validateChecksum(zipChecksum, calculatedZipChecksum)
                    if (isZipChecksumValid) {
                        this.loggerPlugin.logInfo(this, "checksum for zip is same")
                        // Only a matching checksum goes on to write the file and unzip it.
                        createReactBundleFiles(fileData, callback, jsonObject, bundleUrl)
                    } else {
                        logZipOTAError(
                            "Checksum for ZIP is different, calculated zip checksum is $calculatedZipChecksum " +
                                "and remote zip checksum is $zipChecksum",
                            callback
                        )
                    }
                } else {
                    logZipOTAError("Calculated Checksum is null", callback)
                }
            }
        }
    }

    /**
     * Check directory and write files
     */
    @Throws(IOException::class)
    private fun checkVersionDirectoryAndWriteFile(
        dirCreationResponse: Boolean,
        bundleVersionDir: File,
        fileData: ByteArray,
        bundleVersion: String,
        callback: DownloadCallback?
    ) {
        // The flag is the result of File.mkdir for the version directory. False means the
        // directory could not be created, so nothing is written.
        if (dirCreationResponse) {
            writeFile(bundleVersionDir, fileData)
        } else {
            returnOTAError(
                Exception("reactBundlesVersionDirectory not created for bundle version $bundleVersion"),
                OtaStatus.OTA_CREATE_DIRECTORY_EXCEPTION,
                callback
            )
        }
    }

    /**
     * Create react bundles files
     */
    @Throws(IOException::class)
    private fun createReactBundleFiles(
        fileData: ByteArray,
        callback: DownloadCallback?,
        jsonObject: JSONObject?,
        bundleUrl: String
    ) {
        val bundleVersion = if (jsonObject == null) {
            // Version is the trailing run of digits before the last slash of the url
            val indexTillLastSlash = bundleUrl.substringBeforeLast("/")
            var i = indexTillLastSlash.lastIndex
            var value = indexTillLastSlash
            while (i >= 0) {
                if (!Character.isDigit(indexTillLastSlash[i])) {
                    value = indexTillLastSlash.substring(i + 1)
                    break
                }
                i--
            }
            value
        } else {
            jsonObject.optString("version")
        }
        // Both files point into the same react_bundles folder under filesDir, so the version
        // directory is a child of the parent checked here.
        val reactBundlesParentDirectory =
            File(context.filesDir, "react_bundles")
        val reactBundlesVersionDirectory =
            File("${context.filesDir}/react_bundles", bundleVersion)
        if (reactBundlesParentDirectory.isExistingDirectory()) {
            if (reactBundlesVersionDirectory.isExistingDirectory()) {
                // If directory already exists, then directly write the files
                writeFile(reactBundlesVersionDirectory, fileData)
            } else {
                // Create directory for the version of the bundle
                val dirCreationResponse = reactBundlesVersionDirectory.mkdir()
                // Only the version directory is made here because the parent already exists, and
                // File.mkdir creates a single level.
                checkVersionDirectoryAndWriteFile(
                    dirCreationResponse,
                    reactBundlesVersionDirectory,
                    fileData,
                    bundleVersion,
                    callback
                )
            }
        } else {
            // Create react bundles parent directory
            val dirCreationResponse = reactBundlesParentDirectory.mkdir()
            // The parent must be created first, since mkdir on the version directory fails while
            // its parent is missing.
            if (dirCreationResponse) {
                // Now create the version directory for the new bundle version
                val response = reactBundlesVersionDirectory.mkdir()
                checkVersionDirectoryAndWriteFile(
                    response,
                    reactBundlesVersionDirectory,
                    fileData,
                    bundleVersion,
                    callback
                )
            } else {
                returnOTAError(
                    Exception("reactBundlesParentDirectory not created for bundle version $bundleVersion"),
                    OtaStatus.OTA_CREATE_DIRECTORY_EXCEPTION,
                    callback
                )
            }
        }
        // Reached after each directory branch. The version is passed so the handler can find the
        // zip written under that folder.
        handleResource(
            ResourceHandler.ResourceAction.UNZIP,
            callback,
            jsonObject,
            bundleVersion
        )
    }

    /**
     * Handle resource
     */
    @Throws(IOException::class)
    private fun handleResource(
        action: ResourceHandler.ResourceAction,
        callback: DownloadCallback?,
        jsonObject: JSONObject?,
        bundleVersion: String
    ) {
        // The file name must match the one writeFile creates, or the handler will not find the
        // downloaded zip.
        ResourceHandler.factory.getInstance()
            .handleResource(
                "react-native-bundle.zip",
                action,
                callback,
                jsonObject,
                bundleVersion
            )
    }

    /**
     * Used for every metadata and checksum failure, so all of them share
     * OTA_ZIP_CHECKSUM_EXCEPTION.
     */
    private fun logZipOTAError(message: String, callback: DownloadCallback?) {
        returnOTAError(Exception(message), OtaStatus.OTA_ZIP_CHECKSUM_EXCEPTION, callback)
    }

    private fun returnOTAError(
        exception: Exception,
        status: OtaStatus,
        callback: DownloadCallback?
    ) {
        // With a null callback, errors are silently dropped.
        callback?.onFailure(exception, status)
    }

    /**
     * Save resource
     */
    private fun saveResource(
        fileData: ByteArray,
        callback: DownloadCallback?,
        jsonObject: JSONObject?,
        bundleUrl: String
    ) {
        // Any exception raised while verifying, creating directories, writing or handling the
        // resource is turned into OTA_EXCEPTION here instead of propagating into the plugin
        // callback.
        try {
            // The presence of metadata decides whether checksum verification runs. Without it, the
            // bytes are written unchecked.
            if (jsonObject != null) {
                calculateAndVerifyZipChecksum(fileData, callback, jsonObject, bundleUrl)
            } else {
                createReactBundleFiles(fileData, callback, null, bundleUrl)
            }
        } catch (e: Exception) {
            returnOTAError(e, OtaStatus.OTA_EXCEPTION, callback)
        }
    }

    /**
     * Once the download is done , this method is called to create new files in storage for storing the downloaded files.
     *
     * @param file File into which download content is written
     * @param fileData ByteArray of the downloaded content
     */
    @Throws(IOException::class)
    private fun writeFile(file: File, fileData: ByteArray) {
        // create one file
        val filePath =
            File(file, "react-native-bundle.zip")
        // FileOutputStream truncates an existing file, so a re-download of the same version
        // replaces the earlier zip.
        val fos = FileOutputStream(filePath)
        fos.write(fileData)
        fos.close()
    }

    /**
     * Download file
     */
    fun downloadFile(url: String, jsonObject: JSONObject?, callback: DownloadCallback?) {
        // Resolves the download plugin from the registry on each call and casts it, so a missing
        // or different plugin type fails here.
        val downloader: DownloadPlugin = UcReactApplication.getInstance()
            .pluginRegistry.getPlugin(PluginType2.DOWNLOAD) as DownloadPlugin
        downloader.download(
            url,
            "",
            "react-native-bundle.zip",
            context,
            object : PluginCallback<Any, Any> {
                // The plugin's error payload is assumed to be an Exception before being reported
                // as OTA_DOWNLOAD_EXCEPTION.
                override fun error(ex: Any) {
                    callback?.onFailure(ex as Exception, OtaStatus.OTA_DOWNLOAD_EXCEPTION)
                }

                // The success payload must be the raw zip bytes. The original URL is passed along
                // so createReactBundleFiles can take the version from it when jsonObject is null.
                override fun success(fileData: Any) {
                    saveResource(fileData as ByteArray, callback, jsonObject, url)
                }
            }
        )
    }

    /**
     * Interface for callback after downloader response returns.
     */
    interface DownloadCallback {
        /**
         * Within Downloader, only onFailure is ever invoked; onSuccess and onError are left to
         * other callers.
         */
        fun onSuccess()
        fun onError(ex: Exception)
        fun onFailure(ex: Exception, status: OtaStatus)
    }
}
