/*
 * Factory that builds a new ContextBundle on every get call from seven injected providers. Three
 * of them are cast to their concrete provider types and read through their own accessors. The
 * settings, name, tag and flag providers are read through the generic get, and their results are
 * cast to the value types.
 */
package unnamed;

public final class ContextBundleSupplier implements InstanceFactory {

	public final InstanceProvider contextProvider;
	public final InstanceProvider settings;
	public final InstanceProvider clockProvider;
	public final InstanceProvider sessionProvider;
	public final InstanceProvider name;
	public final InstanceProvider tag;
	public final InstanceProvider flag;

	public ContextBundleSupplier(final InstanceProvider contextProvider, final InstanceProvider settings, final InstanceProvider clockProvider, final InstanceProvider sessionProvider, final InstanceProvider name, final InstanceProvider tag, final InstanceProvider flag) {
		super();
		this.contextProvider = contextProvider;
		this.settings = settings;
		this.clockProvider = clockProvider;
		this.sessionProvider = sessionProvider;
		this.name = name;
		this.tag = tag;
		this.flag = flag;
	}

	@Override
	public final Object get() {
		// A provider of the wrong type fails here with ClassCastException, not at construction.
		return new ContextBundle(((ContextProvider) this.contextProvider).getContext(), (SettingsValue) this.settings.get(), ((ClockProvider) this.clockProvider).get(), ((SessionProvider) this.sessionProvider).provide(), (String) this.name.get(), (String) this.tag.get(), (FlagValue) this.flag.get());
	}
}
