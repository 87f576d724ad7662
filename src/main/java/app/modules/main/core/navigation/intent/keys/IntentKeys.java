package app.modules.main.core.navigation.intent.keys;

/** Intent extra keys of the provider album screen. */
public enum IntentKeys {
    PROVIDER_ALBUM_ENTITY("provider_album_entity");

    private final String key;

    IntentKeys(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
