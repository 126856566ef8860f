/*
 * Checked exception with a fixed message for flags read before they are initialized, constructed
 * from a FlagsState.
 */
package unnamed;

public final class FlagsNotInitializedException extends Exception {
    // Not meant to be called.
    private FlagsNotInitializedException() {
        super();
        throw null;
    }

    public FlagsNotInitializedException(FlagsState state) {
        super("Flags were accessed before initialized.");
    }
}
