package platform.shared.app.main.navigation.core.screens

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.platform.main.feature.navigation.screens.launcher.AppNavigator
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.gift_card.AllGiftCardsActivity

/**
 * The screens "my gift cards" opens: login for a result, a home tab, and the gift cards on sale.
 */
object ScreenNavigator {
    @JvmStatic
    fun openLogin(activity: FragmentActivity, source: String, requestCode: Int, fullPage: Boolean) =
        AppNavigator.openLogin(activity, source, requestCode, fullPage)

    @JvmStatic
    fun openBottomNavigationTab(activity: Activity, tab: Int) = NavigationUtil.startBottomNavigationActivity(activity, tab)

    @JvmStatic
    fun openStartGifting(activity: Activity) = activity.startActivity(Intent(activity, AllGiftCardsActivity::class.java))
}
