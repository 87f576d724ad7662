package com.welbevia.welbevia.widgetstore.uc_webview;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum UcWebViewEventTypes {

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

    private final String name;

    // Static, unmodifiable map containing all the records and their names
    private static final Map<String, UcWebViewEventTypes> ENUM_MAP;

    UcWebViewEventTypes(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    // Build an immutable map of String names to UcWebViewEventTypes instances.
    static {
        // Filled once after all constants exist, so values() is complete here. ConcurrentHashMap
        // rejects null keys, so get(null) throws NullPointerException; callers must pass a
        // non-null name.
        Map<String, UcWebViewEventTypes> map = new ConcurrentHashMap<String, UcWebViewEventTypes>();
        for (UcWebViewEventTypes instance : UcWebViewEventTypes.values()) {
            // Names must stay unique. A repeated name overwrites the earlier entry, and that
            // constant becomes unreachable through get().
            map.put(instance.getName(), instance);
        }
        ENUM_MAP = Collections.unmodifiableMap(map);
    }

    // Returns the event type for the given name, or DEFAULT if unknown.
    public static UcWebViewEventTypes get(String name) {
        // An empty name maps to DEFAULT through its own entry, not through the fallback.
        if (ENUM_MAP.containsKey(name)) {
            return ENUM_MAP.get(name);
        }
        return DEFAULT;
    }
}
