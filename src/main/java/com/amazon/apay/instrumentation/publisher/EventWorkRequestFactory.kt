/*
 * Builds WorkManager one-time requests for a given worker class. Each request runs only while a
 * network connection is available. It carries the event file UUID and the client identity fields
 * from ClientSdkData as input data.
 */
package com.amazon.apay.instrumentation.publisher

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker

import com.amazon.apay.instrumentation.model.ClientSdkData

internal class EventWorkRequestFactory(private val clientSdkData: ClientSdkData) {
    private val workManager = WorkManager.getInstance(clientSdkData.context)

    /**
     * Returns the builder rather than a built request, so the caller can add more settings and
     * then build and enqueue it. The worker reads its values back through the "event" and client
     * keys.
     */
    fun buildEventRequest(
        eventWorkerRequest: Class<out Worker>,
        eventFileUuid: String
    ): OneTimeWorkRequest.Builder {
        return OneTimeWorkRequest.Builder(eventWorkerRequest)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInputData(
                Data.Builder()
                    .putString("event", eventFileUuid)
                    .putString("clientId", clientSdkData.clientId)
                    .putString("clientSdkName", clientSdkData.appName)
                    .putString("clientSdkVersion", clientSdkData.appVersion)
                    .putString("clientAdditionalMetadata", clientSdkData.appMetadata)
                    .build()
            )
    }
}
