/*
 * Drives RequestManager.getInstance() against the server that StandInServer.shared() starts. The
 * send method queues a POST JSON request tagged PROMOTION and pumps the main looper until onEvent
 * stores a matching RequestResult. The test first expects a 401 with an empty token, then logs in
 * through the OTP flow. It stores the returned token and repeats the gift-code call, which then
 * succeeds.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backendstub.StandInServer;

import com.android.volley.Request;
import com.welbevia.welbevia.ucshared.EnvConstants;
import com.welbevia.welbevia.ucshared.common.RequestResult;
import com.welbevia.welbevia.ucshared.common.RequestType;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import java.net.URL;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A JSON call through the app's RequestManager (made by UCApplication at start) to the backend
 * stand-in: its answer comes back on the EventBus as a RequestResult of its type, and the session
 * token login stored travels in the default headers.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private RequestResult result;

    static {
        // Started in a static block so the server is running before any test in the class sends a
        // request.
        StandInServer.shared();
    }

    private static final String GIFT_CODE = "/v1/referral/checkGiftCodeValidity";

    @Subscribe
    public void onEvent(RequestResult requestResult) {
        // the bus is the process's: a call an earlier test left (e.g. a push's NOTIFICATION_STATUS) may answer now
        if (requestResult.getType() == RequestType.PROMOTION) result = requestResult;
    }

    @Before
    public void register() {
        // Registering in @Before and unregistering in @After keep this instance from receiving
        // events once its test has ended.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private RequestResult send(String path, JSONObject body) throws Exception {
        // Cleared first so that a result from an earlier send is not returned for this one.
        result = null;
        RequestManager manager = RequestManager.getInstance();
        manager.addRequest(manager.createJsonRequest(Request.Method.POST, EnvConstants.API_BASE_URL + path,
                body, RequestType.PROMOTION));
        long end = System.currentTimeMillis() + 60_000;
        // Loops until a result arrives or 60 seconds pass; on timeout it returns null, and the
        // caller's first dereference then throws.
        while (result == null && System.currentTimeMillis() < end) {
            // Idling the paused main looper runs whatever delivery is queued there, which is how
            // the response reaches the bus and onEvent.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    @Test
    public void signedInCallIsAnsweredAndSignedOutOneRefused() throws Exception {
        PrefsUtil.putString("token", "");
        JSONObject gift = new JSONObject().put("gift_code", "nosuchcode");
        RequestResult refused = send(GIFT_CODE, gift);
        assertTrue(refused.isFailed());
        assertEquals(401, refused.getError().networkResponse.statusCode);

        JSONObject phone = new JSONObject().put("isd_code", "+91").put("phone_wo_isd", "9811122233");
        send("/v2/growth/profile/generateOTP", new JSONObject().put("phone", phone)
                .put("user_name_obj", new JSONObject().put("name", "Asha Rao")));
        // Reads the messages the server kept for that phone and takes the last one, which was sent
        // by the OTP call just made.
        org.json.JSONArray messages = new JSONObject(new String(new URL(System.getProperty("welbevia.backend")
                + "/_standin/sms?phone=9811122233").openStream().readAllBytes()))
                .getJSONObject("success").getJSONObject("data").getJSONArray("messages");
        String sms = messages.getString(messages.length() - 1);
        // replaceAll strips every non-digit, leaving only the digits of the message as the OTP.
        JSONObject login = send("/v2/growth/profile/loginOrSignup",
                new JSONObject().put("phone", phone).put("otp", sms.replaceAll("\\D", ""))).getJson();
        PrefsUtil.putString("token", login.getJSONObject("success").getJSONObject("data").getString("token"));
        RequestResult answered = send(GIFT_CODE, gift);
        assertFalse(answered.isFailed());
        assertEquals(RequestType.PROMOTION, answered.getType());
        JSONObject data = answered.getJson().getJSONObject("success").getJSONObject("data");
        assertEquals("This gift code is not valid", data.getString("message"));
    }
}
