/*
 * Holds a signature-generation response that Gson fills from the JSON fields "payload", "iv" and
 * "key", exposing each string through a read-only getter and inheriting the rest from
 * ResponseBaseModel.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.amazon_generate_signature.response;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel;

@SuppressLint("ParcelCreator")
public class AmazonGenerateSignatureResponseModel extends ResponseBaseModel {
    @SerializedName("payload")
    private String payload;

    @SerializedName("iv")
    private String iv;

    @SerializedName("key")
    private String key;

    public String getIv() {
        return iv;
    }

    public String getKey() {
        return key;
    }

    public String getPayload() {
        return payload;
    }
}
