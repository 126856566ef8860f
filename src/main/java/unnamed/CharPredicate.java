package unnamed;

/**
 * Adapts a char test to the Object-based Predicate by unboxing the argument as a Character.
 */
public abstract class CharPredicate implements Predicate {
    public abstract boolean test(char c);

    @Override
    public final boolean apply(Object object) {
        return this.test((Character) object);
    }
}
