/*
 * Message builder whose state starts from ServiceHolderMessage's default instance; the token is
 * ignored.
 */
package unnamed;

public final class BaseServiceHolder extends MessageBuilder {
    public BaseServiceHolder(BuilderToken token) {
        this();
    }

    private BaseServiceHolder() {
        super(ServiceHolderMessage.defaultInstance());
    }
}
