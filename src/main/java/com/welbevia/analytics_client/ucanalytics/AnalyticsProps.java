package com.welbevia.analytics_client.ucanalytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.ucshared.CodeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * String-to-String property map with chainable setters. Each setter returns this, and every write
 * through put goes through the override below.
 */
public class AnalyticsProps extends HashMap<String, String> {

  public AnalyticsProps() {
  }

  /**
   * HashMap's copy constructor is not specified to call put, so copied values may skip the "NA"
   * substitution.
   */
  public AnalyticsProps(@NonNull Map<? extends String, ? extends String> m) {
    super(m);
  }

  public static AnalyticsProps create() {
    return new AnalyticsProps();
  }

  public static AnalyticsProps fromMap(Map<String, String> map) {
    return new AnalyticsProps(map);
  }

  public AnalyticsProps setActionType(@Nullable String actionType) {
    put("action_type", actionType);
    return this;
  }

  public AnalyticsProps setAmount(double amount) {
    // Doubles always carry a decimal part: 100 becomes "100.0".
    put("amount", String.valueOf(amount));
    return this;
  }

  public AnalyticsProps setAnswerTag(@Nullable String answerTag) {
    put("answer_tag", answerTag);
    return this;
  }

  public AnalyticsProps setBookingTime(@Nullable String bookingTime) {
    put("booking_time", bookingTime);
    return this;
  }

  public AnalyticsProps setCategoryKey(@Nullable String categoryKey) {
    put("category_key", categoryKey);
    return this;
  }

  public AnalyticsProps setCategoryQuestionsId(@Nullable String categoryQuestionsId) {
    put("category_questions_id", categoryQuestionsId);
    return this;
  }

  public AnalyticsProps setCategoryRevenue(int categoryRevenue) {
    put("category_revenue", String.valueOf(categoryRevenue));
    return this;
  }

  public AnalyticsProps setCity(@Nullable String city) {
    put("city", city);
    return this;
  }

  public AnalyticsProps setCityKey(@Nullable String cityKey) {
    put("city_key", cityKey);
    return this;
  }

  public AnalyticsProps setCustomerId(@Nullable String customerId) {
    put("customer_id", customerId);
    return this;
  }

  public AnalyticsProps setEventAction(String eventAction) {
    put("event_action", eventAction);
    return this;
  }

  public AnalyticsProps setEventName(String eventName) {
    put("event_name", eventName);
    return this;
  }

  public AnalyticsProps setEventLabel(String eventLabel) {
    put("event_label", eventLabel);
    return this;
  }

  public AnalyticsProps setEventProperty(String eventProperty) {
    put("event_property", eventProperty);
    return this;
  }

  public AnalyticsProps setEventPage(@Nullable String eventPage) {
    put("event_page", eventPage);
    return this;
  }

  public AnalyticsProps setEventPosition(int eventPosition) {
    // Shares the event_position key with setEventPositionValue; whichever runs last wins.
    put("event_position", String.valueOf(eventPosition));
    return this;
  }

  public AnalyticsProps setEventPositionValue(String eventPosition) {
    put("event_position", eventPosition);
    return this;
  }

  public AnalyticsProps setEventType(String eventType) {
    put("event_type", eventType);
    return this;
  }

  public AnalyticsProps setEventValue(@Nullable String eventValue) {
    put("event_value", eventValue);
    return this;
  }

  public AnalyticsProps setEventValueBool(boolean eventValue){
    // Formats through setEventValue, so true becomes "true" and 1.5f becomes "1.5".
    return setEventValue(String.valueOf(eventValue));
  }

  public AnalyticsProps setEventValueFloat(float eventValue){
    return setEventValue(String.valueOf(eventValue));
  }

  public AnalyticsProps setEventValueInt(int eventValue){
    return setEventValue(String.valueOf(eventValue));
  }

  public AnalyticsProps setEventValueLong(long eventValue){
    return setEventValue(String.valueOf(eventValue));
  }

  /**
   * Sets optional 1st property to be logged along with an event
   *
   * @param key   property name
   * @param value property value
   */
  public AnalyticsProps setEventKey1(String key, Object value) {
    // Key and value are stored as two entries. A null value becomes the text "null" through
    // String.valueOf before reaching put.
    put("event_key_1", key);
    put("event_value_1", String.valueOf(value));
    return this;
  }

  /**
   * Sets optional 2nd property to be logged along with an event
   *
   * @param key   property name
   * @param value property value
   */
  public AnalyticsProps setEventKey2(String key, Object value) {
    put("event_key_2", key);
    put("event_value_2", String.valueOf(value));
    return this;
  }

  /**
   * Sets optional 3rd property to be logged along with an event
   *
   * @param key   property name
   * @param value property value
   */
  public AnalyticsProps setEventKey3(String key, Object value) {
    put("event_key_3", key);
    put("event_value_3", String.valueOf(value));
    return this;
  }

  public AnalyticsProps setEventSection(@Nullable String eventSection) {
    put("event_section", eventSection);
    return this;
  }

  public AnalyticsProps setEventItemPosition(int eventItemPosition) {
    put("event_item_position", String.valueOf(eventItemPosition));
    return this;
  }

  public AnalyticsProps setGender(String gender) {
    put("gender", gender);
    return this;
  }

  public AnalyticsProps setLatenceMs(@Nullable String latenceMs) {
    put("latence_ms", latenceMs);
    return this;
  }

  public AnalyticsProps setLeadId(@Nullable String leadId) {
    put("lead_id", leadId);
    return this;
  }

  public AnalyticsProps setLocalityKey(@Nullable String localityKey) {
    put("locality_key", localityKey);
    return this;
  }

  public AnalyticsProps setPayload(@Nullable String payload) {
    put("payload", payload);
    return this;
  }

  public AnalyticsProps setProviderId(@Nullable String providerId) {
    put("provider_id", providerId);
    return this;
  }

  public AnalyticsProps setQuestionTag(@Nullable String questionTag) {
    put("question_tag", questionTag);
    return this;
  }

  public AnalyticsProps setQuestionTemplateType(@Nullable String questionTemplateType) {
    put("question_template_type", questionTemplateType);
    return this;
  }

  public AnalyticsProps setQuestionType(@Nullable String questionType) {
    put("question_type", questionType);
    return this;
  }

  public AnalyticsProps setRequestId(@Nullable String requestId) {
    put("request_id", requestId);
    return this;
  }

  public AnalyticsProps setSource(@Nullable String source) {
    put("source", source);
    return this;
  }

  public AnalyticsProps setStatus(@Nullable String status) {
    put("status", status);
    return this;
  }

  public AnalyticsProps setEventTemplatePosition(int position) {
    put("event_template_position", String.valueOf(position));
    return this;
  }

  public AnalyticsProps setTriggerSource(@Nullable String triggerSource) {
    // This key is camelCase, unlike the snake_case keys; renaming it changes the logged property
    // name.
    put("triggerSource", triggerSource);
    return this;
  }

  public AnalyticsProps setUrl(@Nullable String url) {
    put("url", url);
    return this;
  }

  public AnalyticsProps setUserType(String userType) {
    put("user_type", userType);
    return this;
  }

  /** The scheduler's names (another version's callers): the date, user, sub-category, position, info and the 1st-3rd properties. */
  public AnalyticsProps setDate(@Nullable String date) { put("date", date); return this; }
  public AnalyticsProps setUserId(@Nullable String userId) { return setCustomerId(userId); }
  public AnalyticsProps setSubCategoryKey(@Nullable String subCategoryKey) { put("sub_category_key", subCategoryKey); return this; }
  public AnalyticsProps setPosition(int position) { return setEventPosition(position); }
  public AnalyticsProps setInfo(@Nullable String info) { put("info", info); return this; }
  public AnalyticsProps setPrimaryProperty(String key, Object value) { return setEventKey1(key, value); }
  public AnalyticsProps setSecondaryProperty(String key, Object value) { return setEventKey2(key, value); }
  public AnalyticsProps setTertiaryProperty(String key, Object value) { return setEventKey3(key, value); }

  /** The put-chain of another version's callers (the scheduler's provider step). */
  public AnalyticsProps putCategoryKey(@Nullable String categoryKey) { return setCategoryKey(categoryKey); }
  public AnalyticsProps putEventValue(@Nullable String eventValue) { return setEventValue(eventValue); }
  public AnalyticsProps putSecondaryEventValue(@Nullable String value) { put("event_value_2", value); return this; }
  public AnalyticsProps putEventIndex(int index) { return setEventPosition(index); }
  /** The address/scheduler presenter's setters (SchedulerPresenter), each onto an existing key. */
  public AnalyticsProps setIndex(int index) { return setEventPosition(index); }
  public AnalyticsProps setSection(@Nullable String section) { return setEventSection(section); }
  public AnalyticsProps setAnswer(@Nullable String answer) { return setAnswerTag(answer); }
  public void setScreen(@Nullable String screen) { put("screen", screen); }
  public AnalyticsProps setQuestion(@Nullable String question) { return setQuestionTag(question); }
  public AnalyticsProps setValue(@Nullable String value) { return setEventValue(value); }
  public AnalyticsProps setSlotType(@Nullable String slotType) { put("slot_type", slotType); return this; }
  public AnalyticsProps setAddressId(@Nullable String addressId) { put("address_id", addressId); return this; }
  public AnalyticsProps putPageName(@Nullable String pageName) { return setEventPage(pageName); }
  public AnalyticsProps putCategoryQuestionId(@Nullable String id) { return setCategoryQuestionsId(id); }
  public AnalyticsProps putString(@NonNull String key, @Nullable String value) { put(key, value); return this; }
  public AnalyticsProps putValue(@NonNull String key, @Nullable Object value) { put(key, value == null ? null : String.valueOf(value)); return this; }
  public AnalyticsProps putBoolean(@NonNull String key, boolean value) { put(key, String.valueOf(value)); return this; }

  @Override
  public String put(@NonNull String key, @Nullable String value) {
    // Any value CodeUtil.isEmpty reports as empty is stored as "NA" instead. Every setter writes
    // through here, so this applies to all of them. Returns the previous value for the key, as
    // HashMap does.
    return CodeUtil.isEmpty(value) ?
        super.put(key, "NA") :
        super.put(key, value);
  }
}
