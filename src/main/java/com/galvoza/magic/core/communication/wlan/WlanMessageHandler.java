package com.galvoza.magic.core.communication.wlan;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.galvoza.magic.core.db.AppDatabase;
import com.galvoza.magic.core.db.AppStorage;
import com.galvoza.magic.core.db.SmartThing;
import com.galvoza.magic.core.services.DeviceOnboardingManager;
import com.galvoza.magic.core.services.TrueTimeManager;
import com.galvoza.magic.core.utils.CryptoUtils;
import com.galvoza.magic.core.utils.Logger;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler object receives message from the {@link UdpListenerThread} and decodes and output it.
 *
 * <p>
 *     The decoded messages are sent to a registered {@link MessageCallback}.
 * </p>
 *
 * @see UdpListenerThread
 * @see MessageCallback
 */
final class WlanMessageHandler extends Handler {

    /**
     * Application context used for loading from persistent storage.
     */
    private final Context context;
    /**
     * The parent class WlanClient registers this callback object.
     *
     * {@link DeviceOnboardingManager#onDeviceDataReceived(String, JSONObject)} is executed on this callback
     * object when {@link #handleMessage(Message)} decodes the messages successfully.
     */
    private MessageCallback callback;

    /**
     * Constructor for the message handler that also initialises the objects.
     *
     * @param context a context object, which is of type application context.
     */
    public WlanMessageHandler(Context context) {
        super(context.getMainLooper());
        this.context = context;
    }

    /**
     * Registers a message callback with the handler.
     *
     * @param callback object implementing the MessageCallback interface.
     * @see MessageCallback
     */
    public final void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    /**
     * Decodes whatever is posted to the message queue for the handler.
     *
     * @param msg the message object.
     */
    @Override
    public final void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        if (bundle == null) {
            return;
        }

        // Getting the message.
        ParsedMessage message;

        try {
            message = (ParsedMessage) bundle.getSerializable("data");
        } catch (ClassCastException e) {
            Logger.error("d","Message received not of type = " + ParsedMessage.class.getSimpleName());
            return;
        }

        if (null == message) {
            return;
        }

        // Getting the device.
        String deviceId = message.getDeviceId();
        SmartThing thing = null;
        Iterator<?> iterator = AppDatabase.getInstance(this.context).smartThingDao().getAll().iterator();
        while (iterator.hasNext()) {
            SmartThing candidate = (SmartThing) iterator.next();
            if (candidate.hardwareId.equalsIgnoreCase(deviceId)) {
                thing = candidate;
                break;
            }
        }
        if (null == thing) {
            return;
        }

        int version = Integer.parseInt(thing.fCcVersion);
        if (version < 4) {
            return;
        }

        String key = thing.password;

        // Decrypt the message.
        byte[] decrypted;
        String data = message.getPayload();
        if (!data.isEmpty() && data.length() >= 24 && data.length() % 4 == 0) {
            byte[] dataBytes = Base64.decode(data, Base64.NO_WRAP);

            // CC only support v4 onwards
            byte[] iv = new byte[16];
            byte[] encrypted = new byte[dataBytes.length - 16];
            System.arraycopy(dataBytes, 0, iv, 0, 16);
            System.arraycopy(dataBytes, 16, encrypted, 0, dataBytes.length - 16);

            //Perform Decryption
            byte[] keyBytes = CryptoUtils.padKey(key, true).getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
                decrypted = cipher.doFinal(encrypted);
            } catch (Exception e) {
                Logger.error("a", e);
                decrypted = null;
            }
        } else {
            decrypted = null;
        }
        if (decrypted == null) {
            return;
        }

        // Converting stripped bytes to string and then json
        JSONObject json;
        try {
            json = new JSONObject(new String(decrypted, StandardCharsets.US_ASCII));
        } catch (JSONException | NullPointerException e) {
            Logger.error("d",e);
            return;
        }

        // Compare UDIDs
        String udid;
        try{
            udid = json.getString("udid");

            // Compare UDIDs and hardware Id
            if (!thing.getUdid().equalsIgnoreCase(udid)) {
                Logger.debug("d","UDID does not match hardware id");
                return;
            }
            AppStorage.saveThingIp(
                    this.context, thing.getUdid(), message.getSourceIp(),
                    TrueTimeManager.getInstance().getNowMillis()/1000 // 1s division because converting ms to s
            );
        } catch (JSONException | NullPointerException e) {
            Logger.error("d", e);
            return;
        }

        // Checking if callback is registered to send message to
        if (null == this.callback) {
            return;
        }
        JSONObject jState = new JSONObject();
        long ts = TrueTimeManager.getInstance().getNowMillis();
        try {
            if (json.getJSONObject("state").has("ts")) {
                ts = json.getJSONObject("state").getLong("ts");
            }
            if (json.getJSONObject("state").has("settings")) {
                jState.put("settings", json.getJSONObject("state").getJSONObject("settings"));
                if (json.getJSONObject("state").getJSONObject("settings").has("ts")) {
                    ts = json.getJSONObject("state").getJSONObject("settings").getLong("ts");
                }
            }
            if (json.getJSONObject("state").has("data")) {
                jState.put("data", json.getJSONObject("state").getJSONObject("data"));
            }
            if (json.getJSONObject("state").has("alerts")) {
                jState.put("alerts", json.getJSONObject("state").optJSONArray("alerts"));
            }
            jState.put("ts", ts);
            // Call the callback function in the receiver
            ((DeviceOnboardingManager) callback).onDeviceDataReceived(thing.getUdid(), jState);
        } catch (JSONException | NullPointerException e) {
            Logger.error("d", e);
        }
    }
}
