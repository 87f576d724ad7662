/*
 * Declares the endpoint contracts for the postbox request layer, each one a nested class of
 * RequestContract that extends RequestContractBaseModel with a response model type. Every contract
 * supplies five values through getters: a PostboxRequestType name as its identifier, the response
 * class matching its generic type argument, a URL made from an EnvConstants base plus a path, an
 * HTTP method, and the request type. The getters are evaluated on each access, so a contract
 * stores nothing except the constructor arguments of the two parameterised GET contracts. Every
 * contract here is ASYNCHRONOUS, and most are POST calls against apiBaseUrlSecondary under
 * /v2/growth.
 */
package com.welbevia.welbevia.core.postbox

import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.RequestMethod
import com.welbevia.postoffice.client.RequestType
import com.welbevia.welbevia.core.appUpgrade.AppUpgradeResponseModel
import com.welbevia.welbevia.core.app_init.models.AppConfigCombinedResponseModel
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models.ProfileOptionResponseModel
import com.welbevia.welbevia.core.bottomnavigation.fragments.projects.reward.RewardTypeResponseModel
import com.welbevia.welbevia.core.edit_profile.models.EditProfileResponseModel
import com.welbevia.welbevia.core.homescreen.postoffice.response.BookingsStatusResponseModel
import com.welbevia.welbevia.core.homescreen.postoffice.response.HelpCenterActiveChatsResponseModel
import com.welbevia.welbevia.core.homescreen.postoffice.response.HomeScreenLocationResponseModel
import com.welbevia.welbevia.core.homescreen.postoffice.response.HomeScreenResponseModel
import com.welbevia.welbevia.core.homescreen.postoffice.response.PreRequestPendingCartResponse
import com.welbevia.welbevia.core.luminosity.models.CategoryLandingPageResponseModel
import com.welbevia.welbevia.core.luminosity.models.PageDetailResponseModel
import com.welbevia.welbevia.core.luminosity.models.reviews.ReviewListResponseModel
import com.welbevia.welbevia.core.referral.invite_referral.contact_share.ContactsResponse
import com.welbevia.welbevia.core.referral.models.AcceptInviteResponseModel
import com.welbevia.welbevia.core.referral.models.InviteReferralResponseModel
import com.welbevia.welbevia.core.scheduled_bookings.SingleSelectOptionsApiResponseModel
import com.welbevia.welbevia.core.subscription.subscription_profile_section.model.SubscriptionProfileResponse
import com.welbevia.welbevia.core.view_all.GetAllCategoriesResponseModel
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.postbox.LogoutResponseModel
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType
import com.welbevia.welbevia.ucshared.models.postbox.request_models.post_request.response.ActionBottomSheetResponseBaseModel
import com.welbevia.welbevia.ucshared.models.postbox.request_models.projects.ProjectsListApiModel
import com.welbevia.welbevia.ucshared.models.postbox.request_models.uc_wallet.wallet_info.response.UcWalletInfoResponseModel
import com.welbevia.welbevia.ucshared.models.postbox.request_models.view_all_categories.response.ViewAllCategoriesResponseModel
import com.welbevia.welbevia.ucshared.models.request_models.claim_voucher.response.ClaimVoucherResponseModel

import models.ModifyReminderResponseModel
import models.MyRemindersResponseModel
import models.RequestCallBackStatusResponseModel

/**
 * Acts only as a namespace: the contracts are nested rather than inner classes, so each is created
 * directly, for example RequestContract.HomeScreen(), without an instance of this outer class.
 */
public class RequestContract {

  /**
   * Targets the app configuration endpoint. It shares its identifier and URL with
   * AppConfigForUpgrade further down; the two differ only in the response class the reply is read
   * into.
   */
  public class AppConfig :
    RequestContractBaseModel<AppConfigCombinedResponseModel>() {
    /**
     * The identifier is the enum constant's name, so renaming the PostboxRequestType constant
     * changes this string as well.
     */
    public override val identifier: String
      get() = PostboxRequestType.APP_CONFIG.name
    /**
     * The declared type Class<AppConfigCombinedResponseModel> ties this value to the generic
     * argument of the base class, so the compiler rejects a response class that does not match the
     * contract's type parameter; the same holds in every contract below.
     */
    public override val responseClass: Class<AppConfigCombinedResponseModel>
      get() = AppConfigCombinedResponseModel::class.java
    /**
     * The full URL is built by concatenation on each read, so the base value from EnvConstants in
     * effect at access time is the one used.
     */
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/appConfig/getV2")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Calls the communication gateway for the unread message count of subscribed chats and reads the
   * reply as HelpCenterActiveChatsResponseModel. Its identifier is HELP_CENTER_ACTIVE_CHATS, which
   * does not follow the class name.
   */
  public class GetHelpCenterChatWidget :
    RequestContractBaseModel<HelpCenterActiveChatsResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.HELP_CENTER_ACTIVE_CHATS.name
    public override val responseClass: Class<HelpCenterActiveChatsResponseModel>
      get() = HelpCenterActiveChatsResponseModel::class.java
    /**
     * This is the only parameterless contract whose URL expression spans several lines; it is
     * still a plain base-plus-path join with no query string.
     */
    public override val url: String
      get() =
        (EnvConstants.apiBaseUrlSecondary +
          "/v2/communication-gateway/chat/unreadSubscribedChatMessageCountForParticipant")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Requests the user's location for the home screen from the growth locations service, returning
   * HomeScreenLocationResponseModel.
   */
  public class HomeScreenLocation :
    RequestContractBaseModel<HomeScreenLocationResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.HOME_SCREEN_LOCATION.name
    public override val responseClass: Class<HomeScreenLocationResponseModel>
      get() = HomeScreenLocationResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/locations/getUserLocation")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Posts to the referral reward redemption path and reads only the generic ResponseBaseModel, so
   * callers get no reward-specific fields from this contract's reply type.
   */
  public class ScratchedCardRequest :
    RequestContractBaseModel<ResponseBaseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.SCRATCHED_CARD.name
    public override val responseClass: Class<ResponseBaseModel>
      get() = ResponseBaseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/customerReferrals/redeemReward")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Sends a reminder to a referral reward receiver; the identifier is REMINDER_INVITE, and the
   * reply is read as the generic ResponseBaseModel.
   */
  public class ReminderReferralApiRequest :
    RequestContractBaseModel<ResponseBaseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.REMINDER_INVITE.name
    public override val responseClass: Class<ResponseBaseModel>
      get() = ResponseBaseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/customerReferrals/remindRewardReceiver")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Accepts a referral invite. The identifier is DEEPLINK_REFERRAL_STATUS rather than a name
   * matching the class, so anything keyed by identifier sees this request under that name.
   */
  public class AcceptInvite :
    RequestContractBaseModel<AcceptInviteResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.DEEPLINK_REFERRAL_STATUS.name
    public override val responseClass: Class<AcceptInviteResponseModel>
      get() = AcceptInviteResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/customerReferrals/acceptReferralInvite")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Fetches the main home screen payload into HomeScreenResponseModel; the separate home screen
   * widget, location and dismiss calls are distinct contracts below.
   */
  public class HomeScreen :
    RequestContractBaseModel<HomeScreenResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.HOME_SCREEN.name
    public override val responseClass: Class<HomeScreenResponseModel>
      get() = HomeScreenResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/homescreen/getHomescreen")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Posts to the profile logout path; the identifier is LOGOUT_OPTIONS and the reply is read into
   * LogoutResponseModel.
   */
  public class Logout :
    RequestContractBaseModel<LogoutResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.LOGOUT_OPTIONS.name
    public override val responseClass: Class<LogoutResponseModel>
      get() = LogoutResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/profile/logout")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Fetches the booking list from the growth booking service; the reply is typed as
   * ProjectsListApiModel, so bookings are exposed through the projects model.
   */
  public class BookingsList :
    RequestContractBaseModel<ProjectsListApiModel>() {
    public override val identifier: String
      get() = PostboxRequestType.BOOKINGS_LIST.name
    public override val responseClass: Class<ProjectsListApiModel>
      get() = ProjectsListApiModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/booking/getList")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Hides a booking through the booking hide path; despite the class name, the request goes to
   * that hide path, and the reply is only the generic ResponseBaseModel.
   */
  public class DeleteProject :
    RequestContractBaseModel<ResponseBaseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.DELETE_PROJECT.name
    public override val responseClass: Class<ResponseBaseModel>
      get() = ResponseBaseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/booking/hide")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Lists the user's reminders from the growth reminder service. Changes to reminder preferences
   * go through ModifyReminder, which uses a different base URL and the PUT method.
   */
  public class MyReminders :
    RequestContractBaseModel<MyRemindersResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.MY_REMINDERS.name
    public override val responseClass: Class<MyRemindersResponseModel>
      get() = MyRemindersResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/reminder/getReminders")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Loads the app profile options into ProfileOptionResponseModel from the growth profile service
   * on the secondary base URL.
   */
  public class ProfileOptions :
    RequestContractBaseModel<ProfileOptionResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.PROFILE_OPTIONS.name
    public override val responseClass: Class<ProfileOptionResponseModel>
      get() = ProfileOptionResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/profile/getAppProfile")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Unlike most contracts, this one targets apiBaseUrl with a /v1 customer requests path, so it
   * follows whatever host that base points to rather than the secondary one.
   */
  public class ProfileActions :
    RequestContractBaseModel<ResponseBaseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.PROFILE_ACTIONS.name
    public override val responseClass: Class<ResponseBaseModel>
      get() = ResponseBaseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrl + "/v1/customerrequests/updateprofileaction")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Reads the home screen widget; the identifier is BOOKINGS_STATUS and the reply type is
   * BookingsStatusResponseModel, so the widget data is treated as booking status.
   */
  public class GetHomeScreenWidget :
    RequestContractBaseModel<BookingsStatusResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.BOOKINGS_STATUS.name
    public override val responseClass: Class<BookingsStatusResponseModel>
      get() = BookingsStatusResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/homescreen/getHomescreenWidget")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Dismisses the home screen widget; the identifier is DISMISS_HOME_SCREEN and the reply is only
   * the generic ResponseBaseModel.
   */
  public class DismissHomeScreenWidget :
    RequestContractBaseModel<ResponseBaseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.DISMISS_HOME_SCREEN.name
    public override val responseClass: Class<ResponseBaseModel>
      get() = ResponseBaseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/homescreen/dismissHomescreenWidget")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * First step of the profile edit flow: posts to the profile validate path and reads
   * EditProfileResponseModel, the same reply type as the confirm step that follows.
   */
  public class EditProfileRequestContract :
    RequestContractBaseModel<EditProfileResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.EDIT_PROFILE_REQUEST.name
    public override val responseClass: Class<EditProfileResponseModel>
      get() = EditProfileResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/profile/validate")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Confirming step of the profile edit flow, posting to validateAndUpdate. It shares
   * EditProfileResponseModel with the validate contract but has its own identifier, so the two
   * calls stay distinguishable.
   */
  public class EditProfileConfirmUpdate :
    RequestContractBaseModel<EditProfileResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.EDIT_PROFILE_CONFIRM_UPDATE.name
    public override val responseClass: Class<EditProfileResponseModel>
      get() = EditProfileResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/profile/validateAndUpdate")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Resends the one-time code for a profile change. It uses apiBaseUrl with a /v1 customers path,
   * unlike the other two edit profile contracts, which use the secondary base.
   */
  public class EditProfileResendOTP :
    RequestContractBaseModel<ResponseBaseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.EDIT_PROFILE_RESEND_OTP.name
    public override val responseClass: Class<ResponseBaseModel>
      get() = ResponseBaseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrl + "/v1/customers/changeuserresendotp")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Retrieves the subscription list for the profile section into SubscriptionProfileResponse.
   */
  public class MySubscriptionApiRequest :
    RequestContractBaseModel<SubscriptionProfileResponse>() {
    public override val identifier: String
      get() = PostboxRequestType.MY_SUBSCRIPTIONS.name
    public override val responseClass: Class<SubscriptionProfileResponse>
      get() = SubscriptionProfileResponse::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/subscription/getSubscriptionList")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Asks the growth pre-request service for a pre-request tied to a pending cart, returning
   * PreRequestPendingCartResponse.
   */
  public class PreRequestPendingCart :
    RequestContractBaseModel<PreRequestPendingCartResponse>() {
    public override val identifier: String
      get() = PostboxRequestType.PRE_REQUEST_PENDING_CART.name
    public override val responseClass: Class<PreRequestPendingCartResponse>
      get() = PreRequestPendingCartResponse::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/preRequest/getPreRequestForPendingCart")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Loads the customer wallet screen data into UcWalletInfoResponseModel from the growth wallet
   * service.
   */
  public class UcWalletInfo :
    RequestContractBaseModel<UcWalletInfoResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.UC_WALLET_INFO.name
    public override val responseClass: Class<UcWalletInfoResponseModel>
      get() = UcWalletInfoResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/wallet/customerWalletScreen")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Claims a reward voucher through the /v1 wallet path on apiBaseUrl; the wallet screen itself is
   * loaded by UcWalletInfo from the secondary base instead.
   */
  public class ClaimVoucher :
    RequestContractBaseModel<ClaimVoucherResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.CLAIM_VOUCHER.name
    public override val responseClass: Class<ClaimVoucherResponseModel>
      get() = ClaimVoucherResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrl + "/v1/wallet/claim_reward_voucher")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Saves a single contact referral under the UPDATE_CONTACT identifier; bulk contact saving is
   * SaveContactsApiRequest, which uses a different path and reply type.
   */
  public class UpdateUserContact :
    RequestContractBaseModel<ResponseBaseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.UPDATE_CONTACT.name
    public override val responseClass: Class<ResponseBaseModel>
      get() = ResponseBaseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/customerReferrals/saveContactReferral")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Fetches category landing data from the getLuminosity path. It shares the LUMINOSITY_DATA
   * identifier with PageDetailRequest, so the identifier alone does not separate the two; the URL
   * and response class do.
   */
  public class CategoryLandingPage :
    RequestContractBaseModel<CategoryLandingPageResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.LUMINOSITY_DATA.name
    public override val responseClass: Class<CategoryLandingPageResponseModel>
      get() = CategoryLandingPageResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/homescreen/getLuminosity")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Fetches reviews into ReviewListResponseModel from the home screen service under the
   * REVIEWS_LIST identifier.
   */
  public class ReviewList :
    RequestContractBaseModel<ReviewListResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.REVIEWS_LIST.name
    public override val responseClass: Class<ReviewListResponseModel>
      get() = ReviewListResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/homescreen/getReviews")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Fetches a page from the getPage path into PageDetailResponseModel, reusing the LUMINOSITY_DATA
   * identifier of CategoryLandingPage.
   */
  public class PageDetailRequest :
    RequestContractBaseModel<PageDetailResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.LUMINOSITY_DATA.name
    public override val responseClass: Class<PageDetailResponseModel>
      get() = PageDetailResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/homescreen/getPage")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * This is the only contract on a /v2/supply path; it triggers a callback after a review and
   * reads RequestCallBackStatusResponseModel.
   */
  public class RequestCallBackStatus :
    RequestContractBaseModel<RequestCallBackStatusResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.REQUEST_CALLBACK_STATUS.name
    public override val responseClass: Class<RequestCallBackStatusResponseModel>
      get() = RequestCallBackStatusResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/supply/review/triggerCallBackAfterReview")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Loads all categories from the home screen service. ViewAllCategoriesRequest is a separate GET
   * call that narrows by city and category keys.
   */
  public class GetAllCategories :
    RequestContractBaseModel<GetAllCategoriesResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.GET_ALL_CATEGORIES.name
    public override val responseClass: Class<GetAllCategoriesResponseModel>
      get() = GetAllCategoriesResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/homescreen/getCategories")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Asks the referral service which reward screen type to show, returning RewardTypeResponseModel.
   */
  public class RewardType :
    RequestContractBaseModel<RewardTypeResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.REWARD_TYPE.name
    public override val responseClass: Class<RewardTypeResponseModel>
      get() = RewardTypeResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/customerReferrals/getRewardScreenType")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Builds the invite screen data for referrals into InviteReferralResponseModel; the identifier
   * is INVITE_REFERRAL.
   */
  public class InviteAndReferApiRequest :
    RequestContractBaseModel<InviteReferralResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.INVITE_REFERRAL.name
    public override val responseClass: Class<InviteReferralResponseModel>
      get() = InviteReferralResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/customerReferrals/createInviteScreenData")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * This is the only PUT contract. It targets apiBaseUrl with a /v2 reminder path, not the
   * /v2/growth paths used on the secondary base, to modify a reminder preference.
   */
  public class ModifyReminder :
    RequestContractBaseModel<ModifyReminderResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.MODIFY_REMINDER.name
    public override val responseClass: Class<ModifyReminderResponseModel>
      get() = ModifyReminderResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrl + "/v2/reminder/modifyUserPreference")
    public override val method: RequestMethod
      get() = RequestMethod.PUT
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Loads the page for modifying scheduled booking preferences, whose options are read into
   * SingleSelectOptionsApiResponseModel.
   */
  public class GetSingleSelectOptions :
    RequestContractBaseModel<SingleSelectOptionsApiResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.GET_SINGLE_SELECT_OPTIONS.name
    public override val responseClass: Class<SingleSelectOptionsApiResponseModel>
      get() = SingleSelectOptionsApiResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/scheduledBookings/getModifyPreferencesPageV2")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Saves scheduled booking preference choices; it pairs with GetSingleSelectOptions, using the
   * matching V2 path, and reads only ResponseBaseModel.
   */
  public class SaveSingleSelectOptions :
    RequestContractBaseModel<ResponseBaseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.SAVE_SINGLE_SELECT_OPTIONS.name
    public override val responseClass: Class<ResponseBaseModel>
      get() = ResponseBaseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/scheduledBookings/modifyPreferencesV2")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Posts user campaign details to the profile service under the SEND_SOURCE_DATA identifier.
   */
  public class SendSourceData :
    RequestContractBaseModel<ResponseBaseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.SEND_SOURCE_DATA.name
    public override val responseClass: Class<ResponseBaseModel>
      get() = ResponseBaseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/profile/saveUserCampaignDetails")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Same identifier, URL, method and request type as AppConfig, but the reply is read as
   * AppUpgradeResponseModel, so one configuration endpoint can be read through a narrower model.
   */
  public class AppConfigForUpgrade :
    RequestContractBaseModel<AppUpgradeResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.APP_CONFIG.name
    public override val responseClass: Class<AppUpgradeResponseModel>
      get() = AppUpgradeResponseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/appConfig/getV2")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Saves contacts in bulk to the referral service and reads ContactsResponse, unlike
   * UpdateUserContact, which reads only the base model.
   */
  public class SaveContactsApiRequest :
    RequestContractBaseModel<ContactsResponse>() {
    public override val identifier: String
      get() = PostboxRequestType.SAVE_CONTACTS.name
    public override val responseClass: Class<ContactsResponse>
      get() = ContactsResponse::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/customerReferrals/saveContacts")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * This is one of two contracts that take arguments; both keys go into the URL path, and the
   * contract holds them for its lifetime.
   */
  public class ViewAllCategoriesRequest(
    public val cityKey: String,
    public val categoryKey: String
  ) :
    RequestContractBaseModel<ViewAllCategoriesResponseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.VIEW_ALL_CATEGORIES.name
    public override val responseClass: Class<ViewAllCategoriesResponseModel>
      get() = ViewAllCategoriesResponseModel::class.java
    /**
     * Keys are inserted into the path as given, so they must already be valid URL path segments.
     * For cityKey "c1" and categoryKey "k2" the result is apiBaseUrl followed by
     * /v1/customercategories/clusters/c1/k2?new_image_format=true.
     */
    public override val url: String
      get() =
        (EnvConstants.apiBaseUrl + "/v1/customercategories/clusters/" + cityKey.toString() + "/" +
          categoryKey.toString() + "?new_image_format=true")
    /**
     * GET is consistent with the URL carrying all inputs, since both keys travel in the path and
     * query.
     */
    public override val method: RequestMethod
      get() = RequestMethod.GET
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Carries the call-to-action inputs as constructor values: requestId may be null, action may
   * not, and both end up in the query string.
   */
  public class ActionBottomSheetRequest(
    public val requestId: String?,
    public val action: String
  ) :
    RequestContractBaseModel<ActionBottomSheetResponseBaseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.ACTION_BOTTOM_SHEET.name
    public override val responseClass: Class<ActionBottomSheetResponseBaseModel>
      get() = ActionBottomSheetResponseBaseModel::class.java
    /**
     * Both values are appended to the query without encoding, so they must already be URL-safe.
     * Because toString on a null String yields the text null, a null requestId with action "x"
     * produces ...?action=x&request_id=null rather than omitting the parameter.
     */
    public override val url: String
      get() =
        (EnvConstants.apiBaseUrl + "/v1/customerrequests/submit-call-to-action-data?action=" +
          action.toString() + "&request_id=" + requestId.toString())
    /**
     * The method is GET because all inputs travel in the query string built above.
     */
    public override val method: RequestMethod
      get() = RequestMethod.GET
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }

  /**
   * Creates a guest user through the profile service under the SEND_USER_INFO identifier, reading
   * only the generic ResponseBaseModel.
   */
  public class SendUserInfo :
    RequestContractBaseModel<ResponseBaseModel>() {
    public override val identifier: String
      get() = PostboxRequestType.SEND_USER_INFO.name
    public override val responseClass: Class<ResponseBaseModel>
      get() = ResponseBaseModel::class.java
    public override val url: String
      get() = (EnvConstants.apiBaseUrlSecondary + "/v2/growth/profile/createGuestUser")
    public override val method: RequestMethod
      get() = RequestMethod.POST
    public override val requestType: RequestType
      get() = RequestType.ASYNCHRONOUS
  }
}
