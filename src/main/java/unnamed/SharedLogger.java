/*
 * Holds one LogSink shared by all callers and created when the class loads.
 */
package unnamed;

public abstract class SharedLogger {
    public static final LogSink logger = new LogSink();
}
