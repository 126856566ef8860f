/*
 * Builds request 1003 in a one-slot envelope and sends it with a response listener. It uses the
 * channel matching the request token, or a new channel when the request has no token.
 */
package unnamed;

public final class SessionRequestHandler implements Callback {

  @Override
  public final void handle(Object raw) {
    Session sesh = (Session) raw;

    int code = Codes.value;

    Envelope envelope = new Envelope(1);
    Request request = Request.create(envelope, 1003);

    ServerSession server = (ServerSession) sesh;
    Channel channel;
    SessionToken token = request.token;
    if (token != null) {
      channel = server.findChannel(token);
    } else {
      channel = server.createChannel();
    }

    ResponseListener callback = new ResponseListener(channel, request);

    server.send(channel, 10, callback);
  }

}
