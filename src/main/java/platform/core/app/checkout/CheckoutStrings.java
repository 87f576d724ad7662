/*
 * Holds the string resource ids the scheduler shows, under checkout names, one constant per
 * message.
 */
package platform.core.app.checkout;

import com.welbevia.welbevia.core.R;

/** The scheduler's messages (the app's strings). */
public final class CheckoutStrings {
  /**
   * Only constants live here, so the class is never instantiated.
   */
  private CheckoutStrings() {}

  public static final int professional_unavailable = R.string.scheduler_professional_unavailable;
  public static final int back_online = R.string.scheduler_back_online;
  /**
   * The offline message is the app's general no-internet string, not a scheduler one.
   */
  public static final int offline = R.string.no_internet_connection;
  public static final int service_unavailable = R.string.service_location_unavailable;
  public static final int invalid_location = R.string.scheduler_invalid_location;
  public static final int slot_unavailable = R.string.scheduler_slot_unavailable;
  public static final int slots_unavailable = R.string.scheduler_slots_unavailable;
  /**
   * These two names point at the same string, so changing that string changes both.
   */
  public static final int no_slots_for_date = R.string.no_slot_available;
  public static final int no_slots_title = R.string.no_slot_available;
  public static final int dismiss_cta = R.string.dismiss;
  public static final int generic_error = R.string.generic_error_message;
  public static final int payment_info_error = R.string.scheduler_payment_info_error;
}
