/*
 * Holds the outcome of a network call, a permission request or an activity result in one object.
 * The constructor used decides which fields are filled, and type tags which kind of outcome it is.
 * The fields are public, so callers can also set them directly.
 */
package com.welbevia.welbevia.ucshared.common;

import android.content.Intent;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestResult {

    public boolean failed;
    public int requestCode;
    public int resultCode;
    public int[] grantResults;
    /**
     * -1 means no position was set; no constructor changes it.
     */
    public int position = -1;
    public String[] permissions;
    public String jsonText;
    public Intent data;
    public VolleyError error;
    public JSONObject json;
    public RequestType type = RequestType.NONE;

    public RequestResult(JSONObject json, boolean failed, RequestType type) {
        this.json = json;
        this.failed = failed;
        this.type =type;
    }

    public VolleyError getError() {
        return error;
    }

    public RequestType getType() {
        return type;
    }

    public int[] getGrantResults() {
        return grantResults;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Prefers the stored JSONObject, else parses jsonText anew on every call; returns null when
     * both are null or parsing fails.
     */
    public JSONObject getJson() {
        if (json != null) {
            return json;
        }

        if (jsonText != null) {
            try {
                return new JSONObject(jsonText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public int getResultCode() {
        return resultCode;
    }

    public boolean isFailed() {
        return failed;
    }

    /**
     * Only this constructor forces failed to true; the JSON constructor takes it as given and the
     * rest leave it false.
     */
    public RequestResult(VolleyError error, RequestType type) {
        this.error = error;
        this.type = type;
        this.failed = true;
    }

    public RequestResult(RequestType requestType) {
        this.type = requestType;
    }

    public RequestResult(int requestCode, String[] permissions, int[] grantResults, RequestType type) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
        this.type = type;
    }

    public RequestResult(int requestCode, int resultCode, Intent data, RequestType type) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
        this.type = type;
    }
}
