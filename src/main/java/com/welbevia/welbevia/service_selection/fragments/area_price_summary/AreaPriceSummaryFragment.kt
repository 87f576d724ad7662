/*
 * Runs one create-request question step that shows area price summary rate cards inside a child
 * fragment. create stores the model, category key and question id as arguments. onViewCreated then
 * calls intentHandler to build AreaPriceSummaryPresenter2 from them, and after that initComponent
 * to find the offline view and content container. The presenter drives the screen through
 * AreaPriceSummaryView. Events from the child rate card, wired in onAttachFragment, and from the
 * retry button go back to the presenter. viewDidAppear and viewDidDisappear start the presenter
 * and switch the shared navigator's Next button. If any argument is missing, the presenter stays
 * null, so forwarded calls do nothing except getIdentifier, which throws.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.fragments.QuestionBaseFragment
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.AreaPriceSummaryRateCardFragment
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.AreaPriceSummaryRateCardFragmentEntity
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.RateCardListener
import com.welbevia.welbevia.ucshared.create_request.CreateRequestNavigator
import com.welbevia.welbevia.ucshared.models.create_request.QuestionAreaPriceSummaryModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel
import com.welbevia.welbevia.widgetstore.NoInternetView
import com.welbevia.welbevia.widgetstore.UcProgressDialog
import com.welbevia.utilities.Utils

class AreaPriceSummaryFragment : QuestionBaseFragment(), AreaPriceSummaryView, RateCardListener {

    private var presenter: AreaPriceSummaryPresenter? = null
    private var questionProvider: QuestionItemsProvider? = null
    private var noInternetView: NoInternetView? = null
    private var contentContainer: FrameLayout? = null
    /**
     * Holds the elapsedRealtime in milliseconds of the last accepted retry. Because it starts at
     * 0, a first tap is accepted unless the device booted under a second ago.
     */
    private var lastRefreshTime = 0L
    private val rateCardTag = "rate_card"
    private var cardsLoaded = false

    /**
     * Shows exactly one of the offline view or the content container. Before initComponent both
     * are null and nothing happens.
     */
    override fun showNoInternet(show: Boolean) {
        noInternetView?.visibility = if (show) VISIBLE else GONE
        contentContainer?.visibility = if (show) GONE else VISIBLE
    }

    /**
     * The presenter handles a tooltip request as a back action.
     */
    override fun onTooltipRequested() {
        presenter?.onBackClicked()
    }

    override fun showProgress(show: Boolean) {
        // If the fragment is detached, context is null, so a null activity and a null message
        // reach the dialog helper.
        if (show) UcProgressDialog.showDialog(context as FragmentActivity?, context?.getString(StringResources.please_wait)) else UcProgressDialog.dismissDialog(context as FragmentActivity?)
    }

    override fun onSelectCardClicked() {
        presenter?.onContinueClicked()
    }

    /**
     * Returns null whenever the fragment is not attached.
     */
    override fun getContext3(): Context? = context

    override fun onPageChanged(index: Int) {
        presenter?.onSelectionChanged(index)
    }

    override fun showMessage(message: String?) {
        // A null message is shown as an empty toast rather than skipped.
        Utils.showToast(context, message ?: "")
    }

    /**
     * This is null when the host activity does not implement QuestionItemsProvider.
     */
    override fun getQuestions(): ArrayList<QuestionBaseModel>? {
        return questionProvider?.getQuestions()
    }

    override fun openRateCard(entity: AreaPriceSummaryRateCardFragmentEntity) {
        val rateCardFragment = AreaPriceSummaryRateCardFragment.create(entity)
        val transaction = childFragmentManager.beginTransaction()
        // Replacing with a fixed tag means that opening a new rate card removes any card already
        // in the container.
        transaction.replace(ViewIds.fl_content_container, rateCardFragment, rateCardTag)
        // The commit is allowed after state is saved, so it does not throw, but the change can be
        // lost if the fragment is later restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Throws NullPointerException if it is called before onViewCreated or when the arguments were
     * incomplete.
     */
    override fun getIdentifier(): Int = presenter!!.getOrderIndex()

    override fun initComponent(view: View?) {
        noInternetView = view?.findViewById(ViewIds.no_internet_view)

        noInternetView?.apply {
            // Retry taps go through onRefreshClicked, which throttles them before they reach the
            // presenter.
            setRefreshClickListener { onRefreshClicked() }
        }

        contentContainer = view?.findViewById(ViewIds.fl_content_container)
    }

    override fun intentHandler() {
        arguments?.let {
            // The safe cast yields null for a missing or differently typed parcelable, and the
            // check below then skips creating the presenter.
            val questionAreaPriceSummaryModel = it.getParcelable<Parcelable>(dataArg) as? QuestionAreaPriceSummaryModel
            val categoryKey = it.getString(categoryKeyArg)
            val categoryQuestionId = it.getString(categoryQuestionIdArg)
            // All three values are required. If any one is missing, no presenter is built.
            if (questionAreaPriceSummaryModel != null && categoryKey != null && categoryQuestionId != null) {
                presenter = AreaPriceSummaryPresenter2(
                    this,
                    questionAreaPriceSummaryModel,
                    categoryKey,
                    categoryQuestionId)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Questions are only available when the host activity implements the provider, otherwise
        // questionProvider stays null.
        if (context is QuestionItemsProvider) {
            questionProvider = context
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // This runs for each attached rate-card child, including one re-added after recreation, so
        // the child always reports back to this fragment.
        if (childFragment is AreaPriceSummaryRateCardFragment) {
            childFragment.setListener(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ServiceSelectionLayouts.layout_area_pricing_sumamry, container, false)
    }

    override fun onStop() {
        // The presenter is stopped before the fragment's own onStop.
        presenter?.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is rebuilt on every view creation, before the views are looked up, so a
        // recreated view gets a fresh presenter.
        intentHandler()
        initComponent(view)
    }

    override fun onRateCardTypeChanged(newCardId: String) {
        presenter?.onCardIdChanged(newCardId)
    }

    companion object FACTORY {

        private const val dataArg = "data"
        private const val categoryQuestionIdArg = "category_question_id"
        private const val categoryKeyArg = "category_key"

        /**
         * The keys written here are the ones intentHandler reads back, so they must stay in sync.
         */
        fun create(questionAreaPriceSummaryModel: QuestionAreaPriceSummaryModel,
                   categoryKey: String,
                   categoryQuestionId: String): AreaPriceSummaryFragment {
            val fragment = AreaPriceSummaryFragment()
            val data = Bundle()
            data.putParcelable(dataArg, questionAreaPriceSummaryModel)
            data.putString(categoryKeyArg, categoryKey)
            data.putString(categoryQuestionIdArg, categoryQuestionId)
            fragment.arguments = data
            return fragment
        }
    }

    override fun viewDidAppear() {
        presenter?.onStart()
        if (!cardsLoaded) {
            // Next stays disabled while cardsLoaded is false.
            CreateRequestNavigator.getInstance().setNextEnabled(false )
        }
    }

    override fun viewDidDisappear() {
        // Next is re-enabled when this step leaves view, so the setting does not carry over to
        // other steps.
        CreateRequestNavigator.getInstance().setNextEnabled(true)
    }

    // Ignores repeated retry taps within one second
    private fun onRefreshClicked() {
        // For example, if the last accepted tap was at 5000 ms, a tap at 5600 gives 600 and is
        // dropped. A tap at 6100 gives 1100, so it is accepted and lastRefreshTime becomes 6100.
        if ((SystemClock.elapsedRealtime() - lastRefreshTime) > 1000) {
            lastRefreshTime = SystemClock.elapsedRealtime();
            presenter?.onRetryClicked()
        }
    }
}
