/*
 * Supplies the client ID stored in the source's info, passed through checkNotNull; each get call
 * reads it again.
 */
package unnamed;

public final class ClientIdProvider implements Supplier {
    public final ClientIdSource settings;

    public ClientIdProvider(ClientIdSource response) {
        this.settings = response;
    }

    public static String extractClientId(ClientIdSource response) {
        String clientId = response.info.clientId;
        CommonUtils.checkNotNull(clientId);
        return clientId;
    }

    @Override
    public final Object get() {
        return extractClientId(this.settings);
    }
}
