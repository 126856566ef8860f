/*
 * Factory that assembles a new ServiceBundle on each get, from a context, the shared
 * PlatformServices instance, a service state and the app settings.
 */
package unnamed;

import android.content.Context;

public final class ServiceBundleProvider implements InstanceFactory {
    public final Provider contextProvider;
    public final Provider serviceStateProvider;
    public final Provider appSettingsProvider;

    public ServiceBundleProvider(Provider contextProvider,
                                 Provider unused,
                                 Provider serviceStateProvider,
                                 Provider appSettingsProvider) {
        this.contextProvider = contextProvider;
        this.serviceStateProvider = serviceStateProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    @Override
    public final ServiceBundle get() {
        // Each Provider is cast to its concrete type, so passing any other Provider implementation
        // makes get throw ClassCastException.
        Context context = ((ContextProvider) this.contextProvider).provide();
        PlatformServices platformServices = PlatformServicesHolder.INSTANCE;
        Utils.checkNotNull(platformServices);
        ServiceState serviceState = ((ServiceStateProvider) serviceStateProvider).provide();
        AppSettings appSettings = ((AppSettingsProvider) appSettingsProvider).provide();
        return new ServiceBundle(context, platformServices, serviceState, appSettings);
    }
}
