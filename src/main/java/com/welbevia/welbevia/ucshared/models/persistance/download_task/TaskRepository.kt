/*
 * Singleton gateway that saves tasks to the task table of UCDatabase and rebuilds download tasks
 * from stored rows. The constructor initializes the database before the lazy property first
 * fetches the instance. Insert and remove each build a TaskEntity from the caller's uid, the
 * task's type and its serialized metadata, then pass it to the DAO.
 */
package com.welbevia.welbevia.ucshared.models.persistance.download_task

import android.content.Context
import android.os.Parcelable
import com.welbevia.welbevia.ucshared.base.SingletonHolder
import com.welbevia.welbevia.ucshared.models.uccart.UCDatabase

class TaskRepository private constructor(context: Context) {
    /**
     * This runs before any ucDatabase access, because only the suspend methods touch the lazy
     * property.
     */
    init {
        UCDatabase.initialize(context)
    }

    private val ucDatabase by lazy {
        UCDatabase.getInstance()
    }

    suspend fun getDownloadTasks(): List<DownloadTask>? {
        val checkoutViewEntities = ucDatabase.taskDao().getTasksByType(TaskType.Download)
        return checkoutViewEntities?.let {
            val tasks = mutableListOf<DownloadTask>()
            it.forEach {taskEntity ->
                val downloadTask = DownloadTask()
                // Each row becomes a fresh DownloadTask, and null stored bytes leave its metadata
                // null.
                downloadTask.setTaskMetaData(downloadTask.deserialize(taskEntity.serializedMetaData))
                tasks.add(downloadTask)
            }
            tasks
        }
    }

    suspend fun <T : Parcelable> insertTask(uid: String, task: BaseTask<T>) {
        val entity = TaskEntity(uid, task.getTaskType(), task.serialize(task.getTaskMetaData()))
        ucDatabase.taskDao().upsert(entity)
    }

    suspend fun <T : Parcelable> removeTask(uid: String, task: BaseTask<T>) {
        val entity = TaskEntity(uid, task.getTaskType(), task.serialize(task.getTaskMetaData()))
        ucDatabase.taskDao().delete(entity)
    }

    /**
     * Instances come from this SingletonHolder companion, which takes a Context, because the
     * constructor is private.
     */
    companion object : SingletonHolder<TaskRepository, Context>(::TaskRepository)
}
