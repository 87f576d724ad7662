/*
 * Wraps one log entry as a request body made of a source id, the entry's level and the detail
 * fields, each written by Gson under its JSON key.
 */
package com.welbevia.welbevia.ucshared.log

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.RequestBodyModel

data class UcLogBodyModel(
        @Expose
        @SerializedName("source_id")
        private val sourceId: String,
        @Expose
        @SerializedName("log_level")
        private val logLevel: LogLevel,
        @Expose
        @SerializedName("log_data")
        private val logDataModel: UcLogDataModel
) : RequestBodyModel()
