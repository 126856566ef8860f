/*
 * Static holder for providers, each passed through Memoizer.memoize and cast to its provider type
 * while the class loads.
 */
package unnamed;

public abstract class ServiceProviders {
    /**
     * This field initializer runs before the static block below, because static initializers run
     * in textual order.
     */
    public static final LazyProvider primaryProvider = (LazyProvider) Memoizer.memoize(new PrimaryProviderSource());
    public static final LazyProvider secondaryProvider;
    public static final LazySchedulerProvider schedulerProvider;

    static {
        // These two providers are created but not kept.
        LazyProvider auxiliaryProvider = (LazyProvider) Memoizer.memoize(new AuxiliaryProviderSource());
        LazyProvider spareProvider = (LazyProvider) Memoizer.memoize(new SpareProviderSource());
        secondaryProvider = (LazyProvider) Memoizer.memoize(new SecondaryProviderSource());
        schedulerProvider = (LazySchedulerProvider) Memoizer.memoize(new SchedulerProviderSource());
    }
}
