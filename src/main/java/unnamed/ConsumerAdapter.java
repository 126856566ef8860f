/*
 * Event consumer that, on each accept, reads the session currently in sessionHolder and dispatches
 * it as a new SessionEvent through the object it is given.
 */
package unnamed;

public final class ConsumerAdapter implements EventConsumer {
    public final SessionHolder sessionHolder;

    public ConsumerAdapter(SessionHolder sessionHolder) {
        this.sessionHolder = sessionHolder;
    }

    @Override
    public final void accept(Object obj) {
        // obj must be both an EventSink and an EventDispatcher, or a cast throws
        // ClassCastException.
        EventSink sink = (EventSink) obj;
        SessionInfo session = sessionHolder.session;
        EventDispatcher dispatcher = (EventDispatcher) sink;
        EventContext context = dispatcher.newEventContext();
        // Event 13 reports the holder's current session.
        dispatcher.dispatch(context, 13, new SessionEvent(context, session));
    }
}
