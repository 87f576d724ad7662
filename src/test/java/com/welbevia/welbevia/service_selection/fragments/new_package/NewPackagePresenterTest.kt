/*
 * Tests the package page of the create-request flow. One new_packages question is parsed once. The
 * first test checks that the pager adapter turns it into a NewPackageFragment that carries that
 * question. The second test builds sections twice and checks that the pre-selected package is in
 * the shared cart exactly once, at its quantity. It also checks the header that opens the list and
 * the spacer that closes it.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package

import androidx.fragment.app.FragmentActivity
import com.google.gson.GsonBuilder
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PackageCartItemWrapper
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PackageSectionItem
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PackageSpaceItem
import com.welbevia.welbevia.service_selection.helpers.QuestionTypeModelDeserializer
import com.welbevia.welbevia.service_selection.helpers.QuestionsPagerAdapter
import com.welbevia.welbevia.ucshared.models.CategoryQuestions
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The create-request flow's package page: its question as the server sends it, its pre-selected packages in the cart. */
@RunWith(RobolectricTestRunner::class)
class NewPackagePresenterTest {
    /**
     * Item np_deep is pre-selected with quantity 2 (cap 3); np_sofa is not pre-selected. Section
     * s1 is both the navigation section and the package section.
     */
    private val question = GsonBuilder().registerTypeAdapter(QuestionBaseModel::class.java, QuestionTypeModelDeserializer()).create()
        .fromJson("""{"_id":"q_pk","question_tag":"q_pk","meta_data":{"type":"new_packages","data":{"cart_key":"spl_1","cart":{
            "config":{"navigation":{"type":"image","is_enabled":true}},"navigation_sections":["s1"],"package_sections":["s1"],
            "sections":{"s1":{"section_key":"s1","title":{"value":"Cleaning"},"items":["np_deep","np_sofa"]}},
            "items":{"np_deep":{"item_key":"np_deep","title":"Deep clean","config":{"is_pre_selected":true,"pre_selected_quantity":2,"max_quantity":3}},
            "np_sofa":{"item_key":"np_sofa","title":"Sofa","config":{"max_quantity":1}}}}}}}""", QuestionBaseModel::class.java)
        as QuestionNewPackageModel

    @Test
    fun theCreateRequestPagerShowsAPackageQuestionOnThePackagePage() {
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        // An empty CategoryQuestions is enough here, since the test only checks the fragment type
        // and its question.
        val page = QuestionsPagerAdapter(fm, arrayListOf<QuestionBaseModel>(question), CategoryQuestions(), "home_cleaning", null, null).getItem(0)
        assertTrue(page is NewPackageFragment)
        assertEquals("q_pk", (page as NewPackageFragment).getSelectedQuestionModel().questionTag)
    }

    @Test
    fun preSelectedPackagesGoInTheCartOnceAtTheirQuantity() {
        // Takes the cart variants from the parsed question and a new fragment that is never
        // attached.
        val presenter = NewPackagePresenter(question, 0, "home_cleaning", null, "cq_1", question.metaData.data.cart.variants, NewPackageFragment())
        // buildSections is called twice so that the count below shows pre-selection is not
        // repeated: 2 units, not 4.
        presenter.buildSections()
        val sections = presenter.buildSections()
        assertEquals(2, CartRepository.getInstance().getItemCount("np_deep", null))
        // Items without is_pre_selected stay out of the cart.
        assertEquals(0, CartRepository.getInstance().getItemCount("np_sofa", null))
        // the navigation section gets its routable header; a spacer section closes the list
        assertTrue((sections[0].items[0] as PackageCartItemWrapper).payload is PackageSectionItem)
        assertTrue((sections.last().items[0] as PackageCartItemWrapper).payload is PackageSpaceItem)
    }
}
