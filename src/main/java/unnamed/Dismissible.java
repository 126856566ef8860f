/*
 * Interface for objects that can be dismissed through one no-argument call.
 */
package unnamed;

public interface Dismissible {
    void dismiss();
}
