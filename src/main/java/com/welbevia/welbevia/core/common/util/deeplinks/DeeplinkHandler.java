/*
 * Routes incoming deep-link and notification URIs to app screens, an in-app web view or an
 * external browser, and records analytics for link clicks. handleDeeplink is the entry point: it
 * normalises web links, then either hands new-scheme links to routeNewSchemeUri, or resolves older
 * links through resolveDestinationFor and resolveDestination to a DeepLinkTarget2 value that
 * openDeepLinkTarget dispatches to an open* method, or sends the link to a browser. toNewFlowUri
 * and its rewrite helpers separately translate app-scheme and route-style links into new-flow web
 * URIs. The static updateRequired flag is shared state: resolveDestination sets it on an empty key
 * and openBottomTabFromPosition shows an update toast when it is set. Many open* methods fall back
 * to the home tab when required query parameters are missing.
 */
package com.welbevia.welbevia.core.common.util.deeplinks;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.welbevia.analytics_client.third_party_analytics.sourcetracking.SourceType;
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler;
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps;
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.plugins.enums.NotificationLaunchType;
import com.welbevia.reactnative.core.deeplink.Deeplink;
import com.welbevia.reactnative.core.deeplink.DeeplinkActivity;
import com.welbevia.reactnative.core.deeplink.enums.LogDestination;
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkElkLogger;
import com.welbevia.reactnative.views.ReactNativeLauncher;
import com.welbevia.welbevia.core.UCApplication;
import com.welbevia.welbevia.core.app_init.wrappers.BranchWrapper;
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity;
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab;
import com.welbevia.welbevia.core.StringResources;
import com.welbevia.welbevia.core.common.util.AppUtils;
import com.welbevia.welbevia.core.common.util.UriBundleUtil;
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil;
import com.welbevia.welbevia.core.common.util.Navigation.models.UnsubscribeOrModifyReminderModel;
import com.welbevia.welbevia.service_selection.helpers.ServiceSelectionHelpers;
import com.welbevia.welbevia.service_selection.viewmodels.prefill.models.NewPackagePrefillModel;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.ConfigUtil;
import com.welbevia.welbevia.ucshared.EnvConstants;
import com.welbevia.welbevia.ucshared.common.ActivityScreenSource;
import com.welbevia.welbevia.ucshared.common.CookieUtil;
import com.welbevia.welbevia.ucshared.common.ScreenName;
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabsResponseModel;
import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabsResponseV2;
import com.welbevia.welbevia.ucshared.models.create_request.BasePrefillAnswerModel;
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;
import com.braderia.authentication.Interfaces.LoginCompletionCallback;
import com.braderia.authentication.dataModels.LoginHelperModel;
import com.braderia.authentication.enums.PresentationStyle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import utility.CommunicationUtils;

/**
 * Every member is static, so the class is used without an instance; updateRequired is its only
 * state.
 */
public class DeeplinkHandler {

  /**
   * The only assignment in this class sets it to true, in resolveDestination when the key is
   * empty; openBottomTabFromPosition reads it after launching a tab. Being static and public, it
   * carries across calls.
   */
  public static boolean updateRequired = false;

  /**
   * Event name passed to the logger through a method reference when a link takes the legacy
   * routing path in handleDeeplink.
   */
  public static String getOldDeeplinkEvent() {
    return "old_deeplink_triggered";
  }

  /**
   * Event name logged by openInBrowser before a link is handed to an external browser.
   */
  public static String getBrowserRedirectEvent() {
    return "deeplink_redirected_browser_from_app_for_non_whitelisted_url";
  }

  /**
   * Maps a route key (a host or first path segment) to a target; several aliases share one target,
   * e.g. both "receipts" and "invoice" give ReceiptsActivity. A null key would throw from the
   * string switch, so callers pass "" instead.
   */
  public static DeepLinkTarget2 resolveDestination(String destination) {

    switch (destination) {
      // The empty key sets updateRequired and then falls through into default, so it still
      // resolves to HomeActivity; an unknown key such as "foo" also lands on HomeActivity but
      // leaves the flag unchanged.
      case "":
        updateRequired = true;
      default:
        return DeepLinkTarget2.HomeActivity;
      case "category":
      case "clusters":
        return DeepLinkTarget2.ViewAllCategoriesActivity;
      case "luminosity":
        return DeepLinkTarget2.LuminosityActivity;
      case "journey":
        return DeepLinkTarget2.CustomerJourney;
      case "gethelp":
        return DeepLinkTarget2.GetHelpActivity;
      case "helpcenter":
        return DeepLinkTarget2.GetHelpV2Activity;
      case "questions":
        return DeepLinkTarget2.CreateRequestActivity;
      case "wallet":
        return DeepLinkTarget2.Wallet;
      case "home":
      case "open":
        return DeepLinkTarget2.HomeActivity;
      case "pro":
      case "nbprofile":
        return DeepLinkTarget2.ProviderProfileActivity;
      case "provider_response":
        return DeepLinkTarget2.ProjectResponsesActivity;
      case "receipts":
      case "invoice":
        return DeepLinkTarget2.ReceiptsActivity;
      case "referralsuccess":
        return DeepLinkTarget2.ReferralSuccessDialog;
      case "privacy-policy":
      case "terms-page.html":
        return DeepLinkTarget2.Browser;
      case "nbresponses":
      case "nbprofessional_response":
        return DeepLinkTarget2.NBResponsesActivity;
      case "listing":
        return DeepLinkTarget2.Listing;
      case "article":
        return DeepLinkTarget2.Article;
      case "paybygateway":
        return DeepLinkTarget2.PayByGateWay;
      case "track":
        return DeepLinkTarget2.TRACK;
      case "reminders":
        return DeepLinkTarget2.Reminder;
      case "pitch-credits":
      case "pitchCredits":
        return DeepLinkTarget2.PitchCredits;
      case "purchase-giftcards":
        return DeepLinkTarget2.GiftCardPurchase;
      case "myreminders":
        return DeepLinkTarget2.MyReminders;
      case "login":
        return DeepLinkTarget2.Login;
      case "accept-referral":
        return DeepLinkTarget2.AcceptReferral;
      case "referral":
      case "invite":
        return DeepLinkTarget2.InviteScreenActivity;
      case "rewards":
        return DeepLinkTarget2.InviteScreenRewardsActivity;
      case "profile-preferences":
        return DeepLinkTarget2.ProfilePreferences;
      case "uc_chat":
        return DeepLinkTarget2.UCChat;
      case "provider-profile":
        return DeepLinkTarget2.ProProfile;
      case "rn_page":
        return DeepLinkTarget2.ReactPage;
      case "hometab":
        return DeepLinkTarget2.HomeTab;
      case "refer": return DeepLinkTarget2.Refer;
      case "my-giftcards": return DeepLinkTarget2.MyGiftCards;
      case "subscription-v2": return DeepLinkTarget2.SubscriptionV2;
    }

  }

  /**
   * Picks the route key by URI shape: web links use their first path segment, other schemes use
   * their host, and when the host is empty the "host" query parameter is used, defaulting to "".
   * Example: a web link with path /wallet gives "wallet" and so Wallet; an app link with host
   * "journey" gives CustomerJourney.
   */
  public static DeepLinkTarget2 resolveDestinationFor(Uri uri) {
    String host = "";
    String uriString = uri.toString();
    // A string starting with "https" already starts with "http", so both web schemes take this
    // branch.
    if (uriString.startsWith("http") || uriString.startsWith("https")) {
      host = DeeplinkHandler.getFirstPathSegment(uri);
    } else {
      host = DeeplinkHandler.getHostName(uri);
      if (TextUtils.isEmpty(host)) {
        host = uri.getQueryParameter("host");
        // Keeps the key non-null because resolveDestination switches on it.
        host = (host == null) ? "" : host;
      }
    }
    return resolveDestination(host);
  }

  /**
   * Treats null and a URI whose string form is empty alike.
   */
  public static Boolean isUriEmpty(@Nullable Uri uri) {
    if (uri == null || uri.toString().isEmpty()) {
      return true;
    }
    return false;
  }

  public static String nullToNA(@Nullable String attr) {
    return (attr == null) ? "NA" : attr;
  }

  /**
   * Reads the campaign, category, channel, media source and section query parameters (named by the
   * DeepLinkTarget values), putting "NA" for each missing one, and records the source name as the
   * page and the full URI string as the URL. Null or empty URIs go to buildEmptyAnalyticsParams.
   */
  public static Map<DeepLinkTarget, String> buildAnalyticsParams(@Nullable Uri uri, DeepLinkSource source) {

    if (!isUriEmpty(uri)) {
      String page = source.toString();
      String campaign = nullToNA(uri.getQueryParameter(DeepLinkTarget.CAMPAIGN.toString()));
      String category = nullToNA(uri.getQueryParameter(DeepLinkTarget.CATEGORY.toString()));
      String channel = nullToNA(uri.getQueryParameter(DeepLinkTarget.CHANNEL.toString()));
      String mediaSource = nullToNA(uri.getQueryParameter(DeepLinkTarget.MEDIA_SOURCE.toString()));
      String section = nullToNA(uri.getQueryParameter(DeepLinkTarget.SECTION.toString()));

      Map<DeepLinkTarget, String> values = new HashMap<>();
      values.put(DeepLinkTarget.PAGE, page);
      values.put(DeepLinkTarget.CAMPAIGN, campaign);
      values.put(DeepLinkTarget.CATEGORY, category);
      values.put(DeepLinkTarget.CHANNEL, channel);
      values.put(DeepLinkTarget.MEDIA_SOURCE, mediaSource);
      values.put(DeepLinkTarget.SECTION, section);
      values.put(DeepLinkTarget.URL, uri.toString());
      return values;
    } else {
      return buildEmptyAnalyticsParams(source);
    }
  }

  /**
   * All seven keys are filled so callers can read any of them; each value is "NA" except the page,
   * which is DEEPLINK_EMPTY for a DEEPLINK source and NOTIFICATION_EMPTY for any other source.
   */
  public static Map<DeepLinkTarget, String> buildEmptyAnalyticsParams(DeepLinkSource source) {
    Map<DeepLinkTarget, String> values = new HashMap<>();
    String page =
        (source == DeepLinkSource.DEEPLINK)
            ? DeepLinkSource.DEEPLINK_EMPTY.toString()
            : DeepLinkSource.NOTIFICATION_EMPTY.toString();
    values.put(DeepLinkTarget.PAGE, page);
    values.put(DeepLinkTarget.CAMPAIGN, "NA");
    values.put(DeepLinkTarget.CATEGORY, "NA");
    values.put(DeepLinkTarget.CHANNEL, "NA");
    values.put(DeepLinkTarget.MEDIA_SOURCE, "NA");
    values.put(DeepLinkTarget.SECTION, "NA");
    values.put(DeepLinkTarget.URL, "NA");
    return values;
  }

  /**
   * Sends one GenericDeeplinkClickedV2 event per call; a null URI or one BranchWrapper recognises
   * sends nothing. Channel, media source and campaign go into the three generic event key slots
   * under their DeepLinkKey names.
   */
  public static void trackDeeplinkClick(@Nullable Uri uri, DeepLinkSource source) {

    if (uri != null) {
      if (!BranchWrapper.isBranchUrl(uri)) {
        Map<DeepLinkTarget, String> params = buildAnalyticsParams(uri, source);
        AnalyticsProps ucProps = AnalyticsProps.create();
        ucProps.setUrl(params.get(DeepLinkTarget.URL));
        ucProps.setEventSection(params.get(DeepLinkTarget.SECTION));
        ucProps.setEventPage(params.get(DeepLinkTarget.PAGE));
        ucProps.setCategoryKey(params.get(DeepLinkTarget.CATEGORY));
        ucProps.setEventKey1(
            DeepLinkKey.ACQUISITION_CHANNEL.toString(), params.get(DeepLinkTarget.CHANNEL));
        ucProps.setEventKey2(
            DeepLinkKey.MEDIA_SOURCE.toString(), params.get(DeepLinkTarget.MEDIA_SOURCE));
        ucProps.setEventKey3(DeepLinkKey.CAMPAIGN.toString(), params.get(DeepLinkTarget.CAMPAIGN));
        AnalyticsHandler.send(AnalyticsTrigger.GenericDeeplinkClickedV2, ucProps);
      }
    }
  }

  /**
   * Normalises a null host to "" so callers can test emptiness and switch on it.
   */
  public static String getHostName(Uri uri) {
    String hostName = uri.getHost();
    if (hostName != null && !hostName.isEmpty()) {
      return hostName;
    }
    return "";
  }

  /**
   * Converts an older link into the new-flow web form when a rewrite rule matches; new-scheme
   * links and links no rule covers come back unchanged. Any exception during the rewrite is
   * reported and the original URI returned, so a non-null input always yields a non-null result.
   */
  public static @Nullable Uri toNewFlowUri(@Nullable Uri uri) {
    if (uri == null) {
      return null;
    }

    if (Deeplink.INSTANCE.isNewScheme(uri)) {
      return uri;
    }

    try {
      // Fresh builder on the web base carrying uc_new_flow=true; the rewrite helpers add path
      // segments and parameters to it.
      Uri.Builder newUriBuilder =
              Uri.parse("https://www.services.example")
                      .buildUpon()
                      .appendQueryParameter("uc_new_flow", "true");

      String host = uri.getHost();
      String scheme = uri.getScheme();

      // Uri.Builder keeps path and query apart, so appending the query before the path still
      // yields the base with path /home and query uc_new_flow=true.
      Uri homeUri =
              Uri.parse("https://www.services.example")
                      .buildUpon()
                      .appendQueryParameter("uc_new_flow", "true")
                      .appendEncodedPath("home")
                      .build();

      // Only the app's own custom scheme is rewritten by host; every other scheme is checked for a
      // route query parameter instead.
      if ("exampleapp".equals(scheme)) {
        return rewriteAppSchemeUri(uri, newUriBuilder, host, homeUri);
      } else {
        return rewriteRouteUri(uri, newUriBuilder, homeUri);
      }
    } catch (Exception e) {
      UcSharedLogger.reportException(e);
      return uri;
    }
  }

  /**
   * A missing, "home" or "homescreen" host maps to the home link; journey-like hosts and
   * accept-referral are rewritten; any other host returns the input URI untouched.
   */
  public static Uri rewriteAppSchemeUri(Uri uri, Uri.Builder newUriBuilder, String host, Uri homeUri) {
    if (host == null || host.isEmpty() || "home".equals(host) || "homescreen".equals(host)) {
      return homeUri;
    }

    switch (host) {
      case "luminosity":
      case "journey":
      case "journey/cart":
        return rewriteJourneyUri(uri, newUriBuilder, host);
      case "accept-referral":
        return rewriteNativePageUri(uri, newUriBuilder, host);
      default:
        return uri;
    }
  }

  /**
   * The category comes from "category" for the journey host and from "key" for the others; without
   * it the URI is returned unchanged. Example: an app link with host luminosity and key=painting
   * becomes the base with path journey/cart and query
   * uc_new_flow=true&category=painting&key=painting, because all original parameters are copied
   * after the category.
   */
  public static Uri rewriteJourneyUri(Uri uri, Uri.Builder builder, String host) {
    String category = "journey".equals(host) ? uri.getQueryParameter("category") : uri.getQueryParameter("key");
    if (category != null) {
      // Any URI whose text contains "journey/checkout" goes to the checkout page; everything else
      // lands on the cart.
      if (uri.toString().contains("journey/checkout")) {
        builder.appendEncodedPath("journey/checkout");
      } else {
        builder.appendEncodedPath("journey/cart");
      }
      builder.appendQueryParameter("category", category);
      copyQueryParams(uri, builder);
      return builder.build();
    }
    return uri;
  }

  /**
   * Parameters are copied before the path is appended, but the builder still renders the path
   * ahead of the query. native_page=true is what routeNewSchemeUri later tests to open a native
   * screen instead of DeeplinkActivity.
   */
  public static Uri rewriteNativePageUri(Uri uri, Uri.Builder builder, String pageName) {
    copyQueryParams(uri, builder);
    builder.appendPath(pageName);
    builder.appendQueryParameter("native_page", "true");
    return builder.build();
  }

  /**
   * Dispatches on the "route" query parameter: bprScreenV2 becomes provider_response/<requestId>
   * with all parameters copied, bookingsList becomes bookings with only the new-flow flag,
   * productBPR keeps only productRequestId, and a "host" parameter of "home" returns the home
   * link. Anything else is returned unchanged.
   */
  public static Uri rewriteRouteUri(Uri uri, Uri.Builder builder, Uri homeUri) {
    String route = uri.getQueryParameter("route");
    if ("bprScreenV2".equals(route)) {
      String requestId = uri.getQueryParameter("requestId");
      builder.appendEncodedPath("provider_response").appendEncodedPath(requestId);
      copyQueryParams(uri, builder);
      return builder.build();
    } else if ("bookingsList".equals(route)) {
      return builder.appendEncodedPath("bookings").build();
    } else if ("productBPR".equals(route)) {
      String productRequestId = uri.getQueryParameter("productRequestId");
      builder.appendEncodedPath("productBPR");
      builder.appendQueryParameter("productRequestId", productRequestId);
      return builder.build();
    } else if ("home".equals(uri.getQueryParameter("host"))) {
      return homeUri;
    }
    return uri;
  }

  /**
   * getQueryParameterNames yields each name once and getQueryParameter returns its first value, so
   * a repeated key such as a=1&a=2 is copied as a single a=1.
   */
  public static void copyQueryParams(Uri sourceUri, Uri.Builder destinationBuilder) {
    for (String key : sourceUri.getQueryParameterNames()) {
      destinationBuilder.appendQueryParameter(key, sourceUri.getQueryParameter(key));
    }
  }

  /**
   * Returns the first path segment when one exists; a path-less link that is not a chat link gives
   * "", which resolveDestination turns into HomeActivity with updateRequired set.
   */
  public static String getFirstPathSegment(Uri urlString) {
    List<String> paths = urlString.getPathSegments();
    if (paths != null && paths.size() >= 1) {
      return paths.get(0);
    }
    // chat links without a path segment open the chat
    if (paths.size() == 0 && urlString.toString().contains("chat.services.example")) {
      return "uc_chat";
    }
    return "";
  }

  /**
   * Entry point for a received link. After the /app rewrite it picks one of three outcomes:
   * new-scheme web links go to routeNewSchemeUri; links from other hosts, or whose first segment
   * is journey, subscription-v2, rn_page or profile-preferences, go through the legacy target
   * table; remaining web-host links open in an external browser.
   */
  public static void handleDeeplink(final Context context, Uri uri) {
    final String dataReceived = uri.toString();
    // May be null; each use below checks it before logging.
    DeeplinkElkLogger logger =
            (DeeplinkElkLogger) Deeplink.INSTANCE.getDeeplinkLogger(LogDestination.ELK);

    // Strips the first "/app" from the text. A bare site address becomes the new-flow home link;
    // otherwise uc_new_flow=true is appended unless already present, so the rewritten URI can
    // match the new-scheme branch below.
    if (dataReceived.contains("www.services.example/app")) {
      String editedUrl = dataReceived.replaceFirst("/app", "");
      if (Objects.equals(editedUrl, "www.services.example")
              || Objects.equals(editedUrl, "http://www.services.example")
              || Objects.equals(editedUrl, "https://www.services.example")) {
        editedUrl = "https://www.services.example/home?uc_new_flow=true";
      } else if (!editedUrl.contains("uc_new_flow=true")) {
        editedUrl += "?uc_new_flow=true";
      }
      uri = Uri.parse(editedUrl);
    }

    // All three conditions must hold: the web host, the https scheme and Deeplink recognising the
    // URI as new-scheme.
    if (Objects.equals(uri.getHost(), "www.services.example")
            && Objects.equals(uri.getScheme(), "https")
            && Deeplink.INSTANCE.isNewScheme(uri)) {
      routeNewSchemeUri(context, uri);
    } else if (!Objects.equals(uri.getHost(), "www.services.example")
            || Objects.equals(
            uri.getPathSegments().size() > 0 ? uri.getPathSegments().get(0) : "", "journey")
            || Objects.equals(
            uri.getPathSegments().size() > 0 ? uri.getPathSegments().get(0) : "",
            "subscription-v2")
            || Objects.equals(
            uri.getPathSegments().size() > 0 ? uri.getPathSegments().get(0) : "", "rn_page")
            || Objects.equals(
            uri.getPathSegments().size() > 0 ? uri.getPathSegments().get(0) : "",
            "profile-preferences")) {
      if (logger != null) {
        logger.logEvent(uri, DeeplinkHandler::getOldDeeplinkEvent);
      }

      // Web links resolve by first path segment and app-scheme links by host, as in
      // resolveDestinationFor.
      DeepLinkTarget2 targetActivity = DeeplinkHandler.resolveDestinationFor(uri);

      // Only a HomeActivity result on the legacy host whose first segment is neither "open" nor
      // "home" goes to the browser; comparing "" with those words is always false, so a legacy
      // link with no path also goes there. Example: a legacy-host link /blog resolves to
      // HomeActivity and opens externally, while /open opens the home tab.
      if (targetActivity != DeepLinkTarget2.HomeActivity
              || !Objects.equals(uri.getHost(), "www.legacy.example")
              || (!uri.getPathSegments().isEmpty()
              ? Objects.equals(uri.getPathSegments().get(0), "open")
              : Objects.equals("", "open"))
              || (!uri.getPathSegments().isEmpty()
              ? Objects.equals(uri.getPathSegments().get(0), "home")
              : Objects.equals("", "home"))) {
        UcSharedLogger.logDebug(context, "Opening : " + targetActivity.name() + " with uri :: " + uri.toString());
        NavigationUtil.INSTANCE.setTriggerSource("deeplink");
        DeeplinkHandler.openDeepLinkTarget(targetActivity, context, uri);
      } else {
        DeeplinkHandler.openInBrowser(context, logger, uri);
      }
    } else {
      DeeplinkHandler.openInBrowser(context, logger, uri);
    }
  }

  /**
   * Links flagged native_page=true, as built by rewriteNativePageUri, are resolved through the
   * legacy table and opened natively; all others go to DeeplinkActivity with the URI as intent
   * data.
   */
  public static void routeNewSchemeUri(Context context, Uri uri) {
    if (uri.getQueryParameter("native_page") != null
        && Objects.equals(uri.getQueryParameter("native_page"), "true")) {
      openDeepLinkTarget(resolveDestinationFor(uri), context, uri);
    } else {
      context.startActivity(
          new Intent(context, DeeplinkActivity.class)
              .setData(uri)
              .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
  }

  /**
   * Logs the redirect, then views the URI with a selector built from an empty http URI. Once a
   * selector is set, Android resolves the intent by the selector, so apps that handle plain http
   * links, such as browsers, are offered, while the chosen app still receives the real URI.
   */
  public static void openInBrowser(Context context, DeeplinkElkLogger logger, Uri uri) {
    if (logger != null) {
      logger.logEvent(uri, DeeplinkHandler::getBrowserRedirectEvent);
    }
    Intent browserFallback = new Intent().setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(
      Uri.fromParts("http","",null));
    Intent browserIntent = new Intent().setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(uri);
    browserIntent.setSelector(browserFallback);
    context.startActivity(browserIntent);
  }

  /**
   * Dispatches a resolved target to its open* method. MyGiftCards and GiftCardPurchase start
   * nothing, and targets without a case, such as InviteScreenActivity and
   * InviteScreenRewardsActivity, fall to default and open the tab chosen by the position
   * parameter.
   */
  public static void openDeepLinkTarget(
      DeepLinkTarget2 targetActivity, Context context, Uri uri) {

    switch (targetActivity) {
      case HomeActivity:
        openBottomTabFromPosition(context, uri, null);
        break;
      case LuminosityActivity:
        openLuminosity(context, uri);
        break;
      case CustomerJourney:
        openCustomerJourney(context, uri);
        break;
      case ProProfile:
        openProviderProfile(context, uri);
        break;
      case CreateRequestActivity:
        openCreateRequest(context, uri);
        break;
      case NBResponsesActivity:
        openPostRequest(context, uri);
        break;
      case GetHelpActivity:
      case GetHelpV2Activity:
        openHelp(context);
        break;
      case ProviderProfileActivity:
        openProviderProfileStack(context, uri);
        break;
      case ProjectResponsesActivity:
        openProjectResponses(context, uri);
        break;
      case ReceiptsActivity:
        openReceipts(context, uri);
        break;
      case Browser:
        NavigationUtil.INSTANCE.startCustomBrowser(context, uri);
        break;
      case Wallet:
        openWallet(context, uri);
        break;
      case ReferralSuccessDialog:
        PrefsUtil.putBoolean("referral_success_shown_once", false);
        NavigationUtil.INSTANCE.startBottomNavigationActivity(
          context,
          true,
          true,
          BottomNavigationTab.HOME.ordinal(),
          "referral_signup"
        );
        break;
      case Listing:
        openListing(context, uri);
        break;
      case Article:
        openArticle(context, uri);
        break;
      case PayByGateWay:
        openPayByGateway(context, uri);
        break;
      case TRACK:
        // TRACK links pass through openWebView, which opens them only on the configured
        // environment host.
        openWebView(context, uri.toString());
        break;
      case PitchCredits:
        openPitchCredits(context, uri);
        break;
      case Reminder:
        openReminder(context, uri);
        break;
      case MyGiftCards:
      case GiftCardPurchase:
        break;
      case MyReminders:
        openMyReminders(context, uri);
        break;
      case ViewAllCategoriesActivity:
        openViewAllCategories(context, uri);
        break;
      case Login:
        openLogin(context, uri);
        break;
      case AcceptReferral:
        openAcceptReferral(context, uri);
        break;
      case Refer:
        openInviteAndRefer(context, uri);
        break;
      case ProfilePreferences:
        openProfilePreferences(context, uri);
        break;
      case UCChat:
        openChat(context, uri);
        break;
      case ReactPage:
        openReactPage(context, uri);
        break;
      case HomeTab:
        openBottomTabFromUri(context, uri, null);
        break;
      case SubscriptionV2:
        openSubscription(context, uri);
        break;
      default:
        openBottomTabFromPosition(context, uri, null);
    }
  }

  /**
   * Opens the web view for the given uri if it belongs to an authorised domain
   */
  public static void openWebView(Context context, String redirectUrlString) {
    // A URI without a host gives null here, which equals on the constant rejects, so nothing
    // opens.
    String host = Uri.parse(redirectUrlString).getHost();
    if(EnvConstants.HOST.equals(host)) {
      NavigationUtil.INSTANCE.startUcWebViewActivity(context, redirectUrlString, CookieUtil.getBaseCookies().toString(),null);
    }
  }

  public static void openPayByGateway(Context context, Uri uri) {
    // The gateway name, possibly null, is stored in a static field on UCApplication before the
    // home tab starts with the "pay_by_gateway" source; each such link overwrites it.
    UCApplication.payByGatewayName = uri.getQueryParameter("gateway_name");
    NavigationUtil.INSTANCE.startBottomNavigationActivity(context, true, true, BottomNavigationTab.HOME.ordinal(), "pay_by_gateway");
  }

  /**
   * The URI is ignored; the subscription tab always opens.
   */
  public static void openSubscription(Context context, Uri uri) {
    NavigationUtil.INSTANCE.startBottomNavigationActivity(
        context, BottomNavigationTab.SUBSCRIPTION.ordinal());
  }

  /**
   * Opens the persistent cart tab when key_name names a configured tab, otherwise the home tab;
   * the full URI string travels with the "deeplink" source in both cases.
   */
  public static void openBottomTabFromUri(Context context, Uri uri, String screenSource) {
    if(matchesBottomTabKey(uri)) {
      NavigationUtil.INSTANCE.startBottomNavigationActivity(
        context,
        BottomNavigationTab.PERSISTENT_CART.ordinal(),
        "deeplink",
        screenSource,
        uri.toString()
      );
    } else {
      NavigationUtil.INSTANCE.startBottomNavigationActivity(
        context,
        BottomNavigationTab.HOME.ordinal(),
        "deeplink",
        screenSource,
        uri.toString()
      );
    }
  }

  /**
   * Which config is searched depends on whether tab landing is active: tab ids are compared
   * exactly, while the older tab keys are lowercased first, so a key_name of "cart" matches a key
   * of "CART" only in the older list. A missing key_name or an empty tab list gives false.
   */
  public static boolean matchesBottomTabKey(Uri uri) {
    final String bottomNavTabKey = uri.getQueryParameter("key_name");
    if (AppUtils.INSTANCE.isTabLandingActive()) {
      BottomNavigationTabsResponseV2 bottomNavigationTabResponseV2 = ConfigUtil.getInstance().getBottomNavigationTabsV2();
      List<BottomNavigationTabsResponseV2.BottomNavigationTabData> tabs = bottomNavigationTabResponseV2.getTabs();
      for(int i = 0; i < tabs.size(); i++) {
        if(tabs.get(i).getTabId().equals(bottomNavTabKey)) return true;
      }
    } else {
      ArrayList<BottomNavigationTabsResponseModel> bottomNavigationTabs = ConfigUtil.getInstance().getBottomNavigationTabs();
      for (int i = 0; i < bottomNavigationTabs.size(); i++) {
        if (bottomNavigationTabs.get(i).getKey().toString().toLowerCase().equals(bottomNavTabKey)) return true;
      }
    }
    return false;
  }

  /**
   * Turns the "position" parameter into a tab index, falling back to home when it is not a number,
   * when it is outside the BottomNavigationTab range, or when it points at bookings and no user is
   * logged in. Example: position=abc or position=99 opens home; the bookings ordinal opens
   * bookings only for a logged-in user.
   */
  public static void openBottomTabFromPosition(Context context, Uri uri, String screenSource) {
    String bottomNavTab = "0";
    int tab = 0;
    if (uri.getQueryParameter("position") != null) {
      bottomNavTab = uri.getQueryParameter("position");
    }
    try {
      tab = Integer.parseInt(bottomNavTab);
    } catch (NumberFormatException e) {
      tab = BottomNavigationTab.HOME.ordinal();
    }
    int bookingsTabKey = BottomNavigationTab.BOOKINGS.ordinal();
    if (tab == bookingsTabKey && !LoginUtilImpl.INSTANCE.isUserLoggedIn()) {
      bottomNavTab = String.valueOf(BottomNavigationTab.HOME.ordinal());
      tab = Integer.parseInt(bottomNavTab);
    }
    if (tab >= 0 && tab < BottomNavigationTab.values().length) {
      NavigationUtil.INSTANCE.startBottomNavigationActivity(
          context, tab, "deeplink", screenSource, uri.toString());
    } else {
      bottomNavTab = String.valueOf(BottomNavigationTab.HOME.ordinal());
      NavigationUtil.INSTANCE.startBottomNavigationActivity(
          context,
          Integer.parseInt(bottomNavTab),
          "deeplink",
          screenSource,
          uri.toString());
    }

    // Runs after the tab is launched and shows the update prompt whenever resolveDestination has
    // flagged an empty key.
    if (DeeplinkHandler.updateRequired) {
        CodeUtil.showToast(context.getString(StringResources.update_and_try_again));
    }
  }

  /**
   * Passes every query parameter plus the shared deeplink bundle to the React route; a missing or
   * empty route is reported as an exception and falls back to the position-based tab.
   */
  public static void openReactPage(Context context, Uri uri) {
    final String route = uri.getQueryParameter("route");
    Bundle bundle = UriBundleUtil.parseQueryBundle(uri.getQueryParameterNames(), uri);
    bundle.putAll(AppUtils.INSTANCE.buildDeeplinkBundle(uri));
    if (route != null && !TextUtils.isEmpty(route)) {
      ReactNativeLauncher.launchReactRoute(context, route, bundle, NotificationLaunchType.NOTIFICATION_DEEPLINK);
    } else {
      UcSharedLogger.reportException((new Throwable("route is empty for React page with Uri: " + uri)));
      openBottomTabFromPosition(context, uri, null);
    }
  }

  public static void openInviteAndRefer(Context context, Uri uri) {
    NavigationUtil.INSTANCE.startInviteAndReferActivity(context);
  }

  public static void openPitchCredits(Context context, Uri uri) {
    NavigationUtil.INSTANCE.startBottomNavigationActivity(
        context, BottomNavigationTab.HOME.ordinal());
  }

  /**
   * Opens the home tab when category_key or pname is missing or blank; with both present it starts
   * nothing.
   */
  public static void openReminder(Context context, Uri uri) {
    String section = uri.getQueryParameter("s");
    String categoryKey = uri.getQueryParameter("category_key");
    String partnerName = uri.getQueryParameter("pname");
    if (categoryKey == null
        || categoryKey.trim().isEmpty()
        || partnerName == null
        || partnerName.trim().isEmpty()) {
      NavigationUtil.INSTANCE.startBottomNavigationActivity(
          context, BottomNavigationTab.HOME.ordinal());
    }
  }

  /**
   * Starts the request screen only for a non-empty id from requestId or request_id; otherwise
   * nothing opens.
   */
  public static void openPostRequest(Context context, Uri uri) {
    String requestId = getRequestId(uri);
    if(!TextUtils.isEmpty(requestId)){
      NavigationUtil.INSTANCE.startPostRequestActivity(context, requestId, "deeplink");
    }
  }

  public static void openListing(Context context, Uri uri) {
    // no op
  }

  /**
   * key_name, pname and the two utm parameters may each be null and are passed through as they
   * are.
   */
  public static void openViewAllCategories(Context context, Uri uri) {

    String screenSource = SourceType.deeplink.name();
    String requestId = uri.getQueryParameter("key_name");
    String ucProviderId = uri.getQueryParameter("pname");
    String utmSource = uri.getQueryParameter("utm_source");
    String utmCampaign = uri.getQueryParameter("utm_campaign");

    NavigationUtil.INSTANCE.startViewAllCategoriesActivity(
        context, screenSource, requestId, ucProviderId, utmSource, utmCampaign);
  }

  /**
   * A type parameter opens that preference page; without one the home tab opens.
   */
  public static void openProfilePreferences(Context context, Uri uri) {
    String type = uri.getQueryParameter("type");

    if (type != null) {
      NavigationUtil.INSTANCE.startProfilePreferenceActivity(context, type);
    } else {

      NavigationUtil.INSTANCE.startBottomNavigationActivity(
        context,
        BottomNavigationTab.HOME.ordinal()
      );
    }
  }

  /**
   * key names the page to open; an optional section_id is nested as sectionId inside a
   * deeplinkParams bundle, and the shared deeplink bundle is merged on top. Without key the home
   * tab opens.
   */
  public static void openLuminosity(Context context, Uri uri) {
    String section = uri.getQueryParameter("key");
    if (section != null) {
      String doc_id = uri.getQueryParameter("section_id");
      Bundle bundle = null;
      if (doc_id != null) {
        bundle = new Bundle();
        Bundle deeplinkParams = new Bundle();
        deeplinkParams.putString("sectionId", doc_id);
        bundle.putBundle("deeplinkParams", deeplinkParams);
      }
      // Guarantees a bundle when section_id is absent, so the merge below always has a target.
      if (bundle == null) {
        bundle = new Bundle();
      }
      bundle.putAll(AppUtils.INSTANCE.buildDeeplinkBundle(uri));
      AppUtils.INSTANCE.openPage(
          context, section, ActivityScreenSource.DEEPLINK.getValue(), bundle);
    } else {
      NavigationUtil.INSTANCE.startBottomNavigationActivity(
          context, BottomNavigationTab.HOME.ordinal());
    }
  }

  public static void openMyReminders(Context context, Uri uri) {
    String action = uri.getQueryParameter("action");
    Intent intent;
    // A missing action opens nothing at all.
    if (action == null) {
      return;
    }
    // default sits in the middle of the switch. "open_myreminders_bottom_sheet" and unknown
    // actions re-dispatch the same uri as ACTION_VIEW, and "open_myreminders" opens the reminders screen.
    switch (action) {
      case "open_luminosity":
        DeeplinkHandler.openLuminosity(context, uri);
        break;
      case "open_homepage_show_popup":
        DeeplinkHandler.openUnsubscribeReminder(context, uri);
        break;
      case "open_myreminders_bottom_sheet":
      default:
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        context.startActivity(intent);
        break;
      case "open_myreminders":
        context.startActivity(new Intent(context, com.welbevia.welbevia.core.reminders.MyRemindersActivity.class));
        break;
    }
  }

  /**
   * All five parameters must be present for the home tab to open with the unsubscribe-or-modify
   * model; if any is missing the plain home tab opens.
   */
  public static void openUnsubscribeReminder(Context context, Uri uri) {
    String configId = uri.getQueryParameter("config_id");
    String categoryKey = uri.getQueryParameter("key");
    String categoryName = uri.getQueryParameter("category_name");
    String frequencyText = uri.getQueryParameter("frequency_text");
    String triggerSource = uri.getQueryParameter("trigger_source");
    if (configId != null
        && categoryKey != null
        && categoryName != null
        && frequencyText != null
        && triggerSource != null) {
      UnsubscribeOrModifyReminderModel reminderModel =
          new UnsubscribeOrModifyReminderModel(
              configId, categoryKey, categoryName, frequencyText, triggerSource);
      NavigationUtil.INSTANCE.startBottomNavigationActivity(
          context, BottomNavigationTab.HOME.ordinal(), reminderModel);
    } else {
      NavigationUtil.INSTANCE.startBottomNavigationActivity(
          context, BottomNavigationTab.HOME.ordinal());
    }
  }

  /**
   * Requires category; every non-null query parameter is copied into deeplinkParams, and a last
   * path segment other than "journey" is added as groupName. Example: a web link
   * /journey/cart?category=x opens page x with groupName=cart; an app-scheme link with host
   * journey has no path, so no groupName is set.
   */
  public static void openCustomerJourney(Context context, Uri uri) {
    String category = uri.getQueryParameter("category");
    if (category != null) {
      Bundle bundle = new Bundle();
      Bundle deeplinkParams = new Bundle();
      for (String key : uri.getQueryParameterNames()) {
        String value = uri.getQueryParameter(key);
        if (value != null) {
          deeplinkParams.putString(key, value);
        }
      }
      String lastPathSegment = uri.getLastPathSegment();
      if (lastPathSegment != null && !lastPathSegment.equals("journey")) {
        deeplinkParams.putString("groupName", lastPathSegment);
      }
      bundle.putBundle("deeplinkParams", deeplinkParams);
      bundle.putAll(AppUtils.INSTANCE.buildDeeplinkBundle(uri));
      AppUtils.INSTANCE.openPage(
          context, category, ActivityScreenSource.DEEPLINK.getValue(), bundle);
    } else {
      NavigationUtil.INSTANCE.startBottomNavigationActivity(
          context, BottomNavigationTab.HOME.ordinal());
    }
  }

  /**
   * Builds the profile bundle from provider_id, category_key and source plus the current city and
   * coordinates, then launches the React provider profile screen; a missing user id is sent as an
   * empty string.
   */
  public static void openProviderProfile(Context context, Uri uri) {
    String providerId = uri.getQueryParameter("provider_id");
    String catKey = uri.getQueryParameter("category_key");
    String sourceType = uri.getQueryParameter("source");

    Bundle providerProfileData = new Bundle();
    providerProfileData.putString("provider_id", providerId);
    providerProfileData.putString("category_key", catKey);
    providerProfileData.putString("city_key", LocationUtilImpl.INSTANCE.getCityKey());
    providerProfileData.putFloat("lat", LocationUtilImpl.INSTANCE.getLat());
    providerProfileData.putFloat("long", LocationUtilImpl.INSTANCE.getLong());
    providerProfileData.putString("screen_source", sourceType);

    Bundle notificationBundle = new Bundle();
    notificationBundle.putBundle("providerProfileData", providerProfileData);

    notificationBundle.putAll(AppUtils.INSTANCE.buildDeeplinkBundle(uri));

    ReactNativeLauncher.launchReactScreen(context,
      ScreenName.PROVIDER_PROFILE.getValue(),
            LoginUtilImpl.INSTANCE.getUserId() != null ?LoginUtilImpl.INSTANCE.getUserId(): "" ,
            LocationUtilImpl.INSTANCE.getCityKey(),
      LocationUtilImpl.INSTANCE.getCountryId() ,
      notificationBundle,
      NotificationLaunchType.NOTIFICATION_DEEPLINK);
  }

  /**
   * context must be a FragmentActivity because it is cast directly; both callbacks finish the
   * activity held by the weak reference, if it still exists, whether login succeeds or is skipped.
   */
  public static void openLogin(Context context, Uri uri) {
      LoginHelperModel loginHelperModel=new LoginHelperModel(null , true,false,true,false,true);
      NavigationUtil.INSTANCE.startLoginV2(new WeakReference<FragmentActivity>((FragmentActivity) context), "deeplink", new LoginCompletionCallback() {
          @Override
          public void onLoginSuccess(WeakReference<FragmentActivity> weakReference, String screenSource, Bundle bundle) {
            Activity ac = weakReference.get();
            if (ac !=null) ac.finish();
          }

          @Override
          public void onLoginSkipped(WeakReference<FragmentActivity> activity, String screenSource) {
              Activity ac= activity.get();
            if (ac !=null) ac.finish();
          }
        },1000, PresentationStyle.FullPage, loginHelperModel);
  }


  public static void openAcceptReferral(Context context, Uri uri) {
    NavigationUtil.INSTANCE.startAcceptInviteActivity(context, uri);
  }

  public static void openChat(Context context, Uri uri) {
    CommunicationUtils.INSTANCE.openChatWithDefaultEntityAndType(context, uri.toString());
  }

  /**
   * Both ids may be null; they are passed on without checks.
   */
  public static void openArticle(@NonNull Context context, @NonNull Uri uri) {
    String requestId = uri.getQueryParameter("customer_request_id");
    String articleId = uri.getQueryParameter("article_id");
    NavigationUtil.INSTANCE.startArticleActivity(context, requestId, articleId, SourceType.deeplink);
  }

  public static void openWallet(Context context, Uri uri) {
    NavigationUtil.INSTANCE.startUcWalletActivity(context, "deeplink");
  }

  /**
   * Looks for the request id in requestId or request_id, then in the second path segment; e.g.
   * path /receipts/abc with no query gives "abc". The request screen opens only for a logged-in
   * user with a non-empty id, otherwise the home tab.
   */
  public static void openReceipts(Context context, Uri uri) {
    String request = getRequestId(uri);
    if (TextUtils.isEmpty(request)) {
      List<String> paths = uri.getPathSegments();
      if (paths != null && paths.size() >= 2) {
        request = paths.get(1);
      } else {
        request = "";
      }
    }
    if (!TextUtils.isEmpty(request) && LoginUtilImpl.INSTANCE.isUserLoggedIn()) {
      NavigationUtil.INSTANCE.startPostRequestActivity(context, request, "deeplink");
    } else {
      NavigationUtil.INSTANCE.startBottomNavigationActivity(
          context, BottomNavigationTab.HOME.ordinal());
    }
  }

  /**
   * Needs providerId, a request id and a logged-in user; then home and the request screen start
   * together as one back stack, so Back from the request returns to home. Otherwise the home tab
   * opens.
   */
  public static void openProviderProfileStack(Context context, Uri uri) {
    if (uri != null
        && !TextUtils.isEmpty(uri.getQueryParameter("providerId"))
        && !TextUtils.isEmpty(getRequestId(uri))
        && LoginUtilImpl.INSTANCE.isUserLoggedIn()) {
      String providerId = uri.getQueryParameter("providerId");
      String requestId = getRequestId(uri);
      String categoryKey = null;
      if (!TextUtils.isEmpty(uri.getQueryParameter("customerCategoryKey"))) {
        categoryKey = uri.getQueryParameter("customerCategoryKey");
      }
      TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
      taskStackBuilder
          .addNextIntent(
              NavigationUtil.INSTANCE.getHomeActivityIntent(
                  context, BottomNavigationBaseActivity.createHomeModel()))
          .addNextIntent(
              NavigationUtil.INSTANCE.getPostRequestActivityIntent(
                  context, requestId, false, "deeplink", uri))
          .startActivities();
    } else {
      NavigationUtil.INSTANCE.startBottomNavigationActivity(
          context, BottomNavigationTab.HOME.ordinal());
    }
  }

  /**
   * Uses the same id lookup and login rule as openReceipts, opening the request screen or the home
   * tab.
   */
  public static void openProjectResponses(Context context, Uri uri) {
    String request = getRequestId(uri);
    if (TextUtils.isEmpty(request)) {
      List<String> paths = uri.getPathSegments();
      if (paths != null && paths.size() >= 2) {
        request = paths.get(1);
      } else {
        request = "";
      }
    }
    if (!TextUtils.isEmpty(request) && LoginUtilImpl.INSTANCE.isUserLoggedIn()) {
      NavigationUtil.INSTANCE.startPostRequestActivity(context, request, "deeplink");
    } else {
      NavigationUtil.INSTANCE.startBottomNavigationActivity(
          context, BottomNavigationTab.HOME.ordinal());
    }
  }

  /**
   * requestId takes priority over request_id; a null URI or two empty parameters give "", never
   * null.
   */
  public static String getRequestId(Uri uri) {
    String requestId = "";
    if (uri != null) {
      if (!TextUtils.isEmpty(uri.getQueryParameter("requestId"))) {
        requestId = uri.getQueryParameter("requestId");
      } else if (!TextUtils.isEmpty(uri.getQueryParameter("request_id"))) {
        requestId = uri.getQueryParameter("request_id");
      }
    }
    return requestId;
  }

  /**
   * No screen source or URI is passed along with the help tab.
   */
  public static void openHelp(Context context) {
    NavigationUtil.INSTANCE.startBottomNavigationActivity(
        context, BottomNavigationTab.HELP.ordinal(), "deeplink", null, null);
  }

  /**
   * key and pname pass straight through; a prefill answer keyed by questionTag is added only when
   * both questionTag and focusId are present, otherwise the map stays empty. uuid and campaignId
   * are always null here.
   */
  public static void openCreateRequest(Context context, Uri uri) {

    String key = uri.getQueryParameter("key");
    String partnerName = uri.getQueryParameter("pname");
    String screenSource = ServiceSelectionHelpers.ServiceSelectionType.deeplink.name();
    String uuid = null;
    String campaignId = null;
    HashMap<String, BasePrefillAnswerModel> prefillAnswerModelList = new HashMap<>();

    if(uri.getQueryParameter("questionTag") != null && uri.getQueryParameter("focusId") != null){
      prefillAnswerModelList.put(uri.getQueryParameter("questionTag"),
        new NewPackagePrefillModel(uri.getQueryParameter("focusId")));
    }

    NavigationUtil.INSTANCE.startCreateRequestActivity(
        context, key, partnerName, screenSource, uuid, campaignId, prefillAnswerModelList);
  }

}
