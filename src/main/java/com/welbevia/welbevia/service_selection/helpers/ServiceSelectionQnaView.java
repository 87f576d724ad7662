/*
 * Declares the callbacks of a question-and-answer screen for showing questions, progress, errors,
 * prices, summaries and bottom-bar controls, and for receiving save and action responses. It
 * extends ContextProvider with ServiceSelectionView as its type argument, which ties this screen
 * contract to the broader selection view contract declared beside it. Every member is abstract, so
 * no behavior or call order is fixed here.
 */
package com.welbevia.welbevia.service_selection.helpers;

import androidx.annotation.Nullable;

import com.welbevia.welbevia.service_selection.postoffice.savemoduledata.response.ActionData;
import com.welbevia.welbevia.service_selection.postoffice.savemoduledata.response.SaveModuleDataQnaResponseModel;
import com.welbevia.welbevia.ucshared.base.ContextProvider;
import com.welbevia.welbevia.ucshared.extras.TrackingData;
import com.welbevia.welbevia.ucshared.models.appconfig.UcInfoBottomSheetOrDialogModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel;

import java.util.ArrayList;

public interface ServiceSelectionQnaView extends ContextProvider<ServiceSelectionView> {
   void showInfoSheet(UcInfoBottomSheetOrDialogModel model, TrackingData trackingData);

   void onActionResponse(ActionData actionData);

   void setProgressVisible(boolean visible);

   void refreshQuestions();

   void setErrorVisible(boolean visible);

   void selectTab(int index);

   void showQuestions(ArrayList<QuestionBaseModel> questions);

   void showMessage(String message);

   void setEmptyVisible(boolean visible);

   void setBackEnabled(boolean enabled);

   /**
    * Only the second string is marked nullable, so implementations must handle it being absent.
    */
   void showWarning(boolean show, String first, @Nullable String second);

   void showPrice(String first, float amount, int count, String second);

   void showSubtitle(String subtitle);

   void updateProgress(boolean show, int progress);

   void setQuestions(ArrayList<QuestionBaseModel> questions);

   void setSkipVisible(boolean visible);

   void showNextStep();

   void onSaveResponse(SaveModuleDataQnaResponseModel response);

   void hideBottomBar();

   void showSummary(boolean first, int count, String second, boolean third, String fourth, String fifth, String sixth);

   /**
    * Takes the same ActionData type as onActionResponse, so one action payload can be routed to
    * either handler.
    */
   void onSecondaryAction(ActionData actionData);

   void setSubmitVisible(boolean visible);

   void showLoading(boolean show);

   void showNote(String note);

   void setStepIndex(int index);

   void setButtonEnabled(boolean enabled);

   void setTitle(String title);

   void showToast(int messageRes);

   void showBottomBar();

   void scrollToTop();

   void onRetry();

   void dismissDialog();

   void hideKeyboard();

   void showStep(int step);

   void showErrorMessage(String message);
}
