/*
 * Completes a ListenerOwner. Under the owner's lock it marks the owner finished and takes over its
 * pending listeners; outside the lock it handles the results and then notifies each listener it
 * took.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListenerDispatcher extends BaseCallback {
    public final ListenerOwner owner;

    /**
     * The config argument is not stored.
     */
    public ListenerDispatcher(final ListenerOwner owner, final Config config) {
        super();
        this.owner = owner;
    }

    @Override
    public final void flushPendingListeners(final List list) {
        final ListenerOwner owner = this.owner;
        ArrayList pending;
        synchronized (owner.lock) {
            owner.running = false;
            owner.finished = true;
            // Copying and clearing under the lock means each pending listener is taken by only one
            // flush, and listeners added afterwards are not part of this batch.
            pending = new ArrayList<>(owner.pendingListeners);
            owner.pendingListeners.clear();
        }
        // Results are handled before any listener is notified, and both steps run outside the
        // lock.
        ListenerOwner.handleResults(list);
        for (int size = pending.size(), i = 0; i < size; ++i) {
            ((PendingListener) pending.get(i)).notifyListener();
        }
    }
}
