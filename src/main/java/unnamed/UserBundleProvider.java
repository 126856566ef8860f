/*
 * Factory that wraps the provider's UserData in a new UserBundle on every get call.
 */
package unnamed;

public final class UserBundleProvider implements InstanceFactory {
    public final Provider provider;

    public UserBundleProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        UserData bundle = (UserData) provider.get();
        return new UserBundle(bundle);
    }
}
