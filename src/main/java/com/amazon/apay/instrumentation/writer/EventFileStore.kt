package com.amazon.apay.instrumentation.writer

import android.content.Context

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Accesses internal storage and writes data to files.
 */
internal class EventFileStore(ctx: Context) {
    private val metricDirectory: File
    private val crashDirectory: File

    /**
     * Constructor
     *
     * @param ctx Context instance.
     */
    init {
        // The mkdir results are ignored, so directories that already exist are kept as they are.
        metricDirectory = File("${ctx.filesDir}/MetricEvent")
        metricDirectory.mkdir()
        crashDirectory = File("${ctx.filesDir}/CrashEvent")
        crashDirectory.mkdir()
    }

    /**
     * Retrieves a list of currently stored files.
     *
     * @return List of file names.
     */
    fun listEvents(eventType: String): MutableList<String> {
        // Any eventType other than "MetricEvent" selects the crash directory. Every method here
        // routes the same way.
        val eventDirectory = if ("MetricEvent" == eventType) metricDirectory else crashDirectory
        // list() returns null if the directory is missing or unreadable, so this throws. An empty
        // directory gives an empty list.
        return eventDirectory.list()!!.toMutableList()
    }

    /**
     * Deletes an existing data file.
     *
     * @param eventName Name to delete.
     * @return True if the file was deleted.
     */
    fun deleteEvent(eventName: String, eventType: String): Boolean {
        val eventDirectory = if ("MetricEvent" == eventType) metricDirectory else crashDirectory
        // Returns false instead of throwing when the file does not exist.
        return File(eventDirectory, eventName).delete()
    }

    /**
     * Renames a data file.
     *
     * @param currFileName File name to rename.
     * @param newFileName  New file name.
     * @return True if file was renamed successfully.
     * @throws Exception If file rename operation fails.
     */
    @Throws(Exception::class)
    fun renameEvent(currFileName: String, newFileName: String, eventType: String): Boolean {
        val fileObj = if ("MetricEvent" == eventType) metricDirectory else crashDirectory
        // renameTo reports failure only through its return value. This turns false into an
        // exception, so the method returns true or throws.
        val successful = File(fileObj, currFileName).renameTo(File(fileObj, newFileName))
        if (!successful) {
            throw Exception(
                "Unable to rename file from $currFileName to $newFileName"
            )
        }
        return successful
    }

    /**
     * Retreives the last modified date of a give file in this directory.
     *
     * @param eventName File to check.
     * @return Epoch timestamp
     */
    fun getLastModified(eventName: String, eventType: String): Long {
        val eventDirectory = if ("MetricEvent" == eventType) metricDirectory else crashDirectory
        // Returns 0 when the file does not exist or cannot be read.
        return File(eventDirectory, eventName).lastModified()
    }

    /**
     * Saves data as a file in internal storage.
     *
     * @param eventName File name to save data to.
     * @param data    String of data to write.
     * @throws Exception If unable to save data file.
     */
    @Throws(Exception::class)
    fun writeEvent(eventName: String, data: String, eventType: String) {
        try {
            val eventDirectory = if ("MetricEvent" == eventType) metricDirectory else crashDirectory
            // Opened in append mode, so writes to an existing name add to the end of the file
            // instead of replacing it.
            FileOutputStream(File(eventDirectory, eventName), true).use { fos ->
                BufferedOutputStream(fos).use { bos ->
                    bos.write(data.toByteArray())
                }
            }
        } catch (ex: IOException) {
            throw Exception(
                "Unable to write data to file with file " +
                        "name: $eventName and data: $data",
                ex
            )
        }
    }

    /**
     * Reads an existing file from internal storage.
     *
     * @param eventName File name to read.
     * @return String buffer containing file data.
     * @throws Exception If unable to read file.
     */
    @Throws(Exception::class)
    fun readEvent(eventName: String, eventType: String): String {
        val buffer = StringBuilder()
        try {
            val eventDirectory = if ("MetricEvent" == eventType) metricDirectory else crashDirectory
            FileInputStream(File(eventDirectory, eventName)).use { fis ->
                BufferedInputStream(fis).use { bis ->
                    var currentByte: Int
                    // read() returns -1 only at end of stream.
                    while (bis.read().also { currentByte = it } != -1) {
                        buffer.append(currentByte.toChar())
                    }
                }
            }
        } catch (ex: IOException) {
            throw Exception(
                "Error occured when trying to read file with file " +
                        "name: $eventName", ex
            )
        }
        return buffer.toString()
    }
}
