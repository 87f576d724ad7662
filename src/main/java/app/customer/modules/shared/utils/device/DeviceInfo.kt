/*
 * Returns CodeUtil's device id, fetched anew on every call.
 */
package app.customer.modules.shared.utils.device

import com.welbevia.welbevia.ucshared.CodeUtil

object DeviceInfo {
    fun deviceId(): String = CodeUtil.getDeviceId()
}
