/*
 * Keeps a response handle and always reports the same fixed type code from getType.
 */
package unnamed;

public final class ConstantTypeProvider implements HasType {
    public final AsyncHandle response;

    public ConstantTypeProvider(AsyncHandle response) {
        this.response = response;
    }

    @Override
    public final int getType() {
        return 1718776947;
    }
}
