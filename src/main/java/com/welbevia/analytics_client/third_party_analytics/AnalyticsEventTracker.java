/*
 * Turns click, parameter, fanout and screen-view calls into a JSONObject payload of category,
 * label and extra keys. For certain event names it hands the payload to the listener through
 * sendEvent, which calls onEvent with the category, the event name and the payload. Each track
 * method builds a fresh payload, so calls share only the context and listener fields. A
 * JSONException while building is printed and the event is dropped; no other exception type is
 * caught.
 */
package com.welbevia.analytics_client.third_party_analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEventTracker {
  /**
   * Payload keys used by every track method; a later put under the same key replaces the earlier
   * value.
   */
  public final String categoryKey = "category";
  public final String labelKey = "label";
  public final String valueKey = "value";
  public final String typeKey = "type";

  public Context context = null;
  /**
   * Receives every forwarded event; if it is null, sendEvent throws NullPointerException.
   */
  public WifiScanner listener = null;

  public AnalyticsEventTracker(Context context, WifiScanner listener) {
    this.context = context;
    this.listener = listener;
  }

  public final void sendEvent(String category, String action, JSONObject event) {
    listener.onEvent(category, action, event);
  }

  public void trackClickEvent(
      String eventName, String screenName, String categoryName, long value) {
    JSONObject extra = new JSONObject();
    try {
      if (screenName != null) {
        extra.put(labelKey, "" + screenName);
      }
      // For these names categoryName must read "category;source", e.g. "Cleaning;Banner" gives
      // category "Cleaning" and Source "Banner". With no semicolon the [1] index throws
      // ArrayIndexOutOfBoundsException, which the JSONException handler does not catch.
      if (eventName.contains("Click on Start") || eventName.contains("Click on Let's Begin")) {
        String categoryInfo = categoryName.split(";")[0];
        String source = categoryName.split(";")[1];
        extra.put(categoryKey, categoryInfo);
        extra.put("Source", source);
      } else {
        extra.put(categoryKey, categoryName);
      }
      // Runs after the category put above, so any name containing "Logged in" ends up with
      // category "Login/Sign Up".
      if (eventName.contains("Logged in")) {
        extra.put(categoryKey, "Login/Sign Up");
      }
      // Uses equals, not contains, so only the exact name gets type "auto".
      if (eventName.equals("Click on Start")) {
        extra.put(typeKey, "auto");
      }

      // Only these names reach the listener. The category passed on is the text before the first
      // semicolon, or all of categoryName if it has none.
      if (eventName.contains("Click on Let's Begin")
          || eventName.equals("Logged in")
          || eventName.equals("Click on Call UC")) {
        String actualCategoryName = categoryName.split(";")[0];
        sendEvent(actualCategoryName, eventName, extra);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public void trackEventWithParams(
      String name, String label, String category, HashMap<String, String> params) {
    JSONObject extra = new JSONObject();
    try {
      if (label != null) {
        extra.put(labelKey, "" + label);
      }
      extra.put(categoryKey, category);

      // Params are copied after label and category, so a params key named "label" or "category"
      // overwrites those values.
      if (params != null) {
        Set<String> keys = params.keySet();
        if (keys.size() > 0) {
          for (String key : keys) {
            String value = params.get(key);
            extra.put(key, value);
          }
        }
      }
      // Payloads for any other name are built and discarded.
      if ((name.contains("Click on View All"))
          || name.contains("Landed on Questionnaire Screen")
          || (name.equals("Submit Request COD"))) {
        sendEvent(category, name, extra);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public void trackFanoutEvent(
      String name,
      String screen,
      String source,
      double from_q_position,
      String to_title,
      int len_cat_list,
      String category,
      String from_question_title,
      int from_question_no,
      int to_question_no,
      String fromQuestionType,
      String toQuestionType,
      boolean isAutoFanout,
      String categoryType) {
    JSONObject extra = new JSONObject();
    try {
      if (name.contains("Click on next")) {
        extra.put("from question title", from_question_title);
        extra.put("to question title", to_title);
        // The first question at position 1 gets an empty number; the double position is truncated,
        // so 1.9 also counts as 1.
        if (from_question_no == 1 && (int) from_q_position == 1) {
          extra.put("from question number", "");
        } else {
          extra.put("from question number", from_question_no);
        }
        extra.put("to question number", to_question_no);
        extra.put("from question type", fromQuestionType);
        extra.put("to question type", toQuestionType);
      } else {
        extra.put("question title", to_title);
      }
      extra.put("screen", category);
      // A list length of zero leaves the length key out.
      if (len_cat_list != 0) {
        extra.put("length", "" + len_cat_list);
      }
      // The category key carries source, while "screen" above carries the category argument.
      extra.put(categoryKey, source);
      extra.put(labelKey, "" + screen);
      if (isAutoFanout) {
        extra.put("Type", "Auto Fanout");
      } else {
        extra.put("Type", "Direct Fanout");
      }
      extra.put("Category Type", categoryType);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public void trackScreenView(
      String screenName,
      String eventName,
      String action,
      String landingSource)
  {
    JSONObject extra = new JSONObject();
    try {
      extra.put(categoryKey, "Screen View");
      extra.put("SCREEN", screenName);
      if (action != null)
        extra.put(labelKey, action);
      if (eventName.equals("Landed on Home Screen"))
        extra.put(labelKey, action);
      if (landingSource != null)
        extra.put("Landing Source", landingSource);
      if (eventName.equals("Landed on Login Screen")) {
        extra.put(categoryKey, "Login/Sign Up");
      }
      // Names containing either phrase are forwarded with "Screen View" as the category argument,
      // whatever category the payload holds.
      if (eventName.contains("Landed on Home Screen")
              || eventName.contains("Landed on Questionnaire Screen")) {
        sendEvent("Screen View", eventName, extra);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
