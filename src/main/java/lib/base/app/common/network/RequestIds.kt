package lib.base.app.common.network

import java.util.UUID

/**
 * A fresh id for a request or a screen opening.
 */
object RequestIds {
    @JvmStatic
    fun create(): UUID = UUID.randomUUID()
}
