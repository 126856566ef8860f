/*
 * Factory that, on every get, wraps the AuthClient from the provider in a new SessionClient.
 */
package unnamed;

public final class SessionProvider implements InstanceFactory {
    public final Provider provider;

    public SessionProvider(AppModule module, Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        AuthClient client = (AuthClient) this.provider.get();
        return new SessionClient(client);
    }
}
