/*
 * Builds the fragments shown for native bottom tabs and answers tab callbacks, using the
 * TabLandingCoordinator singleton to switch tabs and reach its root view. createNativePage picks a
 * fragment by the route string in the page config. Logout and navigation requests act only when a
 * coordinator instance exists.
 */
package com.welbevia.welbevia.core.bottomnavigation.orion

import androidx.fragment.app.Fragment

import com.welbevia.welbevia.core.UCApplication
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.BottomNavigationProfileFragment
import com.welbevia.welbevia.core.bottomnavigation.fragments.projects.BottomNavigationRewardFragment
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.BottomNavigationListener
import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabModel
import com.braderia.tabLayout.interfaces.NativePageFactory
import com.braderia.tabLayout.models.TabPageConfig

class BottomTabDataSource : NativePageFactory, BottomNavigationListener {

    override fun createNativePage(pageData: TabPageConfig): Fragment {
        // Routes are compared with BottomTabKey values. Only the profile route registers this
        // object as the fragment's listener, so logout and navigation callbacks come from that
        // fragment alone. Unmatched routes get a profile fragment with no listener.
        return when {
            pageData.route == BottomTabKey.REWARDS.value -> {
                BottomNavigationRewardFragment()
            }
            pageData.route == BottomTabKey.PROFILE.value -> {
                val fragment = BottomNavigationProfileFragment()
                fragment.setBottomNavigationListener(this)
                fragment
            }
            else -> {
                BottomNavigationProfileFragment()
            }
        }
    }

    override fun isTabSelectable(tag: Int): Boolean = true

    override fun onTabClicked(tab: BottomNavigationTabModel?) {}

    /**
     * Clears the session against the coordinator's root view, then switches to the homescreen tab;
     * nothing happens when no coordinator exists.
     */
    override fun onLogout() {
        val instance = TabLandingCoordinator.getInstance()
        instance?.let {
            AppUtil.logoutCompletely(it.rootView)
            it.switchToTab(BottomTabKey.HOMESCREEN.value)
        }
    }

    override fun getHomeTabText(title: Int): String =
        UCApplication.getActivity().applicationContext.resources.getString(title)

    /**
     * Only the rewards tab position is handled: if the rewards tab is already rendered the
     * coordinator switches to it, otherwise the invite-and-refer screen opens from the root view.
     */
    override fun openNavigationFragment(position: Int) {
        if (position == BottomNavigationTab.REWARDS.ordinal) {
            val instance = TabLandingCoordinator.getInstance()
            instance?.let {
                if (it.isTabRendered(BottomTabKey.REWARDS.value)) {
                    instance.switchToTab(BottomTabKey.REWARDS.value)
                } else {
                    it.rootView?.let { activity ->
                        NavigationUtil.startInviteAndReferActivity(activity)
                    }
                }
            }
        }
    }
}
