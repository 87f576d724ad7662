/*
 * Contract for a loggable entry: its readable message text plus its request body.
 */
package com.welbevia.welbevia.ucshared.log

import com.welbevia.welbevia.ucshared.models.postbox.RequestBodyModel

interface UcLogRequest {
    fun getMessageText(): String

    fun toBodyModel(): RequestBodyModel
}
