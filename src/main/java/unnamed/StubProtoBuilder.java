/*
 * A builder whose public constructor starts from ProtoDefaults' instance and ignores its access
 * argument; the private constructor throws NullPointerException.
 */
package unnamed;

public final class StubProtoBuilder extends ProtoBuilder {
    private StubProtoBuilder() {
        super(null);
        throw null;
    }

    public StubProtoBuilder(StubBuilderAccess access) {
        super(ProtoDefaults.getInstance());
    }
}
