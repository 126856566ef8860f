/*
 * Holds one DefaultValue, created once at class initialization and shared by all readers.
 */
package unnamed;

public abstract class DefaultInstances {
    public static final DefaultValue defaultInstance;

    static {
        defaultInstance = new DefaultValue();
    }
}
