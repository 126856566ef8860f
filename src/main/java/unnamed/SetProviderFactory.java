/*
 * Produces a Set on each get by passing the config value from dependencyProvider and the
 * SetElements.DEFAULT element to SetFactory.create. Both the element and the result go through
 * checkNotNull.
 */
package unnamed;

import java.util.Set;

public final class SetProviderFactory implements Supplier {
    public final Provider dependencyProvider;

    public SetProviderFactory(SetFactory setFactory, Provider dependencyProvider, Provider longProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        ConfigValue configValue = (ConfigValue) this.dependencyProvider.get();
        SetElement element = SetElements.DEFAULT;
        CommonUtils.checkNotNull(element);
        Set set = SetFactory.create(configValue, element);
        CommonUtils.checkNotNull(set);
        return set;
    }
}
