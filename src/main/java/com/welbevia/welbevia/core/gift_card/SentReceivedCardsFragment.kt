/*
 * Shows either the gift cards a user has sent or the ones they have received, with the choice
 * coming from an enum stored in the fragment arguments. The view model is fetched at activity
 * scope, so fragments in the same activity share one instance and its fetched lists. The fragment
 * observes the view model's loading and status LiveData: loading swaps in a shimmer skeleton,
 * SUCCESS redraws the list or an empty state, and FAILURE shows a retry state. Each list is the
 * view model's items followed by fixed help rows that open web pages. For received cards, an
 * add-card dialog reports back through the listener callback, and a successful registration
 * triggers a refetch.
 */
package com.welbevia.welbevia.core.gift_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.welbevia.welbevia.checkout.offers.models.GiftCardItemBaseModel
import com.welbevia.welbevia.checkout.offers.models.GiftCardRedeemItemModel
import com.welbevia.welbevia.core.gift_card.SentReceivedCardsFragment.Companion.FragmentType
import com.welbevia.welbevia.core.gift_card.models.ApplicableGiftCardBaseAdapterModel
import com.welbevia.welbevia.ucshared.models.gift_card.RegisterGiftCardResponseModel
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.welbevia.core.R
import lib.base.app.main.WebUrls
import app.lib.modules.core.adapters.GiftCardAdapter
import app.lib.modules.core.routing.deeplink.handlers.Navigator
import com.welbevia.welbevia.spannableparser.setSpannableText
import com.welbevia.welbevia.ucshared.DefaultNetworkChecker as NetworkUtils
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import androidx.fragment.app.Fragment as BaseAddressFragment
import app.lib.modules.shared.giftcard.RegisterGiftCardDialog
import app.lib.modules.shared.tracking.ScreenSource
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import app.lib.modules.shared.utils.ViewUtils
import app.lib.widgets.toast.ToastUtils

/**
 * Implements the dialog listener so that the RegisterGiftCardDialog created with this fragment can
 * deliver its registration result to onRegisterGiftCardResponse.
 */
class SentReceivedCardsFragment:BaseAddressFragment(),RegisterGiftCardDialog.Listener {
    companion object {

        /**
         * Instances must be created here, because onViewCreated reads the type from the arguments
         * with a non-null assertion and would throw on a fragment built without a bundle.
         */
        fun newInstance(fragmentType: FragmentType): SentReceivedCardsFragment {
            val fragment = SentReceivedCardsFragment()
            val bundle = Bundle()
            // The type is stored by its ordinal and restored in onViewCreated
            bundle.putInt("fragment_type", fragmentType.ordinal)
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * Order is part of the stored format. Since the ordinal is what gets saved, reordering
         * these constants would restore a different type from an existing argument bundle.
         */
        enum class FragmentType {
            SENT_CARDS,
            RECEIVED_CARDS;
        }
    }

    /**
     * Stays null until onViewCreated, and updateCardList draws nothing while it is null.
     */
    private var fragmentType: FragmentType? = null

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sent_received_cards, container, false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Maps the saved ordinal back to a constant. For example, RECEIVED_CARDS is saved as 1 and
        // restored as values()[1].
        fragmentType = FragmentType.values().get(arguments!!.getInt("fragment_type"))
        // The views are configured before the observers are attached, so the recycler view already
        // has its layout manager when the status observer gives it an adapter.
        setupViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Created on first access, which needs an attached activity because of the assertion. Scoping
     * to the activity lets the instance outlive this fragment's view and be shared with sibling
     * fragments. The factory supplies the analytics, login and location helpers.
     */
    private val viewModelLazy: SentReceivedCardsViewModel by lazy {
        val activity = activity!!
        val factory = SentReceivedCardsViewModel.ViewModelFactory(AnalyticsHandler, LoginUtilImpl, LocationUtilImpl)
        ViewModelProvider(activity, factory).get(SentReceivedCardsViewModel::class.java)
    }

    private val viewModel: SentReceivedCardsViewModel
        get() = viewModelLazy

    /**
     * Builds the footer that is appended below every non-empty card list. It holds six entries: a
     * header, then three bullet rows separated by two dividers. Each row opens its web page with
     * the current screen source.
     */
    fun getApplicableGiftCardItems(): List<ApplicableGiftCardBaseAdapterModel> {
        val list = arrayListOf<ApplicableGiftCardBaseAdapterModel>()
        list.add(ApplicableGiftCardBaseAdapterModel.Header(getString(R.string.know_more)))
        list.add(ApplicableGiftCardBaseAdapterModel.BulletItem(getString(R.string.how_it_works), getString(R.string.how_it_works_subtitle)) {
            Navigator.openWebPage(context!!, WebUrls.howItWorksUrl(), ScreenSource.current().toString(), null)
        })
        list.add(ApplicableGiftCardBaseAdapterModel.LightDivider)
        list.add(ApplicableGiftCardBaseAdapterModel.BulletItem(getString(R.string.faqs), getString(R.string.faqs_subtitle)) {
            Navigator.openWebPage(context!!, WebUrls.faqsUrl(), ScreenSource.current().toString(), null)
        })
        list.add(ApplicableGiftCardBaseAdapterModel.LightDivider)
        list.add(ApplicableGiftCardBaseAdapterModel.BulletItem(getString(R.string.terms_and_conditions), getString(R.string.terms_and_conditions_subtitle)) {
            Navigator.openWebPage(context!!, WebUrls.termsUrl(), ScreenSource.current().toString(), null)
        })
        return list
    }

    /**
     * Pull to refresh checks connectivity first. When offline, it only shows a toast. When online,
     * it starts a fetch and clears the spinner at once, leaving progress to the skeleton shown by
     * the loading observer.
     */
    fun setupViews() {
        requireView().findViewById<RecyclerView>(R.id.rv_gift_card).layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            .setOnRefreshListener {
                if (!NetworkUtils.isConnected()) {
                    showNoNetworkToast()
                } else {
                    viewModel.fetchCards()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                }
            }
    }

    /**
     * Called on each SUCCESS status. Every branch hides the empty-state block first, so it only
     * reappears where a branch turns it back on.
     */
    fun updateCardList() {
        when (fragmentType) {
            null -> {}
            FragmentType.RECEIVED_CARDS -> {
                ViewUtils.setVisible(requireView().findViewById<LinearLayout>(R.id.empty_state), visible = false)
                // A list counts as present only when it is both non-null and non-empty. Either of
                // those two failures falls through to the empty state.
                if (viewModel.redeemItems != null && viewModel.redeemItems!!
                        .isNotEmpty()
                ) {
                    ViewUtils.setVisible(
                        requireView().findViewById<RecyclerView>(R.id.rv_gift_card),
                        visible = true
                    )
                    setAdapterItems(
                        viewModel.redeemItems!!,
                        object : GiftCardAdapter.Listener {
                            override fun onAddCardClicked() {
                                showAddCardDialog()
                            }

                            override fun onGiftCardClicked(
                                giftCardItemModel: GiftCardItemBaseModel,
                                view: View,
                                isExpired: Boolean
                            ) {
                                // The cast assumes that every clicked item in the received list is
                                // a redeem model. Any other item type would throw here.
                                val redeemModel = giftCardItemModel as GiftCardRedeemItemModel
                                // A missing card id is tracked as the literal text "null" rather
                                // than skipped.
                                viewModel.trackRedeemClicked(redeemModel.giftCardId ?: "null")
                                // A null category list is passed on as an empty list, so the
                                // service selection always receives a list.
                                showRedeemSheet(redeemModel.categoryList.orEmpty())
                            }
                        }
                    )
                } else {
                    ViewUtils.setVisible(
                        requireView().findViewById<RecyclerView>(R.id.rv_gift_card),
                        visible = false
                    )
                    ViewUtils.setVisible(
                        requireView().findViewById<CachedImageView>(R.id.iv_gc_empty_state),
                        visible = true
                    )
                    requireView().findViewById<UCTextView>(R.id.tv_empty_state_primary).text =
                        getString(R.string.no_gift_cards_found)
                    // Only when the view model reports a footer does the empty state offer ways to
                    // add a card. Otherwise the empty-state block stays hidden from the first step
                    // of this branch, and only the secondary text is hidden.
                    if (viewModel.hasFooter) {
                        ViewUtils.setVisible(
                            requireView().findViewById<LinearLayout>(R.id.empty_state),
                            visible = true
                        )
                        // The markup makes the bracketed phrase a clickable span, and its click
                        // opens the same add-card dialog as the button below.
                        requireView().findViewById<UCTextView>(R.id.tv_empty_state_secondary).setSpannableText(
                            "Already have a gift card? { `Add it from here` < click:true; text-color:#304ffe; font-weight:regular /> }"
                        ) {
                            showAddCardDialog()
                        }
                        // The same button is used as Retry in the failure state. Here its label
                        // and click listener are both replaced, so it now adds a card.
                        requireView().findViewById<UCTextView>(R.id.empty_state_button_text).text = getString(
                            R.string.add_gift_card
                        )
                        requireView().findViewById<LinearLayout>(R.id.empty_state_button)
                            .setOnClickListener {
                                showAddCardDialog()
                            }
                    } else {
                        ViewUtils.setVisible(
                            requireView().findViewById<UCTextView>(R.id.tv_empty_state_secondary),
                            visible = false
                        )
                    }
                }
            }
            // Sent cards are display only. The adapter listener ignores both callbacks, and the
            // empty state never offers to add a card.
            FragmentType.SENT_CARDS -> {
                ViewUtils.setVisible(requireView().findViewById<LinearLayout>(R.id.empty_state), visible = false)
                if (viewModel.giftCardItems != null && viewModel.giftCardItems!!
                        .isNotEmpty()
                ) {
                    ViewUtils.setVisible(
                        requireView().findViewById<RecyclerView>(R.id.rv_gift_card),
                        visible = true
                    )
                    setAdapterItems(viewModel.giftCardItems!!, object : GiftCardAdapter.Listener {
                        override fun onAddCardClicked() {}
                        override fun onGiftCardClicked(
                            giftCardItemModel: GiftCardItemBaseModel,
                            view: View,
                            isExpired: Boolean
                        ) {
                        }
                    })
                } else {
                    ViewUtils.setVisible(
                        requireView().findViewById<RecyclerView>(R.id.rv_gift_card),
                        visible = false
                    )
                    ViewUtils.setVisible(
                        requireView().findViewById<CachedImageView>(R.id.iv_gc_empty_state),
                        visible = true
                    )
                    requireView().findViewById<UCTextView>(R.id.tv_empty_state_primary).text =
                        getString(R.string.no_gift_cards_found)
                    ViewUtils.setVisible(
                        requireView().findViewById<UCTextView>(R.id.tv_empty_state_secondary),
                        visible = false
                    )
                }
            }
        }
    }

    /**
     * Copies the items into a new list before appending the footer, so the view model's list is
     * not changed. A fresh adapter is set on every call.
     */
    fun setAdapterItems(
        items: List<ApplicableGiftCardBaseAdapterModel>,
        callback: GiftCardAdapter.Listener
    ) {
        val adapterItems = ArrayList(items)
        adapterItems.addAll(getApplicableGiftCardItems())
        requireView().findViewById<RecyclerView>(R.id.rv_gift_card).adapter = GiftCardAdapter(adapterItems, callback)
    }


    fun observeViewModel() {
        viewModel.loading.observe(
            this,
            Observer { isLoading ->
                ViewUtils.setVisible(
                    requireView().findViewById<ShimmerFrameLayout>(R.id.skeleton_layout),
                    isLoading == true
                )
                // While loading, both the list and the empty state are hidden. Nothing restores
                // them when loading ends, because that is left to the status observer.
                if (isLoading == true) {
                    ViewUtils.setVisible(
                        requireView().findViewById<RecyclerView>(R.id.rv_gift_card),
                        false
                    )
                    ViewUtils.setVisible(
                        requireView().findViewById<LinearLayout>(R.id.empty_state),
                        false
                    )
                }
            })

        viewModel.status.observe(this, Observer {
            when (it) {
                // SUCCESS redraws from the view model's current lists for this fragment's type.
                SentReceivedCardsViewModel.ResponseStatus.SUCCESS -> {
                    updateCardList()
                }
                // FAILURE hides the list and the empty-state image, then reuses the empty-state
                // texts and button to show an error message with a retry action.
                SentReceivedCardsViewModel.ResponseStatus.FAILURE -> {
                    ViewUtils.setVisible(
                        requireView().findViewById<RecyclerView>(R.id.rv_gift_card),
                        false
                    )
                    ViewUtils.setVisible(
                        requireView().findViewById<LinearLayout>(R.id.empty_state),
                        true
                    )
                    ViewUtils.setVisible(
                        requireView().findViewById<CachedImageView>(R.id.iv_gc_empty_state),
                        false
                    )
                    requireView().findViewById<UCTextView>(R.id.tv_empty_state_primary).text =
                        getString(R.string.something_went_wrong)
                    ViewUtils.setVisible(
                        requireView().findViewById<UCTextView>(R.id.tv_empty_state_secondary),
                        true
                    )
                    requireView().findViewById<UCTextView>(R.id.tv_empty_state_secondary).text =
                        getString(R.string.failure_description)
                    requireView().findViewById<UCTextView>(R.id.empty_state_button_text).text = getString(
                        R.string.retry
                    )
                    // Retry checks connectivity the same way pull to refresh does before fetching
                    // again.
                    requireView().findViewById<LinearLayout>(R.id.empty_state_button)
                        .setOnClickListener {
                            if (!NetworkUtils.isConnected()) {
                                showNoNetworkToast()
                            } else {
                                viewModel.fetchCards()
                            }
                        }
                }
            }
        })
    }

    private fun showNoNetworkToast() {
        ToastUtils.showToast(context, getString(R.string.no_internet_connection))
    }

    /**
     * The dialog is shown in the child fragment manager with this fragment as its listener. The
     * tap is tracked after the dialog is shown.
     */
    private fun showAddCardDialog() {
        RegisterGiftCardDialog.newInstance(this).show(childFragmentManager, RegisterGiftCardDialog.fragmentTag())
        viewModel.trackRegisterCtaClicked()
    }

    // The type argument is accepted but not passed on to the navigator
    fun showRedeemSheet(supportedDenom: List<String>, type: String = "gift_card_list_redeem", title: String = "Select A Service") {
        // The category list becomes the supported denominations, and the title defaults to "Select
        // A Service".
        Navigator.openServiceSelection(activity!!, supportedDenom, title)
    }

    /**
     * A server message takes priority over the local fallback text in both outcomes. Only success
     * refetches the cards. Tracking uses the card number, or an empty string when it is missing.
     */
    override fun onRegisterGiftCardResponse(registerGiftCardResponseModel: RegisterGiftCardResponseModel) {
        if (registerGiftCardResponseModel.isSuccess()) {
            ToastUtils.showMessage(activity, registerGiftCardResponseModel.getMessage()?.text ?: getString(R.string.gift_card_registered_successfully))
            viewModel.fetchCards()
            viewModel.trackRegisterSuccess(registerGiftCardResponseModel.getCardNumber() ?: "")
        } else {
            ToastUtils.showMessage(activity, registerGiftCardResponseModel.getMessage()?.text ?: getString(R.string.gift_card_could_not_be_registered))
            viewModel.trackRegisterFailure(registerGiftCardResponseModel.getCardNumber() ?: "")
        }
    }
}
