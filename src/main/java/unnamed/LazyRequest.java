/*
 * BaseRequest variant with three constructors. The container form takes the owner class from the
 * container, passes no receiver, and sets flags to 0 for a ClassDeclaration and 1 otherwise. The
 * other two forms pass their values straight through.
 */
package unnamed;

public class LazyRequest extends BaseRequest {

	public LazyRequest(DeclarationContainer container, String name, String signature) {
		// The cast requires every container passed here to be a ClassBasedContainer.
		super(NoReceiver.INSTANCE, ((ClassBasedContainer) container).getOwnerClass(), name, signature, container instanceof ClassDeclaration ? 0 : 1);
	}

	@Override
	public Object get() {
		resolveTarget();
		throw null;
	}

	public LazyRequest(Class<?> ownerClass, String name, String signature, int flags) {
		super(NoReceiver.INSTANCE, ownerClass, name, signature, flags);
	}

	public LazyRequest(Object receiver, Class<?> ownerClass, String name, String signature, int flags) {
		super(receiver, ownerClass, name, signature, flags);
	}

}
