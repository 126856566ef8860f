/*
 * Shared two-argument function that applies its first argument, cast to FirstInput, to its second
 * argument, cast to SecondInput.
 */
package unnamed;

public final class InputApplier extends BaseFunction implements BinaryFunction {
    public static final InputApplier INSTANCE;

    public InputApplier() {
        super(2);
    }

    static {
        INSTANCE = new InputApplier();
    }

    @Override
    public final Object apply(final Object o, final Object o2) {
        // Arguments of any other type fail with ClassCastException.
        return ((FirstInput)o).apply((SecondInput)o2);
    }
}
