/*
 * Static helpers over two stores: a private SharedPreferences file for session values, per-network
 * scores and per-device IPs, the last two kept as JSON text, and the AppDatabase singleton for
 * device and state rows. Preference writes mostly use apply; the two clearing methods use commit
 * so their removal is written before they return.
 */
package com.galvoza.magic.core.db;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppStorage {

    /**
     * The file name is built from the package name, so each app using this code has its own file.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_magic_sdk_prefs", Context.MODE_PRIVATE);
    }

    public static String getMi(Context context) {
        // Returns an empty string when unset, whereas getSessionId returns null.
        return getPrefs(context).getString("mi", "");
    }

    public static void setMi(Context context, String mi) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("mi", mi);
        editor.apply();
    }

    public static String getSessionId(Context context) {
        return getPrefs(context).getString("session_id", null);
    }

    /**
     * Removes session, network and user keys but not thing_ips, which clearThingIps resets
     * separately.
     */
    public static void clearUserData(Context context) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.remove("user_id");
        editor.remove("user_name");
        editor.remove("session_id");
        editor.remove("mi");
        editor.remove("network_info");
        editor.remove("user_info");
        editor.remove("user_wifi");
        editor.commit();
    }

    public static void saveSession(Context context, String sessionId, String userId) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("session_id", sessionId);
        editor.putString("user_id", userId);
        editor.putString("user_name", "");
        editor.apply();
    }

    public static SmartThing getSmartThing(Context context, String id) {
        return AppDatabase.getInstance(context).smartThingDao().getByUdid(id);
    }

    public static void saveSmartThing(Context context, SmartThing smartThing) {
        AppDatabase db = AppDatabase.getInstance(context);
        // Checks by udid, then updates or inserts; the two DAO calls are separate statements, not
        // one transaction.
        if (db.smartThingDao().exists(smartThing.getUdid())) {
            db.smartThingDao().update(smartThing);
        } else {
            db.smartThingDao().insert(smartThing);
        }
    }

    public static void replaceSmartThings(Context context, ArrayList<SmartThing> list) throws JSONException {
        AppDatabase db = AppDatabase.getInstance(context);
        // Both tables are emptied first, so an empty list leaves no devices or states stored.
        db.smartThingDao().deleteAll();
        db.thingStateDao().deleteAll();
        if (list.size() == 0)
            return;
        db.smartThingDao().insertAll(list);
        for (SmartThing smartThing : list) {
            // States are inserted after insertAll so each state's udid already exists in
            // user_things when the foreign key is checked.
            if (smartThing.getThingState() != null)
                db.thingStateDao().insert(smartThing.getThingState());
        }
    }

    public static void putNetworkInfo(Context context, String device, int score) throws JSONException {
        JSONObject obj;
        // A missing or unparsable stored value starts a new object; for example, stored {"a":3}
        // plus putNetworkInfo(ctx, "b", 5) becomes {"a":3,"b":5}.
        try {
            String man_info = getPrefs(context).getString("network_info", "");
            obj = new JSONObject(man_info);
        } catch (JSONException e) {
            obj = new JSONObject();
        }
        obj.put(device, score);
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("network_info", obj.toString());
        editor.apply();
    }

    public static int getNetworkInfoValue(Context context, String key) throws JSONException {
        // Returns -1 for an absent key; stored text that is not a JSON object, or a non-numeric
        // value, throws JSONException.
        JSONObject obj = new JSONObject(getPrefs(context).getString("network_info", "{}"));
        if (obj.has(key)) {
            return obj.getInt(key);
        } else {
            return -1;
        }
    }

    public static void removeNetworkInfo(Context context, String sid) throws JSONException {
        JSONObject oldNetInfo = new JSONObject(getPrefs(context).getString("network_info", "{}"));
        if (oldNetInfo.has(sid)) {
            oldNetInfo.remove(sid);
            SharedPreferences.Editor editor = getPrefs(context).edit();
            editor.putString("network_info", oldNetInfo.toString());
            editor.apply();
        }
    }

    public static void saveThingIp(Context context, String udid, String ip, long timestamp) {
        // Each udid maps to an object {"ip", "ts"} that is replaced on every save; JSON errors
        // drop the update silently.
        JSONObject all = getThingIps(context);
        try {
            JSONObject e = new JSONObject();
            e.put("ip", ip);
            e.put("ts", timestamp);
            all.put(udid, e);
            SharedPreferences.Editor editor = getPrefs(context).edit();
            editor.putString("thing_ips", all.toString());
            editor.apply();
        } catch (JSONException ignored) {}
    }

    public static JSONObject getThingIps(Context context) {
        try {
            return new JSONObject(getPrefs(context).getString("thing_ips", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static void clearThingIps(Application application) {
        // Resets the map to "{}" and commits synchronously rather than removing the key.
        JSONObject obj = new JSONObject();
        SharedPreferences.Editor editor = getPrefs(application).edit();
        editor.putString("thing_ips", obj.toString());
        editor.commit();
    }
}
