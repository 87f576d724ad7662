/*
 * Wraps an exception with two text labels and turns them into one loggable Exception.
 */
package com.welbevia.welbevia.core.appUpgrade

sealed class OTAError(private val exception: Exception,
                      val errorType: String,
                      val mssg: String) {
    class ParseError(exception: Exception, mssg: String, errorType: String = "Parse Error")
        : OTAError(exception, mssg, errorType)

    class UnknownError(
        exception: Exception,
        mssg: String = "Unknown Error",
        errorType: String = "Unknown Type",
    ) : OTAError(exception, mssg, errorType)

    /**
     * Builds a message in the form "type :message with Exception original", where the original
     * exception is rendered with its toString.
     */
    fun toException():Exception {
        return Exception("$errorType :$mssg with Exception $exception")
    }
}
