/*
 * Hosts the profile fragment as a standalone screen and answers the bottom-navigation listener
 * callbacks on its behalf. Back presses go to the fragment first and then to the back stack.
 * Logout either resets the tab landing flow or returns result code 10 to the caller, and returning
 * from request 102 with a logged-in user closes the screen. Only the home and rewards tab ids are
 * acted on in openNavigationFragment.
 */
package com.welbevia.welbevia.core.bottomnavigation

import android.content.Intent
import android.os.Bundle
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.BottomNavigationProfileFragment
import com.welbevia.welbevia.core.bottomnavigation.fragments.projects.BottomNavigationRewardFragment
import com.welbevia.welbevia.core.bottomnavigation.orion.BottomTabKey
import com.welbevia.welbevia.core.bottomnavigation.orion.TabLandingCoordinator
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.AppUtils
import com.welbevia.welbevia.ucshared.BottomNavigationListener
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl

class ProfileActivity : UcBaseActivity(), BottomNavigationListener {

    companion object {}

    /**
     * Container id used by the base class when adding or replacing fragments in this activity.
     */
    override fun getContainerId(): Int = R.id.fragment_container

    override fun getHomeTabText(title: Int): String {
        return applicationContext.resources.getString(title)
    }

    /**
     * Every tab is reported as selectable, whatever its tag.
     */
    override fun isTabSelectable(tag: Int): Boolean {
        return true
    }

    private var profileFragment: BottomNavigationProfileFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        profileFragment = BottomNavigationProfileFragment()
        val bundle = Bundle()
        // The "handle_back" argument is passed to the profile fragment, and onBackPressed asks
        // that fragment to handle back first.
        bundle.putBoolean("handle_back", true)
        profileFragment?.setArguments(bundle)
        addFragment(profileFragment, true)
    }

    override fun onLogout() {
        // With tab landing active, it logs out through the coordinator's root view and switches to
        // the homescreen tab; if no coordinator instance exists, nothing is done there. Otherwise
        // result code 10 goes to the caller. The activity finishes in both cases.
        if (AppUtils.isTabLandingActive()) {
            val coordinator = TabLandingCoordinator.getInstance()
            coordinator?.let {
                AppUtil.logoutCompletely(it.rootView)
                it.switchToTab(BottomTabKey.HOMESCREEN.value)
            }
        } else {
            setResult(10)
        }

        finish()
    }


    override fun onBackPressed() {
        // The fragment can consume back first. If it does not, the back stack is popped only while
        // more than one entry remains, so the last entry is never popped and the activity closes
        // instead.
        if (profileFragment == null || !profileFragment!!.handleBackPress()) {
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from request 102 with a logged-in user closes this screen.
        if (requestCode == 102 && LoginUtilImpl.isUserLoggedIn()) {
            finish()
        }
    }

    override fun onTabClicked(tab: BottomNavigationTabModel?) {
        // overriden from BottomNavigationListener
    }

    override fun openNavigationFragment(currentTabId: Int) {
        // HOME closes this activity, REWARDS replaces the current fragment with the rewards
        // fragment, and any other tab id is ignored.
        if (currentTabId == BottomNavigationTab.HOME.ordinal) {
            finish()
        } else if (currentTabId == BottomNavigationTab.REWARDS.ordinal) {
            replaceFragment(BottomNavigationRewardFragment(), true)
        }
    }
}
