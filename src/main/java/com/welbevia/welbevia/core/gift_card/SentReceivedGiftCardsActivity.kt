/*
 * Hosts the gift cards screen, with received and sent tabs, for a logged-in user whose country id
 * is IND. onCreate does one of three things: it starts login with request code 999, shows a dialog
 * that finishes the activity, or calls initViews. After login, onActivityResult either builds the
 * views or leaves the screen. initViews sets the layout, then wires the collapsing toolbar title,
 * the two-page pager with custom tab views, and the start-gifting button. Tab callbacks restyle
 * the custom tab views through applyTabStyle.
 */
package com.welbevia.welbevia.core.gift_card

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab as BottomNavigationTabsConfig
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler as DefaultAnalyticsHandler
import com.welbevia.welbevia.core.R
import platform.shared.app.main.navigation.core.screens.ScreenNavigator
import com.welbevia.welbevia.ucshared.adapters.FragmentTitledPagerAdapter
import com.welbevia.welbevia.ucshared.base.UcBaseActivity as BaseActivity
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl

class SentReceivedGiftCardsActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    private lateinit var viewPagerAdapter: FragmentTitledPagerAdapter

    /**
     * Created on first access, which in this activity happens only in the start-gifting click
     * handler; creating it starts a card fetch.
     */
    private val viewModel: SentReceivedCardsViewModel by lazy {
        ViewModelProvider(this,
                SentReceivedCardsViewModel.ViewModelFactory(DefaultAnalyticsHandler, LoginUtilImpl, LocationUtilImpl))
                .get(SentReceivedCardsViewModel::class.java)
    }

    private lateinit var receivedCardsTab: UCTextView
    private lateinit var sentCardsTab: UCTextView

    /**
     * A null tab has no position 0, so it styles sentCardsTab; selecting tab 1 from the intent
     * gives the sent tab the selected font and black text.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.select()
        if (tab?.position == 0)
            applyTabStyle(receivedCardsTab, true)
        else applyTabStyle(sentCardsTab, true)

    }

    /**
     * Reverts the tab's view to the unselected font and the secondary text colour.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab?.position == 0) applyTabStyle(receivedCardsTab, false)
        else applyTabStyle(sentCardsTab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a login no layout is set, and the screen waits for the login result in
        // onActivityResult.
        when (!LoginUtilImpl.isUserLoggedIn()) {
            true -> {
                ScreenNavigator.openLogin(this, "gift_cards", 999, false)
            }

            false -> {
                // The screen is only shown for the country code "IND"
                if (LoginUtilImpl.getUserCountryId() != "IND") {

                    // Both buttons finish the activity, so a user outside IND never sees the tabs.
                    UcAlertDialog.showDialogWithButtons(this, object : UcAlertDialog.UcDialogReceiver() {
                        override fun positiveClicked() {
                            finish()
                        }

                        override fun negativeClicked() {
                            finish()
                        }

                    }, getString(R.string.gift_cards_available_in_india_only),
                            getString(R.string.alert_got_it), false, null, null, true)
                } else {
                    initViews()
                }
            }

        }
    }


    private fun initViews() {
        setContentView(R.layout.activity_sent_received_gift_cards)
        setupToolbar()
        setupViewPager()
        setupStartGiftingButton()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other outcome closes the screen: a cancelled login, a result for another request
        // code, or a user who is still logged out.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK && LoginUtilImpl.isUserLoggedIn()) {
            initViews()
        } else {
            exitScreen()
        }
    }

    private fun exitScreen() {
        // When this activity is the root of its task, the home tab opens first so that finishing
        // does not leave the task empty.
        if (isTaskRoot) ScreenNavigator.openBottomNavigationTab(this, BottomNavigationTabsConfig.HOME.ordinal)
        finish()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar_ucgss))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val appBar = findViewById<AppBarLayout>(R.id.app_bar_ucgss)

        // Shows the title only when the bar is fully collapsed. With a totalScrollRange of 300, an
        // offset of -300 sets the title, and the first later offset, such as -120, blanks it once,
        // as tracked by isShow.
        appBar.addOnOffsetChangedListener(object :  AppBarLayout.OnOffsetChangedListener {
            var isShow = true
            var scrollRange = -1

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The range is read on the first callback and reused after that.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                if (scrollRange + verticalOffset == 0) {
                    findViewById<UCTextView>(R.id.toolbar_title).text = getString(R.string.title_gift_cards)
                    isShow = true
                } else if (isShow) {
                    findViewById<UCTextView>(R.id.toolbar_title).text = " "
                    isShow = false
                }
            }
        })

    }

    @SuppressLint("InflateParams")
    private fun setupViewPager() {
        // Pages are added only when the pager has no adapter yet, so an existing adapter and its
        // fragments are kept.
        if (findViewById<ViewPager>(R.id.viewpager).adapter == null) {
            viewPagerAdapter = FragmentTitledPagerAdapter(supportFragmentManager)
            viewPagerAdapter.addFragment(SentReceivedCardsFragment
                    .newInstance(SentReceivedCardsFragment.Companion.FragmentType.RECEIVED_CARDS),
                    getString(R.string.received_cards))
            viewPagerAdapter.addFragment(SentReceivedCardsFragment
                    .newInstance(SentReceivedCardsFragment.Companion.FragmentType.SENT_CARDS),
                    getString(R.string.sent_cards))
            findViewById<ViewPager>(R.id.viewpager).adapter = viewPagerAdapter
            viewPagerAdapter.notifyDataSetChanged()
        }

        // setupWithViewPager rebuilds the tabs from the adapter titles, so the custom tab views
        // must be set after this call, as they are below.
        findViewById<TabLayout>(R.id.tab_layout_ucgss)
                .setupWithViewPager(findViewById(R.id.viewpager))

        findViewById<TabLayout>(R.id.tab_layout_ucgss)
                .addOnTabSelectedListener(this)

        receivedCardsTab = LayoutInflater.from(this).inflate(R.layout.layout_tab, null) as UCTextView
        receivedCardsTab.text = getString(R.string.received_cards)
        // The received tab starts with the selected font and the sent tab with the unselected one,
        // matching applyTabStyle, before the intent's tab is applied.
        receivedCardsTab.setFont(1)
        findViewById<TabLayout>(R.id.tab_layout_ucgss)
                .getTabAt(0)?.setCustomView(receivedCardsTab)

        sentCardsTab = LayoutInflater.from(this).inflate(R.layout.layout_tab, null) as UCTextView
        sentCardsTab.text = getString(R.string.sent_cards)
        sentCardsTab.setFont(2)
        findViewById<TabLayout>(R.id.tab_layout_ucgss)
                .getTabAt(1)?.setCustomView(sentCardsTab)

        // The selected_tab extra picks the starting tab, 0 by default; an index with no tab yields
        // null, which onTabSelected treats as the sent tab.
        val selectedTab = intent.getIntExtra("selected_tab", 0)
        onTabSelected(findViewById<TabLayout>(R.id.tab_layout_ucgss)
                .getTabAt(selectedTab))

    }

    /**
     * The analytics event is sent before the start-gifting screen opens.
     */
    private fun setupStartGiftingButton() {
        findViewById<UCTextView>(R.id.btn_start_gifting_ucgss).setOnClickListener {
            viewModel.trackStartGifting()
            ScreenNavigator.openStartGifting(this)
        }
    }

    private fun applyTabStyle(view: UCTextView, isSelected: Boolean) {

        when(isSelected) {
            true -> {
                view.setFont(1)
                view.setTextColor(ContextCompat.getColor(this@SentReceivedGiftCardsActivity, R.color.black))
            } else -> {
                view.setFont(2)
                view.setTextColor(ContextCompat.getColor(this@SentReceivedGiftCardsActivity, R.color.secondary_text_color))
            }
        }

    }



}
