package plugin.utils.navigator

import com.welbevia.welbevia.core.reactnative.navigators.AboutUsHandler
import com.welbevia.welbevia.core.reactnative.navigators.CallbackPopupHandler
import com.welbevia.welbevia.core.reactnative.navigators.CategoryDetailHandler
import com.welbevia.welbevia.core.reactnative.navigators.CategoryListHandler
//WAITS-ChangeLanguageHandler import com.welbevia.welbevia.core.reactnative.navigators.ChangeLanguageHandler
import com.welbevia.welbevia.core.reactnative.navigators.ChatPageWrapperHandler
import com.welbevia.welbevia.core.reactnative.navigators.CheckoutHandler
import com.welbevia.welbevia.core.reactnative.navigators.CheckoutLoginHandler
import com.welbevia.welbevia.core.reactnative.navigators.CustomerProfileWalletHandler
import com.welbevia.welbevia.core.reactnative.navigators.DevSettingsPageHandler
import com.welbevia.welbevia.core.reactnative.navigators.EditProfileHandler
import com.welbevia.welbevia.core.reactnative.navigators.GetDirectionsHandler
import com.welbevia.welbevia.core.reactnative.navigators.GiftCardCheckoutHandler
import com.welbevia.welbevia.core.reactnative.navigators.GiftCardHandler
import com.welbevia.welbevia.core.reactnative.navigators.HelpCenterHandler
//WAITS-HomescreenHandler import com.welbevia.welbevia.core.reactnative.navigators.HomescreenHandler
import com.welbevia.welbevia.core.reactnative.navigators.LoginSignupHandler
import com.welbevia.welbevia.core.reactnative.navigators.MySubscriptionHandler
import com.welbevia.welbevia.core.reactnative.navigators.NativePhoneNumberPickerHandler
import com.welbevia.welbevia.core.reactnative.navigators.PageDetailHandler
import com.welbevia.welbevia.core.reactnative.navigators.PostPaymentHandler
//WAITS-ProfilePageHandler import com.welbevia.welbevia.core.reactnative.navigators.ProfilePageHandler
import com.welbevia.welbevia.core.reactnative.navigators.ProviderProfileHandler
import com.welbevia.welbevia.core.reactnative.navigators.QnaHandler
import com.welbevia.welbevia.core.reactnative.navigators.ReactPageHandler
import com.welbevia.welbevia.core.reactnative.navigators.ReferralHandler
import com.welbevia.welbevia.core.reactnative.navigators.RequestOtpHandler
import com.welbevia.welbevia.core.reactnative.navigators.RequestWarrantyHandler
import com.welbevia.welbevia.core.reactnative.navigators.RescheduleCancelRequestHandler
import com.welbevia.welbevia.core.reactnative.navigators.RescheduleRequestHandler
import com.welbevia.welbevia.core.reactnative.navigators.ReviewHandler
import com.welbevia.welbevia.core.reactnative.navigators.SafetyCenterHandler
import com.welbevia.welbevia.core.reactnative.navigators.ScratchCardHandler
import com.welbevia.welbevia.core.reactnative.navigators.SearchHandler
import com.welbevia.welbevia.core.reactnative.navigators.SettingsPageHandler
import com.welbevia.welbevia.core.reactnative.navigators.SingleSelectFlowHandler
import com.welbevia.welbevia.core.reactnative.navigators.SubscriptionBottomSheetHandler
//WAITS-SubscriptionWebViewHandler import com.welbevia.welbevia.core.reactnative.navigators.SubscriptionWebViewHandler
import com.welbevia.welbevia.core.reactnative.navigators.UcEssentialsHandler

/**
 * Each constant builds its handler once, when the enum class initializes. That single instance
 * serves every navigation to the screen, so any state it holds persists between them. Declaration
 * order fixes ordinal() and the order of values(), and renaming a constant changes what valueOf
 * accepts.
 */
enum class NavigatorScreen(val handler: BaseScreenHandler) {
    //WAITS-HomescreenHandler HOMESCREEN(HomescreenHandler()), (back once core/reactnative/navigators/HomescreenHandler.kt builds; it waits for the shell's core/bottomnavigation/orion/TabLandingCoordinator)
    CALLBACK_POPUP(CallbackPopupHandler()),
    /**
     * The constant name need not match the handler name: CANCEL_REQUEST uses the reschedule-cancel
     * handler.
     */
    CANCEL_REQUEST(RescheduleCancelRequestHandler()),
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
    SINGLE_SELECT(SingleSelectFlowHandler()),
    SUBSCRIPTION_BOTTOM_SHEET(SubscriptionBottomSheetHandler()),
    //WAITS-SubscriptionWebViewHandler SUBSCRIPTION_WEB_VIEW(SubscriptionWebViewHandler()), (back once core/reactnative/navigators/SubscriptionWebViewHandler.kt builds; it waits for ucshared.models.subscription SubscriptionSource/SubscriptionWebResponse (shared))
    UC_ESSENTIALS(UcEssentialsHandler()),
    PAGE_DETAIL(PageDetailHandler()),
    CHECKOUT(CheckoutHandler()),
    GIFTCARD(GiftCardHandler()),
    MY_SUBSCRIPTION(MySubscriptionHandler()),
    GIFTCARD_CHECKOUT(GiftCardCheckoutHandler()),
    NATIVE_PHONE_NUMBER_PICKER(NativePhoneNumberPickerHandler()),
    EDIT_PROFILE(EditProfileHandler()),
    CUSTOMER_PROFILE_WALLET(CustomerProfileWalletHandler()),
    SEARCH(SearchHandler()),
    //WAITS-ProfilePageHandler PROFILE_PAGE(ProfilePageHandler()), (back once core/reactnative/navigators/ProfilePageHandler.kt builds; it waits for the shell's core/bottomnavigation/ProfileActivity)
    SETTINGS(SettingsPageHandler()),
    /**
     * ABOUT_UC is backed by AboutUsHandler.
     */
    ABOUT_UC(AboutUsHandler()),
    LOGIN_SIGNUP(LoginSignupHandler()),
    DEV_SETTINGS(DevSettingsPageHandler()),
    GET_DIRECTIONS(GetDirectionsHandler()),
    //WAITS-ChangeLanguageHandler CHANGE_LANGUAGE(ChangeLanguageHandler()), (back once core/reactnative/navigators/ChangeLanguageHandler.kt builds; it waits for login's UcLoginUtils)
    /**
     * LOGIN_FLOW uses the checkout login handler, separate from the handler behind LOGIN_SIGNUP.
     */
    LOGIN_FLOW(CheckoutLoginHandler()),
    /**
     * The last constant takes no trailing comma, so append new screens after it with a comma.
     */
    CHAT_PAGE_WRAPPER(ChatPageWrapperHandler())
}
