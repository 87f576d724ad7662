/*
 * Holds a device's last known state and connection status as flattened strings, built from two
 * JSON objects and read back through typed getters. The constructor copies the settings object,
 * data object and alerts array of the state JSON as serialized text, and takes raw and ts from it
 * and connected and ts from the connection JSON. The getters turn the text back into JSON objects
 * or longs on each call, giving empty objects or 0 where nothing was stored.
 */
package com.galvoza.magic.core.db;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceStatus {
   public String udid;
   public String settingsJson;
   public String dataJson;
   public String alertsJson;
   public String raw;
   public String timestamp;
   public boolean connected;
   public String statusTimestamp;

   public DeviceStatus() {
   }

   /**
    * Either argument may be null, and its fields then stay null or false. A state JSON without ts
    * still sets timestamp to "0", because optLong falls back to 0.
    */
   public DeviceStatus(String udid, JSONObject stateJson, JSONObject connectionJson) throws JSONException {
      this.udid = udid;
      if (stateJson != null) {
         JSONObject settings = stateJson.optJSONObject("settings");
         if (settings != null) {
            this.settingsJson = settings.toString();
         }

         JSONObject data = stateJson.optJSONObject("data");
         if (data != null) {
            this.dataJson = data.toString();
         }

         JSONArray alerts = stateJson.optJSONArray("alerts");
         if (alerts != null) {
            this.alertsJson = alerts.toString();
         }

         this.raw = stateJson.optString("raw", "");
         this.timestamp = String.valueOf(stateJson.optLong("ts", 0L));
      }

      if (connectionJson != null) {
         this.connected = connectionJson.optBoolean("connected", false);
         this.statusTimestamp = String.valueOf(connectionJson.optLong("ts", 0L));
      }

   }

   public final JSONObject getData() throws JSONException {
      JSONObject data;
      if (this.dataJson != null) {
         // Parses a new object on each call, so edits to the result do not change dataJson.
         data = new JSONObject(this.dataJson);
      } else {
         data = new JSONObject();
      }

      return data;
   }

   public final long getStatusTimestamp() {
      long result;
      // A non-numeric value assigned directly to the public field makes Long.parseLong throw
      // NumberFormatException.
      if (this.statusTimestamp != null && !this.statusTimestamp.isEmpty()) {
         result = Long.parseLong(this.statusTimestamp);
      } else {
         result = 0L;
      }

      return result;
   }

   public final long getTimestamp() {
      long result;
      if (this.timestamp != null && !this.timestamp.isEmpty()) {
         result = Long.parseLong(this.timestamp);
      } else {
         result = 0L;
      }

      return result;
   }

   public final JSONObject getSettings() throws JSONException {
      if (this.settingsJson != null) {
         return new JSONObject(this.settingsJson);
      }

      return new JSONObject();
   }

   public final String getUdid() {
      return this.udid;
   }

   public final boolean isConnected() {
      return this.connected;
   }
}
