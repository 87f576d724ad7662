package com.welbevia.welbevia.checkout.summary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.welbevia.welbevia.checkout.container.CheckoutScreenName
import com.welbevia.welbevia.checkout.offers.OffersAndCouponsActivity
import com.welbevia.welbevia.checkout.offers.models.Consent
import com.welbevia.welbevia.checkout.offers.models.ConsentData
import com.welbevia.welbevia.checkout.summary.models.response.nextAndInit.ScreenData
import com.welbevia.welbevia.ucshared.models.GiftCardContext
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionWebResponse
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/**
 * The checkout summary: what is booked and what it costs (the payment summary rows and the amount to
 * pay), its offers (opening the offers and coupons screen) and an offer's consent, with the step's CTA going on
 * (NEXT from the summary). The payment section of the container is set from the screen's payment info.
 */
class CheckoutSummaryFragment : Fragment() {
    private var screenData: ScreenData? = null
    private var subscriptionDetails: SubscriptionDetailsModel? = null
    private var resultIntent: Intent? = null
    private var consent: Consent? = null
    private var consentBox: CheckBox? = null
    private val callback get() = activity as? CheckoutSummaryCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        screenData = requireArguments().getParcelable(KEY_DATA)
        subscriptionDetails = requireArguments().getParcelable(KEY_SUBSCRIPTION) ?: screenData?.dataStore?.subscription
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        list.addView(UCTextView(requireContext()).apply { text = requireArguments().getString(KEY_TITLE) })
        screenData?.paymentInfo?.paymentSummary?.filter { !it.isHidden }?.forEach {
            list.addView(UCTextView(requireContext()).apply { text = "${it.name ?: ""}  ${it.valueText ?: it.value}" })
        }
        screenData?.dataStore?.offerAndCoupon?.values?.forEach { offer ->
            list.addView(UCTextView(requireContext()).apply { text = offer.heading; setOnClickListener { openOffers() } })
        }
        consent = screenData?.dataStore?.offerAndCoupon?.values?.mapNotNull { it.consent }?.firstOrNull()
        consent?.also { consentBox = CheckBox(requireContext()).apply { text = it.title; isChecked = it.preSelected == true }; list.addView(consentBox) }
        list.addView(UCTextView(requireContext()).apply {
            text = screenData?.dataStore?.nextCta?.data?.ctaText ?: screenData?.paymentInfo?.amountToPay
            setOnClickListener { callback?.navigateNext(CheckoutScreenName.SUMMARY) }
        })
        return ScrollView(requireContext()).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        callback?.setCheckoutJson(screenData?.cjData)
        screenData?.paymentInfo?.also { info ->
            val splits = info.paymentSummary
            callback?.setupPaymentSection(info.amountToPay ?: "", splits, splits?.all { it.value == 0.0 } ?: true,
                info.paymentOptions, info.paymentDisplayModel, info.amount, info.termsOfService, true)
        }
        screenData?.dataStore?.nextCta?.popup?.takeIf { it.showPopup }?.also { callback?.showPopup(it) }
    }

    /** The coupon or gift card took: the summary shows the refreshed screen the container opens next. */
    fun onCouponValidated() {
        resultIntent = Intent().putExtra("coupon_applied", true)
    }

    fun getResultIntent(): Intent? = resultIntent

    /** The plan chosen on the subscription web page joins the result the summary hands back. */
    fun onSubscriptionResult(data: Intent?) {
        val result = data?.getBundleExtra("react_activity_result_bundle")?.getString("pop_with_result_bundle")
            ?.let { Gson().fromJson(it, SubscriptionWebResponse::class.java) }
        resultIntent = (resultIntent ?: Intent()).putExtra("subscription_plan_id", result?.planId)
    }

    /** The pre-request's offers and coupons; the gift card applied there comes back to the container (104). */
    private fun openOffers() = requireActivity().startActivityForResult(Intent(requireContext(), OffersAndCouponsActivity::class.java)
        .putExtra("pre_req_id", requireArguments().getString("pre_request_id"))
        .putExtra("category_key", requireArguments().getString("category_key")), 104)

    /** The gift card or coupon applied on the offers screen (104, handed on by the container) is applied to the summary. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val giftCard = data?.getParcelableExtra<GiftCardContext>("data")
        val coupon = data?.getStringExtra("coupon_code")
        if (requestCode == 104 && resultCode == Activity.RESULT_OK && giftCard != null)
            callback?.applyGiftCard(requireArguments().getString("pre_request_id") ?: "", true, giftCard.giftCardId, giftCard.pin)
        else if (requestCode == 104 && resultCode == Activity.RESULT_OK && coupon != null)
            callback?.applyCoupon(requireArguments().getString("pre_request_id") ?: "", coupon, false)
    }

    /** The consent the summary asked for (an offer's), with the customer's choice: OptedIn or OptedOut. */
    fun getConsentData(): ConsentData? =
        consent?.tapAction?.data?.copy(status = if (consentBox?.isChecked == true) "OptedIn" else "OptedOut")

    companion object {
        private const val KEY_DATA = "screen_data"
        private const val KEY_TITLE = "title"
        private const val KEY_SUBSCRIPTION = "subscription"

        @JvmStatic
        @JvmOverloads
        fun newInstance(screenData: ScreenData?, categoryKey: String, title: String, preRequestId: String,
                        subscriptionDetails: SubscriptionDetailsModel? = null): Fragment = CheckoutSummaryFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_DATA, screenData)
                putString("category_key", categoryKey)
                putString(KEY_TITLE, title)
                putString("pre_request_id", preRequestId)
                putParcelable(KEY_SUBSCRIPTION, subscriptionDetails)
            }
        }
    }
}
