/*
 * Lists the user's gift cards from AllGiftCardViewModel and follows them with a fixed "know more"
 * section of web-page links. onCreate sets up the toolbar and listeners, then subscribes to the
 * view model's isLoading and responseStatus. Those two LiveData decide which of the skeleton, the
 * list or the empty/error panel is visible. Swipe-to-refresh and the retry button reload through
 * the view model only when NetworkUtil reports a connection, and otherwise show a toast. Tapping a
 * card opens GiftCardDetailsActivity with the card and its transition names, with or without a
 * shared-element animation.
 */
package com.welbevia.welbevia.core.gift_card

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.welbevia.welbevia.core.gift_card.models.GiftCardBaseAdapterModel
import com.welbevia.welbevia.core.gift_card.models.GiftCardDetailsActivityModel
import com.welbevia.welbevia.core.gift_card.models.GiftCardItemModel
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler as DefaultAnalyticsHandler
import com.welbevia.welbevia.ucshared.DefaultNetworkChecker as NetworkUtil
import com.welbevia.welbevia.ucshared.base.UcBaseActivity as BaseActivity
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import lib.base.app.common.network.RequestIds
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.toggleVisibility as setShown
import com.welbevia.welbevia.core.R
import lib.base.app.main.WebUrls
import lib.base.app.main.giftcard.GiftCardAdapter
import lib.base.app.main.web.browser.launcher.WebPageLauncher

class AllGiftCardsActivity : BaseActivity(), GiftCardAdapter.GiftCardItemClickCallback {

    /**
     * Built on first access, which happens in observeViewModel during onCreate. The factory
     * supplies the analytics, login and location helpers. ViewModelProvider keeps handing back the
     * same instance for this activity across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, AllGiftCardViewModel.ViewModelFactory(
            DefaultAnalyticsHandler,
            LoginUtilImpl,
            LocationUtilImpl
        )).get(AllGiftCardViewModel::class.java)
    }

    /**
     * Order matters: setupListeners gives the RecyclerView its layout manager before any success
     * result can attach an adapter in showGiftCards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_gift_cards)
        setupToolbar()
        setupListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.isLoading.observe(this, Observer {
            // Comparing with true makes a null value hide the skeleton.
            findViewById<ShimmerFrameLayout>(R.id.skeleton_layout).setShown(it == true)
            if(it == true) {
                // Only the loading state hides the list and the empty panel. When loading ends,
                // only the skeleton is hidden here, and the responseStatus observer decides what
                // replaces it.
                findViewById<RecyclerView>(R.id.rv_gift_card).setShown(false)
                findViewById<LinearLayout>(R.id.empty_state).setShown(false)
            }
        })
        // Any status other than FAILURE or SUCCESS, including null, falls to the empty else branch
        // and leaves the views as they are.
        viewModel.responseStatus.observe(this, Observer {
            when(it) {
                AllGiftCardViewModel.ResponseStatus.FAILURE -> {
                    findViewById<RecyclerView>(R.id.rv_gift_card).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.empty_state).visibility = View.VISIBLE
                    findViewById<UCTextView>(R.id.tv_empty_state_primary).text = getString(R.string.error_title)
                    findViewById<UCTextView>(R.id.tv_empty_state_secondary).text = getString(R.string.error_subtitle)
                }

                AllGiftCardViewModel.ResponseStatus.SUCCESS -> {
                    // A null list and an empty list both show the "no gift cards" texts in the
                    // same panel used for errors.
                    if(viewModel.responseItems.isNullOrEmpty()) {
                        findViewById<RecyclerView>(R.id.rv_gift_card).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.empty_state).visibility = View.VISIBLE
                        findViewById<UCTextView>(R.id.tv_empty_state_primary).text =getString(R.string.empty_gift_cards_title)
                        findViewById<UCTextView>(R.id.tv_empty_state_secondary).text = getString(R.string.empty_gift_cards_subtitle)
                    } else {
                        findViewById<RecyclerView>(R.id.rv_gift_card).visibility = View.VISIBLE
                        showGiftCards(viewModel.responseItems!!)
                        findViewById<LinearLayout>(R.id.empty_state).visibility = View.GONE
                        // The list-loaded event is logged only when at least one card is shown,
                        // and again on every successful reload.
                        viewModel.logListLoaded()
                    }
                }

                else -> {}
            }
        })
    }

    /**
     * Copies into a new list so the menu rows are never added to the view model's own list. A
     * fresh adapter replaces the old one on every success. With 3 cards the adapter gets 9 rows:
     * the 3 cards plus the 6 menu rows.
     */
    private fun showGiftCards(data: List<GiftCardBaseAdapterModel>) {
        val newData = mutableListOf<GiftCardBaseAdapterModel>()
        newData.addAll(data)
        newData.addAll(buildMenuItems())
        findViewById<RecyclerView>(R.id.rv_gift_card).adapter = GiftCardAdapter(newData, this)
    }

    /**
     * Builds six rows in a fixed order: header, how-it-works, divider, FAQs, divider, terms. Each
     * bullet's onClick creates a new request id at tap time, so every page launch gets its own id.
     */
    private fun buildMenuItems(): List<GiftCardBaseAdapterModel> {
        val arrayList = mutableListOf<GiftCardBaseAdapterModel>()
        val giftCardsHeader = GiftCardBaseAdapterModel.Header(
            getString(R.string.know_more)
        )
        arrayList.add(giftCardsHeader)
        arrayList.add(
            GiftCardBaseAdapterModel.BulletItem(
                text = getString(R.string.how_it_works),
                subtitle = getString(R.string.how_it_works_description),
                onClick = {
                    WebPageLauncher.openWebPage(
                        this@AllGiftCardsActivity,
                        WebUrls.howItWorksUrl(),
                        RequestIds.create().toString(),
                        null
                    )
                }
            )
        )
        arrayList.add(GiftCardBaseAdapterModel.LightDivider)
        arrayList.add(
            GiftCardBaseAdapterModel.BulletItem(
                text = getString(R.string.faqs),
                subtitle = getString(R.string.faqs_description),
                onClick = {
                    WebPageLauncher.openWebPage(
                        this@AllGiftCardsActivity,
                        WebUrls.faqsUrl(),
                        RequestIds.create().toString(),
                        null
                    )
                }
            )
        )
        arrayList.add(GiftCardBaseAdapterModel.LightDivider)
        arrayList.add(
            GiftCardBaseAdapterModel.BulletItem(
                text = getString(R.string.terms_and_conditions),
                subtitle = getString(R.string.terms_and_conditions_description),
                onClick = {
                    WebPageLauncher.openWebPage(
                        this@AllGiftCardsActivity,
                        WebUrls.termsUrl(),
                        RequestIds.create().toString(),
                        null
                    )
                }
            )
        )
        return arrayList
    }

    private fun setupListeners() {
        findViewById<RecyclerView>(R.id.rv_gift_card).layoutManager = LinearLayoutManager(this)
        // When online, the spinner is cleared straight after the reload starts, so the skeleton
        // driven by isLoading shows the progress instead.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            if(!NetworkUtil.isConnected()) {
                showOfflineToast()
            } else {
                viewModel.loadGiftCards()
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
            }
        }
        // Same connectivity check as the swipe, for the retry control inside the empty/error
        // panel.
        findViewById<LinearLayout>(R.id.empty_state_retry).setOnClickListener {
            if(!NetworkUtil.isConnected()) {
                showOfflineToast()
            } else {
                viewModel.loadGiftCards()
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Shows the title only while the app bar is fully collapsed
        findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Starts true so that the first callback off full collapse blanks the title once.
            private var isTitleVisible = true
            // -1 marks the range as not read yet. It is then cached from the first callback and
            // never read again.
            private var totalScrollRange = -1


            override fun onOffsetChanged(appBarLayout: AppBarLayout, offsetInt: Int) {
                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.totalScrollRange
                }
                // The offset goes from 0 (expanded) down to minus the scroll range (collapsed).
                // With a range of 300, an offset of -300 sums to 0 and shows the title. An offset
                // of -120 sums to 180 and blanks it if it is showing.
                if (totalScrollRange + offsetInt == 0) {
                    findViewById<UCTextView>(R.id.toolbar_title).text = getString(R.string.gift_cards_title)
                    isTitleVisible = true
                } else if (isTitleVisible) {
                    // The isTitleVisible flag keeps the blank from being rewritten on every scroll
                    // step while the bar is not collapsed.
                    findViewById<UCTextView>(R.id.toolbar_title).text = " "
                    isTitleVisible = false
                }
            }

        })
    }

    /**
     * The transition names are read from the tapped row's image and overlay views. They are sent
     * under the "image_transition_name" and "overlay_transition_name" extras whether or not the
     * animation runs, so the next screen can pair its views with these.
     */
    override fun onGiftCardClicked(data: GiftCardItemModel, view: View, transition: Boolean) {
        val intent = Intent(this@AllGiftCardsActivity, GiftCardDetailsActivity::class.java)
        intent.putExtra("data", GiftCardDetailsActivityModel(data))
        val transitionNameForImage = ViewCompat.getTransitionName(view.findViewById<CachedImageView>(R.id.iv_gift_card))
        val transitionNameForOverlayText = ViewCompat.getTransitionName(view.findViewById<UCTextView>(R.id.tv_gift_card_overlay))
        intent.putExtra("image_transition_name", transitionNameForImage)
        intent.putExtra("overlay_transition_name", transitionNameForOverlayText)
        if(transition) {
            // Each Pair ties a row view to its transition name for the shared-element animation.
            // The options bundle is only passed when transition is true.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                Pair<View, String?>(view.findViewById<CachedImageView>(R.id.iv_gift_card), transitionNameForImage),
                Pair<View, String?>(view.findViewById<UCTextView>(R.id.tv_gift_card_overlay), transitionNameForOverlayText)
            )
            startActivity(intent, options.toBundle())
        } else
            startActivity(intent)
    }

    private fun showOfflineToast() {
        Toast.makeText(this@AllGiftCardsActivity,getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show()
    }

}
