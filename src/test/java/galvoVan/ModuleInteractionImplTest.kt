/*
 * Calls into the shared module and checks what the app's listener does with each call. An info log
 * shows up in the Crashlytics log as a tag and message line, and the version name matches
 * AppUtil's. The pricing type in the server's JSON picks the pricing strategy class.
 */
package galvoVan

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.service_selection.fragments.dynamic_pricing.pricingstrategy.StaggeredPricingStrategy
import com.welbevia.welbevia.service_selection.fragments.dynamic_pricing.pricingstrategy.StaticPricingStrategy
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shared module reaches the app through the listener the app registers at its start. */
@RunWith(RobolectricTestRunner::class)
class ModuleInteractionImplTest {

    @Test
    fun theSharedModuleLogsToTheCrashLogAndReadsTheAppsVersion() {
        UcSharedLogger.logInfo(this, "opened")
        // The expected line joins I/ with this test's class name, the object passed to logInfo,
        // and then the message.
        assertEquals("I/ModuleInteractionImplTest: opened", FirebaseCrashlytics.getInstance().logs.last())
        assertEquals(AppUtil.getVersionName(), CodeUtil.getAppVersionName())
    }

    @Test
    fun theServersPricingTypePicksTheStrategy() {
        fun strategyFor(type: String) = UcSharedModuleInteractor.createPricingStrategy(
            QuestionNewPackageModel.PricingStrategy.STATIC,
            Gson().fromJson("{\"type\":\"$type\",\"config\":{}}", QuestionNewPackageModel.PricingModel::class.java),
            ArrayList(), "home_cleaning")
        // Both calls pass STATIC as the strategy, so only the model's type decides: dynamic gives
        // the staggered strategy and static gives the static one.
        assertTrue(strategyFor("dynamic") is StaggeredPricingStrategy)
        assertTrue(strategyFor("static") is StaticPricingStrategy)
    }
}
