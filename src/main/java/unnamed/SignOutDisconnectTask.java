/*
 * Writes one log line through the owner's session logger, naming the logger's runtime class and
 * saying it is disconnecting because it was signed out.
 */
package unnamed;

public final class SignOutDisconnectTask implements Runnable {
    public final SignOutOwner owner;

    public SignOutDisconnectTask(SignOutOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        Logger logger = this.owner.session.logger;
        logger.log(logger.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
