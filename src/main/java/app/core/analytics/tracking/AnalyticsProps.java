/*
 * Builds analytics event properties under fixed keys on top of the facade's property map. Each
 * setter goes through set, which stores the string form of the value, so numbers and objects
 * arrive as text.
 */
package app.core.analytics.tracking;

/** Event properties under the payment screens' keys, kept as the facade's string map. */
public class AnalyticsProps extends com.welbevia.analytics_client.ucanalytics.AnalyticsProps {

  public static AnalyticsProps create() {
    return new AnalyticsProps();
  }

  /**
   * A null value is put as null rather than as the text "null", and any other value goes through
   * String.valueOf, so section position 3 is stored as "3".
   */
  private void set(String key, Object value) {
    put(key, value == null ? null : String.valueOf(value));
  }

  public void setFlowId(String flowId) { set("flow_id", flowId); }
  public void setMeta(Object meta) { set("meta", meta); }
  public void setItem(String item) { set("item", item); }
  public void setAction(String action) { set("action", action); }
  public void setScreen(String screen) { set("screen", screen); }
  public void setLabel(String label) { set("label", label); }
  public void setSectionPosition(int position) { set("section_position", position); }
  public void setEntity(String type, String value) { set("entity_type", type); set("entity", value); }
  public void setExtra(String key, Object value) { set(key, value); }
  public void setCouponCode(String couponCode) { set("coupon_code", couponCode); }
  public void setDetails(Object details) { set("details", details); }
}
