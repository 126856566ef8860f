package unnamed;

/**
 * Maps every Integer input to the same stored value.
 */
public final class ConstantFunction implements MappingFunction {
    public final int value;

    public ConstantFunction(final int value) {
        this.value = value;
    }

    @Override
    public final Object apply(final Object o) {
        // The input must be an Integer; its value is ignored.
        final Integer input = (Integer) o;
        // The int is boxed, so callers receive an Integer.
        return this.value;
    }
}
