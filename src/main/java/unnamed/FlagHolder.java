/*
 * Mutable holder for one boolean, false until set, since Java zero-initialises fields.
 */
package unnamed;

public final class FlagHolder {
    public boolean enabled;

    public FlagHolder() {
    }
}
