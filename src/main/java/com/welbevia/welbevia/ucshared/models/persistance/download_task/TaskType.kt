/*
 * Source-only IntDef that limits task-type integers to the listed constants; Download, value 0, is
 * the only one.
 */
package com.welbevia.welbevia.ucshared.models.persistance.download_task

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(
    AnnotationRetention.SOURCE
)
@IntDef(
    TaskType.Download
)
annotation class TaskType {
    companion object {
        const val Download = 0
    }
}
