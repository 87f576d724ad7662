package com.welbevia.welbevia.ucshared;

public class EnvConstants {

    /**
     * The backend setting: the system property welbevia.backend, a base URL such as
     * "http://127.0.0.1:8080" (the backend stand-in, stubs/server). When it is unset the hosts below
     * are used. Every base URL and host in this class follows it.
     */
    public static final String BACKEND = System.getProperty("welbevia.backend");

    public static String protocol = BACKEND == null ? "https" : BACKEND.substring(0, BACKEND.indexOf("://"));

    public static String host = BACKEND == null ? "www.main-host.example" : BACKEND.substring(BACKEND.indexOf("://") + 3);

    public static String apiKey = "YOUR_API_KEY";
    // The session recorder's key (UserExperiorAnalytics.onActivityResumed); none is set here.
    public static String SESSION_RECORDING_KEY = "";

    /**
     * Built once when the class loads; later changes to protocol or host do not update this value.
     */
    public static String webBaseUrl = protocol + "://" + host + "/";

    public static String apiBaseUrl = BACKEND == null ? "https://www.legacy-host.example/api" : BACKEND + "/api";
    public static String apiBaseUrlSecondary = BACKEND == null ? "https://www.legacy-host.example/api" : BACKEND + "/api";

    // The same hosts under the names AppUrls, the deep links, the payments web view and the logins read.
    public static String API_BASE_URL = apiBaseUrl;
    public static String SERVICES_BASE_URL = apiBaseUrlSecondary;
    public static String APP_BASE_URL = apiBaseUrlSecondary;
    public static String APP_BASE_URL_NEW = apiBaseUrlSecondary;
    public static String WEB_BASE_URL = webBaseUrl;
    public static String UC_WEB_BASE_URL = webBaseUrl;
    public static String WEB_SCHEME = protocol;
    public static String WEB_AUTHORITY = host;
    public static String HOST = host;
}
