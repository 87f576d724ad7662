/*
 * Handles a downloaded file in one of two ways. It either opens the file in another app through a
 * FileProvider content URI, or unpacks an over-the-air React bundle archive into
 * filesDir/react_bundles/<version>. When unpacking, it checks index.android.bundle against the
 * checksum given in the remote OTA JSON and reports each failure to the DownloadCallback. A shared
 * hasException flag decides whether success is reported at the end. Old bundle folders are pruned
 * only after a successful unzip.
 */
package com.welbevia.reactnative.core.resourceviewer

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.downloader.Downloader
import com.welbevia.reactnative.utils.ChecksumValidator
import com.welbevia.reactnative.utils.enums.OtaStatus
import com.welbevia.reactnative.utils.isExistingDirectory
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.io.deleteRecursively
import kotlin.io.readBytes

class ResourceViewer(
    val context: Context
) : ResourceHandler {

    /**
     * Resolved from the application singleton on first use, so the application must be created
     * before any logging happens here.
     */
    val loggerPlugin: LoggerPlugin by lazy { UcReactApplication.getInstance().loggerPlugin }

    /**
     * Compares folder names as strings with the downloaded version and with the int stored under
     * previous_ota_bundle_version (default 0, giving "0"); for example, with folders 3, 4 and 5,
     * previous 4 and downloaded 5, only folder 3 is deleted.
     */
    fun cleanupBundles(downloadedBundleVersion: String) {
        try {
            val prefPlugin = UcReactApplication.getInstance().preferencePlugin
            val previousBundleVersion = prefPlugin.getInt("previous_ota_bundle_version", 0).toString()
            val extraParams = "current bundle version is $previousBundleVersion and downloaded version is $downloadedBundleVersion"
            val reactBundlesParentDirectory = File(context.filesDir, "react_bundles")
            if (reactBundlesParentDirectory.isExistingDirectory()) {
                val fileList = reactBundlesParentDirectory.listFiles()
                // listFiles returns null when the directory cannot be read, which takes the run
                // branch below.
                fileList?.apply {
                    // Only clean up when more than two bundle folders exist
                    if (this.size > 2) {
                        forEach { file ->
                            // Keep the downloaded and the previous bundle versions, delete the rest
                            if (file.name != downloadedBundleVersion && file.name != previousBundleVersion) {
                                // deleteRecursively returns false if any part fails, so a folder
                                // may be left partly deleted.
                                val fileDeleted = file.deleteRecursively()
                                if (fileDeleted) {
                                    loggerPlugin.logInfo(this@ResourceViewer,
                                        "cleanupBundles: file with name ${file.name} deleted successfully with info -> $extraParams")
                                } else {
                                    loggerPlugin.logException(Exception("cleanupBundles: file with name ${file.name} not deleted -> $extraParams"))
                                }
                            }
                        }
                    }
                } ?: run {
                    loggerPlugin.logException(Exception("cleanupBundles: list of files in react bundle folder is null -> $extraParams"))
                }
            } else {
                loggerPlugin.logException(Exception("cleanupBundles: reactBundlesParentDirectory does not exist -> $extraParams"))
            }
        } catch (e: Exception) {
            loggerPlugin.logException(Exception("error while deleting bundles -> $e"))
        }
    }

    /**
     * remoteBundleOTAInfo and downloadedBundleVersion matter only for UNZIP, while OPEN uses just
     * the file name and callback.
     */
    fun handleResource(
        fileName: String,
        action: ResourceHandler.ResourceAction,
        downloadCallback: Downloader.DownloadCallback?,
        remoteBundleOTAInfo: JSONObject?,
        downloadedBundleVersion: String
    ) {
        when (action) {
            ResourceHandler.ResourceAction.OPEN -> {
                openFile(fileName, downloadCallback)
            }

            ResourceHandler.ResourceAction.UNZIP -> {
                // The archive itself must already sit inside this version folder, because unzip
                // reads it from targetDirectory/fileName.
                val folderToUnzipFilesTo = context.filesDir.toString() + "/react_bundles/" + downloadedBundleVersion
                unzip(fileName = fileName, targetDirectory = folderToUnzipFilesTo, downloadCallback = downloadCallback, remoteBundleOTAInfo, downloadedBundleVersion)
            }
        }

    }

    /**
     * Only ActivityNotFoundException is caught; any exception from getUriForFile, such as a file
     * outside the provider's configured paths, reaches the caller.
     */
    fun openFile(fileName: String, downloadCallback: Downloader.DownloadCallback?) {
        val mimeTypeMap = MimeTypeMap.getSingleton()
        val intent = Intent(Intent.ACTION_VIEW)
        // A new task is required because the context may not be an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Lets the receiving app read the content URI without needing file access of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Used only to derive the extension; for example, "report.pdf" becomes "files/report.pdf",
        // which yields "pdf" and so application/pdf.
        val downloadFilePath = "${context.filesDir.name}/$fileName"
        val file = context.getFileStreamPath(fileName)
        // Null when the extension is missing or unknown, and the intent is then sent with no type.
        val mimeType = mimeTypeMap.getMimeTypeFromExtension(fileExt(downloadFilePath))
        val uri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", file)
        intent.setDataAndType(uri, mimeType)
        try {
            context.startActivity(intent)
            // Success means an activity was started, not that the file was viewed.
            downloadCallback?.onSuccess()
        } catch (e: ActivityNotFoundException) {
            downloadCallback?.onError(e)
            Toast.makeText(context, "No handler for this type of file.", Toast.LENGTH_LONG).show()
        }
    }

    fun unzip(fileName: String, targetDirectory: String, downloadCallback: Downloader.DownloadCallback?, remoteBundleOTAInfo: JSONObject?, downloadedBundleVersion: String) {
        // Set by every failure path except the two null-checksum branches; finally reads it to
        // decide on onSuccess and cleanup.
        val hasException = AtomicBoolean(false)
        val fileDirectory = File(targetDirectory)
        val filePath: String = targetDirectory + "/" + fileName

        // These streams are opened outside the try, so a missing archive throws to the caller
        // without any callback.
        val inputStream = FileInputStream(File(filePath))
        val bufferedInputStream = BufferedInputStream(inputStream)
        val zipInputStream = ZipInputStream(bufferedInputStream)
        try {
            val buffer = ByteArray(8192)
            // Canonical paths resolve ".." and links. For example, an entry "../x" resolves
            // outside the target and is rejected.
            val canonicalTargetPath = fileDirectory.canonicalPath

            var ze: ZipEntry? = zipInputStream.nextEntry
            while (ze != null) {
                val name: String = ze.name
                val file = File(fileDirectory, name)
                val canonicalFilePath = file.canonicalPath
                // The separator suffix stops a sibling such as ".../52" from passing as if it were
                // inside ".../5".
                if (canonicalFilePath != canonicalTargetPath &&
                    !canonicalFilePath.startsWith(canonicalTargetPath + File.separator)) {
                    throw SecurityException("Zip entry is outside of the target directory: $name")
                }
                // A directory entry is created itself; for a file entry its parent is created,
                // since entries may come without their directory entries.
                val dir = if (ze.isDirectory) file else file.parentFile
                loggerPlugin.logInfo(this@ResourceViewer, "dir $dir file $file")
                if (!dir.isDirectory && !dir.mkdirs()) {
                    throw FileNotFoundException("Failed to ensure directory: " + dir.absolutePath)
                }
                if (!ze.isDirectory) {
                    // Overwrites any existing file with the same name.
                    val fout = FileOutputStream(file)
                    try {
                        var count: Int
                        // read returns -1 at the end of the current entry, not the end of the
                        // archive.
                        while (zipInputStream.read(buffer).also { count = it } != -1) {
                            fout.write(buffer, 0, count)
                        }
                    } catch (e: Exception) {
                        hasException.set(true)
                        downloadCallback?.onFailure(e, OtaStatus.OTA_UNZIP_EXCEPTION)
                        e.printStackTrace()
                    } finally {
                        /* if any read error occurs */
                        fout.close()
                    }

                    // With remote info present, every non-directory entry other than
                    // index.android.bundle counts as a failure. For example, an archive holding
                    // index.android.bundle and assets/a.png fails on a.png.
                    remoteBundleOTAInfo?.apply {
                        if (!file.isDirectory && file.name == "index.android.bundle") {
                            // The whole bundle is read into memory to compute its checksum.
                            val bundleBytes = file.readBytes()
                            loggerPlugin.logInfo(this@ResourceViewer, "react bundle is $file and $bundleBytes")
                            val bundleChecksumInfo: JSONObject? = this.optJSONObject("bundle_checksum_info")
                            loggerPlugin.logInfo(this@ResourceViewer, " bundleChecksumInfo is $bundleChecksumInfo " )
                            // optString returns an empty string for a missing key, so these values
                            // are null only when bundle_checksum_info is absent.
                            val bundleChecksum: String? = bundleChecksumInfo?.optString("checksum")
                            val checksumType: String? = bundleChecksumInfo?.optString("checksum_type")
                            loggerPlugin.logInfo(this@ResourceViewer, "bundleChecksum is $bundleChecksum and checksumType is $checksumType  ")
                            when {
                                bundleChecksum == null -> {
                                    logBundleOTAError("checksum value for bundle is null", downloadCallback)
                                }
                                checksumType == null -> {
                                    logBundleOTAError("checksumType value for bundle is null", downloadCallback)
                                }
                                else -> {
                                    val checksumValidator = ChecksumValidator()
                                    // Validation runs only when calculateChecksum returns a value
                                    // for the given algorithm name.
                                    checksumValidator.calculateChecksum(file = bundleBytes, algorithm = checksumType)?.let { calculatedBundleChecksum ->
                                        if (checksumValidator.validateChecksum(remoteChecksum = bundleChecksum, calculatedChecksum = calculatedBundleChecksum)) {
                                            loggerPlugin.logInfo(this@ResourceViewer, "checksum for bundle is same")
                                        } else {
                                            hasException.set(true)
                                            logBundleOTAError("Checksum for BUNDLE is different, calculated bundle checksum is $calculatedBundleChecksum and remote bundle checksum is $bundleChecksum", downloadCallback)
                                        }
                                    }
                                }
                            }
                        } else {
                            hasException.set(true)
                            val errorMsg = "downloaded bundle name - ${file.name} does not match the expected value - index.android.bundle"
                            logBundleOTAError(errorMsg, downloadCallback)
                        }
                    }
                }
                // Moves to the next entry; nextEntry also closes the current one.
                ze = zipInputStream.nextEntry
            }
        } catch (e: Exception) {
            hasException.set(true)
            downloadCallback?.onFailure(e, OtaStatus.OTA_UNZIP_EXCEPTION)
            e.printStackTrace()
        } finally {
            // Closing the zip stream also closes the buffered and file streams it wraps.
            zipInputStream.close()
            if (!hasException.get()) {
                downloadCallback?.onSuccess()
                // Runs after onSuccess so that the newly unpacked version folder exists and is
                // kept.
                cleanupBundles(downloadedBundleVersion)
            }
        }

    }

    /**
     * Extracts the file extension from the given path.
     *
     * Anything after a "?" is ignored. The extension is the text after the last dot,
     * cut at the first "%" and then at the first "/", in lower case.
     *
     * @param url the path of the file whose extension is to be extracted
     * @return null if there is no extension, else the extension without the dot
     */
    private fun fileExt(url: String): String? {
        // For example, "files/doc.v2/readme" gives "v2/readme" after the last dot, which is then
        // cut at "/" to "v2".
        var ext: String = url
        if (url.indexOf("?") > -1) {
            ext = url.substring(0, url.indexOf("?"))
        }
        return if (ext.lastIndexOf(".") == -1) {
            null
        } else {
            /*Here, potential extension is being taken*/
            var extPot: String? = ext.substring(ext.lastIndexOf(".") + 1)
            // For example, "a.PDF%20x" gives "PDF%20x", then "PDF", and finally "pdf".
            if (extPot?.indexOf("%") ?: -1 > -1) {
                extPot = extPot?.substring(0, extPot.indexOf("%"))
            }
            if (extPot?.indexOf("/") ?: -1 > -1) {
                extPot = extPot?.substring(0, extPot.indexOf("/"))
            }
            extPot?.toLowerCase()
        }
    }

    /**
     * Only reports to the callback with the checksum status, and is also used for wrong entry
     * names; it leaves hasException to its callers.
     */
    private fun logBundleOTAError(exceptionMsg: String, downloadCallback: Downloader.DownloadCallback?){
        downloadCallback?.onFailure(Exception(exceptionMsg), OtaStatus.OTA_BUNDLE_CHECKSUM_EXCEPTION)
    }

}
