/*
 * Abstract base pairing a fixed integer task type with Parcelable metadata that subclasses
 * serialize to bytes.
 */
package com.welbevia.welbevia.ucshared.models.persistance.download_task

import android.os.Parcelable

abstract class BaseTask <T : Parcelable>(private val taskType: Int){

    fun getTaskType() = taskType
    abstract fun getTaskMetaData(): T?
    abstract fun serialize(taskMetaData: T?) : ByteArray?
}
