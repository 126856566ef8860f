/*
 * Message class with one shared default instance, registered through o67.o in the static
 * initializer, and private fields read only through o67's machinery. v() answers o67's requests by
 * the ordinal of n67, handing out new instances, the default instance or a lazily built parser
 * kept in a volatile field.
 */
package unnamed;

public final class ProtoMessage extends o67 implements j87 {
    private static volatile p87 PARSER;
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField0;
    private long timestamp;
    private boolean enabled;
    private long expiresAt;
    private int version;
    private boolean hasKey;

    private v67 rules = p67.i;

    private y67 entries = s87.i;

    private ProtoMessage() {
    }

    static {
        // Registration happens at class load, after DEFAULT_INSTANCE is created above it, so the
        // registered object is never null.
        o67.o(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object v(n67 option, o67 message) {
        // Ordinal 0 returns 1 as a byte; 2 a t87 built from the default instance and the table os;
        // 3 a fresh instance; 4 a new a32; 5 the default instance; 6 the parser. Ordinal 1 and any
        // other reach default, where throw null raises a NullPointerException.
        switch (option.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = {"", "", "", "", "", "", "", "", f32.class};
                ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new t87(defaultInstance, "", os);
            case 3:
                return new ProtoMessage();
            case 4:
                return new a32(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so re-reading it under the lock
                // stops two threads from each creating a j67, and every caller sees a fully built
                // parser.
                p87 parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new j67(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
