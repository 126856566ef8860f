/*
 * d31 accessor that casts its argument to vw and returns its int field c or its boolean field d.
 */
package unnamed;

public class FieldAccessor implements d31 {
    public FieldAccessor(e31 factory) {
    }

    @Override
    public final int a(Object instance) {
        return ((vw) instance).c;
    }

    @Override
    public final boolean b(Object instance) {
        return ((vw) instance).d;
    }
}
