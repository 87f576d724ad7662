package shared.core.modules.main.navigation.intent.keys;

/** Intent extra keys of the provider profile screens. */
public enum ExtraKey {
    DETAILS_ENTITY("details_entity");

    private final String key;

    ExtraKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
