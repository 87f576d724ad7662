/*
 * Defines the two log levels, which Gson writes as lowercase "error" and "info".
 */
package com.welbevia.welbevia.ucshared.log

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class LogLevel {
    @Expose
    @SerializedName("error")
    ERROR,
    @Expose
    @SerializedName("info")
    INFO
}
