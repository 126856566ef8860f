/*
 * Pairs a binding owner with its session; listener is mutable and starts as null.
 */
package unnamed;

public final class ScopedBinding {
    public final BindingOwner owner;
    public final BindingSession session;

    public BindingListener listener;

    public ScopedBinding(BindingOwner owner, BindingSession session) {
        this.owner = owner;
        this.session = session;
    }
}
