/*
 * Casts the argument to ut7 and calls its i with the current g() state, 3, and a tq7 of that state
 * and the yo7's g flag.
 */
package unnamed;

public final class ConsentUpdateHandler implements vr4 {
    public final yo7 consentManager;

    public ConsentUpdateHandler(yo7 consentManager) {
        this.consentManager = consentManager;
    }

    @Override
    public final void a(Object obj) {
        int i = ql7.Y;
        boolean enabled = this.consentManager.g;
        ut7 tracker = (ut7) ((mq7) obj);
        nq7 state = tracker.g();
        tracker.i(state, 3, new tq7(state, enabled));
    }
}
