/*
 * Base Listener whose callbacks do nothing, so subclasses override only what they need. onResume
 * and onStart are final and forward to onPause and onComplete, so overriding those two also covers
 * resume and start.
 */
package unnamed;

public class NoOpListener implements Listener {
    @Override // unnamed.Listener
    public void onDestroy(ListenerSource source) {
    }

    @Override // unnamed.Listener
    public void onFinish() {
    }

    @Override // unnamed.Listener
    public void onReset() {
    }

    @Override // unnamed.Listener
    public void onPause(ListenerSource source) {
    }

    @Override // unnamed.Listener
    public void onComplete(ListenerSource source) {
    }

    @Override // unnamed.Listener
    public final void onResume(ListenerSource source) {
        onPause(source);
    }

    @Override // unnamed.Listener
    public final void onStart(ListenerSource source) {
        onComplete(source);
    }
}
