package app.core.features.common.services

import androidx.annotation.ColorRes
import com.welbevia.welbevia.ucshared.extras.ToastMessenger

/** Looks up app resources for the login screens (the app's ToastMessenger holds them). */
class ServiceLocator private constructor() {
    fun getColorString(@ColorRes colorId: Int): String = ToastMessenger.getInstance().getColorHex(colorId)

    companion object {
        private val instance = ServiceLocator()

        @JvmStatic
        fun getInstance() = instance
    }
}
