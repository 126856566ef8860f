/*
 * Supplies an RtbRenderer on each get() call. It resolves the signal collector and adapter
 * registry providers, builds a new RewardedLoader from the context and component held by the
 * rewarded loader factory, and takes RTB signals from their factory.
 */
package unnamed;

import android.content.Context;

public final class AdRenderingFactory implements BindingFactory {
    public final BindingProvider signalCollectorProvider;
    public final BindingProvider adapterRegistryProvider;
    public final BindingProvider rewardedLoaderFactory;
    public final BindingProvider rtbSignalsFactory;

    public AdRenderingFactory(BindingProvider signalCollectorProvider, BindingProvider adapterRegistryProvider,
            BindingProvider rewardedLoaderFactory, BindingProvider rtbSignalsFactory) {
        this.signalCollectorProvider = signalCollectorProvider;
        this.adapterRegistryProvider = adapterRegistryProvider;
        this.rewardedLoaderFactory = rewardedLoaderFactory;
        this.rtbSignalsFactory = rtbSignalsFactory;
    }

    @Override
    public final Object get() {
        SignalCollector signalCollector = (SignalCollector) this.signalCollectorProvider.get();
        AdapterRegistry adapterRegistry = (AdapterRegistry) this.adapterRegistryProvider.get();
        // The two factory fields are cast to their concrete types, so passing any other
        // BindingProvider there throws ClassCastException; the loader's inputs are read from the
        // factory's own providers instead of calling its get.
        RewardedLoaderFactory loaderFactory = (RewardedLoaderFactory) this.rewardedLoaderFactory;
        Context context = (Context) loaderFactory.contextProvider.get();
        AdComponent component = (AdComponent) loaderFactory.componentProvider.get();
        RewardedLoader loader = new RewardedLoader(context, component);
        RtbSignals rtbSignals = ((RtbSignalsFactory) this.rtbSignalsFactory).get();
        return new RtbRenderer(signalCollector, adapterRegistry, rtbSignals, loader);
    }
}
