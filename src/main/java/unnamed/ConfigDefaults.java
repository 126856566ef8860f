/*
 * Holds one DefaultValues instance, shared by all callers and created when the class loads.
 */
package unnamed;

public abstract class ConfigDefaults {
    public static final DefaultValues defaults = new DefaultValues();
}
