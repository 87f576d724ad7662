/*
 * Forwards analytics events to CleverTap. initialize must run first: it binds the SDK default
 * instance and the application context, sendEvent drops events while the API is null, and
 * buildEventMap reads the context for the device id. sendEvent turns the event JSON into string
 * pairs without event_name, types the booking time, revenue and amount fields, adds device_id, and
 * pushes the result under the event name. Events are also skipped when config reports backend
 * events as enabled for clevertap.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients.clevertap;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;
import com.braderia.event_chucker.api.EventChuckerInitializer;
import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade;
import com.welbevia.analytics_client_manager_android.ChannelClient;
import com.welbevia.welbevia.ucshared.ConfigUtil;
import com.welbevia.welbevia.ucshared.models.validate_events.ValidateEventsInterceptor;
import com.welbevia.utilities.DeviceUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CleverTapChannelClient implements ChannelClient {

	public CleverTapAPI cleverTapApi;
	public Context appContext;
	public EventChuckerInitializer eventChucker;
	public static ValidateEventsInterceptor eventsInterceptor = new ValidateEventsInterceptor();

	@Override
	public void initialize(final Context context) {
		cleverTapApi = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
		appContext = context.getApplicationContext();

		eventChucker = new EventChuckerInitializer(context);
	}

	@Override
	public void sendEvent(JSONObject jsonObject) {
		boolean backendEventsEnabled = ConfigUtil.getInstance().isBackendEventsEnabled("clevertap");
		// An event with no event_name has nothing to push under, so it is dropped along with every
		// other property.
		if (cleverTapApi == null || !jsonObject.has("event_name") || backendEventsEnabled) {
			return;
		}
		try {
			String eventName = jsonObject.getString("event_name");
			// The object is turned back into text and parsed again, so every value arrives here as
			// its string form.
			HashMap<String, String> eventMapStr = jsonToMap(jsonObject.toString(), "event_name");
			HashMap<String, Object> eventMap = buildEventMap(eventMapStr);
			if (eventMap == null || eventMap.size() <= 0) {
				cleverTapApi.pushEvent(eventName);
			} else {
				cleverTapApi.pushEvent(eventName, eventMap);
			}

			if(AnalyticsFacade.debugMode) {
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keys are matched without regard to case but stored with their original case. "NA" becomes
	 * zero, so an "NA" revenue is pushed as 0.0 and an "NA" booking_time as the epoch. A
	 * booking_time of "1000" becomes a Date one second after the epoch. A value that is not a
	 * number throws NumberFormatException, which the JSONException handler in sendEvent does not
	 * catch.
	 */
	public final HashMap<String, Object> buildEventMap(HashMap<String, String> jsonEventMap) {
		HashMap<String, Object> eventMap = new HashMap<>();
		for (HashMap.Entry<String, String> entry : jsonEventMap.entrySet()) {
			String objStr = entry.getValue();

			switch (entry.getKey().toLowerCase()) {
				case "booking_time":
					if(objStr.equals("NA")) {
						objStr = "0";
					}
					eventMap.put(entry.getKey(), new Date(Long.valueOf(objStr)));
					break;
				case "revenue":
				case "amount":
					if(objStr.equals("NA")) {
						objStr = "0";
					}
					eventMap.put(entry.getKey(), Double.valueOf(objStr));
					break;

				default:
					eventMap.put(entry.getKey(), objStr);
			}
		}
		// Put last, so it replaces any device_id the event itself carried.
		eventMap.put("device_id", DeviceUtils.getAndroidId(appContext));
		return eventMap;
	}

	/**
	 * Flattens a JSON object into key to string pairs, leaving out excludeKey when it is not null.
	 * Nested objects and arrays become their JSON text. Text that cannot be parsed returns null
	 * instead of throwing.
	 */
	public static HashMap<String, String> jsonToMap(String t, String excludeKey) throws JSONException {
		HashMap<String, String> map = new HashMap<String, String>();
		JSONObject obj = null;
		try {
			obj = new JSONObject(t);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		Iterator<String> keys = obj.keys();

		String key = "";
		String value = "";

		while (keys.hasNext()) {
			key = keys.next();
			value = obj.getString(key);
			// getString has already run for the excluded key, so that key's value must still be
			// readable.
			if(excludeKey != null && key.equals(excludeKey)) continue;
			map.put(key, value);
		}
		return map;
	}
}
