/*
 * Supplies a new DefaultComponent each time get is called.
 */
package unnamed;

public final class DefaultComponentFactory implements Supplier {
    @Override
    public final Object get() {
        return new DefaultComponent();
    }
}
