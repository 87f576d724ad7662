/*
 * Shows the wallet screen: a cash summary, a rewards list, FAQs, a paged ledger and a referral
 * banner, or a login prompt for logged-out users. onViewCreated builds the Dagger component, whose
 * inject call sets the view model through injectViewModel. Only after that do initViews and
 * attachObservers run, since both read the lateinit view model. initViews first hides every
 * section and starts the load. Each LiveData observer then shows or hides its own section
 * depending on whether its data is null. The binding is only valid between onCreateView and
 * onDestroyView, and every observer is tied to the view lifecycle.
 */
package com.welbevia.welbevia.core.wallet_new

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.databinding.NewUcWalletLayoutBinding
import com.welbevia.welbevia.ucshared.base.UcBaseFragment
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.toggleVisibility
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.welbevia.utilities.NetworkUtils
import java.lang.ref.WeakReference
import javax.inject.Inject

class BottomNavigationWalletFragment : UcBaseFragment(),
    RewardsAdapter.CategoryClickListener {


    /**
     * Set by injectViewModel during component.inject in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ucWalletViewModel: WalletViewModel
    private var _binding: NewUcWalletLayoutBinding? = null
    private val categoryKeys = CategoryKeys()
    /**
     * Non-null accessor over _binding; it throws NullPointerException if used before onCreateView
     * or after onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * The ctaType strings that categoryClicked matches against.
     */
    class CategoryKeys {
        val categoryKey: String = "category"
        val categoryListKey: String = "category_list"
        val allKey: String = "all"
    }

    companion object{
        private val TAG = "BottomNavigationWalletFragment"

        /**
         * The argument key is TAG itself, so newInstance stores the source under the key that
         * initViews later reads to decide on the toolbar.
         */
        @JvmStatic
        val sourceArgumentKey: String get() = TAG

        @JvmOverloads
        fun newInstance(source: String? = null) = BottomNavigationWalletFragment().apply {
            arguments = Bundle().also {
                it.putString(sourceArgumentKey,source)
            }
        }
    }

    /**
     * Called by Dagger's method injection from component.inject(this); ViewModelProvider scoped to
     * this fragment returns the same WalletViewModel instance for as long as the fragment's
     * ViewModelStore lives.
     */
    @Inject
    fun injectViewModel(ucWalletViewModelFactory: WalletViewModelFactory2) {
        ucWalletViewModel =
            ViewModelProvider(this, ucWalletViewModelFactory)[WalletViewModel::class.java]
    }

    private fun attachObservers() {
        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and re-added on the next onViewCreated.
        ucWalletViewModel.walletInfoWaiting.observe(viewLifecycleOwner, ::bindRefreshing)
        ucWalletViewModel.ucCash.observe(viewLifecycleOwner, ::bindSummary)
        ucWalletViewModel.ucRewards.observe(viewLifecycleOwner, ::bindCategorySection)
        ucWalletViewModel.faqs.observe(viewLifecycleOwner, ::bindFaqSection)
        ucWalletViewModel.ledger.observe(viewLifecycleOwner, ::bindSectionTitle)
        // The ledger list and its adapter are wired only for logged-in users; for other users
        // ledgerPages is never observed.
        if(LoginUtilImpl.isUserLoggedIn()) {
            binding.ledgerSection.ledgerRecyclerView.layoutManager = LinearLayoutManager(binding.ledgerSection.ledgerRecyclerView.context)
            val ledgerAdapter = LedgerAdapter(binding.ledgerSection.ledgerRecyclerView.context)
            binding.ledgerSection.ledgerRecyclerView.adapter = ledgerAdapter
            ucWalletViewModel.ledgerPages.observe(viewLifecycleOwner,ledgerAdapter::submitList)
        }
        ucWalletViewModel.ucReferrals.observe(viewLifecycleOwner, ::bindReferrals)
    }

    private fun bindRefreshing(isWaiting: Boolean?) {
        // A null value counts as not waiting, so the refresh spinner stops.
        binding.refreshLayout.setRefreshing(isWaiting ?: false)
    }

    private fun bindSummary(ucCashData: UcCash?) {
        // Null data hides the section, and each text view is then set to null.
        binding.cashSection.root.visibility = if (ucCashData != null) View.VISIBLE else View.GONE
        binding.cashSection.titleText.text = ucCashData?.title
        binding.cashSection.amountText.text = ucCashData?.amount
        binding.cashSection.descriptionText.text = ucCashData?.description
    }

    private fun bindCategorySection(ucRewardsData: UcRewards?) {
        binding.rewardsSection.root.visibility = if (ucRewardsData != null) View.VISIBLE else View.GONE
        binding.rewardsSection.titleView.text = ucRewardsData?.title
        binding.rewardsSection.descriptionView.text = ucRewardsData?.description
        val rewardsList = binding.rewardsSection.rewardsRecyclerView
        // A new adapter replaces the old one on each non-null emission; if rewardsData is null,
        // the previous adapter and rows stay in place.
        if (ucRewardsData?.rewardsData != null) {
            rewardsList.layoutManager = LinearLayoutManager(rewardsList.context)
            rewardsList.adapter = RewardsAdapter(rewardsList.context, ucRewardsData.rewardsData, this)
        }
    }

    private fun bindFaqSection(faqData: Faqs?) {
        binding.faqSection.root.visibility = if (faqData != null) View.VISIBLE else View.GONE
        binding.faqSection.title.text = faqData?.title
        val faqList = binding.faqSection.faqList
        if (faqData?.questions != null) {
            faqList.layoutManager = LinearLayoutManager(faqList.context)
            faqList.adapter = FaqAdapter(faqList.context, faqData.questions)
        }
        // Tapping the section expands or collapses the FAQ list
        binding.faqSection.root.setOnClickListener {
            // Animates the layout change caused by the visibility toggle below, across the whole
            // refresh layout.
            TransitionManager.beginDelayedTransition(binding.refreshLayout)
            val list: View = binding.faqSection.faqList
            AnalyticsHandler.track(AnalyticsTrigger.FaqClicked)
            // Rotation is absolute, so taps alternate the arrow between 270 degrees when collapsed
            // and 360 degrees when expanded, rather than adding to the angle.
            if (list.visibility == View.VISIBLE) {
                list.visibility = View.GONE
                binding.faqSection.arrowIcon.animate().rotation(270.0f).start()
            } else {
                list.visibility = View.VISIBLE
                binding.faqSection.arrowIcon.animate().rotation(360.0f).start()
            }
        }
    }

    private fun bindSectionTitle(ledgerData: Ledger?) {
        binding.ledgerSection.root.visibility = if (ledgerData != null) View.VISIBLE else View.GONE
        binding.ledgerSection.ledgerTitle.text = ledgerData?.title
    }

    private fun bindReferrals(referralData: UcReferrals?) {
        // The image check below overrides this result, so the section ends up visible only when
        // referralData and its image are both non-null.
        binding.referralsSection.root.toggleVisibility(referralData != null)
        if (referralData?.image != null) {
            binding.referralsSection.root.toggleVisibility(true)
            AppUtil.loadPictureInto(binding.referralsSection.referralsImage, referralData.image)
        } else {
            binding.referralsSection.root.toggleVisibility(false)
        }
        // When the title is null or empty, the old text is left and the pulse icon and dotted line
        // are hidden; nothing in this method makes them visible again.
        if (!referralData?.title.isNullOrEmpty()) {
            binding.referralsSection.referralsText.text = referralData?.title
        } else {
            binding.referralsSection.pulseIcon.visibility = View.GONE
            binding.referralsSection.walletDottedLine.visibility = View.GONE
        }
        binding.referralsSection.root.setOnClickListener {
            NavigationUtil.startInviteAndReferActivity(requireContext())
            AnalyticsHandler.track(AnalyticsTrigger.LandToReferralPageClickedWallet)
        }
    }

    fun playReferralAnimation() {
        val imageView = binding.referralsSection.referralsImage
        // With false, each child animation keeps its own DecelerateInterpolator instead of sharing
        // one from the set.
        val animationSet = AnimationSet(false)
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.interpolator = DecelerateInterpolator()
        alphaAnimation.startOffset = 200L
        alphaAnimation.duration = 600L
        animationSet.addAnimation(alphaAnimation)
        val scaleAnimation =
            ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, 1, 0.5f, 1, 0.5f)
        scaleAnimation.interpolator = DecelerateInterpolator()
        scaleAnimation.startOffset = 200L
        scaleAnimation.duration = 600L
        animationSet.addAnimation(scaleAnimation)
        imageView.animation = animationSet
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        _binding = NewUcWalletLayoutBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toast only warns the user; setup and loading continue either way.
        if (!NetworkUtils.isAnyNetworkConnected(getContext()))
            Toast.makeText(getContext(), StringResources.no_internet_access, Toast.LENGTH_SHORT).show()

        // The module receives the current city key, and inject must run before initViews and
        // attachObservers, which both use ucWalletViewModel.
        val component = DaggerWalletComponent.builder()
            .module(WalletModule(LocationUtilFacade.cityKey))
            .build()
        component.inject(this)

        initViews()
        attachObservers()

        // The trigger source is always "home_screen", whatever source argument was passed.
        AnalyticsHandler.send(
            AnalyticsTrigger.LoadWalletScreenLoaded,
            AnalyticsProps.create()
                .setTriggerSource("home_screen")
        )
    }

    /**
     * Also serves as the pull-to-refresh handler, so each refresh hides all sections, reloads,
     * re-registers the listeners and replays the referral animation.
     */
    fun initViews() {
        // Every section starts hidden; for logged-in users the observers bring each one back once
        // its data arrives non-null.
        AppUtil.setVisibilityForViews(
            View.GONE,
            binding.loginSection.root,
            binding.cashSection.root,
            binding.rewardsSection.root,
            binding.faqSection.root,
            binding.ledgerSection.root,
            binding.referralsSection.root)
        if (LoginUtilImpl.isUserLoggedIn()) {
            ucWalletViewModel.loadWalletInfo(LocationUtilFacade.cityKey)
        } else {
            AppUtil.setVisibilityForViews(View.VISIBLE, binding.loginSection.root)
            AppUtil.setVisibilityForViews(View.GONE,
                binding.cashSection.getRoot(),
                binding.rewardsSection.root,
                binding.faqSection.root,
                binding.ledgerSection.root)
            binding.loginSection.loginButton.setOnClickListener {
                // Passes the page source "wallet" and request code 4321; the result is handled by
                // LoginCallback, which holds no reference to this fragment.
                if (getActivity() != null) NavigationUtil.startLoginV2(
                    WeakReference(getActivity()!!),
                    "wallet",
                    LoginCallback(), 4321
                )
            }
            // The logged-out path starts no load, so the spinner is stopped here; the logged-in
            // path relies on the walletInfoWaiting observer instead.
            binding.refreshLayout.setRefreshing(false)
        }

        binding.refreshLayout.setOnRefreshListener {
            initViews()
        }

        playReferralAnimation()
        val bundle = arguments
        // TAG equals sourceArgumentKey, so a fragment created through newInstance with a non-null
        // source hides its toolbar.
        if (bundle != null && bundle.getString(BottomNavigationWalletFragment.TAG) != null) {
            binding.toolbar.setVisibility(View.GONE)
        }
    }

    class LoginCallback : LoginCompletionCallback {
        override fun onLoginSuccess(
            activityRef: WeakReference<FragmentActivity>,
            pageSource: String,
            bundle: Bundle?
        ) {
            // The activity is held weakly and may already be gone; only a
            // BottomNavigationBaseActivity is switched back to its home tab, and any other
            // activity is left unchanged.
            val fragmentActivity = activityRef.get()
            if (fragmentActivity != null && fragmentActivity is BottomNavigationBaseActivity) {
                fragmentActivity.resetToHomeTab()
            }
        }

        /**
         * Skipping login does nothing.
         */
        override fun onLoginSkipped(
            activity: WeakReference<FragmentActivity>,
            pageSource: String
        ) = (Unit)
    }

    override fun categoryClicked(
        rewardsDataTitle: String,
        ctaType: String,
        categoryKey: String,
        displayName: String,
        categoryKeys: List<String>,
        tagText: String
    ) {
        // The click event is sent before the context check, so it is recorded even when the
        // fragment is detached.
        AnalyticsHandler.send(
            AnalyticsTrigger.RewardPanelClickClicked,
            AnalyticsProps.create()
                .setEventSection(rewardsDataTitle)
                .setEventValue(rewardsDataTitle)
        )

        if (getContext() == null) return
        // Only the category list CTA leads anywhere from here
        when (ctaType) {
            // The categoryKeys parameter shadows the field, so this.categoryKeys is the
            // CategoryKeys instance, while the unqualified categoryKeys below is the list passed
            // in.
            this.categoryKeys.categoryKey -> {
            }
            this.categoryKeys.categoryListKey -> {
                NavigationUtil.startViewAllCategoriesActivity(requireActivity(),categoryKeys,displayName)
            }
            this.categoryKeys.allKey -> {
            }
            else -> {
            }
        }
    }


}
