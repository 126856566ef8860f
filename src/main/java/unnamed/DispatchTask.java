/*
 * Pairs a message with its dispatcher so that running the task on any executor hands that message
 * to dispatch.
 */
package unnamed;

public final class DispatchTask implements Runnable {
  public final Dispatcher owner;
  public final Message payload;

  public DispatchTask(Dispatcher owner, Message message) {
    this.owner = owner;
    this.payload = message;
  }

  @Override
  public final void run() {
    State state = Dispatcher.state;
    owner.dispatch(payload);
  }
}
