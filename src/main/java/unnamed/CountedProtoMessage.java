/*
 * A protobuf-lite style message whose dispatch method answers runtime requests by method-type
 * ordinal. The answers are the initialized flag, message info, new instances, builders, the shared
 * default instance and a lazily created parser. The static block registers the default instance
 * under this class.
 */
package unnamed;

public final class CountedProtoMessage extends ProtoLiteMessage implements ProtoMessageLite {
    private static volatile LiteParser PARSER;
    private static final CountedProtoMessage DEFAULT_INSTANCE = new CountedProtoMessage();
    private int count;
    private boolean enabled;
    private int flags;
    private long timestamp;
    private int type;

    @Override
    public final Object dispatch(LiteMethodType methodType, ProtoLiteMessage message) {
        switch (methodType.ordinal()) {
            case 0: {
                // Reports the message as initialized on every call, with no fields checked.
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", TypeVerifier.value, "", FlagsVerifier.value, "", ""};
                return new RawInfo(CountedProtoMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new CountedProtoMessage();
            }
            case 4: {
                return new CountedProtoMessageBuilder(null);
            }
            case 5: {
                return CountedProtoMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                LiteParser parser = CountedProtoMessage.PARSER;
                // Double-checked locking: the volatile field lets the unsynchronized read see a
                // fully built parser, and the second read under the lock keeps two threads from
                // each creating one.
                if (parser == null) {
                    synchronized (CountedProtoMessage.class) {
                        parser = CountedProtoMessage.PARSER;
                        if (parser == null) {
                            parser = new LiteParserImpl(CountedProtoMessage.DEFAULT_INSTANCE);
                            CountedProtoMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Ordinal 1 and any ordinal outside 0 to 6 end here.
                throw new NullPointerException();
            }
        }
    }

    public static CountedProtoMessage getDefaultInstance() {
        return CountedProtoMessage.DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is declared above this block, so it is already built when it is
        // registered.
        ProtoLiteMessage.register(CountedProtoMessage.class, DEFAULT_INSTANCE);
    }

    private CountedProtoMessage() {
    }
}
