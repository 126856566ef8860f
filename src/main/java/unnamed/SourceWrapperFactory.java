/*
 * Factory that wraps whatever ResultSource its provider currently returns in a new SourceWrapper
 * on every get call.
 */
package unnamed;

public final class SourceWrapperFactory implements InstanceFactory {
    public final InstanceProvider sourceProvider;

    public SourceWrapperFactory(final InstanceProvider sourceProvider) {
        super();
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        // The cast fails with ClassCastException if the provider returns another type.
        final ResultSource source = (ResultSource) this.sourceProvider.get();
        return new SourceWrapper(source);
    }
}
