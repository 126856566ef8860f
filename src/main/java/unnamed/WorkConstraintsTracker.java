/*
 * Keeps the ids of the ba1 items that a subclass's hasConstraint accepts. It joins or leaves the
 * shared ck tracker depending on whether any matched, and reports the current value to the y81
 * callback. replace rebuilds the id list and then notifies. updateCallback does nothing while that
 * list is empty or the callback is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public abstract class WorkConstraintsTracker {
    public final ck attachmentTracker;
    public Object currentValue;
    public y81 callback;
    public final ArrayList<String> matchingWorkSpecIds;

    public WorkConstraintsTracker(ck attachmentTracker) {
        this.matchingWorkSpecIds = new ArrayList();
        this.attachmentTracker = attachmentTracker;
    }

    public final void replace(Collection<ba1> collection) {
        this.matchingWorkSpecIds.clear();
        for (ba1 workSpec : collection) {
            if (hasConstraint(workSpec)) {
                this.matchingWorkSpecIds.add(workSpec.a);
            }
        }
        // With no matches it hands itself to b; otherwise it adds itself to d under the tracker's
        // c lock.
        if (this.matchingWorkSpecIds.isEmpty()) {
            this.attachmentTracker.b(this);
        } else {
            ck tracker = this.attachmentTracker;
            synchronized (tracker.c) {
                if (tracker.d.add(this)) {
                    // Only when the add succeeds and leaves d with one entry is e refreshed from
                    // a() and d() called; later trackers just copy the stored e.
                    if (tracker.d.size() == 1) {
                        tracker.e = tracker.a();
                        h90.c().a(ck.f, String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.e));
                        tracker.d();
                    }
                    Object value = tracker.e;
                    this.currentValue = value;
                    updateCallback(this.callback, value);
                }
            }
        }
        // Runs on every replace, so a tracker that was just added calls updateCallback a second
        // time; with no matches the call returns at once.
        updateCallback(this.callback, this.currentValue);
    }

    public final void updateCallback(y81 callback, Object value) {
        if (!this.matchingWorkSpecIds.isEmpty() && callback != null) {
            // A null value, or one the subclass calls constrained, sends all ids to callback.b.
            // Otherwise each id that callback.a accepts is collected and passed to the listener's
            // e.
            if (value != null && !isConstrained(value)) {
                ArrayList<String> ids = this.matchingWorkSpecIds;
                synchronized (callback.c) {
                    ArrayList metIds = new ArrayList();
                    for (String id : ids) {
                        if (callback.a(id)) {
                            h90.c().a(y81.d, "Constraints met for " + id);
                            metIds.add(id);
                        }
                    }
                    x81 listener = callback.a;
                    if (listener != null) {
                        listener.e(metIds);
                    }
                }
            } else {
                callback.b(this.matchingWorkSpecIds);
            }
        }
    }

    public abstract boolean isConstrained(Object value);

    public abstract boolean hasConstraint(ba1 workSpec);
}
