/*
 * Drives CreateRequestActivity end to end under Robolectric against the shared StandInServer. Each
 * test signs a user in on both the server's store and LoginUtilImpl, opens the activity from an
 * intent, and polls with until() while the main looper idles, until the pages built from the
 * server's answers appear. It then taps real views and checks view state, the in-process
 * CartRepository, and the server user's cart, answers and preferences. The server and
 * CartRepository outlive a single test, so several tests clear the cart before opening the screen
 * and emptyTheCart clears it after every test. Two calls come before each activity is built: the
 * read of ReactTestHost.context and saveLocationInfo.
 */
package com.welbevia.welbevia.service_selection

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welbevia.welbevia.service_selection.fragments.date.DateFragment
import com.welbevia.welbevia.service_selection.fragments.dynamic_pricing.DynamicPricingFragment
import com.welbevia.welbevia.service_selection.fragments.extra.ExtraFragment
import com.welbevia.welbevia.service_selection.fragments.multi_select_v2.MultiSelectByCartFragment
import com.welbevia.welbevia.ucshared.models.create_request.QuestionMultiSelectV2
import com.welbevia.welbevia.ucshared.models.create_request.QuestionDateModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.util.Calendar
import com.welbevia.welbevia.service_selection.fragments.location.LocationFragment
import com.welbevia.welbevia.service_selection.fragments.multi_select.MultiSelectFragment
import com.welbevia.welbevia.service_selection.fragments.static_text.StaticTextFragment
import com.welbevia.welbevia.service_selection.fragments.static_text_bullet.StaticTextBulletFragment
import com.welbevia.welbevia.service_selection.fragments.view_details_info_pop_up.ViewDetailsInfoPopUpDialogFragment
import com.welbevia.welbevia.ucshared.location.LocationScreenResult
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.ucshared.extras.LocationInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedTitleSubtitleModel
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.PackageItemDetailsFragment2Model
import java.time.Duration
import backendstub.StandInServer
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.service_selection.fragments.new_package.NewPackageFragment
import com.welbevia.welbevia.service_selection.fragments.new_package.NewPackagePresenter
import com.welbevia.welbevia.service_selection.fragments.new_package.models.EditPackageModel
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.EditablePackageBottomSheet
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.widgetstore.add_button.AddButtonText
import com.welbevia.welbevia.widgetstore.add_button_2.AddButton2
import com.welbevia.welbevia.core.imageGalleryScreen.ImageGalleryActivity
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.ServiceItemViewHolder
import android.view.ViewGroup
import com.welbevia.welbevia.ucshared.models.create_request.QuestionSingleSelectModel
import com.welbevia.welbevia.service_selection.fragments.single_select.SingleSelectFragment
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.core.homescreen.DiscoveryItemsClickHandlerImpl
import com.welbevia.welbevia.core.homescreen.HomeScreenTrackingConfig
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.ScreenPluginData
import com.welbevia.welbevia.ucshared.models.ScheduledBookingFlow
import org.json.JSONObject
import plugin.NavigatorPluginImpl
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection.VariantsSelectionBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The create-request flow as the app opens it (CreateRequestActivity.createIntent): the category's
 * question comes from the backend stand-in; next without an answer shows the question's error and
 * stays; once answered, next submits the answer (submitQNA), which puts the chosen package in the
 * user's cart.
 */
@RunWith(RobolectricTestRunner::class)
class CreateRequestActivityTest {
    /**
     * One StandInServer instance shared by every test in the class; its store holds the users
     * whose carts and answers the tests check.
     */
    private val server = StandInServer.shared()

    /**
     * Polls done() for up to 60 seconds, idling the main looper between checks so that callbacks
     * posted from the server's replies run on the main thread. On timeout it returns without
     * failing, so the assertion that follows is what reports an unmet condition.
     */
    private fun until(done: () -> Boolean) {
        // The deadline is wall-clock time, not Robolectric's scheduler time, because the server
        // answers on real threads.
        val end = System.currentTimeMillis() + 60_000
        // The condition is checked before any idling, so a condition that already holds returns at
        // once without running queued main-thread work.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives the server's threads time to reply instead of spinning the
            // loop.
            Thread.sleep(10)
        }
    }

    /**
     * Creates a fresh server user and makes the app see it as logged in. It opens a session for
     * the device id "device-cr" and stores the value openSession returns in UserData's
     * alternatePhone, next to the user id and phone fields. It returns the server user through
     * also, so tests can read that user's cart and answers afterwards.
     */
    private fun signIn(phone: String) = server.store.newUser("+91", phone).also { user ->
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-cr")
            phoneNumber = "+91"; phoneDataValue = phone; countryId = "IND"; name = "Ravi"
        })
    }

    /**
     * The "plumbers" category, opened the way createIntent builds it, has a single single-select
     * question, so next on that page submits rather than moving to another page.
     */
    @Test
    fun theQuestionIsCheckedThenItsAnswerIsSubmittedToTheCart() {
        // The value is discarded; the property is read before the activity is built.
        ReactTestHost.context
        // the cities and countries that the app config's location info gives at start
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf()))
        // The returned server user is the one whose cart the final assertion reads.
        val user = signIn("9800055566")
        val intent = CreateRequestActivity.createIntent(RuntimeEnvironment.getApplication(), "plumbers")
        // setup() takes the activity through create, start and resume, which starts its question
        // load.
        val activity = Robolectric.buildActivity(CreateRequestActivity::class.java, intent).setup().get()
        // questionsAdapter stays null until the questions have arrived, so this wait comes before
        // any page lookup.
        until { activity.questionsAdapter != null }
        // the single select page shows the question and its option rows
        until { activity.supportFragmentManager.fragments.any { it is SingleSelectFragment && it.view != null } }
        // The first SingleSelectFragment in the support manager is the only question page of this
        // category.
        val page = activity.supportFragmentManager.fragments.first { it is SingleSelectFragment } as SingleSelectFragment
        assertEquals("Which service do you need?", page.questionText.text.toString())
        assertEquals("Plumbers", activity.toolbarTitle.text.toString())
        // An adapter count of 1 confirms there is no second page to page to.
        assertEquals(1, activity.questionsAdapter.count)

        // Nothing is selected yet, so this next must only raise the error ribbon and submit
        // nothing.
        activity.nextButton.performClick()
        assertEquals(View.VISIBLE, activity.errorRibbonText.visibility)
        assertTrue(activity.errorRibbonText.text.isNotEmpty())

        // The answer is chosen on the question model itself rather than by tapping a row, so the
        // submit reads the answer from the model.
        val question = activity.getQuestions()!![0] as QuestionSingleSelectModel
        question.answers.first { it.answerTag == "pl_tap" }.setSelected(true)
        activity.lastClickTime = 0 // past the screen's 300 ms double-tap gate
        activity.nextButton.performClick()
        // The submit runs asynchronously, so the test waits for the server's cart to fill before
        // comparing it.
        until { user.cart.isNotEmpty() }
        // An exact map checks that the chosen answer tag alone went in, with quantity 1.
        assertEquals(mapOf("pl_tap" to 1), user.cart)
    }

    /** The home's rebook row opens its pro's category; the answers go to the server with that pro to rebook. */
    @Test
    fun aRebookedProsAnswersGoWithThePro() {
        // Same setup as the plumbers test, but the screen is reached through the home screen's
        // rebook row instead of createIntent.
        ReactTestHost.context
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf()))
        val user = signIn("9800055581")
        // A plain AppCompatActivity acts as the launching screen whose started intents are
        // captured.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A home item carrying a provider id and a start_qna tap action for the plumbers category,
        // parsed the same way the home screen's JSON is parsed.
        val item = Gson().fromJson("""{"id":"Plumbers","provider":{"provider_id":"pro_7","name":"Asif"},
            "tap_action":{"type":"start_qna","data":{"category_key":"plumbers"}}}""", BodyDataItem::class.java)
        // The host is passed as both of the first two constructor arguments; the tracking config
        // gives an empty screen version and the homescreen source name.
        DiscoveryItemsClickHandlerImpl(host, host, object : HomeScreenTrackingConfig {
            override val screenVersion = ""
            override val blockViewTrigger = AnalyticsTrigger.LuminosityBlockViewed
            override val blockClickTrigger = AnalyticsTrigger.LuminosityBlockClicked
            override val sourceScreenName = "homescreen"
        }).onRebookProfessionalItemClick(View(host), item, 0, 0)
        // The activity is built from the exact intent the click handler started, so any extras
        // that handler set, such as the pro, reach it.
        val activity = Robolectric.buildActivity(CreateRequestActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        until { activity.supportFragmentManager.fragments.any { it is SingleSelectFragment && it.view != null } }
        (activity.getQuestions()!![0] as QuestionSingleSelectModel).answers.first { it.answerTag == "pl_tap" }.setSelected(true)
        activity.lastClickTime = 0
        activity.nextButton.performClick()
        until { user.cart.isNotEmpty() }
        // The rebooked pro's id arrives on the server as the user's preferred_provider preference
        // once the answers are submitted.
        assertEquals("pro_7", user.preferences["preferred_provider"])
    }

    /** JS's QNA screen (a scheduled plan's change) opens the create request, whose questions come for that plan's flow. */
    @Test
    fun aPlansChangeFromJsAsksTheQuestionsForThatPlan() {
        // Scheduled-plan change opened from the JS navigator plugin rather than from createIntent.
        ReactTestHost.context
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf()))
        signIn("9800055590")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // nanoTime makes the screen name differ on every run; the JSON carries the modify action,
        // the plan id and the category the questions are fetched for.
        NavigatorPluginImpl.openScreen("QNA+_${System.nanoTime()}", host, ScreenPluginData().apply {
            jsonData = JSONObject("""{"action":"modify","screenSource":"scheduled_bookings","optInId":"oi_1","planId":"plan_w",
                "cityKey":"bangalore","categoryKey":"home_cleaning","bookingId":"bk_1","categoryName":"Home cleaning","opted_frequency":"weekly"}""")
        }, object : PluginCallback<HashMap<Any, Any>, Any> {
            override fun success(response: HashMap<Any, Any>) {}
            override fun error(error: Any) {}
        })
        // The navigator opens the screen for a result, so the intent is read from
        // nextStartedActivityForResult rather than nextStartedActivity.
        val activity = Robolectric.buildActivity(CreateRequestActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        // scheduledBookings is filled only after the questions come back, so the checks wait for
        // it.
        until { activity.getCategoryQuestions().scheduledBookings != null }
        // The JSON's "modify" action comes back as ScheduledBookingFlow.MODIFY, and its planId as
        // the plan the questions belong to.
        assertEquals(ScheduledBookingFlow.MODIFY, activity.getCategoryQuestions().scheduledBookings.flow)
        assertEquals("plan_w", activity.getCategoryQuestions().scheduledBookings.planId)
    }

    /**
     * A package category's question opens the package page; a package's row opens its details; the packages put in
     * its cart go to the server's cart on next.
     */
    @Test
    fun aPackageQuestionOpensThePackagePageAndItsCartIsSubmitted() {
        // The salon_women category's question is a package question, so the screen shows
        // NewPackageFragment instead of a plain question page.
        ReactTestHost.context
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf()))
        val user = signIn("9800055567")
        val intent = CreateRequestActivity.createIntent(RuntimeEnvironment.getApplication(), "salon_women")
        val activity = Robolectric.buildActivity(CreateRequestActivity::class.java, intent).setup().get()
        // The package page appears first; its packages list is a child fragment added later.
        until { activity.supportFragmentManager.fragments.any { it is NewPackageFragment } }
        val page = activity.supportFragmentManager.fragments.first { it is NewPackageFragment } as NewPackageFragment
        // The child tagged "packages_list" appears only after the packages load, so everything
        // below waits on it.
        until { page.childFragmentManager.findFragmentByTag("packages_list") != null }
        // The page's cart items list the facial before the waxing, and the first "+" found below
        // belongs to the facial.
        assertEquals(listOf("sw_facial", "sw_waxing"), page.packageCartItemsForCart.map { it.id() })

        // the first package row's "+"
        page.childFragmentManager.findFragmentByTag("packages_list")!!.requireView()
            .findViewById<AddButtonText>(ViewIds.package_tweak_add_button).addView.performClick()
        // One tap adds one facial to the in-process repository straight away; the server's cart is
        // untouched until next.
        assertEquals(1, CartRepository.getInstance().getItemCount("sw_facial", null))
        // the edit sheet's load of the package (fetchItem -> getPackageItemDetails) gets its price and duration
        var edited: EditPackageModel? = null
        // fetchItem is called directly with empty lists and nulls for the optional filters; the
        // callback holder is built around a new, unshown EditablePackageBottomSheet.
        page.packageListFragment.fetchItem("sw_facial", arrayListOf(), arrayListOf(), null, null, null,
            object : ResponseCallbackHolder<EditablePackageBottomSheet, EditPackageModel>(EditablePackageBottomSheet()) {
                override fun onSuccess(responseModel: EditPackageModel) { edited = responseModel }
                override fun onError(errorModel: ResponseErrorModel) {}
            })
        // The reply arrives asynchronously, so the price and duration are read only after the
        // callback has run.
        until { edited != null }
        // The expected values, a new price of 899 and a 60-unit duration, are what the server
        // returns for sw_facial.
        assertEquals(899, edited!!.priceModel.newPrice)
        assertEquals(60, edited!!.duration!!.value)
        // a tap on the package's row opens its details page with the backend's templates (getPackageDetails)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the page's one-second tap gate
        // findViewById returns the first matching view, which is the facial row's add button.
        var row: View = page.childFragmentManager.findFragmentByTag("packages_list")!!.requireView()
            .findViewById(ViewIds.package_tweak_add_button)
        // Walks up from the button to the row's root, the RecyclerView's direct child, which is
        // the view whose click opens the details.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // The details page is added under the tag "package_details" once getPackageDetails
        // answers.
        until { page.childFragmentManager.findFragmentByTag("package_details") != null }
        // The page's model travels in its arguments under the key "data".
        val details = page.childFragmentManager.findFragmentByTag("package_details")!!
            .requireArguments().getParcelable<PackageItemDetailsFragment2Model>("data")!!
        // The first flattened entry is a title-subtitle model whose title is the package's name.
        assertEquals("Facial", (details.flattenedPackageItemDetails[0] as PackageItemDetailsFlattenedTitleSubtitleModel).data.title)
        // Resets the screen's double-tap gate so that the following tap on next is not ignored.
        activity.lastClickTime = 0
        activity.nextButton.performClick()
        until { user.cart.isNotEmpty() }
        // The repository holds one facial from the "+" above, and that is exactly what reaches the
        // server.
        assertEquals(mapOf("sw_facial" to 1), user.cart)
    }

    /** The package page's next refuses a cart below the category's minimum booking amount (salon_women's 799). */
    @Test
    fun aCartBelowTheMinimumBookingAmountStaysOnThePackagePage() {
        // Same salon_women screen, but with only the waxing added, whose 699 is below the 799
        // minimum.
        ReactTestHost.context
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf()))
        val user = signIn("9800055573")
        // Clears any lines left by other tests, so that only this test's waxing counts toward the
        // total.
        CartRepository.getInstance().clear()
        val intent = CreateRequestActivity.createIntent(RuntimeEnvironment.getApplication(), "salon_women")
        val activity = Robolectric.buildActivity(CreateRequestActivity::class.java, intent).setup().get()
        until { activity.supportFragmentManager.fragments.any { it is NewPackageFragment } }
        val page = activity.supportFragmentManager.fragments.first { it is NewPackageFragment } as NewPackageFragment
        until { page.childFragmentManager.findFragmentByTag("packages_list") != null }
        // Collects every TextView under v depth-first, in child order, so a row can be found by
        // its title text.
        fun texts(v: View): List<TextView> = listOfNotNull(v as? TextView) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOf()
        // measure(0, 0) passes UNSPECIFIED specs; the explicit 1000 by 4000 layout makes the list
        // tall enough to bind the waxing row as well.
        val list = page.childFragmentManager.findFragmentByTag("packages_list")!!.requireView().apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        var row: View = texts(list).first { it.text.toString() == "Full arms and legs waxing" } // 699
        while (row.parent !is RecyclerView) row = row.parent as View
        // The add button is looked up inside the waxing row, since the first match in the whole
        // list would be the facial's.
        row.findViewById<AddButtonText>(ViewIds.package_tweak_add_button).addView.performClick()
        assertEquals(1, CartRepository.getInstance().getItemCount("sw_waxing", null))
        activity.lastClickTime = 0
        activity.nextButton.performClick()
        // A single idle pass runs before the checks, so the ribbon is expected without waiting on
        // the server.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.errorRibbonText.visibility)
        // The ribbon's message ends with the minimum amount, and the server cart stays empty
        // because nothing was submitted.
        assertTrue(activity.errorRibbonText.text.endsWith("799"))
        assertTrue(user.cart.isEmpty())
    }

    /** A package row's "-" takes one of the package out of the cart. */
    @Test
    fun aPackageRowsMinusTakesOneOut() {
        // Checks that the stepper's "-" lowers the count by one instead of removing the line.
        ReactTestHost.context
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf()))
        signIn("9800055574")
        // Starting from an empty repository makes the counts below exact.
        CartRepository.getInstance().clear()
        val intent = CreateRequestActivity.createIntent(RuntimeEnvironment.getApplication(), "salon_women")
        val activity = Robolectric.buildActivity(CreateRequestActivity::class.java, intent).setup().get()
        until { activity.supportFragmentManager.fragments.any { it is NewPackageFragment } }
        val page = activity.supportFragmentManager.fragments.first { it is NewPackageFragment } as NewPackageFragment
        until { page.childFragmentManager.findFragmentByTag("packages_list") != null }
        val button = page.childFragmentManager.findFragmentByTag("packages_list")!!.requireView()
            .findViewById<AddButtonText>(ViewIds.package_tweak_add_button) // the facial's
        // Two "+" taps take the facial to 2, so that the "-" below has something to take away
        // without reaching zero.
        button.addView.performClick()
        button.addView.performClick()
        assertEquals(2, CartRepository.getInstance().getItemCount("sw_facial", null))
        // The "-" brings 2 down to 1.
        button.subtractView.performClick()
        assertEquals(1, CartRepository.getInstance().getItemCount("sw_facial", null))
    }

    /** A package in the server's cart taken out on the package page leaves that cart on next, so checkout does not book it. */
    @Test
    fun aPackageTakenOutOnThePackagePageLeavesTheServersCart() {
        // Checks that removing a package that was already in the server's cart also removes it
        // there on submit.
        ReactTestHost.context
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf()))
        val user = signIn("9800055575")
        // The server's cart holds one waxing before the screen opens, so the package page starts
        // with it pre-selected.
        user.cart["sw_waxing"] = 1
        // Emptied so that the server's cart is the only thing that seeds the repository.
        CartRepository.getInstance().clear()
        val intent = CreateRequestActivity.createIntent(RuntimeEnvironment.getApplication(), "salon_women")
        val activity = Robolectric.buildActivity(CreateRequestActivity::class.java, intent).setup().get()
        until { activity.supportFragmentManager.fragments.any { it is NewPackageFragment } }
        val page = activity.supportFragmentManager.fragments.first { it is NewPackageFragment } as NewPackageFragment
        until { page.childFragmentManager.findFragmentByTag("packages_list") != null }
        val cart = CartRepository.getInstance()
        // Waits until the presenter has no pending item loads and the pre-selected waxing line has
        // its filter catalogs, so its loading has finished before the test changes it.
        until { (page.presenter as NewPackagePresenter).pendingItemCount == 0 && cart.findCartItem("sw_waxing", null)?.getmItem()?.filterCatalogList != null }
        fun texts(v: View): List<TextView> = listOfNotNull(v as? TextView) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOf()
        val list = page.childFragmentManager.findFragmentByTag("packages_list")!!.requireView().apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        // Finds a package row by its title text and returns that row's add button.
        fun button(title: String): AddButtonText {
            var row: View = texts(list).first { it.text.toString() == title }
            while (row.parent !is RecyclerView) row = row.parent as View
            return row.findViewById(ViewIds.package_tweak_add_button)
        }
        // The waxing's "-" takes its single unit to zero.
        button("Full arms and legs waxing").subtractView.performClick()
        // Adds a facial, which gives next a cart to submit.
        button("Facial").addView.performClick()
        // After the "-" the waxing has no units left in the repository.
        assertEquals(0, cart.getItemCount("sw_waxing", null))
        activity.lastClickTime = 0
        activity.nextButton.performClick()
        // The server's cart was already non-empty with the waxing, so the wait is for the facial's
        // key rather than for any content.
        until { user.cart.containsKey("sw_facial") }
        // The exact map proves the waxing was taken out of the server's cart, not just left beside
        // the facial.
        assertEquals(mapOf("sw_facial" to 1), user.cart)
    }

    /** Back on a first-page package page closes a package's open details page, and only then the screen. */
    @Test
    fun backClosesAnOpenPackageDetailsPageBeforeTheScreen() {
        // Back must first close the package details page opened from the first page, and only a
        // second back finishes the screen.
        ReactTestHost.context
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf()))
        signIn("9800055577")
        CartRepository.getInstance().clear()
        val intent = CreateRequestActivity.createIntent(RuntimeEnvironment.getApplication(), "salon_women")
        val activity = Robolectric.buildActivity(CreateRequestActivity::class.java, intent).setup().get()
        until { activity.supportFragmentManager.fragments.any { it is NewPackageFragment } }
        val page = activity.supportFragmentManager.fragments.first { it is NewPackageFragment } as NewPackageFragment
        until { page.childFragmentManager.findFragmentByTag("packages_list") != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the page's one-second tap gate
        var row: View = page.childFragmentManager.findFragmentByTag("packages_list")!!.requireView()
            .findViewById(ViewIds.package_tweak_add_button)
        while (row.parent !is RecyclerView) row = row.parent as View
        // Opens the details page from the first row, as in the package test.
        row.performClick()
        until { page.childFragmentManager.findFragmentByTag("package_details") != null }
        // The first back should only pop the details child fragment.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The screen is still open and the details fragment is gone after that first back.
        assertFalse(activity.isFinishing)
        assertEquals(null, page.childFragmentManager.findFragmentByTag("package_details"))
        // With no details page open, the second back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * The repository is process-wide, so without this clear one test's lines would leak into the
     * next one's counts and submits.
     */
    @After
    fun emptyTheCart() = CartRepository.getInstance().clear()

    /**
     * A category whose packages come as service items: the package page shows them in their rows (a thumb, a
     * carousel of pictures, each with its bullets); a row's "+" puts its package in the cart, a tap on a
     * carousel picture opens the gallery and a tap on a row opens its details.
     */
    @Test
    fun servicePackagesShowInServiceItemRowsWhosePlusAndPicturesWork() {
        // The ac_repair packages come as service items, which the package list shows in
        // ServiceItemViewHolder rows.
        ReactTestHost.context
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf()))
        signIn("9800055569")
        CartRepository.getInstance().clear()
        val intent = CreateRequestActivity.createIntent(RuntimeEnvironment.getApplication(), "ac_repair")
        val activity = Robolectric.buildActivity(CreateRequestActivity::class.java, intent).setup().get()
        until { activity.supportFragmentManager.fragments.any { it is NewPackageFragment } }
        val page = activity.supportFragmentManager.fragments.first { it is NewPackageFragment } as NewPackageFragment
        until { page.childFragmentManager.findFragmentByTag("packages_list") != null }
        // Gathers every view tag that holds a ServiceItemViewHolder, depth-first, which gives the
        // rows in layout order.
        fun holders(v: View): List<ServiceItemViewHolder> = listOfNotNull(v.tag as? ServiceItemViewHolder) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { holders(v.getChildAt(it)) } else listOf()
        // Gathers every RecyclerView under v, since the rows contain their own inner lists as
        // well.
        fun lists(v: View): List<RecyclerView> = listOfNotNull(v as? RecyclerView) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else listOf()
        // the package list, laid out tall enough for both rows
        val list = lists(page.childFragmentManager.findFragmentByTag("packages_list")!!.requireView()).first { it.adapter?.itemCount ?: 0 > 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        val rows = holders(list)
        // The two rows use two different view types, in this order, which tells the first row's
        // layout apart from the carousel row.
        assertEquals(listOf(14, 22), rows.map { it.itemViewType })
        // The first row's default bullet body starts with the duration bullet.
        val bullets = rows[0].itemView.findViewById<ViewGroup>(ViewIds.service_item_default_bullet_body)
        assertEquals("Takes 60 mins", bullets.getChildAt(0).findViewById<TextView>(ViewIds.tv_bullet_text).text.toString())

        // The tap goes on the AddButton2's zero_quantity_view child of the first row.
        rows[0].itemView.findViewById<AddButton2>(ViewIds.service_item_add_button).findViewById<View>(ViewIds.zero_quantity_view).performClick()
        // The add goes through an asynchronous step, so the count is polled before it is checked.
        until { CartRepository.getInstance().getItemCount("ac_service", null) == 1 }
        assertEquals(1, CartRepository.getInstance().getItemCount("ac_service", null))

        // The second row's media carousel holds two pictures.
        val pictures = rows[1].itemView.findViewById<ViewGroup>(ViewIds.service_item_media_carousel_container_ll)
        assertEquals(2, pictures.childCount)
        // Tapping the second picture starts ImageGalleryActivity from the screen.
        pictures.getChildAt(1).performClick()
        val gallery = shadowOf(activity).nextStartedActivity
        assertEquals(ImageGalleryActivity::class.java.name, gallery.component!!.className)
        // a tap on a row opens its package's details page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // A tap on the first row's item view opens its details under the "package_details" tag.
        rows[0].itemView.performClick()
        until { page.childFragmentManager.findFragmentByTag("package_details") != null }
        val details = page.childFragmentManager.findFragmentByTag("package_details")!!
            .requireArguments().getParcelable<PackageItemDetailsFragment2Model>("data")!!
        assertEquals("AC service", (details.flattenedPackageItemDetails[0] as PackageItemDetailsFlattenedTitleSubtitleModel).data.title)
    }

    /**
     * A package chosen by its variants (the stand-in's AC gas refill, by AC size): its row's "+" opens the variants
     * sheet, a variant's "+" is priced by the backend, and done puts the package in the cart with that variant, which
     * next submits.
     */
    @Test
    fun aPackagesVariantsPickedOnItsSheetGoToTheCart() {
        // ac_repair's gas refill package is chosen through a variants sheet instead of being added
        // directly.
        ReactTestHost.context
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf()))
        val user = signIn("9800055591")
        CartRepository.getInstance().clear()
        val intent = CreateRequestActivity.createIntent(RuntimeEnvironment.getApplication(), "ac_repair")
        val activity = Robolectric.buildActivity(CreateRequestActivity::class.java, intent).setup().get()
        until { activity.supportFragmentManager.fragments.any { it is NewPackageFragment } }
        val page = activity.supportFragmentManager.fragments.first { it is NewPackageFragment } as NewPackageFragment
        until { page.childFragmentManager.findFragmentByTag("packages_list") != null }
        val packages = page.childFragmentManager.findFragmentByTag("packages_list")!!
        fun holders(v: View): List<ServiceItemViewHolder> = listOfNotNull(v.tag as? ServiceItemViewHolder) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { holders(v.getChildAt(it)) } else listOf()
        val list = packages.requireView().apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        // The row is picked by its item key rather than by its position.
        val gas = holders(list).first { it.item.itemKey == "ac_gas" }
        gas.itemView.findViewById<AddButton2>(ViewIds.service_item_add_button).findViewById<View>(ViewIds.zero_quantity_view).performClick()
        // Lets the variants sheet open after the "+" tap.
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet lives in the packages list's child manager under the tag "variant_sheet".
        val sheet = packages.childFragmentManager.findFragmentByTag("variant_sheet") as VariantsSelectionBottomSheet
        until { sheet.bottomSheetInfoData.variantUiInfos[0].priceInfo != null } // the sheet's first load answered
        // The sheet's list is inside its dialog, laid out so that the second variant's row is
        // bound.
        val variants = sheet.dialog!!.findViewById<RecyclerView>(ViewIds.recycler_view).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // The second child is the variant at index 1, whose quantity is awaited below.
        variants.getChildAt(1).findViewById<AddButton2>(ViewIds.add_button).findViewById<View>(ViewIds.zero_quantity_view).performClick()
        // The variant's quantity changes only after the backend prices it.
        until { sheet.bottomSheetInfoData.variantUiInfos[1].quantity == 1 }
        // The sheet's package item now carries the backend price for that variant, 2999.
        assertEquals(2999, sheet.packageCartItem.item.price!!.newPrice)
        // rl_pricing_button is the sheet's done, which puts the package with its variant into the
        // cart.
        sheet.dialog!!.findViewById<View>(ViewIds.rl_pricing_button).performClick()
        // The cart count rises asynchronously after done.
        until { CartRepository.getInstance().getItemCount("ac_gas", null) == 1 }
        activity.lastClickTime = 0
        activity.nextButton.performClick()
        until { user.cart.isNotEmpty() }
        // The submit sends the gas package once; the variant does not appear as a separate cart
        // key.
        assertEquals(mapOf("ac_gas" to 1), user.cart)
    }

    /**
     * A package already in the server's cart comes pre-selected on the package page: it goes into the
     * cart with its quantity and its edit-package load (its saved filter catalogs) runs and answers.
     */
    @Test
    fun aPackageInTheServersCartComesPreSelectedAndIsReloaded() {
        // The server's cart is seeded before the screen opens, and the repository is emptied so
        // that only that cart fills it.
        ReactTestHost.context
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf()))
        val user = signIn("9800055568")
        // A quantity of 2 shows that the pre-selection keeps the quantity, not just the presence.
        user.cart["sw_waxing"] = 2
        CartRepository.getInstance().clear()
        val intent = CreateRequestActivity.createIntent(RuntimeEnvironment.getApplication(), "salon_women")
        val activity = Robolectric.buildActivity(CreateRequestActivity::class.java, intent).setup().get()
        until { activity.supportFragmentManager.fragments.any { it is NewPackageFragment } }
        val page = activity.supportFragmentManager.fragments.first { it is NewPackageFragment } as NewPackageFragment
        until { page.childFragmentManager.findFragmentByTag("packages_list") != null }
        val cart = CartRepository.getInstance()
        // the load's answer (the package's filter catalogs, none) is copied into the cart's line
        until { cart.findCartItem("sw_waxing", null)?.getmItem()?.filterCatalogList != null }
        // The reloaded filter catalogs come back as an empty list, not null.
        assertEquals(listOf<Any>(), cart.findCartItem("sw_waxing", null)!!.getmItem().filterCatalogList)
        // No item loads are left pending once the reload has answered.
        assertEquals(0, (page.presenter as NewPackagePresenter).pendingItemCount)
        // The quantity of 2 from the server's cart carries into the repository, and the facial,
        // not in that cart, stays at 0.
        assertEquals(2, cart.getItemCount("sw_waxing", null))
        assertEquals(0, cart.getItemCount("sw_facial", null))
        // its edit sheet opens with the package's price
        page.packageListFragment.openEditScreen(cart.findCartItem("sw_waxing", null)!!)
        // The sheet is added under "edit_sheet" in the packages list's child manager; the wait is
        // for it to be resumed so that its price view is filled.
        until { page.packageListFragment.childFragmentManager.findFragmentByTag("edit_sheet")?.isResumed == true }
        val sheet = page.packageListFragment.childFragmentManager.findFragmentByTag("edit_sheet") as EditablePackageBottomSheet
        // The sheet shows the waxing's price, 699, at the end of its booking price text.
        assertTrue(sheet.tvBookingPrice!!.text.endsWith("699"))
    }

    /**
     * A visit category's questions show page by page, each once the one before it is answered: the package cards
     * (a card's details open the details pop-up; a tap ticks it), what a visit includes, the safety note, the problem
     * in the customer's words and the place (from the location screen). Submit sends the ticked package, the text
     * and the place.
     */
    @Test
    fun aVisitsPagesShowInTurnAndTheirAnswersAreSubmitted() {
        // The electricians category has five pages in a view pager; next moves on only once the
        // current page is answered.
        ReactTestHost.context
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf()))
        val user = signIn("9800055569")
        val intent = CreateRequestActivity.createIntent(RuntimeEnvironment.getApplication(), "electricians")
        // The controller is kept so the test can destroy the activity at the end.
        val screen = Robolectric.buildActivity(CreateRequestActivity::class.java, intent).setup()
        val activity = screen.get()
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        // Waits until the pager is on index and a fragment of the given type has a view, then
        // returns that fragment.
        fun <T : Fragment> page(index: Int, type: Class<T>): T {
            until { activity.questionViewPager.currentItem == index && activity.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
            assertEquals(index, activity.questionViewPager.currentItem)
            return type.cast(activity.supportFragmentManager.fragments.first { type.isInstance(it) })!!
        }
        // Lays a list out at 1000 by 2000 so its first rows are bound and
        // findViewHolderForAdapterPosition can find them.
        fun rows(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
        // Each next resets the double-tap gate, taps next and idles once so that the page change
        // is posted.
        fun next() { activity.lastClickTime = 0; activity.nextButton.performClick(); idle() }

        // Page 0 is a multi-select list of package cards.
        val cards = rows(page(0, MultiSelectFragment::class.java).requireView().findViewById(ViewIds.rv_options))
        val card = cards.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Fan installation", text(card, ViewIds.tv_title))
        // The card's view-details area opens the details pop-up.
        card.findViewById<View>(ViewIds.ll_view_details_container).performClick()
        idle()
        // The pop-up is found through the activity's framework fragmentManager, not
        // supportFragmentManager, under the tag "view_details".
        val popUp = activity.fragmentManager.findFragmentByTag("view_details") as ViewDetailsInfoPopUpDialogFragment
        val widgets = rows(popUp.view.findViewById(ViewIds.rv_widgets_container))
        // The pop-up's first widget shows the card's price, and its second widget holds the
        // duration bullets.
        assertEquals("\u20b9199", text(widgets.findViewHolderForAdapterPosition(0)!!.itemView, ViewIds.tv_price_text))
        val takes = rows(widgets.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(ViewIds.rv_bullets))
        assertEquals("30 mins", text(takes.findViewHolderForAdapterPosition(0)!!.itemView, ViewIds.tv_bullet_text))
        // Dismissed before next so that the pop-up does not stay open over the pager.
        popUp.dismiss()
        next() // nothing ticked: the page stays
        assertEquals(0, activity.questionViewPager.currentItem)
        // A tap on the card's rl_container ticks it, which answers page 0.
        card.findViewById<View>(ViewIds.rl_container).performClick()
        next()

        // Page 1 lists bullet groups, each with a title and its own inner list of sub-bullets.
        val bullets = rows(page(1, StaticTextBulletFragment::class.java).requireView().findViewById(ViewIds.rv_bullet_items))
        val group = bullets.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("On the day", text(group, ViewIds.tv_bullet_title))
        val lines = rows(group.findViewById(ViewIds.rv_sub_bullets))
        assertEquals("A verified electricians professional", text(lines.findViewHolderForAdapterPosition(0)!!.itemView, ViewIds.tv_sub_bullet_text))
        // The group's view-more opens the same kind of pop-up, under the same tag.
        group.findViewById<View>(ViewIds.tv_view_more).performClick()
        idle()
        val safety = activity.fragmentManager.findFragmentByTag("view_details") as ViewDetailsInfoPopUpDialogFragment
        assertEquals("Safety", text(rows(safety.view.findViewById(ViewIds.rv_widgets_container)).findViewHolderForAdapterPosition(0)!!.itemView, ViewIds.tv_title))
        safety.dismiss()
        next()

        // Page 2 loads its note as HTML into a WebView; the check reads what the WebView shadow
        // last loaded.
        val note = page(2, StaticTextFragment::class.java)
        assertEquals("<p>Keep the main switch within reach.</p>", shadowOf(note.webView).lastLoadDataWithBaseURL.data)
        next()

        // Page 3's free text is the customer's words, sent as the problem answer.
        page(3, ExtraFragment::class.java).editText.setText("The fan hums")
        next()

        val place = page(4, LocationFragment::class.java)
        // The place input opens the location screen for a result.
        place.locationInput.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The result is delivered back to the activity under the extra key the location page
        // reads; the fifth argument, "Bengaluru", is what the input is expected to show.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("key_location_activity_result",
            LocationScreenResult(12.97, 77.64, "place-42", null, "Bengaluru", "Indiranagar", "100 Feet Road", true, true, null,
                "560038", 5f, "12", null, null, null, "IN", null, null)))
        idle()
        // The input shows that value once the result has been handled.
        assertEquals("Bengaluru", place.locationInput.text.toString())
        // Next on the last page submits all the answers.
        next()
        until { user.cart.isNotEmpty() }
        // Only the ticked card goes to the cart; the text and the place go to the user's answers
        // under their question keys.
        assertEquals(mapOf("el_fan" to 1), user.cart)
        assertEquals("The fan hums", user.answers["q_electricians_problem"])
        assertEquals("Bengaluru", user.answers["q_electricians_place"])
        screen.pause().stop().destroy() // its location page stops taking the shared location results
    }

    /** Opens a unit category's questions (the stand-in's appliance_repair: a day, then units priced in steps) on its first page. */
    private fun openUnits(phone: String): CreateRequestActivity {
        // Same start-up order as the other tests, with the cart emptied before the screen opens.
        ReactTestHost.context
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf()))
        signIn(phone)
        CartRepository.getInstance().clear()
        val intent = CreateRequestActivity.createIntent(RuntimeEnvironment.getApplication(), "appliance_repair")
        val activity = Robolectric.buildActivity(CreateRequestActivity::class.java, intent).setup().get()
        // The first page of appliance_repair is the date page.
        until { activity.supportFragmentManager.fragments.any { it is DateFragment && it.view != null } }
        return activity
    }

    /** A day two days on, as the calendar hands a tap on it to the date page. */
    private fun pickDay(page: DateFragment) {
        // Two days after today, worked out with the device calendar.
        val day = Calendar.getInstance().apply { add(Calendar.DATE, 2) }
        // Calls the calendar's selection callback directly, with the page's own calendar view and
        // selected set to true, as a tap on that day would.
        page.onDateSelected(page.requireView().findViewById<MaterialCalendarView>(ViewIds.calendarView), CalendarDay.from(day.time), true)
    }

    /** The date page: next without a day keeps the page and shows the error; a picked day is its answer and next goes on. */
    @Test
    fun aDayPickedOnTheCalendarAnswersTheDatePage() {
        // Next is tapped without a day first, then again after one is picked.
        val activity = openUnits("9800055570")
        val page = activity.supportFragmentManager.fragments.first { it is DateFragment } as DateFragment
        assertEquals("When should we come?", page.requireView().findViewById<TextView>(ViewIds.textView_question).text.toString())
        activity.lastClickTime = 0
        activity.nextButton.performClick()
        // Without a day the pager stays on page 0 and the error ribbon is shown.
        assertEquals(0, activity.questionViewPager.currentItem)
        assertEquals(View.VISIBLE, activity.errorRibbonText.visibility)
        pickDay(page)
        // Recomputes the same day to build the expected text.
        val day = Calendar.getInstance().apply { add(Calendar.DATE, 2) }
        // displayValue is day/month/year; Calendar.MONTH counts from zero, hence the +1.
        assertEquals("${day.get(Calendar.DATE)}/${day.get(Calendar.MONTH) + 1}/${day.get(Calendar.YEAR)}",
            (activity.getQuestions()!![0] as QuestionDateModel).displayValue)
        activity.lastClickTime = 0
        activity.nextButton.performClick()
        // With a day picked, next moves the pager to page 1.
        until { activity.questionViewPager.currentItem == 1 }
        assertEquals(1, activity.questionViewPager.currentItem)
    }

    /** Opens a unit category's questions and answers the day, on to the issues page. */
    private fun openIssues(phone: String) = openUnits(phone).also { activity ->
        pickDay(activity.supportFragmentManager.fragments.first { it is DateFragment } as DateFragment)
        // The gate is reset before each next, as on every next tap in this class.
        activity.lastClickTime = 0
        activity.nextButton.performClick()
        // Page 1 is the issues page, shown by MultiSelectByCartFragment.
        until { activity.supportFragmentManager.fragments.any { it is MultiSelectByCartFragment && it.view != null } }
    }

    /**
     * The units page shows its list section and its stepper row; a unit's "+" asks the server for the step prices
     * (getDynamicPricing) and the row then offers one more at the next step's price.
     */
    @Test
    fun aUnitsPlusAsksTheServerForTheNextStepsPrice() {
        // Opens the issues page with a day already answered.
        val activity = openIssues("9800055571")
        // the issues page's skip
        activity.supportFragmentManager.fragments.first { it is MultiSelectByCartFragment }.requireView().findViewById<View>(ViewIds.footer).performClick()
        // Skip on the issues page moves on to the units page, a DynamicPricingFragment.
        until { activity.supportFragmentManager.fragments.any { it is DynamicPricingFragment && it.view != null } }
        val page = activity.supportFragmentManager.fragments.first { it is DynamicPricingFragment } as DynamicPricingFragment
        fun rows(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // The section list's position 0 holds the units list and position 1 the row named "Units".
        val sections = rows(page.requireView().findViewById(ViewIds.rv_dynamic_pricing_section_list))
        assertEquals("Units", sections.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(ViewIds.tv_item_name).text.toString())
        val units = rows(sections.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(ViewIds.rv_items))
        // The first unit's "+" adds it to the repository and starts the step-price request.
        units.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<AddButtonText>(ViewIds.bt_add_button).addView.performClick()
        // The added unit is the first selected item of the first section, and it holds the price
        // lookup.
        val service = page.sectionList[0].selectedItems[0]
        // Waits until the lookup exists and has stopped loading.
        until { service.lookUpPrice?.isLoading() == false }
        assertEquals(1, CartRepository.getInstance().getItemCount("ap_service", null))
        // The next step's price, 539, is what the lookup returns, and the row's text offers it for
        // one more.
        assertEquals(539, service.lookUpPrice!!.getLookUpPrice())
        assertTrue(service.lookUpPrice!!.resolveText().endsWith("539 for one more"))
    }

    /** The issues page: skip shows while nothing is ticked; a ticked issue is its answer and swaps skip for done, which goes on. */
    @Test
    fun anIssueTickedOnTheIssuesPageIsItsAnswer() {
        // On the issues page, skip and done swap visibility depending on whether anything is
        // ticked.
        val activity = openIssues("9800055572")
        val view = activity.supportFragmentManager.fragments.first { it is MultiSelectByCartFragment }.requireView()
        // Measures and lays out again before each read, so the footer checks see the current
        // state.
        fun laid() = view.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        assertEquals("Skip", laid().findViewById<TextView>(ViewIds.footer).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(ViewIds.footer).visibility)
        assertEquals(View.GONE, view.findViewById<View>(ViewIds.ll_proceed_container).visibility)
        // The issues list is the page's rv_addons, laid out so that its second row is bound.
        val issues = view.findViewById<RecyclerView>(ViewIds.rv_addons).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        assertEquals("Not cooling", issues.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(ViewIds.tv_text).text.toString())
        // Tapping the row at position 1 ticks its issue.
        issues.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The ticked issue's key becomes the question's selectedKeys, which is the page's answer.
        assertEquals(listOf("appliance_repair_cooling"), (activity.getQuestions()!![1] as QuestionMultiSelectV2).selectedKeys)
        // With an issue ticked, skip is hidden and the proceed container shows.
        assertEquals(View.GONE, laid().findViewById<View>(ViewIds.footer).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(ViewIds.ll_proceed_container).visibility)
        assertEquals("Our expert checks these first", view.findViewById<TextView>(ViewIds.text_1).text.toString())
        // Proceed moves the pager to page 2.
        view.findViewById<View>(ViewIds.ll_proceed_container).performClick()
        until { activity.questionViewPager.currentItem == 2 }
        assertEquals(2, activity.questionViewPager.currentItem)
    }

    /** Back from the units page (which turns the screen's next off) to the day: next there goes on again. */
    @Test
    fun nextGoesOnFromTheDayAfterBackFromTheUnitsPage() {
        // Reaches the units page through skip, then backs out twice to the day.
        val activity = openIssues("9800055578")
        activity.supportFragmentManager.fragments.first { it is MultiSelectByCartFragment }.requireView().findViewById<View>(ViewIds.footer).performClick()
        // Waits until the units page is resumed and is the visible page, which is when it turns
        // the screen's next off.
        until { activity.supportFragmentManager.fragments.any { it is DynamicPricingFragment && it.isResumed && it.userVisibleHint } }
        // Each back moves the pager back one page, and the test waits for each change.
        activity.onBackPressed()
        until { activity.questionViewPager.currentItem == 1 }
        activity.onBackPressed()
        until { activity.questionViewPager.currentItem == 0 }
        activity.lastClickTime = 0
        // Next on the day page must work again after leaving the units page.
        activity.nextButton.performClick()
        until { activity.questionViewPager.currentItem == 1 }
        assertEquals(1, activity.questionViewPager.currentItem)
    }

    /** The unit category's submit sends the units counted on the units page (the server's cart) and the day picked. */
    @Test
    fun theUnitsCountedAndTheDayPickedAreSubmitted() {
        // A unit is counted on the units page and then submitted with the page's own bottom_cta.
        val activity = openIssues("9800055576")
        // openIssues does not return the server user, so it is looked up in the store by phone.
        val user = server.store.users.values.first { it.phone == "9800055576" }
        // The day shown on the date page is captured to compare against the submitted answer.
        val day = (activity.getQuestions()!![0] as QuestionDateModel).displayValue
        activity.supportFragmentManager.fragments.first { it is MultiSelectByCartFragment }.requireView().findViewById<View>(ViewIds.footer).performClick()
        until { activity.supportFragmentManager.fragments.any { it is DynamicPricingFragment && it.view != null } }
        val page = activity.supportFragmentManager.fragments.first { it is DynamicPricingFragment } as DynamicPricingFragment
        val sections = page.requireView().findViewById<RecyclerView>(ViewIds.rv_dynamic_pricing_section_list).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        val units = sections.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(ViewIds.rv_items).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // Adds one unit, as in the step-price test.
        units.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<AddButtonText>(ViewIds.bt_add_button).addView.performClick()
        val service = page.sectionList[0].selectedItems[0]
        // The submit waits until the price lookup has finished.
        until { service.lookUpPrice?.isLoading() == false }
        // The units page's bottom_cta submits.
        page.requireView().findViewById<View>(ViewIds.bottom_cta).performClick()
        until { user.cart.isNotEmpty() }
        assertEquals(mapOf("ap_service" to 1), user.cart)
        // The submitted day answer equals the date page's displayValue, and the cart holds the
        // single unit.
        assertEquals(day, user.answers["q_appliance_repair_day"])
    }
}
