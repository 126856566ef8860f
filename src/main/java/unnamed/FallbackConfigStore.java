/*
 * Proto builder that is seeded with the default FallbackStoreConfig instance when it is built from
 * a token.
 */
package unnamed;

public final class FallbackConfigStore extends ProtoBuilder {
    // Not meant to be called.
    private FallbackConfigStore() {
        super(null);
        throw null;
    }

    public FallbackConfigStore(FallbackStoreToken token) {
        super(FallbackStoreConfig.defaultInstance());
    }
}
