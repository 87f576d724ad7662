/*
 * Stateless helpers that read a file's size, resolve a URI's MIME type, map that type to a media
 * category and derive a base name for temporary files.
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.welbevia.plugins.enums.MediaType2
import java.io.File
import java.util.Locale

object AwsUploadUtil {
    private fun getRandomString(length: Int) : String {
        val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789"
        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")
    }

    /**
     * Integer division truncates, so 1500 bytes gives 1 and any file under 1024 bytes gives 0.
     */
    fun getFileSizeInKb(file: File) = file.length() / 1024

    fun getMimeType(context: Context, uri: Uri): String? {
        // Content URIs ask the resolver; other schemes look up the lowercased extension taken from
        // the URI string.
        return when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> context.contentResolver.getType(uri)
            else -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase(Locale.getDefault()))
        }
    }

    fun getSelectedMediaType(mimeType: String?): MediaType2 {
        // Substring checks run in order audio, image, video; null or unmatched types become Doc,
        // e.g. "video/mp4" gives Video.
        return when {
            mimeType?.contains("audio") == true -> MediaType2.Audio
            mimeType?.contains("image") == true -> MediaType2.Image
            mimeType?.contains("video") == true -> MediaType2.Video
            else -> MediaType2.Doc
        }
    }

    // Uses the file name up to the first dot; falls back to a random name if that part is empty or there is no dot.
    fun getTempFileName(originalFile: File): String {
        return try {
            // Without a dot indexOf returns -1 and substring throws, which the catch turns into a
            // random name; "report.v2.pdf" gives "report".
            originalFile.name.substring(0, originalFile.name.indexOf(".", 0)).let {
                return@let if(it.isNotEmpty()) it else getRandomString(10)
            }
        } catch (e: Exception) {
            getRandomString(10)
        }
    }
}
