// Stand-in for the Amazon Pay SDK's client identity model, which the registry does not serve.
package com.amazon.apay.instrumentation.model

import android.content.Context

data class ClientSdkData(
    val context: Context,
    val clientId: String,
    val appName: String,
    val appVersion: String,
    val appMetadata: String?
)
