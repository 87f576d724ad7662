package app.core.features.login

import androidx.lifecycle.LiveData
import com.welbevia.welbevia.login.login_managers.LoginManager
import com.welbevia.welbevia.ucshared.base.StartStopListener
import com.welbevia.welbevia.ucshared.extras.CountriesData
import com.welbevia.welbevia.ucshared.models.LoginSignUpActivityModel

/** What a full-page login screen asks of its presenter. */
interface LoginPresenter : StartStopListener {
    val loginModel: LoginSignUpActivityModel
    fun initialize()
    fun getCurrentCountry(): LiveData<CountriesData?>
    fun selectCountry(country: CountriesData)
    fun setReferralCode(code: String)
    fun requestHint(field: String)
    fun login(request: LoginManager.LoginRequest, type: String)
    fun retry()
    fun verifyOtp(otp: String)
}

/** The login screens' analytics that have no screen of their own. */
object LoginEvents {
    fun onProceed() = com.welbevia.welbevia.login.LoginSignUpEventHandler.trackLoginClicked()
}
