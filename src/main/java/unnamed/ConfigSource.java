/*
 * Abstract source whose subclasses supply a Session configuration.
 */
package unnamed;

public abstract class ConfigSource {
    public abstract Session getConfig();
}
