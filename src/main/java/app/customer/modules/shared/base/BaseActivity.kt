package app.customer.modules.shared.base

import androidx.appcompat.widget.Toolbar
import com.welbevia.welbevia.ucshared.base.UcBaseActivity

/** A screen with a page name for its events, on the app's base activity. */
abstract class BaseActivity : UcBaseActivity() {
    abstract fun pageName(): String

    fun setupToolbar(toolbar: Toolbar) = setToolbar(toolbar)
}
