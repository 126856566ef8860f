/*
 * Runnable that also carries the owner-thread slot of AbstractOwnableSynchronizer. Its string form
 * is the owner's, and the static helper records which thread holds it.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class ExclusiveRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final ExecutorOwner owner;

    public ExclusiveRunnable(final ExecutorOwner owner, final ExecutorConfig config) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return this.owner.toString();
    }

    /**
     * setExclusiveOwnerThread is protected, so this static helper inside the subclass exposes it
     * to other callers.
     */
    public static void setOwnerThread(final ExclusiveRunnable exclusiveRunnable, final Thread ownerThread) {
        exclusiveRunnable.setExclusiveOwnerThread(ownerThread);
    }
}
