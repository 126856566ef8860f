/*
 * Holds one SharedHolder instance, created when the class is initialized.
 */
package unnamed;

public abstract class Singletons2 {
   public static final SharedHolder instance = new SharedHolder();
}
