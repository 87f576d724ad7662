package app.core.features.login.navigation

import android.app.Activity
import com.welbevia.welbevia.core.app_init.OnboardingManager
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.login.UcLoginInfoProvider

/** Where the login hands over to onboarding (location selection), as the app's OnboardingManager does. */
object LoginNavigation {
    /** With the location already set the caller gets RESULT_OK and the screen closes; else [next] runs. */
    fun prepare(activity: Activity, next: () -> Unit) = OnboardingManager.finishOnboardingWithResult(activity, next)

    fun startForResult(activity: Activity, fromLogin: Boolean, requestCode: Int) =
        UcLoginInfoProvider.startLoginActivity(activity, fromLogin, requestCode)

    fun start(activity: Activity, fromLogin: Boolean) = NavigationUtil.startLocationOnboardingActivity(activity, fromLogin)
}
