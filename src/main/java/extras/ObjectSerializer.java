package extras;

import android.util.Base64;

/**
 * Turns stored bytes (a parcelled notification) into a string for the preferences and back.
 * Written from its caller (ResponseNotificationHandler; nobody held it).
 */
public final class ObjectSerializer {

    private ObjectSerializer() {
    }

    public static String serialize(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] deserialize(String serialized) {
        return Base64.decode(serialized, Base64.NO_WRAP);
    }
}
