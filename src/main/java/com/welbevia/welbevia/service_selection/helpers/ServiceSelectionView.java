/*
 * Declares the host contract of the service selection flow: cart operations on package items and
 * variants, answer and selection queries, analytics logging, navigation, and getters for shared
 * state such as category key, country, questions, prefill answers, voucher, subscription and pitch
 * context. It extends StartStopListener and NavigatorCallbacks.ParentNavigatorCallbacks, so an
 * implementation must meet those contracts as well. Only signatures are given here; no behavior or
 * call order is fixed.
 */
package com.welbevia.welbevia.service_selection.helpers;

import androidx.annotation.Nullable;

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType;
import com.welbevia.welbevia.ucshared.base.StartStopListener;
import com.welbevia.welbevia.ucshared.create_request.NavigatorCallbacks;
import com.welbevia.welbevia.ucshared.models.CategoryQuestions;
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext;
import com.welbevia.welbevia.ucshared.models.ServiceItemPitchContext;
import com.welbevia.welbevia.ucshared.models.create_request.BasePrefillAnswerModel;
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel;
import com.welbevia.welbevia.ucshared.models.create_request.VoucherDetails;
import com.welbevia.welbevia.ucshared.models.subscription.SubscriberAnimationDetail;
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel;

import java.util.ArrayList;
import java.util.Map;

public interface ServiceSelectionView extends StartStopListener, NavigatorCallbacks.ParentNavigatorCallbacks {
   void logTrackingEvent(int position, String first, String second, String third);

   boolean isOptionSelected(String tag, int index);

   void onNewPackageItemSelected(NewPackageItemModel item);

   void setSubmitEnabled(boolean enabled);

   /**
    * The add, remove and update cart methods share one shape, a package item followed by four
    * strings. The variant methods use the same shape with the variant info inserted after the
    * item.
    */
   void addVariantToCart(NewPackageItemModel item, String first, String second, String third, String fourth);

   void logAnalyticsEvent(AnalyticsTrigger trigger);

   boolean isQuestionAnswered(int index);

   boolean isCartEmpty();

   void showNewPackageDialog(String first, String second, PackageItemDetailsActionType actionType);

   void onSubmit();

   void finishFlow();

   String getCurrentQuestionTag();

   void trackPendingEvent(AnalyticsTrigger trigger);

   ArrayList<QuestionNewPackageModel.PackageModel> getPackageModels();

   void showError(String message);

   int getQuestionCount();

   void onOptionSelected(String first, String second);

   void setSelectedCategory(String category);

   void openPackageDetails(String first, String second, String third, PackageItemDetailsActionType actionType);

   void showProgress(boolean show);

   <T> Map<String, Integer> buildTagMap(ArrayList<T> items);

   ScheduledBookingContext getScheduledBookingContext();

   void updateAnswer(String first, String second);

   int getAnswerIndex(String tag);

   void removeVariantFromCart(NewPackageItemModel item, String first, String second, String third, String fourth);

   /**
    * If this list is handed to QuestionsPagerAdapter, its updateQuestions clears and refills this
    * same list object.
    */
   ArrayList<QuestionBaseModel> getQuestions();

   ArrayList<Integer> getSelectedIndexes();

   void addPackageItemToCart(NewPackageItemModel item, String first, String second, String third, String fourth);

   VoucherDetails getVoucherDetails();

   void trackQuestionAnswer(String first, String second, String third, int value);

   void clearSelection();

   boolean isValidSelection();

   void resetPackages();

   void selectVariant(NewPackageItemModel item, NewPackageItemModel.VariantUiInfo variantUiInfo, String first, String second, String third, String fourth);

   void logEvent(AnalyticsTrigger trigger, String value);

   void updatePackageItem(NewPackageItemModel item, String first, String second, String third, String fourth);

   void setQuestionEnabled(int index, boolean enabled);

   String getCategoryKey();

   String getCountryId();

   HappyHourManager getHappyHourManager();

   SubscriptionDetailsModel getSubscriptionModel();

   boolean isComplete();

   <T> ArrayList<T> collectAnswers();

   boolean isLastQuestion();

   void setNextButtonEnabled(boolean enabled);

   String getPackageId();

   void reloadQuestions();

   void onCategorySelected(String category);

   SubscriberAnimationDetail getSubscriberAnimation();

   void saveDraft(String first, String second);

   void setTotalPrice(int totalPrice);

   /**
    * May return null. QuestionsPagerAdapter stores the pitch context without a null check and
    * passes it to new-package pages, so a null here reaches those fragments.
    */
   @Nullable
   ServiceItemPitchContext getPitchContext();

   void selectPackageItem(NewPackageItemModel item, String first, String second);

   String getQuestionTag();

   void updateNextButton();

   void applyVariantSelection(NewPackageItemModel item, NewPackageItemModel.VariantUiInfo variantUiInfo, String first, String second, String third, String fourth);

   void navigateToQuestion(String first, String second, String third);

   void refreshCart();

   void scrollToPosition(int first, int second);

   /**
    * QuestionsPagerAdapter accepts a map of this type and substitutes an empty map for null, then
    * casts each entry to the prefill model of the question type stored under that tag.
    */
   Map<String, BasePrefillAnswerModel> getPrefillAnswers();

   void showConfirmation(String title, String message, String positiveCta, String negativeCta);

   /**
    * QuestionsPagerAdapter requires this value as non-null and reads its category questions id
    * when building multi-location and area price summary pages.
    */
   CategoryQuestions getCategoryQuestions();

   void hideLoader();

   String getQuestionKey(int first, int second);
}
