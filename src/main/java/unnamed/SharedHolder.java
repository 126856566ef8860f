/*
 * Holds a single SharedValue, created when the class initializes, for shared use.
 */
package unnamed;

public abstract class SharedHolder {
    public static final SharedValue instance = new SharedValue();
}
