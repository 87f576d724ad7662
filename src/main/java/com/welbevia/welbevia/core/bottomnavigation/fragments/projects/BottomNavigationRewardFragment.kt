/*
 * Hosts the reward tab. It observes the view model's state and swaps a referral or wallet child
 * fragment into a single container, choosing by the screen type the server returned. Logged-out
 * users see a login prompt, and a successful login sends the host activity back to its home tab.
 * Reward data reloads on login, on page refresh, and on view creation when the city key has
 * changed. The binding is set in onCreateView and cleared in onDestroyView, and its getter throws
 * outside that window.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.tabLayout.interfaces.PageHost
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.core.bottomnavigation.fragments.projects.reward.RewardFragmentViewModel
import com.welbevia.welbevia.core.bottomnavigation.fragments.projects.reward.RewardState
import com.welbevia.welbevia.core.bottomnavigation.fragments.projects.reward.RewardTypeEnum
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.databinding.RewardFragmentBinding
import com.welbevia.welbevia.core.referral.invite_referral.bottom_nav.BottomNavigationReferralFragment
import com.welbevia.welbevia.core.wallet_new.BottomNavigationWalletFragment
import com.welbevia.welbevia.ucshared.DefaultNetworkChecker
import com.welbevia.welbevia.ucshared.base.BottomNavigationBaseFragment
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.NoInternetView
import java.lang.ref.WeakReference

class BottomNavigationRewardFragment : BottomNavigationBaseFragment(),
    NoInternetView.RefreshClickListener, PageHost {

    /**
     * Nested rather than inner, so it keeps no reference to the fragment. It reaches the activity
     * only through the given reference and does nothing if that activity is gone or is not a
     * BottomNavigationBaseActivity.
     */
    class LoginResultCallback : LoginCompletionCallback {
        override fun onLoginSkipped(activity: WeakReference<FragmentActivity>, pageSource: String)  = Unit
        override fun onLoginSuccess(activityRef: WeakReference<FragmentActivity>, pageSource: String, bundle: Bundle?) {
            activityRef.get()?.let { it as? BottomNavigationBaseActivity }?.resetToHomeTab()
        }
    }

    /**
     * Scoped to the fragment, not its view, so the last state and response survive view
     * recreation.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[RewardFragmentViewModel::class.java]
    }

    /**
     * Despite its value, this tag is only attached to the wallet child; both tags let later calls
     * find and remove the children.
     */
    val walletFragmentTag = "reward_fragment"
    private val referralFragmentTag = "referral_fragment"
    /**
     * City key seen at the last view creation; null at first, so the first logged-in view creation
     * loads whenever a city key is set.
     */
    private var lastCityKey: String? = null

    /**
     * On success, lastResponse has already been written by the view model, so the screen type is
     * read from the response that produced this state.
     */
    private fun onRewardStateChanged(newState : RewardState) {
        when (newState) {
            RewardState.SuccessState -> {
                showRewardScreen(viewModel.lastResponse?.screenType)
                binding.progressBar.visibility = View.GONE
                binding.noInternetView.hide()
            }
            // The no-internet view doubles as the retry control; its click reaches onRefresh.
            RewardState.ErrorState -> {
                Toast.makeText(activity, getString(StringResources.something_went_wrong), Toast.LENGTH_SHORT)
                    .show()
                binding.progressBar.visibility = View.GONE
                binding.noInternetView.show()
            }
            RewardState.LoadingState -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.noInternetView.hide()
            }
        }
    }

    private fun hideLoginPrompt() {
        binding.loginContainer.visibility = View.GONE

    }

    /**
     * Also sets the header text, since no child fragment is there to supply one.
     */
    private fun showLoginPrompt() {
        binding.loginContainer.visibility = View.VISIBLE
        binding.tvLogin.setOnClickListener { onLoginButtonClick(it) }
        binding.toolbarBinding.headerText.text = getString(StringResources.reward)
    }

    private fun onLoginButtonClick(view: View) {

        // Success is handled by LoginResultCallback, not by this fragment.
        NavigationUtil.startLoginV2(
            WeakReference(requireActivity()),
            "refer",
            LoginResultCallback(),
            102,
            PresentationStyle.BottomSheet,
            LoginHelperModel(null, false, false, false, false, true)
        )
    }

    private fun attachObservers() {
        // Bound to viewLifecycleOwner, so observation stops when the binding is cleared. A
        // recreated view gets the latest state again, and a stored success re-adds the child
        // fragment.
        viewModel.state.observe(viewLifecycleOwner, this::onRewardStateChanged)
    }

    /**
     * Returns the referral child's openBottomSheet result, or false when no referral child is
     * attached. The referral tag is only ever given to a BottomNavigationReferralFragment here, so
     * the cast holds.
     */
    override fun isLoginRequired(): Boolean {
        return if (childFragmentManager.findFragmentByTag(referralFragmentTag) !=null) {
            val referralFragment = childFragmentManager.findFragmentByTag(referralFragmentTag) as BottomNavigationReferralFragment
            (referralFragment).openBottomSheet()
        } else false

    }

    /**
     * Only a login triggers a reload; a logout changes nothing here.
     */
    override fun onLoginStateChanged() {
        if (LoginUtilImpl.isUserLoggedIn()) {
            viewModel.loadRewardType()
        }

    }

    override fun refreshContent() {
        if (getUserVisibleHint()) {
            showLoginPrompt()
        }
        // Removal uses commitAllowingStateLoss so it still runs after the host has saved its
        // state; such a removal is not kept if that state is later restored.
        val walletFragment = childFragmentManager.findFragmentByTag(walletFragmentTag)
        if (walletFragment != null && walletFragment is BottomNavigationWalletFragment) {
            childFragmentManager.beginTransaction().remove(walletFragment)
                .commitAllowingStateLoss()
        }
        val referralFragment = childFragmentManager.findFragmentByTag(referralFragmentTag)
        if (referralFragment != null && referralFragment is BottomNavigationReferralFragment) {
            childFragmentManager.beginTransaction().remove(referralFragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Does not load data. Offline, it shows a toast and the retry view and leaves the login prompt
     * as it was. Online, it shows or hides the prompt by login state.
     */
    fun refreshContent2() {
        if (!DefaultNetworkChecker.isConnected()) {
            Toast.makeText(context, StringResources.no_internet_access, Toast.LENGTH_SHORT).show()
            binding.noInternetView.show()
        } else if (LoginUtilImpl.isUserLoggedIn()) hideLoginPrompt() else showLoginPrompt()

    }

    fun showReferralFragment() {
        val frag = BottomNavigationReferralFragment.newInstance()
        val transaction = childFragmentManager.beginTransaction()
        // replace removes whatever the container holds, so the wallet and referral children are
        // never attached together.
        transaction.replace(ViewIds.fragment_container, frag, referralFragmentTag).commitAllowingStateLoss()
    }

    fun showWalletFragment() {
        val fragment = BottomNavigationWalletFragment.newInstance(null)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(ViewIds.fragment_container, fragment, walletFragmentTag).commitAllowingStateLoss()
    }

    override fun onRefresh() {
        refreshContent2()
    }


    /**
     * A null type, including a missing screen_type, leaves the container unchanged.
     */
    fun showRewardScreen(rte: RewardTypeEnum?) {
        when (rte) {
            RewardTypeEnum.REFERRAL -> showReferralFragment()
            RewardTypeEnum.WALLET -> showWalletFragment()
            else -> Unit
        }
    }

    override fun handleBackPress(): Boolean {
        // The referral child gets first chance at a back press; false lets the host handle it.
        if (childFragmentManager.findFragmentByTag(referralFragmentTag) !=null) {
            val referralFragment = childFragmentManager.findFragmentByTag(referralFragmentTag) as BottomNavigationReferralFragment
            return referralFragment.handleBackPress()
        } else return false
    }

    private var _binding: RewardFragmentBinding? = null
    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RewardFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshContent2()
        binding.noInternetView.setRefreshClickListener(this)
        attachObservers()
        // Example: lastCityKey "a" and cityKey "a" gives no request, so the stored state is
        // reused; cityKey "b" loads, then lastCityKey becomes "b".
        if (LoginUtilImpl.isUserLoggedIn() && lastCityKey != LocationUtilImpl.cityKey) {
            viewModel.loadRewardType()
        }
        // Recorded even when logged out, so a later login relies on onLoginStateChanged to load.
        lastCityKey = LocationUtilImpl.cityKey
    }

    override fun refreshPage() {
        // childFragmentManager throws when the fragment is not attached, hence this guard.
        if (isAdded) {
            refreshContent2()
            if (LoginUtilImpl.isUserLoggedIn()) {
                viewModel.loadRewardType()
            }
            else {
                // Logged out: both children are removed so no reward content stays under the login
                // prompt.
                val walletFragment = childFragmentManager.findFragmentByTag(walletFragmentTag)
                if (walletFragment != null && walletFragment is BottomNavigationWalletFragment) {
                    childFragmentManager.beginTransaction().remove(walletFragment)
                        .commitAllowingStateLoss()
                }
                val referralFragment  = childFragmentManager.findFragmentByTag(referralFragmentTag)
                if(referralFragment != null && referralFragment is BottomNavigationReferralFragment) {
                    childFragmentManager.beginTransaction().remove(referralFragment).commitAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        const val TAG = "BottomNavigationRewardFragment"
    }
}
