/*
 * Holds server configuration mapped by Gson from the JSON keys server_time and uuid. Both fields
 * are boxed and stay null when the JSON lacks them.
 */
package com.welbevia.analytics.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Config{

    @SerializedName("server_time")
    @Expose
    private Long serverTime;
    @SerializedName("uuid")
    @Expose
    private String uuid;


    public Long getServerTime() {
        return serverTime;
    }

    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
