package modules.client.app.login

import com.welbevia.welbevia.login.UcLoginView

/**
 * The full-page login screen: the login view the presenter talks to, closed with its result once the
 * user is logged in (written from LoginSignupActivity, its one caller).
 */
interface LoginView : UcLoginView {
    fun finishWithResult()
}
