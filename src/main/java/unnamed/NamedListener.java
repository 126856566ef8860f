/*
 * EventSink that ignores every event and is identified only by its name, which toString returns.
 */
package unnamed;

public class NamedListener implements EventSink {
    public final String name;

    public NamedListener(final String name) {
        super();
        this.name = name;
    }

    @Override
    public void onEvent(final Event event) {
    }

    @Override
    public String toString() {
        return this.name;
    }
}
