package com.welbevia.welbevia.core.common.util;

import android.net.Uri;
import android.os.Bundle;

import java.util.Set;

/**
 * A deep link's query parameters as a Bundle of strings, for the screens it opens. No file held
 * it: written from its caller (DeeplinkHandler.openReactPage).
 */
public final class UriBundleUtil {

    private UriBundleUtil() {
    }

    public static Bundle parseQueryBundle(Set<String> names, Uri uri) {
        Bundle bundle = new Bundle();
        for (String name : names) {
            bundle.putString(name, uri.getQueryParameter(name));
        }
        return bundle;
    }
}
