package app.common.core.main.utils.common.intent;

import androidx.annotation.NonNull;

/** Intent extra keys of the provider profile screen. */
public final class IntentExtras {

    private IntentExtras() {
    }

    public static final class Keys {
        private Keys() {
        }

        @NonNull
        public static String getProviderProfile() {
            return "provider_profile";
        }
    }
}
