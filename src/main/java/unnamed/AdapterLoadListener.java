/*
 * Handles an adapter's load-success callback. It reuses or creates a TemplateAd cached on the
 * shared ScopedBinding, logs the ad's template id, stores the ad on the host's MediationListener
 * and then notifies that listener's callback. The binding object is the lock for the cache.
 */
package unnamed;

import android.os.RemoteException;

public final class AdapterLoadListener extends BaseAdListener
{
    public final ScopedBinding binding;

    /**
     * The config argument is not stored.
     */
    public AdapterLoadListener(final ScopedBinding binding, final BindingConfig config) {
        super();
        this.binding = binding;
    }

    @Override
    public final void onAdLoaded(final TemplateInfo templateInfo) {
        final ScopedBinding binding = this.binding;
        final AdapterHost host = binding.host;
        TemplateAd templateAd;
        // Locking on the binding makes the check-and-create step atomic: the first templateInfo
        // wins, and later calls reuse the cached ad even if their templateInfo differs.
        synchronized (binding) {
            templateAd = binding.cachedAd;
            if (templateAd == null) {
                templateAd = new TemplateAd(templateInfo);
                binding.cachedAd = templateAd;
            }
        }
        final MediationListener listener = (MediationListener)((AdapterHostImpl)host).listener;
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        String templateId;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            templateId = templateAd.template.getTemplateId();
        }
        catch (RemoteException ex) {
            AdLog.logError("", ex);
            // A remote failure only drops the id from the log line, which then ends in "null".
            templateId = null;
        }
        AdLog.logDebug("Adapter called onAdLoaded with template id ".concat(String.valueOf(templateId)));
        // The ad is stored before the notification, so anything reacting to notifyAdLoaded already
        // finds it on the listener.
        listener.templateAd = templateAd;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            listener.callback.notifyAdLoaded();
        }
        catch (RemoteException ex) {
            // A failed notification is logged and not rethrown, and the ad stays stored on the
            // listener.
            AdLog.logWarning("#007 Could not call remote method.", ex);
        }
    }
}
