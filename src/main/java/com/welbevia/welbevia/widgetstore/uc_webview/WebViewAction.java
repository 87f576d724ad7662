/*
 * Maps string names from a web view to enum constants, with DEFAULT for any unknown name.
 */
package com.welbevia.welbevia.widgetstore.uc_webview;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum WebViewAction {
    DEFAULT(""),
    PAGE_LOADED("pageLoaded"),
    HIDE_LOADER("hideLoader"),
    SHOW_LOADER("showLoader"),
    OPEN_KEYBOARD("openKeyboard"),
    DISMISS("dismiss"),
    DEEPLINK("deeplink"),
    EDIT_PROFILE("edit_profile"),
    SEARCH("search"),
    GIFT_CARD_PURCHASE_SUCCESS("gift_card_purchase_success");

    private static final Map<String, WebViewAction> ENUM_MAP;


    static {
        // Filled once at class initialisation from values(), then wrapped read-only so get can
        // never alter it.
        Map<String, WebViewAction> map = new ConcurrentHashMap<String, WebViewAction>();
        for (WebViewAction instance : WebViewAction.values()) {
            map.put(instance.getName(), instance);
        }
        ENUM_MAP = Collections.unmodifiableMap(map);
    }

    public static WebViewAction get(String name) {
        // ConcurrentHashMap rejects null keys, so containsKey on a null name throws
        // NullPointerException instead of falling back to DEFAULT.
        if(ENUM_MAP.containsKey(name)){
            return ENUM_MAP.get(name);
        }else {
            return DEFAULT;
        }

    }

    private final String name;

    WebViewAction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
