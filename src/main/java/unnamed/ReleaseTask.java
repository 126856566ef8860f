/*
 * Runnable that calls release on its ReleaseTarget each time it runs.
 */
package unnamed;

public final class ReleaseTask implements Runnable {
    public final ReleaseTarget task;

    public ReleaseTask(ReleaseTarget task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.release();
    }
}
