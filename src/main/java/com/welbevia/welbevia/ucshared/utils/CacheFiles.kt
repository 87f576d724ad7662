/*
 * Checks for, or deletes, a named file in the app's external cache directory. Both functions
 * return false for a null name or for any exception, which is first reported through
 * UcSharedLogger.
 */
package com.welbevia.welbevia.ucshared.utils

import android.content.Context
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import java.io.File

fun Context.fileExists(name: String?): Boolean {
    if (name == null) return false
    return try {
        File(this.externalCacheDir, name).exists()

    } catch (e: Exception) {
        UcSharedLogger.reportException(e)
        false
    }
}

fun Context.deleteCachedFile(name: String?): Boolean {
    if (name == null) return false
    val externalCacheDir = this.externalCacheDir
    return try {
        val cachedFile = File(externalCacheDir, name)
        if (cachedFile.exists()) {
            // A file that exists returns delete()'s own result; a missing file returns false
            // without trying to delete.
            cachedFile.delete()
        } else
            false
    } catch (e: Exception) {
        UcSharedLogger.reportException(e)
        false
    }
}
