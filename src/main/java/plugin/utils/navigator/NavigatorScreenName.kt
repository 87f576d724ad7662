/*
 * Maps each navigable screen name to one ScreenHandler instance, built once when the enum class
 * initializes and then shared by every use of that constant. A caller can pick a screen by
 * constant, or by its exact name through valueOf, and then use the attached handler. Because each
 * handler is a single shared object, any state a handler keeps persists across all navigations to
 * that screen.
 */
package plugin.utils.navigator

import navigator.handler.base.ScreenHandler
import platform.modules.app.navigation.screens.handlers.CallbackPopupHandler
import platform.modules.app.navigation.screens.handlers.CategoryDetailHandler
import platform.modules.app.navigation.screens.handlers.CategoryListHandler
import platform.modules.app.navigation.screens.handlers.CheckoutHandler
import platform.modules.app.navigation.screens.handlers.GiftcardCheckoutHandler
import platform.modules.app.navigation.screens.handlers.GiftcardHandler
import platform.modules.app.navigation.screens.handlers.HelpCenterHandler
import platform.modules.app.navigation.screens.handlers.MySubscriptionHandler
import platform.modules.app.navigation.screens.handlers.PageDetailHandler
import platform.modules.app.navigation.screens.handlers.PostPaymentHandler
import platform.modules.app.navigation.screens.handlers.ProviderProfileHandler
import platform.modules.app.navigation.screens.handlers.QnaHandler
import platform.modules.app.navigation.screens.handlers.ReactPageHandler
import platform.modules.app.navigation.screens.handlers.ReferralHandler
import platform.modules.app.navigation.screens.handlers.RequestOtpHandler
import platform.modules.app.navigation.screens.handlers.RequestWarrantyHandler
import platform.modules.app.navigation.screens.handlers.CancelRequestHandler
import platform.modules.app.navigation.screens.handlers.RescheduleRequestHandler
import platform.modules.app.navigation.screens.handlers.ReviewHandler
import platform.modules.app.navigation.screens.handlers.SafetyCenterHandler
import platform.modules.app.navigation.screens.handlers.ScratchCardHandler
import platform.modules.app.navigation.screens.handlers.SingleSelectHandler
import platform.modules.app.navigation.screens.handlers.SubscriptionBottomSheetHandler
import platform.modules.app.navigation.screens.handlers.SubscriptionWebViewHandler
import platform.modules.app.navigation.screens.handlers.UcEssentialsHandler

/*
* Storing all screen names.
* */

enum class NavigatorScreenName(val handler: ScreenHandler) {
    /**
     * A lookup through valueOf must match a constant name exactly, case included, so renaming a
     * constant breaks callers that pass the old name as a string.
     */
    CALLBACK_POPUP(CallbackPopupHandler()),
    CANCEL_REQUEST(CancelRequestHandler()),
    CATEGORY_DETAIL(CategoryDetailHandler()),
    CATEGORY_LIST(CategoryListHandler()),
    HELP_CENTER(HelpCenterHandler()),
    POST_PAYMENT(PostPaymentHandler()),
    PROVIDER_PROFILE(ProviderProfileHandler()),
    QNA(QnaHandler()),
    REACT_PAGE(ReactPageHandler()),
    REFERRAL(ReferralHandler()),
    REQUEST_OTP(RequestOtpHandler()),
    REQUEST_WARRANTY(RequestWarrantyHandler()),
    RESCHEDULE_REQUEST(RescheduleRequestHandler()),
    REVIEW(ReviewHandler()),
    SAFETY_CENTER(SafetyCenterHandler()),
    SCRATCH_CARD(ScratchCardHandler()),
    SINGLE_SELECT(SingleSelectHandler()),
    SUBSCRIPTION_BOTTOM_SHEET(SubscriptionBottomSheetHandler()),
    SUBSCRIPTION_WEB_VIEW(SubscriptionWebViewHandler()),
    UC_ESSENTIALS(UcEssentialsHandler()),
    /**
     * From here on the entries are not in alphabetical order. Because values() and ordinal follow
     * declaration order, adding new entries at the end leaves the ordinals of existing entries
     * unchanged.
     */
    PAGE_DETAIL(PageDetailHandler()),
    CHECKOUT(CheckoutHandler()),
    GIFTCARD(GiftcardHandler()),
    MY_SUBSCRIPTION(MySubscriptionHandler()),
    /**
     * This entry gets its own handler instance, separate from the one used by GIFTCARD.
     */
    GIFTCARD_CHECKOUT(GiftcardCheckoutHandler())
}
