/*
 * Base listener whose lifecycle callbacks all do nothing, so subclasses override only the events
 * they need.
 */
package unnamed;

public abstract class LifecycleListener {
    public void onStop() {
    }

    public void onStart() {
    }

    public void onDestroy() {
    }

    public void onEvent(LifecycleEvent event) {
    }

    public void onResume() {
    }

    public void onClosed() {
    }
}
