/*
 * Callback contract exposing a FirstInput context and accepting one delivered object.
 */
package unnamed;

public interface ContextualCallback {
    FirstInput getContext();

    void deliver(Object p0);
}
