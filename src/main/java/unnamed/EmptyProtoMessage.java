package unnamed;

public final class EmptyProtoMessage extends AbstractMessage {
    private static final EmptyProtoMessage DEFAULT_INSTANCE = new EmptyProtoMessage();
    private static volatile ProtoParser PARSER;

    @Override
    public final Object dispatch(AbstractMessage.MethodType methodType) {
        switch (methodType) {
            case NEW_MUTABLE_INSTANCE: {
                return new EmptyProtoMessage();
            }
            case NEW_BUILDER: {
                return new Builder(null);
            }
            case BUILD_MESSAGE_INFO: {
                return new RawMessageInfo(EmptyProtoMessage.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case GET_DEFAULT_INSTANCE: {
                return EmptyProtoMessage.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                ProtoParser protoParser = EmptyProtoMessage.PARSER;
                if (protoParser == null) {
                    synchronized (EmptyProtoMessage.class) {
                        protoParser = EmptyProtoMessage.PARSER;
                        if (protoParser == null) {
                            protoParser = new AbstractMessage.ParserImpl(EmptyProtoMessage.DEFAULT_INSTANCE);
                            EmptyProtoMessage.PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static EmptyProtoMessage getDefaultInstance() {
        return EmptyProtoMessage.DEFAULT_INSTANCE;
    }

    public static EmptyProtoMessage parseFrom(CodedInput codedInput, ExtensionLookup extensionLookup) throws InvalidMessageException {
        return (EmptyProtoMessage) AbstractMessage.parsePartialFrom(EmptyProtoMessage.DEFAULT_INSTANCE, extensionLookup, codedInput);
    }

    static {
        AbstractMessage.register(EmptyProtoMessage.class, DEFAULT_INSTANCE);
    }

    private EmptyProtoMessage() {
    }

    public static final class Builder extends AbstractMessage.Builder {
        public Builder(EmptyProtoMessageAccess access) {
            this();
        }

        private Builder() {
            super(EmptyProtoMessage.getDefaultInstance());
        }
    }
}
