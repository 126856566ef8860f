/*
 * Singleton validator that accepts mode values 0 through 4 and rejects every other value,
 * including negatives.
 */
package unnamed;

public final class ModeValidator implements ValueValidator {
    public static final ModeValidator INSTANCE = new ModeValidator();

    @Override
    public final boolean isValidMode(int n) {
        switch (n) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return true;
            default:
                return false;
        }
    }

    /**
     * The private constructor makes INSTANCE the only object of this class.
     */
    private ModeValidator() {
    }
}
