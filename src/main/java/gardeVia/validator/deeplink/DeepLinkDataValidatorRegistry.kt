/*
 * Builds a lookup, each time a registry is constructed, from each deeplink target to the validator
 * that decides whether a Uri for that target may be opened. The init block registers thirty
 * distinct targets, so the map holds thirty entries. A target with no entry gets null from
 * HashMap.get, and callers must handle that case themselves. The map is public and mutable, so
 * anything put into it later replaces or adds to these defaults for that one instance.
 */
package gardeVia.validator.deeplink

import com.welbevia.welbevia.core.common.util.deeplinks.DeepLinkTarget2

import java.util.HashMap

import gardeVia.validator.deeplink.impl.AcceptReferralDeeplinkValidator
import gardeVia.validator.deeplink.impl.ArticleDeeplinkValidator
import gardeVia.validator.deeplink.impl.BookingProjectResponsesDeeplinkValidator
import gardeVia.validator.deeplink.impl.BrowserDeeplinkValidator
import gardeVia.validator.deeplink.impl.CreateRequestDeeplinkValidator
import gardeVia.validator.deeplink.impl.GetHelpDeeplinkValidator
import gardeVia.validator.deeplink.impl.GetHelpV2DeeplinkValidator
import gardeVia.validator.deeplink.impl.GiftCardPurchaseDeeplinkValidator
import gardeVia.validator.deeplink.impl.HomeDeeplinkValidator
import gardeVia.validator.deeplink.impl.HomeTabDeeplinkValidator
import gardeVia.validator.deeplink.impl.InviteScreenDeeplinkValidator
import gardeVia.validator.deeplink.impl.ListingDeeplinkValidator
import gardeVia.validator.deeplink.impl.LoginDeeplinkValidator
import gardeVia.validator.deeplink.impl.LuminosityDeeplinkValidator
import gardeVia.validator.deeplink.impl.MyGiftCardsDeeplinkValidator
import gardeVia.validator.deeplink.impl.MyRemindersDeeplinkValidator
import gardeVia.validator.deeplink.impl.NBResponsesDeeplinkValidator
import gardeVia.validator.deeplink.impl.PayByGateWayDeeplinkValidator
import gardeVia.validator.deeplink.impl.ProjectResponsesDeeplinkValidator
import gardeVia.validator.deeplink.impl.ProviderProfileDeeplinkValidator
import gardeVia.validator.deeplink.impl.ReceiptsDeeplinkValidator
import gardeVia.validator.deeplink.impl.ReferDeeplinkValidator
import gardeVia.validator.deeplink.impl.ReminderDeeplinkValidator
import gardeVia.validator.deeplink.impl.SinglePageQNADeeplinkValidator
import gardeVia.validator.deeplink.impl.SubscriptionDeeplinkValidator
import gardeVia.validator.deeplink.impl.TRACKDeeplinkValidator
import gardeVia.validator.deeplink.impl.ViewAllCategoriesDeeplinkValidator
import gardeVia.validator.deeplink.impl.WalletDeeplinkValidator

/**
 * Each instance owns its own validator objects, and no validator is shared between registries.
 */
class DeepLinkDataValidatorRegistry {

    /**
     * Keyed by DeepLinkTarget2. HashMap keeps no insertion order, so iterating the map does not
     * follow the order of the puts below.
     */
    val validators: HashMap<DeepLinkTarget2, BaseDeepLinkDataValidator> = HashMap()

    /**
     * Runs once per instance. Every key below is distinct, so no put overwrites an earlier one. A
     * second put for an existing target would silently replace the first validator.
     */
    init {
        // HomeDeeplinkValidator accepts any Uri without reading it.
        validators.put(DeepLinkTarget2.HomeActivity, HomeDeeplinkValidator())
        validators.put(DeepLinkTarget2.ViewAllCategoriesActivity, ViewAllCategoriesDeeplinkValidator())
        validators.put(DeepLinkTarget2.CreateRequestActivity, CreateRequestDeeplinkValidator())
        validators.put(DeepLinkTarget2.InviteScreenActivity, InviteScreenDeeplinkValidator())
        validators.put(DeepLinkTarget2.Wallet, WalletDeeplinkValidator())
        validators.put(DeepLinkTarget2.BookingProjectResponsesActivity, BookingProjectResponsesDeeplinkValidator())
        validators.put(DeepLinkTarget2.ProjectResponsesActivity, ProjectResponsesDeeplinkValidator())
        validators.put(DeepLinkTarget2.ProviderProfileActivity, ProviderProfileDeeplinkValidator())
        validators.put(DeepLinkTarget2.SinglePageQnAActivity, SinglePageQNADeeplinkValidator())
        validators.put(DeepLinkTarget2.LuminosityActivity, LuminosityDeeplinkValidator())
        // Shares InviteScreenDeeplinkValidator with InviteScreenActivity through a separate
        // instance, so a change to that class affects both targets.
        validators.put(DeepLinkTarget2.InviteScreenRewardsActivity, InviteScreenDeeplinkValidator())
        // ReferralSuccessDialog and Refer, further down, both map to ReferDeeplinkValidator, each
        // with its own instance.
        validators.put(DeepLinkTarget2.ReferralSuccessDialog, ReferDeeplinkValidator())
        // BrowserDeeplinkValidator returns true for every Uri, so browser links are never rejected
        // here.
        validators.put(DeepLinkTarget2.Browser, BrowserDeeplinkValidator())
        validators.put(DeepLinkTarget2.GetHelpActivity, GetHelpDeeplinkValidator())
        validators.put(DeepLinkTarget2.GetHelpV2Activity, GetHelpV2DeeplinkValidator())
        validators.put(DeepLinkTarget2.ReceiptsActivity, ReceiptsDeeplinkValidator())
        validators.put(DeepLinkTarget2.NBResponsesActivity, NBResponsesDeeplinkValidator())
        validators.put(DeepLinkTarget2.Listing, ListingDeeplinkValidator())
        validators.put(DeepLinkTarget2.Article, ArticleDeeplinkValidator())
        validators.put(DeepLinkTarget2.PayByGateWay, PayByGateWayDeeplinkValidator())
        validators.put(DeepLinkTarget2.TRACK, TRACKDeeplinkValidator())
        validators.put(DeepLinkTarget2.Reminder, ReminderDeeplinkValidator())
        validators.put(DeepLinkTarget2.MyGiftCards, MyGiftCardsDeeplinkValidator())
        validators.put(DeepLinkTarget2.GiftCardPurchase, GiftCardPurchaseDeeplinkValidator())
        validators.put(DeepLinkTarget2.MyReminders, MyRemindersDeeplinkValidator())
        // AcceptReferralDeeplinkValidator also returns true for every Uri, so accepting a referral
        // never fails validation here.
        validators.put(DeepLinkTarget2.AcceptReferral, AcceptReferralDeeplinkValidator())
        validators.put(DeepLinkTarget2.Refer, ReferDeeplinkValidator())
        validators.put(DeepLinkTarget2.Subscription, SubscriptionDeeplinkValidator())
        validators.put(DeepLinkTarget2.Login, LoginDeeplinkValidator())
        // HomeTab is separate from HomeActivity and has its own validator class.
        validators.put(DeepLinkTarget2.HomeTab, HomeTabDeeplinkValidator())
    }
}
