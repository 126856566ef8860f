/*
 * Holder that cannot be instantiated, for two singleton instances created when the class loads.
 */
package unnamed;

public final class Singletons {
    public static final PrimarySingleton firstInstance = new PrimarySingleton();
    public static final SecondarySingleton secondInstance = new SecondarySingleton();

    private Singletons() {}
}
