package app.core.features.common.base

import androidx.appcompat.widget.Toolbar
import com.welbevia.welbevia.ucshared.base.UcBaseActivity

/** The login screens' base screen: the app's UcBaseActivity. */
abstract class BaseActivity : UcBaseActivity() {
    fun setupToolbar(toolbar: Toolbar) = setToolbar(toolbar)
}
