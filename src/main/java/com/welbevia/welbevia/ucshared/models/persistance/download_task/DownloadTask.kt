/*
 * Download task that holds optional DownloadMetaData and converts it to and from bytes through
 * ParcelUtils, so it can be stored in a TaskEntity.
 */
package com.welbevia.welbevia.ucshared.models.persistance.download_task

import com.welbevia.utilities.ParcelUtils

class DownloadTask(): BaseTask<DownloadMetaData>(TaskType.Download) {

    private var taskMetaData: DownloadMetaData? = null

    constructor(taskMetaData: DownloadMetaData) : this(){
        setTaskMetaData(taskMetaData)
    }

    /**
     * Null bytes give null; otherwise the bytes are rebuilt through the DownloadMetaData CREATOR
     * companion.
     */
    fun deserialize(bytes: ByteArray?): DownloadMetaData? = bytes?.let {
        return ParcelUtils.createFromBytes(bytes, DownloadMetaData)
    }

    fun setTaskMetaData(taskMetaData: DownloadMetaData?) {
        this.taskMetaData = taskMetaData
    }

    override fun getTaskMetaData() = taskMetaData

    /**
     * Serializes the argument rather than the stored field; null gives null.
     */
    override fun serialize(taskMetaData: DownloadMetaData?): ByteArray? = taskMetaData?.let {
        return ParcelUtils.toBytes(it)
    }
}
