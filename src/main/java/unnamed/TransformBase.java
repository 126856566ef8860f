/*
 * Abstract one-argument transform; toString is final and joins the runtime simple class name, '@'
 * and go.a(this).
 */
package unnamed;

public abstract class TransformBase {
    public abstract Object apply(Object input);

    @Override
    public final String toString() {
        String simpleName = getClass().getSimpleName();
        return simpleName + "@" + go.a(this);
    }
}
