/*
 * When run, reports true for the pending callback's target to its owner's listener.
 */
package unnamed;

public final class RunnableTask implements Runnable {
    public final PendingCallback task;

    public RunnableTask(PendingCallback task) {
        this.task = task;
    }

    @Override
    public final void run() {
        PendingCallback pending = this.task;
        pending.owner.listener.onResult(pending.target, true);
    }
}
