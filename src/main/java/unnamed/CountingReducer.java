/*
 * Two-argument fold step that counts ThreadLocalElement context elements and passes all other
 * elements through.
 */
package unnamed;

public final class CountingReducer extends ArityLambda implements TwoArgFunction {
    public static final CountingReducer INSTANCE = new CountingReducer();

    public CountingReducer() {
        super(2);
    }

    // Adds one for each ThreadLocalElement; a count of zero yields the element itself.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContextElement element = (ContextElement) obj2;
        if (element instanceof ThreadLocalElement) {
            // An accumulator that is not an Integer is read as a count of 1, so it becomes 2 after
            // this element.
            Integer num = obj instanceof Integer ? (Integer) obj : null;
            int intValue;
            if (num == null) {
                intValue = 1;
            } else {
                intValue = num.intValue();
            }
            if (intValue == 0) {
                return element;
            }
            return Integer.valueOf(intValue + 1);
        }
        // Any other element leaves the accumulator as it was, whatever its type.
        return obj;
    }
}
