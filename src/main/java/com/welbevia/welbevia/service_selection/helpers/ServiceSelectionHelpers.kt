/*
 * Drives the question pages through a small set of fields: questionList and currentIndex pick the
 * shown page, loaded decides whether onStart fetches, and loadedQuestions supplies country,
 * minimum booking amount, subscription and voucher data to the getters. Control runs from onStart
 * to reloadQuestions, then to onSuccess or onError; from there onNavigatorNext either advances or,
 * on the last page, calls onSubmit. The cart's price and count are always recomputed from
 * CartRepository's items by buildTagMap, and every cart change ends in refreshCart. Analytics go
 * out at once through logEvent, except triggers queued by trackPendingEvent, which onStop sends.
 */
package com.welbevia.welbevia.service_selection.helpers

import android.app.Activity
import android.content.Context
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.service_selection.CreateRequestActivityModel
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.UcServiceSelectionRequestContract
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType
import com.welbevia.welbevia.service_selection.postoffice.savemoduledata.request.CategoryContext
import com.welbevia.welbevia.service_selection.postoffice.savemoduledata.request.HomescreenCoordinates
import com.welbevia.welbevia.service_selection.postoffice.savemoduledata.request.LocationContext
import com.welbevia.welbevia.service_selection.postoffice.savemoduledata.request.QnaContext
import com.welbevia.welbevia.service_selection.postoffice.savemoduledata.request.QnaContextCombined
import com.welbevia.welbevia.service_selection.postoffice.savemoduledata.request.RebookingContext
import com.welbevia.welbevia.service_selection.postoffice.savemoduledata.response.ActionType
import com.welbevia.welbevia.service_selection.postoffice.savemoduledata.response.SaveModuleDataQnaResponseModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.create_request.CreateRequestNavigator
import com.welbevia.welbevia.ucshared.extras.ToastMessenger
import com.welbevia.welbevia.ucshared.location.LocationProvider
import com.welbevia.welbevia.ucshared.models.CategoryQuestions
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext
import com.welbevia.welbevia.ucshared.models.ServiceItemPitchContext
import com.welbevia.welbevia.ucshared.models.create_request.BasePrefillAnswerModel
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel
import com.welbevia.welbevia.ucshared.models.create_request.VoucherDetails
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriberAnimationDetail
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.ucshared.utils.LoginUtil
import com.welbevia.welbevia.ucshared.wrappers.EventTracker

/**
 * The presenter of the create-request screen (CreateRequestActivity builds it with the launch
 * model): it loads the category's questions, pages through them (each page's question checks its
 * own answer before the next one shows), keeps the package cart's bar in step with CartRepository,
 * and submits the answers (submitQNA), handing the answer back to the screen.
 */
class ServiceSelectionHelpers(
    private val view: ServiceSelectionQnaView,
    private val dataModel: CreateRequestActivityModel,
    private val locationUtil: LocationProvider,
    private val loginUtil: LoginUtil,
    private val analyticsSender: DefaultAnalyticsSender,
    private val cartRepository: CartRepository,
    private val eventTracker: EventTracker,
    private val happyHourProvider: HappyHourProvider,
    private val toastMessenger: ToastMessenger
) : ServiceSelectionView, CategoryQuestionsCallback {

    /**
     * How the service selection was entered; callers pass the constant's name as the user type
     * or screen source of the create request screen.
     */
    enum class ServiceSelectionType {
        /**
         * The spelling of each constant, one capitalised and one not, is the exact value callers
         * pass, so renaming one changes what they send.
         */
        Organic,
        deeplink
    }

    /**
     * This stays an empty CategoryQuestions until the first successful load, so getters read its
     * defaults before then.
     */
    private var loadedQuestions = CategoryQuestions()
    private var questionList = ArrayList<QuestionBaseModel>()
    /**
     * Index of the shown page in questionList; it stays within 0 until questionList.size once
     * questions are loaded.
     */
    private var currentIndex = 0
    /**
     * Set only after a non-empty question list arrives; while it is false, onStart fetches again,
     * and resetPackages clears it to force a fresh load.
     */
    private var loaded = false
    private var cartTotal = 0
    /**
     * Answers are keyed by question tag; saving a tag again replaces its value but keeps the tag's
     * first insertion position.
     */
    private val answers = LinkedHashMap<String, String?>()
    /**
     * Page indexes without duplicates, kept by setQuestionEnabled.
     */
    private val selectedPositions = ArrayList<Int>()
    /**
     * Distinct triggers waiting for onStop.
     */
    private val pendingEvents = ArrayList<AnalyticsTrigger>()

    /**
     * The context is read from the view on each use.
     */
    private val ctx: Context get() = view.getContext3()

    // <editor-fold desc="start, questions, paging">
    override fun onStart() {
        CreateRequestNavigator.initialize(this)
        // Returning to the screen after a successful load does not fetch again.
        if (!loaded) reloadQuestions()
    }

    override fun onStop() {
        // Each queued trigger is sent once and the queue is cleared, so the next stop resends
        // nothing.
        pendingEvents.forEach { logAnalyticsEvent(it) }
        pendingEvents.clear()
    }

    override fun reloadQuestions() {
        // The bar stays hidden during the fetch; showCurrentQuestion shows it again after a load.
        view.hideBottomBar()
        // The callback reports back to this object's onSuccess and onError.
        GetCategoryQuestionsHelper.fetchCategoryQuestions(ctx, getCategoryKey(), dataModel.providerId,
            dataModel.sourceCategoryKey, dataModel.screenSource, getScheduledBookingContext(), dataModel.action,
            GetCategoryQuestionsHelper.createCallback(this))
    }

    /** CategoryQuestionsRequest reports a missing category as promoApplied with the message in bookingSource. */
    override fun onSuccess(s: CategoryQuestions) {
        view.dismissDialog()
        // loaded stays false here, so the next onStart tries the fetch again.
        if (s.questions.isNullOrEmpty()) {
            showError(if (s.isPromoApplied) s.bookingSource else null)
            return
        }
        loaded = true
        loadedQuestions = s
        questionList = s.questions
        happyHourProvider.happyHourCart = s.happyHourCart
        // The cart's category and city are set before showCurrentQuestion's refreshCart reads the
        // cart.
        cartRepository.categoryKey = getCategoryKey()
        cartRepository.cityKey = locationUtil.cityKey
        view.setTitle(s.displayTitle)
        view.showQuestions(questionList)
        // A new or reloaded list always opens on its first page.
        currentIndex = 0
        showCurrentQuestion()
        view.scrollToTop()
        logAnalyticsEvent(AnalyticsTrigger.QNAStart)
    }

    override fun onError(errorModel: ResponseErrorModel) {
        view.dismissDialog()
        showError(errorModel.message)
    }

    private fun showCurrentQuestion() {
        view.selectTab(currentIndex)
        // Percent through the pages, using integer division: with 3 questions, index 0 shows 33
        // and index 1 shows 66; the last page shows 100 through isComplete.
        view.showStep(if (isComplete()) 100 else (currentIndex + 1) * 100 / questionList.size)
        view.setEmptyVisible(true)
        view.showBottomBar()
        refreshCart()
        logEvent(AnalyticsTrigger.QnaFlowViewQuestionLoaded, getCurrentQuestionTag())
    }

    /** Next: the shown question checks its answer; a wrong one shows its error instead of moving on. */
    override fun onNavigatorNext() {
        // Nothing happens while no question sits at currentIndex, for example before the first
        // load.
        val question = questionList.getOrNull(currentIndex) ?: return
        val validation = validate(question)
        if (!validation.isValid) {
            // A question with no message shows an empty note but still stops the move.
            view.showNote(validation.errorMessage ?: "")
            return
        }
        // Checked after validation, so a wrong answer shows its error even to a logged-out user.
        if (question.isAuthRequired && !loginUtil.isUserLoggedIn()) {
            // the login screen comes back to the screen, which calls this again once logged in
            view.setSubmitVisible(false)
            return
        }
        // The answer event is logged only once both checks have passed.
        logEvent(AnalyticsTrigger.QnaFlowAnswerQuestionClicked, question.answerTags)
        // The last page submits instead of moving on.
        if (currentIndex < questionList.size - 1) {
            currentIndex++
            showCurrentQuestion()
        } else {
            onSubmit()
        }
    }

    override fun onNavigatorBack(pageType: String?) {
        logEvent(AnalyticsTrigger.QnaFlowClickBackClicked, pageType)
        // currentIndex never goes below 0.
        if (currentIndex > 0) {
            currentIndex--
            showCurrentQuestion()
        } else {
            view.showNextStep()
        }
    }

    override fun setNextEnabled(enabled: Boolean) = view.setButtonEnabled(enabled)

    override fun setBackEnabled(enabled: Boolean) = view.setBackEnabled(enabled)

    /**
     * true refreshes the question list; false only hides the keyboard.
     */
    override fun setTitleVisible(visible: Boolean) = if (visible) view.refreshQuestions() else view.hideKeyboard()

    override fun setProgressVisible(visible: Boolean) = view.setProgressVisible(visible)

    /**
     * Next, submit and next-button enabling all land on the same view button, so whichever call
     * comes last decides its state.
     */
    override fun setSubmitEnabled(enabled: Boolean) = view.setButtonEnabled(enabled)

    override fun setNextButtonEnabled(enabled: Boolean) = view.setButtonEnabled(enabled)

    /**
     * The button is enabled whenever a question exists at currentIndex, whether or not it is
     * answered.
     */
    override fun updateNextButton() = view.setButtonEnabled(questionList.getOrNull(currentIndex) != null)

    override fun setQuestionEnabled(index: Int, enabled: Boolean) {
        // remove takes the value, not a position, so disabling index 2 removes the entry 2
        // wherever it sits.
        if (enabled) { if (!selectedPositions.contains(index)) selectedPositions.add(index) } else selectedPositions.remove(index)
    }

    override fun navigateToQuestion(first: String?, second: String?, third: String?) {
        // The target is looked up by the second argument as a question tag.
        val index = questionList.indexOfFirst { it.questionTag == second }
        if (index >= 0 && index != currentIndex) {
            currentIndex = index
            showCurrentQuestion()
        } else if (third.toBoolean()) {
            onNavigatorNext()
        }
    }

    override fun scrollToPosition(first: Int, second: Int) {
        // An index outside the loaded questions leaves the shown page as it is.
        if (first in questionList.indices) {
            currentIndex = first
            showCurrentQuestion()
        }
    }

    /**
     * Back closes the screen at once only while no question is loaded; otherwise it goes through the shown page
     * (a package page first closes its open details) and onNavigatorBack, which closes the screen from the first one.
     */
    override fun isLastQuestion() = questionList.isEmpty()

    /**
     * True only on the last page of a non-empty list; showCurrentQuestion uses it to show 100
     * percent.
     */
    override fun isComplete() = questionList.isNotEmpty() && currentIndex == questionList.size - 1

    override fun getQuestionCount() = questionList.size

    /**
     * An index outside the list counts as not answered.
     */
    override fun isQuestionAnswered(index: Int) = questionList.getOrNull(index)?.let { validate(it).isValid } ?: false

    /** A question checks its answer against the category's minimum booking amount, the cart's price and the currency prefix. */
    private fun validate(question: QuestionBaseModel) = question.validateAnswer(loadedQuestions.minimumBookingAmount,
        buildTagMap(collectAnswers<PackageCartItem>()).getValue("price").toFloat(), CodeUtil.getCurrencyPrefix(getCountryId(), ctx))

    override fun getQuestions() = questionList

    override fun getSelectedIndexes() = selectedPositions

    override fun getCurrentQuestionTag(): String? = questionList.getOrNull(currentIndex)?.questionTag

    override fun getQuestionTag() = getCurrentQuestionTag()

    override fun getPackageId() = getCurrentQuestionTag()

    override fun getQuestionKey(first: Int, second: Int): String? = questionList.getOrNull(first)?.id

    override fun getCategoryQuestions() = loadedQuestions

    /**
     * A launch model without a category key gives an empty key for requests and events.
     */
    override fun getCategoryKey(): String = dataModel.categoryKey ?: ""

    /**
     * The loaded questions' country wins; before a load, or when the load has none, the location's
     * country is used.
     */
    override fun getCountryId(): String = loadedQuestions.countryId ?: locationUtil.countryId

    /**
     * The loaded context wins, so a fetch after a load sends the server's context instead of the
     * launch model's.
     */
    override fun getScheduledBookingContext(): ScheduledBookingContext? =
        loadedQuestions.scheduledBookingContext ?: dataModel.scheduledBookingContext

    override fun getPrefillAnswers(): Map<String, BasePrefillAnswerModel> = dataModel.basePrefillAnswerModelMap ?: HashMap()

    override fun getPitchContext(): ServiceItemPitchContext? = null

    override fun getSubscriberAnimation(): SubscriberAnimationDetail? = dataModel.subscriberAnimationDetail

    /**
     * The provider must also be a HappyHourManager; otherwise this cast throws ClassCastException.
     */
    override fun getHappyHourManager() = happyHourProvider as HappyHourManager

    override fun getSubscriptionModel(): SubscriptionDetailsModel? = loadedQuestions.subscriptionDetails

    override fun getVoucherDetails(): VoucherDetails? = loadedQuestions.voucher
    // </editor-fold>

    // <editor-fold desc="answers">
    fun saveAnswer(selectedOption: String?, tag: String) {
        answers[tag] = selectedOption
    }

    override fun updateAnswer(first: String?, second: String) = saveAnswer(first, second)

    /**
     * Here the first argument is the tag and the second the value; a null tag falls back to the
     * shown question's tag, then to an empty tag.
     */
    override fun saveDraft(first: String?, second: String?) = saveAnswer(second, first ?: getCurrentQuestionTag() ?: "")

    override fun onOptionSelected(first: String?, second: String) = saveAnswer(first, second)

    override fun onCategorySelected(category: String?) = saveAnswer(category, getCurrentQuestionTag() ?: "")

    /** A plan picked on the subscription screen. */
    override fun setSelectedCategory(category: String?) {
        // planSelected follows whether a non-empty plan key came in; resetPackages then loads the
        // questions again.
        loadedQuestions.subscriptionDetails?.planSelected = !category.isNullOrEmpty()
        resetPackages()
    }

    /** The discount that membership gives when the category's discount is of the given type (0 otherwise). */
    override fun getAnswerIndex(tag: String?): Int =
        loadedQuestions.subscriptionDetails?.benefits?.discount?.takeIf { it.discountType == tag }?.discountValue ?: 0

    /** Whether the member discount is already applied: the user is a member or picked a plan. */
    override fun isOptionSelected(tag: String?, index: Int) =
        loadedQuestions.subscriptionDetails?.let { it.isActive || it.planSelected } ?: false

    /**
     * True only when subscription details are loaded and the cart has at least one item.
     */
    override fun isValidSelection() = loadedQuestions.subscriptionDetails != null && !cartRepository.getItems().isEmpty()

    override fun clearSelection() = selectedPositions.clear()

    /**
     * Gives the larger of the two amounts after the currency prefix: a discount of 50 with
     * minAmount 100 gives the prefix followed by 100.
     */
    fun getDiscountText(discount: Int, minAmount: Int): String =
        CodeUtil.getCurrencyPrefix(getCountryId(), ctx) + maxOf(discount, minAmount)

    /**
     * Replaces each {{DISCOUNT}} in the nudge with the prefixed discount, so a discount of 150
     * gives the prefix followed by 150; a missing nudge gives an empty string.
     */
    fun getSubscriptionNudgeText(): String =
        loadedQuestions.subscriptionDetails?.nudge?.nudgeText?.replace("{{DISCOUNT}}",
            getDiscountText(getAnswerIndex(loadedQuestions.subscriptionDetails?.benefits?.discount?.discountType), 0)) ?: ""

    fun refreshView() = refreshCart()

    override fun trackQuestionAnswer(first: String?, second: String?, third: String?, value: Int) {
        analyticsSender.dispatchProps(AnalyticsTrigger.QnaFlowAnswerQuestionClicked, AnalyticsProps.create()
            .setCategoryKey(getCategoryKey()).setEventSection(first).setEventPage(second).setEventValue(third))
    }
    // </editor-fold>

    // <editor-fold desc="package cart">
    override fun addPackageItemToCart(item: NewPackageItemModel, first: String?, second: String?, third: String?, fourth: String?) {
        // The item is added under its itemKey; the fourth argument is the text the callback toasts
        // once the cart confirms.
        cartRepository.incrementItem(item.itemKey, PackageCartItem(third, item, first, false), cartCallback(fourth))
    }

    /** The package rows' "-" has already taken one out of the cart (decrementItem) when the screen hears of it. */
    override fun removeVariantFromCart(item: NewPackageItemModel, first: String?, second: String?, third: String?, fourth: String?) =
        updatePackageItem(item, first, second, third, fourth)

    override fun addVariantToCart(item: NewPackageItemModel, first: String?, second: String?, third: String?, fourth: String?) =
        addPackageItemToCart(item, first, second, third, fourth)

    override fun updatePackageItem(item: NewPackageItemModel, first: String?, second: String?, third: String?, fourth: String?) {
        cartRepository.updateItem(item.itemKey, item.bundleId)
        refreshCart()
    }

    fun editCartItem(item: NewPackageItemModel, first: String?, second: String?, third: String?, fourth: String?) =
        updatePackageItem(item, first, second, third, fourth)

    override fun selectVariant(item: NewPackageItemModel, variantUiInfo: NewPackageItemModel.VariantUiInfo?, first: String?, second: String?, third: String?, fourth: String?) =
        addPackageItemToCart(item, first, second, third, fourth)

    /**
     * A known quantity of 0 or less takes one unit out of the cart; no variant info, or a positive
     * quantity, adds one.
     */
    override fun applyVariantSelection(item: NewPackageItemModel, variantUiInfo: NewPackageItemModel.VariantUiInfo?, first: String?, second: String?, third: String?, fourth: String?) =
        if (variantUiInfo != null && variantUiInfo.quantity <= 0) cartRepository.decrementItem(item.itemKey, PackageCartItem(third, item, first, false), cartCallback(null))
        else addPackageItemToCart(item, first, second, third, fourth)

    /**
     * The second argument takes the fourth place of addPackageItemToCart, and no toast text is
     * passed.
     */
    override fun selectPackageItem(item: NewPackageItemModel, first: String?, second: String?) =
        addPackageItemToCart(item, first, null, second, null)

    override fun onNewPackageItemSelected(item: NewPackageItemModel?) = refreshCart()

    private fun cartCallback(toastText: String?) = object : CartRepository.CartUpdateCallback {
        override fun onCartUpdated(isSuccess: Boolean, quantity: Int) {
            // The toast needs both success and text; the bar refreshes either way.
            if (isSuccess && !toastText.isNullOrEmpty()) toastMessenger.showMessage(toastText)
            refreshCart()
        }
    }

    override fun isCartEmpty() = !cartRepository.hasCartItems()

    /**
     * Returns a copy of the cart's items, so changing the returned list leaves CartRepository's
     * list as it is; the element type is not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> collectAnswers(): ArrayList<T> = ArrayList(cartRepository.getItems()) as ArrayList<T>

    /** "price": the cart's total (each item's price times its quantity), "count": its units. */
    override fun <T> buildTagMap(items: ArrayList<T>): Map<String, Int> {
        var price = 0
        var count = 0
        items.filterIsInstance<PackageCartItem>().forEach {
            // One item at 300 with quantity 2 and one at 150 with quantity 1 give price 750 and
            // count 3; items that are not PackageCartItem are skipped, and a missing effective
            // price counts as 0.
            val quantity = it.getmItem().itemConfiguration.selectedQuantity
            price += (it.getmItem().price?.effectivePrice ?: 0) * quantity
            count += quantity
        }
        // Both keys are always present, so getValue on them never throws.
        return mapOf("price" to price, "count" to count)
    }

    override fun getPackageModels(): ArrayList<QuestionNewPackageModel.PackageModel> = ArrayList()

    override fun setTotalPrice(totalPrice: Int) {
        this.cartTotal = totalPrice
        refreshCart()
    }

    /** The package bar: shown while the cart has items; it leads on once the minimum booking amount is reached. */
    override fun refreshCart() {
        val tags = buildTagMap(collectAnswers<PackageCartItem>())
        val price = tags.getValue("price")
        val prefix = CodeUtil.getCurrencyPrefix(getCountryId(), ctx)
        // The error view's visibility follows whether the cart has items.
        view.setErrorVisible(cartRepository.hasCartItems())
        // The last argument is the amount still missing to reach the minimum: a minimum of 500
        // with a cart price of 350 gives the prefix followed by 150.
        view.showSummary(cartRepository.hasCartItems(), tags.getValue("count"), prefix + price,
            price >= loadedQuestions.minimumBookingAmount, "Continue", null,
            prefix + (loadedQuestions.minimumBookingAmount - price))
    }

    override fun resetPackages() {
        // Clearing loaded first means the successful reload marks the list loaded again and opens
        // it on its first page.
        loaded = false
        reloadQuestions()
    }
    // </editor-fold>

    // <editor-fold desc="details, dialogs, errors">
    override fun openPackageDetails(first: String?, second: String?, third: String?, actionType: PackageItemDetailsActionType?) =
        openVariantPicker(first, second, third, actionType)

    fun openVariantPicker(first: String?, second: String?, third: String?, actionType: PackageItemDetailsActionType?) {
        // Only logs the details-clicked event, with the first argument as its value.
        logEvent(AnalyticsTrigger.PackageV2OpenViewDetailsClicked, first)
    }

    override fun showNewPackageDialog(first: String?, second: String?, actionType: PackageItemDetailsActionType?) =
        openVariantPicker(first, second, null, actionType)

    /**
     * The message is shown if non-empty, else the title if non-empty, else an empty string;
     * message "" with title "Oops" shows "Oops".
     */
    override fun showConfirmation(title: String?, message: String?, positiveCta: String?, negativeCta: String?) =
        view.showMessage(listOfNotNull(message, title).firstOrNull { it.isNotEmpty() } ?: "")

    override fun showError(message: String?) {
        // A null or empty message falls back to the generic something-went-wrong toast.
        if (message.isNullOrEmpty()) toastMessenger.showSomethingWentWrong() else view.showMessage(message)
    }

    /**
     * Only a null primaryText falls back to title; an empty one is passed on and ends in the
     * generic toast.
     */
    fun showErrorMessage(code: Int, title: String?, primaryText: String?, secondaryText: String?) =
        showError(primaryText ?: title)

    /**
     * Showing progress hides the bottom bar; hiding it dismisses the view's dialog.
     */
    override fun showProgress(show: Boolean) = if (show) view.hideBottomBar() else view.dismissDialog()

    override fun hideLoader() = view.dismissDialog()

    override fun finishFlow() = view.showNextStep()
    // </editor-fold>

    // <editor-fold desc="analytics">
    override fun logAnalyticsEvent(trigger: AnalyticsTrigger) = logEvent(trigger, null)

    override fun logEvent(trigger: AnalyticsTrigger, value: String?) {
        // Every event carries the category key, with the shown question's tag as its section.
        analyticsSender.dispatchProps(trigger, AnalyticsProps.create().setCategoryKey(getCategoryKey())
            .setEventSection(getCurrentQuestionTag()).setEventValue(value))
    }

    /** Sent once, when the screen stops. */
    override fun trackPendingEvent(trigger: AnalyticsTrigger) {
        // A trigger already queued is not added again, so onStop sends it once.
        if (!pendingEvents.contains(trigger)) pendingEvents.add(trigger)
    }

    override fun logTrackingEvent(position: Int, first: String?, second: String?, third: String?) {
        // A null first argument becomes an empty event name; the other values are fixed zeros and
        // nulls.
        eventTracker.trackEvent(first ?: "", loginUtil.isUserLoggedIn(), getCategoryKey(), second, 0, 0, third, null, position, null, null)
    }
    // </editor-fold>

    // <editor-fold desc="submit">
    /** Sends the answers (submitQNA), with the pro a rebook asks for: checkout follows, or the answer goes back to the screen's caller. */
    override fun onSubmit() {
        view.hideBottomBar()
        // Only questions whose shouldAddToCraObject is true are sent; the rebooking context exists
        // only when the launch model has a provider id, and a missing categoryQuestionsId is sent
        // as an empty string.
        val body = QnaContextCombined(
            CategoryContext(getCategoryKey(), dataModel.sourceCategoryKey),
            LocationContext(locationUtil.cityKey, HomescreenCoordinates(locationUtil.lat.toDouble(), locationUtil.long.toDouble()), null),
            QnaContext(loadedQuestions.categoryQuestionsId ?: "", questionList.filter { it.shouldAddToCraObject() }),
            null, dataModel.providerId?.let { RebookingContext(it) }, null, getScheduledBookingContext(), null, false,
            CodeUtil.getDeviceId(ctx), CodeUtil.getAppVersionName(), CodeUtil.getAppVersionCode())
        // The answers go out with the service selection headers, under the SaveModuleDataQna
        // contract.
        UcCommonRequestModel.Builder<SaveModuleDataQnaResponseModel>()
            .withRequestContract(UcServiceSelectionRequestContract.SaveModuleDataQna())
            .setExposedBody(body)
            .setHeaders(ServiceSelectionDelegate.getApiCallHeaders())
            .setResponseListener(object : ResponseCallback<SaveModuleDataQnaResponseModel> {
                override fun onSuccess(responseModel: SaveModuleDataQnaResponseModel) {
                    view.dismissDialog()
                    // For the opt-in and survey actions, missing actionData shows nothing;
                    // checkout without it starts with an empty pre-request id, and it needs ctx to
                    // be an Activity, since the cast throws otherwise.
                    when (responseModel.actionType) {
                        ActionType.WHATSAPP_OPTIN_DIALOG -> responseModel.actionData?.let { view.onActionResponse(it) }
                        ActionType.SURVEY_SUBMIT -> responseModel.actionData?.let { view.onSecondaryAction(it) }
                        // the screen handles checkout's result (request code 105)
                        ActionType.CHECKOUT -> ServiceSelectionDelegate.startCheckoutActivityForResult(ctx as Activity,
                            responseModel.actionData?.preRequestId ?: "", getCategoryKey(), loadedQuestions.displayTitle ?: "", 105)
                        else -> view.onSaveResponse(responseModel)
                    }
                }

                // A failed submit is reported the same way as a failed question load.
                override fun onError(errorModel: ResponseErrorModel) {
                    view.dismissDialog()
                    showError(errorModel.message)
                }
            })
            .build().execute()
    }
    // </editor-fold>
}
