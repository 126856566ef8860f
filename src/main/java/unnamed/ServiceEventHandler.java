/*
 * Forwards each error event to a remote service as a payload. A RemoteException from the call is
 * logged as a warning and not rethrown, so the caller never sees it.
 */
package unnamed;

import android.os.RemoteException;

public final class ServiceEventHandler implements EventHandler {
    public final RemoteService service;

    public ServiceEventHandler(ServiceHost host, RemoteService remoteService, ServiceRequest request) {
        this.service = remoteService;
    }

    @Override
    public final void handleEvent(ErrorEvent event) {
        try {
            this.service.deliver(event.toPayload());
        } catch (RemoteException e) {
            AdsLog.warn("", e);
        }
    }
}
