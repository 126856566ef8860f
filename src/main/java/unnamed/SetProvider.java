/*
 * Factory that builds a Set on every get call from the config value and the shared default
 * element. Only the config provider is kept; the set factory and the other provider passed in are
 * not stored.
 */
package unnamed;

import java.util.Set;

public final class SetProvider implements InstanceFactory {

	public final InstanceProvider configProvider;

	public SetProvider(final SetFactory setFactory, final InstanceProvider configProvider, final InstanceProvider otherProvider) {
		super();
		this.configProvider = configProvider;
	}

	@Override
	public final Object get() {
		final ConfigValue config = (ConfigValue) configProvider.get();
		final ElementValue defaultElement = DefaultElements.DEFAULT;
		// Both the default element and the resulting set are checked for null before the set is
		// returned.
		NullChecks.checkNotNull(defaultElement);
		final Set set = SetFactory.createSet(config, defaultElement);
		NullChecks.checkNotNull(set);
		return set;
	}
}
