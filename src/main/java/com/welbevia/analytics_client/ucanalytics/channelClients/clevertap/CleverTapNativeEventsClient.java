/*
 * Pushes a CleverTap Charged event from an amount, a charged id and a package name, using the SDK
 * default instance for the application context.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients.clevertap;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;

import java.util.HashMap;

public class CleverTapNativeEventsClient {

	public static void pushChargedEvent(Context context, double amount, String chargedId, String packageName) {
		CleverTapAPI api = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
		HashMap<String, Object> chargedEvent = new HashMap<>();
		chargedEvent.put("Amount", amount);
		// Null values are sent as "NA" rather than left out, so the event always carries Amount,
		// Charged ID and Product category.
		chargedId = chargedId != null ? chargedId : "NA";
		packageName = packageName != null ? packageName : "NA";
		chargedEvent.put("Charged ID", chargedId);
		chargedEvent.put("Product category", packageName);
		api.pushEvent("Charged", chargedEvent);
	}
}
