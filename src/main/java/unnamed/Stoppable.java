/*
 * Interface for components that can be stopped through one no-argument call.
 */
package unnamed;

public interface Stoppable {
    void stop();
}
