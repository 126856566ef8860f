/*
 * Lazily obtains one MessageDigest kept in a static field that every instance shares, and runs the
 * lookup under each instance's own lock object.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class MessageDigestHolder {
    public final Object lock;
    public static MessageDigest digest;

    public MessageDigestHolder() {
        super();
        this.lock = new Object();
    }

    public final MessageDigest getMessageDigest() {
        synchronized (this.lock) {
            // Once a lookup succeeds, later calls return the cached digest without looking it up
            // again.
            if (MessageDigestHolder.digest != null) {
                return MessageDigestHolder.digest;
            }
            // the lookup is tried twice; if both fail the digest stays null
            for (int attempt = 0; attempt < 2; ++attempt) {
                try {
                    MessageDigestHolder.digest = MessageDigest.getInstance("");
                }
                catch (NoSuchAlgorithmException unusedException) {
                }
            }
            // Callers receive null when no provider supplies the requested algorithm.
            return MessageDigestHolder.digest;
        }
    }
}
