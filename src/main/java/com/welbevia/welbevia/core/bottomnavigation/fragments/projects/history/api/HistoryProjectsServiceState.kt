/*
 * Pairs a history-projects loading status with a display message and offers ready-made constants
 * for each status.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.projects.history.api

class HistoryProjectsServiceState(
    val status: Status,
    val message: String
) {

    enum class Status {
        RUNNING, SUCCESS, EMPTY, FAILED
    }

    /**
     * This is not a data class, so running and RUNNING (like FAILED and failed) are distinct
     * instances; compare by status, not by identity.
     */
    companion object {
        val SUCCESS = HistoryProjectsServiceState(Status.SUCCESS, "Success")
        val running = HistoryProjectsServiceState(Status.RUNNING, "Running")
        val RUNNING = HistoryProjectsServiceState(Status.RUNNING, "Running")
        val EMPTY = HistoryProjectsServiceState(Status.EMPTY, "No projects")
        val FAILED = HistoryProjectsServiceState(Status.FAILED, "Something went wrong")
        val failed = HistoryProjectsServiceState(Status.FAILED, "Something went wrong")
    }
}
