/*
 * Abstract ConfigSource base that leaves creating its Entry to subclasses.
 */
package unnamed;

public abstract class BaseSource extends ConfigSource {
    public abstract Entry createEntry();

    @Override
    public Session getConfig() {
        throw null;
    }
}
