/*
 * Holds the process-wide HTTP client. initialize creates one instance with the Application, app id
 * and secret, plus one Volley request queue; later initialize calls are ignored. The static
 * getters read from that instance, so they throw NullPointerException if initialize has not run.
 * Request methods build an AuthenticatedRequest or SessionRequest against a cloudUrl address, set
 * a JSON body and a single-attempt retry policy, and hand the request to addToQueue.
 * cancelOtaRequests removes queued GET requests whose URL starts with the OTA poll prefix.
 */
package com.galvoza.magic.core.communication.http;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.galvoza.magic.core.utils.DeviceUtils;
import com.galvoza.magic.core.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiClient
{
	private final Application application;

	private final String appId;

	private final String appSecret;

	private final RequestQueue requestQueue;
	/**
	 * Set once by initialize and null until then; every static getter dereferences it.
	 */
	private static ApiClient instance;

	private ApiClient(Application application, String appId, String appSecret)
	{
		this.application = application;
		this.appId = appId;
		this.appSecret = appSecret;
		requestQueue = Volley.newRequestQueue(application);
	}

	/**
	 * Falls back to 0 when the package info lookup throws NameNotFoundException.
	 */
	public static int getVersionCode()
	{
		int versionCode = 0;

		try
		{
			versionCode = instance.application.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		}
		catch (PackageManager.NameNotFoundException ignored) {}

		return versionCode;
	}

	/**
	 * Falls back to an empty string when the package cannot be found, so the version header then
	 * reads "v (0)".
	 */
	public static String getVersionName()
	{
		try
		{
			return instance.application.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException ex)
		{
			return "";
		}
	}

	public static String getPackageName()
	{
		return instance.application.getPackageName();
	}

	public static String getAppId()
	{
		return instance.appId;
	}

	public static ApiClient getInstance()
	{
		return instance;
	}

	public final void loginExternal(String authId, Response.Listener<String> listener, Response.ErrorListener errorListener)
	{
		// Sent with API version header "0" and no session, since this call is what logs in.
		AuthenticatedRequest request = new AuthenticatedRequest(Request.Method.POST, ApiClient.cloudUrl("/iua/app/extLogin"), "0", listener, errorListener);

		request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0.0F));

		JSONObject bodyObj;
		try
		{
			bodyObj = new JSONObject();
			bodyObj.put("auth_id", authId);
			bodyObj.put("bundle", new JSONObject());
			// device_model joins the manufacturer from DeviceUtils with the lowercased model,
			// separated by a space.
			bodyObj.put("device_model", DeviceUtils.getManufacturer() + " " + Build.MODEL.toLowerCase());
		}
		catch (JSONException ex)
		{
			Logger.error("a", "Unable to form request correctly");
			Logger.error("a", ex);
			// If the body cannot be built, nothing is queued and neither listener is ever called.
			return;
		}

		request.setRawBody(bodyObj.toString());
		// A 30000 ms timeout with 0 retries and a 0 backoff multiplier, so a timeout reaches
		// errorListener after one attempt.
		request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0F));
		addToQueue(request);
	}

	/**
	 * The appliance cloud's address is a setting (the system property galvoza.cloud.url); runs here
	 * point it at the appliance-cloud stand-in.
	 */
	public static String cloudUrl(String path)
	{
		return System.getProperty("galvoza.cloud.url", "https://api.backend.example") + path;
	}

	public static String getAppSecret()
	{
		return instance.appSecret;
	}

	public static void initialize(Application application, String appId, String appSecret)
	{
		// A second call keeps the first instance and its credentials.
		if (ApiClient.instance == null) instance = new ApiClient(application, appId, appSecret);
	}

	public final void addToQueue(AuthenticatedRequest request)
	{
		TextUtils.isEmpty("a");
		request.setTag("a");
		requestQueue.add(request);
	}

	public final void cancelOtaRequests()
	{
		// Matches only GET (method 0) requests whose URL starts with the OTA path, whatever udid
		// follows it.
		requestQueue.cancelAll(request -> matchesRequest(0, ApiClient.cloudUrl("/app/things/ota?udid="), request));
	}
	// OTA poll URLs carry the udid after the given prefix, so the URL is matched by prefix
	private static boolean matchesRequest(int method, String url, Request request)
	{
		// regionMatches with true ignores case. For example, the prefix …/ota?udid= matches a GET
		// to …/ota?udid=X1, but not a POST to the same URL.
		return request.getMethod() == method && request.getUrl().regionMatches(true, 0, url, 0, url.length());
	}
	public final void bindDevice(String session, String udid, String uat, Response.Listener<String> listener, Response.ErrorListener errorListener)
	{
		// Uses API version "1" and adds the session header through SessionRequest.
		SessionRequest request = SessionRequest.create(Request.Method.POST, ApiClient.cloudUrl("/app/user/bind"), "1", session, listener, errorListener);
		JSONObject dataNode;
		try
		{
			dataNode = new JSONObject();
			dataNode.put("udid", udid);
			dataNode.put("uat", uat);
			// device_name and room_id are sent as empty strings.
			dataNode.put("device_name","");
			dataNode.put("room_id","");
		}
		catch (JSONException ex)
		{
			Logger.error("a", ex);
			// On a JSON failure nothing is queued and no listener fires.
			return;
		}
		request.setRawBody(dataNode.toString());
		request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0F));
		addToQueue(request);
	}

}
