/*
 * Holds one Component, fixed at construction in the final field wrapped.
 */
package unnamed;

public final class ComponentHolder {
    public final Component wrapped;

    public ComponentHolder(Component wrapper) {
        this.wrapped = wrapper;
    }
}
