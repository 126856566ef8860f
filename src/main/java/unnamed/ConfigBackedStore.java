/*
 * Proto builder that is seeded with the default BackedStoreConfig instance when it is built from a
 * token.
 */
package unnamed;

public final class ConfigBackedStore extends ProtoBuilder {
    // Not meant to be called.
    private ConfigBackedStore() {
        super(null);
        throw null;
    }

    public ConfigBackedStore(BackedStoreToken token) {
        super(BackedStoreConfig.defaultInstance());
    }
}
