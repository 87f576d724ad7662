/*
 * UI model for one row of the profile screen: a title and subtitle, the ProfileItem that
 * identifies the action, an enabled flag, and an optional description, badge and consent tap
 * action. The shorter constructor leaves the optional fields null. Nesting happens only through
 * setChildren, so getChildren returns null until it is called.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models;

import com.welbevia.welbevia.checkout.offers.models.ConsentTapAction;

import java.util.ArrayList;

public class ProfileModel {

  public final String title;
  public final String subtitle;
  public final ProfileItem item;
  public ArrayList<ProfileModel> children;
  /**
   * A boxed Boolean, so it may be null; a caller that unboxes getEnabled() to a primitive boolean
   * then gets a NullPointerException.
   */
  public Boolean enabled;
  public String description;
  public ProfileBadge badge;
  public ConsentTapAction consentTapAction;

  public ProfileModel(String title, String subtitle, ProfileItem item, Boolean enabled) {
    this.title = title;
    this.subtitle = subtitle;
    this.item = item;
    this.enabled = enabled;
  }

  /**
   * The full constructor is for rows that also show a description, badge or consent action; each
   * may still be passed as null.
   */
  public ProfileModel(
      String title,
      String subtitle,
      ProfileItem item,
      Boolean enabled,
      String description,
      ProfileBadge badge,
      ConsentTapAction consentTapAction) {
    this.title = title;
    this.subtitle = subtitle;
    this.item = item;
    this.enabled = enabled;
    this.description = description;
    this.badge = badge;
    this.consentTapAction = consentTapAction;
  }

  public void setChildren(ArrayList<ProfileModel> children) {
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

  public ArrayList<ProfileModel> getChildren() {
    return children;
  }

  public String getDescription() {
    return description;
  }

  public ProfileItem getItem() {
    return item;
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

  /**
   * The constants name the profile-screen actions, with development tools mixed in with user
   * options. Adding, removing or renaming a constant changes what valueOf accepts.
   */
  public enum ProfileItem {
    CHANGE_BASE_URL,
    CHANGE_WEB_URL,
    CHANGE_CHAT_URL,
    CHANGE_REACT_BUNDLE_URL,
    MY_WALLET,
    SCHEDULED_BOOKINGS,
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
    REACT_NATIVE_SCHEDULED_PITCH,
    REACT_NATIVE_SCHEDULED_BOOKINGS,
    REACT_NATIVE_MANAGE_SCHEDULED_BOOKINGS,
    SETTINGS,
    WHATSAPP_OPTOUT,
    PROMOTIONAL_SMS,
    PROMOTIONAL_EMAIL,
    LEAK_CANARY,
    IS_CJ_ENABLED,
    ARABIC_LANGUAGE,
    ENGLISH_LANGUAGE,
    DEV_SETTINGS,
    SVG_ICONS,
    MANAGE_ADDRESSES,
    STAGE_OTA,
    GROOMING_PREFERENCE;

    /**
     * This is an instance method, so it needs some constant to call it on. valueOf needs the exact
     * constant name: "RATE_US" returns RATE_US, while "rate_us" or an unknown name throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public ProfileItem getItem(String item) {
      return ProfileItem.valueOf(item);
    }
  }
}
