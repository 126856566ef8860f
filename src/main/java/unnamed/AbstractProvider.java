/*
 * Abstract base that combines ProviderBase with ProviderContract, always handing null to the base
 * constructor.
 */
package unnamed;

public abstract class AbstractProvider extends ProviderBase implements ProviderContract {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    protected AbstractProvider() {
        super(null);
    }
}
