/*
 * Reports client attributes for analytics under the ClientInfo contract, reading most values from
 * the static AnalyticsFacade.channelClient at call time, so that client must be set before those
 * getters run. The user type is fixed to customer, the OS is the platform SDK level, and bandwidth
 * is a label taken from the live network type of the stored context.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.welbevia.analytics.extra.Util;
import com.welbevia.analytics.models.ClientInfo;
import com.welbevia.analytics.models.UserType;
import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerChannelInfo implements ClientInfo {

	public Context context;

	/**
	 * The allowed event types start as WIFI then GGGG; each new instance fills its own list.
	 */
	public CustomerChannelInfo(Context context) {
		this.context = context;
		networkTypes.add(Util.EventType.WIFI);
		networkTypes.add(Util.EventType.GGGG);
	}

	@Override
	public String getDeviceId() {
		return AnalyticsFacade.channelClient.getSessionToken();
	}

	@Override
	public String getIpAddress() {
		return AnalyticsFacade.channelClient.getAdvertisingId();
	}

	@Nullable
	@Override
	public String getBundleVersion() {
		return CodeUtil.getReactNativeBundleVersion();
	}

	@Override
	public String getCarrier() {
		return AnalyticsFacade.channelClient.getCountryCode();
	}

	@Override
	public String getDeviceOs() {
		// Gives the numeric API level as text, for example "33" on API level 33.
		return String.valueOf(android.os.Build.VERSION.SDK_INT);
	}

	@Override
	public float getLat() {
		return AnalyticsFacade.channelClient.getLat();
	}

	@Override
	public float getLong() {
		return AnalyticsFacade.channelClient.getLong();
	}

	@Override
	public String getUserId() {
		return AnalyticsFacade.channelClient.getUserId();
	}

	@Override
	public UserType getUserType() {
		return UserType.UserTypeCustomer;
	}

	@Override
	public String getVersion() {
		return AnalyticsFacade.channelClient.getVersion();
	}

	/**
	 * getAllowedEventTypes hands out this same public list, so any caller that adds to or clears
	 * it changes what later calls report.
	 */
	public ArrayList<Util.EventType> networkTypes = new ArrayList<>();
	@Override
	public List<Util.EventType> getAllowedEventTypes() {
		return networkTypes;
	}

	@Nullable
	@Override
	public String getIdfa() {
		return PrefsUtil.getString("advertisement_id");
	}

	@Override
	public String getBandwidth() {
		// Reads the network type on every call, so the label follows connectivity changes without
		// caching.
		switch (com.welbevia.analytics.extra.Util.getNetworkType(context)) {
			case GG:
				return "2g";
			case GGG:
				return "3g";
			case GGGG:
				return "4g";
			case UNKNOWN:
				return "unknown";
			case WIFI:
				return "wifi";
			case NONE:
				return "none";
		}
		// Reached only for a network type that none of the cases above match.
		return "";
	}
}
