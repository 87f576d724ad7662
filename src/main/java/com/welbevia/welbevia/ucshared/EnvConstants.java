package com.welbevia.welbevia.ucshared;

public class EnvConstants {

    public static String protocol = "https";

    public static String host = "www.main-host.example";

    public static String apiKey = "YOUR_API_KEY";

    /**
     * Built once when the class loads; later changes to protocol or host do not update this value.
     */
    public static String webBaseUrl = protocol + "://" + host + "/";

    public static String apiBaseUrl = "https://www.legacy-host.example/api";
    public static String apiBaseUrlSecondary = "https://www.legacy-host.example/api";
}
