package com.elrilin;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpPoster {

    public static final MediaType JSON_MEDIA_TYPE =
            MediaType.parse("application/json; charset=utf-8");

    public static String post2(OkHttpClient baseClient, String url, String json) throws IOException {
        // get a new client specific for this request
        OkHttpClient postClient = getClient();
        RequestBody postBody = RequestBody.create(JSON_MEDIA_TYPE, json);
        // create request with body
        Request postRequest = new Request.Builder()
                .url(url)
                .post(postBody)
                .build();
        // return the result
        return postClient.newCall(postRequest).execute().body().string();
    }

    private static OkHttpClient getClient() {
        // create an http client builder
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // set timeouts
        builder.connectTimeout(90, TimeUnit.SECONDS);
        builder.writeTimeout(90, TimeUnit.SECONDS);
        builder.readTimeout(90, TimeUnit.SECONDS);
        // create client from builder
        OkHttpClient ok = builder.build();
        // return the client
        return ok;
    }

}
