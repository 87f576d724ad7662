/*
 * Profile response carrying a provider and post-request data, which Gson fills from the "provider"
 * and "post_request_data" keys on top of the base response fields.
 */
package com.welbevia.welbevia.core.provider_profile.entity;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel;

import app.modules.main.core.profile.data.PostRequestData;
import com.welbevia.welbevia.core.post_request.booking.models.Provider;

/**
 * Silences the lint check that expects a CREATOR field; this class declares none.
 */
@SuppressLint("ParcelCreator")
public class ProviderProfileResponse extends ResponseBaseModel {

    @SerializedName("provider")
    private Provider provider;

    @SerializedName("post_request_data")
    private PostRequestData postRequestData;

    public PostRequestData getPostRequestData() {
        return postRequestData;
    }

    public Provider getProvider() {
        return provider;
    }

}
