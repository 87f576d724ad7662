/*
 * Carries one entry's title, subtitle and ProfileItemType, all fixed at construction, together
 * with fields that can change later: an enabled flag, a description, a badge, a list of child
 * entries and a consent tap action. Child entries are ProfileItem objects themselves, so entries
 * can nest to any depth.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models;

import java.util.ArrayList;

public class ProfileItem {

  public final String title;

  public final String subtitle;

  public final ProfileItemType type;

  /**
   * A boxed Boolean, so it can hold null as well as true or false; unboxing a null getEnabled()
   * result into a boolean throws NullPointerException.
   */
  public Boolean enabled;

  public String description;

  public ProfileBadge badge;

  public ArrayList<ProfileItem> children;

  public ConsentTapAction consentTapAction;

  /**
   * This shorter form leaves description, badge and consentTapAction null; under both constructors
   * children stays null until setChildren is called.
   */
  public ProfileItem(String title, String subtitle, ProfileItemType type, Boolean enabled) {
    this.title = title;
    this.subtitle = subtitle;
    this.type = type;
    this.enabled = enabled;
  }

  public ProfileItem(String title, String subtitle, ProfileItemType type, Boolean enabled, String description, ProfileBadge badge, ConsentTapAction consentTapAction) {
    this.title = title;
    this.subtitle = subtitle;
    this.type = type;
    this.enabled = enabled;
    this.description = description;
    this.badge = badge;
    this.consentTapAction = consentTapAction;
  }

  /**
   * Stores the given list itself, and getChildren returns that same list, so edits made through
   * either reference show through the other.
   */
  public void setChildren(ArrayList<ProfileItem> children) {
    this.children = children;
  }

  public ProfileBadge getBadge() {
    return badge;
  }

  public ConsentTapAction getConsentTapAction() {
    return consentTapAction;
  }

  public String getTitle() {
    return title;
  }

  public ArrayList<ProfileItem> getChildren() {
    return children;
  }

  public String getDescription() {
    return description;
  }

  public ProfileItemType getType() {
    return type;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public Boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public enum ProfileItemType {
    CHANGE_BASE_URL,
    CHANGE_MULTI_DEPLOYMENT_ID,
    CHANGE_WEB_URL,
    CHANGE_CHAT_URL,
    CHANGE_REACT_BUNDLE_URL,
    MY_WALLET,
    SCHEDULED_BOOKINGS,
    IOT_DEVICES,
    CHAT_WITH_US,
    CALL_US,
    REGISTER_AS_A_PARTNER,
    CHANGE_LANGUAGE,
    EARN_FREE_SERVICES,
    RATE_US,
    ABOUT_WELBEVIA,
    SHARE_WELBEVIA,
    USER_INFO,
    HELP,
    LOGO_FOOTER,
    CONTACT_US,
    MY_SUBSCRIPTION,
    MY_REMINDERS,
    PROMOTION,
    MY_VOUCHER,
    MY_GIFT_CARDS,
    PAYMENT_OPTIONS,
    REACT_NATIVE_BPR,
    REACT_NATIVE_TEST,
    REACT_NATIVE_HOMESCREEN,
    REACT_NATIVE_SCHEDULED_PITCH,
    REACT_NATIVE_SCHEDULED_BOOKINGS,
    REACT_NATIVE_MANAGE_SCHEDULED_BOOKINGS,
    SETTINGS,
    WHATSAPP_OPTOUT,
    PROMOTIONAL_SMS,
    PROMOTIONAL_EMAIL,
    DELETE_ACCOUNT,
    CHANGE_APP_ICON,
    LEAK_CANARY,
    IS_CJ_ENABLED,
    ARABIC_LANGUAGE,
    ENGLISH_LANGUAGE,
    DEV_SETTINGS,
    SVG_ICONS,
    MANAGE_ADDRESSES,
    STAGE_OTA,
    GROOMING_PREFERENCE,
    MY_RATINGS,
    MY_BOOKING;

    /**
     * An instance method, so it must be called on some constant; valueOf matches the exact
     * constant name and throws IllegalArgumentException for an unknown key or NullPointerException
     * for null.
     */
    public ProfileItemType getItem(String key) {
      return ProfileItemType.valueOf(key);
    }
  }
}
