package lib.app.modules.shared.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl

/** Whether the address screens are looking a location up (the host shows its loader while true). */
object LoadingIndicator {

    private val loading = MutableLiveData(false)

    @JvmStatic
    fun isLoading(): LiveData<Boolean> = loading

    @JvmStatic
    fun setLoading(isLoading: Boolean) { loading.value = isLoading }

    @JvmStatic
    fun showLoader(show: Boolean) = setLoading(show)

    /** The user's country id, which picks the phone prefix and length. */
    @JvmStatic
    fun countryCode(): String = LocationUtilImpl.countryId
}
