/*
 * Asks the user for a gift code, sends it to the server and reports the outcome. The constructor
 * builds the dialog at once, and show() registers with the default EventBus before opening it.
 * Submitting posts a request; the answer comes back as a PROMOTION RequestResult event that
 * onEventMainThread passes to handleResponse. Every exit goes through dismissWithResult, which
 * unregisters, closes the prompt, then shows a message dialog for codes 0 and 1 or a toast for
 * code 3.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.toolbox.JsonObjectRequest;
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler;
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps;
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.welbevia.core.AppUrls;
import com.welbevia.welbevia.core.StringResources;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.ucshared.UcSharedApplication;
import com.welbevia.welbevia.ucshared.common.RequestResult;
import com.welbevia.welbevia.ucshared.common.RequestType;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText;

import engine.RequestManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftCodeDialog {

  /**
   * Supplies the context for inflating, building dialogs and reading strings, and is passed as the
   * inflate parent without attaching the layout to it.
   */
  public ViewGroup parent;

  public AlertDialog dialog = null;

  public UCEditText editText;

  public ProgressBar progressBar;

  public GiftCodeDialog(ViewGroup parent) {
    this.parent = parent;
    createDialog();
  }

  public void createDialog() {
    View layout = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.promotion_layout, parent, false);
    AlertDialog.Builder builder = new AlertDialog.Builder(parent.getContext());
    builder.setView(layout);
    builder.setCancelable(false);
    editText = layout.findViewById(ViewIds.promotion_edit_text);
    progressBar = layout.findViewById(ViewIds.promotion_progress);

    // Both buttons get a null listener here and their real ones in setButtonListeners, because
    // AlertDialog's own button handling closes the dialog on any click, which would drop the
    // prompt even when the field is empty.
    builder.setPositiveButton(
        parent.getContext().getString(StringResources.submit),
        null);
    builder.setNegativeButton(parent.getContext().getString(StringResources.cancel),
        null);

    dialog = builder.create();
    // getButton returns the buttons only once the dialog has been shown, so the listeners are
    // installed from onShow rather than in this method.
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialogInterface) {
        setButtonListeners();
      }
    });
  }

  public void show() {
    // EventBus rejects a second registration of the same subscriber, so repeated show() calls
    // check first.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    if (dialog != null) {
      dialog.show();
    } else {
      UcSharedLogger.logErrorFormat(this, "dialog was null");
    }
  }

  public void dismissWithCode(int code) {
    dismissWithResult(code, null);
  }

  // 0 and 1 show the server's message, 2 is a cancel, 3 is a failure.
  public void dismissWithResult(int code, String message) {
    // Unregistering first means PROMOTION results that arrive after the dialog closes no longer
    // reach this object.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }

    if (dialog != null) {
      dialog.dismiss();
    }

    // Code 2, the cancel path, and any other unlisted value match no case, so the prompt simply
    // closes with no further message.
    switch (code) {
      case 0:
      case 1:
        showMessageDialog(message);
        break;
      case 3:
        showIncorrectCodeToast();
        break;
    }
  }

  public final void showIncorrectCodeToast() {
    Toast.makeText(parent.getContext(), parent.getContext().getString(StringResources.incorrect_promo_code_please_retry), Toast.LENGTH_SHORT).show();
  }

  public final void showMessageDialog(String body) {
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(parent.getContext());
    alertDialogBuilder.setMessage(body);
    alertDialogBuilder.setCancelable(true);
    final Context context = UcSharedApplication.appContext;
    alertDialogBuilder.setPositiveButton(context.getString(StringResources.ok), null);
    AlertDialog skillListDialog = alertDialogBuilder.create();
    skillListDialog.show();
  }

  public final void setButtonListeners() {
    Button okButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
    okButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The code is trimmed here and lower-cased before sending, so ' ABC12 ' goes out as
        // 'abc12'; an entry of only spaces trims to empty and gets the blank-field error instead
        // of a request.
        String gift_code = GiftCodeDialog.this.editText.getText().toString().trim();
        if (!TextUtils.isEmpty(gift_code)) {
          try {
            sendGiftCode(gift_code.toLowerCase());
          } catch (JSONException e) {
            e.printStackTrace();
            GiftCodeDialog.this.dismissWithCode(3);
          }
        } else {
          GiftCodeDialog.this.editText.setError(GiftCodeDialog.this.parent.getContext().getString(StringResources.this_field_cannot_be_left_blank));
        }
      }
    });
    Button cancelButton = dialog.getButton(Dialog.BUTTON_NEGATIVE);
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        GiftCodeDialog.this.dismissWithCode(2);
      }
    });
  }

  public final void sendGiftCode(String gift_code) throws JSONException {
    JSONObject jsonBody = new JSONObject();
    jsonBody.put("gift_code", gift_code);
    JsonObjectRequest request = RequestManager.getInstance().createJsonRequestWithPriority(1, AppUrls.giftCodeValidityUrl(), jsonBody, RequestType.PROMOTION, com.android.volley.Request.Priority.HIGH);
    RequestManager.getInstance().addRequest(request);
    // The progress bar appears only after the request is queued, and onEventMainThread hides it
    // again when the PROMOTION result arrives.
    this.progressBar.setVisibility(View.VISIBLE);
  }

  @Subscribe
  public void onEventMainThread(RequestResult requestResult) {

    // Every RequestResult posted to the bus reaches this subscriber, so results of other request
    // types are ignored before any view is touched.
    if (requestResult.getType() != RequestType.PROMOTION) {
      return;
    }

    this.progressBar.setVisibility(View.GONE);
    // A failed request and a null JSON body both end as code 3, the incorrect-code toast.
    if (requestResult.isFailed() || requestResult.getJson() == null) {
      this.dismissWithCode(3);
    } else {
      try {
        this.handleResponse(requestResult.getJson());
      } catch (JSONException e) {
        e.printStackTrace();
        this.dismissWithCode(3);
      }
    }

  }

  public final void handleResponse(JSONObject jsonObject) throws JSONException {

    // A missing key read with getBoolean or getJSONObject throws JSONException, which the caller
    // turns into code 3; a success or data value that is present but null also gives code 3 here.
    if (jsonObject.getBoolean("isError") || jsonObject.isNull("success") || jsonObject.getJSONObject("success").isNull("data")) {
      dismissWithCode(3);
    } else {
      String message = "";
      JSONObject data = jsonObject.getJSONObject("success").getJSONObject("data");
      if (!data.isNull("message")) {
        message = data.getString("message");
      }
      // For example, {'isError':false,'success':{'data':{'status':true,'message':'Applied'}}}
      // sends the analytics event with the current time in milliseconds and closes with code 0 and
      // 'Applied'; the same body with status false gives code 1. A null or absent message stays
      // the empty string.
      if (jsonObject.getJSONObject("success").getJSONObject("data").getBoolean("status")) {
        long current_time = System.currentTimeMillis();
        AnalyticsHandler.send(AnalyticsTrigger.ProfileGiftCodeApplied, AnalyticsProps.create().setBookingTime(String.valueOf(current_time)));
        dismissWithResult(0, message);
      } else {
        dismissWithResult(1, message);
      }
    }
  }
}
