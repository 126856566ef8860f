/*
 * Mutable holder for connection parameters and an async configuration handle, both null until
 * assigned.
 */
package unnamed;

public final class ConnectionState {
    public ConnectionParameters parameters;
    public AsyncHandle configuration;

    public ConnectionState() {
    }
}
