/*
 * Sends a WhatsApp opt-in update to the server. updatePermission builds a model holding the phone
 * number and opt-in flag. sendPermissionRequest then serialises it with Gson, turns that text into
 * a JSONObject and queues a JSON request on RequestManager for the address chosen by request type.
 * Only fields marked @Expose are written, and Gson leaves out null fields by default, so the unset
 * city_key and whatsapp_number are absent from the body.
 */
package com.welbevia.welbevia.core;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.common.RequestType;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;

import engine.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WhatsAppPermissionHelper {
    /**
     * Always passes UPDATE_WHATSAPP_PERMISSION, so it targets the update address.
     */
    public static void updatePermission(String phoneNumber, boolean optInStatus, String whatsAppNumber) {
        WhatsAppPermissionModel whatsAppPermissionModel = WhatsAppPermissionModel.create(phoneNumber, optInStatus);
        sendPermissionRequest(RequestType.UPDATE_WHATSAPP_PERMISSION, whatsAppPermissionModel);
    }

    public static void sendPermissionRequest(RequestType requestType, WhatsAppPermissionModel whatsAppPermissionModel) {
        // For example, phone "p1" with opt-in true gives a body holding "channel":"android",
        // "opt_in_status":true and "phone_number":"p1".
        String SHOWModel = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(whatsAppPermissionModel);
        String url;
        // Only ASK_WHATSAPP_PERMISSION selects the ask address; every other request type,
        // including UPDATE_WHATSAPP_PERMISSION, goes to the update address.
        if (requestType == RequestType.ASK_WHATSAPP_PERMISSION) {
            url = AppUrls.askWhatsAppPermissionUrl();
        } else {
            url = AppUrls.updateWhatsAppPermissionUrl();
        }
        try {
            // On a JSONException the error is reported and printed, and no request is queued.
            JSONObject jsonObject = new JSONObject(SHOWModel);
            RequestManager.getInstance().addRequest(RequestManager.getInstance().createJsonRequest(2, url, jsonObject, requestType));
        } catch (JSONException e) {
            UcSharedLogger.reportException(e);
            e.printStackTrace();
        }
    }

    public static class WhatsAppPermissionModel {
        @SerializedName("city_key")
        @Expose
        private String cityKey;
        @SerializedName("channel")
        @Expose
        private String channel = "android";
        @SerializedName("whatsapp_number")
        @Expose
        private String whatsAppNumber;
        /**
         * Boxed, so an unset status would be null and left out of the JSON; the factories always
         * set it from a primitive boolean, so it is never null after create.
         */
        @SerializedName("opt_in_status")
        @Expose
        private Boolean optInStatus;
        @SerializedName("phone_number")
        @Expose
        private String phoneNumber;

        /**
         * The private constructor leaves create and createWithPhoneNumber as the only way to build
         * a model from outside this class.
         */
        private WhatsAppPermissionModel() {
        }

        /**
         * Delegates unchanged to createWithPhoneNumber.
         */
        public static WhatsAppPermissionModel create(String phoneNumber, boolean optInStatus) {
            return createWithPhoneNumber(phoneNumber, optInStatus);
        }

        public static WhatsAppPermissionModel createWithPhoneNumber(String phoneNumber, boolean optInStatus) {
            WhatsAppPermissionModel whatsAppPermissionModel = new WhatsAppPermissionModel();
            whatsAppPermissionModel.setPhoneNumber(phoneNumber);
            whatsAppPermissionModel.setOptInStatus(optInStatus);
            return whatsAppPermissionModel;
        }

        public final void setOptInStatus(Boolean optInStatus) {
            this.optInStatus = optInStatus;
        }

        public final void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }
}
