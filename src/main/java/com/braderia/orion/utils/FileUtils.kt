package com.braderia.orion.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * The file system path behind a uri: the path of a file uri, or the data column a content
 * provider reports; null when the provider keeps no file of its own.
 */
fun getPath(context: Context, uri: Uri): String? {
    if (ContentResolver.SCHEME_FILE == uri.scheme || uri.scheme == null) {
        return uri.path
    }
    return context.contentResolver.query(uri, arrayOf("_data"), null, null, null)?.use { cursor ->
        val column = cursor.getColumnIndex("_data")
        if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
    }
}

/**
 * Copies what a uri holds into the app's cache under its display name, for uris with no file path
 * of their own; null when nothing can be read from it.
 */
fun getFileFromUri(context: Context, uri: Uri): File? {
    val resolver = context.contentResolver
    val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
    } ?: uri.lastPathSegment ?: "upload"
    val input = resolver.openInputStream(uri) ?: return null
    val file = File(context.cacheDir, File(name).name)
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    return file
}
