/*
 * Builds session events that describe the client app, the device and the install attribution,
 * timestamps them against the session's server clock and hands them to the SessionManager for
 * dispatch. initialize must run first: it stores the collaborators in the public fields and at
 * once records a "start" event, and every later method reads those fields. recordEvent nests the
 * objects from buildClientJson and buildInstallJson inside the one from buildSessionJson. onEvent
 * asks the BatchManager to flush only when the current event type is allowed and the session
 * configuration has arrived.
 */
package com.welbevia.analytics.extra;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.welbevia.analytics.batch.BatchManager;
import com.welbevia.analytics.database.EventRepository;
import com.welbevia.analytics.models.AttributionInfo;
import com.welbevia.analytics.models.ClientInfo;
import com.welbevia.analytics.models.DatabaseEvent;
import com.welbevia.analytics.session.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsClientListenerImpl implements AnalyticsClientListener {

    public Context ac;
    public EventRepository eventDatabase;
    public ClientInfo clientInfo;
    public AttributionInfo attributionInfo;
    public SessionManager sessionManager;
    public BatchManager batchManager;

    @Override
    public void initialize(Context ac, ClientInfo clientInfo, AttributionInfo attributionInfo,
             EventRepository eventDatabase, SessionManager sessionManager, BatchManager batchManager) {

        this.ac = ac;
        this.clientInfo = clientInfo;
        this.attributionInfo = attributionInfo;
        this.eventDatabase = eventDatabase;
        this.sessionManager = sessionManager;
        this.batchManager = batchManager;

        // The start event is built only after all the fields are set, because recordEvent and the
        // JSON builders read clientInfo, attributionInfo, sessionManager and eventDatabase.
        recordEvent(ac, "start");
    }

    @Override
    public void recordEvent(Context ac, String sessionType) {
        // The DatabaseEvent constructor calls sessionManager.getSession() itself, so
        // sessionManager must be non-null here even though the dispatch below checks it again.
        DatabaseEvent dbEvent = new DatabaseEvent(buildSessionJson(ac, sessionType), ac, sessionManager);
        if(eventDatabase != null) {
            // This overwrites the elapsed time set by the constructor and, once configuration is
            // present, resets eventTime to the server time.
            applyTimestamps(dbEvent);
            if(sessionManager != null) {
                sessionManager.dispatchEvent(dbEvent);
            }
        }
    }

    /*
        Describes the client app and device.
     */
    public final JSONObject buildClientJson(Context ac) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client_type", "android");
            jsonObject.put("version", clientInfo.getVersion());
            jsonObject.put("orion_bundle_version", clientInfo.getBundleVersion());
            jsonObject.put("device_id", clientInfo.getDeviceId());

            // The org.json put removes the key when given null, so a null IDFA or bundle version
            // leaves its key out instead of writing null.
            jsonObject.put("idfa", clientInfo.getIdfa());

            jsonObject.put("device_os", clientInfo.getDeviceOs());
            jsonObject.put("carrier",  clientInfo.getCarrier());
            jsonObject.put("ip_address", clientInfo.getIpAddress());

            // The two floats are joined as text, so latitude 12.5 and longitude 77.25 give
            // "12.5,77.25".
            jsonObject.put("latlong", clientInfo.getLat()+","+clientInfo.getLong());

            jsonObject.put("internet_bandwidth", clientInfo.getBandwidth());
            jsonObject.put("device_model", Build.MODEL);
            jsonObject.put("device_manufacturer", Build.MANUFACTURER);

        } catch (JSONException e) {
            // A failing put is only logged, so the returned object can lack every key after the
            // one that failed.
            e.printStackTrace();
        }
        return jsonObject;
    }

    public final JSONObject buildInstallJson(Context ac) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("utm_source", attributionInfo.getUtmSource());
            jsonObject.put("utm_medium", attributionInfo.getUtmMedium());
            jsonObject.put("utm_campaign", attributionInfo.getUtmCampaign());
            jsonObject.put("utm_content", attributionInfo.getUtmContent());
            jsonObject.put("utm_text", attributionInfo.getUtmText());
            jsonObject.put("af_pid", attributionInfo.getAfPid());
            jsonObject.put("af_campaign", attributionInfo.getAfCampaign());
            jsonObject.put("af_install_time", attributionInfo.getAfInstallTime());
            jsonObject.put("af_click_time", attributionInfo.getAfClickTime());
            jsonObject.put("install_af_campaign_id", attributionInfo.getAfCampaignId());
            jsonObject.put("af_channel", attributionInfo.getAfChannel());

            // These keys repeat values written above: medium mirrors af_channel, view_source
            // mirrors af_pid and campaign_id mirrors af_campaign.
            jsonObject.put("medium", attributionInfo.getAfChannel());
            jsonObject.put("view_source", attributionInfo.getAfPid());
            jsonObject.put("creation_source", attributionInfo.getCreationSource());
            jsonObject.put("campaign_id", attributionInfo.getAfCampaign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public final JSONObject buildSessionJson(Context ac, String sessionType) {
        JSONObject client = buildClientJson(ac);
        JSONObject install = buildInstallJson(ac);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", client);
            jsonObject.put("install_source", install);
            jsonObject.put("schema_type", "session");
            jsonObject.put("session_type", sessionType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Derives the event's timestamps from the session's server time and the time elapsed since the session started.
     * @param event: raw log event that was made
     */
    public final void applyTimestamps(DatabaseEvent event) {
        // With configuration present, a server time of 1,000,000, a session start of 5,000 and an
        // elapsed clock of 8,000 give an elapsed realtime of 1,003,000 and an event time of
        // 1,000,000.
        if (!sessionManager.isConfigPending()) {
            long latency = SystemClock.elapsedRealtime() - sessionManager.getSession().getSessionStart();
            event.setElapsedRealtime(sessionManager.getSession().getServerTime() + latency);
            event.setEventTime(sessionManager.getSession().getServerTime());
        } else {
            // Without configuration the raw elapsed clock is kept, and eventTime stays as the
            // DatabaseEvent constructor set it.
            event.setElapsedRealtime(SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void onEvent(DatabaseEvent event) {
        // The flush is gated on the event type that Util reports for the stored context.
        if (clientInfo.getAllowedEventTypes().contains(Util.getCurrentEventType(ac))) {
            if (sessionManager.isConfigPending()) {
                // if there's no server configuration, then we don't have to flush too
                return;
            }
            batchManager.flushEvents();
        }
    }
}
