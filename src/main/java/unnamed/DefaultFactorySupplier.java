/*
 * Factory that returns a new Worker on every get call.
 */
package unnamed;

public final class DefaultFactorySupplier implements InstanceFactory {
    @Override
    public final Object get() {
        return new Worker();
    }
}
