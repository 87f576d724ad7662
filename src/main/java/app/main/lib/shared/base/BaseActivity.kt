package app.main.lib.shared.base

import androidx.appcompat.widget.Toolbar
import com.welbevia.welbevia.ucshared.base.UcBaseActivity

/** A screen on the app's base activity whose toolbar is its action bar. */
abstract class BaseActivity : UcBaseActivity() {
    fun attachToolbar(toolbar: Toolbar) = setToolbar(toolbar)
}
