/*
 * Returns the owner's value field on each get call, reading it fresh every time rather than
 * caching it.
 */
package unnamed;

public final class DirectFieldSupplier implements ValueFactory {
    public final ValueOwner owner;

    public DirectFieldSupplier(ValueOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return this.owner.value;
    }
}
