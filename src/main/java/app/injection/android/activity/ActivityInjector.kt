package app.injection.android.activity

import com.braderia.navigator.Navigator

/** Fills a screen's fields from its intent through its Binder (Navigator). */
object ActivityInjector {
    fun inject(activity: Any) = Navigator.bind(activity)
}
