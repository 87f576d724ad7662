/*
 * Reads facts about a media URI: its size through a read-only file descriptor, and its MIME type
 * from the content resolver or the URL's extension.
 */
package com.welbevia.reactnative.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.FileNotFoundException
import java.util.Locale

@Throws(FileNotFoundException::class)
fun getFileSizeMb(context: Context, uri: String): Long {
  val imagePfd = context.contentResolver.openFileDescriptor(Uri.parse(uri), "r")
  val imageNativeFd = imagePfd?.use { it.statSize } ?: 0
  // Convert image size in bytes to MB
  return imageNativeFd / (1024 * 1024)
}

fun getMimeType(context: Context, uri: Uri): String? {
  val mimeType: String? = if (uri.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
    //If scheme is a content
    context.contentResolver.getType(uri)
  } else {
    //Otherwise resolve by file extension
    val extension: String = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
    // Lowercases the extension, so "JPG" is looked up as "jpg".
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
  }
  return mimeType
}
