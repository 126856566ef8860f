/*
 * Callback interface: a warning takes a throwable, message and float, and an error takes a message
 * and throwable.
 */
package unnamed;

public interface Logger {

    void logWarning(Throwable throwable, String message, float value);

    void logError(String message, Throwable throwable);
}
