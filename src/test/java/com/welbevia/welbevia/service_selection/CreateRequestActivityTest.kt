package com.welbevia.welbevia.service_selection

import android.os.Looper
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
import com.welbevia.welbevia.widgetstore.add_button.AddButtonNudge
import com.welbevia.welbevia.ucshared.models.create_request.QuestionSingleSelectModel
import com.welbevia.welbevia.service_selection.fragments.single_select.SingleSelectFragment
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    private val server = StandInServer.shared()

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun signIn(phone: String) = server.store.newUser("+91", phone).also { user ->
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-cr")
            phoneNumber = "+91"; phoneDataValue = phone; countryId = "IND"; name = "Ravi"
        })
    }

    @Test
    fun theQuestionIsCheckedThenItsAnswerIsSubmittedToTheCart() {
        ReactTestHost.context
        // the cities and countries that the app config's location info gives at start
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf()))
        val user = signIn("9800055566")
        val intent = CreateRequestActivity.createIntent(RuntimeEnvironment.getApplication(), "plumbers")
        val activity = Robolectric.buildActivity(CreateRequestActivity::class.java, intent).setup().get()
        until { activity.questionsAdapter != null }
        // the single select page shows the question and its option rows
        until { activity.supportFragmentManager.fragments.any { it is SingleSelectFragment && it.view != null } }
        val page = activity.supportFragmentManager.fragments.first { it is SingleSelectFragment } as SingleSelectFragment
        assertEquals("Which service do you need?", page.questionText.text.toString())
        assertEquals("Plumbers", activity.toolbarTitle.text.toString())
        assertEquals(1, activity.questionsAdapter.count)

        activity.nextButton.performClick()
        assertEquals(View.VISIBLE, activity.errorRibbonText.visibility)
        assertTrue(activity.errorRibbonText.text.isNotEmpty())

        val question = activity.getQuestions()!![0] as QuestionSingleSelectModel
        question.answers.first { it.answerTag == "pl_tap" }.setSelected(true)
        activity.lastClickTime = 0 // past the screen's 300 ms double-tap gate
        activity.nextButton.performClick()
        until { user.cart.isNotEmpty() }
        assertEquals(mapOf("pl_tap" to 1), user.cart)
    }

    /**
     * A package category's question opens the package page; a package's row opens its details; the packages put in
     * its cart go to the server's cart on next.
     */
    @Test
    fun aPackageQuestionOpensThePackagePageAndItsCartIsSubmitted() {
        ReactTestHost.context
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf()))
        val user = signIn("9800055567")
        val intent = CreateRequestActivity.createIntent(RuntimeEnvironment.getApplication(), "salon_women")
        val activity = Robolectric.buildActivity(CreateRequestActivity::class.java, intent).setup().get()
        until { activity.supportFragmentManager.fragments.any { it is NewPackageFragment } }
        val page = activity.supportFragmentManager.fragments.first { it is NewPackageFragment } as NewPackageFragment
        until { page.childFragmentManager.findFragmentByTag("packages_list") != null }
        assertEquals(listOf("sw_facial", "sw_waxing"), page.packageCartItemsForCart.map { it.id() })

        // the first package row's "+"
        page.childFragmentManager.findFragmentByTag("packages_list")!!.requireView()
            .findViewById<AddButtonNudge>(ViewIds.package_tweak_add_button).addView.performClick()
        assertEquals(1, CartRepository.getInstance().getItemCount("sw_facial", null))
        // the edit sheet's load of the package (fetchItem -> getPackageItemDetails) gets its price and duration
        var edited: EditPackageModel? = null
        page.packageListFragment.fetchItem("sw_facial", arrayListOf(), arrayListOf(), null, null, null,
            object : ResponseCallbackHolder<EditablePackageBottomSheet, EditPackageModel>(EditablePackageBottomSheet()) {
                override fun onSuccess(responseModel: EditPackageModel) { edited = responseModel }
                override fun onError(errorModel: ResponseErrorModel) {}
            })
        until { edited != null }
        assertEquals(899, edited!!.priceModel.newPrice)
        assertEquals(60, edited!!.duration!!.value)
        // a tap on the package's row opens its details page with the backend's templates (getPackageDetails)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the page's one-second tap gate
        var row: View = page.childFragmentManager.findFragmentByTag("packages_list")!!.requireView()
            .findViewById(ViewIds.package_tweak_add_button)
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        until { page.childFragmentManager.findFragmentByTag("package_details") != null }
        val details = page.childFragmentManager.findFragmentByTag("package_details")!!
            .requireArguments().getParcelable<PackageItemDetailsFragment2Model>("data")!!
        assertEquals("Facial", (details.flattenedPackageItemDetails[0] as PackageItemDetailsFlattenedTitleSubtitleModel).data.title)
        activity.lastClickTime = 0
        activity.nextButton.performClick()
        until { user.cart.isNotEmpty() }
        assertEquals(mapOf("sw_facial" to 1), user.cart)
    }

    /**
     * A package already in the server's cart comes pre-selected on the package page: it goes into the
     * cart with its quantity and its edit-package load (its saved filter catalogs) runs and answers.
     */
    @Test
    fun aPackageInTheServersCartComesPreSelectedAndIsReloaded() {
        ReactTestHost.context
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf()))
        val user = signIn("9800055568")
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
        assertEquals(listOf<Any>(), cart.findCartItem("sw_waxing", null)!!.getmItem().filterCatalogList)
        assertEquals(0, (page.presenter as NewPackagePresenter).pendingItemCount)
        assertEquals(2, cart.getItemCount("sw_waxing", null))
        assertEquals(0, cart.getItemCount("sw_facial", null))
        // its edit sheet opens with the package's price
        page.packageListFragment.openEditScreen(cart.findCartItem("sw_waxing", null)!!)
        until { page.packageListFragment.childFragmentManager.findFragmentByTag("edit_sheet")?.isResumed == true }
        val sheet = page.packageListFragment.childFragmentManager.findFragmentByTag("edit_sheet") as EditablePackageBottomSheet
        assertTrue(sheet.tvBookingPrice!!.text.endsWith("699"))
    }
}
